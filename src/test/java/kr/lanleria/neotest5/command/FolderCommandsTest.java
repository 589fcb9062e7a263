/*
 * Exercises the folder, folder item, trash, recycle bin, home folder, site menu and portal list
 * commands by building Command XML strings, posting them with the admin key or a new user's key,
 * and checking result codes and ids pulled from the replies with regular expressions. cmd builds
 * each request and post sends it; code, find and all read values back out of the reply text.
 * folder, qm and user create rows and return the new ids, so each test chains them to build its
 * own tree under folder 2. Names made unique by name() let the tests share one database without
 * cleaning up.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.webdata.CItemWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;

/** Folders, home folders, site menu, portal lists, folder contents, recycle bin and trash. */
public class FolderCommandsTest {
	/**
	 * Admin session key used for most calls; tests switch to a user key built from a new user's id
	 * to check refusals.
	 */
	static final String K = CTestSite.ADMIN_KEY;
	/**
	 * Stamped into every date attribute the helpers write.
	 */
	static final String D = "2026-01-01 00:00:00";

	static String post(String sXml) throws Exception {
		return CXmlJavaUtil.getXmlString(CTestSite.Post(sXml));
	}

	/**
	 * Returns null when the reply carries no sResultCode attribute, so an assertEquals against
	 * "Success" then fails showing null.
	 */
	static String code(String sResult) {
		return find(sResult, "sResultCode=\"([^\"]*)\"");
	}

	/**
	 * Gives only group 1 of the first match, or null when nothing matches; trashID callers rely on
	 * that null to test that an entry is gone.
	 */
	static String find(String s, String sRegex) {
		Matcher m = Pattern.compile(sRegex).matcher(s);
		return m.find() ? m.group(1) : null;
	}

	/**
	 * Type, key, attributes and body are pasted in unescaped, so callers must pass XML-safe text;
	 * for example cmd("CommandTrashSelect", K, "", "") yields a Command element with those two
	 * attributes, a trailing space and an empty body.
	 */
	static String cmd(String sType, String sKey, String sAttrs, String sBody) {
		return "<Command sType=\"" + sType + "\" sSessionKey=\"" + sKey + "\" " + sAttrs + ">" + sBody + "</Command>";
	}

	/**
	 * The "-" separator matters: the regex in the visibility test stops at it to read back the
	 * "VN" or "VY" prefix.
	 */
	static String name(String s) {
		return s + "-" + System.nanoTime();
	}

	/** A new folder under iParentID with FP0001..FP0010 for the given users. */
	static int folder(int iParentID, String sName, int... users) throws Exception {
		// Adds ten allowed rows FP0001..FP0010 per user, for example ten rows for user 1; with no
		// users the permission list stays empty.
		StringBuilder sb = new StringBuilder();
		for (int u : users)
			for (int i = 1; i <= 10; i++)
				sb.append(String.format("<FolderPerm iUserID=\"%d\" sPermCode=\"FP%04d\" bAllow=\"Y\"/>", u, i));
		// iFolderID -1 marks a new folder; the new id is read from the first value attribute of
		// the reply, and parseInt throws NumberFormatException if none is found.
		String r = post(cmd("CommandFolderInsert", K, "", "<Folder iFolderID=\"-1\" iParentID=\"" + iParentID + "\" sName=\"" + sName
				+ "\" bPublic=\"Y\" bDeleted=\"N\"><ListFolderPerm>" + sb + "</ListFolderPerm></Folder>"));
		return Integer.parseInt(find(r, "value=\"(\\d+)\""));
	}

	/**
	 * bLink chooses a link placement over the item's own folder; the tests place the same item in
	 * a second folder this way and later remove only the link.
	 */
	static String childItem(int iItemID, int iFolderID, boolean bLink) {
		return "<ChildItem _bDeleted=\"N\" bLink=\"" + (bLink ? "Y" : "N") + "\" dtRegistered=\"" + D + "\" sType=\"FolderItem\"><TypedItemID iItemID=\""
				+ iItemID + "\" sType=\"QM\"/><TypedFolderID iFolderID=\"" + iFolderID + "\" sType=\"F\"/></ChildItem>";
	}

