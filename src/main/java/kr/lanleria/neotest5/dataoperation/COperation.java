/*
 * Holds one operation object per kind of stored data, all built from the same CSiteObject, and
 * hands them out by short type codes. Initialize must run before any getter, since until then
 * every field is null and the getters return null. The item and user-answer getters return the
 * same question objects for QM, QS, QE, QP, QH and QD, so those classes serve both interfaces.
 * Unknown codes raise CNTException "SiteObject_NotSupportType", except in GetOperationTrash, which
 * returns null.
 */
package kr.lanleria.neotest5.dataoperation;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;

/**
 * The fields are protected, so subclasses can read or replace the shared operation objects
 * directly.
 */
public class COperation {
	protected COperationUserGroup			_operationUserGroup;
	protected COperationUserLogin			_operationUserLogin;

	protected COperationFolder				_operationFolder;
	protected COperationRecycleFolder		_operationRecycleFolder;
	protected COperationRecycleFolderItem	_operationRecycleFolderItem;

	protected COperationBlobFile			_operationBlobFile;
	protected COperationBlobBinary			_operationBlobBinary;
	protected COperationBlobText			_operationBlobText;

	protected COperationQuestionMultipleChoice	_operationQuestionMultipleChoice;
	protected COperationQuestionShort			_operationQuestionShort;
	protected COperationQuestionEssay			_operationQuestionEssay;
	protected COperationQuestionHotSpot			_operationQuestionHotSpot;
	protected COperationQuestionDragAndDrop		_operationQuestionDragAndDrop;

	protected COperationPaper 					_operationPaper;
	protected COperationExam 					_operationExam;
	protected COperationExamSet					_operationExamSet;
	protected COperationPassage 				_operationPassage;
	protected COperationSummary					_operationSummary;
	protected COperationSeparatingPage 			_operationSeparatingPage;
	protected COperationStudyBook 				_operationStudyBook;
	protected COperationPaperStyle 				_operationPaperStyle;
	protected COperationDescriptionInserted 	_operationDescriptionInserted;
	protected COperationQuestionSpeech			_operationQuestionSpeech;
	/**
	 * Typed by its interface, unlike its neighbours; Initialize fills it with a
	 * COperationItemAjax.
	 */
	protected IOperationItemAjax				_operationItemAjax;
	protected COperationTrashFolder				_operationTrashFolder;
	protected COperationTrashFolderItem			_operationTrashFolderItem;
	protected COperationTrashChildItem			_operationTrashChildItem;


	/* *************************************************************************************
	 * public method
	 **************************************************************************************** */
	// Initialize
	public void Initialize(CSiteObject siteObject) {

		// Each call builds a fresh set of operation objects and replaces every earlier one,
		// including any exam operation set through set_operationExam.
		_operationUserGroup = new COperationUserGroup(siteObject);
		_operationUserLogin = new COperationUserLogin(siteObject);

		_operationFolder = new COperationFolder(siteObject);
		_operationRecycleFolder = new COperationRecycleFolder(siteObject);
		_operationRecycleFolderItem= new COperationRecycleFolderItem(siteObject);

		_operationBlobFile= new COperationBlobFile(siteObject);
		_operationBlobBinary= new COperationBlobBinary(siteObject);
		_operationBlobText= new COperationBlobText(siteObject);

		_operationQuestionMultipleChoice = new COperationQuestionMultipleChoice(siteObject);
		_operationQuestionShort = new COperationQuestionShort(siteObject);
		_operationQuestionEssay = new COperationQuestionEssay(siteObject);
		_operationQuestionHotSpot = new COperationQuestionHotSpot(siteObject);
		_operationQuestionDragAndDrop = new COperationQuestionDragAndDrop(siteObject);
		_operationPaper = new COperationPaper(siteObject);
		_operationExam=new COperationExam(siteObject);
		_operationExamSet=new COperationExamSet(siteObject);
		_operationPassage = new COperationPassage(siteObject);
		_operationSummary = new COperationSummary(siteObject);
		_operationSeparatingPage = new COperationSeparatingPage(siteObject);
		_operationStudyBook = new COperationStudyBook(siteObject);
		_operationPaperStyle = new COperationPaperStyle(siteObject);
		_operationDescriptionInserted= new COperationDescriptionInserted(siteObject);
		_operationQuestionSpeech= new COperationQuestionSpeech(siteObject);
		_operationItemAjax = new COperationItemAjax(siteObject);
		_operationTrashFolder = new COperationTrashFolder(siteObject);
		_operationTrashFolderItem = new COperationTrashFolderItem(siteObject);
		_operationTrashChildItem = new COperationTrashChildItem(siteObject);
	}

