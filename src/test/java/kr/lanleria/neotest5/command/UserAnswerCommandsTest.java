/*
 * Drives exams from taking to scoring. The questions are stored once for the class, and each test
 * builds papers and exams from them, opens answer sheets, posts answers and finishes the sheets.
 * It then checks the scores the server wrote, by command and by direct SQL. Builders make
 * questions and answer data through one shared CFactory, posting helpers serialize commands and
 * assert success, and readers format score rows into short strings so that one assertEquals checks
 * many values. MakeQuestions must run first, since every builder uses F and the question ids.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.data.CBlobBinary;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CExam;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CPaper;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionDragAndDrop;
import kr.lanleria.neotest5.data.CQuestionDragAndDropAreaImagePair;
import kr.lanleria.neotest5.data.CQuestionDragAndDropImage;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.data.CQuestionHotSpot;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.data.CQuestionSpeech;
import kr.lanleria.neotest5.data.SPoint;
import kr.lanleria.neotest5.data.SRectangle;
import kr.lanleria.neotest5.webdata.CExamScoreWeb;
import kr.lanleria.neotest5.webdata.CMarkingHistoryWeb;
import kr.lanleria.neotest5.webdata.CMarkingWeb;
import kr.lanleria.neotest5.webdata.CUserAnswerScoreWeb;
import kr.lanleria.neotest5.webdata.CUserApplyWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Taking an exam, scoring and marking it, changing a key and rescoring, on questions of each type. */
public class UserAnswerCommandsTest {
	static final String KEY = CTestSite.ADMIN_KEY;
	/**
	 * The shared factory, created and initialized in MakeQuestions before any helper uses it.
	 */
	static CFactory F;
	// multiple choice (key 1; keys 0 and 2), short answer, hotspot, drag and drop, essay, speech
	static int QM, QM2, QS, QH, QD, QE, QP;

	@BeforeClass
	public static void MakeQuestions() throws Exception {
		CTestSite.Bean();
		F = new CFactory();
		F.Initialize();
		QM = Insert(Mc(false, 1));
		QM2 = Insert(Mc(true, 0, 2));
		// Two blanks, the first taking either of two spellings and the second one. White space and
		// case are ignored here, blank order is not.
		QS = Insert(Short(true, true, false, new String[] { "Seoul", "서울" }, new String[] { "Han River" }));
		CQuestionHotSpot qh = F.CreateQuestionHotSpotDefault();
		qh.SetBackgroundImage(new byte[] { 1, 2, 3 }, "image/png");
		// Areas 1 and 3 are right and area 2 is wrong. AllRight clicks inside area 3 and on the
		// corner of area 1, and a click in area 2 makes a sheet wrong.
		qh.get_listAnswer().add(qh.new CQuestionAnswerHotSpot(true, 1, new SRectangle(10, 10, 50, 50)));
		qh.get_listAnswer().add(qh.new CQuestionAnswerHotSpot(false, 2, new SRectangle(100, 100, 50, 50)));
		qh.get_listAnswer().add(qh.new CQuestionAnswerHotSpot(true, 3, new SRectangle(200, 10, 30, 30)));
		QH = Insert(qh);
		// image 1 belongs on area 2, image 2 on area 1, half of an area must be covered
		CQuestionDragAndDrop qd = F.CreateQuestionDragAndDropDefault();
		qd.SetBackgroundImage(new byte[] { 1, 2, 3 }, "image/png");
		CQuestionDragAndDrop.CQuestionAnswerDragAndDrop key = qd.get_questionAnswerDragAndDrop();
		// The answer's three lists are replaced by empty ones through reflection before anything
		// is added. The names must match the declared fields exactly or getDeclaredField throws.
		for (String sList : new String[] { "_listQuestionDragAndDropArea", "_listQuestionDragAndDropImage", "_listQuestionDragAndDropAreaImagePair" }) {
			Field field = key.getClass().getDeclaredField(sList);
			field.setAccessible(true);
			field.set(key, new ArrayList());
		}
		// (the answer's lists are made by its Deserialize only)
		key.AddArea(key.CreateQuestionDragAndDropArea(new SRectangle(0, 0, 100, 100)));
		key.AddArea(key.CreateQuestionDragAndDropArea(new SRectangle(200, 0, 100, 100)));
		key.AddImage(new CQuestionDragAndDropImage(100, 100, new byte[] { 5 }));
		key.AddImage(new CQuestionDragAndDropImage(100, 100, new byte[] { 6 }));
		key.AddAreaImagePair(new CQuestionDragAndDropAreaImagePair(2, 1));
		key.AddAreaImagePair(new CQuestionDragAndDropAreaImagePair(1, 2));
		// With ratio 50, image 1 at x 250 covers 50 of area 2's 100 columns and passes, while at x
		// 251 it covers only 49 and fails. AllRight's x 240 covers 60.
		qd.set_iMatchRatio(50);
		QD = Insert(qd);
		CQuestionEssay qe = F.CreateQuestionEssayDefault();
		// The essay's id fields are set from the ids of the blobs the default question already
		// holds.
		qe.set_iBlobAnswerEssayID(qe.get_blobAnswerEssay().get_iBlobID());
		qe.set_iBlobGradingPointID(qe.get_blobGradingPoint().get_iBlobID());
		QE = Insert(qe);
		CQuestionSpeech qp = F.CreateQuestionSpeechDefault();
		qp.set_blobBody(qp.get_blobBody());
		qp.set_blobHint(qp.get_blobHint());
		qp.set_blobComment(qp.get_blobComment());
		qp.set_blobCorrectAnswer(qp.get_blobCorrectAnswer());
		qp.set_blobGradingPoint(qp.get_blobGradingPoint());
		QP = Insert(qp);
	}