	/**
	 * An empty binary blob with zero length and dimensions; qm passes negative ids so the item and
	 * answers can refer to blobs not yet stored.
	 */
	static String blob(int iBlobID) {
		return "<Blob BlobType=\"Binary\" dUpdated=\"" + D + "\" iBlobID=\"" + iBlobID
				+ "\" iBlobLength=\"0\" iHeight=\"0\" iWidth=\"0\" sInfo=\"\" sMimeType=\"application/dauledit-raw\" sStatus=\"Y\"><![CDATA[AA==]]></Blob>";
	}

	/** A new multiple-choice question placed in iFolderID by FolderItemInsert; returns its id. */
	static int qm(int iFolderID, String sTitle) throws Exception {
		// Eight placeholder blobs -1..-8: body -1, comment -2, hint -3, and answers -4..-8.
		StringBuilder sbBlob = new StringBuilder(), sbAnswer = new StringBuilder();
		for (int i = 1; i <= 8; i++)
			sbBlob.append(blob(-i));
		// Answer i refers to blob -(i + 4), so i = 0 gives -4 and i = 4 gives -8; only the answer
		// with sKey 1 is marked correct.
		for (int i = 0; i < 5; i++)
			sbAnswer.append("<QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"" + -(i + 4) + "\" iCorrect=\"" + (i == 1 ? "Y" : "N") + "\" sKey=\"" + i + "\"/>");
		String sItem = "<Item bAnswerAlignVertical=\"N\" bAuthoringFinished=\"N\" bDeleted=\"N\" bMultipleCorrect=\"N\" dAuthored=\"" + D
				+ "\" dExpired=\"3000-12-31 00:00:00\" dRegistered=\"" + D + "\" dUpdated=\"" + D + "\" fAllocScore=\"0.0\" fPercentOfCorrectAnswer=\"0.0\""
				+ " iAnswerAlignColumnCount=\"1\" iAnswerSymbolID=\"1\" iBlobBodyID=\"-1\" iBlobCommentID=\"-2\" iBlobHintID=\"-3\" iItemID=\"-1\""
				+ " iLevelAuthored=\"0\" iLevelCertificated=\"0\" iLinkedItemLength=\"0\" iPassageID=\"0\" iRegistUserID=\"0\" iTotalLength=\"0\""
				+ " iUpdateUserID=\"0\" sAuthor=\"\" sInfo=\"\" sItemType=\"QM\" sMarkType=\"\" sSource=\"\" sSupervisionStatus=\"\" sTitle=\"" + sTitle
				+ "\"><ListRelatedItemID/><ListModificationHistory/><Answers>" + sbAnswer + "</Answers></Item>";
		// Item id -1 and childItem(-1, ...) tie the placement to the item being inserted; the
		// reply maps key -1 to the real id in an ItemIDSet element.
		String r = post(cmd("CommandFolderItemInsert", K, "", "<BlobList>" + sbBlob + "</BlobList><ItemList>" + sItem + "</ItemList><FolderItemList>"
				+ childItem(-1, iFolderID, false) + "</FolderItemList>"));
		return Integer.parseInt(find(r, "ItemIDSet iKey=\"-1\" iValue=\"(\\d+)\""));
	}

	/**
	 * Collects group 1 of every match in reply order, or an empty list when none match.
	 */
	static List<String> all(String s, String sRegex) {
		List<String> list = new ArrayList<String>();
		Matcher m = Pattern.compile(sRegex).matcher(s);
		while (m.find())
			list.add(m.group(1));
		return list;
	}

	/**
	 * Sorted ascending, so tests can check placement order, such as the reorder done by a move
	 * within one folder.
	 */
	static List<String> items(int iFolderID) throws Exception {
		return all(post(cmd("CommandFolderItemListSelect", K, "iFolderID=\"" + iFolderID + "\" bSortAscending=\"Y\"", "")), "TypedItemID iItemID=\"(\\d+)\"");
	}

	/**
	 * Takes iFolderID from each Folder element of the children reply, in reply order.
	 */
	static List<String> children(int iFolderID) throws Exception {
		return all(post(cmd("CommandFolderChildrenSelect", K, "iFolderID=\"" + iFolderID + "\"", "")), "<Folder [^>]*iFolderID=\"(\\d+)\"");
	}

	static String typedFolder(int iFolderID) {
		return "<TypedFolderID iFolderID=\"" + iFolderID + "\" sType=\"F\"/>";
	}

