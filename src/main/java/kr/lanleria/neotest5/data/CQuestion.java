/*
 * Defines the abstract question item, which adds to CItem a passage link, an allocated score,
 * authored and computed levels, a correct-answer percentage, three blob references (body, hint and
 * comment) and a modification history. Each blob is held twice: as an integer ID, which Serialize
 * writes and Deserialize reads, and as a CBlob object that SetBlob attaches later from a
 * dictionary keyed by the ID's decimal string. ListEmptyBlobID reports the IDs whose object is
 * still missing, so a caller can fetch those blobs before calling SetBlob. Duplicate, DoSame,
 * Serialize and Deserialize each run the CItem version first and then handle this class's fields,
 * and DoSame ends by handing type-specific checks to DoDoSame. The nested types are
 * XML-serializable bases for answer definitions, recorded user answers and history entries.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class CQuestion
	extends CItem 
{
	/**
	 * Base for answer definitions: subclasses supply CreateCloneType, the XML methods, NodeName
	 * and DoSame, and may override the no-op ID, blob and validation hooks.
	 */
	public abstract static class CQuestionAnswer
		implements IXmlSerializable
	{
		public abstract CQuestionAnswer CreateCloneType();

		/**
		 * Both CloneContent and Duplicate return only the fresh instance from CreateCloneType,
		 * with no field copied at this level.
		 */
		public CQuestionAnswer CloneContent()
		{
			CQuestionAnswer questionAnswerNew = this.CreateCloneType();
			return questionAnswerNew;
		}
		public CQuestionAnswer Duplicate()
		{
			CQuestionAnswer questionAnswerNew = this.CreateCloneType();
			return questionAnswerNew;
		}
		public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
		{
			
			// default do nothing.
		}
		public void ChangeBlobID(Hashtable dicChangeBlobID)
		{
			
		}
		
	
		public abstract Element Serialize(Document xmlDocument);
		public abstract void Deserialize(CFactory factory, Element xmlElement);

		public abstract String NodeName();
	
		/**
		 * Public entry point that forwards to DoSame, so subclasses override only the comparison
		 * itself.
		 */
		public boolean Same(CQuestionAnswer questionAnswerOther)
		{
			return DoSame(questionAnswerOther);
		}

		protected abstract boolean DoSame(CQuestionAnswer questionAnswerOther);

		/**
		 * Throws CNTException when the answer is not complete.
		 */
		public void ValidationCheck()
		{
			// default do nothing.
		}
	}
	    // 여기에 실제 수행한 답안을 담을수 있다.

	public static class CUserAnswerData
		implements IXmlSerializable
	{
		public CUserAnswerData(CTypedItemID typedItemID)
		{
			_typedItemID = typedItemID;
		}
		/**
		 * The element argument is not read; the typed ID starts as a new CTypedItemID and is
		 * filled only by a later Deserialize call.
		 */
		public CUserAnswerData(CFactory factory,Element nodeUserAnswerData)
		{
		
			_typedItemID = new CTypedItemID();
		}
		public CUserAnswerData()
		{
		
			_typedItemID = new CTypedItemID();
		}
		private CTypedItemID _typedItemID;
		
		public CTypedItemID get_typedItemID() {
			return _typedItemID;
		}
	
		public void set_typedItemID(CTypedItemID typedItemID) {
			this._typedItemID = typedItemID;
		}
	
	
		public List get_listAttachFile() {
			return _listAttachFile;
		}
	
	
		public void set_listAttachFile(List listAttachFile) {
			this._listAttachFile = listAttachFile;
		}
	
	
		/**
		 * Holds CBlobFile entries, as the casts in Serialize show; it starts as an empty list, not
		 * null.
		 */
		private List _listAttachFile =  new ArrayList();
		
		public String NodeName() 
		{
			return "UserAnswerData"; //$NON-NLS-1$
		}

		/**
		 * Produces a UserAnswerData element whose first child is the typed item ID, followed by a
		 * ListAttachFile element only when at least one file is attached.
		 */
		public Element Serialize(Document xmlDocument) 
		{
			Element xmlElement = xmlDocument
					.createElement(NodeName());
			
			xmlElement.appendChild(_typedItemID.Serialize(xmlDocument));	
			// With no attachments the ListAttachFile element is omitted entirely, and Deserialize
			// treats its absence as an empty list.
			if (_listAttachFile.size()>0)
			{
				
				CBlobFile blobFile =null;
				Element xmlAttachFileList = xmlDocument.createElement("ListAttachFile");
				for(int i = 0 ;i<_listAttachFile.size();i++)
				{
					blobFile = (CBlobFile)_listAttachFile.get(i);
					xmlAttachFileList.appendChild(blobFile.Serialize(xmlDocument));
				}
				xmlElement.appendChild(xmlAttachFileList);
				return xmlElement;
				

			}
			else
			{
				return xmlElement;
			}
			
		}

		public void Deserialize(CFactory factory, Element xmlElement) 
		{
			// Reads the typed ID from the first child, which relies on Serialize having appended
			// it before anything else.
			_typedItemID.Deserialize(factory,((Element) (xmlElement.getFirstChild())));
			Element xmlAttachFileList = (Element) CXmlJavaUtil.selectSingleNode(xmlElement,"ListAttachFile");
			
			
			CBlobFile blobFile = null;
			if (xmlAttachFileList!=null)
			{
				// Deserialized files are appended to the list as it stands, so calling Deserialize
				// twice on one instance leaves each file in it twice.
				for (int i = 0; i < xmlAttachFileList.getChildNodes().getLength(); i++)
				{
					blobFile = new CBlobFile();
					blobFile.Deserialize(factory,(Element) xmlAttachFileList.getChildNodes().item(i));
					_listAttachFile.add(blobFile);
				}
			}
				
			
		}
	
		public boolean IsEmpty()
		{
			
			return true;
		}
	
		/**
		 * Only the typed item IDs are compared; attached files play no part in the result.
		 */
		public boolean Same(CUserAnswerData other)
		{
			
			return _typedItemID.Same(other._typedItemID);
		}
	
		public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
		{
			
			// default do nothing.
		}

		/**
		 * Answers that hold blobs take them from the dictionary here.
		 */
		public void SetBlob(Dictionary dicBlob)
		{
			// default do nothing.
		}
	
	}

    /**
     * One history entry, written as a Modification element with four attributes; as a non-static
     * inner class, each instance needs an enclosing CQuestion.
     */
    public class CCorrectAnswerModifyHistory implements IXmlSerializable
    {
    	int _iExaminID;
		public Date get_dtModify() {
			return _dtModify;
		}
		public void set_dtModify(Date modify) {
			_dtModify = modify;
		}
		public int get_iExaminID() {
			return _iExaminID;
		}
		public void set_iExaminID(int examinID) {
			_iExaminID = examinID;
		}
		public int get_iUserID() {
			return _iUserID;
		}
		public void set_iUserID(int userID) {
			_iUserID = userID;
		}
		public String get_sModifyDesc() {
			return _sModifyDesc;
		}
		public void set_sModifyDesc(String modifyDesc) {
			_sModifyDesc = modifyDesc;
		}
		String _sModifyDesc;
        Date _dtModify;
        int _iUserID;    // Modify를 한 user의 id

        
        
    	public String NodeName()  
    	{
    		return "Modification";
    	}
    	/**
    	 * The date goes through CConvert.DateToString, and Deserialize reverses it with
    	 * CConvert.StringToDate.
    	 */
    	public Element Serialize(Document xmlDocument)  
    	{
            Element xmlElement = xmlDocument
    		.createElement(NodeName());
            
            xmlElement
    		.setAttribute(
    				"iExaminID",
    				new StringBuffer(String.valueOf(_iExaminID)).toString());
            xmlElement.setAttribute("sModifyDesc", _sModifyDesc);
            xmlElement.setAttribute("dtModify", CConvert
    				.DateToString(_dtModify));
    		xmlElement
    				.setAttribute(
    						"iUserID",
    						new StringBuffer(String.valueOf(_iUserID)).toString());
    		
    		return xmlElement;
        	 
    	}
    	
    	
    	public void Deserialize(CFactory factory, Element xmlElement) 
    	{

    		// Both integer attributes must be present and numeric, otherwise Integer.parseInt
    		// throws NumberFormatException.
    		_iExaminID = Integer.parseInt(xmlElement.getAttribute("iExaminID"));
    		_sModifyDesc = xmlElement.getAttribute("sModifyDesc");
    		_dtModify = CConvert.StringToDate(xmlElement.getAttribute("dtModify"));
    		_iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));	
    		
    	}
    }

	/**
	 * Plain scalar state compared in DoSame, copied in Duplicate and written as attributes by
	 * Serialize.
	 */
	int _iPassageID; // Question이 포함되어 있는 Passage의 ID
    float _fAllocScore; // 할당된 점수
    int _iLevelAuthored;     // 출제자가 입력한 레벨

    float _fPercentOfCorrectAnswer;   
    int _iLevelCertificated; // Computerized Level
    
    public int get_iPassageID() {
		return _iPassageID;
	}
    
	public void set_iPassageID(int passageID) {
		_iPassageID = passageID;
	}
	public float get_fAllocScore() {
		return _fAllocScore;
	}
	public void set_fAllocScore(float allocScore) {
		_fAllocScore = allocScore;
	}
	public int get_iLevelAuthored() {
		return _iLevelAuthored;
	}
	public void set_iLevelAuthored(int levelAuthored) {
		_iLevelAuthored = levelAuthored;
	}
	public float get_fPercentOfCorrectAnswer() {
		return _fPercentOfCorrectAnswer;
	}
	public void set_fPercentOfCorrectAnswer(float percentOfCorrectAnswer) {
		_fPercentOfCorrectAnswer = percentOfCorrectAnswer;
	}
	public int get_iLevelCertificated() {
		return _iLevelCertificated;
	}
	public void set_iLevelCertificated(int levelCertificated) {
		_iLevelCertificated = levelCertificated;
	}
	public int get_iBlobBodyID() {
		return _iBlobBodyID;
	}
	public void set_iBlobBodyID(int blobBodyID) {
		_iBlobBodyID = blobBodyID;
	}
	public int get_iBlobHintID() {
		return _iBlobHintID;
	}
	public void set_iBlobHintID(int blobHintID) {
		_iBlobHintID = blobHintID;
	}
	public int get_iBlobCommentID() {
		return _iBlobCommentID;
	}
	public void set_iBlobCommentID(int blobCommentID) {
		_iBlobCommentID = blobCommentID;
	}
	public CBlob get_blobBody() {
		return _blobBody;
	}
	/**
	 * The setter also copies the blob's own ID into _iBlobBodyID, which keeps ID and object in
	 * step; a null argument throws NullPointerException. The hint and comment setters follow the
	 * same rule.
	 */
	public void set_blobBody(CBlob body) {
		_blobBody = body;
		_iBlobBodyID = _blobBody.get_iBlobID();
	}
	public CBlob get_blobHint() {
		return _blobHint;
	}
	public void set_blobHint(CBlob hint) {
		_blobHint = hint;
		_iBlobHintID = _blobHint.get_iBlobID();
	}
	public CBlob get_blobComment() {
		return _blobComment;
	}
	public void set_blobComment(CBlob comment) {
		_blobComment = comment;
		_iBlobCommentID = _blobComment.get_iBlobID();
	}
	public List get_listModificationHistory() {
		return _listModificationHistory;
	}
	public void set_listModificationHistory(List modificationHistory) {
		_listModificationHistory = modificationHistory;
	}
    /**
     * The IDs start at 0 and the blob objects at null until a setter, Deserialize or SetBlob fills
     * them.
     */
    int _iBlobBodyID = 0;
    int _iBlobHintID = 0;
    int _iBlobCommentID = 0;
    
    CBlob _blobBody = null;
    CBlob _blobHint = null;
    CBlob _blobComment = null;

    List _listModificationHistory = new ArrayList();
    
	
	/**
	 * Extends the parent list with the ID string of each blob whose object is still null, for
	 * example "12" when the body ID is 12 but no body is attached; the strings use the same format
	 * as the SetBlob keys.
	 */
	public List ListEmptyBlobID()
	{
		List listEmptyBlob = super.ListEmptyBlobID();
		
		if(_blobBody == null)  	listEmptyBlob.add(Integer.toString(_iBlobBodyID));
		if(_blobHint == null)	listEmptyBlob.add(Integer.toString(_iBlobHintID));
		if(_blobComment == null) listEmptyBlob.add(Integer.toString(_iBlobCommentID));
	
		
		
		return listEmptyBlob;
		
	}
    

    protected CQuestion()
    {
    }

    protected CQuestion(int iQuestionID)
    {
    	super(iQuestionID);
    	
    }

 	public CQuestion(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}
    
	

    public abstract CUserAnswerData CreateUserAnswerData();

    /**
     * Whether answers to this question are scored automatically. A type that can be scored
     * overrides this and DoIsCorrect.
     */
    public boolean CanScoring()
    {
    	return false;
    }

    protected boolean DoIsCorrect(CUserAnswerData userAnswerData)
    {
    	throw new RuntimeException();
    }



	/**
	 * The parent builds the copy, which is then cast to CQuestion. The ID setters run first, then
	 * the blob setters replace each ID with that of the duplicated blob, so the clone's IDs follow
	 * its copied blobs wherever they exist. The modification history is not copied here.
	 */
	public CItem Duplicate() 
	{
		CQuestion questionClone = (CQuestion) super.Duplicate(); // 기본적으로, 부모의 Duplicate 메소드를 호출한다
	        
        //객체 복사
		questionClone.set_iPassageID(this.get_iPassageID());
		questionClone.set_fAllocScore(this.get_fAllocScore());
		questionClone.set_iLevelAuthored(this.get_iLevelAuthored());
		questionClone.set_iLevelCertificated(this.get_iLevelCertificated());
		questionClone.set_fPercentOfCorrectAnswer(this.get_fPercentOfCorrectAnswer());
		questionClone.set_iBlobBodyID(this.get_iBlobBodyID());
		questionClone.set_iBlobCommentID(this.get_iBlobCommentID());
		questionClone.set_iBlobHintID(this.get_iBlobHintID());

        
        // 기본 객체 복사
        // BlobBody/Hint/Comment의 Clone을 내포하고 이들의 ID를 물려준다.
        if (this.get_blobBody() != null) questionClone.set_blobBody(this.get_blobBody().Duplicate());
        // A blob that is null in the source stays unattached in the clone, which keeps the ID
        // copied above.
        if (this.get_blobHint() != null) questionClone.set_blobHint(this.get_blobHint().Duplicate());
        if (this.get_blobComment() != null) questionClone.set_blobComment(this.get_blobComment().Duplicate());
        
		return questionClone;
	}

	/**
	 * Numbers are compared with !=, so the floats must match exactly, and the blobs are compared
	 * through CBlob.Same before the subclass check in DoDoSame runs.
	 */
	protected boolean DoSame(CItem itemOther)
	{
		
		CQuestion questionOther = (CQuestion) itemOther;
		if (_iPassageID != questionOther._iPassageID)
			return false;
		if (_fAllocScore != questionOther._fAllocScore)
			return false;
		if (_iLevelAuthored != questionOther._iLevelAuthored)
			return false;
		if (_iLevelCertificated != questionOther._iLevelCertificated)
			return false;
		if (_fPercentOfCorrectAnswer != questionOther._fPercentOfCorrectAnswer)
			return false;
	
		
		
		if (!this.get_blobBody().Same(questionOther.get_blobBody()))
				return false;
		if (!this.get_blobHint().Same(questionOther.get_blobHint()))
				return false;
		if (!this.get_blobComment().Same(questionOther.get_blobComment()))
				return false;
		
		if (!this.DoDoSame(questionOther))
			return false;
			
		return true;
	}

    protected abstract boolean DoDoSame(CQuestion questionOther);
        


	/**
	 * Adds this class's attributes to the element built by CItem, then always appends
	 * ListModificationHistory, even when the list is empty.
	 */
	public Element Serialize(Document xmlDocument) 
	{
		Element xmlElement = super.Serialize(xmlDocument);

		//기본적인 필드를 출력

		xmlElement.setAttribute("iPassageID", Integer.toString(_iPassageID));
		// The float is widened to double before formatting; for example 0.1f is written as
		// "0.10000000149011612", which Float.parseFloat in Deserialize reads back as 0.1f.
		xmlElement.setAttribute("fAllocScore", Double.toString(_fAllocScore));
		xmlElement.setAttribute("iLevelAuthored", Integer.toString(_iLevelAuthored));
		xmlElement.setAttribute("iLevelCertificated", Integer.toString(_iLevelCertificated));
		xmlElement.setAttribute("fPercentOfCorrectAnswer", Float.toString(_fPercentOfCorrectAnswer));
		xmlElement.setAttribute("iBlobBodyID", Integer.toString(_iBlobBodyID));
		xmlElement.setAttribute("iBlobHintID", Integer.toString(_iBlobHintID));
		xmlElement.setAttribute("iBlobCommentID", Integer.toString(_iBlobCommentID));
		
		Element xmlListModificationHistory = xmlDocument.createElement("ListModificationHistory");
		
		//수정 이력(ModificationHistory) 객체를 순차적으로 Serialize
		
		CCorrectAnswerModifyHistory neoModificationHistory = null;
		for(int i = 0 ; i < _listModificationHistory.size(); i++)
		{
			neoModificationHistory = (CCorrectAnswerModifyHistory)_listModificationHistory.get(i);
			xmlListModificationHistory.appendChild(neoModificationHistory.Serialize(xmlDocument));
		}
		xmlElement.appendChild(xmlListModificationHistory);

		
		return xmlElement;
		
	}



	/**
	 * The history is cleared before anything else, so deserializing again replaces the entries
	 * instead of adding to them; the CItem fields are then read before this class's attributes.
	 */
	public void Deserialize(CFactory factory, Element xmlElement) 
	{
		//디스리얼라이즈시 고칠히스토리 지움
		_listModificationHistory.clear();
		
		//부모의 디스리얼라이즈
		super.Deserialize(factory, xmlElement);
			
		
		
		//기본적인 필드를 입력		
        String sPassageID = xmlElement.getAttribute("iPassageID");
        // Only iPassageID is optional: if it is missing or empty, the current value stays. Every
        // attribute below must be present and numeric, or the parse call throws.
        if (sPassageID != null && sPassageID.length() > 0) {
            _iPassageID = Integer.parseInt(sPassageID);
        }
		_fAllocScore = Float.parseFloat(xmlElement.getAttribute("fAllocScore"));
		_iLevelAuthored = Integer.parseInt(xmlElement.getAttribute("iLevelAuthored"));
		_iLevelCertificated = Integer.parseInt(xmlElement.getAttribute("iLevelCertificated"));
		_fPercentOfCorrectAnswer = Float.parseFloat(xmlElement.getAttribute("fPercentOfCorrectAnswer"));
		_iBlobBodyID = Integer.parseInt(xmlElement.getAttribute("iBlobBodyID"));
		_iBlobHintID = Integer.parseInt(xmlElement.getAttribute("iBlobHintID"));
		_iBlobCommentID = Integer.parseInt(xmlElement.getAttribute("iBlobCommentID"));
		
		//자식노드부분을 뽑아냄.
		Element xmlListModificationHistory = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListModificationHistory");
		if(xmlListModificationHistory != null)
		{ 
			Element nodeModificationHistory = null;
			// Each child becomes one history entry, in document order, which matches the order in
			// which Serialize wrote them.
			for(int i = 0 ; i < xmlListModificationHistory.getChildNodes().getLength();i++)
			{
				nodeModificationHistory = (Element)(xmlListModificationHistory.getChildNodes().item(i));
				// Created inside an instance method, so this question becomes the entry's
				// enclosing instance.
				CCorrectAnswerModifyHistory neoModificationHistory = new CCorrectAnswerModifyHistory();
				neoModificationHistory.Deserialize(factory,nodeModificationHistory);
				_listModificationHistory.add(neoModificationHistory);
			}
		}
		
		
					
	}


	/**
	 * Adds the three blob objects after the parent's blobs, including any that are still null.
	 */
	public List ListBlob()
	{
		List listBlob = super.ListBlob();
		listBlob.add(_blobBody);
		listBlob.add(_blobHint);
		listBlob.add(_blobComment);
		
		
		return listBlob;
		
	}
	
	
	/**
	 * Keys are ID strings such as "12". Each blob found is duplicated, so the question owns its
	 * own copy, and an ID with no key leaves that field unchanged. Because the fields are assigned
	 * directly rather than through the setters, the ID fields are not rewritten here.
	 */
	public void SetBlob(Dictionary dicBlob)
	{
		super.SetBlob(dicBlob);
		
		// The dictionary is cast to Hashtable for containsKey, so any other Dictionary type throws
		// ClassCastException.
		if(((Hashtable)dicBlob).containsKey(Integer.toString(_iBlobBodyID)))
		{
			_blobBody = ((CBlob)(dicBlob.get(Integer.toString(_iBlobBodyID)))).Duplicate();
		} 
		if(((Hashtable)dicBlob).containsKey(Integer.toString(_iBlobHintID)))
		{
			_blobHint = ((CBlob)(dicBlob.get(Integer.toString(_iBlobHintID)))).Duplicate();
		} 
		if(((Hashtable)dicBlob).containsKey(Integer.toString(_iBlobCommentID)))
		{
			_blobComment = ((CBlob)(dicBlob.get(Integer.toString(_iBlobCommentID)))).Duplicate();
		} 
		
		
	}
	

	/**
	 * Precondition: all three blobs must already be attached, for example by SetBlob. Each blob
	 * updates itself first, and then the ID fields are re-read from the blobs so they match the
	 * changed IDs.
	 */
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)

	{
		super.UpdateItemID(itemIDChangeSet);

		_blobBody.UpdateItemID(itemIDChangeSet);
		_blobHint.UpdateItemID(itemIDChangeSet);
		_blobComment.UpdateItemID(itemIDChangeSet);
		
		
		_iBlobBodyID = _blobBody.get_iBlobID();
		_iBlobHintID = _blobHint.get_iBlobID();
		_iBlobCommentID = _blobComment.get_iBlobID();
	}



}
