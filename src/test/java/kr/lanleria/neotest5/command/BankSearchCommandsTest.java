/*
 * Builds a small bank through the XML commands, then checks the search and browse calls against
 * it. The helpers wrap each command with the admin session key, assert Success and read new ids
 * from the returned change sets. Placeholder blob and item ids tie the blobs, item and folder link
 * of one insert together. The @BeforeClass method stores the ids in static fields that the tests,
 * and AutoExtractCommandsTest, read. The browse tests call NTExecuter directly rather than posting
 * XML.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.webdata.CExamWeb;
import kr.lanleria.neotest5.webdata.CItemTmpWeb;
import kr.lanleria.neotest5.webdata.CItemWeb;
import kr.lanleria.neotest5.webdata.CPaperWeb;
import kr.lanleria.neotest5.webdata.CUserAnswerScoreWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/** Browsing and searching the bank, on folders, codes, questions, a paper and an exam made by the commands. */
public class BankSearchCommandsTest {

	/**
	 * Every command and executer call here runs with this admin session key.
	 */
	static final String KEY = CTestSite.ADMIN_KEY;

	static Element Result(String sType, String sAttributes, String sBody) throws Exception {
		// sAttributes is pasted in raw after the key, so it must be empty or well-formed attribute
		// text.
		return CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + KEY + "\" " + sAttributes + ">" + sBody + "</Command>");
	}

	static Element Post(String sType, String sAttributes, String sBody) throws Exception {
		Element result = Result(sType, sAttributes, sBody);
		// The whole response XML serves as the assertion message, so a failure shows what the
		// server sent.
		assertEquals(CXmlJavaUtil.getXmlString(result), "Success", CTestSite.Code(result));
		// The first child is the command's payload, such as the element carrying a new id in
		// value.
		return (Element) result.getFirstChild();
	}

	static String Folder(int iParentID, String sName) throws Exception {
		// Creates a public folder of type F and grants user 1 the FP0002 permission. The new id
		// comes back as the value attribute.
		return Post("CommandFolderInsert", "", "<Folder iFolderID=\"0\" sFolderType=\"F\" iParentID=\"" + iParentID
				+ "\" sName=\"" + sName + "\" bPublic=\"Y\" bDeleted=\"N\"><ListAllowItemType/><ListChildFolderID/><ListFolderPerm>"
				+ "<FolderPerm iUserID=\"1\" sPermCode=\"FP0002\" bAllow=\"Y\"/></ListFolderPerm></Folder>").getAttribute("value");
	}

	static String Code(String sCategoryID, String sParentID, int iDepth, String sName) throws Exception {
		// A parent of "0" makes a top-level code, and any other parent id nests the new code under
		// it at the given depth.
		return Post("CommandCodeInsert", "", "<Code iCodeID=\"0\" iParentID=\"" + sParentID + "\" iCategoryID=\"" + sCategoryID
				+ "\" iDepth=\"" + iDepth + "\" sName=\"" + sName + "\"/>").getAttribute("value");
	}

	/**
	 * The same fixed timestamps apply to every item inserted here.
	 */
	static final String DATES = " dAuthored=\"2024-05-01 10:00:00\" dExpired=\"3000-12-31 00:00:00\" dRegistered=\"2024-05-01 10:00:00\""
			+ " dUpdated=\"2024-05-01 10:00:00\"";

	static String Blobs(int iCount) {
		// Creates placeholder blobs with ids -1 to -iCount, each a one-character text body. Items
		// refer to these ids in the same insert. For example, Blobs(3) yields -1, -2 and -3.
		StringBuilder sb = new StringBuilder("<BlobList>");
		for (int i = 1; i <= iCount; i++)
			sb.append("<Blob BlobType=\"Text\" dUpdated=\"0001-01-01 00:00:00\" iBlobID=\"-" + i + "\" iBlobLength=\"1\" iHeight=\"0\""
					+ " iWidth=\"0\" sInfo=\"\" sMimeType=\"\" sStatus=\"Y\"><![CDATA[x]]></Blob>");
		return sb.append("</BlobList>").toString();
	}

	static String InFolder(String sFolderID, String sType) {
		// Links the single item of the insert, placeholder -1, to the folder under the given item
		// type.
		return "<FolderItemList><ChildItem _bDeleted=\"N\" bLink=\"N\" dtRegistered=\"2024-05-01 10:00:00\" sType=\"FolderItem\">"
				+ "<TypedItemID iItemID=\"-1\" sType=\"" + sType + "\"/><TypedFolderID iFolderID=\"" + sFolderID + "\" sType=\"F\"/></ChildItem></FolderItemList>";
	}

	static String ItemID(Element changes) {
		// Reads iValue from the first ItemIDSet. Each insert here carries a single item, so that
		// value is its new id.
		return ((Element) changes.getElementsByTagName("ItemIDSet").item(0)).getAttribute("iValue");
	}

	/** A question ("QM" multiple choice or "QS" short answer) in a folder, under a code, at a difficulty, by an author, with a keyword. */
	static String Question(String sFolderID, String sType, String sTitle, String sAuthor, int iLevel, String sCodeID, String sKeyword) throws Exception {
		return Question(sFolderID, sType, sTitle, sAuthor, iLevel, sCodeID, sKeyword, "");
	}

	/** As above, with more item elements (such as ListItemExtAttr) after the keywords. */
	static String Question(String sFolderID, String sType, String sTitle, String sAuthor, int iLevel, String sCodeID, String sKeyword, String sMore) throws Exception {
		// A QM question gets two answers, keys 1 and 2, with only key 2 correct and bodies in
		// blobs -4 and -5. A QS question gets a single short answer instead.
		String sAnswers = "QM".equals(sType)
				? "<Answers><QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-4\" iCorrect=\"N\" sKey=\"1\"/>"
						+ "<QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-5\" iCorrect=\"Y\" sKey=\"2\"/></Answers>"
				: "<ListAnswer><Answers><QuestionAnswerShort sCorrectAnswer=\"seoul\"/></Answers></ListAnswer>";
		// Answer layout attributes apply to multiple choice only; other types get none.
		String sQM = "QM".equals(sType) ? " bAnswerAlignVertical=\"N\" bMultipleCorrect=\"N\" iAnswerAlignColumnCount=\"1\" iAnswerSymbolID=\"1\"" : "";
		// The body, comment and hint use blobs -1 to -3, so QS needs 3 blobs and QM 5. The
		// authored and certified levels both take iLevel, and sMore lands between the keywords and
		// the codes.
		return ItemID(Post("CommandFolderItemInsert", "", Blobs("QM".equals(sType) ? 5 : 3) + "<ItemList>"
				+ "<Item bAuthoringFinished=\"Y\" bDeleted=\"N\"" + sQM + DATES + " fAllocScore=\"1.0\" fPercentOfCorrectAnswer=\"0.0\""
				+ " iBlobBodyID=\"-1\" iBlobCommentID=\"-2\" iBlobHintID=\"-3\" iItemID=\"-1\" iLevelAuthored=\"" + iLevel + "\""
				+ " iLevelCertificated=\"" + iLevel + "\" iLinkedItemLength=\"0\" iPassageID=\"0\" iRegistUserID=\"0\" iTotalLength=\"0\""
				+ " iUpdateUserID=\"0\" sAuthor=\"" + sAuthor + "\" sInfo=\"\" sItemType=\"" + sType + "\" sMarkType=\"\" sSource=\"\""
				+ " sSupervisionStatus=\"\" sTitle=\"" + sTitle + "\"><ListKeyword><Keyword Keyword=\"" + sKeyword + "\"/></ListKeyword>" + sMore
				+ "<ListItemCode><Code iCodeID=\"" + sCodeID + "\"/></ListItemCode><ListRelatedItemID/><ListModificationHistory/>"
				+ "<ListItemPerm><ItemPerm iUserID=\"1\" sPermCode=\"IP0001\" bAllow=\"Y\"/></ListItemPerm>" + sAnswers + "</Item></ItemList>"
				+ InFolder(sFolderID, sType)));
	}

	static String Paper(String sFolderID, String sTitle, String... asItem) throws Exception {
		StringBuilder sb = new StringBuilder();
		// asItem is read in pairs of item id and item type. Each pair becomes a linked ChildItem
		// worth 1.0 point, and an odd length throws at i + 1.
		for (int i = 0; i < asItem.length; i += 2)
			sb.append("<ChildItem bLink=\"Y\" sType=\"PaperItem\" iPaperID=\"0\" fPoint=\"1.0\"><TypedItemID iItemID=\"" + asItem[i] + "\" sType=\"" + asItem[i + 1]
					+ "\"/><CodeList/></ChildItem>");
		// Blobs -1 to -3 serve as the two headers and the footer. The item type is P.
		return ItemID(Post("CommandFolderItemInsert", "", Blobs(3) + "<ItemList>"
				+ "<Item bAuthoringFinished=\"Y\" bDeleted=\"N\" bIgnorePointSetting=\"N\" bMarkByQuestion=\"N\" bMovePrevious=\"Y\" bPrint=\"N\""
				+ " bSaveAsHWP=\"N\" bShuffleAnswerSheet=\"N\" bShuffleQuestions=\"N\"" + DATES + " fTotalPoint=\"0.0\" iBlobFooterID=\"-3\""
				+ " iBlobHeader1ID=\"-1\" iBlobHeader2ID=\"-2\" iItemID=\"-1\" iLinkedItemLength=\"0\" iNumberVoiceID=\"0\" iRegistUserID=\"0\""
				+ " iTotalLength=\"0\" iUpdateUserID=\"0\" sAuthor=\"\" sDefaultPrintTypeName=\"\" sInfo=\"\" sItemType=\"P\" sSource=\"\""
				+ " sSupervisionStatus=\"\" sTitle=\"" + sTitle + "\"><ListRelatedItemID/><ListPaperItem>" + sb + "</ListPaperItem><ListPrintType/></Item>"
				+ "</ItemList>" + InFolder(sFolderID, "P")));
	}

	static String Exam(String sFolderID, String sTitle, String sPaperID) throws Exception {
		// An exam has no blobs, and its single linked child is the paper. Its window runs from its
		// start time to its end time.
		return ItemID(Post("CommandFolderItemInsert", "", "<BlobList/><ItemList>"
				+ "<Item bApplyInPrint=\"Y\" bAuthoringFinished=\"Y\" bCoincidenceExam=\"N\" bDeleted=\"N\" bNotifyEnd=\"N\" bPause=\"N\""
				+ " bPreviousQuestionMove=\"Y\" bQuestionAnswerShuffle=\"N\" bQuestionShuffle=\"N\" bTempEnd=\"N\"" + DATES
				+ " dClose=\"2030-01-01 00:00:00\" dCoincicenceExamDate=\"0001-01-01 00:00:00\" dEnd=\"2029-12-31 00:00:00\" dStart=\"2024-05-01 10:00:00\""
				+ " eLeftTimeType=\"\" iBlobPackageID=\"0\" iCountToSolve=\"0\" iExamMinute=\"10\" iExamObject=\"0\" iItemID=\"-1\""
				+ " iLinkedItemLength=\"0\" iRegistUserID=\"0\" iTotalLength=\"0\" iUpdateUserID=\"0\" sApplyPrintTypeName=\"\" sAuthor=\"\""
				+ " sInfo=\"\" sItemType=\"E\" sResultPrintTypeName=\"\" sSource=\"\" sSupervisionStatus=\"\" sTitle=\"" + sTitle + "\">"
				+ "<ListRelatedItemID/><ChildItem bLink=\"Y\" sType=\"ExamItem\"><TypedItemID iItemID=\"" + sPaperID + "\" sType=\"P\"/></ChildItem></Item>"
				+ "</ItemList>" + InFolder(sFolderID, "E")));
	}

	/** Two folders in the shared folder, a two-level code tree and a third code, three questions, a paper of two of them and an exam of the paper. */
	static String sFolder, sFolder2, sCodeA, sCodeB, sCodeC, sQM, sQS, sQM2, sPaper, sExam, sTag;

	/**
	 * Fills the static fields. The tests here rely on exactly this content: four items in sFolder
	 * and one in sFolder2.
	 */
	@BeforeClass
	public static void Bank() throws Exception {
		CTestSite.Bean();
		// Titles, authors and keywords all carry the tag, so title searches reach only this run's
		// items.
		sTag = "t" + System.nanoTime() % 1000000000;
		sFolder = Folder(2, "bank " + sTag);
		sFolder2 = Folder(2, "bank2 " + sTag);
		String sVersionID = Post("CommandCategoryVersionInsert", "", "<CategoryVersion iCategoryVersionID=\"0\" sName=\"" + sTag
				+ "\" sDescription=\"d\"/>").getAttribute("value");
		String sCategoryID = Post("CommandCategoryInsert", "", "<Category iCategoryID=\"0\" iCategoryVersionID=\"" + sVersionID + "\" sName=\""
				+ sTag + "\" sDescription=\"d\"><CategoryItem iDepth=\"1\" sName=\"L1\"/><CategoryItem iDepth=\"2\" sName=\"L2\"/></Category>")
				.getAttribute("value");
		sCodeA = Code(sCategoryID, "0", 1, "A");
		sCodeB = Code(sCategoryID, sCodeA, 2, "B");
		sCodeC = Code(sCategoryID, "0", 1, "C");
		// sQM and sQM2 share an author and a keyword, so LIKE searches on either return both,
		// while sQS differs on each.
		sQM = Question(sFolder, "QM", "alpha " + sTag, "kim " + sTag, 2, sCodeB, "kw" + sTag);
		sQS = Question(sFolder, "QS", "beta " + sTag, "lee " + sTag, 3, sCodeC, "other" + sTag);
		sQM2 = Question(sFolder2, "QM", "gamma " + sTag, "kim " + sTag, 2, sCodeB, "kw" + sTag);
		// The paper holds sQM and sQS, and the exam wraps the paper, which puts four items in
		// sFolder.
		sPaper = Paper(sFolder, "paper " + sTag, sQM, "QM", sQS, "QS");
		sExam = Exam(sFolder, "exam " + sTag, sPaper);
	}

	static String Attribute(String sFilter, String sMethod, String sValue) {
		// sKey and Filter both carry the filter name. The single value travels in Value1, and
		// ListValues stays empty.
		return "<SearchInfoAttribute sKey=\"" + sFilter + "\" Filter=\"" + sFilter + "\" Method=\"" + sMethod + "\" Value1=\"" + sValue
				+ "\"><ListValues/></SearchInfoAttribute>";
	}

	/** The ids of the items a list of ChildItem elements names, in order. */
	static List<String> IDs(Element list) {
		// getElementsByTagName searches all descendants in document order, so ids nested at any
		// depth are collected too.
		List<String> listID = new ArrayList<String>();
		for (int i = 0; i < list.getElementsByTagName("TypedItemID").getLength(); i++)
			listID.add(((Element) list.getElementsByTagName("TypedItemID").item(i)).getAttribute("iItemID"));
		return listID;
	}

	static List<String> Search(String sAttributes) throws Exception {
		return IDs(Post("CommandItemSearch", "", "<SearchInfo sType=\"\">" + sAttributes + "</SearchInfo>"));
	}

	static List<String> List(String... asID) {
		// A fixed-size list, so List() gives an empty list for comparing against empty results.
		return java.util.Arrays.asList(asID);
	}

	static List<String> ItemIDs(List list) {
		// Takes the item id from a CUserAnswerScoreWeb and otherwise casts to CItem. Any other
		// element type throws ClassCastException.
		List<String> listID = new ArrayList<String>();
		for (Object o : list)
			listID.add(String.valueOf(o instanceof CUserAnswerScoreWeb ? ((CUserAnswerScoreWeb) o).get_iItemID() : ((CItem) o).get_iItemID()));
		return listID;
	}

	@Test
	public void itemSearch() throws Exception {
		String sInFolder = Attribute("FOLDER_CHILDREN", "EXACT", sFolder);
		// FOLDER_CHILDREN and FOLDER on sFolder both return the four items in insertion order.
		assertEquals(List(sQM, sQS, sPaper, sExam), Search(sInFolder));
		assertEquals(List(sQM, sQS, sPaper, sExam), Search(Attribute("FOLDER", "EXACT", sFolder)));
		// Folder "2" is the parent of both folders. With children included, it reaches sQM2 in
		// sFolder2 as well.
		String sInShared = Attribute("FOLDER_CHILDREN", "EXACT", "2");
		// CLASS_CODE_CHILDREN on A includes code B, while CLASS_CODE on C below matches that code
		// alone.
		assertEquals(List(sQM, sQM2), Search(sInShared + Attribute("CLASS_CODE_CHILDREN", "EXACT", sCodeA)));
		assertEquals(List(sQS), Search(sInShared + Attribute("CLASS_CODE", "EXACT", sCodeC)));
		assertEquals(List(sQM), Search(sInFolder + Attribute("ITEM_TYPE", "EXACT", "QM")));
		assertEquals(List(sQM, sQM2), Search(sInShared + Attribute("KEYWORD", "LIKE", "kw" + sTag)));
		assertEquals(List(sQS), Search(sInShared + Attribute("AUTHOR", "LIKE", "lee " + sTag)));
		// The attributes combine with AND: level 2 leaves out sQS, and the title leaves out
		// nothing further.
		assertEquals(List(sQM), Search(sInFolder + Attribute("LEVEL_AUTHORED", "EXACT", "2") + Attribute("TITLE", "LIKE", "alpha")));

		// sFolder2 holds no QS. The keyword "other" belongs to sQS, which is under C, not A. No
		// question has the "park" author.
		assertEquals(List(), Search(Attribute("FOLDER_CHILDREN", "EXACT", sFolder2) + Attribute("ITEM_TYPE", "EXACT", "QS")));
		assertEquals(List(), Search(sInFolder + Attribute("CLASS_CODE_CHILDREN", "EXACT", sCodeA) + Attribute("KEYWORD", "LIKE", "other" + sTag)));
		assertEquals(List(), Search(sInShared + Attribute("AUTHOR", "LIKE", "park " + sTag)));
		// An unknown filter name fails the whole search with InvalidParameter. Result is used
		// because Post would assert Success.
		assertEquals("InvalidParameter", CTestSite.Code(Result("CommandItemSearch", "", "<SearchInfo sType=\"\">" + sInFolder
				+ Attribute("NO_SUCH_FILTER", "EXACT", "1") + "</SearchInfo>")));
	}

	@Test
	public void itemSearchByExtendedAttribute() throws Exception {
		// kept out of the shared folder and the tag so that the other searches here do not meet them
		String sFolderExt = Folder(1, "ext " + sTag);
		// Only sGraded carries the extended attribute grade=A. The plain question in the same
		// folder must stay out of the result.
		String sGraded = Question(sFolderExt, "QS", "graded", "kim", 1, sCodeC, "graded",
				"<ListItemExtAttr><ItemExtAttr sAttrNM=\"grade\" sAttrVal=\"A\"/></ListItemExtAttr>");
		Question(sFolderExt, "QS", "plain", "kim", 1, sCodeC, "plain");
		// the key/value pairs come in the DicValue element that SearchInfoAttribute is serialized with
		String sExt = "<SearchInfoAttribute sKey=\"ITEM_EXT\" Filter=\"ITEM_EXT\" Method=\"MULTIPLE\"><ListValues/>"
				+ "<DicValue><Value key=\"grade\" value=\"A\"/></DicValue></SearchInfoAttribute>";
		assertEquals(List(sGraded), Search(Attribute("FOLDER_CHILDREN", "EXACT", sFolderExt) + sExt));
	}

	static CItemWeb ItemCondition() {
		// Searches as user 1, first page, 20 rows. A larger set of matches would be cut off by
		// paging.
		CItemWeb item = new CItemWeb();
		item.set_iUserID(1);
		item.get_paging().set_iGotoPage(1);
		item.get_paging().set_iRowPerPage(20);
		return item;
	}

	@Test
	public void browseItems() throws Exception {
		NTExecuter executer = NTExecuter.getInstance();
		CItemWeb item = ItemCondition();
		item.set_sTitle(sTag);
		// The title filter on the tag finds all five items. The call also writes the total row
		// count back into item's paging, which is read next.
		assertEquals(List(sQM, sQS, sExam, sQM2, sPaper), ItemIDs(executer.CreateItemListSelectWeb(KEY, item).get_listT()));
		assertEquals(5, item.get_paging().get_iTotalRowCount());
		// Type "Q" narrows the same search to the three questions.
		item.set_sType("Q");
		assertEquals(List(sQM, sQS, sQM2), ItemIDs(executer.CreateItemListSelectWeb(KEY, item).get_listT()));
		item = ItemCondition();
		// Code A with children gives both questions under B. Both were inserted with a different
		// sAuthor value, yet "Administrator" matches them.
		item.set_iClsID(Integer.parseInt(sCodeA));
		item.set_sAuthor("Administrator");
		assertEquals(List(sQM, sQM2), ItemIDs(executer.CreateItemListSelectWeb(KEY, item).get_listT()));
		// Flag "Menu" together with a folder id limits the listing to sFolder2.
		item.set_sFolderFlag("Menu");
		item.set_iFolderID(Integer.parseInt(sFolder2));
		assertEquals(List(sQM2), ItemIDs(executer.CreateItemListSelectWeb(KEY, item).get_listT()));
		// The other settings stay in place, and an unmatched author empties the result.
		item.set_sAuthor("nobody");
		assertEquals(List(), ItemIDs(executer.CreateItemListSelectWeb(KEY, item).get_listT()));

		item = ItemCondition();
		item.set_iItemID(Integer.parseInt(sQS));
		CItemWeb found = (CItemWeb) executer.CreateItemSelectWeb(KEY, item).Data();
		assertEquals("beta " + sTag, found.get_sTitle());
		assertEquals("QS", found.get_sType());
		// The folder name is the parent folder's name and the folder's own name joined by " / ".
		assertEquals("공용폴더 / bank " + sTag, found.get_sFolderNM());
		// No item has id Integer.MAX_VALUE. fail() throws AssertionError, which the CNTException
		// catch does not swallow.
		item.set_iItemID(Integer.MAX_VALUE);
		try {
			executer.CreateItemSelectWeb(KEY, item);
			fail();
		} catch (CNTException e) {
			assertEquals("DataBase_CannotReadData", e.get_sErrorCode());
		}
	}

	@Test
	public void browsePapersAndExams() throws Exception {
		NTExecuter executer = NTExecuter.getInstance();
		int iFolderID = Integer.parseInt(sFolder), iFolder2ID = Integer.parseInt(sFolder2);
		// Arguments are the folder, -1 and a sort column. The paper's question count 2 matches its
		// two linked questions.
		List papers = executer.CreatePaperListSelectWeb(KEY, iFolderID, -1, "ITEM.TITL").get_listT();
		assertEquals(List(sPaper), ItemIDs(papers));
		assertEquals(2, ((CPaperWeb) papers.get(0)).get_iQstCnt());
		assertEquals(List(), ItemIDs(executer.CreatePaperListSelectWeb(KEY, iFolder2ID, -1, "").get_listT()));
		assertEquals(List(sQM, sQS), ItemIDs(executer.CreatePaperItemListSelectWeb(KEY, Integer.parseInt(sPaper)).get_listT()));

		// Sorted by title descending. The exam is listed in state "ING" with no users yet.
		List exams = executer.CreateExamListSelectWeb(KEY, iFolderID, "ITEM.TITL DESC", "1").get_listT();
		assertEquals(List(sExam), ItemIDs(exams));
		assertEquals("ING", ((CExamWeb) exams.get(0)).get_sState());
		assertEquals(0, ((CExamWeb) exams.get(0)).get_iTotUsrCnt());
		assertEquals(List(), ItemIDs(executer.CreateExamListSelectWeb(KEY, iFolder2ID, "", "").get_listT()));

		// Exams are searched by title through CItemTmpWeb with the same user and paging as
		// ItemCondition.
		CItemTmpWeb exam = new CItemTmpWeb();
		exam.set_iUserID(1);
		exam.get_paging().set_iGotoPage(1);
		exam.get_paging().set_iRowPerPage(20);
		exam.set_sTitle("exam " + sTag);
		List listed = executer.CreateExamItemListSelectWeb(KEY, exam).get_listT();
		assertEquals(List(sExam), ItemIDs(listed));
		// Unlike get_sFolderNM above, the sub-folder name is the folder's own name alone.
		assertEquals("bank " + sTag, ((CItemTmpWeb) listed.get(0)).get_sSubFldNM());
		// The paper's title finds nothing here, since only exam items are listed.
		exam.set_sTitle("paper " + sTag);
		assertEquals(List(), ItemIDs(executer.CreateExamItemListSelectWeb(KEY, exam).get_listT()));
	}
}
