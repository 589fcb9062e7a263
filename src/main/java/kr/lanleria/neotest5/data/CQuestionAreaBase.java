/*
 * Defines an abstract question whose answer areas sit on a background image, adding to CQuestion
 * the image size, a background-image blob and a show-areas flag. The background blob follows the
 * same ID-and-object pattern as the inherited blobs: the ID is serialized, the object is attached
 * by SetBlob, and ListEmptyBlobID reports it while it is missing. Duplicate and the comparison
 * chain each end in an abstract hook, DoDuplicate and DoDoDoSame, for the concrete area type.
 * Serialize and Deserialize add attributes to the element the parent handles.
 */
package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.common.CConstant;
import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class CQuestionAreaBase
	extends CQuestion
{
	/**
	 * Stored and compared as plain numbers; nothing here ties them to the actual size of the
	 * blob's image.
	 */
	int _iBackgroundImageWidth = 0; // 이미지의 넓이
	int _iBackgroundImageHeight = 0; // 이미지의 높이
	
	int _iBlobBackgroundImageID = 0; // 배경 이미지
	CBlob _blobBackgroundImage = null;
	
	/**
	 * Starts from CConstant.CDefault.bQuestionHotSpotAnswerShowAreas and is serialized under the
	 * attribute name bShowExamples.
	 */
	boolean _bShowAreas = CConstant.CDefault.bQuestionHotSpotAnswerShowAreas;

	public int get_iBackgroundImageWidth() {
		return _iBackgroundImageWidth;
	}

	public void set_iBackgroundImageWidth(int backgroundImageWidth) {
		_iBackgroundImageWidth = backgroundImageWidth;
	}

	public int get_iBackgroundImageHeight() {
		return _iBackgroundImageHeight;
	}

	public void set_iBackgroundImageHeight(int backgroundImageHeight) {
		_iBackgroundImageHeight = backgroundImageHeight;
	}

	public int get_iBlobBackgroundImageID() {
		return _iBlobBackgroundImageID;
	}

	public void set_iBlobBackgroundImageID(int blobBackgroundImageID) {
		_iBlobBackgroundImageID = blobBackgroundImageID;
	}

	public CBlob get_blobBackgroundImage() {
		return _blobBackgroundImage;
	}

	public void set_blobBackgroundImage(CBlob backgroundImage) {
		_blobBackgroundImage = backgroundImage;
	}

	public boolean is_bShowAreas() {
		return _bShowAreas;
	}

	public void set_bShowAreas(boolean showAreas) {
		_bShowAreas = showAreas;
	}

	// some public method interest between blob and item...
	public List ListBlob()
	{
		List listBlob = super.ListBlob();
		listBlob.add(_blobBackgroundImage);
		return listBlob;
	}

	public List ListEmptyBlobID()
	{
		List listEmptyBlob = super.ListEmptyBlobID();
		
		// The background image ID is reported only while its blob object is missing, in the same
		// string form that SetBlob looks up.
		if(_blobBackgroundImage == null) {
			listEmptyBlob.add(Integer.toString(_iBlobBackgroundImageID));
		} 

		if(_blobHint == null) {
			listEmptyBlob.add(Integer.toString(_iBlobHintID));
		} 
		
		if(_blobComment == null) {
			listEmptyBlob.add(Integer.toString(_iBlobCommentID));
		} 
		
		return listEmptyBlob; 
	}

	public void SetBlob(Dictionary dicBlob)
	{
		super.SetBlob(dicBlob);
		
		// Uses the same ID-string key and duplication as CQuestion.SetBlob; a missing key leaves
		// the current blob in place.
		if(((Hashtable)dicBlob).containsKey(Integer.toString(_iBlobBackgroundImageID))) {
			_blobBackgroundImage = ((CBlob)(dicBlob.get(Integer.toString(_iBlobBackgroundImageID)))).Duplicate();
		} 
	}
	
	/**
	 * Returns false only when the attached blob's length is 0, and it needs the blob to be
	 * attached.
	 */
	public boolean isHasImage(){
		// 이미지가 있는지 알 수 있는 함수
		if(_blobBackgroundImage.get_iBlobLength() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public CQuestionAreaBase()
	{
	}

	public CQuestionAreaBase(int iQuestionID)
	{
		super(iQuestionID);
	}

	public CQuestionAreaBase(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}

	// public interface... item, blob, item...

	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
	{
		super.UpdateItemID(itemIDChangeSet);

		_blobBackgroundImage.UpdateItemID(itemIDChangeSet);
		_iBlobBackgroundImageID = _blobBackgroundImage.get_iBlobID();
	}

	/**
	 * Only when the background blob is attached is its ID switched to the blob's temporary ID,
	 * before the parent converts the rest.
	 */
	public int ToTempID()
	{
		if(_blobBackgroundImage != null) {
			_iBlobBackgroundImageID = _blobBackgroundImage.ToTempID();
		}
		
		return super.ToTempID();
	}


	// protected methods...

	protected boolean DoDoSame(CQuestion questionOther)
	{
		// Checks width, height, the background blob, the flag and then the subclass's own data,
		// stopping at the first difference.
		CQuestionAreaBase questionAreaBaseOther = (CQuestionAreaBase) questionOther;

		if (_iBackgroundImageWidth != questionAreaBaseOther._iBackgroundImageWidth)
			return false;
		if (_iBackgroundImageHeight != questionAreaBaseOther._iBackgroundImageHeight)
			return false;
		if (!_blobBackgroundImage.Same(questionAreaBaseOther._blobBackgroundImage))
			return false;
		if (_bShowAreas != questionAreaBaseOther._bShowAreas)
			return false;

		if (!DoDoDoSame(questionAreaBaseOther))
			return false;
			
		return true;
	}
	
	protected abstract boolean DoDoDoSame(CQuestionAreaBase questionAreaBaseOther);

		// 부모 CQuestion의 문제본체, 힌트, 주석이 부모의 Duplicate에서 복사된다.
	public CItem Duplicate()
	{
	        // 부모의 기본적인 필드를 복사한다.
		CQuestionAreaBase questionAreaBase = (CQuestionAreaBase) super.Duplicate(); 

	        // 기본 객체 복사
			// 여기서 처리하는것은 배경 이미지, 크기, ShowAreas
	        questionAreaBase._iBackgroundImageWidth = _iBackgroundImageWidth;
	        questionAreaBase._iBackgroundImageHeight = _iBackgroundImageHeight;
	        // The field is set directly, so _iBlobBackgroundImageID is not re-read from the copy
	        // here.
	        questionAreaBase._blobBackgroundImage = _blobBackgroundImage.Duplicate();
	        questionAreaBase._bShowAreas = _bShowAreas;

	        // The subclass copies its own area data into the clone and returns the final result.
	        return DoDuplicate(questionAreaBase);
	}

	protected abstract CQuestionAreaBase DoDuplicate(CQuestionAreaBase questionAreaBase);

	// 배경 이미지의 바이너리와 MIME 타입을 지정한다.
	public void SetBackgroundImage( byte[] arrayByteImage, String sMimeType)
	{
		// Writes into the blob that is already attached, so SetBlob or a setter must have supplied
		// it first.
		_blobBackgroundImage.SetBinary(arrayByteImage);
		_blobBackgroundImage.set_sMimeType(sMimeType);
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = super.Serialize(xmlDocument); // 부모의 기본적인 필드를 처리한다.

		CXmlElementUtil.SetAttribute(xmlElement, "iBackgroundImageWidth", _iBackgroundImageWidth);
		CXmlElementUtil.SetAttribute(xmlElement, "iBackgroundImageHeight", _iBackgroundImageHeight);
		CXmlElementUtil.SetAttribute(xmlElement, "iBlobBackgroundImageID", _iBlobBackgroundImageID);

		// The flag uses the attribute name bShowExamples, which Deserialize reads back, so both
		// names must change together.
		CXmlElementUtil.SetAttribute(xmlElement, "bShowExamples", _bShowAreas);

		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement)
	{
		// The parent fields are read first, then the element name is asserted to equal NodeName().
		super.Deserialize(factory, xmlElement);
		
		CAssert.AreEqual(NodeName(), xmlElement.getNodeName());

		// The current field value is passed as the default, so a missing attribute leaves that
		// field unchanged.
		_iBackgroundImageWidth = CXmlElementUtil.GetAttribute(xmlElement, "iBackgroundImageWidth", _iBackgroundImageWidth);
		_iBackgroundImageHeight = CXmlElementUtil.GetAttribute(xmlElement, "iBackgroundImageHeight", _iBackgroundImageHeight);
		_iBlobBackgroundImageID = CXmlElementUtil.GetAttribute(xmlElement, "iBlobBackgroundImageID", _iBlobBackgroundImageID);

		_bShowAreas = CXmlElementUtil.GetAttribute(xmlElement, "bShowExamples", _bShowAreas);
	}

	public void ValidationCheck()
	{
		super.ValidationCheck();
		
		// Runs the parent's check first, then throws CNTException when the background image blob
		// is empty.
		if (_blobBackgroundImage.IsEmpty())
			throw new CNTException("Validation_EmptyBackgroundImage"); //$NON-NLS-1$
	}
}