	/**
	 * The regex needs sAttr to appear before iTrashID inside one Trash tag; null means the
	 * caller's trash holds no such entry.
	 */
	static String trashID(String sKey, String sAttr) throws Exception {
		return find(post(cmd("CommandTrashSelect", sKey, "", "")), "<Trash [^>]*" + sAttr + "[^>]*iTrashID=\"(\\d+)\"");
	}

	/**
	 * Wraps one trash id; tests pass "TF" for folders and "TFI" for folder items.
	 */
	static String trashList(String sTrashID, String sType) {
		return "<TypedTrashIDList><TypedTrashID iTrashID=\"" + sTrashID + "\" sTrashType=\"" + sType + "\"/></TypedTrashIDList>";
	}

	/**
	 * Creates an active user whose name and login are both sLogin, and returns the new id read
	 * from the reply.
	 */
	static int user(String sLogin) throws Exception {
		String r = post(cmd("CommandUserInsert", K, "", "<User iUserID=\"-1\" sName=\"" + sLogin + "\" sGUID=\"\" iStatus=\"A\" sDescription=\"\" sLoginID=\""
				+ sLogin + "\" sPassword=\"pw\"><UserPermList/></User>"));
		return Integer.parseInt(find(r, "value=\"(\\d+)\""));
	}

	@Test
	public void folderTreeMovedRenamedAndListed() throws Exception {
		// a holds b and d, b holds c; moving b under d leaves d as a's only child.
		int a = folder(2, name("A"), 1), b = folder(a, "B", 1), c = folder(b, "C", 1), d = folder(a, "D", 1);
		assertEquals("Success", code(post(cmd("CommandFolderMove", K, "iParentIDNew=\"" + d + "\"", typedFolder(b)))));
		// Renames b to B2, makes it private, limits it to QM items and cuts user 1's rights to
		// FP0001 and FP0005, keeping d as parent.
		assertEquals("Success", code(post(cmd("CommandFolderUpdate", K, "", "<Folder iFolderID=\"" + b + "\" iParentID=\"" + d
				+ "\" sName=\"B2\" bPublic=\"N\" bDeleted=\"N\"><ListAllowItemType><AllowItemType sItemType=\"QM\"/></ListAllowItemType><ListFolderPerm>"
				+ "<FolderPerm iUserID=\"1\" sPermCode=\"FP0001\" bAllow=\"Y\"/><FolderPerm iUserID=\"1\" sPermCode=\"FP0005\" bAllow=\"Y\"/></ListFolderPerm></Folder>"))));
		String r = post(cmd("CommandFolderSelect", K, "", typedFolder(b)));
		// c must still be listed inside B2 after the move and update.
		assertTrue(r, r.contains("iParentID=\"" + d + "\" sFolderType=\"F\" sName=\"B2\"") && r.contains("sItemType=\"QM\"") && r.contains(typedFolder(c)));
		assertEquals(Arrays.asList("" + d), children(a));
		r = post(cmd("CommandFolderListSelect", K, "", "<ListTypedFolderID>" + typedFolder(b) + typedFolder(c) + "</ListTypedFolderID>"));
		// Names come back in the order the ids were requested.
		assertEquals(Arrays.asList("B2", "C"), all(r, "<Folder [^>]*sName=\"([^\"]*)\""));
		assertTrue(post(cmd("CommandFolderRootSelect", K, "", "")).contains("iFolderID=\"2\""));
		// the tree's structure rows follow the move: an item three deep counts in the top folder, also after a full rebuild
		qm(c, "in C");
		assertEquals("Success", code(post(cmd("CommandFolderAllChildRebuild", K, "", ""))));
		r = post(cmd("CommandFolderStatus", K, "iFolderID=\"" + a + "\"", ""));
		// The regex reads the ItemCount from the tag whose ItemType is QM; the one question sits
		// in c, three levels below a.
		assertEquals(r, "1", find(r, "ItemCount=\"(\\d+)\" [^>]*ItemType=\"QM\""));
		// Only checks a for deletion, so a still exists and can take e next.
		assertEquals("Success", code(post(cmd("CommandFolderDeleteCheck", K, "", "<ListTypedFolderID>" + typedFolder(a) + "</ListTypedFolderID>"))));
		int e = folder(a, "E", 1);
		// The web delete takes the folder by id and parent; a's children then go back to just d.
		assertEquals("Success", code(post(cmd("CCommandFolderDeleteWeb", K, "", "<Folder iFolderID=\"" + e + "\" iParentID=\"" + a + "\" sName=\"E\"/>"))));
		assertEquals(Arrays.asList("" + d), children(a));
	}

