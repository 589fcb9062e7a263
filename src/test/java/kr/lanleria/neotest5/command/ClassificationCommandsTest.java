/*
 * Exercises the classification-scheme commands end to end, partly by posting XML Command envelopes
 * through CTestSite with the admin key and partly through the NTExecuter facade that the server
 * pages use. schemesAndVersions creates a version and a category with graded items, renames and
 * regrades both, edits single grades, then deletes both and checks the error codes the selects
 * then report. codeTree builds a small code tree under a fresh category, files a question under
 * two of its codes, and checks full path names, child lists, counts and statistics before deleting
 * a leaf. Names carry System.nanoTime so repeated runs on the shared site do not meet each other's
 * rows, and every helper asserts "Success" so a failing step stops the test at that step.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;

import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CCodeWeb;
import kr.lanleria.neotest5.webdata.CCategoryWeb;
import kr.lanleria.neotest5.webdata.CCodeStatWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/** Classification schemes, their versions and the code tree, as the command page and server pages call them. */
public class ClassificationCommandsTest {

	/**
	 * Every command posted by this class carries this session key.
	 */
	static final String KEY = CTestSite.ADMIN_KEY;

	/**
	 * Runs CTestSite.Bean once for the class, before any test posts a command or calls the facade.
	 */
	@BeforeClass
	public static void Site() throws Exception {
		CTestSite.Bean();
	}