	// ---- building and posting commands

	static Element Post(CCommand command) throws Exception {
		// Serializes the command into a fresh document and posts its XML. The result is returned
		// unchecked, so callers assert the code.
		Document document = CXmlJavaUtil.createNewDocument();
		return CTestSite.Post(CXmlJavaUtil.getXmlString(command.Serialize(document)));
	}

	static Element Post(String sXml) throws Exception {
		return CTestSite.Post(sXml);
	}

	static NTExecuter Executer() throws Exception {
		CTestSite.Bean();
		return NTExecuter.getInstance();
	}

	/**
	 * Titles each item by its type and stamps authored, registered and updated with the current
	 * time, taking the expiry from a default exam.
	 */
	static CItem Dated(CItem item) {
		item.set_sTitle("i11 " + item.Type());
		item.set_dAuthored(new Date());
		item.set_dRegistered(new Date());
		item.set_dUpdated(new Date());
		item.set_dExpired(F.CreateExamDefault().get_dExpired());
		return item;
	}

	/** ItemInsert; the new id. */
	static int Insert(CItem item) throws Exception {
		// ToTempID is called before the insert, and the stored id is read from the first ItemIDSet
		// of the result.
		item.ToTempID();
		Element result = Post(new CCommandItemInsert(KEY, Dated(item)));
		assertEquals("Success", CTestSite.Code(result));
		return Integer.parseInt(((Element) CXmlJavaUtil.selectSingleNode(result, "ItemIDChangeSet/ItemIDChange/ItemIDSet")).getAttribute("iValue"));
	}

	/**
	 * Marks the answers at the given indexes of the default answer list as correct. The default
	 * list must hold the highest index used, here 2.
	 */
	static CQuestionMultipleChoice Mc(boolean bMultiple, int... aiRight) {
		CQuestionMultipleChoice question = F.CreateQuestionMultipleChoiceDefault();
		question.set_bMultipleCorrect(bMultiple);
		for (int iRight : aiRight)
			((CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) question.get_listAnswer().get(iRight)).set_bCorrect(true);
		return question;
	}

	/**
	 * The default answers are cleared, then each array becomes one blank whose entries are its
	 * accepted answers.
	 */
	static CQuestionShort Short(boolean bIgnoreBlank, boolean bIgnoreCase, boolean bIgnoreOrder, String[]... aasBlank) {
		CQuestionShort question = F.CreateQuestionShortDefault();
		question.get_listListAnswer().clear();
		for (String[] asBlank : aasBlank) {
			List listAnswer = new ArrayList();
			for (String sAnswer : asBlank) {
				CQuestionShort.CQuestionAnswerShort answer = question.CreateAnswer();
				answer.set_sCorrectAnswer(sAnswer);
				listAnswer.add(answer);
			}
			question.get_listListAnswer().add(listAnswer);
		}
		question.set_bIgnoreWhiteSpace(bIgnoreBlank);
		question.set_bIgnoreCase(bIgnoreCase);
		question.set_bIgnoreAnswerOrder(bIgnoreOrder);
		return question;
	}

	/** A paper of the questions with their points, and an exam of it filed in folder 1; the exam id. */
	static int NewExam(Object... aoTypeIdPoint) throws Exception {
		CPaper paper = F.CreatePaperDefault();
		for (int i = 0; i < aoTypeIdPoint.length; i += 3) {
			CPaper.CPaperItem paperItem = paper.CreatePaperItem();
			paperItem.set_typedItemIDChild(new CItem.CTypedItemID((String) aoTypeIdPoint[i], (Integer) aoTypeIdPoint[i + 1]));
			paperItem.set_fPoint((Integer) aoTypeIdPoint[i + 2]);
			paper.get_listPaperItem().add(paperItem);
		}
		int iPaperID = Insert(paper);
		CExam exam = (CExam) Dated(F.CreateExamDefault());
		// The exam's child is the new paper, typed P.
		exam.get_childItem().set_typedItemIDChild(new CItem.CTypedItemID("P", iPaperID));
		CFolder.CTypedFolderID folder = new CFolder.CTypedFolderID();
		folder.set_iFolderID(1);
		folder.set_sType("F");
		List listFolderItem = new ArrayList();
		listFolderItem.add(new CFolder.CFolderItem(false, exam.TypedItemID(), folder, new Date(), false));
		List listItem = new ArrayList();
		listItem.add(exam);
		Element result = Post(new CCommandFolderItemListInsert(KEY, listFolderItem, listItem));
		assertEquals("Success", CTestSite.Code(result));
		// As in Insert, the first ItemIDSet holds the stored id, here the exam's.
		return Integer.parseInt(((Element) CXmlJavaUtil.selectSingleNode(result, "ItemIDChangeSet/ItemIDChange/ItemIDSet")).getAttribute("iValue"));
	}

