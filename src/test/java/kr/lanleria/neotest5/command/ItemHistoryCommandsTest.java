/*
 * Runs the item-history commands end to end against the test site. A question is created and a
 * history row is inserted for it, then read back, overwritten and deleted, and a last read
 * confirms the row is gone. History builds the ItemHistory element and Post wraps any body in a
 * Command sent with the administrator key.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;

import org.junit.Test;
import org.w3c.dom.Element;

public class ItemHistoryCommandsTest {
	/**
	 * The id is 0 so the insert assigns one. sXml is put into an attribute as given, so callers
	 * pass it already entity-escaped; &lt;Item/&gt; is read back as <Item/>.
	 */
	static String History(String sItemID, String sXml) {
		return "<ItemHistory iItemHistoryID=\"0\" iItemID=\"" + sItemID + "\" iVersion=\"0\" iUserID=\"1\" dModified=\"2025-05-06 07:08:09\" sItemXML=\""
				+ sXml + "\"/>";
	}

	static Element Post(String sType, String sAttrs, String sChildren) throws Exception {
		return CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" " + sAttrs + ">" + sChildren + "</Command>");
	}

	@Test
	public void historyIsWrittenReadAndDeleted() throws Exception {
		String sItemID = ItemCommandsTest.NewQuestion();
		Element result = Post("CommandItemHistoryInsert", "", History(sItemID, "&lt;Item/&gt;"));
		assertEquals("Success", CTestSite.Code(result));
		// The insert's CommandResult value is the new id. It is kept as a ready attribute string
		// for the select, update and delete commands.
		String sHistoryID = "iItemHistoryID=\"" + ((Element) CXmlJavaUtil.selectSingleNode(result, "CommandResult")).getAttribute("value") + "\"";

		Element history = (Element) CXmlJavaUtil.selectSingleNode(Post("CommandItemHistorySelect", sHistoryID, ""), "ItemHistory");
		assertEquals(sItemID, history.getAttribute("iItemID"));
		assertEquals("2025-05-06 07:08:09", history.getAttribute("dModified"));
		assertEquals("<Item/>", history.getAttribute("sItemXML"));

		// Update reuses the History body with iItemHistoryID 0 replaced by the real id, so the
		// existing row is addressed rather than a new one.
		assertEquals("Success", CTestSite.Code(Post("CommandItemHistoryUpdate", "", History(sItemID, "x").replace("iItemHistoryID=\"0\"", sHistoryID))));
		assertEquals("x", ((Element) CXmlJavaUtil.selectSingleNode(Post("CommandItemHistorySelect", sHistoryID, ""), "ItemHistory")).getAttribute("sItemXML"));
		assertEquals("Success", CTestSite.Code(Post("CommandItemHistoryDelete", sHistoryID, "")));
		assertEquals("ItemHistory_NotExist", CTestSite.Code(Post("CommandItemHistorySelect", sHistoryID, "")));
	}
}
