/*
 * Tests the authoring plan and job commands on the test site, posting them with the admin session
 * key. The first two tests insert, select, update and delete a row, then expect the not-exist
 * result code. The third places authored items directly in the database and checks that a job
 * cannot shrink below them or be deleted. Post wraps a body in a Command element, asserts Success
 * and returns the first child's value attribute. Data returns the first child element of a select.
 * Plan and Job build the posted elements.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;

import kr.lanleria.common.database.CQueryConnection;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.CTestSite;

import org.junit.Test;
import org.w3c.dom.Element;

/** Authoring plans and jobs, posted as the command page posts them. */
public class AuthoringCommandsTest {

	static String Post(String sType, String sAttributes, String sBody) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" "
				+ sAttributes + ">" + sBody + "</Command>");
		assertEquals("Success", CTestSite.Code(result));
		// Insert commands return the new ID here, and the tests pass it on to later commands; a
		// command whose result has no child element yields null.
		return result.getFirstChild() == null ? null : ((Element) result.getFirstChild()).getAttribute("value");
	}

	static Element Data(String sType, String sAttributes) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" "
				+ sAttributes + "/>");
		assertEquals("Success", CTestSite.Code(result));
		return (Element) result.getFirstChild();
	}

	/**
	 * An ID of "0" is passed for inserts, and an existing ID is passed for updates.
	 */
	static String Plan(String sID, String sName, int iCount) {
		return "<AuthoringPlan iAuthoringPlanID=\"" + sID + "\" sName=\"" + sName + "\" dStart=\"2024-01-01 00:00:00\""
				+ " dEnd=\"2024-12-31 00:00:00\" iPlanCount=\"" + iCount + "\" iUserID=\"1\"/>";
	}

	static String Job(String sJobID, String sPlanID, int iCount) {
		return "<AuthoringJob iAuthoringJobID=\"" + sJobID + "\" iAuthoringPlanID=\"" + sPlanID + "\" iCodeID=\"0\""
				+ " iJobCount=\"" + iCount + "\" iUserID=\"1\" dStart=\"2024-02-01 00:00:00\" dEnd=\"2024-03-01 00:00:00\"/>";
	}

	@Test
	public void planInsertUpdateSelectDelete() throws Exception {
		// The nanoTime suffix makes the name differ on each run against the same database.
		String sName = "plan " + System.nanoTime();
		String sID = Post("CommandAuthoringPlanInsert", "", Plan("0", sName, 10));
		Element plan = Data("CommandAuthoringPlanSelect", "iAuthoringPlanID=\"" + sID + "\"");
		assertEquals(sName, plan.getAttribute("sName"));
		assertEquals("2024-12-31 00:00:00", plan.getAttribute("dEnd"));
		assertEquals("10", plan.getAttribute("iPlanCount"));

		// Only the end date text is swapped in the built XML, so the select should show the new
		// name, count and dEnd.
		Post("CommandAuthoringPlanUpdate", "", Plan(sID, sName + " 2", 12).replace("2024-12-31", "2024-06-30"));
		plan = Data("CommandAuthoringPlanSelect", "iAuthoringPlanID=\"" + sID + "\"");
		assertEquals(sName + " 2", plan.getAttribute("sName"));
		assertEquals("12", plan.getAttribute("iPlanCount"));
		assertEquals("2024-06-30 00:00:00", plan.getAttribute("dEnd"));

		Post("CommandAuthoringPlanDelete", "iAuthoringPlanID=\"" + sID + "\"", "");
		// This is posted directly, not through Post, because Post asserts Success and the plan is
		// gone.
		assertEquals("AuthoringPlan_ItemNotExist", CTestSite.Code(CTestSite.Post(
				"<Command sType=\"CommandAuthoringPlanSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" iAuthoringPlanID=\"" + sID + "\"/>")));
	}

	@Test
	public void jobInsertUpdateSelectDelete() throws Exception {
		String sPlanID = Post("CommandAuthoringPlanInsert", "", Plan("0", "job plan " + System.nanoTime(), 10));
		String sJobID = Post("CommandAuthoringJobInsert", "", Job("0", sPlanID, 5));
		Element job = Data("CommandAuthoringJobSelect", "iAuthoringJobID=\"" + sJobID + "\"");
		assertEquals(sPlanID, job.getAttribute("iAuthoringPlanID"));
		assertEquals("5", job.getAttribute("iJobCount"));

		Post("CommandAuthoringJobUpdate", "", Job(sJobID, sPlanID, 7));
		assertEquals("7", Data("CommandAuthoringJobSelect", "iAuthoringJobID=\"" + sJobID + "\"").getAttribute("iJobCount"));

		Post("CommandAuthoringJobDelete", "iAuthoringJobID=\"" + sJobID + "\"", "");
		assertEquals("AuthoringJob_ItemNotExist", CTestSite.Code(CTestSite.Post(
				"<Command sType=\"CommandAuthoringJobSelect\" sSessionKey=\"" + CTestSite.ADMIN_KEY + "\" iAuthoringJobID=\"" + sJobID + "\"/>")));
	}

	@Test
	public void jobWithAuthoredItemsCannotShrinkBelowThemNorBeDeleted() throws Exception {
		String sPlanID = Post("CommandAuthoringPlanInsert", "", Plan("0", "guard plan " + System.nanoTime(), 10));
		// The job count of 2 matches the two items inserted below, which is the limit the guards
		// are tested at.
		String sJobID = Post("CommandAuthoringJobInsert", "", Job("0", sPlanID, 2));
		// no command writes authored items yet: put two in place as the authoring screens would
		CQueryConnection queryConnection = new CQueryConnection(CTestSite.Bean().GetSiteObject().get_database());
		try {
			for (int iItemID = 1; iItemID <= 2; iItemID++) {
				CQueryHelper qh = new CQueryHelper();
				qh.set_sQueryText("INSERT INTO NT5_GIVE_QST_JOB_ITEM (GIVE_QST_JOB_ID, ITEM_ID) VALUES (?, ?)");
				qh.get_dicParameters().add(sJobID);
				qh.get_dicParameters().add(String.valueOf(iItemID));
				qh.Execute(queryConnection);
			}
		} finally {
			// Releasing in finally frees the connection even when an insert throws.
			queryConnection.ReleaseConnection();
		}
		String sKey = "sSessionKey=\"" + CTestSite.ADMIN_KEY + "\"";
		// Keeping the count equal to the two items succeeds, while lowering it to 1 must fail with
		// CannotReduceJobItem.
		Post("CommandAuthoringJobUpdate", "", Job(sJobID, sPlanID, 2));
		assertEquals("AuthoringJob_CannotReduceJobItem", CTestSite.Code(CTestSite.Post(
				"<Command sType=\"CommandAuthoringJobUpdate\" " + sKey + ">" + Job(sJobID, sPlanID, 1) + "</Command>")));
		// Delete is refused while authored items remain on the job.
		assertEquals("AuthoringJob_JobItemNotLeft", CTestSite.Code(CTestSite.Post(
				"<Command sType=\"CommandAuthoringJobDelete\" " + sKey + " iAuthoringJobID=\"" + sJobID + "\"/>")));
	}
}
