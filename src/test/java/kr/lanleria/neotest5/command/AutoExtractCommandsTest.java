/*
 * Checks saved random-paper sets and random extraction against a bank built once per class, for
 * both the search-condition form and the saved-condition form. The @BeforeClass method fills the
 * static fields with ids of two folders, three codes and five questions. The tests only read those
 * fields, so they can run in any order. Every command goes through the Post and Result helpers
 * borrowed from BankSearchCommandsTest, which add the admin session key. The string builders here
 * assemble the condition and set XML that those commands take.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.lanleria.common.database.CQueryConnection;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.CTestSite;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

/** Random paper generation, first form (search conditions) and second form (saved conditions), on questions the item commands made. */
public class AutoExtractCommandsTest {

	/**
	 * Written only by Bank and read by every test. The tag keeps titles unique from run to run, so
	 * earlier rows in the same database do not match.
	 */
	static String sFolder, sFolder2, sCodeA, sCodeC, sQ1, sQ2, sQ3, sQ4, sQ5, sTag;

	/** In a folder: two multiple-choice questions at difficulty 2 and one at 3 under code B (child of A), a short answer at 3 under code C; in another folder one more at 2 under B. */
	@BeforeClass
	public static void Bank() throws Exception {
		CTestSite.Bean();
		// nanoTime modulo 10^9 gives at most nine digits after the "x", which is enough to tell
		// runs apart.
		sTag = "x" + System.nanoTime() % 1000000000;
		// Both folders sit under parent 2, the same parent BankSearchCommandsTest uses for its
		// shared folder, so a search with no folder still reaches both.
		sFolder = BankSearchCommandsTest.Folder(2, "extract " + sTag);
		sFolder2 = BankSearchCommandsTest.Folder(2, "extract2 " + sTag);
		// The category version has to exist first, because its new id is what ties the category to
		// it.
		String sVersionID = Post("CommandCategoryVersionInsert", "", "<CategoryVersion iCategoryVersionID=\"0\" sName=\"" + sTag
				+ "\" sDescription=\"d\"/>").getAttribute("value");
		// The two CategoryItem levels, depth 1 and 2, match the depths of the codes created below,
		// A and C at depth 1 and B at depth 2.
		String sCategoryID = Post("CommandCategoryInsert", "", "<Category iCategoryID=\"0\" iCategoryVersionID=\"" + sVersionID + "\" sName=\""
				+ sTag + "\" sDescription=\"d\"><CategoryItem iDepth=\"1\" sName=\"L1\"/><CategoryItem iDepth=\"2\" sName=\"L2\"/></Category>")
				.getAttribute("value");
		sCodeA = BankSearchCommandsTest.Code(sCategoryID, "0", 1, "A");
		// B takes A's id as parent, so filters on A "with children" also reach the questions filed
		// under B.
		String sCodeB = BankSearchCommandsTest.Code(sCategoryID, sCodeA, 2, "B");
		sCodeC = BankSearchCommandsTest.Code(sCategoryID, "0", 1, "C");
		sQ1 = BankSearchCommandsTest.Question(sFolder, "QM", "q1 " + sTag, "kim", 2, sCodeB, "k");
		sQ2 = BankSearchCommandsTest.Question(sFolder, "QM", "q2 " + sTag, "kim", 2, sCodeB, "k");
		sQ3 = BankSearchCommandsTest.Question(sFolder, "QM", "q3 " + sTag, "kim", 3, sCodeB, "k");
		sQ4 = BankSearchCommandsTest.Question(sFolder, "QS", "q4 " + sTag, "kim", 3, sCodeC, "k");
		// sQ5 is the only question outside sFolder, which lets the tests tell a folder-limited
		// extraction from one over all the user's folders.
		sQ5 = BankSearchCommandsTest.Question(sFolder2, "QM", "q5 " + sTag, "kim", 2, sCodeB, "k");
	}

	/**
	 * Returns the raw response without checking its code, for the cases that expect an error.
	 */
	static Element Result(String sType, String sAttributes, String sBody) throws Exception {
		return BankSearchCommandsTest.Result(sType, sAttributes, sBody);
	}

