/*
 * Builds the exam-authoring data model: items (questions, passages, papers, exams, study books),
 * content blobs, users, child links, trash and recycle entries, export formats and web result
 * records. Most types get up to three creators: an empty object, one seeded with a numeric id, and
 * one read from a DOM element that receives this factory so it can build its nested parts through
 * it. The "Default" creators build on the empty constructor. They stamp timestamps through
 * SetItemDefault, attach a fresh empty binary blob to each content slot, and copy question
 * settings from this instance's fields. The dispatchers map short string codes to those creators,
 * and most of them throw when a code is unknown.
 */
package kr.lanleria.neotest5.data;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.lanleria.neotest5.common.CConstant;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webdata.CExamResultScoreWeb;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;
import kr.lanleria.neotest5.webdata.CExamResultWeb;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;
import kr.lanleria.neotest5.webdata.CExamWeb;
import kr.lanleria.neotest5.webdata.CFolderLinkTmpMenuWeb;
import kr.lanleria.neotest5.webdata.CFolderLinkTmpSRWeb;
import kr.lanleria.neotest5.webdata.CFolderLinkTmpSVWeb;
import kr.lanleria.neotest5.webdata.CItemTmpWeb;
import kr.lanleria.neotest5.webdata.CItemWeb;
import kr.lanleria.neotest5.webdata.CScrapWeb;
import kr.lanleria.neotest5.webdata.CTmpBasSiteWeb;
import kr.lanleria.neotest5.webdata.CTmpLnkGroupWeb;
import kr.lanleria.neotest5.webdata.CTmpSiteWeb;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;
import kr.lanleria.neotest5.webdata.CUserLinkTmpUserWeb;

import org.w3c.dom.Element;

public class CFactory
{	
	/**
	 * These per-instance settings are read once from CConstant.CDefault when the factory is
	 * constructed, so changing them on one factory affects only the objects that factory builds
	 * afterwards.
	 */
	boolean _bDefaultQuestionMultipleChoiceAnswerMultipleCorrect = CConstant.CDefault.bQuestionMultipleChoiceAnswerMultipleCorrect; // 기본적으로 다중 답을 사용한다
	boolean _bDefaultQuestionMultipleChoiceAnswerAlignVertical = CConstant.CDefault.bQuestionMultipleChoiceAnswerVertical; // 객관식 선택항목을 수직 정렬한다
	int _iDefaultQuestionMultipleChoiceAnswerColumnCount = CConstant.CDefault.iQuestionMultipleChoiceAnswerColumnCount; // 객관식 선택항목의 열 갯수
	int _iDefaultQuestionMultipleChoiceAnswerSymbolID = CConstant.CDefault.iQuestionMultipleChoiceAnswerSymbolID; // 객관식 선택항목의 번호를 선택한다
	/**
	 * Used as the loop bound in CreateQuestionMultipleChoiceDefault, so with 5 a new question gets
	 * five answers keyed "0" to "4". With zero or a negative value the question starts with no
	 * answers.
	 */
	int _iDefaultQuestionMultipleChoiceAnswerCount = CConstant.CDefault.iQuestionMultipleChoiceAnswerCount; // 객관식 선택항목의 기본 갯수를 정한다
	/**
	 * These hot-spot settings are copied onto every question built by
	 * CreateQuestionHotSpotDefault.
	 */
	boolean _bDefaultQuestionHotSpotAnswerMultipleCorrect = CConstant.CDefault.bQuestionHotSpotAnswerMultipleCorrect; // 핫스팟 기본적으로 다중 답을 사용한다
	boolean _bDefaultQuestionHotSpotAnswerShowAreas = CConstant.CDefault.bQuestionHotSpotAnswerShowAreas; // 핫스팟 답을 보여준다
	int _iDefaultQuestionHotSpotAnswerBackgroundImageWidth = CConstant.CDefault.iQuestionHotSpotAnswerBackgroundImageWidth; // 핫스팟 초기 보여질 배경이미지 넓이
	int _iDefaultQuestionHotSpotAnswerBackgroundImageHeight = CConstant.CDefault.iQuestionHotSpotAnswerBackgroundImageHeight; // 핫스팟 초기 보여질 배경이미지 높이
	/**
	 * These drag-and-drop settings, including the match ratio, are copied onto every question
	 * built by CreateQuestionDragAndDropDefault.
	 */
	boolean _bDefaultQuestionDragAndDropAnswerShowAreas = CConstant.CDefault.bQuestionDragAndDropAnswerShowAreas; // DragAndDrop 답을 보여준다
	boolean _bDefaultQuestionDragAndDropAnswerUseMagnetic = CConstant.CDefault.bQuestionDragAndDropAnswerUseMagnetic; // DragAndDrop 드랍하때 드래그항목을 고정시킨다
	int _iDefaultQuestionDragAndDropAnswerMatchRatio = CConstant.CDefault.iQuestionDragAndDropAnswerMatchRatio; // DragAndDrop 드래그항목과 기준간 일치비율
	int _iDefaultQuestionDragAndDropAnswerBackgroundImageWidth = CConstant.CDefault.iQuestionDragAndDropAnswerBackgroundImageWidth; // DragAndDrop 초기 보여질 배경이미지 넓이
	int _iDefaultQuestionDragAndDropAnswerBackgroundImageHeight = CConstant.CDefault.iQuestionDragAndDropAnswerBackgroundImageHeight; // DragAndDrop 초기 보여질 배경이미지 높이

	public void Initialize() {
	}

