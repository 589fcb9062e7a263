/*
 * Writes items of many types (short answer, multiple choice, hot spot, drag and drop, speech,
 * study book, paper, exam) through XML commands, reads them back and compares fields, child lists
 * and blob contents. Helpers build the XML: items and blobs use negative temporary IDs, and insert
 * results map each temporary ID to the new real ID through ItemIDSet and BlobIDSet entries. A
 * typical test inserts with Insert, resolves the new ID with NewID, fetches the item with Select
 * and decodes blobs with BlobText. Update tests edit the selected element and post it back with
 * blobs under their real IDs. Some tests also drive NTExecuter directly and check its results
 * through the same select commands.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CPaper;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;
import org.w3c.dom.Element;

/** Items of every type written through the command page and read back. */
public class ItemCommandsTest {
	/**
	 * Every date of every built item is set to this fixed timestamp; the modified-date check
	 * expects it back unchanged.
	 */
	static final String D = "2024-01-02 03:04:05";

	/**
	 * Each item gets temporary ID -1 and title "T-" plus its type. Later checks rely on titles
	 * such as T-QS, T-P and T-E. Callers that insert two items in one command must rewrite the
	 * second ID.
	 */
	static String Item(String sType, String sAttrs, String sChildren) {
		return "<Item sItemType=\"" + sType + "\" iItemID=\"-1\" sTitle=\"T-" + sType + "\" dRegistered=\"" + D + "\" dUpdated=\"" + D
				+ "\" dAuthored=\"" + D + "\" dExpired=\"3000-12-31 00:00:00\" iTotalLength=\"0\" iLinkedItemLength=\"0\" " + sAttrs + ">"
				+ sChildren + "</Item>";
	}

	/** A question whose body, hint and comment are the blobs -1, -2 and -3. */
	static String Question(String sType, String sAttrs, String sChildren) {
		// Score 2.5 is read back in the multiple-choice test. Blobs -1 to -3 must be in the same
		// command's BlobList.
		return Item(sType, "fAllocScore=\"2.5\" iLevelAuthored=\"0\" iLevelCertificated=\"0\" fPercentOfCorrectAnswer=\"0\""
				+ " iBlobBodyID=\"-1\" iBlobHintID=\"-2\" iBlobCommentID=\"-3\" " + sAttrs, sChildren);
	}

	/**
	 * iBlobLength counts the characters of sText while the payload is Base64 of its
	 * default-charset bytes; the two agree for the ASCII texts used here. For example, "blob 1"
	 * gives length 6.
	 */
	static String Blob(String sType, int iBlobID, String sAttrs, String sText) {
		return "<Blob BlobType=\"" + sType + "\" iBlobID=\"" + iBlobID + "\" iBlobLength=\"" + sText.length() + "\" iWidth=\"0\" iHeight=\"0\" dUpdated=\""
				+ D + "\" sMimeType=\"text/plain\" sStatus=\"Y\" sInfo=\"\" " + sAttrs + "><![CDATA["
				+ Base64.getEncoder().encodeToString(sText.getBytes()) + "]]></Blob>";
	}

	/**
	 * Numbers blobs from -1 down with matching text. For example, Blobs(3) gives -1 "blob 1", -2
	 * "blob 2" and -3 "blob 3", which fill the body, hint and comment slots of Question. Higher
	 * numbers feed type-specific blob attributes.
	 */
	static String Blobs(int iCount) {
		String sBlobs = "";
		for (int i = 1; i <= iCount; i++)
			sBlobs += Blob("Binary", -i, "", "blob " + i);
		return sBlobs;
	}