	/**
	 * Asserts a Success code and returns the payload element, so a failing command stops the test
	 * at once.
	 */
	static Element Post(String sType, String sAttributes, String sBody) throws Exception {
		return BankSearchCommandsTest.Post(sType, sAttributes, sBody);
	}

	/**
	 * Compares picks without regard to order; duplicate ids collapse into one entry.
	 */
	static Set<String> Set(String... asID) {
		return new HashSet<String>(Arrays.asList(asID));
	}

	/**
	 * Opens a connection to the test site's database, binds the single value as a string parameter
	 * and parses the scalar result as an int. The connection is released in the finally block,
	 * even when the query or the parse throws.
	 */
	static int Count(String sSql, Object value) throws Exception {
		CQueryConnection queryConnection = new CQueryConnection(CTestSite.Bean().GetSiteObject().get_database());
		try {
			CQueryHelper qh = new CQueryHelper();
			qh.set_sQueryText(sSql);
			qh.get_dicParameters().add(String.valueOf(value));
			return Integer.parseInt(qh.ExecuteScalar(queryConnection).toString());
		} finally {
			queryConnection.ReleaseConnection();
		}
	}

	// ---- first form

	static String Condition(String sID, String sTitle, String sType, String sFolderID, String sCodeID, int iCount, int... aiLevelCount) {
		// aiLevelCount is read in pairs of difficulty and count. For example, 2, 1 yields one
		// DegreeQuestionCount with difficulty 2 and count 1. An odd length throws
		// ArrayIndexOutOfBoundsException at i + 1.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < aiLevelCount.length; i += 2)
			sb.append("<DegreeQuestionCount iDifficultyID=\"" + aiLevelCount[i] + "\" iQuestionCount=\"" + aiLevelCount[i + 1] + "\"/>");
		// bUseDifficultyDegree is "Y" only when at least one pair was given, so a call without
		// pairs stores a plain count.
		return "<AutoExtractCondition iConditionID=\"" + sID + "\" sTitle=\"" + sTitle + "\" sQuestionType=\"" + sType
				+ "\" bAuthoringFinished=\"N\" iFolderID=\"" + sFolderID + "\" iCodeID=\"" + sCodeID + "\" bUseDifficultyDegree=\""
				+ (aiLevelCount.length > 0 ? "Y" : "N") + "\" iQuestionCount=\"" + iCount + "\"><ListDegreeQuestionCount>" + sb
				+ "</ListDegreeQuestionCount></AutoExtractCondition>";
	}

	static String AutoExtract(String sID, String sTitle, String sConditions) {
		// The order, registration time and user 1 are fixed. sID "0" asks for an insert, and an
		// existing id names the set to update or delete.
		return "<AutoExtract iAutoExtractID=\"" + sID + "\" iOrder=\"1\" sTitle=\"" + sTitle + "\" dtRegistered=\"2024-05-01 10:00:00\""
				+ " iUserID=\"1\"><ListAutoExtractCondition>" + sConditions + "</ListAutoExtractCondition></AutoExtract>";
	}

	static String ExtractInfo(int iCount, String... asFilterValue) {
		// Filters come as name/value pairs, each written as an EXACT SearchInfoAttribute, with
		// iQuestionCount as the number to draw.
		StringBuilder sb = new StringBuilder("<ExtractInfo sType=\"\" iQuestionCount=\"" + iCount + "\">");
		for (int i = 0; i < asFilterValue.length; i += 2)
			sb.append(BankSearchCommandsTest.Attribute(asFilterValue[i], "EXACT", asFilterValue[i + 1]));
		return sb.append("</ExtractInfo>").toString();
	}

	static List<String> Extract(String sExtractInfos) throws Exception {
		// All infos go into one ListExtractInfo, and the picked ids come back in response order.
		return BankSearchCommandsTest.IDs(Post("CommandAutoExtract", "", "<ListExtractInfo>" + sExtractInfos + "</ListExtractInfo>"));
	}

	static Element Find(Element list, String sAttribute, String sValue) {
		// Scans only direct children and casts each one to Element. It returns the first match, or
		// null when none matches.
		for (int i = 0; i < list.getChildNodes().getLength(); i++)
			if (sValue.equals(((Element) list.getChildNodes().item(i)).getAttribute(sAttribute)))
				return (Element) list.getChildNodes().item(i);
		return null;
	}

