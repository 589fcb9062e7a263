/*
 * Exercises user groups through NTExecuter calls and through XML posted to the command page:
 * creating, reading, updating and deleting groups, adding and removing members, and checking that
 * a group's function and folder rights reach its members, also through nested groups and groups
 * that contain each other. Group builds a CUserGroup from comma-separated strings the way server
 * pages fill it, and InsertGroup and Members wrap the executer around it. CheckFolderPerm and
 * FolderListCode ask the command page what a given user may do. ErrorCode turns an expected
 * CNTException into its code so tests can compare it, and Slot mirrors a Hashtable bucket index so
 * one test can choose which group is walked first.
 */
package kr.lanleria.neotest5.command;

import static kr.lanleria.neotest5.command.UserCommandsTest.Executer;
import static kr.lanleria.neotest5.command.UserCommandsTest.InsertUser;
import static kr.lanleria.neotest5.command.UserCommandsTest.Unique;
import static kr.lanleria.neotest5.command.UserCommandsTest.Value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.webdata.CPermissionWeb;
import kr.lanleria.neotest5.webdata.CUserGroupWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;
import org.w3c.dom.Element;

/** Groups and membership, through NTExecuter as the server pages call them. */
public class GroupCommandsTest {

	static final String KEY = CTestSite.ADMIN_KEY;

	/** A group as a server page fills it: member ids and permission codes as strings. */
	static CUserGroup Group(int iGroupID, String sName, String sMembers, String sPermCodes) {
		CUserGroup group = new CUserGroup();
		group.set_iUserID(iGroupID);
		group.set_sName(sName);
		group.set_sDescription("made by a test");
		group.set_sStatus("A");
		group.set_sGUID(sName + "-guid");
		// An empty string yields an empty list rather than one holding "", because "".split(",")
		// returns a single empty element; Arrays.asList is fixed-size, so it is copied into an
		// ArrayList.
		group.set_listChildUserID(new ArrayList(sMembers.isEmpty() ? new ArrayList() : Arrays.asList(sMembers.split(","))));
		group.set_listUserPerm(new ArrayList(sPermCodes.isEmpty() ? new ArrayList() : Arrays.asList(sPermCodes.split(","))));
		return group;
	}

	public static int InsertGroup(String sName, String sMembers, String sPermCodes) throws Exception {
		// The insert's result value is the new group's id as a string.
		return Integer.parseInt(Executer().CreateGroupInsert(KEY, Group(0, sName, sMembers, sPermCodes)).get_sValue());
	}

