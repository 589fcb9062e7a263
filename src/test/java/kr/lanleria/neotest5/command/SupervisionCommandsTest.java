/*
 * Tests review plans, review jobs, job items and review opinions, both as command XML posted to
 * the test site and as the NTExecuter calls the review pages make. Post sends a command with the
 * administrator key, asserts Success and returns the first child of the result, so callers read
 * new ids from its value attribute. Plan and Job build the XML bodies, and NewCodeID with
 * NewQuestion makes fresh questions classified under a code no other test shares. Each test builds
 * its own plan, then jobs drawn from those questions, then reads counts, lists and errors.
 * Commands expected to fail are posted through CTestSite.Post directly, because Post would assert
 * Success.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CSupervisionHist;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.webdata.CSupervisionHistWeb;
import kr.lanleria.neotest5.webdata.CSupervisionJobContentCntWeb;
import kr.lanleria.neotest5.webdata.CSupervisionJobWeb;
import kr.lanleria.neotest5.webdata.CSupervisionPlanWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;
import org.w3c.dom.Element;

/** Review plans, jobs, job items and opinions: posted commands and the NTExecuter calls of the review pages. */
public class SupervisionCommandsTest {

	static final String KEY = CTestSite.ADMIN_KEY;

	/** The facade the review pages call; it takes the site the tests built, so that comes first. */
	static NTExecuter Executer() throws Exception {
		// The returned bean is not used; the call only makes sure the site exists before the
		// singleton is taken.
		CTestSite.Bean();
		return NTExecuter.getInstance();
	}