	@Test
	public void savedSetsFirstForm() throws Exception {
		// An id of "0" inserts the set, and the response's value attribute carries the new id. The
		// condition asks for 2 QM questions under A, one of them at difficulty 2.
		String sID = Post("CommandAutoExtractInsert", "", AutoExtract("0", "set " + sTag,
				Condition("0", "c1", "QM", sFolder, sCodeA, 2, 2, 1))).getAttribute("value");
		assertEquals("set " + sTag, Find(Post("CommandAutoExtractListByUserSelect", "", ""), "iAutoExtractID", sID).getAttribute("sTitle"));
		assertEquals("set " + sTag, Post("CommandAutoExtractSelect", "iAutoExtractID=\"" + sID + "\"", "").getAttribute("sTitle"));
		// One AutoExtract entry is requested by id, so exactly one comes back.
		Element list = Post("CommandAutoExtractListSelect", "", "<ListAutoExtract><AutoExtract AutoExtractID=\"" + sID + "\"/></ListAutoExtract>");
		assertEquals(1, list.getChildNodes().getLength());
		// The set's id is passed as iAutoExtractTypeID. The first child is the single stored
		// condition.
		Element condition = (Element) Post("CommandAutoExtractCondListSelect", "iAutoExtractTypeID=\"" + sID + "\"", "").getFirstChild();
		assertEquals("QM", condition.getAttribute("sQuestionType"));
		assertEquals(sFolder, condition.getAttribute("iFolderID"));
		assertEquals(sCodeA, condition.getAttribute("iCodeID"));
		assertEquals("Y", condition.getAttribute("bUseDifficultyDegree"));
		Element degree = (Element) condition.getElementsByTagName("DegreeQuestionCount").item(0);
		assertEquals("2", degree.getAttribute("iDifficultyID"));
		assertEquals("1", degree.getAttribute("iQuestionCount"));

		// Update replaces the whole condition list. The one QS condition under C is all that
		// remains, as the count of 1 below shows.
		Post("CommandAutoExtractUpdate", "", AutoExtract(sID, "set2 " + sTag, Condition("0", "c2", "QS", sFolder, sCodeC, 1, 3, 1)));
		assertEquals("set2 " + sTag, Post("CommandAutoExtractSelect", "iAutoExtractID=\"" + sID + "\"", "").getAttribute("sTitle"));
		Element conditions = Post("CommandAutoExtractCondListSelect", "iAutoExtractTypeID=\"" + sID + "\"", "");
		assertEquals(1, conditions.getChildNodes().getLength());
		condition = (Element) conditions.getFirstChild();
		assertEquals("QS", condition.getAttribute("sQuestionType"));
		String sConditionID = condition.getAttribute("iConditionID");
		// Updates by condition id with no difficulty pairs and a count of 4. The title, folder and
		// count are then read back to confirm.
		Post("CommandAutoExtractCondUpdate", "", Condition(sConditionID, "c3", "QM", sFolder2, sCodeA, 4));
		condition = (Element) Post("CommandAutoExtractCondListSelect", "iAutoExtractTypeID=\"" + sID + "\"", "").getFirstChild();
		assertEquals("c3", condition.getAttribute("sTitle"));
		assertEquals(sFolder2, condition.getAttribute("iFolderID"));
		assertEquals("4", condition.getAttribute("iQuestionCount"));
		Post("CommandAutoExtractCondDelete", "iAutoExtractCondID=\"" + sConditionID + "\"", "");
		assertEquals(0, Post("CommandAutoExtractCondListSelect", "iAutoExtractTypeID=\"" + sID + "\"", "").getChildNodes().getLength());

		// 2,000,000,000 minus a value below 10^8 gives an id from 1,900,000,001 up to
		// 2,000,000,000, which still fits in an int. For example, a remainder of 12,345,678 gives
		// 1,987,654,322. CondInsert is expected to return this same id.
		String sNewConditionID = String.valueOf(2000000000 - System.nanoTime() % 100000000);
		assertEquals(sNewConditionID, Post("CommandAutoExtractCondInsert", "", Condition(sNewConditionID, "c4", "QM", sFolder, sCodeA, 3))
				.getAttribute("value"));
		// Reads the table directly, so both the id and QST_CNT 3 are confirmed to be stored.
		assertEquals(1, Count("SELECT COUNT(*) FROM NT5_AUTO_EXTR_COND WHERE AUTO_EXTR_COND_ID = ? AND QST_CNT = 3", sNewConditionID));
		Post("CommandAutoExtractCondDelete", "iAutoExtractCondID=\"" + sNewConditionID + "\"", "");

		// Delete takes the whole set body with no conditions. Result is used next because Post
		// would fail on the expected error code.
		Post("CommandAutoExtractDelete", "", AutoExtract(sID, "set2 " + sTag, ""));
		assertEquals("AutoExtract_ItemNotExist", CTestSite.Code(Result("CommandAutoExtractSelect", "iAutoExtractID=\"" + sID + "\"", "")));
		assertEquals(0, Post("CommandAutoExtractListSelect", "", "<ListAutoExtract><AutoExtract AutoExtractID=\"" + sID + "\"/></ListAutoExtract>")
				.getChildNodes().getLength());
	}

