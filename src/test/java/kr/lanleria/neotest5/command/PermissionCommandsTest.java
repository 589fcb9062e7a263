/*
 * Checks permission codes and how user, group, folder and item rights combine, through raw posted
 * commands and through the NTExecuter facade. InsertItemOwnedBy, CheckItemPerm, CanUpdate and
 * Allowed each wrap one command, while users, groups and folder permission sets come from helpers
 * of the user and group tests. The second test builds its state step by step and checks the update
 * right after each step: two users, then an item giving IP0001 to one of them, then FP0006 on
 * folder 2 for the owner, then FP0007 through a group for the other. Every command is sent with
 * the administrator session key.
 */
package kr.lanleria.neotest5.command;

import static kr.lanleria.neotest5.command.GroupCommandsTest.CheckFolderPerm;
import static kr.lanleria.neotest5.command.GroupCommandsTest.ErrorCode;
import static kr.lanleria.neotest5.command.GroupCommandsTest.FolderWithPerms;
import static kr.lanleria.neotest5.command.GroupCommandsTest.InsertGroup;
import static kr.lanleria.neotest5.command.UserCommandsTest.Executer;
import static kr.lanleria.neotest5.command.UserCommandsTest.InsertUser;
import static kr.lanleria.neotest5.command.UserCommandsTest.Unique;
import static kr.lanleria.neotest5.command.UserCommandsTest.Value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemPerm;
import kr.lanleria.neotest5.data.CPassage;
import kr.lanleria.neotest5.webdata.CPermissionWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Permission codes, user and group rights, folder and item checks. */
public class PermissionCommandsTest {

	static final String KEY = CTestSite.ADMIN_KEY;

	/** The administrator puts a passage into the shared folder 2, giving IP0001 on it to the user. */
	static int InsertItemOwnedBy(int iUserID) throws Exception {
		CSiteObject site = CTestSite.Bean().GetSiteObject();
		CPassage passage = site.get_factory().CreatePassageDefault();
		// -1 is a temporary id. The folder link below uses the same -1, which ties the passage to
		// its folder entry, and the server reports the stored id in an ItemIDSet keyed -1.
		passage.set_iItemID(-1);
		passage.set_sTitle(Unique("passage"));
		passage.get_listItemPerm().add(new CItem.CItemPerm(iUserID, "IP0001", true));
		List listFolderItem = new ArrayList();
		// Links the temporary passage into folder 2, the folder whose permissions the second test
		// later changes.
		listFolderItem.add(new CFolder.CFolderItem(false, new CItem.CTypedItemID("PSG", -1), new CFolder.CTypedFolderID(2, "F"), new Date(), false));
		List listItem = new ArrayList();
		listItem.add(passage);
		Document xml = CXmlJavaUtil.createNewDocument();
		xml.appendChild(site.get_commandFactory().CreateFolderItemListInsert(KEY, listFolderItem, listItem).Serialize(xml));
		Element result = CTestSite.Post(CXmlJavaUtil.getXmlString(xml));
		assertEquals("Success", CTestSite.Code(result));
		// Looks up the id change for key -1 to turn the temporary id into the stored item id.
		return Integer.parseInt(((Element) CXmlJavaUtil.selectSingleNode(result, "ItemIDChangeSet/ItemIDChange/ItemIDSet[@iKey='-1']"))
				.getAttribute("iValue"));
	}

	/**
	 * Asks whether the user holds IP0001 on the item; the tests expect Value to give Y for the
	 * owner and N for the other user.
	 */
	static String CheckItemPerm(int iUserID, int iItemID) throws Exception {
		return Value(CTestSite.Post("<Command sType=\"CommandCheckItemPerm\" sSessionKey=\"" + KEY + "\" sPermCode=\"IP0001\" iUserID=\"" + iUserID
				+ "\" iItemID=\"" + iItemID + "\"/>"));
	}

	/**
	 * The test shows that holding IP0001 on the item is not enough here. Y comes only once folder
	 * 2 grants FP0006 to the owner, or FP0007 to a group the other user belongs to.
	 */
	static String CanUpdate(int iUserID, int iItemID) throws Exception {
		return Value(CTestSite.Post("<Command sType=\"CommandItemCheckPermissionCanUpdate\" sSessionKey=\"" + KEY + "\" iUserID=\"" + iUserID
				+ "\" iItemID=\"" + iItemID + "\"/>"));
	}

