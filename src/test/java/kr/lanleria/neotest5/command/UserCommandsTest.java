/*
 * Drives the user commands end to end by posting XML command strings through CTestSite.Post and
 * checking the result code or payload. Static helpers build the XML, insert a user with the admin
 * session key and unpack results. Each test first makes a login ID with Unique so it does not
 * clash with rows left by earlier runs, inserts that user, then logs in, updates, lists, searches
 * or deletes him. The CRUD test also reaches the same data through NTExecuter, which needs
 * CTestSite.Bean called first.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;

import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.webdata.CUserLoginWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Log in, password change and the user commands, as a client posts them. */
public class UserCommandsTest {

	/**
	 * Counter appended after the time stamp so two names made in the same millisecond still
	 * differ; it is only read and written inside the synchronized Unique.
	 */
	static int _iCount;

	/** A name no other run has used, short enough for NT5_USR.USR_NM (20 characters) with a letter before it. */
	public static synchronized String Unique(String sPrefix) {
		// Base 36 keeps the millisecond stamp short; the counter comes last, so two calls with
		// "lg" in the same millisecond end in 1 and 2 and still give different names.
		return sPrefix + Long.toString(System.currentTimeMillis(), 36) + (++_iCount);
	}

	/** NTExecuter reuses the site object that the command page built. */
	public static NTExecuter Executer() throws Exception {
		CTestSite.Bean();
		return NTExecuter.getInstance();
	}

	/**
	 * Asserts the command succeeded before reading the value attribute of the result's first child
	 * element, so a failed command stops the test here rather than at a cast or parse.
	 */
	public static String Value(Element result) {
		assertEquals("Success", CTestSite.Code(result));
		return ((Element) result.getFirstChild()).getAttribute("value");
	}

	/**
	 * Builds a full User element with fixed contact fields; the GUID and e-mail are derived from
	 * the login ID, and a null sPermCode leaves UserPermList empty while any other code adds one
	 * allowed UserPerm.
	 */
	static String UserXml(int iUserID, String sName, String sLoginID, String sPassword, String sPermCode) {
		return "<User iUserID=\"" + iUserID + "\" sName=\"" + sName + "\" sGUID=\"" + sLoginID + "-guid\" iStatus=\"A\""
				+ " sDescription=\"made by a test\" sLoginID=\"" + sLoginID + "\" sPassword=\"" + sPassword + "\" sEMail=\"" + sLoginID
				+ "@example.com\" sCellulerPhone=\"010\" sOfficePhone=\"02\" sOfficeName=\"QA\" sAddress=\"Seoul\" sAddressDetail=\"1\""
				+ " sPostCode=\"04524\"><UserPermList>"
				+ (sPermCode == null ? "" : "<UserPerm sPermCode=\"" + sPermCode + "\" bAllow=\"Y\"/>") + "</UserPermList></User>";
	}

	/** Creates a user with CommandUserInsert and returns his id. */
	public static int InsertUser(String sLoginID, String sPassword, String sPermCode) throws Exception {
		// User ID 0 with the login ID also used as the name; the success value is the new ID as
		// text, which parseInt turns into the int returned.
		return Integer.parseInt(Value(CTestSite.Post("<Command sType=\"CommandUserInsert\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">"
				+ UserXml(0, sLoginID, sLoginID, sPassword, sPermCode) + "</Command>")));
	}

	static Element Login(String sLoginID, String sPassword) throws Exception {
		// Login is posted with an empty session key, since the caller has none yet.
		return CTestSite.Post("<Command sType=\"CommandLogin\" sSessionKey=\"\" LoginUserID=\"" + sLoginID + "\" Password=\"" + sPassword + "\"/>");
	}

	static Element UserSelect(int iUserID) throws Exception {
		return CTestSite.Post("<Command sType=\"CommandUserSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\"><TypedUserID sType=\"U\" iUserID=\""
				+ iUserID + "\"/></Command>");
	}