	/**
	 * Maps an item type code to the bare constructor, without timestamps or blobs. The comparison
	 * is exact and case sensitive and is called on the literal, so null, "qm" or any unlisted code
	 * ends at the CNTException rather than returning null. For example, "PSG" gives an empty
	 * CPassage and "SB" an empty CStudybook.
	 */
	public CItem CreateByType(String sItemTypeName) { 
		if ("QM".equals(sItemTypeName)) {
			return CreateQuestionMultipleChoice();
		}
		else if ("QS".equals(sItemTypeName)) {
			return CreateQuestionShort();
		}
		else if ("QE".equals(sItemTypeName)) {
			return CreateQuestionEssay();
		}
		else if ("QP".equals(sItemTypeName)) {
			return CreateQuestionSpeech();
		}
		else if ("QH".equals(sItemTypeName)) {
			return CreateQuestionHotSpot();
		}
		else if ("QD".equals(sItemTypeName)) {
			return CreateQuestionDragAndDrop();
		}
		else if ("S".equals(sItemTypeName)) {
			return CreateSummary();
		}
		else if ("PSG".equals(sItemTypeName)) {
			return CreatePassage();
		}
		else if ("P".equals(sItemTypeName)) {
			return CreatePaper();
		}
		else if ("E".equals(sItemTypeName)) {
			return CreateExam();
		}
		else if ("ES".equals(sItemTypeName)) {
			return CreateExamSet();
		}
		else if ("SB".equals(sItemTypeName)) {
			return CreateStudybook();
		}
		else if ("DI".equals(sItemTypeName)) {
			return CreateDescriptionInserted();
		}
		else if ("SP".equals(sItemTypeName)) {
			return CreateSeparatingPage();
		}
		else if ("PS".equals(sItemTypeName)) {
			return CreatePaperStyle();
		}
		
		throw new CNTException("Factory_NotSupportedType");
	}
	
	/**
	 * Accepts the same codes as CreateByType except "SB", which falls through to the CNTException
	 * because there is no studybook default here. Every other code returns an object already
	 * populated by its Default creator.
	 */
	public CItem CreateDefaultByType(String sItemTypeName) { 
		if ("QM".equals(sItemTypeName)) {
			return CreateQuestionMultipleChoiceDefault();
		}
		else if ("QS".equals(sItemTypeName)) {
			return CreateQuestionShortDefault();
		}
		else if ("QE".equals(sItemTypeName)) {
			return CreateQuestionEssayDefault();
		}
		else if ("QP".equals(sItemTypeName)) {
			return CreateQuestionSpeechDefault();
		}
		else if ("QH".equals(sItemTypeName)) {
			return CreateQuestionHotSpotDefault();
		}
		else if ("QD".equals(sItemTypeName)) {
			return CreateQuestionDragAndDropDefault();
		}
		else if ("S".equals(sItemTypeName)) {
			return CreateSummaryDefault();
		}
		else if ("PSG".equals(sItemTypeName)) {
			return CreatePassageDefault();
		}
		else if ("P".equals(sItemTypeName)) {
			return CreatePaperDefault();
		}
		else if ("DI".equals(sItemTypeName)) {
			return CreateDescriptionInsertedDefault();
		}
		else if ("SP".equals(sItemTypeName)) {
			return CreateSeparatingPageDefault();
		}
		else if ("PS".equals(sItemTypeName)) {
			return CreatePaperStyleDefault();
		}
		else if ("E".equals(sItemTypeName)) {
			return CreateExamDefault();
		}
		else if ("ES".equals(sItemTypeName)) {
			return CreateExamSetDefault();
		}
		
		throw new CNTException("Factory_NotSupportedType");
	}
	
	/**
	 * 새 항목의 작성/등록/갱신 시간을 현재로, 만료 시간을 최대값으로 설정한다
	 */
	private void SetItemDefault(CItem item) {
		// Each setter gets its own Timestamp from a separate clock read, so the authored,
		// registered and updated values are distinct objects and can differ by a millisecond or
		// so.
		item.set_dAuthored(new Timestamp(System.currentTimeMillis()));
		item.set_dRegistered(new Timestamp(System.currentTimeMillis()));
		item.set_dUpdated(new Timestamp(System.currentTimeMillis()));
		// Every default item starts with the maximum date constant as its expiry, so a new item
		// never begins already expired.
		item.set_dExpired(CConstant.dDateTimeMax);
	}
	
	public CCategory CreateCategory() {
		return new CCategory();
	}
	
	public CCategory CreateCategory(int iCategoryID) {
		return new CCategory(iCategoryID);
	}
	
	/**
	 * Passing this factory lets the element-based constructors create their nested objects through
	 * the same factory and its settings.
	 */
	public CCategory CreateCategory(Element xmlElement) {
		return new CCategory(this, xmlElement);
	}
	
	// 아래는 CFactory Default Create들 이다
	// CExam
	public CExam CreateExam() {
		return new CExam();
	}
	
	public CExam CreateExam(int iExam) {
		return new CExam(iExam);
	}
	
	public CExam CreateExam(Element xmlElement) {
		return new CExam(this, xmlElement);
	}
	
	/**
	 * Dates come from the JVM's default time zone. The one Calendar is moved forward step by step,
	 * so the order of these calls matters: the end is 7 days after the start, and the close is 1
	 * day after the end. A start at day 0 09:00 gives an end at day 7 09:00 and a close at day 8
	 * 09:00.
	 */
	public CExam CreateExamDefault() {
		CExam exam = CreateExam();
		SetItemDefault(exam);
		
		Calendar c = Calendar.getInstance();
		
		exam.set_dStart(c.getTime());
		// add moves c itself, so the start value must be read before this call or it would take
		// the end date.
		c.add(Calendar.DATE, 7);
		exam.set_dEnd(c.getTime());
		c.add(Calendar.DATE, 1);
		exam.set_dClose(c.getTime());
		exam.set_iExamMinute(10); // 기본 10분으로 시험한다.
		
		return exam;
	}
	
	/**
	 * Gives callers a blob without naming a concrete type. The result is an empty binary blob with
	 * the editor MIME type and the current update time.
	 */
	public CBlob CreateBlobDefaultPackage() {
		return CreateBlobBinaryDefault(); // 기본적으로 binary edit block을 default
	}
	
	/**
	 * Gives the same result as CreateBlobDefault, but sets the update time through SetBlobDefault
	 * rather than a setter.
	 */
	public CBlobBinary CreateBlobBinaryDefault() {
		CBlobBinary blobBinary = CreateBlobBinary();
		SetBlobDefault(blobBinary);
		
		blobBinary.set_sMimeType("application/dauledit-raw");
		blobBinary.set_baBlob(new byte[0]); // 처음이므로 빈 배열로 만들어준다
		
		return blobBinary;
	}
	
