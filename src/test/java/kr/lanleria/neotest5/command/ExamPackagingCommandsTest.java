/*
 * Builds a multiple-choice question, a short-answer question, a paper linking both and an exam
 * linking the paper, then packs the exam once through the command page and once through the Java
 * facade. AssertPackage follows the blob id from the exam to its listed blob, maps the download
 * URL onto a file through the site's package path alias, deserializes the file and compares its
 * items and blobs with what the item commands return. Packing twice must give a new blob each
 * time, and packing an id that is not an exam fails.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CExamPackage;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;
import org.w3c.dom.Element;

/** An exam packed into its package file, through the command page and the Java facade. */
public class ExamPackagingCommandsTest {
	static final String KEY = CTestSite.ADMIN_KEY;

	/** Checks that the exam records the package blob and that its file, under the package path alias, holds the exam, its paper, questions and blobs. */
	static void AssertPackage(String sExamID, String sPaperID, String sQMID, String sQSID, String sBlobID) throws Exception {
		// The exam row must name this package blob, so after repacking it points at the newer one.
		assertEquals(sBlobID, ItemCommandsTest.Select("E", sExamID).getAttribute("iBlobPackageID"));
		Element blob = BlobCommandsTest.ListedBlob(sBlobID);
		assertEquals("NeoTestExamPackage_" + sExamID + ".nep", blob.getAttribute("sFileName"));
		CSiteObject site = CTestSite.Bean().GetSiteObject();
		// The alias pair gives the virtual URL prefix and the physical directory behind it.
		CPathPair pair = site.get_siteInfo().GetAliasPath(site.get_siteInfo().get_sPathAliasPackageFilePath());
		String sURL = blob.getAttribute("sDownloadURL");
		assertTrue(sURL, sURL.startsWith(pair.PathVirtual));

		// Strips the virtual prefix from the download URL, resolves the rest under the physical
		// directory and reads the file as UTF-8.
		String sFile = new String(Files.readAllBytes(Paths.get(pair.PathPhysical, sURL.substring(pair.PathVirtual.length()))), StandardCharsets.UTF_8);
		CExamPackage examPackage = site.get_factory().CreateExamPackage();
		examPackage.Deserialize(site.get_factory(), CXmlJavaUtil.GetXmlFromString(sFile).getDocumentElement());
		assertEquals(sExamID, "" + examPackage.get_exam().get_iItemID());
		Map<String, CItem> mapItem = new HashMap<String, CItem>();
		for (Object item : examPackage.get_listItem())
			mapItem.put(((CItem) item).TypedItemID().get_sType() + ((CItem) item).get_iItemID(), (CItem) item);
		// Exactly the paper and the two questions are listed; the exam is checked separately
		// through get_exam.
		assertEquals(3, mapItem.size());
		assertEquals("T-P", mapItem.get("P" + sPaperID).get_sTitle());
		assertEquals("T-QM", mapItem.get("QM" + sQMID).get_sTitle());
		assertEquals("T-QS", mapItem.get("QS" + sQSID).get_sTitle());
		Map<String, String> mapBlob = new HashMap<String, String>();
		for (Object o : examPackage.get_listBlob())
			mapBlob.put("" + ((CBlob) o).get_iBlobID(), new String(((CBlob) o).GetBinary()));
		Element qm = ItemCommandsTest.Select("QM", sQMID);
		// The QM answer with key "1" was inserted with blob -5, the QS body with -1 and the paper
		// footer with -3, so their packaged contents must be "blob 5", "blob 1" and "blob 3".
		assertEquals("blob 5", mapBlob.get(((Element) CXmlJavaUtil.selectSingleNode(qm, "Answers/QuestionAnswerMultipleChoice[@sKey='1']")).getAttribute("iBlobAnswerBodyID")));
		assertEquals("blob 1", mapBlob.get(ItemCommandsTest.Select("QS", sQSID).getAttribute("iBlobBodyID")));
		assertEquals("blob 3", mapBlob.get(ItemCommandsTest.Select("P", sPaperID).getAttribute("iBlobFooterID")));
	}

