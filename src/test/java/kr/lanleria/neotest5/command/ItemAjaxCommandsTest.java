/*
 * Stores print layouts for items and papers through posted XML commands, then reads them back and
 * checks what the server kept or rewrote. Each command is sent under the admin session key, and
 * the result is checked through its code, its CData text or its CommandResult value. Every test
 * makes its own question with ItemCommandsTest.NewQuestion or its own paper with NTExecuter, so
 * stored layouts never share an item ID across tests. The tests cover where embedded images are
 * filed, how updates replace layouts, how the -1 placeholder is rewritten, paper print types, and
 * selection by an item list.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Base64;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;

import org.junit.Test;
import org.w3c.dom.Element;

/** Print layouts (NT5_ITEM_AJAX) stored for items and papers and read back. */
public class ItemAjaxCommandsTest {
	/**
	 * sAttrs is spliced raw into the Command start tag, so it must be empty or well-formed
	 * attribute text.
	 */
	static Element Post(String sType, String sAttrs, String sChildren) throws Exception {
		return CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" " + sAttrs + ">" + sChildren + "</Command>");
	}

	/**
	 * Builds a one-entry ItemAjaxList with iItemAjaxID 0. The layout goes inside CDATA so its
	 * markup travels as text, which means sLayout must not contain "]]>". sImages is inserted raw
	 * as Image elements.
	 */
	static String Layouts(String sItemID, String sPrintType, String sImageType, String sLayout, String sImages) {
		return "<ItemAjaxList><ItemAjax iItemAjaxID=\"0\" iItemID=\"" + sItemID + "\" sPrintTypeName=\"" + sPrintType + "\" ItemAjaxImgTP=\"" + sImageType
				+ "\"><AjaxValue><![CDATA[" + sLayout + "]]></AjaxValue><ImageList>" + sImages + "</ImageList></ItemAjax></ItemAjaxList>";
	}

	/**
	 * The code is asserted first so a failed select reports its result code instead of failing on
	 * a missing CData node.
	 */
	static String Stored(Element result) {
		assertEquals("Success", CTestSite.Code(result));
		return CXmlJavaUtil.selectSingleNode(result, "CData").getTextContent();
	}

	/**
	 * Unlike Stored, the result code is not checked here.
	 */
	static String Value(Element result) {
		return ((Element) CXmlJavaUtil.selectSingleNode(result, "CommandResult")).getAttribute("value");
	}

	@Test
	public void layoutsAreStoredWithTheirImagesAndReplaced() throws Exception {
		String sItemID = ItemCommandsTest.NewQuestion();
		// Uppercase hex of nanoTime in braces gives a file name unique to the run. For example,
		// hex 1A2B3C gives "{1A2B3C}.png".
		String sImage = "{" + Long.toHexString(System.nanoTime()).toUpperCase() + "}.png";
		// The layout refers to the image by name, and the Image entry carries its content as
		// Base64 of the bytes of "png".
		Element result = Post("CommandItemAjaxListInsert", "", Layouts(sItemID, "pt", "", "<LayoutItem Type=\"LayoutQuestion\"><Image sFileName=\"" + sImage + "\"/></LayoutItem>",
				"<Image sFileName=\"" + sImage + "\"><![CDATA[" + Base64.getEncoder().encodeToString("png".getBytes()) + "]]></Image>"));
		assertEquals("Success", CTestSite.Code(result));

		String sStored = Stored(Post("CommandItemAjaxSelect", "iItemID=\"" + sItemID + "\" sPrintTypeName=\"pt\"", ""));
		// Characters 1–2 and 3–4 follow the brace and form the two folder levels. For example,
		// "{1A2B3C}.png" is expected as "/files/ajax//1A/2B/{1A2B3C}.png".
		assertTrue(sStored, sStored.contains("sFileName=\"/files/ajax//" + sImage.substring(1, 3) + "/" + sImage.substring(3, 5) + "/" + sImage + "\""));

		// The update sends no images and a Point with iItemID -1. The assertion below shows that
		// the -1 comes back as the item's own ID.
		assertEquals("Success", CTestSite.Code(Post("CommandItemAjaxListUpdate", "", Layouts(sItemID, "pt", "", "<LayoutItem Type=\"LayoutNew\"><Point iItemID=\"-1\"/></LayoutItem>", ""))));
		assertTrue(Stored(Post("CommandItemAjaxSelect", "iItemID=\"" + sItemID + "\" sPrintTypeName=\"pt\"", "")).contains("LayoutNew"));
		// Without automatic paging the newest layout of the item is taken, whatever its print type.
		assertEquals("<LayoutItem Type=\"LayoutNew\"><Point iItemID=\"" + sItemID + "\"/></LayoutItem>", Stored(Post("CommandItemAjaxSelect", "iItemID=\"" + sItemID + "\" sAutoPaging=\"false\"", "")));
	}

	@Test
	public void userDefinedLayoutsKeepTheirImageType() throws Exception {
		String sItemID = ItemCommandsTest.NewQuestion();
		// The insert uses image type W and the update uses N for the same item and print type.
		assertEquals("Success", CTestSite.Code(Post("CommandItemAjaxUserDefListInsert", "", Layouts(sItemID, "pt", "W", "<LayoutItem Type=\"Wide\"/>", ""))));
		assertEquals("Success", CTestSite.Code(Post("CommandItemAjaxUserDefListUpdate", "", Layouts(sItemID, "pt", "N", "<LayoutItem Type=\"Narrow\"/>", ""))));

		String sSelect = "iItemID=\"" + sItemID + "\" sAutoPaging=\"false\" sItemAjaxImgTp=";
		assertEquals("<LayoutItem Type=\"Narrow\"/>", Stored(Post("CommandItemAjaxSelect", sSelect + "\"N\"", "")));
		// Selecting W returns empty text, so the update replaced the W layout rather than adding
		// an N one beside it.
		assertEquals("", Stored(Post("CommandItemAjaxSelect", sSelect + "\"W\"", "")));
		// Run without attributes, only the Success code is checked.
		assertEquals("Success", CTestSite.Code(Post("CommandItemAjaxImgSelect", "", "")));
	}

	@Test
	public void paperPrintTypeComesFromItsStoredLayout() throws Exception {
		// Both tests that use NTExecuter call CTestSite.Bean first.
		CTestSite.Bean();
		// The paper is created with an empty question list; its ID then serves as the iItemID of
		// the layout.
		int iPaperID = kr.lanleria.neotest5.webext.NTExecuter.getInstance().CreatePaperInsert("paper", "1", new java.util.ArrayList());
		assertTrue(iPaperID > 0);
		String sPaperID = "" + iPaperID;
		// The result of this insert is not checked; the assertions below depend on it.
		Post("CommandItemAjaxListInsert", "", Layouts(sPaperID, "pt", "", "<LayoutItem Type=\"LayoutPaperTwoColumns\"/>", ""));

		assertEquals("LayoutPaperTwoColumns", Value(Post("CommandPaperPrintTypeAjaxSelect", "iItemID=\"" + sPaperID + "\" sPrintTypeName=\"pt\"", "")));
		// With sAutoPaging false the stored type is not used, and LayoutPaperPages comes back
		// instead.
		assertEquals("LayoutPaperPages", Value(Post("CommandPaperPrintTypeAjaxSelect", "iItemID=\"" + sPaperID + "\" sPrintTypeName=\"pt\" sAutoPaging=\"false\"", "")));
		// No layout was stored under print type "none", so the select reports ItemAjax_NotFound.
		assertEquals("ItemAjax_NotFound", CTestSite.Code(Post("CommandItemAjaxSelect", "iItemID=\"" + sPaperID + "\" sPrintTypeName=\"none\"", "")));
	}

	@Test
	public void layoutsSelectedByAnItemListThatNamesAnItemTwice() throws Exception {
		String sItemID = ItemCommandsTest.NewQuestion();
		assertEquals("Success", CTestSite.Code(Post("CommandItemAjaxListInsert", "", Layouts(sItemID, "pt", "", "<LayoutItem Type=\"Twice\"/>", ""))));
		String sItem = "<Item iItemID=\"" + sItemID + "\"/>";
		// With sSelectByItemList, iItemID 0 and an empty print type, the item named twice still
		// yields its layout text exactly once.
		assertEquals("<LayoutItem Type=\"Twice\"/>", Stored(Post("CommandItemAjaxSelect", "iItemID=\"0\" sPrintTypeName=\"\" sSelectByItemList=\"true\"", "<Items>" + sItem + sItem + "</Items>")));
	}

	@Test
	public void negativeItemIDAfterAPositiveOneIsReplaced() throws Exception {
		String sItemID = ItemCommandsTest.NewQuestion();
		// Only the -1 Point is replaced by the item's ID, as the next assertion shows; the Point
		// with 5 is kept as written.
		assertEquals("Success", CTestSite.Code(Post("CommandItemAjaxListInsert", "", Layouts(sItemID, "pt", "", "<LayoutItem><Point iItemID=\"5\"/><Point iItemID=\"-1\"/></LayoutItem>", ""))));
		assertEquals("<LayoutItem><Point iItemID=\"5\"/><Point iItemID=\"" + sItemID + "\"/></LayoutItem>", Stored(Post("CommandItemAjaxSelect", "iItemID=\"" + sItemID + "\" sAutoPaging=\"false\"", "")));
	}
}