	/**
	 * Only the update time is set here; the MIME type and content stay at whatever the CBlobFile
	 * constructor leaves.
	 */
	public CBlobFile CreateBlobFileDefault() {
		CBlobFile blobFile = CreateBlobFile();
		SetBlobDefault(blobFile);
		
		return blobFile;
	}
	
	private void SetBlobDefault(CBlob blob) {
		blob._dUpdated = new Timestamp(System.currentTimeMillis());// 만들어진 시점에는 현재시간을 사용한다
	}
	
	public CExamSet CreateExamSet() {
		return new CExamSet();
	}
	
	public CExamSet CreateExamSet(int iExamSet) {
		return new CExamSet(iExamSet);
	}
	
	public CExamSet CreateExamSet(Element xmlElement) {
		return new CExamSet(this, xmlElement);
	}
	
	/**
	 * An exam set gets only the shared timestamps and expiry, with no blobs or dates of its own.
	 */
	public CExamSet CreateExamSetDefault() {
		CExamSet examSet = CreateExamSet();
		SetItemDefault(examSet);
		
		return examSet;
	}
	
	public CFolder CreateFolder() {
		return new CFolder();
	}
	
	public CFolder CreateFolder(int iFolderID) {
		return new CFolder(iFolderID);
	}
	
	public CFolder CreateFolder(Element xmlElement) {
		return new CFolder(this, xmlElement);
	}
	
	public CCode CreateCode() {
		return new CCode();
	}
	
	public CCode CreateCode(int iCodeID) {
		return new CCode(iCodeID);
	}
	
	public CCode CreateCode(Element xmlElement) {
		return new CCode(this, xmlElement);
	}
	
	public CPaper CreatePaper() {
		return new CPaper();
	}
	
	public CPaper CreatePaper(int iPaperID) {
		return new CPaper(iPaperID);
	}
	
	public CPaper CreatePaper(Element xmlElement) {
		return new CPaper(this, xmlElement);
	}
	
	/**
	 * Each slot calls CreateBlobDefault separately, so the two headers and the footer are distinct
	 * blob objects, and editing one leaves the others unchanged.
	 */
	public CPaper CreatePaperDefault() {
		CPaper paper = CreatePaper();
		SetItemDefault(paper);
		paper.set_blobHeader1(CreateBlobDefault());
		paper.set_blobHeader2(CreateBlobDefault());
		paper.set_blobFooter(CreateBlobDefault());
		
		return paper;
	}
	
	public CPassage CreatePassage() {
		return new CPassage();
	}
	
	public CPassage CreatePassage(int iPassageID) {
		return new CPassage(iPassageID);
	}
	
	public CPassage CreatePassage(Element xmlElement) {
		return new CPassage(this, xmlElement);
	}
	
	/**
	 * Header and body get separate empty blobs for the same reason as in the paper default.
	 */
	public CPassage CreatePassageDefault() {
		CPassage passage = new CPassage();
		SetItemDefault(passage); // passage 기본생성
		
		passage.set_blobPassageHeader(CreateBlobDefault());
		passage.set_blobPassageBody(CreateBlobDefault());
		
		return passage;
	}
	
	public CQuestionEssay CreateQuestionEssay() {
		return new CQuestionEssay();
	}
	
	public CQuestionEssay CreateQuestionEssay(int iQuestionID) {
		return new CQuestionEssay(iQuestionID);
	}
	
	public CQuestionEssay CreateQuestionEssay(Element xmlElement) {
		return new CQuestionEssay(this, xmlElement);
	}
	
	/**
	 * All five content slots, including the grading point and the model essay answer, start as
	 * separate empty binary blobs.
	 */
	public CQuestionEssay CreateQuestionEssayDefault() {
		CQuestionEssay questionEssay = new CQuestionEssay();
		SetItemDefault(questionEssay); // essay question 기본생성
		
		// 기본값들 설정
		questionEssay.set_blobBody(CreateBlobDefault());
		questionEssay.set_blobComment(CreateBlobDefault());
		questionEssay.set_blobHint(CreateBlobDefault());
		questionEssay.set_blobGradingPoint(CreateBlobDefault());
		questionEssay.set_blobAnswerEssay(CreateBlobDefault());
		
		return questionEssay;
	}
	
	public CQuestionSpeech CreateQuestionSpeech() {
		return new CQuestionSpeech();
	}
	
	public CQuestionSpeech CreateQuestionSpeech(int iQuestionID) {
		return new CQuestionSpeech(iQuestionID);
	}
	
	public CQuestionSpeech CreateQuestionSpeech(Element xmlElement) {
		return new CQuestionSpeech(this, xmlElement);
	}
	
	/**
	 * Unlike the other defaults, this one writes the fields directly. It gives each of the five
	 * text slots its own empty blob, including the correct-answer slot.
	 */
	public CQuestionSpeech CreateQuestionSpeechDefault() {
		CQuestionSpeech questionSpeech = CreateQuestionSpeech();
		SetItemDefault(questionSpeech); // speech question 기본생성
		
		// 기본값들 설정
		questionSpeech._blobBody = CreateBlobDefault();
		questionSpeech._blobComment = CreateBlobDefault();
		questionSpeech._blobHint = CreateBlobDefault();
		questionSpeech._blobGradingPoint = CreateBlobDefault();
		questionSpeech._blobCorrectAnswer = CreateBlobDefault();
		
		// The values assigned are 0 for the auto-start interval, 16 bits, 11025 for frequency, 1
		// channel, 3 recordings of 60 seconds each, and "MP3" as the file type. Changing the
		// defaults means editing these literals, because no CConstant.CDefault value is read here.
		questionSpeech._iAutoStartInterval = 0;
		questionSpeech._iBits = 16;
		questionSpeech._iFrequency = 11025;
		questionSpeech._iRecordingCount = 3;
		questionSpeech._iRecordingSeconds = 60;
		questionSpeech._iChannels = 1;
		questionSpeech._sFileType = "MP3";
		
		return questionSpeech;
	}
	