	@Test
	public void homeFoldersSiteMenuAndPortalLists() throws Exception {
		CTestSite.Bean();
		NTExecuter ex = NTExecuter.getInstance();
		// The three home folder candidates get no permission rows.
		int u = user(name("i5home")), f1 = folder(2, name("H1")), f2 = folder(2, name("H2")), f3 = folder(2, name("H3"));
		String sUserKey = u + "_x_x";
		// Setting u's home folders to f1 and f2 makes them u's roots, in that order.
		assertTrue(ex.CreateUserBasicFolderUpdate(K, u, new ArrayList<String>(Arrays.asList("" + f1, "" + f2))).IsSuccess());
		assertEquals(Arrays.asList("" + f1, "" + f2), all(post(cmd("CommandFolderRootSelect", sUserKey, "", "")), "<Folder [^>]*iFolderID=\"(\\d+)\""));
		// Removing f2 and adding f3 one at a time gives roots f1 then f3.
		assertTrue(ex.CreateUserBasicFolderUpdateWeb(K, u, f2, "delete").IsSuccess());
		assertTrue(ex.CreateUserBasicFolderUpdateWeb(K, u, f3, "insert").IsSuccess());
		assertEquals(Arrays.asList("" + f1, "" + f3), all(post(cmd("CommandFolderRootSelect", sUserKey, "", "")), "<Folder [^>]*iFolderID=\"(\\d+)\""));

		// site folder > section > menus; the list starts with the new menu, then the group's other menus of the site
		int site = folder(2, name("Site")), section = folder(site, "Section"), m1 = folder(section, "M1", u), m2 = folder(section, "M2", u);
		// Collects the menu folder ids the executer returns for site, user u and selected menu m2.
		List<String> menus = new ArrayList<String>();
		for (Object o : ex.CreateSiteMenuListSelectWeb(K, site, u, m2).get_listT())
			menus.add("" + ((CFolder) o).get_iFolderID());
		assertEquals("" + m2, menus.get(0));
		// m2 must appear only at the front, with m1 also in the list.
		assertTrue(menus.toString(), menus.contains("" + m1) && menus.lastIndexOf("" + m2) == 0);
		// the command written to XML and read back asks for the same menus
		CCommand command = new CCommandSiteMenuListSelectWeb(ex.Factory(), ex.CommandFactory().CreateSiteMenuListSelectWeb(K, site, u, m2).Serialize(CXmlJavaUtil.createNewDocument()));
		assertEquals(menus.size(), ((CCommandResultList) ex.Execute(command)).get_listT().size());

		// the portal lists read the template-site tables, which no command writes
		CItemWeb item = new CItemWeb();
		item.set_iSiteID("S1");
		item.set_iUserID(u);
		item.set_sType("Q");
		CCommandResultList cnt = ex.CreateMainServiceCntListSelectWeb(K, item), list = ex.CreateMainServiceListSelectWeb(K, item);
		assertTrue(cnt.IsSuccess() && list.IsSuccess());
		assertEquals(0, cnt.get_listT().size() + list.get_listT().size());
	}

