/*
 * Runs the scrapbook through NTExecuter the way its pages call it. A room folder is made, then a
 * menu folder under it and a question in the menu, and the room is tied to a fresh site id by
 * direct SQL. A scrap of the question is then inserted, selected, updated, listed and deleted.
 * Condition filters by user 1 and that site id, so the select and the list find the scrap, and the
 * room and menu names, only through that SQL link. Folder and the question come from the helpers
 * of SupervisionCommandsTest.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.webdata.CScrapWeb;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;

/** The scrapbook, as its pages call it through NTExecuter. */
public class ScrapCommandsTest {

	/**
	 * Posts a folder insert and returns the new id from the result's value attribute. The folder
	 * is public and gives user 1 FP0002.
	 */
	static String Folder(int iParentID, String sName) throws Exception {
		return SupervisionCommandsTest.Post("CommandFolderInsert", "", "<Folder iFolderID=\"0\" sFolderType=\"F\" iParentID=\"" + iParentID
				+ "\" sName=\"" + sName + "\" bPublic=\"Y\" bDeleted=\"N\"><ListAllowItemType/><ListChildFolderID/><ListFolderPerm>"
				+ "<FolderPerm iUserID=\"1\" sPermCode=\"FP0002\" bAllow=\"Y\"/></ListFolderPerm></Folder>").getAttribute("value");
	}

	/**
	 * Scraps belong to user 1, and folder plus item name a scrap: update and delete pass the same
	 * pair with only the memo changed, and null for the delete.
	 */
	static CScrapWeb Scrap(int iFolderID, int iItemID, String sMemo) {
		CScrapWeb scrap = new CScrapWeb();
		scrap.set_iFolderID(iFolderID);
		scrap.set_iItemID(iItemID);
		scrap.set_iUserID(1);
		scrap.set_sScrapMemo(sMemo);
		return scrap;
	}

	static CScrapWeb Condition(String sSiteID) {
		CScrapWeb condition = new CScrapWeb();
		condition.set_iUserID(1);
		condition.set_iSiteID(sSiteID);
		// Page 1 with ten rows is enough for the single scrap each list holds.
		condition.get_paging().set_iGotoPage(1);
		condition.get_paging().set_iRowPerPage(10);
		return condition;
	}

	@Test
	public void scrapInsertSelectUpdateListDelete() throws Exception {
		NTExecuter executer = SupervisionCommandsTest.Executer();
		// a study room of a site, a menu under it, a question in the menu
		int iRoomID = Integer.parseInt(Folder(2, "room"));
		int iMenuID = Integer.parseInt(Folder(iRoomID, "menu"));
		int iItemID = SupervisionCommandsTest.NewQuestion(SupervisionCommandsTest.NewCodeID(), iMenuID);
		// no command writes a user's site folders: put the room in a site of its own
		String sSiteID = "T" + System.nanoTime() % 100000000000L;
		CTestSite.Sql("INSERT INTO NT5_BAS_USR_FLD_TMP_SITE (USR_ID, FLD_ID, TMP_SITE_ID) VALUES (?, ?, ?)", 1, iRoomID, sSiteID);

		executer.CreateScrapInsertWeb(SupervisionCommandsTest.KEY, Scrap(iMenuID, iItemID, "memo one"));
		CScrapWeb condition = Condition(sSiteID);
		condition.set_iItemID(iItemID);
		CScrapWeb scrap = (CScrapWeb) executer.CreateScrapSelectWeb(SupervisionCommandsTest.KEY, condition).Data();
		assertEquals("memo one", scrap.get_sScrapMemo());
		assertEquals("review question", scrap.get_sTitle());
		assertEquals("menu", scrap.get_sMenuNM());
		assertEquals("room", scrap.get_sSRoomNM());

		executer.CreateScrapUpdateWeb(SupervisionCommandsTest.KEY, Scrap(iMenuID, iItemID, "memo two"));
		List list = executer.CreateScrapListSelectWeb(SupervisionCommandsTest.KEY, Condition(sSiteID)).get_listT();
		assertEquals(1, list.size());
		assertEquals("memo two", ((CScrapWeb) list.get(0)).get_sScrapMemo());

		executer.CreateScrapDeleteWeb(SupervisionCommandsTest.KEY, Scrap(iMenuID, iItemID, null));
		assertEquals(0, executer.CreateScrapListSelectWeb(SupervisionCommandsTest.KEY, Condition(sSiteID)).get_listT().size());
		// Once deleted, the scrap makes the single select throw DataBase_CannotReadData instead of
		// returning an empty object.
		try {
			executer.CreateScrapSelectWeb(SupervisionCommandsTest.KEY, condition);
			fail();
		} catch (CNTException e) {
			assertEquals("DataBase_CannotReadData", e.get_sErrorCode());
		}
	}
}