	@Test
	public void extractFirstForm() throws Exception {
		// Folder sFolder with children, code A with children, QM and level 2 match only sQ1 and
		// sQ2. sQ3 is level 3 and sQ5 lies in the other folder.
		String[] asQM2 = { "FOLDER_CHILDREN", sFolder, "CLASS_CODE_CHILDREN", sCodeA, "ITEM_TYPE", "QM", "LEVEL_AUTHORED", "2" };
		// Asking for 5 still returns just the 2 that match, without padding or repeats.
		assertEquals(Set(sQ1, sQ2), new HashSet<String>(Extract(ExtractInfo(5, asQM2))));
		// one of the two, at random: both come up within a few draws
		Set<String> setPicked = new HashSet<String>();
		// Up to 30 single draws. The loop stops as soon as both ids have been seen, and each draw
		// must return exactly one id.
		for (int i = 0; i < 30 && setPicked.size() < 2; i++) {
			List<String> listOne = Extract(ExtractInfo(1, asQM2));
			assertEquals(1, listOne.size());
			setPicked.addAll(listOne);
		}
		assertEquals(Set(sQ1, sQ2), setPicked);
		// without a folder, the session user's own folders: the other folder counts too
		assertEquals(Set(sQ1, sQ2, sQ5), new HashSet<String>(Extract(ExtractInfo(5, "CLASS_CODE_CHILDREN", sCodeA, "ITEM_TYPE", "QM",
				"LEVEL_AUTHORED", "2"))));
		// Two infos in one request, checked as a List, so the order matters: the first info (code
		// C exact) gives sQ4, and the second (QM at level 3) gives sQ3.
		assertEquals(Arrays.asList(sQ4, sQ3), Extract(ExtractInfo(1, "FOLDER_CHILDREN", sFolder, "CLASS_CODE", sCodeC)
				+ ExtractInfo(1, "FOLDER_CHILDREN", sFolder, "ITEM_TYPE", "QM", "LEVEL_AUTHORED", "3")));
		// sFolder2 holds no QS question, so the result is empty.
		assertEquals(0, Extract(ExtractInfo(5, "FOLDER_CHILDREN", sFolder2, "ITEM_TYPE", "QS")).size());
	}

	// ---- second form

	static String Condition2(String sTitle, String sType, String sFolderID, String sCodeID, int iCount, int... aiLevelCount) {
		// Pairs become Degree elements with iLevel and a count, as in Condition. The question type
		// sits in its own list, the condition id is always "0", and auto difficulty is off with a
		// fixed level of 7.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < aiLevelCount.length; i += 2)
			sb.append("<Degree iLevel=\"" + aiLevelCount[i] + "\" iQuestionCount=\"" + aiLevelCount[i + 1] + "\"/>");
		return "<Condition iConditionID=\"0\" sTitle=\"" + sTitle + "\" bUseAuthoringFinished=\"N\" iFolderID=\"" + sFolderID + "\" iCodeID=\""
				+ sCodeID + "\" iQuestionCount=\"" + iCount + "\" bUseDifficulty=\"" + (aiLevelCount.length > 0 ? "Y" : "N")
				+ "\" bAutoDifficulty=\"N\" iAutoDifficultyLevel=\"7\"><ListQuestionType><QuestionType sType=\"" + sType + "\"/></ListQuestionType>"
				+ "<ListDegree>" + sb + "</ListDegree></Condition>";
	}