	@Test
	public void folderContentsPlacedLinkedReorderedMovedAndRemoved() throws Exception {
		// f and g get user 1's full rights; both questions are placed in f.
		int f = folder(2, name("F"), 1), g = folder(2, name("G"), 1), i1 = qm(f, "one"), i2 = qm(f, "two");
		// Empty blob and item lists send only a link placement of i1 into g.
		assertEquals("Success", code(post(cmd("CommandFolderItemInsert", K, "", "<BlobList/><ItemList/><FolderItemList>" + childItem(i1, g, true) + "</FolderItemList>"))));
		// f still lists both items, so the link into g leaves i1's own placement alone.
		assertEquals(Arrays.asList("" + i1, "" + i2), items(f));
		// Both questions are QM, so a QS filter must return no item ids.
		assertTrue(post(cmd("CommandFolderItemListSelect", K, "iFolderID=\"" + f + "\" sFilterItemType=\"QS\"", "")).indexOf("TypedItemID") < 0);
		// Moving i1 from f back into f reorders it: [i1, i2] becomes [i2, i1].
		assertEquals("Success", code(post(cmd("CommandFolderItemListMove", K, "iFolderIDFrom=\"" + f + "\" iFolderIDTo=\"" + f + "\"",
				"<ListFolderItem>" + childItem(i1, f, false) + "</ListFolderItem>"))));
		assertEquals(Arrays.asList("" + i2, "" + i1), items(f));

		// The greedy pattern captures from the first Item tag through the last closing Item tag in
		// the reply.
		String sItem = find(post(cmd("CommandItemSelect", K, "", "<TypedItemID iItemID=\"" + i2 + "\" sType=\"QM\"/>")), "(<Item .*</Item>)");
		StringBuilder sbBlob = new StringBuilder();
		// Every iBlob...ID the item refers to is sent again as an empty blob with its existing id.
		for (String s : all(sItem, "iBlob\\w*ID=\"(\\d+)\""))
			sbBlob.append(blob(Integer.parseInt(s)));
		// Only the title changes; the rest of the stored item is sent back as read.
		assertEquals("Success", code(post(cmd("CommandFolderItemListUpdate", K, "", "<BlobList>" + sbBlob + "</BlobList><ItemList>"
				+ sItem.replace("sTitle=\"two\"", "sTitle=\"two edited\"") + "</ItemList><FolderItemList>" + childItem(i2, f, false) + "</FolderItemList>"))));
		assertTrue(post(cmd("CommandItemSelect", K, "", "<TypedItemID iItemID=\"" + i2 + "\" sType=\"QM\"/>")).contains("sTitle=\"two edited\""));

		// Moves i2 into g, where i1 already sits as a link, giving [i1, i2].
		assertEquals("Success", code(post(cmd("CommandFolderItemListMove", K, "iFolderIDFrom=\"" + f + "\" iFolderIDTo=\"" + g + "\"",
				"<ListFolderItem>" + childItem(i2, f, false) + "</ListFolderItem>"))));
		assertEquals(Arrays.asList("" + i1, "" + i2), items(g));
		assertEquals("Success", code(post(cmd("CommandFolderItemListDeleteCheck", K, "", "<ListTypedItemID><TypedItemID iItemID=\"" + i1 + "\" sType=\"QM\"/></ListTypedItemID>"))));
		// removing the link leaves the item in its own folder
		assertEquals("Success", code(post(cmd("CommandFolderItemListDelete", K, "", "<FolderItemList>" + childItem(i1, g, true) + "</FolderItemList>"))));
		assertEquals(Arrays.asList("" + i2), items(g));
		// i1 stays undeleted because only its link went.
		assertTrue(post(cmd("CommandItemSelect", K, "", "<TypedItemID iItemID=\"" + i1 + "\" sType=\"QM\"/>")).contains("bDeleted=\"N\""));
	}