	public CQuestionMultipleChoice CreateQuestionMultipleChoice() {
		return new CQuestionMultipleChoice();
	}
	
	public CQuestionMultipleChoice CreateQuestionMultipleChoice(int iQuestionID) {
		return new CQuestionMultipleChoice(iQuestionID);
	}
	
	public CQuestionMultipleChoice CreateQuestionMultipleChoice(Element xmlElement) {
		return new CQuestionMultipleChoice(this, xmlElement);
	}
	
	/**
	 * Sets up body, comment and hint blobs, then adds _iDefaultQuestionMultipleChoiceAnswerCount
	 * answers, each with its own empty body blob. The answers are added in key order, so list
	 * position i holds key "i".
	 */
	public CQuestionMultipleChoice CreateQuestionMultipleChoiceDefault() {
		CQuestionMultipleChoice questionMultipleChoice = new CQuestionMultipleChoice();
		
		SetItemDefault(questionMultipleChoice); // Multiple Choice 기본생성
		
		// 기본값들 설정
		questionMultipleChoice.set_blobBody(CreateBlobDefault());
		questionMultipleChoice.set_blobComment(CreateBlobDefault());
		questionMultipleChoice.set_blobHint(CreateBlobDefault());
		
		// 객관식 기본 항목들(iQuestionMultipleChoiceAnswerCount) 만들기 - 각항목은 0부터 iQuestionMultipleChoiceAnswerCount - 1 까지의 키를 가지게 된다
		for (int i = 0; i < _iDefaultQuestionMultipleChoiceAnswerCount; i++) {
			// The answer object comes from the question's own CreateAnswer and is then added to
			// the list returned by get_listAnswer.
			CQuestionMultipleChoice.CQuestionAnswerMultipleChoice questionAnswer = questionMultipleChoice.CreateAnswer();
			// This produces the plain decimal text of i, the same as String.valueOf(i), so the
			// keys are "0", "1", "2" and so on.
			questionAnswer.set_sKey(new StringBuffer("" + i).toString());
			questionAnswer.set_blobAnswerBody(CreateBlobDefault());
			questionMultipleChoice.get_listAnswer().add(questionAnswer);
		}
		
		return questionMultipleChoice;
	}
	
	
	/**
	 * Besides the three text blobs, the question starts with an outer answer list of size 1.
	 */
	public CQuestionShort CreateQuestionShortDefault() {
		CQuestionShort questionShort = new CQuestionShort();
		
		SetItemDefault(questionShort); // short question 기본생성
		
		// 기본값들 설정
		questionShort.set_blobBody(CreateBlobDefault());
		questionShort.set_blobComment(CreateBlobDefault());
		questionShort.set_blobHint(CreateBlobDefault());
		
		// 단답형 첫답 목록을 빈 목록으로 넣어준다
		List<String> listShort = new ArrayList<String>();
		// The added inner list is empty, so that one answer slot starts with no accepted strings.
		questionShort.get_listListAnswer().add(listShort);
		
		return questionShort;
	}
	
	public CQuestionShort CreateQuestionShort() {
		return new CQuestionShort();
	}
	
	public CQuestionShort CreateQuestionShort(int iQuestionID) {
		return new CQuestionShort(iQuestionID);
	}
	
	public CQuestionShort CreateQuestionShort(Element xmlElement) {
		return new CQuestionShort(this, xmlElement);
	}
	
	public CQuestionHotSpot CreateQuestionHotSpot() {
		return new CQuestionHotSpot();
	}
	
	public CQuestionHotSpot CreateQuestionHotSpot(int iQuestionID) {
		return new CQuestionHotSpot(iQuestionID);
	}
	
	public CQuestionHotSpot CreateQuestionHotSpot(Element xmlElement) {
		return new CQuestionHotSpot(this, xmlElement);
	}
	
	/**
	 * The background image gets its own empty blob, while its width and height come from this
	 * factory's hot-spot fields. Multiple-correct and show-areas are copied from those same
	 * fields.
	 */
	public CQuestionHotSpot CreateQuestionHotSpotDefault() {
		CQuestionHotSpot questionHotspot = this.CreateQuestionHotSpot();
		SetItemDefault(questionHotspot);
		questionHotspot.set_blobBody(this.CreateBlobDefault());
		questionHotspot.set_blobComment(this.CreateBlobDefault());
		questionHotspot.set_blobHint(this.CreateBlobDefault());
		questionHotspot.set_bMultipleCorrect(_bDefaultQuestionHotSpotAnswerMultipleCorrect);
		questionHotspot.set_bShowAreas(_bDefaultQuestionHotSpotAnswerShowAreas);
		questionHotspot.set_blobBackgroundImage(this.CreateBlobDefault());
		questionHotspot.set_iBackgroundImageWidth(_iDefaultQuestionHotSpotAnswerBackgroundImageWidth);
		questionHotspot.set_iBackgroundImageHeight(_iDefaultQuestionHotSpotAnswerBackgroundImageHeight);
		return questionHotspot;
	}
	
	public CQuestionDragAndDrop CreateQuestionDragAndDrop() {
		return new CQuestionDragAndDrop();
	}
	
	public CQuestionDragAndDrop CreateQuestionDragAndDrop(int iQuestionID) {
		return new CQuestionDragAndDrop(iQuestionID);
	}
	
	public CQuestionDragAndDrop CreateQuestionDragAndDrop(Element xmlElement) {
		return new CQuestionDragAndDrop(this, xmlElement);
	}
	