	/** The user's ALW_YN for the code, or null when neither he nor a group of his has it. */
	static String Allowed(int iUserID, String sPermCode) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"CommandUserFunctionAllowSelect\" sSessionKey=\"" + KEY + "\" iUserID=\"" + iUserID + "\"/>");
		Element dicValue = (Element) CXmlJavaUtil.selectSingleNode(result, "DicValue");
		// A code missing from the DicValue attributes gives null rather than an empty string, so a
		// caller can tell a code the user lacks entirely from one stored with a value.
		return dicValue.hasAttribute(sPermCode) ? dicValue.getAttribute(sPermCode) : null;
	}

	@Test
	public void permissionCodesAreListedReadAndUpdated() throws Exception {
		NTExecuter executer = Executer();
		List listPerm = executer.CreatePermissionListSelectWeb(KEY).get_listT();
		// The flag is combined with |= so FP0007 may sit anywhere in the list.
		boolean bFound = false;
		for (Object perm : listPerm)
			bFound |= "FP0007".equals(((CPermissionWeb) perm).get_sPermCode());
		assertTrue(bFound);

		CPermissionWeb perm = (CPermissionWeb) executer.CreatePermissionSelect(KEY, "UP0003").Data();
		String sDescription = perm.get_sPermDescription();
		// The finally restores the original description even when the assertion fails, so the
		// shared UP0003 row is not left changed for later runs.
		try {
			perm.set_sPermDescription(Unique("changed "));
			executer.CreatePermissionUpdate(KEY, perm);
			assertEquals(perm.get_sPermDescription(), ((CPermissionWeb) executer.CreatePermissionSelect(KEY, "UP0003").Data()).get_sPermDescription());
		} finally {
			perm.set_sPermDescription(sDescription);
			executer.CreatePermissionUpdate(KEY, perm);
		}
		// A code that does not exist must fail with DataBase_CannotReadData rather than return an
		// empty permission.
		assertEquals("DataBase_CannotReadData", ErrorCode(() -> executer.CreatePermissionSelect(KEY, "XX9999")));
	}

	@Test
	public void aUserWithoutARightIsRefusedAndOneGivenItPasses() throws Exception {
		NTExecuter executer = Executer();
		// Only the owner is created with UP0005 and the other user with none, so Allowed gives Y
		// for one and null for the other.
		int iOwner = InsertUser(Unique("pa"), "pw", "UP0005");
		int iOther = InsertUser(Unique("pb"), "pw", null);
		assertEquals("Y", Allowed(iOwner, "UP0005"));
		assertNull(Allowed(iOther, "UP0005"));

		int iItemID = InsertItemOwnedBy(iOwner);
		assertEquals("Y", CheckItemPerm(iOwner, iItemID));
		assertEquals("N", CheckItemPerm(iOther, iItemID));
		List listItemPerm = executer.CreateItemPermListSelectWeb(KEY, iOwner).get_listT();
		// The owner is a fresh user, so the item just inserted is the first entry of his item
		// permission list.
		assertEquals(iItemID, ((CItemPerm) listItemPerm.get(0)).get_iItemID());

		// Editing one's own item needs FP0006 on its folder as well.
		assertEquals("N", CanUpdate(iOwner, iItemID));
		CFolder.CFolderPerm perm = new CFolder.CFolderPerm();
		perm.set_iUserID(iOwner);
		perm.set_sPermCode("FP0006");
		perm.set_bAllow(true);
		// Grants FP0006 on folder 2 to the owner alone, with bAllow true.
		executer.CreateFolderPermUpdateWeb(KEY, 2, perm);
		assertEquals("Y", CheckFolderPerm("FP0006", iOwner, 2));
		assertEquals("Y", CanUpdate(iOwner, iItemID));

		// Editing anyone's item comes with FP0007, here through a group.
		assertEquals("N", CanUpdate(iOther, iItemID));
		int iGroupID = InsertGroup(Unique("E"), "", "");
		// FP0007 on folder 2 goes to the new group before the user joins it. The check that
		// follows still passes, so the right is found through the membership added afterwards.
		executer.CreateFolderUserPermInsertWeb(KEY, FolderWithPerms("FP0007"), 2, iGroupID);
		executer.CreateUserGroupMemberInsert(KEY, iGroupID, iOther);
		assertEquals("Y", CanUpdate(iOther, iItemID));
	}
}