	@Test
	public void trashAndRecycleBin() throws Exception {
		// The question sits in c, one level under f.
		int f = folder(2, name("T"), 1), c = folder(f, "C", 1), i = qm(c, "trashed");
		// Deleting c sends it to the trash, so f lists no children.
		assertEquals("Success", code(post(cmd("CommandFolderDelete", K, "", typedFolder(c)))));
		assertEquals(new ArrayList<String>(), children(f));
		String sTrash = trashID(K, "iFolderID=\"" + c + "\"");
		assertTrue(post(cmd("CommandTrashSelect", K, "", "")).contains("<Folder bDeleted=\"Y\" bPublic=\"Y\" iFolderID=\"" + c + "\""));
		// recovering after a full rebuild puts the folder back under its parent, with its contents counted there
		assertEquals("Success", code(post(cmd("CommandFolderAllChildRebuild", K, "", ""))));
		// Recovering c by its TF trash id puts it back under f.
		assertEquals("Success", code(post(cmd("CommandTrashRecover", K, "", trashList(sTrash, "TF")))));
		assertEquals(Arrays.asList("" + c), children(f));
		assertEquals("1", find(post(cmd("CommandFolderStatus", K, "iFolderID=\"" + f + "\"", "")), "ItemCount=\"(\\d+)\""));

		// Deleting the item's own placement moves it to the trash, emptying c.
		assertEquals("Success", code(post(cmd("CommandFolderItemListDelete", K, "", "<FolderItemList>" + childItem(i, c, false) + "</FolderItemList>"))));
		assertEquals(new ArrayList<String>(), items(c));
		sTrash = trashID(K, "iItemID=\"" + i + "\"");
		// TFI recovery puts it back in c; it is deleted again so it can be removed for good.
		assertEquals("Success", code(post(cmd("CommandTrashRecover", K, "", trashList(sTrash, "TFI")))));
		assertEquals(Arrays.asList("" + i), items(c));
		assertEquals("Success", code(post(cmd("CommandFolderItemListDelete", K, "", "<FolderItemList>" + childItem(i, c, false) + "</FolderItemList>"))));
		sTrash = trashID(K, "iItemID=\"" + i + "\"");
		// TrashRemove clears the entry, so no trash row for the item is found afterwards.
		assertEquals("Success", code(post(cmd("CommandTrashRemove", K, "", trashList(sTrash, "TFI")))));
		assertEquals(null, trashID(K, "iItemID=\"" + i + "\""));

		// the recycle bin: nothing writes its rows, so the list is empty; restoring a folder undeletes it
		assertEquals("Success", code(post(cmd("CommandRecycledSelect", K, "", ""))));
		assertEquals("Success", code(post(cmd("CommandFolderDelete", K, "", typedFolder(c)))));
		// Describes c as deleted under f; restore and delete both take this list.
		String sRecycled = "<ListRecycled><RecycleFolder iUserID=\"1\" dtDeletedDate=\"2026-01-01 00:00\" bEternalDeleted=\"N\" dtEternalDeleted=\"2026-01-01 00:00\">"
				+ "<Folder iFolderID=\"" + c + "\" iParentID=\"" + f + "\" sName=\"C\" bPublic=\"Y\" bDeleted=\"Y\"/></RecycleFolder></ListRecycled>";
		assertEquals("Success", code(post(cmd("CommandRecycledListRestore", K, "", sRecycled))));
		// After restore the folder reads bDeleted N.
		assertTrue(post(cmd("CommandFolderSelect", K, "", typedFolder(c))).contains("<Folder bDeleted=\"N\""));
		assertEquals("Success", code(post(cmd("CommandRecycledListDelete", K, "", sRecycled))));
	}

	@Test
	public void trashedItemRecoveredIntoRecreatedFolder() throws Exception {
		int f = folder(2, name("R"), 1), c = folder(f, "Gone", 1), i = qm(c, "orphan");
		// Puts the question in the trash while its folder still exists.
		assertEquals("Success", code(post(cmd("CommandFolderItemListDelete", K, "", "<FolderItemList>" + childItem(i, c, false) + "</FolderItemList>"))));
		String sTrash = trashID(K, "iItemID=\"" + i + "\"");
		// the item's folder no longer goes by its old name, so recovering makes a new "Gone" under f for it
		assertEquals("Success", code(post(cmd("CommandFolderUpdate", K, "", "<Folder iFolderID=\"" + c + "\" iParentID=\"" + f
				+ "\" sName=\"Renamed\" bPublic=\"Y\" bDeleted=\"N\"/>"))));
		assertEquals("Success", code(post(cmd("CommandTrashRecover", K, "", trashList(sTrash, "TFI")))));
		List<String> listChild = children(f);
		// f holds the renamed c and a new folder made for the item.
		assertEquals(2, listChild.size());
		// Removes by value, leaving only the new folder's id.
		listChild.remove("" + c);
		String sNew = listChild.get(0);
		assertTrue(post(cmd("CommandFolderSelect", K, "", typedFolder(Integer.parseInt(sNew)))).contains("sName=\"Gone\""));
		assertEquals(Arrays.asList("" + i), items(Integer.parseInt(sNew)));
	}

	/** A folder whose FP0010 is refused to the user's group is left out of his folder list; one allowed to it is listed. */
	@Test
	public void folderListKeepsToTheGroupsVisibleRight() throws Exception {
		int u = user(name("i24vis"));
		// A group with u as its one member; the new group id is read from the reply.
		int g = Integer.parseInt(find(post(cmd("CommandGroupInsert", K, "", "<User iUserID=\"0\" sName=\"" + name("V") + "\" sGUID=\"\" iStatus=\"A\" sDescription=\"\""
				+ " iGroupDepth=\"0\"><UserPermList/><UserList><User sType=\"U\" iUserID=\"" + u + "\"/></UserList></User>")), "value=\"(\\d+)\""));
		List<String> listShown = new ArrayList<String>();
		// u gets FP0005 directly on both folders; the group's FP0010 is refused on the first and
		// allowed on the second.
		for (String sAllow : new String[] { "N", "Y" }) {
			String r = post(cmd("CommandFolderInsert", K, "", "<Folder iFolderID=\"-1\" iParentID=\"2\" sName=\"" + name("V" + sAllow) + "\" bPublic=\"Y\" bDeleted=\"N\">"
					+ "<ListFolderPerm><FolderPerm iUserID=\"" + u + "\" sPermCode=\"FP0005\" bAllow=\"Y\"/><FolderPerm iUserID=\"" + g
					+ "\" sPermCode=\"FP0010\" bAllow=\"" + sAllow + "\"/></ListFolderPerm></Folder>"));
			// Asks with u's own key; the regex keeps the "VN" or "VY" prefix of each listed name.
			listShown.addAll(all(post(cmd("CommandFolderListSelect", u + "_x_x", "", "<ListTypedFolderID>" + typedFolder(Integer.parseInt(find(r, "value=\"(\\d+)\"")))
					+ "</ListTypedFolderID>")), "<Folder [^>]*sName=\"(V\\w)-"));
		}
		assertEquals(Arrays.asList("VY"), listShown);
	}