	/**
	 * This follows the same pattern as the hot-spot default, and adds magnetic dropping and the
	 * match ratio from this factory's drag-and-drop fields.
	 */
	public CQuestionDragAndDrop CreateQuestionDragAndDropDefault() {
		CQuestionDragAndDrop questionDragAndDrop = this.CreateQuestionDragAndDrop();
		SetItemDefault(questionDragAndDrop);
		questionDragAndDrop.set_blobBody(this.CreateBlobDefault());
		questionDragAndDrop.set_blobComment(this.CreateBlobDefault());
		questionDragAndDrop.set_blobHint(this.CreateBlobDefault());
		questionDragAndDrop.set_bShowAreas(_bDefaultQuestionDragAndDropAnswerShowAreas);
		questionDragAndDrop.set_bUseMagnetic(_bDefaultQuestionDragAndDropAnswerUseMagnetic);
		questionDragAndDrop.set_iMatchRatio(_iDefaultQuestionDragAndDropAnswerMatchRatio);
		questionDragAndDrop.set_blobBackgroundImage(this.CreateBlobDefault());
		questionDragAndDrop.set_iBackgroundImageWidth(_iDefaultQuestionDragAndDropAnswerBackgroundImageWidth);
		questionDragAndDrop.set_iBackgroundImageHeight(_iDefaultQuestionDragAndDropAnswerBackgroundImageHeight);
		return questionDragAndDrop;
	}
	
	public CSummary CreateSummary() {
		return new CSummary();
	}
	
	public CSummary CreateSummary(int iSummaryID) {
		return new CSummary(iSummaryID);
	}
	
	public CSummary CreateSummary(Element xmlElement) {
		return new CSummary(this, xmlElement);
	}
	
	/**
	 * A summary has a single body blob; the description-inserted and separating-page defaults
	 * below follow the same one-blob pattern.
	 */
	public CSummary CreateSummaryDefault() {
		CSummary summary = new CSummary();
		SetItemDefault(summary); // summary 기본생성
		
		// 기본값들 설정
		summary.set_blobBody(CreateBlobDefault());
		
		return summary;
	}
	
	public CStudybook CreateStudybook() {
		return new CStudybook();
	}
	
	public CStudybook CreateStudybook(int iStudybookID) {
		return new CStudybook(iStudybookID);
	}
	
	public CStudybook CreateStudybook(Element xmlElement) {
		return new CStudybook(this, xmlElement);
	}
	
	public CDescriptionInserted CreateDescriptionInserted() {
		return new CDescriptionInserted();
	}
	
	public CDescriptionInserted CreateDescriptionInserted(int iDescriptionInsID) {
		return new CDescriptionInserted(iDescriptionInsID);
	}
	
	public CDescriptionInserted CreateDescriptionInserted(Element xmlElement) {
		return new CDescriptionInserted(this, xmlElement);
	}
	
	public CDescriptionInserted CreateDescriptionInsertedDefault() {
		CDescriptionInserted descriptionInserted = new CDescriptionInserted();
		SetItemDefault(descriptionInserted); // DescriptionInserted 기본생성
		
		// 기본값들 설정
		descriptionInserted.set_blobBody(CreateBlobDefault());
		
		return descriptionInserted;
	}
	
	public CSeparatingPage CreateSeparatingPage() {
		return new CSeparatingPage();
	}
	
	public CSeparatingPage CreateSeparatingPage(int iSeparatingPageID) {
		return new CSeparatingPage(iSeparatingPageID);
	}
	
	public CSeparatingPage CreateSeparatingPage(Element xmlElement) {
		return new CSeparatingPage(this, xmlElement);
	}
	
	public CSeparatingPage CreateSeparatingPageDefault() {
		CSeparatingPage separatingPage = new CSeparatingPage();
		SetItemDefault(separatingPage); // SeparatingPage 기본생성
		
		// 기본값들 설정
		separatingPage.set_blobBody(CreateBlobDefault());
		
		return separatingPage;
	}
	
	public CPaperStyle CreatePaperStyle() {
		return new CPaperStyle();
	}
	
	public CPaperStyle CreatePaperStyle(int iPaperStyleID) {
		return new CPaperStyle(iPaperStyleID);
	}
	
	public CPaperStyle CreatePaperStyle(Element xmlElement) {
		return new CPaperStyle(this, xmlElement);
	}
	
	/**
	 * Besides three separate blobs, the margin text starts as an empty string, which is not null.
	 */
	public CPaperStyle CreatePaperStyleDefault() {
		CPaperStyle paperStyle = new CPaperStyle();
		SetItemDefault(paperStyle);
		
		paperStyle.set_blobHeader1(CreateBlobDefault());
		paperStyle.set_blobHeader2(CreateBlobDefault());
		paperStyle.set_blobFooter(CreateBlobDefault());
		paperStyle.set_sMarginInformation(""); // 여백 정보는 빈 문자열로 시작한다
		
		return paperStyle;
	}
	
	public CUserAnswer CreateUserAnswer() {
		return new CUserAnswer();
	}
	
	public CUserAnswer CreateUserAnswer(int iUserAnswerID) {
		return new CUserAnswer(iUserAnswerID);
	}
	
	public CUserAnswer CreateUserAnswer(Element xmlElement) {
		return new CUserAnswer(this, xmlElement);
	}
	
	/**
	 * Only the six question codes produce answer data; any other code, including item codes such
	 * as "S" or "P", throws UnsupportedOperationException rather than the CNTException used by
	 * CreateByType.
	 */
	public CQuestion.CUserAnswerData CreateUserAnswerData(CItem.CTypedItemID typedItemID) {
		if ("QM".equals(typedItemID.get_sType())) {
			return new CQuestionMultipleChoice.CUserAnswerDataMultipleChoice(typedItemID);
		}
		else if ("QE".equals(typedItemID.get_sType())) {
			return new CQuestionEssay.CUserAnswerDataEssay(typedItemID);
		}
		else if ("QS".equals(typedItemID.get_sType())) {
			return new CQuestionShort.CUserAnswerDataShort(typedItemID);
		}
		else if ("QP".equals(typedItemID.get_sType())) {
			return new CQuestionSpeech.CUserAnswerDataSpeech(typedItemID);
		}
		else if ("QH".equals(typedItemID.get_sType())) {
			return new CQuestionHotSpot.CUserAnswerDataHotSpot(typedItemID);
		}
		else if ("QD".equals(typedItemID.get_sType())) {
			return new CQuestionDragAndDrop.CUserAnswerDataDragAndDrop(typedItemID);
		}
		
		throw new UnsupportedOperationException();
	}
	