	/**
	 * Replaces the object that GetOperationItem returns for code "E"; a later Initialize call
	 * overwrites it again.
	 */
	public void set_operationExam(COperationExam _operationExam) {
		this._operationExam = _operationExam;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// GetOperation

	public IOperationUser GetOperationUser(String sType) {
		// The constant-first equals makes a null sType fall through to the exception instead of
		// throwing NullPointerException.
		if("U".equals(sType)) return _operationUserLogin;
		else if("UG".equals(sType)) return _operationUserGroup;
		else throw new CNTException("SiteObject_NotSupportType");
	}

	public IOperationFolder GetOperationFolder(String sType) throws CNTException {
		// Unlike GetOperationUser, this calls equals on sType itself, so a null code throws
		// NullPointerException rather than CNTException; GetOperationRecycle and GetOperationBlob
		// behave the same way.
		if(sType.equals("F"))
		{
			return _operationFolder;
		}
		else
		{
			throw new CNTException("SiteObject_NotSupportType");
		}
	}

	public IOperationRecycle GetOperationRecycle(String sType) {
		if(sType.equals("RFI"))
		{
			return _operationRecycleFolderItem;
		}
		else if(sType.equals("RF"))
		{
			return _operationRecycleFolder;
		}
		else {
			throw new CNTException("SiteObject_NotSupportType");
		}
	}

	public IOperationBlob GetOperationBlob(String eBlobType) throws CNTException {
		// Codes are the full words Text, File and Binary, matched case-sensitively, so for example
		// "text" is rejected.
		if(eBlobType.equals("Text"))
		{
			return _operationBlobText;
		}
		else if(eBlobType.equals("File"))
		{
			return _operationBlobFile;
		}
		else if(eBlobType.equals("Binary"))
		{
			return _operationBlobBinary;
		}
		else
		{
			throw new CNTException("SiteObject_NotSupportType");
		}
	}

	public IOperationItem GetOperationItem(String sType) throws CNTException {
		// Fifteen codes are accepted; the six question codes QM, QS, QE, QP, QH and QD map to the
		// same objects that GetOperationUserAnswer returns.
		if("QM".equals(sType))
		{
			return _operationQuestionMultipleChoice;
		}
		else if("QS".equals(sType))
		{
			return _operationQuestionShort;
		}
		else if("QE".equals(sType))
		{
			return _operationQuestionEssay;
		}
		else if("QP".equals(sType))
		{
			return _operationQuestionSpeech;
		}
		else if("QH".equals(sType))
		{
			return _operationQuestionHotSpot;
		}
		else if("QD".equals(sType))
		{
			return _operationQuestionDragAndDrop;
		}
		else if("P".equals(sType))
		{
			return _operationPaper;
		}
		else if("E".equals(sType))
		{
			// Returns whatever set_operationExam last stored, if it ran after Initialize.
			return _operationExam;
		}
		else if("ES".equals(sType))
		{
			return _operationExamSet;
		}
		else if("PSG".equals(sType))
		{
			return _operationPassage;
		}
		else if("S".equals(sType))
		{
			return _operationSummary;
		}
		else if("SP".equals(sType))
		{
			return _operationSeparatingPage;
		}
		else if("PS".equals(sType))
		{
			return _operationPaperStyle;
		}
		else if("DI".equals(sType))
		{
			return _operationDescriptionInserted;
		}
		else if("SB".equals(sType))
		{
			return _operationStudyBook;
		}
		else
		{
			throw new CNTException("SiteObject_NotSupportType");
		}
	}

	public IOperationUserAnswerData GetOperationUserAnswer(String sType) throws CNTException {
		// Accepts only the six question codes; P, E and the other container codes that
		// GetOperationItem takes are rejected here.
		if("QM".equals(sType))
		{
			return _operationQuestionMultipleChoice;
		}
		else if("QS".equals(sType))
		{
			return _operationQuestionShort;
		}
		else if("QE".equals(sType))
		{
			return _operationQuestionEssay;
		}
		else if("QP".equals(sType))
		{
			return _operationQuestionSpeech;
		}
		else if("QH".equals(sType))
		{
			return _operationQuestionHotSpot;
		}
		else if("QD".equals(sType))
		{
			return _operationQuestionDragAndDrop;
		}
		else
		{
			throw new CNTException("SiteObject_NotSupportType");
		}
	}

	public IOperationItemAjax GetOperationItemAjax()
	{
		// Takes no type code: a single Ajax operation object serves every caller.
		return _operationItemAjax;
	}

	public IOperationTrash GetOperationTrash(String sTrashType)
	{
		// Returns null for any unknown or null code instead of throwing, so callers must check the
		// result.
		if("TF".equals(sTrashType))
		{
			return _operationTrashFolder;
		}
		else if ("TFI".equals(sTrashType)) {
			return _operationTrashFolderItem;
		}
		else if("TCI".equals(sTrashType))
		{
			return _operationTrashChildItem;
		}
		else
		{
			return null;
		}
	}
}