	static int StandardExam() throws Exception {
		// Points add to 100: 10+10+20+20+20 for the five auto-scored questions and 10+10 for essay
		// and speech. A sheet with every auto-scored answer right therefore totals 80 before hand
		// marking.
		return NewExam("QM", QM, 10, "QM", QM2, 10, "QS", QS, 20, "QH", QH, 20, "QD", QD, 20, "QE", QE, 10, "QP", QP, 10);
	}

	static Element Apply(int iExamID, String sExaminee) throws Exception {
		// Opens the examinee's sheet, or returns the saved one when the examinee comes back, as
		// takeAnExam relies on. Once the sheet is finished it returns
		// UserAnswerApply_AlreadyApplied.
		return Post("<Command sType=\"CommandUserAnswerApply\" sSessionKey=\"" + KEY + "\" iExamID=\"" + iExamID + "\" sExaminee=\"" + sExaminee
				+ "\" sExamineeName=\"Examinee " + sExaminee + "\" sViewMode=\"\" sExamneIp=\"127.0.0.1\"/>");
	}

	static int NewSheet(int iExamID, String sExaminee) throws Exception {
		return Integer.parseInt(((Element) CXmlJavaUtil.selectSingleNode(Apply(iExamID, sExaminee), "UserAnswer")).getAttribute("iUserAnswerID"));
	}

	/**
	 * Each answer is posted as a command of its own. Before posting, every Blob of type File gets
	 * base64 CDATA content, so the attached file arrives with bytes.
	 */
	static void Answer(int iSheetID, CQuestion.CUserAnswerData... aData) throws Exception {
		for (CQuestion.CUserAnswerData data : aData) {
			Document document = CXmlJavaUtil.createNewDocument();
			Element command = (Element) document.appendChild(new CCommandUserAnswerDataInsert(KEY, iSheetID, data).Serialize(document));
			NodeList listFile = CXmlJavaUtil.selectNodeList(command, ".//Blob[@BlobType='File']");
			for (int i = 0; i < listFile.getLength(); i++) {
				Element file = (Element) listFile.item(i);
				// The bytes are "bytes of " plus the file name, which gives each attached file
				// distinct content.
				byte[] abFile = ("bytes of " + file.getAttribute("sFileName")).getBytes("UTF-8");
				file.appendChild(document.createCDATASection(java.util.Base64.getEncoder().encodeToString(abFile)));
			}
			assertEquals("Success", CTestSite.Code(Post(CXmlJavaUtil.getXmlString(command))));
		}
	}

	static Element Finish(int iSheetID) throws Exception {
		// sMarkingProcYn Y asks for scoring on finish; with N, as in sheetsThatAreNotScored, no
		// score row is written.
		return Post("<Command sType=\"CommandUserAnswerApplyFinish\" sSessionKey=\"" + KEY + "\" iUserAnswerID=\"" + iSheetID + "\" sMarkingProcYn=\"Y\"/>");
	}

	/**
	 * Each key goes through SetUserAnswer, so several keys make a multi-answer choice; AllRight
	 * passes QM2's keys as 2 then 0 and still scores right.
	 */
	static CQuestion.CUserAnswerData Mc(int iQuestionID, String... asKey) {
		CQuestionMultipleChoice.CUserAnswerDataMultipleChoice data = new CQuestionMultipleChoice.CUserAnswerDataMultipleChoice(new CItem.CTypedItemID("QM", iQuestionID));
		for (String sKey : asKey)
			data.SetUserAnswer(sKey);
		return data;
	}

	static CQuestion.CUserAnswerData Short(int iQuestionID, String... asValue) {
		CQuestionShort.CUserAnswerDataShort data = new CQuestionShort.CUserAnswerDataShort(new CItem.CTypedItemID("QS", iQuestionID));
		for (String sValue : asValue)
			data.get_listUserAnswerShort().add(sValue);
		return data;
	}

	/**
	 * Coordinates come in x, y pairs; an odd trailing value would index past the array.
	 */
	static CQuestion.CUserAnswerData Hot(int iQuestionID, int... aiXY) {
		CQuestionHotSpot.CUserAnswerDataHotSpot data = new CQuestionHotSpot.CUserAnswerDataHotSpot(new CItem.CTypedItemID("QH", iQuestionID));
		for (int i = 0; i < aiXY.length; i += 2)
			data.get_listUserAnswerHotSpot().add(new SPoint(aiXY[i], aiXY[i + 1]));
		return data;
	}

