/*
 * Builds questions of three types in one folder, exports them with a command, posts the returned
 * ExportFormat to CommandFolderItemImport for a second folder, then reads that folder back to
 * check fields, classification code, answers and blobs. NewCode makes a classification leaf,
 * Questions files three questions through File, ExportAndImport posts the export and the import,
 * and AssertImported checks the copies it finds through Imported. Another test decodes an export
 * to count permissions per user. A third re-packs decoded data by hand so that it can be imported
 * as version 2 and with a byte order mark.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.zip.Deflater;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.data.CExportFormat3;

import org.junit.Test;
import org.w3c.dom.Element;

/** Questions exported from one folder and imported into another, through the command page. */
public class FolderExportCommandsTest {
	/**
	 * Every command here runs under the administrator's session key unless a test passes another
	 * one to Post or Import.
	 */
	static final String KEY = CTestSite.ADMIN_KEY;

	static Element Post(String sType, String sKey, String sAttrs, String sBody) throws Exception {
		// sAttrs is pasted in raw after the session key, so it must already be well-formed
		// attribute text or empty; sBody becomes the command's children.
		return CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + sKey + "\" " + sAttrs + ">" + sBody + "</Command>");
	}

	static String FolderItem(String sType, String sItemID, int iFolderID) {
		// Links one typed item id to folder iFolderID; with sItemID "-1" it points at the unsaved
		// item sent in the same insert, and with a real id it names an existing item to export.
		return "<ChildItem _bDeleted=\"N\" bLink=\"N\" dtRegistered=\"" + ItemCommandsTest.D + "\" sType=\"FolderItem\">"
				+ ItemCommandsTest.TypedID(sType, sItemID) + "<TypedFolderID iFolderID=\"" + iFolderID + "\" sType=\"F\"/></ChildItem>";
	}

	/** Files a new question (temp id -1) with its blobs in the folder; returns its id. */
	static String File(int iFolderID, String sType, String sBlobs, String sItem) throws Exception {
		// The blobs, the question and its folder link travel in one CommandFolderItemInsert, so
		// the temp id -1 and the negative blob ids that the question refers to are all defined in
		// the same command.
		Element result = Post("CommandFolderItemInsert", KEY, "", "<BlobList>" + sBlobs + "</BlobList><ItemList>" + sItem + "</ItemList><FolderItemList>"
				+ FolderItem(sType, "-1", iFolderID) + "</FolderItemList>");
		assertEquals("Success", CTestSite.Code(result));
		// Reads from the ItemIDSet changes of the result the real id that took the place of temp
		// id -1.
		return ItemCommandsTest.NewID(result, "ItemIDSet", -1);
	}

	/** A new code Math > Algebra in a new scheme; returns the leaf's id. */
	static String NewCode() throws Exception {
		// nanoTime keeps the scheme name distinct from earlier runs, because each call inserts a
		// new version and category under it.
		String sName = "export " + System.nanoTime();
		String sVersionID = ClassificationCommandsTest.Post("CommandCategoryVersionInsert", "", ClassificationCommandsTest.Version("0", sName));
		String sCategoryID = ClassificationCommandsTest.Post("CommandCategoryInsert", "", ClassificationCommandsTest.Category("0", sVersionID, sName, 2));
		// The inner call creates Math under "0", and its id becomes the parent argument of the
		// outer call, which creates Algebra; the outer id is returned.
		return ClassificationCommandsTest.Code(sCategoryID, ClassificationCommandsTest.Code(sCategoryID, "0", 1, "Math"), 2, "Algebra");
	}

	/** A multiple-choice, a short-answer and a hotspot question filed in the folder; returns their folder items. */
	static String Questions(int iFolderID, String sCodeID) throws Exception {
		// All three questions carry this same code element, so each imported copy must point at
		// sCodeID again.
		String sCode = "<ListItemCode><Code iCodeID=\"" + sCodeID + "\"/></ListItemCode>";
		// The QM question gets five generated blobs plus a file blob with temp id -6, which its
		// attached-file list references; the answer with key 1 is the correct one and uses blob
		// -5, checked later as "blob 5".
		String sQM = File(iFolderID, "QM", ItemCommandsTest.Blobs(5) + ItemCommandsTest.Blob("File", -6, "sFileName=\"note.txt\"", "attached"),
				ItemCommandsTest.Question("QM", "sInfo=\"\" bMultipleCorrect=\"N\" bAnswerAlignVertical=\"Y\" iAnswerAlignColumnCount=\"1\" iAnswerSymbolID=\"0\" sMarkType=\"\"",
						"<ListAttachedFile><AttachedFile iBlobID=\"-6\"/></ListAttachedFile>" + sCode
								+ "<Answers><QuestionAnswerMultipleChoice iCorrect=\"N\" sKey=\"0\" iBlobAnswerBodyID=\"-4\"/>"
								+ "<QuestionAnswerMultipleChoice iCorrect=\"Y\" sKey=\"1\" iBlobAnswerBodyID=\"-5\"/></Answers>"));
		String sQS = File(iFolderID, "QS", ItemCommandsTest.Blobs(3), ItemCommandsTest.Question("QS", "bIgnoreWhiteSpace=\"N\" bIgnoreAnswerOrder=\"N\" bIgnoreCase=\"N\"",
				sCode + "<ListAnswer><Answers><QuestionAnswerShort sCorrectAnswer=\"forty two\"/></Answers></ListAnswer>"));
		// The hotspot's background image is blob -4 of four, checked later as "blob 4"; its
		// rectangle string is compared exactly as stored.
		String sQH = File(iFolderID, "QH", ItemCommandsTest.Blobs(4), ItemCommandsTest.Question("QH", "bShowExamples=\"Y\" iBackgroundImageWidth=\"640\""
				+ " iBackgroundImageHeight=\"480\" iBlobBackgroundImageID=\"-4\" bMultipleCorrect=\"N\"",
				"<QuestionAnswerHotSpot bCorrect=\"Y\" iOrd=\"1\" rectangle=\"RECT::1::2::3::4\"/>"));
		// Returns the three links with real ids; the export takes them as its ListFolderItem, and
		// IDs reads the original ids back out of them.
		return FolderItem("QM", sQM, iFolderID) + FolderItem("QS", sQS, iFolderID) + FolderItem("QH", sQH, iFolderID);
	}

	static Element Import(String sKey, int iFolderID, String sExportFormat) throws Exception {
		// The export data goes in unchanged as the command body; only the target folder is an
		// attribute.
		return Post("CommandFolderItemImport", sKey, "iFolderID=\"" + iFolderID + "\"", sExportFormat);
	}

	static String Imported(List<String> listID, int iIndex, int iFolderID, String sType) throws Exception {
		// Lists the target folder and expects 3 items per import so far, e.g. 6 TypedItemIDs after
		// the second import.
		Element list = Post("CommandFolderItemListSelect", KEY, "iFolderID=\"" + iFolderID + "\" bSortAscending=\"Y\"", "");
		assertEquals(3 * iIndex, list.getElementsByTagName("TypedItemID").getLength());
		// Takes the iIndex-th item of the type, relying on the ascending sort to put copies from
		// later imports after earlier ones; item() counts from 0, hence iIndex - 1.
		String sID = ((Element) CXmlJavaUtil.selectNodeList(list, "//TypedItemID[@sType='" + sType + "']").item(iIndex - 1)).getAttribute("iItemID");
		// The id must not be one of the exported originals, so the import has made new items
		// rather than linking the old ones.
		assertEquals(-1, listID.indexOf(sID));
		return sID;
	}

	/** The questions the folder got from the iIndex-th import: fields, code, answers and blobs. */
	static void AssertImported(List<String> listOriginalID, int iFolderID, int iIndex, String sCodeID) throws Exception {
		Element qm = ItemCommandsTest.Select("QM", Imported(listOriginalID, iIndex, iFolderID, "QM"));
		assertEquals("T-QM", qm.getAttribute("sTitle"));
		assertEquals(sCodeID, ((Element) CXmlJavaUtil.selectSingleNode(qm, "ListItemCode/Code")).getAttribute("iCodeID"));
		Element answer = (Element) CXmlJavaUtil.selectSingleNode(qm, "Answers/QuestionAnswerMultipleChoice[@sKey='1']");
		assertEquals("Y", answer.getAttribute("iCorrect"));
		// The correct answer's body must come along with the question as a blob whose text still
		// reads "blob 5".
		assertEquals("blob 5", ItemCommandsTest.BlobText(answer.getAttribute("iBlobAnswerBodyID")));
		String sFileID = ((Element) CXmlJavaUtil.selectSingleNode(qm, "ListAttachedFile/AttachedFile")).getAttribute("iBlobID");
		// The attached file is looked up through the blob listing, where its file name must have
		// survived.
		assertEquals("note.txt", BlobCommandsTest.ListedBlob(sFileID).getAttribute("sFileName"));

		Element qs = ItemCommandsTest.Select("QS", Imported(listOriginalID, iIndex, iFolderID, "QS"));
		assertEquals(sCodeID, ((Element) CXmlJavaUtil.selectSingleNode(qs, "ListItemCode/Code")).getAttribute("iCodeID"));
		assertEquals("forty two", ((Element) CXmlJavaUtil.selectSingleNode(qs, "//QuestionAnswerShort")).getAttribute("sCorrectAnswer"));
		// The short-answer body is expected to be the first of its three blobs.
		assertEquals("blob 1", ItemCommandsTest.BlobText(qs.getAttribute("iBlobBodyID")));

		Element qh = ItemCommandsTest.Select("QH", Imported(listOriginalID, iIndex, iFolderID, "QH"));
		assertEquals("RECT::1::2::3::4", ((Element) CXmlJavaUtil.selectSingleNode(qh, "QuestionAnswerHotSpot")).getAttribute("rectangle"));
		assertEquals("blob 4", ItemCommandsTest.BlobText(qh.getAttribute("iBlobBackgroundImageID")));
	}

	static List<String> IDs(String sFolderItems) {
		// Uses a regex to pull every iItemID value out of the folder-item XML; these are the
		// originals that imported ids must differ from.
		return FolderCommandsTest.all(sFolderItems, "iItemID=\"(\\d+)\"");
	}

	/** Exports the questions of a new folder with the given command and imports them into another. */
	static void ExportAndImport(String sExportType) throws Exception {
		String sCodeID = NewCode();
		int iFrom = FolderCommandsTest.folder(2, FolderCommandsTest.name("export from"), 1);
		int iTo = FolderCommandsTest.folder(2, FolderCommandsTest.name("import to"), 1);
		String sFolderItems = Questions(iFrom, sCodeID);

		Element result = Post(sExportType, KEY, "", "<ListFolderItem>" + sFolderItems + "</ListFolderItem>");
		assertEquals("Success", CTestSite.Code(result));
		// Both export commands tested here must answer with format version 3.
		assertEquals("3", ((Element) CXmlJavaUtil.selectSingleNode(result, "ExportFormat")).getAttribute("version"));
		// The ExportFormat element is serialized and posted unchanged, so the import sees exactly
		// what the export wrote.
		assertEquals("Success", CTestSite.Code(Import(KEY, iTo, CXmlJavaUtil.getXmlString(CXmlJavaUtil.selectSingleNode(result, "ExportFormat")))));
		// Index 1, because the target folder is new and this is its first import.
		AssertImported(IDs(sFolderItems), iTo, 1, sCodeID);
	}

	@Test
	public void exportedQuestionsComeBackCompleteInAnotherFolder() throws Exception {
		ExportAndImport("CommandFolderItemExport");
	}

	@Test
	public void staticLinkExportComesBackCompleteInAnotherFolder() throws Exception {
		ExportAndImport("CommandFolderItemExportStaticLink");
	}

	@Test
	public void exportKeepsEachPermissionWithItsOwnUser() throws Exception {
		int iFrom = FolderCommandsTest.folder(2, FolderCommandsTest.name("export perms"), 1);
		// Taking the value mod 1000000000 keeps the user name shorter while it still changes
		// between runs.
		String sOther = "owner " + System.nanoTime() % 1000000000;
		String sFolderItems = "";
		// Files two short-answer questions, one holding a permission for user 1 and one for the
		// new user, and collects both links for a single export.
		for (int iUserID : new int[] { 1, FolderCommandsTest.user(sOther) })
			sFolderItems += FolderItem("QS", File(iFrom, "QS", ItemCommandsTest.Blobs(3), ItemCommandsTest.Question("QS", "bIgnoreWhiteSpace=\"N\" bIgnoreAnswerOrder=\"N\" bIgnoreCase=\"N\"",
					"<ListItemPerm><ItemPerm iUserID=\"" + iUserID + "\" sPermCode=\"IP0001\" bAllow=\"Y\"/></ListItemPerm>"
							+ "<ListAnswer><Answers><QuestionAnswerShort sCorrectAnswer=\"a\"/></Answers></ListAnswer>")), iFrom);
		Element exportFormat = (Element) CXmlJavaUtil.selectSingleNode(Post("CommandFolderItemExport", KEY, "", "<ListFolderItem>" + sFolderItems + "</ListFolderItem>"),
				"ExportFormat");
		// Decodes the version 3 payload into the XML it carries, so its User and ItemPerm elements
		// can be inspected.
		Element data = new CExportFormat3().Decode(exportFormat.getFirstChild().getNodeValue());
		for (String sName : new String[] { "Administrator", sOther }) {
			// Finds each user's id as written in the export by name, then expects exactly one
			// ItemPerm with that id, so each permission stays tied to its own user.
			String sUserID = ((Element) CXmlJavaUtil.selectSingleNode(data, ".//User[@sName='" + sName + "']")).getAttribute("iUserID");
			assertEquals(sName, 1, CXmlJavaUtil.selectNodeList(data, ".//ItemPerm[@iUserID='" + sUserID + "']").getLength());
		}
	}

	/** zlib-deflated, then Base64, as the export formats carry their data. */
	static String Packed(String sText) {
		// A Deflater built with no arguments writes a zlib stream with header and checksum, not
		// raw deflate data.
		Deflater deflater = new Deflater();
		deflater.setInput(sText.getBytes(StandardCharsets.UTF_8));
		deflater.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Each deflate call returns how many bytes it wrote into buf, up to 4096; the loop runs
		// until the input given before finish() has been fully drained.
		while (!deflater.finished())
			bos.write(buf, 0, deflater.deflate(buf));
		return Base64.getEncoder().encodeToString(bos.toByteArray());
	}

	@Test
	public void importNeedsFolderPermissionAndReadsVersion2AndByteOrderMark() throws Exception {
		String sCodeID = NewCode();
		int iFrom = FolderCommandsTest.folder(2, FolderCommandsTest.name("export from"), 1);
		int iTo = FolderCommandsTest.folder(2, FolderCommandsTest.name("import to"), 1);
		String sFolderItems = Questions(iFrom, sCodeID);
		Element exportFormat = (Element) CXmlJavaUtil.selectSingleNode(Post("CommandFolderItemExport", KEY, "", "<ListFolderItem>" + sFolderItems + "</ListFolderItem>"),
				"ExportFormat");

		// Session key of a fresh user with no rights on the target folder, in the id_x_x form also
		// used for other users in these tests.
		String sUserKey = FolderCommandsTest.user(FolderCommandsTest.name("noimport")) + "_x_x";
		// The same export that succeeds for the administrator below is refused here, so only the
		// user's folder right differs.
		assertEquals("Command_PermissionDenide", CTestSite.Code(Import(sUserKey, iTo, CXmlJavaUtil.getXmlString(exportFormat))));

		// The same data as version 2, and as a client writes it, led by a byte order mark.
		String sData = CXmlJavaUtil.getXmlString(new CExportFormat3().Decode(exportFormat.getFirstChild().getNodeValue()));
		// The decoded XML is re-packed as zlib plus Base64 under the label version 2, and the
		// import must still accept it.
		assertEquals("Success", CTestSite.Code(Import(KEY, iTo, "<ExportFormat version=\"2\"><![CDATA[" + Packed(sData) + "]]></ExportFormat>")));
		AssertImported(IDs(sFolderItems), iTo, 1, sCodeID);
		// This time the packed text begins with U+FEFF, and the import must skip it; it is the
		// second import into the folder, so it is checked at index 2.
		assertEquals("Success", CTestSite.Code(Import(KEY, iTo, "<ExportFormat version=\"3\"><![CDATA[" + Packed("\uFEFF" + sData) + "]]></ExportFormat>")));
		AssertImported(IDs(sFolderItems), iTo, 2, sCodeID);
	}
}