	public CQuestion.CUserAnswerData CreateUserAnswerData(Element xmlElement) {
		// The type code is read from the element's first child, which must be an Element carrying
		// sType. A leading text node would make the cast throw ClassCastException, and an element
		// with no children makes getFirstChild return null.
		String sType = ((Element)xmlElement.getFirstChild()).getAttribute("sType"); // typedItemID element에서 보내준다
		if ("QM".equals(sType)) {
			return new CQuestionMultipleChoice.CUserAnswerDataMultipleChoice(this, xmlElement);
		}
		else if ("QE".equals(sType)) {
			return new CQuestionEssay.CUserAnswerDataEssay(this, xmlElement);
		}
		else if ("QS".equals(sType)) {
			return new CQuestionShort.CUserAnswerDataShort(this, xmlElement);
		}
		else if ("QP".equals(sType)) {
			return new CQuestionSpeech.CUserAnswerDataSpeech(this, xmlElement);
		}
		else if ("QH".equals(sType)) {
			return new CQuestionHotSpot.CUserAnswerDataHotSpot(this, xmlElement);
		}
		else if ("QD".equals(sType)) {
			return new CQuestionDragAndDrop.CUserAnswerDataDragAndDrop(this, xmlElement);
		}
		
		throw new UnsupportedOperationException();
	}
	
	public CBlob CreateBlobByType(EBlobType blobType) {
		if (blobType.equals("Text")) {
			return CreateBlobText();
		}
		else if (blobType.equals("Binary")) {
			return CreateBlobBinary();
		}
		else if (blobType.equals("File")) {
			return CreateBlobFile();
		}
		
		throw new UnsupportedOperationException();
	}
	
	/**
	 * This is the blob source for every Default creator above, and each call returns a new
	 * instance with an empty byte array, the editor MIME type and the current update time.
	 */
	public CBlobBinary CreateBlobDefault() {
		CBlobBinary blobBinary = CreateBlobBinary();
		
		blobBinary.set_sMimeType("application/dauledit-raw");
		blobBinary.set_baBlob(new byte[0]);
		blobBinary.set_dUpdated(new Timestamp(System.currentTimeMillis()));
		
		return blobBinary;
	}
	
	public CBlobText CreateBlobText() {
		return new CBlobText();
	}
	
	public CBlobText CreateBlobText(int iBlobID) {
		return new CBlobText(iBlobID);
	}
	
	public CBlobText CreateBlobText(Element xmlElement) {
		return new CBlobText(this, xmlElement);
	}
	
	public CBlobBinary CreateBlobBinary() {
		return new CBlobBinary();
	}
	
	public CBlobBinary CreateBlobBinary(int iBlobID) {
		return new CBlobBinary(iBlobID);
	}
	
	public CBlobBinary CreateBlobBinary(Element xmlElement) {
		return new CBlobBinary(this, xmlElement);
	}
	
	public CBlobFile CreateBlobFile() {
		return new CBlobFile();
	}
	
	public CBlobFile CreateBlobFile(int iBlobID) {
		return new CBlobFile(iBlobID);
	}
	
	public CBlobFile CreateBlobFile(Element xmlElement) {
		return new CBlobFile(this, xmlElement);
	}
	
	public CAuthoringPlan CreateAuthoringPlan() {
		return new CAuthoringPlan();
	}
	
	public CAuthoringPlan CreateAuthoringPlan(Element xmlElement) {
		return new CAuthoringPlan(this, xmlElement);
	}
	
	public CAuthoringJob CreateAuthoringJob() {
		return new CAuthoringJob();
	}
	
	public CAuthoringJob CreateAuthoringJob(Element xmlElement) {
		return new CAuthoringJob(this, xmlElement);
	}
	
	public CSupervisionPlan CreateSupervisionPlan() {
		return new CSupervisionPlan();
	}
	
	public CSupervisionPlan CreateSupervisionPlan(Element xmlElement) {
		return new CSupervisionPlan(this, xmlElement);
	}
	
	public CSupervisionJob CreateSupervisionJob() {
		return new CSupervisionJob();
	}
	
	public CSupervisionJob CreateSupervisionJob(Element xmlElement) {
		return new CSupervisionJob(this, xmlElement);
	}
	
	public CSupervisionJobItem CreateSupervisionJobItem() {
		return new CSupervisionJobItem();
	}
	
	public CSupervisionHist CreateSupervisionHist() {
		return new CSupervisionHist();
	}
	
	public CSupervisionHist CreateSupervisionHist(Element xmlElement) {
		return new CSupervisionHist(this, xmlElement);
	}
	
	public CAutoExtract CreateAutoExtract() {
		return new CAutoExtract();
	}
	
	public CAutoExtract.CAutoExtractCondition CreateAutoExtractCondition() {
		return new CAutoExtract.CAutoExtractCondition();
	}
	
	/**
	 * Returns a login user even though the declared type is CUser; for a group, use
	 * CreateUserGroup or CreateUserByType with "UG".
	 */
	public CUser CreateUser() {
		return new CUserLogin();
	}
	
	public CUser CreateUser(Element xmlElement) {
		return new CUserLogin(this, xmlElement);
	}
	
	/**
	 * The sType attribute must be "U" or "UG", because the object returned by CreateUserByType is
	 * used straight away for Deserialize. Deserialization happens after construction and receives
	 * this factory.
	 */
	public CUser CreateUserByXml(Element xmlElement) {
		CUser user = CreateUserByType(xmlElement.getAttribute("sType"));
		user.Deserialize(this, xmlElement);
		return user;
	}
	
	/**
	 * Unlike the other by-type methods, this returns null for any code other than U or UG instead
	 * of throwing, so callers must check the result before using it. U produces a CUserLogin and
	 * UG a CUserGroup.
	 */
	public CUser CreateUserByType(String sUserType) {
		if ("U".equals(sUserType)) {
			return CreateUserLogin();
		}
		else if ("UG".equals(sUserType)) {
			return CreateUserGroup();
		}
		
		return null;
	}
	
	public CUserLogin CreateUserLogin() {
		return new CUserLogin();
	}
	
	public CUserLogin CreateUserLogin(Element xmlElement) {
		return new CUserLogin(this, xmlElement);
	}
	
	public CUserGroup CreateUserGroup() {
		return new CUserGroup();
	}
	