	/**
	 * Returns the v attributes of every E element under CommandResult, joined by single spaces, or
	 * an empty string when nothing matched; a non-success code fails the assertion first.
	 */
	static String Search(String sKeyword, String sLogin, String sGroup) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"CommandUserSearch\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" sKeyword=\"" + sKeyword
				+ "\" bSearchUserLogin=\"" + sLogin + "\" bSearchUserGroup=\"" + sGroup + "\"/>");
		assertEquals("Success", CTestSite.Code(result));
		StringBuilder sb = new StringBuilder();
		NodeList list = CXmlJavaUtil.selectNodeList(result, "CommandResult/E");
		for (int i = 0; i < list.getLength(); i++)
			sb.append(((Element) list.item(i)).getAttribute("v")).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void logInGivesTheSessionKeyOnlyForTheRightPassword() throws Exception {
		String sLoginID = Unique("lg");
		int iUserID = InsertUser(sLoginID, "pw1", null);

		// A successful login's value is the user ID, login ID and password joined by underscores,
		// e.g. 42_ then the login ID then _pw1 for user 42.
		assertEquals(iUserID + "_" + sLoginID + "_pw1", Value(Login(sLoginID, "pw1")));
		assertEquals("UserLogin_InvalidPassword", CTestSite.Code(Login(sLoginID, "wrong")));
		// An unknown login throws inside the command; Page_Load still answers with the failed result.
		assertEquals("UserLogin_UserIDNotExist", CTestSite.Code(Login(Unique("no"), "pw1")));
	}

	@Test
	public void updatePasswordChangesItOnlyWhenTheOldOneMatches() throws Exception {
		String sLoginID = Unique("pw");
		InsertUser(sLoginID, "old", null);
		String sCommand = "<Command sType=\"CommandUpdatePassword\" sSessionKey=\"\" UserID=\"" + sLoginID + "\" PasswordOld=\"%s\" PasswordNew=\"%s\"/>";

		// A wrong old password yields UNKNOWN, and the login with "old" still succeeding shows the
		// password was left unchanged.
		assertEquals("UNKNOWN", CTestSite.Code(CTestSite.Post(String.format(sCommand, "not-old", "other"))));
		assertEquals("Success", CTestSite.Code(Login(sLoginID, "old")));

		assertEquals("Success", CTestSite.Code(CTestSite.Post(String.format(sCommand, "old", "new"))));
		assertEquals("UserLogin_InvalidPassword", CTestSite.Code(Login(sLoginID, "old")));
		assertEquals("Success", CTestSite.Code(Login(sLoginID, "new")));
	}

	@Test
	public void usersAreCreatedReadUpdatedListedSearchedAndDeleted() throws Exception {
		String sLoginID = Unique("us");
		int iUserID = InsertUser(sLoginID, "pw", "UP0005");

		// The selected user is the first child element of the result.
		Element user = (Element) UserSelect(iUserID).getFirstChild();
		assertEquals(sLoginID, user.getAttribute("sLoginID"));
		assertEquals(sLoginID, user.getAttribute("sName"));
		assertEquals("Seoul", user.getAttribute("sAddress"));
		assertEquals("UP0005", ((Element) CXmlJavaUtil.selectSingleNode(user, "UserPermList/UserPerm")).getAttribute("sPermCode"));

		assertEquals("Success", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandUserUpdate\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\">"
				+ UserXml(iUserID, "N" + sLoginID, sLoginID, "pw", "UP0006") + "</Command>")));
		user = (Element) UserSelect(iUserID).getFirstChild();
		assertEquals("N" + sLoginID, user.getAttribute("sName"));
		assertEquals("UP0006", ((Element) CXmlJavaUtil.selectSingleNode(user, "UserPermList/UserPerm")).getAttribute("sPermCode"));

		Element list = CTestSite.Post("<Command sType=\"CommandUserListSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\"><ListUserID><UserID iUserID=\""
				+ iUserID + "\"/></ListUserID></Command>");
		assertEquals("N" + sLoginID, ((Element) CXmlJavaUtil.selectSingleNode(list, "ListUser/User")).getAttribute("sName"));

		// The keyword is the updated name, so only this user should match with user login search
		// on and group search off.
		assertEquals(String.valueOf(iUserID), Search("N" + sLoginID, "Y", "N"));

		CUserLoginWeb condition = new CUserLoginWeb();
		condition.set_sName(sLoginID);
		condition.get_paging().set_iGotoPage(1);
		condition.get_paging().set_iRowPerPage(10);
		// Name filter with page 1 of 10 rows; the call fills the list and also writes the total
		// row count back into the condition's paging object, which is checked below.
		List listUser = Executer().CreateUserListSelectWeb(CTestSite.ADMIN_KEY, condition).get_listT();
		assertEquals(1, listUser.size());
		assertEquals(sLoginID, ((CUserLogin) listUser.get(0)).get_sLoginID());
		assertEquals(1, condition.get_paging().get_iTotalRowCount());

		assertEquals("Success", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandUserDelete\" sSessionKey=\"" + CTestSite.ADMIN_KEY
				+ "\"><TypedUserID sType=\"U\" iUserID=\"" + iUserID + "\"/></Command>")));
		// After the delete, select answers UNKNOWN and login reports an unknown user rather than a
		// wrong password.
		assertEquals("UNKNOWN", CTestSite.Code(UserSelect(iUserID)));
		assertEquals("UserLogin_UserIDNotExist", CTestSite.Code(Login(sLoginID, "pw")));
	}

	@Test
	public void searchFindsUsersOrGroupsByItsFlagsAndNothingWithoutThem() throws Exception {
		String sLoginID = Unique("se");
		int iUserID = InsertUser(sLoginID, "pw", null);
		// The keyword is the unique login ID, so the only hit is the new user; with
		// bSearchUserLogin off no user comes back whatever the group flag, and a plain user is not
		// a group.
		assertEquals(String.valueOf(iUserID), Search(sLoginID, "Y", "Y"));
		assertEquals("", Search(sLoginID, "N", "Y"));
		assertEquals("", Search(sLoginID, "N", "N"));
	}
}