	static Element Post(String sType, String sAttributes, String sBody) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + KEY + "\" " + sAttributes + ">"
				+ sBody + "</Command>");
		// Every call through this helper must succeed; a test expecting an error code bypasses it.
		assertEquals("Success", CTestSite.Code(result));
		// The first child of the result is the payload: for an insert an element whose value
		// attribute holds the new id, for a select the record itself.
		return (Element) result.getFirstChild();
	}

	/**
	 * An id of 0 lets the insert assign one; the same body with a real id serves update and
	 * delete.
	 */
	static String Plan(String sID, String sName) {
		return "<SupervisionJob iSupervisionPlanID=\"" + sID + "\" sName=\"" + sName + "\" dStart=\"2024-01-01 00:00:00\""
				+ " dEnd=\"2024-12-31 00:00:00\" iUserID=\"1\" sDept=\"QA\"/>";
	}

	/**
	 * Each item becomes a SupervisionAssignItem with job id 0 and history id 0, so no item arrives
	 * already linked to an opinion. An empty array gives an empty ListJobItem.
	 */
	static String Job(String sJobID, String sPlanID, int iCodeID, int[] itemIDs) {
		StringBuffer sb = new StringBuffer("<SupervisionJob iSupervisionJobID=\"" + sJobID + "\" iSupervisionPlanID=\"" + sPlanID
				+ "\" iCodeID=\"" + iCodeID + "\" iUserID=\"1\" dStart=\"2024-03-01 00:00:00\" dEnd=\"2024-04-01 00:00:00\"><ListJobItem>");
		for (int iItemID : itemIDs)
			sb.append("<SupervisionAssignItem iSupervisionJobID=\"0\" iItemID=\"" + iItemID + "\" iSupervisionHistoryID=\"0\"/>");
		return sb.append("</ListJobItem></SupervisionJob>").toString();
	}

	/** A code id no other test uses; items are classified under it by the item command itself. */
	static int NewCodeID() {
		// Adds at most eight clock digits to 1000000000, which keeps the id inside int range (at
		// most 1099999999) and far above the small fixed ids the tests use.
		return 1000000000 + (int) (System.nanoTime() % 100000000);
	}

	/** A multiple-choice question placed in the shared folder, classified under the code. */
	static int NewQuestion(int iCodeID) throws Exception {
		return NewQuestion(iCodeID, 2);
	}

	/**
	 * Inserts one multiple-choice item with blobs -1 to -5 for body, comment, hint and its two
	 * answers, answer 0 correct, and links temporary item -1 to the folder in the same command.
	 */
	static int NewQuestion(int iCodeID, int iFolderID) throws Exception {
		// %d receives each negative blob id. The five blobs differ only in that id.
		String sBlob = "<Blob BlobType=\"Binary\" dUpdated=\"2024-05-01 10:00:00\" iBlobID=\"%d\" iBlobLength=\"0\" iHeight=\"0\" iWidth=\"0\""
				+ " sInfo=\"\" sMimeType=\"application/dauledit-raw\" sStatus=\"Y\"><![CDATA[AA==]]></Blob>";
		Element changes = Post("CommandFolderItemInsert", "", "<BlobList>" + String.format(sBlob, -1) + String.format(sBlob, -2)
				+ String.format(sBlob, -3) + String.format(sBlob, -4) + String.format(sBlob, -5) + "</BlobList><ItemList>"
				+ "<Item bAnswerAlignVertical=\"N\" bAuthoringFinished=\"N\" bDeleted=\"N\" bMultipleCorrect=\"N\" dAuthored=\"2024-05-01 10:00:00\""
				+ " dExpired=\"3000-12-31 00:00:00\" dRegistered=\"2024-05-01 10:00:00\" dUpdated=\"2024-05-01 10:00:00\" fAllocScore=\"1.0\""
				+ " fPercentOfCorrectAnswer=\"0.0\" iAnswerAlignColumnCount=\"1\" iAnswerSymbolID=\"1\" iBlobBodyID=\"-1\" iBlobCommentID=\"-2\""
				+ " iBlobHintID=\"-3\" iItemID=\"-1\" iLevelAuthored=\"0\" iLevelCertificated=\"0\" iLinkedItemLength=\"0\" iPassageID=\"0\""
				+ " iRegistUserID=\"0\" iTotalLength=\"0\" iUpdateUserID=\"0\" sAuthor=\"\" sInfo=\"\" sItemType=\"QM\" sMarkType=\"\" sSource=\"\""
				+ " sSupervisionStatus=\"\" sTitle=\"review question\"><ListItemCode><Code iCodeID=\"" + iCodeID + "\"/></ListItemCode>"
				+ "<ListRelatedItemID/><ListModificationHistory/><Answers>"
				+ "<QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-4\" iCorrect=\"Y\" sKey=\"0\"/>"
				+ "<QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-5\" iCorrect=\"N\" sKey=\"1\"/></Answers></Item></ItemList>"
				+ "<FolderItemList><ChildItem _bDeleted=\"N\" bLink=\"N\" dtRegistered=\"2024-05-01 10:00:00\" sType=\"FolderItem\">"
				+ "<TypedItemID iItemID=\"-1\" sType=\"QM\"/><TypedFolderID iFolderID=\"" + iFolderID + "\" sType=\"F\"/></ChildItem></FolderItemList>");
		// Only one item is inserted, so the first ItemIDSet in the id changes is read as its
		// stored id.
		Element itemIDSet = (Element) changes.getElementsByTagName("ItemIDSet").item(0);
		return Integer.parseInt(itemIDSet.getAttribute("iValue"));
	}

	/**
	 * Collects the item ids of review-history records so that a test can compare them with
	 * containsAll, whatever the order.
	 */
	static List ItemIDs(List listHist) {
		List listItemID = new ArrayList();
		for (Object o : listHist)
			listItemID.add(((CSupervisionHist) o).get_iItemID());
		return listItemID;
	}

	@Test
	public void planInsertUpdateSelectDelete() throws Exception {
		// Clock digits make the name unlikely to repeat across runs, so the select checks this
		// plan's own name.
		String sName = "review " + System.nanoTime() % 100000000;
		String sID = Post("CommandSupervisionPlanInsert", "", Plan("0", sName)).getAttribute("value");
		assertEquals(sName, Post("CommandSupervisionPlanSelect", "iSupervisionPlanID=\"" + sID + "\"", "").getAttribute("sName"));

		// The update body carries the real id, a new name and a new department, and the select
		// that follows checks both.
		Post("CommandSupervisionPlanUpdate", "", Plan(sID, sName + "b").replace("sDept=\"QA\"", "sDept=\"QB\""));
		Element plan = Post("CommandSupervisionPlanSelect", "iSupervisionPlanID=\"" + sID + "\"", "");
		assertEquals(sName + "b", plan.getAttribute("sName"));
		assertEquals("QB", plan.getAttribute("sDept"));

		// Delete takes a plan body with the real id. Afterwards the same select reports
		// SupervisionPlan_ItemNotExist instead of Success.
		Post("CommandSupervisionPlanDelete", "", Plan(sID, ""));
		assertEquals("SupervisionPlan_ItemNotExist", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandSupervisionPlanSelect\""
				+ " sSessionKey=\"" + KEY + "\" iSupervisionPlanID=\"" + sID + "\"/>")));
	}

	@Test
	public void jobInsertSelectUpdateDelete() throws Exception {
		int iCodeID = NewCodeID();
		// Both questions are classified under the same fresh code, the code the job is given.
		int iItem1 = NewQuestion(iCodeID), iItem2 = NewQuestion(iCodeID);
		String sPlanID = Post("CommandSupervisionPlanInsert", "", Plan("0", "job plan")).getAttribute("value");

		String sJobID = Post("CommandSupervisionJobInsert", "", Job("0", sPlanID, iCodeID, new int[] { iItem1, iItem2 })).getAttribute("value");
		Element job = Post("CommandSupervisionJobSelect", "iSupervisionJobID=\"" + sJobID + "\"", "");
		assertEquals(String.valueOf(iCodeID), job.getAttribute("iCodeID"));
		// Both items sent in the insert come back as SupervisionAssignItem elements of the job.
		assertEquals(2, job.getElementsByTagName("SupervisionAssignItem").getLength());

		// the item count does not travel in the XML: an update from the client asks for none and drops the unreviewed items
		Post("CommandSupervisionJobUpdate", "", Job(sJobID, sPlanID, iCodeID, new int[0]));
		job = Post("CommandSupervisionJobSelect", "iSupervisionJobID=\"" + sJobID + "\"", "");
		assertEquals(0, job.getElementsByTagName("SupervisionAssignItem").getLength());

		// Unlike the plan delete, the job delete takes only the id attribute and no body.
		Post("CommandSupervisionJobDelete", "iSupervisionJobID=\"" + sJobID + "\"", "");
		assertEquals("SupervisionJob_ItemNotExist", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandSupervisionJobSelect\""
				+ " sSessionKey=\"" + KEY + "\" iSupervisionJobID=\"" + sJobID + "\"/>")));
	}

	@Test
	public void reviewPagesPickItemsAssignThemAndListJobs() throws Exception {
		NTExecuter executer = Executer();
		int iCodeID = NewCodeID();
		int iItem1 = NewQuestion(iCodeID), iItem2 = NewQuestion(iCodeID), iItem3 = NewQuestion(iCodeID);
		// no command writes codes on PostgreSQL yet (code insert is broken there): the job list joins the code's name
		CTestSite.Sql("INSERT INTO NT5_CLS_CD (CLS_CD_ID, CLS_CD_NM, CLS_GRD, CLS_SCM_ID) VALUES (?, ?, 1, 0)", iCodeID, "code " + iCodeID);
		String sPlanName = "pages " + System.nanoTime() % 100000000;
		String sPlanID = Post("CommandSupervisionPlanInsert", "", Plan("0", sPlanName)).getAttribute("value");

		CSupervisionJob pick = new CSupervisionJob();
		pick.set_iCodeID(iCodeID);
		pick.set_iItemCnt(2);
		// Three questions carry the code, so asking for two checks that the pick stops at the
		// count.
		List listPicked = executer.CreateSupervisionItemIdSelectWeb(KEY, pick).get_listT();
		assertEquals(2, listPicked.size());

		CSupervisionJob job = new CSupervisionJob();
		job.set_iSupervisionPlanID(Integer.parseInt(sPlanID));
		job.set_iCodeID(iCodeID);
		job.set_iUserID(1);
		// The count matches the two picked items; the update below raises it to 3 without adding
		// to the client list.
		job.set_iItemCnt(2);
		job.set_dStart(Timestamp.valueOf("2024-03-01 00:00:00"));
		job.set_dEnd(Timestamp.valueOf("2024-04-01 00:00:00"));
		for (Object o : listPicked) {
			CSupervisionJobItem jobItem = new CSupervisionJobItem();
			jobItem.set_iItemID(((CSupervisionHist) o).get_iItemID());
			job.get_listSupervisionJobItem().add(jobItem);
		}
		// The insert returns the new job id as its value; it is set on the object so the update
		// addresses the same job.
		int iJobID = Integer.parseInt(executer.CreateSupervisionJobInsert(KEY, job).get_sValue());
		job.set_iSupervisionJobID(iJobID);

		// raising the count takes the rest of the code's items
		job.set_iItemCnt(3);
		executer.CreateSupervisionJobUpdate(KEY, job);
		// The stored count and the job item select both show 3, although the object sent still
		// lists only two items: the server filled in the third from the code.
		assertEquals(3, CTestSite.Sql("SELECT CHK_QST_JOB_ITEM_CNT FROM NT5_CHK_QST_JOB WHERE CHK_QST_JOB_ID = ?", iJobID).get(0)[0]);
		CSupervisionHistWeb condition = new CSupervisionHistWeb();
		condition.set_iSupervisionJobID(iJobID);
		List listJobItem = executer.CreateSupervisionJobItemSelectWeb(KEY, condition).get_listT();
		assertEquals(3, listJobItem.size());
		assertTrue(ItemIDs(listJobItem).containsAll(java.util.Arrays.asList(iItem1, iItem2, iItem3)));
		// All questions here have type QM, so the first job item reports it.
		assertEquals("QM", ((CSupervisionHistWeb) listJobItem.get(0)).get_sItemType());

		CSupervisionJobContentCntWeb count = (CSupervisionJobContentCntWeb) executer.CreateSupervisionJobContentCntWeb(KEY,
				Integer.parseInt(sPlanID)).Data();
		// The plan's only job holds the three questions, which gives the content count.
		assertEquals(3, count.get_iSupervisionItemQuestionCnt());

		CSupervisionPlanWeb planCondition = new CSupervisionPlanWeb();
		planCondition.set_sName(sPlanName);
		planCondition.get_paging().set_iGotoPage(1);
		planCondition.get_paging().set_iRowPerPage(10);
		List listPlan = executer.CreateSupervisionPlanListSelectWeb(KEY, planCondition).get_listT();
		assertEquals(1, listPlan.size());
		// No opinion has been written for this plan's items, so its history count is 0; the name
		// filter finds this plan alone.
		assertEquals(0, ((CSupervisionPlanWeb) listPlan.get(0)).get_iSupervisionPlanHistCount());
		assertEquals(1, executer.CreateSupervisionPlanSelectWeb(KEY, planCondition).get_listT().size());

		CSupervisionJobWeb jobCondition = new CSupervisionJobWeb();
		jobCondition.set_iSupervisionPlanID(Integer.parseInt(sPlanID));
		jobCondition.get_paging().set_iGotoPage(1);
		jobCondition.get_paging().set_iRowPerPage(10);
		List listJob = executer.CreateSupervisionJobListSelectWeb(KEY, jobCondition).get_listT();
		assertEquals(1, listJob.size());
		// The code name comes from the row inserted by SQL above, and the user name from user 1.
		assertEquals("code " + iCodeID, ((CSupervisionJobWeb) listJob.get(0)).get_iCodeNm());
		assertEquals("Administrator", ((CSupervisionJobWeb) listJob.get(0)).get_sUserName());
	}

	@Test
	public void opinionsAreWrittenLinkedToTheJobAndListedForTheItem() throws Exception {
		NTExecuter executer = Executer();
		int iCodeID = NewCodeID();
		int iItemID = NewQuestion(iCodeID);
		String sPlanID = Post("CommandSupervisionPlanInsert", "", Plan("0", "opinion plan")).getAttribute("value");
		String sJobID = Post("CommandSupervisionJobInsert", "", Job("0", sPlanID, iCodeID, new int[] { iItemID })).getAttribute("value");

		CSupervisionHist hist = new CSupervisionHist();
		hist.set_iItemID(iItemID);
		hist.set_dSupervision(Timestamp.valueOf("2024-03-02 10:00:00"));
		hist.set_sStat("1");
		hist.set_sBlobText("answer 2 is also right");
		// The opinion is written first with status 1, and its new id is then used to link it to
		// the job.
		int iHistID = Integer.parseInt(executer.CreateSupervisionHistInsert(KEY, hist).get_sValue());
		CSupervisionJobItem jobItem = new CSupervisionJobItem();
		jobItem.set_iSupervisionJobID(Integer.parseInt(sJobID));
		jobItem.set_iItemID(iItemID);
		jobItem.set_iSupervisionHistoryID(iHistID);
		// Links the opinion to the item within the job; the status-filtered job item select at the
		// end depends on this link.
		executer.CreateSupervisionJobItemInsert(KEY, jobItem);

		hist.set_iSupervisionHistoryID(iHistID);
		hist.set_sStat("2");
		hist.set_sBlobText("fixed: one answer");
		// Update returns the id it changed, which must be the id it was given.
		assertEquals(String.valueOf(iHistID), executer.CreateSupervisionHistUpdate(KEY, hist).get_sValue());
		CSupervisionHist read = (CSupervisionHist) executer.CreateSupervisionHistSelect(KEY, iHistID).Data();
		assertEquals("2", read.get_sStat());
		assertEquals(iItemID, read.get_iItemID());

		// The opinion list for the item returns the latest text as sOpn together with the writer's
		// name.
		List listOpinion = executer.CreateSupervisionOpnListWeb(KEY, iItemID).get_listT();
		assertEquals(1, listOpinion.size());
		assertEquals("fixed: one answer", ((CSupervisionHistWeb) listOpinion.get(0)).get_sOpn());
		assertEquals("Administrator", ((CSupervisionHistWeb) listOpinion.get(0)).get_sUsrNm());

		CSupervisionHistWeb condition = new CSupervisionHistWeb();
		condition.set_iSupervisionJobID(Integer.parseInt(sJobID));
		condition.set_sStat("2");
		// Filtering the job's items by status 2 finds only the item whose linked opinion was moved
		// to 2.
		List listReviewed = executer.CreateSupervisionJobItemSelectWeb(KEY, condition).get_listT();
		assertEquals(1, listReviewed.size());
		assertEquals(iHistID, ((CSupervisionHist) listReviewed.get(0)).get_iSupervisionHistoryID());
	}

	@Test
	public void unknownIdsAndReviewedItemsAreRefused() throws Exception {
		NTExecuter executer = Executer();
		// An unknown job id comes back as an error code in the result, while an unknown history id
		// makes NTExecuter throw.
		assertEquals("SupervisionJob_ItemNotExist", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandSupervisionJobSelect\""
				+ " sSessionKey=\"" + KEY + "\" iSupervisionJobID=\"-5\"/>")));
		try {
			executer.CreateSupervisionHistSelect(KEY, -5);
			fail();
		} catch (CNTException e) {
			assertEquals("DataBase_CannotReadData", e.get_sErrorCode());
		}

		// a job with a reviewed item cannot shrink below it
		int iCodeID = NewCodeID();
		int iItemID = NewQuestion(iCodeID);
		String sPlanID = Post("CommandSupervisionPlanInsert", "", Plan("0", "guard plan")).getAttribute("value");
		// The job starts with no items. It then gets one item linked to a status 1 opinion, and an
		// update listing no items is refused with SupervisionJob_CannotReduceJobItem.
		String sJobID = Post("CommandSupervisionJobInsert", "", Job("0", sPlanID, iCodeID, new int[0])).getAttribute("value");
		CSupervisionHist hist = new CSupervisionHist();
		hist.set_iItemID(iItemID);
		hist.set_dSupervision(Timestamp.valueOf("2024-03-02 10:00:00"));
		hist.set_sStat("1");
		CSupervisionJobItem jobItem = new CSupervisionJobItem();
		jobItem.set_iSupervisionJobID(Integer.parseInt(sJobID));
		jobItem.set_iItemID(iItemID);
		jobItem.set_iSupervisionHistoryID(Integer.parseInt(executer.CreateSupervisionHistInsert(KEY, hist).get_sValue()));
		executer.CreateSupervisionJobItemInsert(KEY, jobItem);
		assertEquals("SupervisionJob_CannotReduceJobItem", CTestSite.Code(CTestSite.Post("<Command sType=\"CommandSupervisionJobUpdate\""
				+ " sSessionKey=\"" + KEY + "\">" + Job(sJobID, sPlanID, iCodeID, new int[0]) + "</Command>")));
	}
}