	public CUserGroup CreateUserGroup(Element xmlElement) {
		return new CUserGroup(this, xmlElement);
	}
	
	public CFolder.CFolderItem CreateFolderItem() {
		return new CFolder.CFolderItem();
	}
	
	public CItemHistory CreateItemHistory() {
		return new CItemHistory();
	}
	
	/**
	 * The type comes from the sItemType attribute. CreateByType throws CNTException for an unknown
	 * code before this method reaches its own checks.
	 */
	public CItem CreateItemByXml(Element xmlElement) {
		CItem item = CreateByType(xmlElement.getAttribute("sItemType"));
		
		if (item == null) {
			try {
				throw new CNTException("Factory_NotSupportedType");
			}
			catch (CNTException ex) {
				CLoggerDebug.error(ex);
			}
		}
		// Construction and filling are two separate steps here: the bare object from CreateByType
		// is populated from the element, with this factory passed on for its nested parts.
		item.Deserialize(this, xmlElement);
		
		return item;
	}
	
	public CBlob CreateBlobByXml(Element nodeCommand) {
		// getAttribute returns a String, so this call resolves to the String overload below, not
		// the EBlobType one. Note that the attribute name is "BlobType", not "sType".
		CBlob blob = CreateBlobByType(nodeCommand.getAttribute("BlobType"));
		blob.Deserialize(this, nodeCommand);
		return blob;
	}
	
	/**
	 * equals is called on the argument, so the argument must not be null. Each known code is built
	 * with new directly, bypassing the CreateBlob* methods, and any other text throws
	 * CNTException.
	 */
	public CBlob CreateBlobByType(String sBlobType) {
		if (sBlobType.equals("File")) {
			return new CBlobFile();
		}
		else if (sBlobType.equals("Binary")) {
			return new CBlobBinary();
		}
		else if (sBlobType.equals("Text")) {
			return new CBlobText();
		}
		throw new CNTException("Blob_NotSupportType");
	}
	
	/**
	 * The child kind comes from the sType attribute and is resolved by CreateChildItemByType. The
	 * new object is then filled from the element.
	 */
	public CChildItem CreateChildItemByXml(Element nodeChildItem) {
		CChildItem childItem = CreateChildItemByType(nodeChildItem.getAttribute("sType"));
		childItem.Deserialize(this, nodeChildItem);
		return childItem;
	}
	
	/**
	 * The six names are matched exactly; any other value, null included, throws CNTException.
	 */
	public CChildItem CreateChildItemByType(String sType) {
		if ("FolderItem".equals(sType)) {
			return CreateFolderItem();
		}
		else if ("PassageItem".equals(sType)) {
			return CreatePassageItem();
		}
		else if ("PaperItem".equals(sType)) {
			return CreatePaperItem();
		}
		else if ("StudybookItem".equals(sType)) {
			return CreateStudybookItem();
		}
		else if ("ExamItem".equals(sType)) {
			return CreateExamItem();
		}
		else if ("ExamSetItem".equals(sType)) {
			return CreateExamSetItem();
		}
		
		throw new CNTException("Blob_NotSupportType");
	}
	
	public CPassage.CPassageItem CreatePassageItem() {
		return new CPassage.CPassageItem();
	}
	
	public CPaper.CPaperItem CreatePaperItem() {
		return new CPaper.CPaperItem();
	}
	
	public CStudybook.CStudybookItem CreateStudybookItem() {
		return new CStudybook.CStudybookItem();
	}
	
	public CExam.CExamItem CreateExamItem() {
		return new CExam.CExamItem();
	}
	
	public CExamSet.CExamSetItem CreateExamSetItem() {
		return new CExamSet.CExamSetItem();
	}
	
	/**
	 * 노드 이름에 따라 Recycle 객체를 만든다 (역직렬화는 하지 않는다)
	 */
	public CRecycle CreateRecycleByXml(CFactory factory, Element xmlElement) {
		// Chooses by the element's own tag name rather than an attribute. The returned object is
		// empty, so the caller must fill it from xmlElement.
		if (xmlElement.getNodeName().equals("RecycleFolderItem")) {
			return new CRecycleFolderItem();
		}
		else if (xmlElement.getNodeName().equals("RecycleFolder")) {
			return new CRecycleFolder();
		}
		
		throw new CNTException("Factory_NotSupportedType");
	}
	
	/**
	 * 기본 그룹 생성
	 */
	public CUserGroup CreateGroup() {
		return new CUserGroup();
	}
	
	public CDifficultyQuestion CreateDifficultyQuestion() {
		return new CDifficultyQuestion();
	}
	
	/**
	 * UserCode 생성
	 */
	public CUserCodeWeb CreateUserCode() {
		return new CUserCodeWeb();
	}
	
	/**
	 * Unlike the web creators below, this overload hands the element and this factory to the
	 * constructor.
	 */
	public CUserCodeWeb CreateUserCode(Element nodeUserCode) {
		return new CUserCodeWeb(this, nodeUserCode);
	}
	
	/**
	 * CExamResultWeb 생성
	 */
	public CExamResultWeb CreateExamResultWeb() {
		return new CExamResultWeb();
	}
	
	public CExamResultWeb CreateExamResultWeb(Element nodeExamResult) {
		return new CExamResultWeb();
	}
	
	/**
	 * CExamResultScoreWeb 생성
	 */
	public CExamResultScoreWeb CreateExamResultScoreWeb() {
		return new CExamResultScoreWeb();
	}
	
	public CExamResultScoreWeb CreateExamResultScorWeb(Element nodeExamResultScore) {
		return new CExamResultScoreWeb();
	}
	
	/**
	 * CExamUserResultWeb 생성
	 */
	public CExamUserResultWeb CreateExamUserResultWeb() {
		return new CExamUserResultWeb();
	}
	
	public CExamUserResultWeb CreateExamUserResultWeb(Element nodeExamUserResult) {
		return new CExamUserResultWeb();
	}
	
	/**
	 * CItemWeb 생성
	 */
	public CItemWeb CreateItemWeb() {
		return new CItemWeb();
	}
	
