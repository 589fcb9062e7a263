/*
 * Models a speech question that stores recording settings and two blobs, a correct-answer blob and
 * a grading-point blob. Each blob is tracked both as an object and as an integer ID. Serialize and
 * Deserialize persist only the IDs, and SetBlob attaches the objects later by looking up each ID
 * as a decimal string key. ListEmptyBlobID reports the IDs whose blob is still missing, and
 * UpdateItemID copies each blob's new ID back after renumbering. The question cannot be scored:
 * CanScoring returns false and DoIsCorrect throws. CUserAnswerDataSpeech holds the recorded answer
 * as one blob that is serialized inline.
 */
package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CQuestionSpeech extends	CQuestion {
	public CQuestionSpeech() {	}

	public CQuestionSpeech(int iQuestionID) {
		super(iQuestionID);
	}

	public CQuestionSpeech(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	/**
	 * The numeric settings start at 0 except _iChannels, which starts at 1. Serialize writes all
	 * of them as decimal attributes.
	 */
	int _iAutoStartInterval = 0;
	int _iRecordingSeconds = 0;
	int _iRecordingCount = 0;
	String _sFileType;
	int _iBits = 0;
	int _iFrequency = 0;
	int _iChannels = 1; //Mono : 1

	/**
	 * Each ID is kept even while its blob object is null, so the blob can still be found by
	 * SetBlob or listed by ListEmptyBlobID.
	 */
	int _iBlobCorrectAnswerID = 0;
	int _iBlobGradingPointID = 0;
	
	CBlob _blobCorrectAnswer = null;
	CBlob _blobGradingPoint = null;
	
	public int get_iBlobCorrectAnswerID() {
		return _iBlobCorrectAnswerID;
	}
	public void set_iBlobCorrectAnswerID(int value) {
		_iBlobCorrectAnswerID = value;
	}
	public int get_iBlobGradingPointID() {
		return _iBlobGradingPointID;
	}
	public void set_iBlobGradingPointID(int value) {
		_iBlobGradingPointID = value;
	}
	
	public	int get_iAutoStartInterval() {
		return _iAutoStartInterval;
	}
	public void set_iAutoStartInterval(int value) {
		_iAutoStartInterval = value;
	}
	public	int get_iRecordingSeconds() {
		return _iRecordingSeconds;
	}
	public void set_iRecordingSeconds(int value) {
		_iRecordingSeconds = value;
	}
	public	int get_iRecordingCount() {
		return _iRecordingCount;
	}
	public void set_iRecordingCount(int value) {
		_iRecordingCount = value;
	}
	public	String get_sFileType() {
		return _sFileType;
	}
	public void set_sFileType(String value) {
		_sFileType = value;
	}
	public	int get_iBits() {
		return _iBits;
	}
	public void set_iBits(int value) {
		_iBits = value;
	}
	public	int get_iFrequency() {
		return _iFrequency;
	}
	public void set_iFrequency(int value) {
		_iFrequency = value;
	}
	public	int get_iChannels() {
		return _iChannels;
	}
	public void set_iChannels(int value) {
		_iChannels = value;
	}
	public	CBlob get_blobCorrectAnswer() {
		return _blobCorrectAnswer;
	}
	public void set_blobCorrectAnswer(CBlob value) {
		_blobCorrectAnswer = value;
		// The ID is taken from the blob, so passing null fails with NullPointerException.
		_iBlobCorrectAnswerID = _blobCorrectAnswer.get_iBlobID();
	}
	public	CBlob get_blobGradingPoint() {
		return _blobGradingPoint;
	}
	public void  set_blobGradingPoint(CBlob value) {
		_blobGradingPoint = value;
		_iBlobGradingPointID = _blobGradingPoint.get_iBlobID();
	}
	

	public String Type() {
		return "QP";
	}
	
	@Override
	protected boolean DoDoSame(CQuestion questionOther) {
		CQuestionSpeech questionSpeech = (CQuestionSpeech)questionOther;
		// Compares every setting and compares the blobs with Same, with nulls equal only to nulls.
		// The two integer IDs are not compared.
		if( _iAutoStartInterval == questionSpeech._iAutoStartInterval &&
			  _iRecordingSeconds == questionSpeech._iRecordingSeconds &&
			  _iRecordingCount == questionSpeech._iRecordingCount &&
			  (_sFileType == null ? questionSpeech._sFileType == null : _sFileType.equals(questionSpeech._sFileType)) &&
			  _iBits == questionSpeech._iBits &&
			  _iFrequency == questionSpeech._iFrequency &&
			  _iChannels == questionSpeech._iChannels &&
			  (_blobGradingPoint == null ? questionSpeech._blobGradingPoint == null : _blobGradingPoint.Same(questionSpeech._blobGradingPoint)) &&
			  (_blobCorrectAnswer == null ? questionSpeech._blobCorrectAnswer == null : _blobCorrectAnswer.Same(questionSpeech._blobCorrectAnswer)) ) {
			return true;
		}
		return false;		
	}

	@Override
	public CUserAnswerData CreateUserAnswerData() {
		return new CUserAnswerDataSpeech(TypedItemID());
	}

	@Override
	public boolean CanScoring() {	return false;	}

	@Override
	protected boolean DoIsCorrect(CUserAnswerData userAnswerData) {
		// Always throws, which matches CanScoring returning false for this type.
		throw new RuntimeException();
	}

	@Override
	public CItem CreateCloneType() {	return new CQuestionSpeech();	}

	@Override
	public CItem Duplicate() {
		CQuestionSpeech questionSpeech = (CQuestionSpeech)super.Duplicate();
		questionSpeech._iAutoStartInterval = _iAutoStartInterval;
		questionSpeech._iRecordingSeconds = _iRecordingSeconds;
		questionSpeech._iRecordingCount = _iRecordingCount;
		questionSpeech._sFileType = _sFileType;
		questionSpeech._iBits = _iBits;
		questionSpeech._iFrequency = _iFrequency;
		questionSpeech._iChannels = _iChannels;
		// The IDs are copied even when the blobs are null. That lets the copy attach its blobs
		// later through SetBlob.
		questionSpeech._iBlobCorrectAnswerID = _iBlobCorrectAnswerID;
		questionSpeech._iBlobGradingPointID = _iBlobGradingPointID;
		// Each blob is duplicated, so the copy owns separate blob objects.
		questionSpeech._blobCorrectAnswer = _blobCorrectAnswer == null ? null : _blobCorrectAnswer.Duplicate();
		questionSpeech._blobGradingPoint = _blobGradingPoint == null ? null : _blobGradingPoint.Duplicate();
		return questionSpeech;
	}
	
	@Override
	public int ToTempID() {
		return super.ToTempID();
	}
	
	@Override
	public List ListBlob() {
		List listBlob = super.ListBlob();
		// A blob that is not attached is added as a null entry.
		listBlob.add(_blobCorrectAnswer);
		listBlob.add(_blobGradingPoint);
		return listBlob;
	}
	
	@Override
	public List ListEmptyBlobID() {
		List listEmptyBlobID = super.ListEmptyBlobID();
		if( _blobCorrectAnswer == null )
			listEmptyBlobID.add(new StringBuffer(String.valueOf(_iBlobCorrectAnswerID)).toString());
		if( _blobGradingPoint == null )
			listEmptyBlobID.add(new StringBuffer(String.valueOf(_iBlobGradingPointID)).toString());
		return listEmptyBlobID;
	}
	
	@Override
	public void SetBlob(Dictionary dicBlob) {
		super.SetBlob(dicBlob);
		
		// The dictionary must be a Hashtable or the cast fails. A matching entry is stored as a
		// Duplicate, so the shared dictionary object is not changed through this question. An ID
		// with no entry leaves the field as it was.
		if( ((Hashtable) dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobCorrectAnswerID)).toString()) ) {
			_blobCorrectAnswer = ((CBlob)dicBlob.get(new StringBuffer().append(_iBlobCorrectAnswerID).toString())).Duplicate();
		}
		if( ((Hashtable) dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobGradingPointID)).toString()) ) {
			_blobGradingPoint = ((CBlob)dicBlob.get(new StringBuffer().append(_iBlobGradingPointID).toString())).Duplicate();
		}
	}
	
	@Override
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
		super.UpdateItemID(itemIDChangeSet);
		// A null blob leaves its stored ID unchanged.
		if( _blobCorrectAnswer != null ) {
			_blobCorrectAnswer.UpdateItemID(itemIDChangeSet);
			_iBlobCorrectAnswerID = _blobCorrectAnswer._iBlobID;
		}
		if( _blobGradingPoint != null ) {
			_blobGradingPoint.UpdateItemID(itemIDChangeSet);
			_iBlobGradingPointID = _blobGradingPoint._iBlobID;
		}
	}
	
	@Override
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = super.Serialize(xmlDocument);
		xmlElement.setAttribute("iAutoStartInterval",new StringBuffer(String.valueOf(_iAutoStartInterval)).toString());
		xmlElement.setAttribute("iRecordingSeconds", new StringBuffer(String.valueOf(_iRecordingSeconds)).toString());
		xmlElement.setAttribute("iRecordingCount", new StringBuffer(String.valueOf(_iRecordingCount)).toString());
		xmlElement.setAttribute("sFileType", _sFileType);
		xmlElement.setAttribute("iBits", new StringBuffer(String.valueOf(_iBits)).toString());
		xmlElement.setAttribute("iFrequency", new StringBuffer(String.valueOf(_iFrequency)).toString());
		xmlElement.setAttribute("iChannels", new StringBuffer(String.valueOf(_iChannels)).toString());
		xmlElement.setAttribute("iBlobCorrectAnswerID", new StringBuffer(String.valueOf(_iBlobCorrectAnswerID)).toString());
		xmlElement.setAttribute("iBlobGradingPointID", new StringBuffer(String.valueOf(_iBlobGradingPointID)).toString());
		return xmlElement;
	}

	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		super.Deserialize(factory, xmlElement);
		// Integer.parseInt throws NumberFormatException on a missing attribute, which arrives as
		// "", so every numeric attribute must be present. The blob fields are not reset here.
		_iAutoStartInterval = Integer.parseInt(xmlElement.getAttribute("iAutoStartInterval"));
		_iRecordingSeconds = Integer.parseInt(xmlElement.getAttribute("iRecordingSeconds"));
		_iRecordingCount = Integer.parseInt(xmlElement.getAttribute("iRecordingCount"));
		_sFileType = xmlElement.getAttribute("sFileType");
		_iBits = Integer.parseInt(xmlElement.getAttribute("iBits"));
		_iFrequency = Integer.parseInt(xmlElement.getAttribute("iFrequency"));
		_iChannels = Integer.parseInt(xmlElement.getAttribute("iChannels"));
		_iBlobCorrectAnswerID = Integer.parseInt(xmlElement.getAttribute("iBlobCorrectAnswerID"));
		_iBlobGradingPointID = Integer.parseInt(xmlElement.getAttribute("iBlobGradingPointID"));
	}

	public void ValidationCheck() {
		super.ValidationCheck();
		// Needs the correct-answer blob to be attached; a null blob fails with
		// NullPointerException before the emptiness check.
		if( _blobCorrectAnswer.IsEmpty() ) {
			throw new CNTException("Validation_EmptyDetailCorrectAnswer");
		}
	}

	/**
	 * Holds one recorded answer blob and its ID.
	 */
	public static class CUserAnswerDataSpeech extends	CQuestion.CUserAnswerData {
		int _iBlobUserAnswerSpeechID;
		CBlob _blobUserAnswerSpeech;
		public int get_iBlobUserAnswerSpeechID() {
			return _iBlobUserAnswerSpeechID;
		}
		public void set_iBlobUserAnswerSpeechID(int value) {
			_iBlobUserAnswerSpeechID = value;
		}
		public CBlob get_blobUserAnswerSpeech() {
			return _blobUserAnswerSpeech;
		}
		public void set_blobUserAnswerSpeech(CBlob value) {
			_blobUserAnswerSpeech = value;
			_iBlobUserAnswerSpeechID = _blobUserAnswerSpeech._iBlobID;
		}
		

		public CUserAnswerDataSpeech(CTypedItemID typedItemID) {
			super(typedItemID);
		}
		
		public CUserAnswerDataSpeech(CFactory factory, Element nodeUserAnswerData) {
			super(factory, nodeUserAnswerData);
			Deserialize(factory, nodeUserAnswerData);
		}		

		@Override
		public Element Serialize(Document xmlDocument) {
			Element nodeUserAnswerData = super.Serialize(xmlDocument);
			// Without a blob, neither the ID attribute nor the blob element is written.
			// Deserialize relies on that to detect the case.
			if( _blobUserAnswerSpeech != null ) {
				nodeUserAnswerData.setAttribute("iBlobUserAnswerSpeechID", new StringBuffer(String.valueOf(_iBlobUserAnswerSpeechID)).toString());
				nodeUserAnswerData.appendChild(_blobUserAnswerSpeech.Serialize(xmlDocument));
			}
			return nodeUserAnswerData;
		}

		@Override
		public void Deserialize(CFactory factory, Element nodeUserAnswerData) {
			super.Deserialize(factory, nodeUserAnswerData);
			
			Element nodeBlob = (Element)CXmlJavaUtil.selectSingleNode(nodeUserAnswerData,"Blob");
			if( nodeBlob != null )
			{
				// The ID attribute is parsed only when a Blob child exists, and the blob is then
				// rebuilt from factory.CreateBlobFileDefault.
				_iBlobUserAnswerSpeechID = Integer.parseInt(nodeUserAnswerData.getAttribute("iBlobUserAnswerSpeechID"));
				_blobUserAnswerSpeech = factory.CreateBlobFileDefault();
				_blobUserAnswerSpeech.Deserialize(factory, nodeBlob);				
			}
		}

		@Override
		public void SetBlob(Dictionary dicBlob) {
			// Unlike the question's SetBlob, this stores the dictionary's own blob object rather
			// than a duplicate, and it does not call super.SetBlob.
			if( ((Hashtable) dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobUserAnswerSpeechID)).toString()) ) {
				_blobUserAnswerSpeech = (CBlob) dicBlob.get(new StringBuffer().append(_iBlobUserAnswerSpeechID).toString());
			}
		}
		
		@Override
		public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
			if( _blobUserAnswerSpeech != null ) {
				_blobUserAnswerSpeech.UpdateItemID(itemIDChangeSet);				
				_iBlobUserAnswerSpeechID = _blobUserAnswerSpeech._iBlobID;
			}
		}
		
		@Override
		public boolean IsEmpty() {
			// Counts as empty when there is no blob or when the blob's length is 0.
			if( _blobUserAnswerSpeech != null ) {
				if( _blobUserAnswerSpeech._iBlobLength != 0 )
					return false;				
			}
			return true;
		}
	}
}