	/**
	 * Builds the Command envelope by plain concatenation: sAttributes is inserted raw after the
	 * key, so it must be empty or well-formed attribute text, and no value is escaped.
	 */
	static Element Result(String sType, String sAttributes, String sBody) throws Exception {
		return CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + KEY + "\" " + sAttributes + ">" + sBody + "</Command>");
	}

	/** Posts a command that must succeed; returns its value, if any. */
	static String Post(String sType, String sAttributes, String sBody) throws Exception {
		// The value is read from the first child's "value" attribute; null when the result has no
		// child at all, and a ClassCastException if that child is not an element.
		Element result = Result(sType, sAttributes, sBody);
		assertEquals("Success", CTestSite.Code(result));
		return result.getFirstChild() == null ? null : ((Element) result.getFirstChild()).getAttribute("value");
	}

	/**
	 * Returns the payload element that select commands put first under a successful result.
	 */
	static Element Data(String sType, String sAttributes) throws Exception {
		Element result = Result(sType, sAttributes, "");
		assertEquals("Success", CTestSite.Code(result));
		return (Element) result.getFirstChild();
	}

	/**
	 * sID "0" is used for an insert; an update passes the id that the insert returned.
	 */
	static String Version(String sID, String sName) {
		return "<CategoryVersion iCategoryVersionID=\"" + sID + "\" sName=\"" + sName + "\" sDescription=\"d\"/>";
	}

	/**
	 * Adds one CategoryItem per grade, depths 1 to iLevels named L1 to Ln; for example iLevels 2
	 * gives L1 at depth 1 and L2 at depth 2.
	 */
	static String Category(String sID, String sVersionID, String sName, int iLevels) {
		StringBuilder sb = new StringBuilder("<Category iCategoryID=\"" + sID + "\" iCategoryVersionID=\"" + sVersionID
				+ "\" sName=\"" + sName + "\" sDescription=\"d\">");
		for (int i = 1; i <= iLevels; i++)
			sb.append("<CategoryItem iDepth=\"" + i + "\" sName=\"L" + i + "\"/>");
		return sb.append("</Category>").toString();
	}

	/**
	 * Code id 0 asks for an insert, and parent "0" makes the code a root of the category; the new
	 * code id comes back as the command's value.
	 */
	static String Code(String sCategoryID, String sParentID, int iDepth, String sName) throws Exception {
		return Post("CommandCodeInsert", "", "<Code iCodeID=\"0\" iParentID=\"" + sParentID + "\" iCategoryID=\"" + sCategoryID
				+ "\" iDepth=\"" + iDepth + "\" sName=\"" + sName + "\"/>");
	}

	/** A multiple-choice question filed under the given codes, made with the item commands. */
	static String Question(String... asCodeID) throws Exception {
		// One Code element per id goes into the item's ListItemCode.
		StringBuilder sbCodes = new StringBuilder();
		for (String sCodeID : asCodeID)
			sbCodes.append("<Code iCodeID=\"" + sCodeID + "\"/>");
		// The '#' placeholder becomes -1 to -5, giving five one-character text blobs whose
		// negative ids the item refers to: body -1, comment -2, hint -3 and the two answers -4 and
		// -5.
		String sBlob = "<Blob BlobType=\"Text\" dUpdated=\"0001-01-01 00:00:00\" iBlobID=\"#\" iBlobLength=\"1\" iHeight=\"0\""
				+ " iWidth=\"0\" sInfo=\"\" sMimeType=\"\" sStatus=\"Y\"><![CDATA[x]]></Blob>";
		StringBuilder sbBlobs = new StringBuilder();
		for (int i = 1; i <= 5; i++)
			sbBlobs.append(sBlob.replace("#", "-" + i));
		Element result = Result("CommandItemInsert", "", "<BlobList>" + sbBlobs + "</BlobList>"
				+ "<Item bAnswerAlignVertical=\"N\" bAuthoringFinished=\"N\" bDeleted=\"N\" bMultipleCorrect=\"N\""
				+ " dAuthored=\"0001-01-01 00:00:00\" dExpired=\"0001-01-01 00:00:00\" dRegistered=\"2024-05-01 10:00:00\""
				+ " dUpdated=\"0001-01-01 00:00:00\" fAllocScore=\"1.0\" fPercentOfCorrectAnswer=\"0.0\" iAnswerAlignColumnCount=\"1\""
				+ " iAnswerSymbolID=\"1\" iBlobBodyID=\"-1\" iBlobCommentID=\"-2\" iBlobHintID=\"-3\" iItemID=\"-1\" iLevelAuthored=\"0\""
				+ " iLevelCertificated=\"0\" iLinkedItemLength=\"0\" iPassageID=\"0\" iRegistUserID=\"0\" iTotalLength=\"0\""
				+ " iUpdateUserID=\"0\" sAuthor=\"\" sInfo=\"\" sItemType=\"QM\" sMarkType=\"\" sSource=\"\" sSupervisionStatus=\"\""
				+ " sTitle=\"coded question\"><ListItemCode>" + sbCodes + "</ListItemCode><ListRelatedItemID/><ListModificationHistory/>"
				+ "<Answers><QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-4\" iCorrect=\"N\" sKey=\"1\"/>"
				+ "<QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-5\" iCorrect=\"Y\" sKey=\"2\"/></Answers></Item>");
		assertEquals("Success", CTestSite.Code(result));
		// The new item id is read from the iValue of the first ItemIDSet element in the result.
		return ((Element) result.getElementsByTagName("ItemIDSet").item(0)).getAttribute("iValue");
	}

	/**
	 * Scans only the direct children and casts each to Element, so the list must hold no text
	 * nodes; with no match it fails the test, naming the attribute and value.
	 */
	static Element Find(Element list, String sAttribute, String sValue) {
		for (int i = 0; i < list.getChildNodes().getLength(); i++)
			if (sValue.equals(((Element) list.getChildNodes().item(i)).getAttribute(sAttribute)))
				return (Element) list.getChildNodes().item(i);
		throw new AssertionError(sAttribute + "=" + sValue + " not listed");
	}

	@Test
	public void schemesAndVersions() throws Exception {
		NTExecuter executer = NTExecuter.getInstance();
		String sName = "scheme " + System.nanoTime();
		// The id the insert returns is reused below for the update, the select and the delete.
		String sVersionID = Post("CommandCategoryVersionInsert", "", Version("0", sName));
		Post("CommandCategoryVersionUpdate", "", Version(sVersionID, sName + " v2"));
		assertEquals(sName + " v2", Data("CommandCategoryVersionSelect", "iCategoryVersionID=\"" + sVersionID + "\"").getAttribute("sName"));
		// Only called, not checked: the step passes as long as no exception is thrown.
		executer.CreateCategoryVersionSelectWeb(KEY);

		// Inserted with two grades, then updated with three, so both selects below must see
		// exactly three CategoryItem rows.
		String sCategoryID = Post("CommandCategoryInsert", "", Category("0", sVersionID, sName, 2));
		Post("CommandCategoryUpdate", "", Category(sCategoryID, sVersionID, sName + " 2", 3));
		Element category = Data("CommandCategorySelect", "iCategoryID=\"" + sCategoryID + "\"");
		assertEquals(sName + " 2", category.getAttribute("sName"));
		assertEquals(3, category.getElementsByTagName("CategoryItem").getLength());
		category = Find(Data("CommandCategorySelectAll", ""), "iCategoryID", sCategoryID);
		assertEquals(3, category.getElementsByTagName("CategoryItem").getLength());
		// The version is new and holds only this category, so the filtered web list has exactly
		// one entry.
		List list = executer.CreateCategorySelectAllWeb(KEY, Integer.parseInt(sVersionID)).get_listT();
		assertEquals(1, list.size());
		assertEquals(sName + " 2", ((CCategoryWeb) list.get(0)).get_sName());
		assertEquals(sName + " 2", ((CCategory) executer.CreateCategoryGrdSelectWeb(KEY, Integer.parseInt(sCategoryID)).Data()).get_sName());

		int iCategoryID = Integer.parseInt(sCategoryID);
		// Grades run 4 and 5 after the existing three; renaming grade 4 and deleting grade 5 then
		// leaves four rows, the fourth named L4b.
		executer.CreateCategoryItemInsertWeb(KEY, iCategoryID, new String[] { "L4", "L5" });
		CCategory.CCategoryItem item = new CCategory.CCategoryItem();
		item.set_iDepth(4);
		item.set_sName("L4b");
		executer.CreateCategoryItemUpdateWeb(KEY, iCategoryID, item);
		executer.CreateCategoryItemDeleteWeb(KEY, iCategoryID, 5);
		category = Data("CommandCategorySelect", "iCategoryID=\"" + sCategoryID + "\"");
		assertEquals(4, category.getElementsByTagName("CategoryItem").getLength());
		assertEquals("L4b", ((Element) category.getElementsByTagName("CategoryItem").item(3)).getAttribute("sName"));
		// With grade 2 gone, a new item goes after the highest grade, not after the row count.
		executer.CreateCategoryItemDeleteWeb(KEY, iCategoryID, 2);
		executer.CreateCategoryItemInsertWeb(KEY, iCategoryID, new String[] { "L5" });
		category = Data("CommandCategorySelect", "iCategoryID=\"" + sCategoryID + "\"");
		// After grade 2 is deleted the grades are 1, 3 and 4: three rows, so counting rows would
		// give the new item depth 4, while the highest grade plus one gives 5, which the fourth
		// row must carry.
		assertEquals("5", ((Element) category.getElementsByTagName("CategoryItem").item(3)).getAttribute("iDepth"));

		Post("CommandCategoryDelete", "iCategoryID=\"" + sCategoryID + "\"", "");
		// A deleted category and a deleted version report different codes: Category_ItemNotExist
		// here, DataBase_CannotReadData for the version.
		assertEquals("Category_ItemNotExist", CTestSite.Code(Result("CommandCategorySelect", "iCategoryID=\"" + sCategoryID + "\"", "")));
		Post("CommandCategoryVersionDelete", "iCategoryVersionID=\"" + sVersionID + "\"", "");
		assertEquals("DataBase_CannotReadData", CTestSite.Code(Result("CommandCategoryVersionSelect", "iCategoryVersionID=\"" + sVersionID + "\"", "")));
	}

	@Test
	public void codeTree() throws Exception {
		NTExecuter executer = NTExecuter.getInstance();
		String sName = "tree " + System.nanoTime();
		String sVersionID = Post("CommandCategoryVersionInsert", "", Version("0", sName));
		String sCategoryID = Post("CommandCategoryInsert", "", Category("0", sVersionID, sName, 3));
		int iCategoryID = Integer.parseInt(sCategoryID);
		// The tree starts as A > B > C and A > E, with D as a second root.
		String sA = Code(sCategoryID, "0", 1, "A"), sB = Code(sCategoryID, sA, 2, "B"), sC = Code(sCategoryID, sB, 3, "C");
		String sD = Code(sCategoryID, "0", 1, "D"), sE = Code(sCategoryID, sA, 2, "E");
		// After the rename and the move, A has only B as a child, and D (now D2) holds E at depth
		// 2.
		Post("CommandCodeUpdate", "", "<Code iCodeID=\"" + sD + "\" iParentID=\"0\" iCategoryID=\"" + sCategoryID + "\" iDepth=\"1\" sName=\"D2\"/>");
		Post("CommandCodeMove", "iCodeID=\"" + sE + "\" iParentIDNew=\"" + sD + "\"", "");

		Element code = Data("CommandCodeSelect", "iCodeID=\"" + sA + "\"");
		assertEquals(sB, ((Element) code.getElementsByTagName("ChildCodeID").item(0)).getAttribute("iCodeID"));
		Element roots = Data("CommandCodeRootSelect", "iCategoryID=\"" + sCategoryID + "\"");
		// The category is new, so its only roots are A and D.
		assertEquals(2, roots.getChildNodes().getLength());
		assertEquals("D2", Find(roots, "iCodeID", sD).getAttribute("sName"));
		// Posted with Result, so its code is not asserted; the first listed code is E, whose
		// parent and depth must reflect the move.
		Element listed = (Element) Result("CommandCodeSelectList", "", "<ListCodeID><CodeID iCodeID=\"" + sE + "\"/></ListCodeID>").getFirstChild();
		assertEquals(sD, ((Element) listed.getFirstChild()).getAttribute("iParentID"));
		assertEquals("2", ((Element) listed.getFirstChild()).getAttribute("iDepth"));
		// Asked for code C at depth 3, the grade select returns the full path of names joined by
		// '>'.
		assertEquals("A>B>C", ((CCategory) executer.CreateCategoryGrdSelectWeb(KEY, Integer.parseInt(sC), 3).Data()).get_sName());

		// The question is filed under C and E, so its full-name list holds both paths, E's running
		// through the renamed D2.
		String sItemID = Question(sC, sE);
		Element names = Data("CCommandItemCodeFullNameListSelect", "iItemID=\"" + sItemID + "\"");
		assertEquals("A>B>C", Find(names, "iCodeID", sC).getAttribute("sName"));
		assertEquals("D2>E", Find(names, "iCodeID", sE).getAttribute("sName"));
		assertEquals(5, executer.CreateItemCategoryGrdSelectWeb(KEY, Integer.parseInt(sItemID)).get_listT().size());
		assertEquals(1, ((CCodeWeb) executer.CreateSelectCodeWeb(KEY, Integer.parseInt(sA)).Data()).get_IItemCount());
		// A's children at the first level below it: only B, since E was moved to D.
		List children = executer.CreateCodeSelectAllWeb(KEY, iCategoryID, Integer.parseInt(sA), 1).get_listT();
		assertEquals(1, children.size());
		assertEquals("B", ((CCode) children.get(0)).get_sName());
		List stats = executer.CreateStatCodeSelectAllWeb(KEY, iCategoryID, 0, 0).get_listT();
		assertEquals(2, stats.size());
		// the command written to XML and read back asks for the same category
		CCommand command = new CCommandStatCodeSelectAllWeb(executer.Factory(), executer.CommandFactory().CreateStatCodeSelectAllWeb(KEY, iCategoryID, 0, 0)
				.Serialize(CXmlJavaUtil.createNewDocument()));
		// The command rebuilt from its own serialized XML executes to the same two rows.
		assertEquals(2, ((CCommandResultList) executer.Execute(command)).get_listT().size());
		assertEquals(1, ((CCodeStatWeb) stats.get(0)).get_iItemQCount());

		// Deleting C makes its select fail and leaves the question with only E's full name.
		Post("CommandCodeDelete", "iCodeID=\"" + sC + "\"", "");
		assertEquals("CodeSelect_ItemNotExist", CTestSite.Code(Result("CommandCodeSelect", "iCodeID=\"" + sC + "\"", "")));
		assertEquals(1, Data("CCommandItemCodeFullNameListSelect", "iItemID=\"" + sItemID + "\"").getChildNodes().getLength());
	}
}