	public CItemWeb CreateItemWeb(Element nodeItem) {
		return new CItemWeb();
	}
	
	/**
	 * CExamWeb 생성
	 */
	public CExamWeb CreateExamWeb() {
		return new CExamWeb();
	}
	
	public CExamWeb CreateExamWeb(Element nodeExam) {
		return new CExamWeb();
	}
	
	/**
	 * CExamResultUserWeb 생성
	 */
	public CExamResultUserWeb CreateExamResultUserWeb() {
		return new CExamResultUserWeb();
	}
	
	public CExamResultUserWeb CreateExamResultUserWeb(Element nodeExamResultUser) {
		return new CExamResultUserWeb();
	}
	
	/**
	 * CItemTmpWeb 생성
	 */
	public CItemTmpWeb CreateItemTmpWeb() {
		return new CItemTmpWeb();
	}
	
	public CItemTmpWeb CreateItemTmpWeb(Element nodeItemTmp) {
		return new CItemTmpWeb();
	}
	
	/**
	 * CScrapWeb 생성
	 */
	public CScrapWeb CreateScrapWeb() {
		return new CScrapWeb();
	}
	
	public CScrapWeb CreateScrapWeb(Element nodeScrap) {
		return new CScrapWeb();
	}
	
	/**
	 * CFolderLinkTmpSVWeb 생성
	 */
	public CFolderLinkTmpSVWeb CreateFolderLinkTmpSVWeb() {
		return new CFolderLinkTmpSVWeb();
	}
	
	public CFolderLinkTmpSVWeb CreateFolderLinkTmpSVWeb(Element nodeChild) {
		return new CFolderLinkTmpSVWeb();
	}
	
	/**
	 * CFolderLinkTmpSRWeb 생성
	 */
	public CFolderLinkTmpSRWeb CreateFolderLinkTmpSRWeb() {
		return new CFolderLinkTmpSRWeb();
	}
	
	public CFolderLinkTmpSRWeb CreateFolderLinkTmpSRWeb(Element nodeChild) {
		return new CFolderLinkTmpSRWeb();
	}
	
	/**
	 * CFolderLinkTmpMenuWeb 생성
	 */
	public CFolderLinkTmpMenuWeb CreateFolderLinkTmpMenuWeb() {
		return new CFolderLinkTmpMenuWeb();
	}
	
	public CFolderLinkTmpMenuWeb CreateFolderLinkTmpMenuWeb(Element nodeChild) {
		return new CFolderLinkTmpMenuWeb();
	}
	
	/**
	 * CUserLinkTmpUserWeb 생성
	 */
	public CUserLinkTmpUserWeb CreateUserLinkTmpUserWeb() {
		return new CUserLinkTmpUserWeb();
	}
	
	public CUserLinkTmpUserWeb CreateUserLinkTmpUserWeb(Element nodeChild) {
		return new CUserLinkTmpUserWeb();
	}
	
	/**
	 * CTmpLnkGroupWeb 생성
	 */
	public CTmpLnkGroupWeb CreateTmpLnkGroupWeb() {
		return new CTmpLnkGroupWeb();
	}
	
	public CTmpLnkGroupWeb CreateTmpLnkGroupWeb(Element nodeChild) {
		return new CTmpLnkGroupWeb();
	}
	
	/**
	 * CTmpSiteWeb 생성
	 */
	public CTmpSiteWeb CreateTmpSiteWeb() {
		return new CTmpSiteWeb();
	}
	
	public CTmpSiteWeb CreateTmpSiteWeb(Element nodeChild) {
		return new CTmpSiteWeb();
	}
	
	/**
	 * CTmpBasSiteWeb 생성
	 */
	public CTmpBasSiteWeb CreateTmpBasSiteWeb() {
		return new CTmpBasSiteWeb();
	}
	
	public CTmpBasSiteWeb CreateTmpBasSiteWeb(Element nodeChild) {
		return new CTmpBasSiteWeb();
	}
	
	/**
	 * With no argument, this is the same as asking for version 3.
	 */
	public CExportFormat CreateExportFormat() {
		return CreateExportFormat(3);
	}
	
	public CExportFormat CreateExportFormat(int iExportFormatVersion) {
		// Only 1 and 2 pick older formats. Every other value, such as 0, -1 or 7, falls to the
		// default branch and gives CExportFormat3.
		switch (iExportFormatVersion) {
			case 1:
				return new CExportFormat1();
			case 2:
				return new CExportFormat2();
			case 3:
			default:
				return new CExportFormat3();
		}
	}
	
	public CExamPackage CreateExamPackage() {
		return new CExamPackage();
	}
	
	/**
	 * Construction and deserialization happen together here, so the caller receives an object
	 * already filled from the element.
	 */
	public CItemAjax CreateItemAjax(Element nodeItemAjax) {
		CItemAjax itemAjax = new CItemAjax();
		itemAjax.Deserialize(this, nodeItemAjax);
		return itemAjax;
	}
	
	public CTrashFolder CreateTrashFolder() {
		return new CTrashFolder();
	}
	
	public CTrashFolderItem CreateTrashFolderItem() {
		return new CTrashFolderItem();
	}
	
	public CTrashChildItem CreateTrashChildItem() {
		return new CTrashChildItem();
	}
	
	/**
	 * "TF", "TFI" and "TCI" are matched exactly; any other code, null included, throws
	 * CNTException.
	 */
	public CTrash CreateTrash(String sTrashType) {
		if ("TF".equals(sTrashType)) {
			return CreateTrashFolder();
		}
		else if ("TFI".equals(sTrashType)) {
			return CreateTrashFolderItem();
		}
		else if ("TCI".equals(sTrashType)) {
			return CreateTrashChildItem();
		}
		
		throw new CNTException("Item_InvalidType");
	}
	
	public CAutoExtract2 CreateAutoExtract2() {
		return new CAutoExtract2();
	}
	
	/**
	 * Returns a new condition that no CAutoExtract2 instance created here refers to yet.
	 */
	public CAutoExtract2.CCondition CreateAutoExtract2Condition() {
		return new CAutoExtract2.CCondition();
	}
}