	@Test
	public void packagingWritesThePackageFileAndRecordsItOnTheExam() throws Exception {
		// Five blobs are sent with the question, and its two answers refer to -4 and -5 among
		// them.
		String sQMID = ItemCommandsTest.NewID(ItemCommandsTest.Insert(ItemCommandsTest.Blobs(5), ItemCommandsTest.Question("QM",
				"sInfo=\"\" bMultipleCorrect=\"N\" bAnswerAlignVertical=\"Y\" iAnswerAlignColumnCount=\"1\" iAnswerSymbolID=\"0\" sMarkType=\"\"",
				"<Answers><QuestionAnswerMultipleChoice iCorrect=\"N\" sKey=\"0\" iBlobAnswerBodyID=\"-4\"/>"
						+ "<QuestionAnswerMultipleChoice iCorrect=\"Y\" sKey=\"1\" iBlobAnswerBodyID=\"-5\"/></Answers>")), "ItemIDSet", -1);
		String sQSID = ItemCommandsTest.NewQuestion();
		String sPaperItems = "";
		// Both questions are linked into the paper at 5 points each, matching its fTotalPoint of
		// 10.
		for (String sQuestion : new String[] {ItemCommandsTest.TypedID("QM", sQMID), ItemCommandsTest.TypedID("QS", sQSID)})
			sPaperItems += "<ChildItem sType=\"PaperItem\" bLink=\"Y\" iPaperID=\"-1\" fPoint=\"5\">" + sQuestion + "<CodeList/></ChildItem>";
		String sPaperID = ItemCommandsTest.NewID(ItemCommandsTest.Insert(ItemCommandsTest.Blobs(3), ItemCommandsTest.Item("P", "iBlobHeader1ID=\"-1\""
				+ " iBlobHeader2ID=\"-2\" iBlobFooterID=\"-3\" bMovePrevious=\"Y\" bShuffleAnswerSheet=\"N\" bShuffleQuestions=\"N\" bMarkByQuestion=\"N\" bPrint=\"N\""
				+ " bSaveAsHWP=\"N\" iNumberVoiceID=\"0\" fTotalPoint=\"10\" sDefaultPrintTypeName=\"\"",
				"<ListPaperItem>" + sPaperItems + "</ListPaperItem><ListPrintType/>")), "ItemIDSet", -1);
		String sExamID = ItemCommandsTest.NewID(ItemCommandsTest.Insert("", ItemCommandsTest.Item("E", "dStart=\"" + ItemCommandsTest.D + "\" dEnd=\""
				+ ItemCommandsTest.D + "\" dClose=\"" + ItemCommandsTest.D + "\" dCoincicenceExamDate=\"0001-01-01 00:00:00\" sApplyPrintTypeName=\"\""
				+ " sResultPrintTypeName=\"\" iExamMinute=\"30\" iBlobPackageID=\"0\" bCoincidenceExam=\"N\" bNotifyEnd=\"N\" bPause=\"N\" iCountToSolve=\"0\" iExamObject=\"0\"",
				"<ChildItem sType=\"ExamItem\" bLink=\"Y\">" + ItemCommandsTest.TypedID("P", sPaperID) + "</ChildItem>")), "ItemIDSet", -1);

		// The command's value is the id of the new package blob.
		Element result = CTestSite.Post("<Command sType=\"CommandExamPackaging\" sSessionKey=\"" + KEY + "\" iExamID=\"" + sExamID + "\"/>");
		assertEquals("Success", CTestSite.Code(result));
		String sBlobID = ((Element) result.getFirstChild()).getAttribute("value");
		AssertPackage(sExamID, sPaperID, sQMID, sQSID, sBlobID);

		// Packing again through the facade writes a different blob, and AssertPackage then checks
		// that the exam records that new id.
		String sBlobIDAgain = NTExecuter.getInstance().CreateExamPackaging(KEY, Integer.parseInt(sExamID)).get_sValue();
		assertNotEquals(sBlobID, sBlobIDAgain);
		AssertPackage(sExamID, sPaperID, sQMID, sQSID, sBlobIDAgain);

		// A short-answer question id passed as iExamID is rejected with DataBase_CannotReadData.
		result = CTestSite.Post("<Command sType=\"CommandExamPackaging\" sSessionKey=\"" + KEY + "\" iExamID=\"" + sQSID + "\"/>");
		assertEquals("DataBase_CannotReadData", CTestSite.Code(result));
	}
}