	/**
	 * The BlobList comes before the item, and Success is asserted, so every caller gets only a
	 * successful insert result.
	 */
	static Element Insert(String sBlobs, String sItem) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"CommandItemInsert\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\"><BlobList>" + sBlobs
				+ "</BlobList>" + sItem + "</Command>");
		assertEquals("Success", CTestSite.Code(result));
		return result;
	}

	/** The new ID of the temp item or blob ID in an ItemIDChangeSet result. */
	static String NewID(Element result, String sSet, int iTempID) {
		// Searches the whole result for any sSet element whose iKey equals the temporary ID. If
		// none matches, the cast yields null and getAttribute throws NullPointerException.
		return ((Element) CXmlJavaUtil.selectSingleNode(result, "//" + sSet + "[@iKey='" + iTempID + "']")).getAttribute("iValue");
	}

	static String TypedID(String sType, String sID) {
		return "<TypedItemID sType=\"" + sType + "\" iItemID=\"" + sID + "\"/>";
	}

	/**
	 * Returns the first Item anywhere in the result, after asserting Success.
	 */
	static Element Select(String sType, String sID) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"CommandItemSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID(sType, sID) + "</Command>");
		assertEquals("Success", CTestSite.Code(result));
		return (Element) CXmlJavaUtil.selectSingleNode(result, "//Item");
	}

	/**
	 * The result code is not checked; decoding uses the platform default charset, matching Blob's
	 * getBytes.
	 */
	static String BlobText(String sBlobID) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"CommandBlobListSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\"><BlobID iBlobID=\"" + sBlobID + "\"/></Command>");
		return new String(Base64.getDecoder().decode(CXmlJavaUtil.selectSingleNode(result, "BlobList/Blob").getTextContent()));
	}

	/**
	 * A short-answer question with correct answer "a" and three blobs. Other tests and
	 * ItemAjaxCommandsTest use the returned real ID as a fixture.
	 */
	static String NewQuestion() throws Exception {
		return NewID(Insert(Blobs(3), Question("QS", "bIgnoreWhiteSpace=\"N\" bIgnoreAnswerOrder=\"N\" bIgnoreCase=\"N\"",
				"<ListAnswer><Answers><QuestionAnswerShort sCorrectAnswer=\"a\"/></Answers></ListAnswer>")), "ItemIDSet", -1);
	}

	@Test
	public void multipleChoiceQuestionKeepsFieldsAnswersCodesAndBlobs() throws Exception {
		// Blobs -4 and -5 are the answer bodies of keys 0 and 1, and -6 is a File blob referenced
		// from ListAttachedFile.
		Element result = Insert(Blobs(5) + Blob("File", -6, "sFileName=\"note.txt\"", "attached"), Question("QM",
				"sInfo=\"information\" bMultipleCorrect=\"N\" bAnswerAlignVertical=\"Y\" iAnswerAlignColumnCount=\"2\" iAnswerSymbolID=\"3\" sMarkType=\"M\"",
				"<ListKeyword><Keyword Keyword=\"kw\"/></ListKeyword><ListAttachedFile><AttachedFile iBlobID=\"-6\"/></ListAttachedFile>"
						+ "<ListItemCode><Code iCodeID=\"77\"/></ListItemCode><ListItemExtAttr><ItemExtAttr sAttrNM=\"n\" sAttrVal=\"v\"/></ListItemExtAttr>"
						+ "<Answers><QuestionAnswerMultipleChoice iCorrect=\"N\" sKey=\"0\" iBlobAnswerBodyID=\"-4\"/>"
						+ "<QuestionAnswerMultipleChoice iCorrect=\"Y\" sKey=\"1\" iBlobAnswerBodyID=\"-5\"/></Answers>"));
		Element item = Select("QM", NewID(result, "ItemIDSet", -1));

		assertEquals("information", item.getAttribute("sInfo"));
		assertEquals("3", item.getAttribute("iAnswerSymbolID"));
		assertEquals("2.5", item.getAttribute("fAllocScore"));
		assertEquals("kw", ((Element) CXmlJavaUtil.selectSingleNode(item, "ListKeyword/Keyword")).getAttribute("Keyword"));
		assertEquals("77", ((Element) CXmlJavaUtil.selectSingleNode(item, "ListItemCode/Code")).getAttribute("iCodeID"));
		assertEquals("v", ((Element) CXmlJavaUtil.selectSingleNode(item, "ListItemExtAttr/ItemExtAttr")).getAttribute("sAttrVal"));
		assertEquals("Y", ((Element) CXmlJavaUtil.selectSingleNode(item, "Answers/QuestionAnswerMultipleChoice[@sKey='1']")).getAttribute("iCorrect"));
		assertEquals(NewID(result, "BlobIDSet", -6), ((Element) CXmlJavaUtil.selectSingleNode(item, "ListAttachedFile/AttachedFile")).getAttribute("iBlobID"));
		// Key 1 was given blob -5, so its stored body must decode to "blob 5", proving the answer
		// blob IDs were remapped.
		assertEquals("blob 5", BlobText(((Element) CXmlJavaUtil.selectSingleNode(item, "Answers/QuestionAnswerMultipleChoice[@sKey='1']")).getAttribute("iBlobAnswerBodyID")));
	}

	/** A file on a choice stays on that choice, read alone or in a list, when the choices are not listed in key order. */
	@Test
	public void multipleChoiceFilesStayOnTheirChoice() throws Exception {
		// The choices are sent with key 1 before key 0, and only key 0 carries the attached file
		// -6.
		Element result = Insert(Blobs(5) + Blob("File", -6, "sFileName=\"note.txt\"", "attached"), Question("QM",
				"sInfo=\"\" bMultipleCorrect=\"N\" bAnswerAlignVertical=\"Y\" iAnswerAlignColumnCount=\"1\" iAnswerSymbolID=\"1\" sMarkType=\"M\"",
				"<Answers><QuestionAnswerMultipleChoice iCorrect=\"Y\" sKey=\"1\" iBlobAnswerBodyID=\"-4\"/><QuestionAnswerMultipleChoice iCorrect=\"N\" sKey=\"0\""
						+ " iBlobAnswerBodyID=\"-5\"><ListAttachedFile><AttachedFile iBlobID=\"-6\"/></ListAttachedFile></QuestionAnswerMultipleChoice></Answers>"));
		String sID = NewID(result, "ItemIDSet", -1);
		// The list select's code is not asserted; a failure shows up as a null Item in the loop.
		Element list = CTestSite.Post("<Command sType=\"CommandItemListSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID("QM", sID) + "</Command>");
		// The same checks run on the single-item select and on the list select, since the two
		// paths read the item separately.
		for (Element item : new Element[] { Select("QM", sID), (Element) CXmlJavaUtil.selectSingleNode(list, "//Item") }) {
			assertEquals(null, CXmlJavaUtil.selectSingleNode(item, "Answers/QuestionAnswerMultipleChoice[@sKey='1']/ListAttachedFile"));
			assertEquals(NewID(result, "BlobIDSet", -6), ((Element) CXmlJavaUtil.selectSingleNode(item,
					"Answers/QuestionAnswerMultipleChoice[@sKey='0']/ListAttachedFile/AttachedFile")).getAttribute("iBlobID"));
		}
	}

	@Test
	public void hotSpotAndDragAndDropQuestionsKeepTheirAreasAndImages() throws Exception {
		// sArea places the background image at blob -4, so the hot-spot item needs Blobs(4) and
		// the drag-and-drop item Blobs(5).
		String sArea = "bShowExamples=\"Y\" iBackgroundImageWidth=\"640\" iBackgroundImageHeight=\"480\" iBlobBackgroundImageID=\"-4\" ";
		Element result = Insert(Blobs(4), Question("QH", sArea + "bMultipleCorrect=\"N\"",
				"<QuestionAnswerHotSpot bCorrect=\"Y\" iOrd=\"1\" rectangle=\"RECT::1::2::3::4\"/>"));
		Element item = Select("QH", NewID(result, "ItemIDSet", -1));
		assertEquals("RECT::1::2::3::4", ((Element) CXmlJavaUtil.selectSingleNode(item, "QuestionAnswerHotSpot")).getAttribute("rectangle"));

		// The drag-and-drop answer image uses -5, the one blob beyond the background image.
		result = Insert(Blobs(5), Question("QD", sArea + "bUseMagnetic=\"Y\" iMatchRatio=\"70\"", "<QuestionAnswerDragAndDrop>"
				+ "<ListQuestionDragAndDropArea><QuestionAnswerDragAndDropArea areaRectangle=\"RECT::5::6::7::8\"/></ListQuestionDragAndDropArea>"
				+ "<ListQuestionDragAndDropImage><QuestionDragAndDropImage iBlobAnswerImageID=\"-5\" iAnswerImageWidth=\"9\" iAnswerImageHeight=\"10\"/></ListQuestionDragAndDropImage>"
				+ "<ListQuestionDragAndDropAreaImagePair><QuestionDragAndDropAreaImagePair iOrderArea=\"1\" iOrderImage=\"1\"/></ListQuestionDragAndDropAreaImagePair>"
				+ "</QuestionAnswerDragAndDrop>"));
		item = Select("QD", NewID(result, "ItemIDSet", -1));
		assertEquals("RECT::5::6::7::8", ((Element) CXmlJavaUtil.selectSingleNode(item, "//QuestionAnswerDragAndDropArea")).getAttribute("areaRectangle"));
		assertEquals("1", ((Element) CXmlJavaUtil.selectSingleNode(item, "//QuestionDragAndDropAreaImagePair")).getAttribute("iOrderImage"));
		// "blob 5" confirms that the answer image ID was remapped to the blob sent as -5.
		assertEquals("blob 5", BlobText(((Element) CXmlJavaUtil.selectSingleNode(item, "//QuestionDragAndDropImage")).getAttribute("iBlobAnswerImageID")));
	}

	/**
	 * Headers and footer use blobs -1 to -3. The single child links the question with point 1.5
	 * and code 77, and one print type "pt" is 210 by 297.
	 */
	static String StudyBook(String sQuestionID) {
		return Item("SB", "iBlobHeader1ID=\"-1\" iBlobHeader2ID=\"-2\" iBlobFooterID=\"-3\" bMovePrevious=\"Y\" bShuffleAnswerSheet=\"N\" bShuffleQuestions=\"N\""
				+ " bMarkByQuestion=\"N\" bPrint=\"N\" bSaveAsHWP=\"N\" iNumberVoiceID=\"0\" fTotalPoint=\"4.5\" sDefaultPrintTypeName=\"pt\"",
				"<ListRelatedItemID/><ListStudybookItem><ChildItem sType=\"StudybookItem\" bLink=\"Y\" iPoint=\"1.5\">" + TypedID("QS", sQuestionID)
						+ "<CodeList><Code iCodeID=\"77\"/></CodeList></ChildItem></ListStudybookItem><ListPrintType>"
						+ "<PrintType sPrintTypeName=\"pt\" sViewerType=\"V\" iViewerSkinID=\"1\" bAutoPrintType=\"Y\" iFormWidth=\"210\" iFormHeight=\"297\""
						+ " sContentsArrageType=\"C\" sPageNoPositionType=\"B\"><PrintTypeValue><![CDATA[<p/>]]></PrintTypeValue></PrintType></ListPrintType>");
	}

	/**
	 * Checks the values set by StudyBook, so it works on both a single select and a list select
	 * result.
	 */
	static void AssertStudyBook(Element item, String sQuestionID) {
		assertEquals("4.5", item.getAttribute("fTotalPoint"));
		Element child = (Element) CXmlJavaUtil.selectSingleNode(item, "ListStudybookItem/ChildItem");
		assertEquals("1.5", child.getAttribute("iPoint"));
		assertEquals(sQuestionID, ((Element) CXmlJavaUtil.selectSingleNode(child, "TypedItemID")).getAttribute("iItemID"));
		assertEquals("77", ((Element) CXmlJavaUtil.selectSingleNode(child, "CodeList/Code")).getAttribute("iCodeID"));
		assertEquals("297", ((Element) CXmlJavaUtil.selectSingleNode(item, "ListPrintType/PrintType")).getAttribute("iFormHeight"));
	}

	@Test
	public void studyBookKeepsItsItemsAndPrintTypes() throws Exception {
		String sQuestionID = NewQuestion();
		String sID = NewID(Insert(Blobs(3), StudyBook(sQuestionID)), "ItemIDSet", -1);
		AssertStudyBook(Select("SB", sID), sQuestionID);

		// Two typed IDs of different types go in one command, and each Item is picked out by its
		// sItemType.
		Element result = CTestSite.Post("<Command sType=\"CommandItemListSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID("SB", sID)
				+ TypedID("QS", sQuestionID) + "</Command>");
		assertEquals("Success", CTestSite.Code(result));
		AssertStudyBook((Element) CXmlJavaUtil.selectSingleNode(result, "//Item[@sItemType='SB']"), sQuestionID);
		assertEquals("T-QS", ((Element) CXmlJavaUtil.selectSingleNode(result, "//Item[@sItemType='QS']")).getAttribute("sTitle"));
	}

	@Test
	public void itemUpdateRewritesFieldsAndKeepsChildren() throws Exception {
		String sQuestionID = NewQuestion();
		String sID = NewID(Insert(Blobs(3), StudyBook(sQuestionID)), "ItemIDSet", -1);
		// The selected element now holds real blob IDs, so the same element can be posted back as
		// the update.
		Element item = Select("SB", sID);
		item.setAttribute("sTitle", "renamed");
		String sBlobs = "";
		// Each blob is resent under the ID the item already holds, with text "new" plus the
		// attribute name, so the update rewrites the existing blob contents.
		for (String sAttr : new String[] {"iBlobHeader1ID", "iBlobHeader2ID", "iBlobFooterID"})
			sBlobs += Blob("Binary", Integer.parseInt(item.getAttribute(sAttr)), "", "new " + sAttr);
		Element result = CTestSite.Post("<Command sType=\"CommandItemUpdate\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\"><BlobList>" + sBlobs + "</BlobList>"
				+ CXmlJavaUtil.getXmlString(item) + "</Command>");
		assertEquals("Success", CTestSite.Code(result));

		item = Select("SB", sID);
		assertEquals("renamed", item.getAttribute("sTitle"));
		AssertStudyBook(item, sQuestionID);
		// Only the footer is decoded; the header blobs were rewritten the same way.
		assertEquals("new iBlobFooterID", BlobText(item.getAttribute("iBlobFooterID")));
	}

	@Test
	public void modifiedDateLinkedExamsListInsertAndDelete() throws Exception {
		String sQuestionID = NewQuestion();
		Element result = CTestSite.Post("<Command sType=\"CommandItemModifiedDateSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID("QS", sQuestionID) + "</Command>");
		// The question was written with every date set to D, and the modified date comes back as
		// that same string.
		assertEquals(D, ((Element) CXmlJavaUtil.selectSingleNode(result, "CommandResult")).getAttribute("value"));

		// A paper with one linked child, the question, worth 10 points and with no print types.
		String sPaperID = NewID(Insert(Blobs(3), Item("P", "iBlobHeader1ID=\"-1\" iBlobHeader2ID=\"-2\" iBlobFooterID=\"-3\" bMovePrevious=\"Y\" bShuffleAnswerSheet=\"N\""
				+ " bShuffleQuestions=\"N\" bMarkByQuestion=\"N\" bPrint=\"N\" bSaveAsHWP=\"N\" iNumberVoiceID=\"0\" fTotalPoint=\"10\" sDefaultPrintTypeName=\"\"",
				"<ListPaperItem><ChildItem sType=\"PaperItem\" bLink=\"Y\" iPaperID=\"-1\" fPoint=\"10\">" + TypedID("QS", sQuestionID)
						+ "<CodeList/></ChildItem></ListPaperItem><ListPrintType/>")), "ItemIDSet", -1);
		// The exam's only child links the paper by its real ID.
		String sExam = Item("E", "dStart=\"" + D + "\" dEnd=\"" + D + "\" dClose=\"" + D + "\" dCoincicenceExamDate=\"0001-01-01 00:00:00\" sApplyPrintTypeName=\"\""
				+ " sResultPrintTypeName=\"\" iExamMinute=\"30\" iBlobPackageID=\"0\" bCoincidenceExam=\"N\" bNotifyEnd=\"N\" bPause=\"N\" iCountToSolve=\"0\" iExamObject=\"0\"",
				"<ChildItem sType=\"ExamItem\" bLink=\"Y\">" + TypedID("P", sPaperID) + "</ChildItem>");
		// Two exams go in one list insert. replace changes only the second item's temporary ID to
		// -2, because the TypedItemID holds the paper's real ID and does not match.
		result = CTestSite.Post("<Command sType=\"CommandItemListInsert\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + sExam + sExam.replace("iItemID=\"-1\"", "iItemID=\"-2\"") + "</Command>");
		assertEquals("Success", CTestSite.Code(result));
		// The second exam's ID is used, showing that ItemIDSet carries entries for both temporary
		// IDs.
		String sExamID = NewID(result, "ItemIDSet", -2);
		assertEquals("P", ((Element) CXmlJavaUtil.selectSingleNode(Select("E", sExamID), "ChildItem/TypedItemID")).getAttribute("sType"));

		result = CTestSite.Post("<Command sType=\"CommandCheckItemLinkedExam\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID("QS", sQuestionID) + "</Command>");
		String sLinked = ((Element) CXmlJavaUtil.selectSingleNode(result, "CommandResult")).getAttribute("value");
		// Each link of an exam reads exam ID, exam title, paper ID, paper title and then the
		// further fields "1," ending in "|". The titles come from the Item helper.
		assertTrue(sLinked, sLinked.contains(sExamID + ",T-E," + sPaperID + ",T-P,1,|"));

		result = CTestSite.Post("<Command sType=\"CommandItemDelete\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID("E", sExamID) + "</Command>");
		assertEquals("Success", CTestSite.Code(result));
		// After CommandItemDelete the exam is still selectable, with bDeleted set to Y.
		assertEquals("Y", Select("E", sExamID).getAttribute("bDeleted"));
	}

	@Test
	public void executerBuildsPapersAndExamsFromQuestions() throws Exception {
		CTestSite.Bean();
		NTExecuter executer = NTExecuter.getInstance();
		List listQuestion = new ArrayList();
		listQuestion.add(NewQuestion());

		// The paper is made from the raw list holding one question ID, the same list used for the
		// update and the exam calls.
		int iPaperID = executer.CreatePaperInsert("paper", "1", listQuestion);
		assertTrue(executer.CreatePaperUpdate("paper2", iPaperID, listQuestion));
		assertEquals("paper2", Select("P", "" + iPaperID).getAttribute("sTitle"));
		int iExamID = executer.CreateExamInsert("exam", "1", listQuestion);
		assertTrue(executer.CreateExamUpdate("exam2", iExamID, listQuestion));
		assertEquals("exam2", Select("E", "" + iExamID).getAttribute("sTitle"));
		// The exam is deleted before the paper that it links.
		assertTrue(executer.CreateExamDelete(iExamID));
		assertTrue(executer.CreatePaperDelete(iPaperID));
		// Deleted through the executer, the paper also stays selectable, marked with bDeleted Y.
		assertEquals("Y", Select("P", "" + iPaperID).getAttribute("bDeleted"));

		CPaper paper = executer.Factory().CreatePaperDefault();
		// Inserts the factory's default paper with folder argument 2 under the admin key; its type
		// is then checked by select.
		int iFolderPaperID = executer.CreateFolderPaperInsert(CTestSite.ADMIN_KEY, 2, paper);
		assertEquals("P", Select("P", "" + iFolderPaperID).getAttribute("sItemType"));

		CItem question = executer.Factory().CreateQuestionEssayDefault();
		// The insert result's Data is a CItemIDChangeSet, and applying it gives the question its
		// real ID before it is updated or deleted.
		question.UpdateItemID((CItemIDChangeSet) executer.CreateItemInsert(CTestSite.ADMIN_KEY, question).Data());
		String sID = "" + question.get_iItemID();
		question.set_sTitle("essay");
		// The update's result is not checked here; the title read back below confirms it.
		executer.CreateItemUpdate(CTestSite.ADMIN_KEY, question);
		assertEquals("essay", Select("QE", sID).getAttribute("sTitle"));
		assertEquals("Success", executer.CreateItemDelete(CTestSite.ADMIN_KEY, question.TypedItemID()).GetResultCode());
	}

	@Test
	public void unknownItemsAndTypesAreRefused() throws Exception {
		// ID 999999 is assumed to be absent and gives DataBase_CannotReadData, while the unknown
		// type X gives SiteObject_NotSupportType.
		Element result = CTestSite.Post("<Command sType=\"CommandItemSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID("QM", "999999") + "</Command>");
		assertEquals("DataBase_CannotReadData", CTestSite.Code(result));
		result = CTestSite.Post("<Command sType=\"CommandItemSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">" + TypedID("X", "1") + "</Command>");
		assertEquals("SiteObject_NotSupportType", CTestSite.Code(result));
	}

	@Test
	public void speechQuestionUpdateStoresTheNewFileType() throws Exception {
		// A speech question uses five blobs: -4 for the correct answer and -5 for the grading
		// point, besides body, hint and comment.
		String sID = NewID(Insert(Blobs(5), Question("QP", "iAutoStartInterval=\"0\" iRecordingSeconds=\"60\" iRecordingCount=\"3\" sFileType=\"MP3\" iBits=\"16\""
				+ " iFrequency=\"11025\" iChannels=\"1\" iBlobCorrectAnswerID=\"-4\" iBlobGradingPointID=\"-5\"", "")), "ItemIDSet", -1);
		Element item = Select("QP", sID);
		assertEquals("MP3", item.getAttribute("sFileType"));
		item.setAttribute("sFileType", "WAV");
		String sBlobs = "";
		// All five blobs are resent under their current IDs with the update, the same way as in
		// the study-book update.
		for (String sAttr : new String[] {"iBlobBodyID", "iBlobHintID", "iBlobCommentID", "iBlobCorrectAnswerID", "iBlobGradingPointID"})
			sBlobs += Blob("Binary", Integer.parseInt(item.getAttribute(sAttr)), "", sAttr);
		assertEquals("Success", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandItemUpdate\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\"><BlobList>" + sBlobs
				+ "</BlobList>" + CXmlJavaUtil.getXmlString(item) + "</Command>")));
		assertEquals("WAV", Select("QP", sID).getAttribute("sFileType"));
	}
}