	@Test
	public void refusalsAndMissingRows() throws Exception {
		// mine grants rights to u and user 1; admins only to user 1, and i lives in admins.
		int u = user(name("i5rules")), mine = folder(2, name("Mine"), u, 1), admins = folder(2, name("Admins"), 1), i = qm(admins, "x");
		String sUserKey = u + "_x_x";
		// no folder permission, no system permission
		assertEquals("Command_PermissionDenide", code(post(cmd("CommandFolderUpdate", sUserKey, "",
				"<Folder iFolderID=\"" + admins + "\" iParentID=\"2\" sName=\"taken\" bPublic=\"Y\" bDeleted=\"N\"/>"))));
		assertEquals("Command_PermissionDenide", code(post(cmd("CommandFolderItemListMove", sUserKey, "iFolderIDFrom=\"" + admins + "\" iFolderIDTo=\"" + mine + "\"",
				"<ListFolderItem>" + childItem(i, admins, false) + "</ListFolderItem>"))));
		assertEquals("Command_PermissionDenide", code(post(cmd("CommandFolderAllChildRebuild", sUserKey, "", ""))));
		assertEquals("Command_PermissionDenide", code(post(cmd("CCommandFolderDeleteWeb", sUserKey, "", "<Folder iFolderID=\"" + admins + "\" iParentID=\"2\" sName=\"x\"/>"))));
		CFolder.CFolderPerm perm = new CFolder.CFolderPerm();
		perm.set_iUserID(u);
		perm.set_sPermCode("FP0001");
		perm.set_bAllow(true);
		try {
			// This call throws CNTException instead of returning a code; returning normally fails
			// the test.
			NTExecuter.getInstance().CreateFolderPermUpdateWeb(sUserKey, admins, perm);
			fail("permission granted");
		} catch (CNTException e) {
			assertEquals("Command_PermissionDenide", e.get_sErrorCode());
		}
		// an item that is not in the source folder, a trash id that does not exist
		assertEquals("Folder_ItemNotExist", code(post(cmd("CommandFolderItemListMove", K, "iFolderIDFrom=\"" + mine + "\" iFolderIDTo=\"" + admins + "\"",
				"<ListFolderItem>" + childItem(i, mine, false) + "</ListFolderItem>"))));
		assertEquals("Trash_CanNotRecover", code(post(cmd("CommandTrashRecover", K, "", trashList("-7", "TF")))));
		// removing from and emptying the trash touch only the caller's own trash
		assertEquals("Success", code(post(cmd("CommandFolderDelete", sUserKey, "", typedFolder(mine)))));
		// The admin removes u's trash entry; the call succeeds, yet the entry stays, as the check
		// below shows.
		assertEquals("Success", code(post(cmd("CommandTrashRemove", K, "", trashList(trashID(sUserKey, "iFolderID=\"" + mine + "\""), "TF")))));
		// The admin empties only the admin's own trash, so u's entry for mine is still found.
		assertEquals("Success", code(post(cmd("CommandTrashEmpty", K, "", ""))));
		assertFalse(trashID(sUserKey, "iFolderID=\"" + mine + "\"") == null);
		// Emptying with u's key clears u's own trash, so the entry for mine is gone.
		assertEquals("Success", code(post(cmd("CommandTrashEmpty", sUserKey, "", ""))));
		assertEquals(null, trashID(sUserKey, "iFolderID=\"" + mine + "\""));
	}
}