	static String Members(int iGroupID) throws Exception {
		StringBuilder sb = new StringBuilder();
		// Lists members through a group that carries only its id; ids are joined by spaces in the
		// order returned, so "" means no members.
		for (Object user : Executer().CreateGroupUserListSelectWeb(KEY, Group(iGroupID, "", "", "")).get_listT())
			sb.append(((CUserLogin) user).get_iUserID()).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Lets a lambda that throws checked exceptions be passed to ErrorCode.
	 */
	interface Call {
		void Run() throws Exception;
	}

	/** The error code of the CNTException that the call throws. */
	static String ErrorCode(Call call) throws Exception {
		try {
			call.Run();
		} catch (CNTException e) {
			return e.get_sErrorCode();
		}
		// A call that returns normally fails the test here; the return below is never reached
		// because fail throws.
		fail("no CNTException");
		return null;
	}

	static String FolderListCode(int iUserID, int iFolderID) throws Exception {
		// Posts as the given user through the id_x_x session key form and returns only the result
		// code of listing folder iFolderID.
		return CTestSite.Code(CTestSite.Post("<Command sType=\"CommandFolderListSelect\" sSessionKey=\"" + iUserID + "_x_x\"><ListTypedFolderID>"
				+ "<TypedFolderID iFolderID=\"" + iFolderID + "\" sType=\"F\"/></ListTypedFolderID></Command>"));
	}

	static String CheckFolderPerm(String sPermCode, int iUserID, int iFolderID) throws Exception {
		// Asks as administrator whether iUserID holds sPermCode on the folder; callers compare the
		// value with Y or N.
		return Value(CTestSite.Post("<Command sType=\"CommandCheckFolderPerm\" sSessionKey=\"" + KEY + "\" sPermCode=\"" + sPermCode + "\" iUserID=\""
				+ iUserID + "\" iFolderID=\"" + iFolderID + "\"/>"));
	}

	@Test
	public void groupsAndTheirMembersAreCreatedReadUpdatedAndDeleted() throws Exception {
		NTExecuter executer = Executer();
		int iUser1 = InsertUser(Unique("g"), "pw", null);
		int iUser2 = InsertUser(Unique("g"), "pw", null);
		String sName = Unique("G");
		// The group starts with the first user as member and one right, and both are read back
		// below.
		int iGroupID = InsertGroup(sName, iUser1 + "", "UP0003");

		CUserGroupWeb group = (CUserGroupWeb) executer.CreateGroupSelect(KEY, new CUser.CTypedUserID("UG", iGroupID)).Data();
		assertEquals(sName, group.get_sName());
		assertEquals("UP0003", ((CPermissionWeb) group.get_listUserPerm().get(0)).get_sPermCode());
		assertEquals(iUser1 + "", Members(iGroupID));

		CUserGroupWeb condition = new CUserGroupWeb();
		condition.set_sName(sName);
		List listGroup = executer.CreateGroupListSelectWeb(KEY, condition).get_listT();
		assertEquals(1, listGroup.size());
		assertEquals(1, ((CUserGroupWeb) listGroup.get(0)).get_iChildUserCount());

		// The update replaces the member list, so afterwards only the second user is listed.
		executer.CreateGroupUpdate(KEY, Group(iGroupID, "N" + sName, iUser2 + "", ""));
		assertEquals("N" + sName, ((CUserGroupWeb) executer.CreateGroupSelect(KEY, new CUser.CTypedUserID("UG", iGroupID)).Data()).get_sName());
		assertEquals(iUser2 + "", Members(iGroupID));

		// The web insert copies the group's rights to each new member's own id.
		assertEquals(iGroupID + "", executer.CreateGroupUserInsertWeb(KEY, Group(iGroupID, "", iUser1 + "", "UP0004")).get_sValue());
		assertEquals("Y", executer.CreateUserFunctionAllowSelect(KEY, iUser1).get_dicValue().get("UP0004"));
		// Removing the second user leaves the first one, who was added back by the web insert.
		executer.CreateGroupUserDeleteWeb(KEY, Group(iGroupID, "", iUser2 + "", ""));
		assertEquals(iUser1 + "", Members(iGroupID));

		// A group that no site role links to is not found.
		CUser check = new CUser();
		check.set_sName(sName);
		assertEquals("DataBase_CannotReadData", ErrorCode(() -> executer.CreateGroupCheckSelectWeb(KEY, check, Unique("SR"))));

		executer.CreateGroupDelete(KEY, Group(iGroupID, "", "", ""));
		// After deletion the select throws a CNTException with a null error code, which ErrorCode
		// returns as null.
		assertEquals(null, ErrorCode(() -> executer.CreateGroupSelect(KEY, new CUser.CTypedUserID("UG", iGroupID))));
	}

	/** The web member commands take a group as the program reads it back: members as typed ids. */
	@Test
	public void webMemberCommandsTakeTypedMemberIDs() throws Exception {
		int iUserID = InsertUser(Unique("t"), "pw", null);
		int iGroupID = InsertGroup(Unique("T"), "", "");
		CUserGroup group = Group(iGroupID, "", "", "");
		// Replaces the string ids that Group built with CTypedUserID objects, the form the program
		// reads back.
		group.set_listChildUserID(new ArrayList(Arrays.asList(new CUser.CTypedUserID("U", iUserID))));
		Executer().CreateGroupUserInsertWeb(KEY, group);
		assertEquals(iUserID + "", Members(iGroupID));
		Executer().CreateGroupUserDeleteWeb(KEY, group);
		assertEquals("", Members(iGroupID));
	}

	static Element PostGroup(String sType, int iGroupID, String sName, String sMemberXml, String sPermXml) throws Exception {
		// The group is posted as a User element carrying its id, with rights under UserPermList
		// and members, typed U or UG, under UserList.
		return CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + KEY + "\"><User iUserID=\"" + iGroupID + "\" sName=\"" + sName
				+ "\" sGUID=\"\" iStatus=\"A\" sDescription=\"posted\" iGroupDepth=\"0\"><UserPermList>" + sPermXml + "</UserPermList><UserList>"
				+ sMemberXml + "</UserList></User></Command>");
	}