	/** Drops of images 1, 2, ... with their left edges at aiX (top 0, 100 x 100). */
	static CQuestion.CUserAnswerData Drop(int iQuestionID, int... aiX) {
		CQuestionDragAndDrop.CUserAnswerDataDragAndDrop data = new CQuestionDragAndDrop.CUserAnswerDataDragAndDrop(new CItem.CTypedItemID("QD", iQuestionID));
		for (int i = 0; i < aiX.length; i++)
			data.get_listUserAnswerDragAndDrop().add(new CQuestionDragAndDrop.CUserAnswerDataAreaImagePair(i + 1, new SRectangle(aiX[i], 0, 100, 100)));
		return data;
	}

	/**
	 * The text goes into a binary blob whose id is set on the answer too, and answer.txt is
	 * attached, which the reload in takeAnExam finds.
	 */
	static CQuestion.CUserAnswerData Essay(String sText) throws Exception {
		CQuestionEssay.CUserAnswerDataEssay data = new CQuestionEssay.CUserAnswerDataEssay(new CItem.CTypedItemID("QE", QE));
		CBlobBinary blob = F.CreateBlobDefault();
		blob.SetBinary(sText.getBytes("UTF-8"));
		data.set_blobUserAnswerEssay(blob);
		data.set_iBlobUserAnswerEssayID(blob.get_iBlobID());
		data.get_listAttachFile().add(File("answer.txt"));
		return data;
	}

	static CQuestion.CUserAnswerData Speech() throws Exception {
		// The spoken answer is a file blob named speech.mp3, whose bytes Answer adds.
		CQuestionSpeech.CUserAnswerDataSpeech data = new CQuestionSpeech.CUserAnswerDataSpeech(new CItem.CTypedItemID("QP", QP));
		CBlobFile blob = File("speech.mp3");
		data.set_blobUserAnswerSpeech(blob);
		data.set_iBlobUserAnswerSpeechID(blob.get_iBlobID());
		return data;
	}

	/** A file blob; Answer posts its bytes in the element, as the client does. */
	static CBlobFile File(String sName) throws Exception {
		CBlobFile blob = F.CreateBlobFileDefault();
		blob.set_sFileName(sName);
		blob.set_sFilePath(sName);
		return blob;
	}

	static CQuestion.CUserAnswerData[] AllRight() throws Exception {
		// QS is answered with padded, mixed-case text that passes because white space and case are
		// ignored. QH gets one click in each right area and QD puts both images over their areas,
		// while essay and speech wait for hand marking.
		return new CQuestion.CUserAnswerData[] { Mc(QM, "1"), Mc(QM2, "2", "0"), Short(QS, " seoul ", "HAN river"), Hot(QH, 210, 20, 60, 60),
				Drop(QD, 240, 10), Essay("my essay"), Speech() };
	}

	// ---- reading what the functions wrote

	/** "sum/hundred/rank" of a sheet. */
	static String Total(int iSheetID) throws Exception {
		// The scores come back as numbers and are printed as plain decimals without trailing
		// zeros, so 80.00 reads 80 and 94.50 reads 94.5.
		Object[] aoRow = CTestSite.Sql("SELECT EXAM_SCOR, HUND_SCOR, RNK FROM NT5_EXAM_SCOR WHERE EXAM_ANS_ID = ?", iSheetID).get(0);
		return new java.math.BigDecimal(aoRow[0].toString()).stripTrailingZeros().toPlainString() + "/"
				+ new java.math.BigDecimal(aoRow[1].toString()).stripTrailingZeros().toPlainString() + "/" + aoRow[2];
	}

