package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.webext.NTFileDownLoad;
import kr.lanleria.neotest5.webext.NTSiteConfig;

import org.junit.Test;
import org.w3c.dom.Element;

public class BlobCommandsTest {
	/**
	 * Supplies the class loader for every Proxy built in Download.
	 */
	static final ClassLoader LOADER = BlobCommandsTest.class.getClassLoader();

	/** Inserts a short-answer question with the given file blob (-4) attached; returns the change set. */
	static Element InsertWithFile(String sFileBlob) throws Exception {
		// The three text blobs -1 to -3 go first, and the file blob follows. The question attaches
		// the file by its placeholder -4.
		return ItemCommandsTest.Insert(ItemCommandsTest.Blobs(3) + sFileBlob, ItemCommandsTest.Question("QS",
				"bIgnoreWhiteSpace=\"N\" bIgnoreAnswerOrder=\"N\" bIgnoreCase=\"N\"", "<ListAttachedFile><AttachedFile iBlobID=\"-4\"/></ListAttachedFile><ListAnswer/>"));
	}

	static Element Post(String sCommand) throws Exception {
		// sCommand has to supply the attributes, the closing ">" of the Command tag and any body,
		// as every caller does.
		return CTestSite.Post("<Command sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" " + sCommand + "</Command>");
	}

	static Element ListedBlob(String sBlobID) throws Exception {
		// Lists a single blob by id and returns the Blob element from the response.
		return (Element) CXmlJavaUtil.selectSingleNode(Post("sType=\"CommandBlobListSelect\"><BlobID iBlobID=\"" + sBlobID + "\"/>"), "BlobList/Blob");
	}

	@Test
	public void blobsAreSelectedOneByOneAndInLists() throws Exception {
		Element result = InsertWithFile(ItemCommandsTest.Blob("File", -4, "sFileName=\"notes.txt\"", "file text"));
		// The stored file blob's id, read from the change set by its placeholder -4.
		String sFileID = ItemCommandsTest.NewID(result, "BlobIDSet", -4);

		Element blob = (Element) CXmlJavaUtil.selectSingleNode(Post("sType=\"CommandBlobSelect\" iBlobID=\"" + ItemCommandsTest.NewID(result, "BlobIDSet", -1) + "\">"),
				"CommandBlobSelect/Blob");
		// Select returns the content as Base64. It decodes to the first text blob's body.
		assertEquals("blob 1", new String(java.util.Base64.getDecoder().decode(blob.getTextContent())));

		blob = ListedBlob(sFileID);
		assertEquals("notes.txt", blob.getAttribute("sFileName"));
		// 9 is the byte length of "file text".
		assertEquals("9", blob.getAttribute("iBlobLength"));

		// BlobSelect posted as XML reads binary blobs only.
		assertEquals("DataBase_CannotReadData", CTestSite.Code(Post("sType=\"CommandBlobSelect\" iBlobID=\"" + sFileID + "\">")));
		// Saves the stored URL, overwrites it with "/lost", then rebuilds. The rebuilt URL must
		// equal the saved one.
		String sUrlSelect = "SELECT DOWN_URL FROM NT5_BLOB_FILE WHERE BLOB_ID = ?";
		Object sUrl = CTestSite.Sql(sUrlSelect, sFileID).get(0)[0];
		CTestSite.Sql("UPDATE NT5_BLOB_FILE SET DOWN_URL = ? WHERE BLOB_ID = ?", "/lost", sFileID);
		assertEquals("Success", CTestSite.Code(Post("sType=\"CommandBlobFileDownloadURLRebuild\">")));
		assertEquals(sUrl, CTestSite.Sql(sUrlSelect, sFileID).get(0)[0]);
	}

	@Test
	public void fileUploadedToTheTempFolderIsStoredWithTheItem() throws Exception {
		CTestSite.Bean();
		// A uniquely named folder under the configured temp attach path, holding an 8-byte file.
		File folder = new File(NTSiteConfig.getEtcValue("/site/etc/attach/@tempAttachPath"), "blobtest" + System.nanoTime());
		folder.mkdirs();
		Files.write(new File(folder, "upload.txt").toPath(), "uploaded".getBytes());

		// The blob has no content and length 0. It points at the temp file through sFolderName and
		// sFileName instead.
		Element result = InsertWithFile("<Blob BlobType=\"File\" iBlobID=\"-4\" iBlobLength=\"0\" iWidth=\"0\" iHeight=\"0\" dUpdated=\"" + ItemCommandsTest.D
				+ "\" sMimeType=\"text/plain\" sStatus=\"Y\" sInfo=\"\" sFileName=\"upload.txt\" sFolderName=\"" + folder.getName() + "\"/>");
		Element blob = ListedBlob(ItemCommandsTest.NewID(result, "BlobIDSet", -4));
		assertEquals("upload.txt", blob.getAttribute("sFileName"));
		// Length 8 is "uploaded". The empty temp folder shows the file was taken out of it, which
		// lets delete() remove the folder.
		assertEquals("8", blob.getAttribute("iBlobLength"));
		assertEquals(0, folder.list().length);
		folder.delete();
	}

	/** Runs the download servlet on ?blob_id= and returns the body; the headers land in mapHeader. */
	static byte[] Download(String sBlobID, Map<String, String> mapHeader) throws Exception {
		// Sends "curl/8" as the User-Agent when none is named.
		return Download(sBlobID, mapHeader, "curl/8");
	}

	/** As above, with the given User-Agent header (null: the request sends none). */
	static byte[] Download(String sBlobID, Map<String, String> mapHeader, String sUserAgent) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The session hands out a ServletContext proxy that answers null to every call. Its other
		// methods also return null.
		HttpSession session = (HttpSession) Proxy.newProxyInstance(LOADER, new Class[] {HttpSession.class},
				(proxy, method, args) -> method.getName().equals("getServletContext") ? Proxy.newProxyInstance(LOADER,
						new Class[] {javax.servlet.ServletContext.class}, (p, m, a) -> null) : null);
		// The request answers GET, the blob_id parameter and the User-Agent header. Every other
		// call returns null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(LOADER, new Class[] {HttpServletRequest.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getMethod": return "GET";
					case "getParameter": return "blob_id".equals(args[0]) ? sBlobID : null;
					case "getHeader": return "User-Agent".equals(args[0]) ? sUserAgent : null;
					case "getSession": return session;
					default: return null;
					}
				});
		// Writes each byte into body so the test can read the whole download afterwards.
		ServletOutputStream out = new ServletOutputStream() {
			public void write(int b) { body.write(b); }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener listener) { }
		};
		// Every setHeader lands in mapHeader, and a later value for the same name replaces the
		// earlier one.
		HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(LOADER, new Class[] {HttpServletResponse.class},
				(proxy, method, args) -> {
					if (method.getName().equals("setHeader")) mapHeader.put((String) args[0], (String) args[1]);
					return method.getName().equals("getOutputStream") ? out : null;
				});
		// service is called directly, with no servlet container involved.
		new NTFileDownLoad().service(request, response);
		return body.toByteArray();
	}

	@Test
	public void downloadServesTheFileWithItsNameAndBytes() throws Exception {
		Element result = InsertWithFile(ItemCommandsTest.Blob("File", -4, "sFileName=\"report.txt\"", "report bytes"));
		Map<String, String> mapHeader = new HashMap<String, String>();

		assertEquals("report bytes", new String(Download(ItemCommandsTest.NewID(result, "BlobIDSet", -4), mapHeader)));
		// 12 is the byte length of "report bytes".
		assertEquals("attachment; filename=report.txt;", mapHeader.get("Content-Disposition"));
		assertEquals("12", mapHeader.get("Content-Length"));

		try {
			// An unknown id throws ServletException, whose message wraps a FileNotFoundException
			// naming that id. fail() raises AssertionError, which the catch does not swallow.
			Download("999999", mapHeader);
			fail("an unknown blob must not download");
		} catch (ServletException e) {
			assertEquals("java.io.FileNotFoundException: DOWNLOAD BLOB_ID : 999999", e.getMessage());
		}
	}

	@Test
	public void downloadWithoutUserAgentServesTheFile() throws Exception {
		Element result = InsertWithFile(ItemCommandsTest.Blob("File", -4, "sFileName=\"plain.txt\"", "no agent"));
		Map<String, String> mapHeader = new HashMap<String, String>();

		// With no User-Agent header, the body and the Content-Disposition header stay as they are
		// with one.
		assertEquals("no agent", new String(Download(ItemCommandsTest.NewID(result, "BlobIDSet", -4), mapHeader, null)));
		assertEquals("attachment; filename=plain.txt;", mapHeader.get("Content-Disposition"));
	}
}