	static Element PostGroupSelect(int iGroupID) throws Exception {
		return CTestSite.Post("<Command sType=\"CommandGroupSelect\" sSessionKey=\"" + KEY + "\"><TypedUserID sType=\"UG\" iUserID=\"" + iGroupID
				+ "\"/></Command>");
	}

	@Test
	public void groupsPostedAsXmlRoundTrip() throws Exception {
		int iUser1 = InsertUser(Unique("x"), "pw", null), iUser2 = InsertUser(Unique("x"), "pw", null), iUser3 = InsertUser(Unique("x"), "pw", null);
		String sName = Unique("X");
		// Posting with id 0 inserts a new group, and the value returned is its id.
		int iGroupID = Integer.parseInt(Value(PostGroup("CommandGroupInsert", 0, sName, "<User sType=\"U\" iUserID=\"" + iUser1 + "\"/><User sType=\"U\" iUserID=\""
				+ iUser2 + "\"/>", "<UserPerm sPermCode=\"UP0003\" bAllow=\"Y\"/>")));
		Element group = (Element) PostGroupSelect(iGroupID).getFirstChild();
		assertEquals(sName, group.getAttribute("sName"));
		assertEquals("UP0003", ((Element) group.getElementsByTagName("UserPerm").item(0)).getAttribute("sPermCode"));
		assertEquals(iUser1 + " " + iUser2, Members(iGroupID));

		assertEquals("Success", CTestSite.Code(PostGroup("CommandGroupUpdate", iGroupID, "N" + sName, "<User sType=\"U\" iUserID=\"" + iUser3 + "\"/>", "")));
		assertEquals("N" + sName, ((Element) PostGroupSelect(iGroupID).getFirstChild()).getAttribute("sName"));
		assertEquals(iUser3 + "", Members(iGroupID));

		assertEquals("Success", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandGroupDelete\" sSessionKey=\"" + KEY + "\" iUserID=\"" + iGroupID + "\"/>")));
		// The select of a deleted group carries no result code, which reads as the empty string.
		assertEquals("", CTestSite.Code(PostGroupSelect(iGroupID)));
	}

	/** A group inside another, deleted as a group or as a user, leaves no membership row in the other, and its rights leave its members. */
	@Test
	public void groupDeletedInsideAnotherLeavesNoMembership() throws Exception {
		// Two child groups, each with one user and a folder right, go into one parent; one child
		// is then removed by group delete and the other by user delete.
		int iChild1 = InsertGroup(Unique("C"), "", ""), iChild2 = InsertGroup(Unique("C"), "", "");
		int iUser1 = InsertUser(Unique("c"), "pw", null), iUser2 = InsertUser(Unique("c"), "pw", null);
		Executer().CreateUserGroupMemberInsert(KEY, iChild1, iUser1);
		Executer().CreateUserGroupMemberInsert(KEY, iChild2, iUser2);
		Executer().CreateFolderUserPermInsertWeb(KEY, FolderWithPerms("FP0009"), 2, iChild1);
		Executer().CreateFolderUserPermInsertWeb(KEY, FolderWithPerms("FP0009"), 2, iChild2);
		// Confirms the right reaches a member before the deletes, so the later N answers come from
		// the deletes.
		assertEquals("Y", CheckFolderPerm("FP0009", iUser1, 2));
		int iParent = Integer.parseInt(Value(PostGroup("CommandGroupInsert", 0, Unique("P"), "<User sType=\"UG\" iUserID=\"" + iChild1
				+ "\"/><User sType=\"UG\" iUserID=\"" + iChild2 + "\"/>", "")));
		assertEquals("Success", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandGroupDelete\" sSessionKey=\"" + KEY + "\" iUserID=\"" + iChild1 + "\"/>")));
		assertEquals("Success", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandUserDelete\" sSessionKey=\"" + KEY + "\"><TypedUserID sType=\"UG\" iUserID=\""
				+ iChild2 + "\"/></Command>")));
		// No membership row may remain under the parent for either deleted child.
		assertEquals(0, CTestSite.Sql("SELECT USR_ID FROM NT5_USR_GRP_MEMBER WHERE USR_GRP_ID = ?", iParent).size());
		assertEquals("N", CheckFolderPerm("FP0009", iUser1, 2));
		assertEquals("N", CheckFolderPerm("FP0009", iUser2, 2));
	}

	@Test
	public void membershipGivesTheGroupsRightsAndIsRefusedTwice() throws Exception {
		NTExecuter executer = Executer();
		int iUserID = InsertUser(Unique("m"), "pw", null);
		int iGroupID = InsertGroup(Unique("M"), "", "UP0007");
		Executer().CreateFolderUserPermInsertWeb(KEY, FolderWithPerms("FP0007"), 2, iGroupID);
		// The group's folder right must not reach the user before he joins.
		assertEquals("N", CheckFolderPerm("FP0007", iUserID, 2));

		// Member insert returns the updated group, whose first child is the new user.
		CUserGroup group = (CUserGroup) executer.CreateUserGroupMemberInsert(KEY, iGroupID, iUserID).Data();
		assertEquals(iUserID, ((CUser.CTypedUserID) group.get_listChildUserID().get(0)).get_iUserID());
		assertEquals("Y", executer.CreateUserFunctionAllowSelect(KEY, iUserID).get_dicValue().get("UP0007"));
		assertEquals("Y", CheckFolderPerm("FP0007", iUserID, 2));
		// A second insert of the same pair is refused with this error code instead of adding a
		// duplicate row.
		assertEquals("UserGroupMember_UserAlreadyExist", ErrorCode(() -> executer.CreateUserGroupMemberInsert(KEY, iGroupID, iUserID)));

		executer.CreateUserGroupMemberDelete(KEY, iGroupID, iUserID);
		assertEquals("N", CheckFolderPerm("FP0007", iUserID, 2));
		// After removal the function right is absent from the map altogether, not stored as N.
		assertEquals(null, executer.CreateUserFunctionAllowSelect(KEY, iUserID).get_dicValue().get("UP0007"));
	}

	/** The user's own folder right counts through his own row, before and after membership changes. */
	@Test
	public void membershipRebuildsKeepTheUsersOwnRow() throws Exception {
		int iUserID = InsertUser(Unique("o"), "pw", null);
		CFolder.CFolderPerm perm = new CFolder.CFolderPerm();
		perm.set_iUserID(iUserID);
		perm.set_sPermCode("FP0005");
		perm.set_bAllow(true);
		// The user's own FP0005 right on folder 2 is granted directly, with no group involved.
		Executer().CreateFolderPermUpdateWeb(KEY, 2, perm);
		assertEquals("Success", FolderListCode(iUserID, 2));

		int iGroupID = InsertGroup(Unique("O"), "", "");
		Executer().CreateUserGroupMemberInsert(KEY, iGroupID, iUserID);
		// Joining and then leaving a group must not drop that direct right.
		assertEquals("Success", FolderListCode(iUserID, 2));
		Executer().CreateUserGroupMemberDelete(KEY, iGroupID, iUserID);
		assertEquals("Success", FolderListCode(iUserID, 2));
	}

	/**
	 * The user is in a group C inside P inside Q, and in a group B inside nothing. The rebuild
	 * walks the user's groups in Hashtable order (capacity 11: higher slot first); C is chosen to
	 * come first so that B, with no parent, ends the first pass.
	 */
	@Test
	public void membershipReachesEveryAncestorGroup() throws Exception {
		int iUserID = InsertUser(Unique("a"), "pw", null);
		int iQ = InsertGroup(Unique("Q"), "", "");
		int iP = InsertGroup(Unique("P"), "", "");
		int iC = InsertGroup(Unique("C"), "", "");
		int iB = InsertGroup(Unique("B"), "", "");
		// Swaps B and C when B's slot is higher, and replaces B with a new group when the slots
		// are equal, until B's slot is strictly lower than C's.
		while (Slot(iB) >= Slot(iC)) {
			if (Slot(iB) > Slot(iC)) {
				int i = iB;
				iB = iC;
				iC = i;
			} else
				iB = InsertGroup(Unique("B"), "", "");
		}
		// Builds the chain C inside P inside Q and gives only Q the folder right, so the user can
		// reach it only by climbing two parent levels from C.
		Executer().CreateUserGroupMemberInsert(KEY, iP, iC);
		Executer().CreateUserGroupMemberInsert(KEY, iQ, iP);
		Executer().CreateFolderUserPermInsertWeb(KEY, FolderWithPerms("FP0009"), 2, iQ);

		// B is joined first and C second; the check passes only if the rebuild climbs from C up to
		// Q.
		Executer().CreateUserGroupMemberInsert(KEY, iB, iUserID);
		Executer().CreateUserGroupMemberInsert(KEY, iC, iUserID);
		assertEquals("Y", CheckFolderPerm("FP0009", iUserID, 2));
	}

	/** Two groups inside each other: the walks over the user's groups still end. */
	@Test(timeout = 20000)
	public void membershipWalksEndOnGroupsInsideEachOther() throws Exception {
		NTExecuter executer = Executer();
		int iUserID = InsertUser(Unique("y"), "pw", null);
		int iG1 = InsertGroup(Unique("Y"), "", ""), iG2 = InsertGroup(Unique("Y"), "", "");
		executer.CreateFolderUserPermInsertWeb(KEY, FolderWithPerms("FP0009"), 2, iG2);
		// G1 and G2 become members of each other, a cycle the membership walks must not loop on;
		// the 20-second timeout fails the test if they do.
		executer.CreateUserGroupMemberInsert(KEY, iG1, iG2);
		executer.CreateUserGroupMemberInsert(KEY, iG2, iG1);
		executer.CreateUserGroupMemberInsert(KEY, iG1, iUserID);
		executer.CreateUserGroupMemberInsert(KEY, iG2, iUserID);
		assertEquals("Y", CheckFolderPerm("FP0009", iUserID, 2));
		// Still in G1, so the delete walks G1, G2, G1 and G2's right still reaches him.
		executer.CreateUserGroupMemberDelete(KEY, iG2, iUserID);
		assertEquals("Y", CheckFolderPerm("FP0009", iUserID, 2));
	}

	static int Slot(int iGroupID) {
		// Same bucket index that Hashtable computes for a String key in a table of capacity 11,
		// with the sign bit masked off before the modulo; e.g. for id 15, "15".hashCode() is
		// 49*31+53 = 1572, and 1572 % 11 = 10.
		return ((iGroupID + "").hashCode() & 0x7FFFFFFF) % 11;
	}

	static CFolder FolderWithPerms(String sPermCodes) {
		// Only permission codes are set here; the folder is chosen by the id passed with it to
		// CreateFolderUserPermInsertWeb.
		CFolder folder = new CFolder();
		folder.set_listFolderPerm(new ArrayList(Arrays.asList(sPermCodes.split(","))));
		return folder;
	}
}