	/** The question scores of a sheet, as ExamQuestionScoreSelect gives them: "question:score:OX ...". */
	static String QuestionScores(int iSheetID) throws Exception {
		NodeList list = CXmlJavaUtil.selectNodeList(Post("<Command sType=\"CommandExamQuestionScoreSelect\" sSessionKey=\"" + KEY + "\" iExamAnswerID=\""
				+ iSheetID + "\"/>"), "ListExamAnswerQuestionScore/ExamAnswerQuestionScore");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getLength(); i++) {
			Element score = (Element) list.item(i);
			int iQuestionID = Integer.parseInt(score.getAttribute("iQuestionID"));
			// Maps ids back to the class's question names; any other id is printed as its number.
			String sName = iQuestionID == QM ? "QM" : iQuestionID == QM2 ? "QM2" : iQuestionID == QS ? "QS" : iQuestionID == QH ? "QH"
					: iQuestionID == QD ? "QD" : iQuestionID == QE ? "QE" : iQuestionID == QP ? "QP" : "" + iQuestionID;
			sb.append(sb.length() == 0 ? "" : " ").append(sName).append(":").append(score.getAttribute("dScore")).append(":").append(score.getAttribute("bOX"));
		}
		return sb.toString();
	}

	static String Distribution(int iExamID) throws Exception {
		// Concatenates the ten band counts in column order, one digit per count. Scores 80, 30 and
		// 0 give 1010000100, counted in SCOR80, SCOR30 and SCOR10.
		Object[] aoRow = CTestSite.Sql("SELECT SCOR10, SCOR20, SCOR30, SCOR40, SCOR50, SCOR60, SCOR70, SCOR80, SCOR90, SCOR100 FROM NT5_EXAM_SCOR_DIST WHERE EXAM_ID = ?", iExamID).get(0);
		StringBuilder sb = new StringBuilder();
		for (Object o : aoRow)
			sb.append(o);
		return sb.toString();
	}

	static String Counts(int iExamID, int iQuestionID) throws Exception {
		Object[] aoRow = CTestSite.Sql("SELECT USE_NOT, CRT_ANS_NOT FROM NT5_EXAM_QST_POCA WHERE EXAM_ID = ? AND QST_ID = ?", iExamID, iQuestionID).get(0);
		// Sheets that used the question over sheets right on it: QM gives 3/1 when only the
		// all-right sheet chose key 1.
		return aoRow[0] + "/" + aoRow[1];
	}

	// ---- the jobs

	@Test
	public void takeAnExam() throws Exception {
		int iExamID = StandardExam();
		Element found = (Element) CXmlJavaUtil.selectSingleNode(Post("<Command sType=\"CommandUserAnswerFind\" sSessionKey=\"" + KEY + "\" iExamID=\"" + iExamID
				+ "\" sExaminee=\"3001\"/>"), "UserAnswer");
		// Before any sheet exists, Find returns a negative id rather than an error.
		assertTrue(Integer.parseInt(found.getAttribute("iUserAnswerID")) < 0);
		Element sheet = (Element) CXmlJavaUtil.selectSingleNode(Apply(iExamID, "3001"), "UserAnswer");
		assertEquals("A", sheet.getAttribute("sStatus"));
		int iSheetID = Integer.parseInt(sheet.getAttribute("iUserAnswerID"));
		Answer(iSheetID, AllRight());
		// the examinee comes back: every answer is there, the essay with its attached file
		sheet = (Element) CXmlJavaUtil.selectSingleNode(Apply(iExamID, "3001"), "UserAnswer");
		assertEquals(7, CXmlJavaUtil.selectNodeList(sheet, "UserAnswerDataList/UserAnswerData").getLength());
		// Points and areas are read back in the server's text forms POINT::x::y and
		// RECT::x::y::w::h, taking the first entry of each list.
		assertEquals("POINT::210::20", ((Element) CXmlJavaUtil.selectSingleNode(sheet, "UserAnswerDataList/UserAnswerData/ListUserAnswerHotSpot/UserAnswerHotSpot")).getAttribute("Point"));
		assertEquals("RECT::240::0::100::100", ((Element) CXmlJavaUtil.selectSingleNode(sheet, "UserAnswerDataList/UserAnswerData/ListUserAnswerDragAndDrop/UserAnswerDragAndDrop")).getAttribute("Area"));
		assertEquals("answer.txt", ((Element) CXmlJavaUtil.selectSingleNode(sheet, "UserAnswerDataList/UserAnswerData/ListAttachFile/Blob")).getAttribute("sFileName"));
		// and saves the sheet as it got it, with less time left
		sheet.setAttribute("iLeftTimeSecond", "1200");
		// The sheet from Apply is imported whole into a new Command, so the update sends every
		// answer back with only the time changed.
		Element update = CXmlJavaUtil.createNewDocument().createElement("Command");
		update.setAttribute("sType", "CommandUserAnswerUpdate");
		update.setAttribute("sSessionKey", KEY);
		update.appendChild(update.getOwnerDocument().importNode(sheet, true));
		assertEquals("Success", CTestSite.Code(Post(CXmlJavaUtil.getXmlString(update))));
		sheet = (Element) CXmlJavaUtil.selectSingleNode(Apply(iExamID, "3001"), "UserAnswer");
		assertEquals("1200", sheet.getAttribute("iLeftTimeSecond"));
		// All seven answers survive the update that carried them.
		assertEquals(7, CXmlJavaUtil.selectNodeList(sheet, "UserAnswerDataList/UserAnswerData").getLength());

		assertEquals("Success", CTestSite.Code(Finish(iSheetID)));
		sheet = (Element) CXmlJavaUtil.selectSingleNode(Post("<Command sType=\"CommandUserAnswerSelect\" sSessionKey=\"" + KEY + "\" iUserAnswerID=\"" + iSheetID + "\"/>"), "UserAnswer");
		// A new sheet has status A and a finished one F; a further Apply is then refused.
		assertEquals("F", sheet.getAttribute("sStatus"));
		assertEquals("UserAnswerApply_AlreadyApplied", CTestSite.Code(Apply(iExamID, "3001")));
	}

	@Test
	public void scoreAndMark() throws Exception {
		int iExamID = StandardExam();
		// One sheet all right, one partly right, one mostly wrong. Only the first two answer the
		// essay and only the first answers the speech.
		int iRight = NewSheet(iExamID, "3101"), iPartly = NewSheet(iExamID, "3102"), iWrong = NewSheet(iExamID, "3103");
		Answer(iRight, AllRight());
		// Partly right: QM has the wrong key, QM2 the right keys in reverse order, and QS its
		// blanks swapped while order counts. QH has one click in area 1 and one in area 3, and QD
		// has image 1 at x 260, covering only 40 of area 2.
		Answer(iPartly, Mc(QM, "2"), Mc(QM2, "0", "2"), Short(QS, "Han River", "Seoul"), Hot(QH, 20, 20, 215, 25), Drop(QD, 260, 0), Essay("short essay"));
		// Mostly wrong: QM2 misses key 2, QH has a click in area 2, and QD has the two images
		// swapped.
		Answer(iWrong, Mc(QM, "0"), Mc(QM2, "0"), Short(QS, "Busan", "Han River"), Hot(QH, 20, 20, 120, 120), Drop(QD, 0, 200));
		for (int iSheetID : new int[] { iRight, iPartly, iWrong })
			assertEquals("Success", CTestSite.Code(Finish(iSheetID)));

		// The essay and speech do not appear among these question scores before hand marking.
		assertEquals("QM:10.0:Y QM2:10.0:Y QS:20.0:Y QH:20.0:Y QD:20.0:Y", QuestionScores(iRight));
		assertEquals("QM:0.0:N QM2:10.0:Y QS:0.0:N QH:20.0:Y QD:0.0:N", QuestionScores(iPartly));
		assertEquals("QM:0.0:N QM2:0.0:N QS:0.0:N QH:0.0:N QD:0.0:N", QuestionScores(iWrong));
		// 10+10+20+20+20 = 80 and 10 (QM2) + 20 (QH) = 30, out of 100, so the hundred-scale score
		// equals the sum; ranks run 1 to 3.
		assertEquals("80/80/1", Total(iRight));
		assertEquals("30/30/2", Total(iPartly));
		assertEquals("0/0/3", Total(iWrong));
		assertEquals("1010000100", Distribution(iExamID));
		// QM was answered on all three sheets and right on one; QH was right on two.
		assertEquals("3/1", Counts(iExamID, QM));
		assertEquals("3/2", Counts(iExamID, QH));

		// the essays and the speech are marked by hand, the totals follow on the next scoring
		NTExecuter executer = Executer();
		CMarkingWeb condition = new CMarkingWeb();
		condition.get_paging().set_iGotoPage(1);
		condition.get_paging().set_iRowPerPage(1000);
		CMarkingWeb marking = null;
		for (Object o : ((CCommandResultList) executer.CreateMarkingListSelectWeb(KEY, condition)).get_listT())
			if (((CMarkingWeb) o).get_iItemID() == iExamID)
				marking = (CMarkingWeb) o;
		// Two sheets answered the essay, none is marked yet, and the exam has one essay question.
		assertEquals("2 essays, 0 marked, 1 essay question", marking.get_iApplyCount() + " essays, " + marking.get_iMarkingCount() + " marked, "
				+ marking.get_iEssayCount() + " essay question");
		executer.CreateUserAnswerEssayScoringWeb(KEY, iRight, QE, 8.5f);
		// The partly right essay is marked twice. The later 5 counts, and both marks stay in the
		// history, newest first.
		executer.CreateUserAnswerEssayScoringWeb(KEY, iPartly, QE, 4f);
		executer.CreateUserAnswerEssayScoringWeb(KEY, iPartly, QE, 5f);
		// The speech is marked through the raw command with an integer score of 6.
		assertEquals("Success", CTestSite.Code(Post("<Command sType=\"CommandUserAnswerScoringByMaker\" sSessionKey=\"" + KEY + "\" iUserAnswerID=\"" + iRight
				+ "\" iQuestionID=\"" + QP + "\" iScore=\"6\"/>")));
		assertEquals(2, ((CMarkingWeb) executer.CreateMarkingSelectWeb(KEY, iExamID).Data()).get_iMarkingCount());
		List listHistory = executer.CreateMarkingHistorySelectWeb(KEY, iPartly, QE).get_listT();
		assertEquals("5.0 4.0", ((CMarkingHistoryWeb) listHistory.get(0)).get_fScore() + " " + ((CMarkingHistoryWeb) listHistory.get(1)).get_fScore());
		List listApplied = executer.CreateApplyLUserListSelectWeb(KEY, iExamID, QE, new CUserApplyWeb()).get_listT();
		assertEquals(2, listApplied.size());
		// The first essay applicant listed is the all-right sheet, with its 8.5.
		assertEquals(8.5f, ((CUserApplyWeb) listApplied.get(0)).get_fScoreSum(), 0);
		String sScores = "";
		for (Object o : executer.CreateUserAnswerScoreListSelectWeb(KEY, iExamID, iPartly).get_listT())
			sScores += ((CUserAnswerScoreWeb) o).get_sType() + ":" + ((CUserAnswerScoreWeb) o).get_dScore() + " ";
		// This list reports QM2 under type QM and gives the partly right essay its latest mark of
		// 5.
		assertEquals("QM:0.0 QM:10.0 QS:0.0 QE:5.0 ", sScores);

		executer.CreateUserAnswerScoring(KEY, iRight, "");
		// The totals now include the hand marks: 80 + 8.5 + 6 = 94.5 and 30 + 5 = 35.
		assertEquals("94.5/94.5/1", Total(iRight));
		assertEquals("35/35/2", Total(iPartly));
		// 94.5, 35 and 0 now fall in SCOR100, SCOR40 and SCOR10.
		assertEquals("1001000001", Distribution(iExamID));
		// scoring a sheet again keeps its hand marks
		assertEquals("Success", CTestSite.Code(Finish(iRight)));
		assertEquals("94.5/94.5/1", Total(iRight));
	}

	@Test
	public void changeAKeyAndRescore() throws Exception {
		int iExamID = StandardExam();
		int iFirst = NewSheet(iExamID, "3201"), iSecond = NewSheet(iExamID, "3202");
		// Only QM and QS are answered. The first sheet is right on both (10 + 20 = 30), while the
		// second has the wrong key and blanks in the wrong order.
		Answer(iFirst, Mc(QM, "1"), Short(QS, "Seoul", "Han River"));
		Answer(iSecond, Mc(QM, "2"), Short(QS, "Han River", "Seoul"));
		Finish(iFirst);
		Finish(iSecond);
		assertEquals("30/30/1", Total(iFirst));
		assertEquals("0/0/2", Total(iSecond));

		NTExecuter executer = Executer();
		// The exam's key for QM becomes 2, and rescoring moves 10 points from the first sheet to
		// the second.
		executer.CreateExamScoreUpdate(KEY, iExamID, QM, "2");
		assertTrue(executer.CreateQuestionAnswerChangeScoringWeb(KEY, iExamID, QM, "QM", "2", "N", "N").IsSuccess());
		assertEquals("20/20/1", Total(iFirst));
		assertEquals("10/10/2", Total(iSecond));
		Element key = (Element) CXmlJavaUtil.selectSingleNode(Post("<Command sType=\"CommandExamQuestionAnswerSelect\" sSessionKey=\"" + KEY + "\" iExamID=\""
				+ iExamID + "\"/>"), "ListExamQuestionAnswer/ExamQuestionAnswer/ListAnswer/QuestionAnswerMultipleChoice[@iCorrect='Y']");
		// The exam's key is read back with answer 2 as its one correct answer.
		assertEquals("2", key.getAttribute("sKey"));
		// the blanks the other way round, the order ignored: both sheets are right
		executer.CreateQuestionAnswerChangeScoringWeb(KEY, iExamID, QS, "QS", "Han River|Seoul,서울", "Y", "Y");
		// First sheet: QM 0 under key 2 plus QS 20 = 20; second sheet: 10 + 20 = 30, so the ranks
		// swap.
		assertEquals("20/20/2", Total(iFirst));
		assertEquals("30/30/1", Total(iSecond));
		// the order counts again: only the second sheet is right
		executer.CreateQuestionAnswerChangeScoringWeb(KEY, iExamID, QS, "QS", "Han River|Seoul,서울", "Y", "N");
		assertEquals("0/0/2", Total(iFirst));
		assertEquals("30/30/1", Total(iSecond));
		// Both sheets used QS and only the second is right.
		assertEquals("2/1", Counts(iExamID, QS));
		// a sheet finished after the change is scored with the exam's key
		int iThird = NewSheet(iExamID, "3203");
		Answer(iThird, Mc(QM, "2"), Short(QS, "han river", "서울"));
		Finish(iThird);
		// Lower-case han river and the second spelling, in the key's order, pass with key 2,
		// giving 10 + 20 = 30.
		assertEquals("30/30/1", Total(iThird));

		CExamScoreWeb condition = new CExamScoreWeb();
		condition.get_paging().set_iGotoPage(1);
		condition.get_paging().set_iRowPerPage(1000);
		boolean bListed = false;
		for (Object o : executer.CreateExamScoreListSelectWeb(KEY, condition).get_listT())
			bListed |= ((CExamScoreWeb) o).get_iItemID() == iExamID && ((CExamScoreWeb) o).get_iApplyCount() == 3;
		assertTrue(bListed);
		CExamScoreWeb score = (CExamScoreWeb) executer.CreateExamScoreSelectWeb(KEY, iExamID).Data();
		// Seven questions, though these sheets answered only two of them.
		assertEquals("3 sheets, 7 questions", score.get_iApplyCount() + " sheets, " + score.get_iQuestionCount() + " questions");
	}

	// ---- the rules the scoring rests on

	@Test
	public void shortAnswerRules() throws Exception {
		// whitespace and case count, the order of the blanks does not
		int iQuestionID = Insert(Short(false, false, true, new String[] { "red" }, new String[] { "blue" }));
		// A one-question exam worth 10, so a right sheet reads 10/100.
		int iExamID = NewExam("QS", iQuestionID, 10);
		// Swapped blanks pass, while a repeated answer, a leading space and a capital letter each
		// fail.
		String[][] aasAnswer = { { "blue", "red" }, { "red", "red" }, { " red", "blue" }, { "Red", "blue" } };
		String sScores = "";
		for (int i = 0; i < aasAnswer.length; i++) {
			int iSheetID = NewSheet(iExamID, "" + (3300 + i));
			Answer(iSheetID, Short(iQuestionID, aasAnswer[i]));
			Finish(iSheetID);
			sScores += Total(iSheetID) + " ";
		}
		// The three wrong sheets tie at 0 and share rank 2.
		assertEquals("10/100/1 0/0/2 0/0/2 0/0/2 ", sScores);
	}

	@Test
	public void hotspotAndDragAndDropRules() throws Exception {
		int iExamID = NewExam("QH", QH, 10, "QD", QD, 10);
		CQuestion.CUserAnswerData[][] aaData = {
				// points on the edges of both right areas; image 1 half over its area (the ratio is 50)
				{ Hot(QH, 60, 60, 230, 40), Drop(QD, 250, 0) },
				// both points in one right area; image 1 one pixel short of half
				{ Hot(QH, 20, 20, 25, 25), Drop(QD, 251, 0) },
				// one point too many; image 2 not dropped
				{ Hot(QH, 20, 20, 210, 20, 120, 120), Drop(QD, 250) } };
		String sScores = "";
		for (int i = 0; i < aaData.length; i++) {
			int iSheetID = NewSheet(iExamID, "" + (3400 + i));
			Answer(iSheetID, aaData[i]);
			Finish(iSheetID);
			sScores += QuestionScores(iSheetID) + ", ";
		}
		// A click on the far corner (60, 60) of the 10..60 area counts, two clicks in one right
		// area fail, and an extra click fails even when both right areas are hit.
		assertEquals("QH:10.0:Y QD:10.0:Y, QH:0.0:N QD:0.0:N, QH:0.0:N QD:0.0:N, ", sScores);
	}

	@Test
	public void sheetsThatAreNotScored() throws Exception {
		// Sheet -5 does not exist: finishing it reports an unsupported status, and selecting it
		// reports the sheet not found.
		assertEquals("UserAnswerApply_NotSupportedFinishStatus", CTestSite.Code(Finish(-5)));
		assertEquals("UserAnswerApply_UserAnswerNotFound", CTestSite.Code(Post("<Command sType=\"CommandUserAnswerSelect\" sSessionKey=\"" + KEY
				+ "\" iUserAnswerID=\"-5\"/>")));
		int iExamID = NewExam("QM", QM, 10);
		// finished without marking: no score until it is scored
		int iSheetID = NewSheet(iExamID, "3501");
		Answer(iSheetID, Mc(QM, "1"));
		assertEquals("Success", CTestSite.Code(Post("<Command sType=\"CommandUserAnswerApplyFinish\" sSessionKey=\"" + KEY + "\" iUserAnswerID=\""
				+ iSheetID + "\" sMarkingProcYn=\"N\"/>")));
		// No score row exists at all, rather than a zero score.
		assertEquals(0, CTestSite.Sql("SELECT 1 FROM NT5_EXAM_SCOR WHERE EXAM_ANS_ID = ?", iSheetID).size());
		// a sheet still being taken is left out when a key changes
		int iOpenID = NewSheet(iExamID, "3502");
		Answer(iOpenID, Mc(QM, "1"));
		// The key moves to 3, so answer 1 is now wrong on both sheets. Neither the unscored
		// finished sheet nor the open one gets question score rows from the change.
		Executer().CreateQuestionAnswerChangeScoringWeb(KEY, iExamID, QM, "QM", "3", "N", "N");
		assertEquals(0, CTestSite.Sql("SELECT 1 FROM NT5_EXAM_QST_SCOR WHERE EXAM_ANS_ID IN (?, ?)", iSheetID, iOpenID).size());
		Executer().CreateUserAnswerScoring(KEY, iSheetID, "");
		// Scoring the finished sheet afterwards gives 0, since answer 1 no longer matches the key,
		// and rank 1 as the exam's only scored sheet.
		assertEquals("0/0/1", Total(iSheetID));
	}
}