	static String AutoExtract2(String sID, String sTitle, String sConditions) {
		return "<AutoExtract2 iAutoExtractID=\"" + sID + "\" iOrder=\"1\" sTitle=\"" + sTitle + "\" dtRegistered=\"2024-05-01 10:00:00\""
				+ " iUserID=\"1\"><ListAutoExtract2>" + sConditions + "</ListAutoExtract2></AutoExtract2>";
	}

	@Test
	public void secondForm() throws Exception {
		// c1 takes one QM under A in sFolder at each of difficulties 2 and 3, which means sQ3 plus
		// one of sQ1 and sQ2. c2 draws QS under C, which is sQ4. c3 asks for QM under C, where
		// none exists, so it adds nothing.
		String sConditions = Condition2("c1", "QM", sFolder, sCodeA, 2, 2, 1, 3, 1) + Condition2("c2", "QS", "0", sCodeC, 5)
				+ Condition2("c3", "QM", sFolder, sCodeC, 5);
		String sID = Post("CommandAutoExtract2Insert", "", AutoExtract2("0", "set " + sTag, sConditions)).getAttribute("value");
		Element set = Find(Post("CommandAutoExtract2ListSelect", "", ""), "iAutoExtractID", sID);
		assertEquals("set " + sTag, set.getAttribute("sTitle"));
		// All three conditions come back nested under the set in the list.
		assertEquals(3, set.getElementsByTagName("Condition").getLength());
		Element condition = (Element) set.getElementsByTagName("Condition").item(0);
		assertEquals("c1", condition.getAttribute("sTitle"));
		assertEquals(sCodeA, condition.getAttribute("iCodeID"));
		assertEquals("QM", ((Element) condition.getElementsByTagName("QuestionType").item(0)).getAttribute("sType"));
		assertEquals(2, condition.getElementsByTagName("Degree").getLength());

		// one question at each of difficulties 2 and 3 from code A in the folder, the short answer of code C from the user's folders
		List<String> listPicked = BankSearchCommandsTest.IDs(Post("CommandAutoExtract2", "", AutoExtract2(sID, "set " + sTag, sConditions)));
		// 3 = one pick from c1 at difficulty 2, sQ3 at difficulty 3, and sQ4 from c2.
		assertEquals(3, listPicked.size());
		assertTrue(listPicked.contains(sQ3));
		assertTrue(listPicked.contains(sQ4));
		// The exclusive or requires exactly one of the two level-2 questions in sFolder, never
		// both.
		assertTrue(listPicked.contains(sQ1) ^ listPicked.contains(sQ2));
		// The conditions in the body drive the extraction. Folder "0", code A and 9 questions at
		// difficulty 2 give every level-2 QM under B in both folders, while sQ3 is left out.
		assertEquals(Set(sQ1, sQ2, sQ5), new HashSet<String>(BankSearchCommandsTest.IDs(Post("CommandAutoExtract2", "",
				AutoExtract2(sID, "", Condition2("c", "QM", "0", sCodeA, 9, 2, 9))))));

		// As in the first form, Update replaces the conditions, leaving only c4.
		Post("CommandAutoExtract2Update", "", AutoExtract2(sID, "set2 " + sTag, Condition2("c4", "QS", sFolder, sCodeC, 1)));
		set = Find(Post("CommandAutoExtract2ListSelect", "", ""), "iAutoExtractID", sID);
		assertEquals("set2 " + sTag, set.getAttribute("sTitle"));
		assertEquals(1, set.getElementsByTagName("Condition").getLength());
		assertEquals("c4", ((Element) set.getElementsByTagName("Condition").item(0)).getAttribute("sTitle"));
		// Unlike the first form, Delete takes the id as an attribute and echoes it back in value.
		assertEquals(sID, Post("CommandAutoExtract2Delete", "iAutoExtractID=\"" + sID + "\"", "").getAttribute("value"));
		// Find yields null once the set is no longer listed.
		assertEquals(null, Find(Post("CommandAutoExtract2ListSelect", "", ""), "iAutoExtractID", sID));
	}
}
