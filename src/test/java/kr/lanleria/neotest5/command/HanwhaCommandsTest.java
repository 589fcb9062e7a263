package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobBinary;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CExam;
import kr.lanleria.neotest5.data.CExamSet;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CPaper;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.webext.NTExecuterHanwha;
import kr.lanleria.neotest5.webext.NTRequestBeanHanwha;
import kr.lanleria.neotest5.webext.NTSiteConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The variant site (NTRequestBeanHanwha, CCommandFactoryHanwha): its start, its log-ins, taking an exam, its print layout and checks. */
public class HanwhaCommandsTest {
	static final String KEY = CTestSite.ADMIN_KEY;
	static NTRequestBeanHanwha _bean;
	static CFactory F;
	// multiple choice (key 1), short answer (Seoul), essay
	static int QM, QS, QE;

	/** The variant site, built once from the shipped settings as NTInitServletHanwha does; it has its own cache. */
	static synchronized NTRequestBeanHanwha Bean() throws Exception {
		if (_bean == null) {
			String sSettings = CTestSite.Settings(System.getProperty("neotest5.db", "neotest5"));
			NTSiteConfig.init(sSettings);
			_bean = new NTRequestBeanHanwha(sSettings);
			_bean.GetSiteObject();
		}
		return _bean;
	}

	@BeforeClass
	public static void MakeQuestions() throws Exception {
		Bean();
		F = new CFactory();
		F.Initialize();
		CQuestionMultipleChoice qm = F.CreateQuestionMultipleChoiceDefault();
		((CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) qm.get_listAnswer().get(1)).set_bCorrect(true);
		QM = Insert(Dated(qm));
		CQuestionShort qs = F.CreateQuestionShortDefault();
		qs.get_listListAnswer().clear();
		List listAnswer = new ArrayList();
		CQuestionShort.CQuestionAnswerShort answer = qs.CreateAnswer();
		answer.set_sCorrectAnswer("Seoul");
		listAnswer.add(answer);
		qs.get_listListAnswer().add(listAnswer);
		QS = Insert(Dated(qs));
		CQuestionEssay qe = F.CreateQuestionEssayDefault();
		qe.set_iBlobAnswerEssayID(qe.get_blobAnswerEssay().get_iBlobID());
		qe.set_iBlobGradingPointID(qe.get_blobGradingPoint().get_iBlobID());
		QE = Insert(Dated(qe));
	}

	// ---- posting to the variant site's command page

	static Element Post(String sXml) throws Exception {
		String sResult = Bean().Page_Load(sXml);
		return "".equals(sResult) ? null : CXmlJavaUtil.GetXmlFromString(sResult).getDocumentElement();
	}

	static Element Post(CCommand command) throws Exception {
		return Post(CXmlJavaUtil.getXmlString(command.Serialize(CXmlJavaUtil.createNewDocument())));
	}

	static String Value(Element result) {
		return ((Element) result.getFirstChild()).getAttribute("value");
	}

	static CItem Dated(CItem item) {
		item.set_sTitle("i14 " + item.Type());
		item.set_dAuthored(new Date());
		item.set_dRegistered(new Date());
		item.set_dUpdated(new Date());
		item.set_dExpired(F.CreateExamDefault().get_dExpired());
		return item;
	}

	static int NewID(Element result) {
		assertEquals("Success", CTestSite.Code(result));
		return Integer.parseInt(((Element) CXmlJavaUtil.selectSingleNode(result, "ItemIDChangeSet/ItemIDChange/ItemIDSet")).getAttribute("iValue"));
	}

	static int Insert(CItem item) throws Exception {
		item.ToTempID();
		return NewID(Post(new CCommandItemInsert(KEY, item)));
	}

	/** A paper of the questions (type, id, point), and an exam of it filed in folder iFolderID; { exam id, paper id }. */
	static int[] NewExam(int iFolderID, Object... aoTypeIdPoint) throws Exception {
		CPaper paper = F.CreatePaperDefault();
		for (int i = 0; i < aoTypeIdPoint.length; i += 3) {
			CPaper.CPaperItem paperItem = paper.CreatePaperItem();
			paperItem.set_typedItemIDChild(new CItem.CTypedItemID((String) aoTypeIdPoint[i], (Integer) aoTypeIdPoint[i + 1]));
			paperItem.set_fPoint((Integer) aoTypeIdPoint[i + 2]);
			paper.get_listPaperItem().add(paperItem);
		}
		int iPaperID = Insert(Dated(paper));
		CExam exam = (CExam) Dated(F.CreateExamDefault());
		exam.set_sAuthor("i14 author");
		exam.get_childItem().set_typedItemIDChild(new CItem.CTypedItemID("P", iPaperID));
		return new int[] { File(iFolderID, exam), iPaperID };
	}

	/** FolderItemListInsert of a new item into a folder; the item's id. */
	static int File(int iFolderID, CItem item) throws Exception {
		item.ToTempID();
		CFolder.CTypedFolderID folder = new CFolder.CTypedFolderID();
		folder.set_iFolderID(iFolderID);
		folder.set_sType("F");
		List listFolderItem = new ArrayList();
		listFolderItem.add(new CFolder.CFolderItem(false, item.TypedItemID(), folder, new Date(), false));
		List listItem = new ArrayList();
		listItem.add(item);
		return NewID(Post(new CCommandFolderItemListInsert(KEY, listFolderItem, listItem)));
	}

	/** A folder in which the administrator has every right. */
	static int NewFolder(int iParentID) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= 10; i++)
			sb.append(String.format("<FolderPerm iUserID=\"1\" sPermCode=\"FP%04d\" bAllow=\"Y\"/>", i));
		return Integer.parseInt(Value(Post("<Command sType=\"CommandFolderInsert\" sSessionKey=\"" + KEY + "\"><Folder iFolderID=\"-1\" iParentID=\""
				+ iParentID + "\" sName=\"i14 folder\" bPublic=\"Y\" bDeleted=\"N\"><ListFolderPerm>" + sb + "</ListFolderPerm></Folder></Command>")));
	}

	static Element Sheet(Element applied) {
		return (Element) CXmlJavaUtil.selectSingleNode(applied, "UserAnswer");
	}

	static Element Apply(int iExamID, String sExaminee) throws Exception {
		return Post("<Command sType=\"CommandUserAnswerApply\" sSessionKey=\"" + KEY + "\" iExamID=\"" + iExamID + "\" sExaminee=\"" + sExaminee
				+ "\" sExamineeName=\"Examinee " + sExaminee + "\" sViewMode=\"\" sExamneIp=\"127.0.0.1\"/>");
	}

	/** UserAnswerDataInsert; a file blob carries its bytes in the element, as the client sends it. */
	static Element Answer(int iSheetID, CQuestion.CUserAnswerData data) throws Exception {
		Document document = CXmlJavaUtil.createNewDocument();
		Element command = (Element) document.appendChild(new CCommandUserAnswerDataInsert(KEY, iSheetID, data).Serialize(document));
		NodeList listFile = CXmlJavaUtil.selectNodeList(command, ".//Blob[@BlobType='File']");
		for (int i = 0; i < listFile.getLength(); i++)
			listFile.item(i).appendChild(document.createCDATASection(java.util.Base64.getEncoder().encodeToString("attached bytes".getBytes("UTF-8"))));
		return Post(CXmlJavaUtil.getXmlString(command));
	}

	static CQuestion.CUserAnswerData Mc(String sKey) {
		CQuestionMultipleChoice.CUserAnswerDataMultipleChoice data = new CQuestionMultipleChoice.CUserAnswerDataMultipleChoice(new CItem.CTypedItemID("QM", QM));
		data.SetUserAnswer(sKey);
		return data;
	}

	static CQuestion.CUserAnswerData Short(String sValue) {
		CQuestionShort.CUserAnswerDataShort data = new CQuestionShort.CUserAnswerDataShort(new CItem.CTypedItemID("QS", QS));
		data.get_listUserAnswerShort().add(sValue);
		return data;
	}

	static CQuestion.CUserAnswerData Essay() throws Exception {
		CQuestionEssay.CUserAnswerDataEssay data = new CQuestionEssay.CUserAnswerDataEssay(new CItem.CTypedItemID("QE", QE));
		CBlobBinary blob = F.CreateBlobDefault();
		blob.SetBinary("my essay".getBytes("UTF-8"));
		data.set_blobUserAnswerEssay(blob);
		data.set_iBlobUserAnswerEssayID(blob.get_iBlobID());
		CBlobFile file = F.CreateBlobFileDefault();
		file.set_sFileName("answer.txt");
		file.set_sFilePath("answer.txt");
		data.get_listAttachFile().add(file);
		return data;
	}

	static Element Update(Element sheet) throws Exception {
		Element update = CXmlJavaUtil.createNewDocument().createElement("Command");
		update.setAttribute("sType", "CommandUserAnswerUpdate");
		update.setAttribute("sSessionKey", KEY);
		update.appendChild(update.getOwnerDocument().importNode(sheet, true));
		return Post(CXmlJavaUtil.getXmlString(update));
	}

	static Element Finish(int iSheetID, String sApplyExamStat) throws Exception {
		return Post("<Command sType=\"CommandUserAnswerApplyFinish\" sSessionKey=\"" + KEY + "\" iUserAnswerID=\"" + iSheetID
				+ "\" sMarkingProcYn=\"Y\" sApplyExamStat=\"" + sApplyExamStat + "\"/>");
	}

	static String Log(int iSheetID) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Object[] aoRow : CTestSite.Sql("SELECT QST_ID, ANS_SEQ, USR_ANS_TEXT, USR_ANS_BLOB_ID FROM NT5_USR_ANS_LOG WHERE EXAM_ANS_ID = ? ORDER BY QST_ID, ANS_SEQ", iSheetID)) {
			String sQuestion = aoRow[0].equals(QM) ? "QM" : aoRow[0].equals(QS) ? "QS" : aoRow[0].equals(QE) ? "QE" : "" + aoRow[0];
			sb.append(sQuestion).append(aoRow[1]).append("=").append(String.valueOf(aoRow[2]).replace('\u0007', ';')).append(aoRow[3].equals(-1) ? "" : "+blob").append(" ");
		}
		return sb.toString();
	}

	// ---- the start

	@Test
	public void theVariantSiteStartsFromTheShippedSettings() throws Exception {
		CSiteObject siteObject = Bean().GetSiteObject();
		assertTrue(siteObject.get_commandFactory() instanceof CCommandFactoryHanwha);
		// its own cache: the base site is another object, with the base factory
		assertNotSame(siteObject, CTestSite.Bean().GetSiteObject());
		assertEquals(CCommandFactory.class, CTestSite.Bean().GetSiteObject().get_commandFactory().getClass());
		// a bean made without a path, as NTExecuterHanwha and NTFileDownLoadHanwha make it, is served from that cache
		assertSame(siteObject, new NTRequestBeanHanwha().GetSiteObject());
		assertEquals("hi", Value(Post("<Command sType=\"CommandEcho\" sSessionKey=\"\">hi</Command>")));
	}

	@Test
	public void theVariantExecuterServesAsNTExecuterDoes() throws Exception {
		Bean();
		NTExecuterHanwha executer = NTExecuterHanwha.getInstance();
		assertTrue(executer.CommandFactory() instanceof CCommandFactoryHanwha);
		assertEquals("5.5.2009.3062", executer.CreateGetVersion().get_sValue());
		assertEquals("1_admin_admin", executer.CreateLogin("", "admin", "admin").get_sValue());
		int iFolderID = NewFolder(1);
		boolean bListed = false;
		for (Object o : executer.CreateFolderChildrenSelect(KEY, 1).get_listT())
			bListed |= ((CFolder) o).get_iFolderID() == iFolderID;
		assertTrue(bListed);
	}

	// ---- log in

	@Test
	public void logIn() throws Exception {
		// the sign-in service refuses the connection: no login id, so no user
		assertEquals("UserLogin_UserIDNotExist", CTestSite.Code(Post("<Command sType=\"CommandLoginSSOHanwha\" sSessionKey=\"\" EncData=\"token\" IP=\"127.0.0.1\"/>")));
		// CommandLogin is LoginHanwha here, through the procedure NP_USR_LOGIN
		String sLogin = "<Command sType=\"CommandLogin\" sSessionKey=\"\" LoginUserID=\"admin\" Password=\"admin\"/>";
		assertTrue(Bean().GetSiteObject().get_commandFactory().CreateByXml(F, CXmlJavaUtil.GetXmlFromString(sLogin).getDocumentElement()) instanceof CCommandLoginHanwha);
		assertEquals("1_admin_1", Value(Post(sLogin)));
		assertEquals("UserLogin_InvalidPassword", CTestSite.Code(Post(sLogin.replace("Password=\"admin\"", "Password=\"bad\""))));
		assertEquals("UserLogin_UserIDNotExist", CTestSite.Code(Post(sLogin.replace("admin", "nobody"))));
	}

	// ---- take an exam

	@Test
	public void takeAnExam() throws Exception {
		int iExamID = NewExam(1, "QM", QM, 10, "QS", QS, 20, "QE", QE, 10)[0];
		String sExaminee = "4001";
		Element sheet = Sheet(Apply(iExamID, sExaminee));
		assertEquals("A", sheet.getAttribute("sStatus"));
		int iSheetID = Integer.parseInt(sheet.getAttribute("iUserAnswerID"));
		assertNotNull(CTestSite.Sql("SELECT LAST_APY_EXAM_ST_DTS FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID = ?", iSheetID).get(0)[0]);

		// every answer given is logged, a changed one once more
		for (CQuestion.CUserAnswerData data : new CQuestion.CUserAnswerData[] { Mc("2"), Mc("1"), Short("Seoul"), Essay() })
			assertEquals("Success", CTestSite.Code(Answer(iSheetID, data)));
		assertEquals("QM1=2; QM2=1; QS1=Seoul; QE1=+blob ", Log(iSheetID));
		assertEquals(1, CTestSite.Sql("SELECT 1 FROM NT5_USR_ANS_ATCH_LOG WHERE EXAM_ANS_ID = ? AND QST_ID = ?", iSheetID, QE).size());

		// the sheet saved as it came back: its answers are kept for the cheating check, then kept up to date
		sheet = Sheet(Apply(iExamID, sExaminee));
		assertEquals(3, CXmlJavaUtil.selectNodeList(sheet, "UserAnswerDataList/UserAnswerData").getLength());
		assertEquals("Success", CTestSite.Code(Update(sheet)));
		String sCheck = "SELECT USR_ANS_QM, USR_ANS_QS FROM CT_CHEATING_CHECK WHERE EXAM_ID = ? AND EXAMNE = ?";
		assertEquals(QM + "=1\u0005 " + QS + "=Seoul\u0005", CTestSite.Sql(sCheck, iExamID, sExaminee).get(0)[0] + " " + CTestSite.Sql(sCheck, iExamID, sExaminee).get(0)[1]);
		assertEquals("Success", CTestSite.Code(Answer(iSheetID, Mc("3"))));
		sheet = Sheet(Apply(iExamID, sExaminee));
		sheet.setAttribute("iLeftTimeSecond", "600");
		assertEquals("Success", CTestSite.Code(Update(sheet)));
		assertEquals(QM + "=3\u0005", CTestSite.Sql(sCheck, iExamID, sExaminee).get(0)[0]);
		assertEquals("600", Sheet(Apply(iExamID, sExaminee)).getAttribute("iLeftTimeSecond"));

		assertEquals("Success", CTestSite.Code(Finish(iSheetID, "")));
		assertEquals("F", CTestSite.Sql("SELECT APY_EXAM_STAT FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID = ?", iSheetID).get(0)[0]);
		assertEquals("20", new java.math.BigDecimal(CTestSite.Sql("SELECT EXAM_SCOR FROM NT5_EXAM_SCOR WHERE EXAM_ANS_ID = ?", iSheetID).get(0)[0].toString())
				.stripTrailingZeros().toPlainString());
		assertEquals("UserAnswerApply_AlreadyApplied", CTestSite.Code(Apply(iExamID, sExaminee)));
	}

	@Test
	public void finishingASheet() throws Exception {
		assertEquals("UserAnswerApply_NotSupportedFinishStatus", CTestSite.Code(Finish(-5, "")));
		// the status given is kept, and a sheet in it is finished no more
		int iExamID = NewExam(1, "QM", QM, 10)[0];
		int iSheetID = Integer.parseInt(Sheet(Apply(iExamID, "4002")).getAttribute("iUserAnswerID"));
		assertEquals("Success", CTestSite.Code(Finish(iSheetID, "E")));
		assertEquals("E", CTestSite.Sql("SELECT APY_EXAM_STAT FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID = ?", iSheetID).get(0)[0]);
		assertEquals("UserAnswerApply_NotSupportedFinishStatus", CTestSite.Code(Finish(iSheetID, "")));
	}

	@Test
	public void examYear() throws Exception {
		int iExamID = NewExam(1, "QS", QS, 10)[0];
		CExamSet examSet = (CExamSet) Dated(F.CreateExamSetDefault());
		examSet.set_sTitle("i14 set " + iExamID);
		CExamSet.CExamSetItem examSetItem = examSet.CreateExamSetItem();
		examSetItem.set_typedItemIDChild(new CItem.CTypedItemID("E", iExamID));
		examSet.get_listExamSetItem().add(examSetItem);
		Insert(examSet);
		Element table = (Element) CXmlJavaUtil.selectSingleNode(Post("<Command sType=\"CommandExamYear\" sSessionKey=\"" + KEY + "\" ItemID=\"" + QS + "\"/>"), "DataTable");
		String sRows = "";
		NodeList listRow = CXmlJavaUtil.selectNodeList(table, "ListDataRow/DataRow");
		for (int i = 0; i < listRow.getLength(); i++) {
			NodeList listColumn = CXmlJavaUtil.selectNodeList(listRow.item(i), "ListColumn/DataColumn");
			sRows += ((Element) listColumn.item(0)).getAttribute("value") + "/" + ((Element) listColumn.item(1)).getAttribute("value") + " ";
		}
		assertTrue(sRows, sRows.contains("i14 set " + iExamID + "/i14 author "));
	}

	// ---- print layout

	@Test
	public void printLayoutIsNotKept() throws Exception {
		String sItemAjax = "<ItemAjaxList><ItemAjax iItemAjaxID=\"0\" iItemID=\"" + QM + "\" sPrintTypeName=\"i14\" ItemAjaxImgTP=\"\"><AjaxValue><![CDATA[<p>QM</p>]]></AjaxValue>"
				+ "<ImageList><Image sFileName=\"a.png\"><![CDATA[AQID]]></Image></ImageList></ItemAjax></ItemAjaxList>";
		Element inserted = Post("<Command sType=\"CommandItemAjaxListInsert\" sSessionKey=\"" + KEY + "\">" + sItemAjax + "</Command>");
		assertEquals("Success", CTestSite.Code(inserted));
		assertEquals("NoResult", inserted.getAttribute("sType"));
		Element updated = Post("<Command sType=\"CommandItemAjaxListUpdate\" sSessionKey=\"" + KEY + "\">" + sItemAjax + "</Command>");
		assertEquals("Success", CTestSite.Code(updated));
		assertEquals(0, CXmlJavaUtil.selectNodeList(updated, "CommandResult/E").getLength());
		assertEquals(0, CTestSite.Sql("SELECT 1 FROM NT5_ITEM_AJAX WHERE ITEM_ID = ?", QM).size());
	}

	// ---- checks before deleting

	static String Check(String sType, String sChild) throws Exception {
		Element result = Post("<Command sType=\"" + sType + "\" sSessionKey=\"" + KEY + "\">" + sChild + "</Command>");
		return result.getFirstChild() == null ? CTestSite.Code(result) : Value(result);
	}

	static String Folders(int iFolderID) {
		return "<ListTypedFolderID><TypedFolderID iFolderID=\"" + iFolderID + "\" sType=\"F\"/></ListTypedFolderID>";
	}

	static String Item(int iItemID, String sType) {
		return "<TypedItemID iItemID=\"" + iItemID + "\" sType=\"" + sType + "\"/>";
	}

	@Test
	public void checksBeforeDeleting() throws Exception {
		// a question filed in a subfolder, on the paper of a live exam; another one on no paper
		int iParent = NewFolder(2), iFolder = NewFolder(iParent);
		CQuestionMultipleChoice question = (CQuestionMultipleChoice) Dated(F.CreateQuestionMultipleChoiceDefault());
		((CQuestionMultipleChoice.CQuestionAnswerMultipleChoice) question.get_listAnswer().get(0)).set_bCorrect(true);
		int iUsed = File(iFolder, question);
		int iFree = File(NewFolder(2), Dated(F.CreateQuestionMultipleChoiceDefault()));
		int[] aiExam = NewExam(1, "QS", QS, 10, "QM", iUsed, 10);

		assertEquals("NODELETE", Check("CommandFolderDeleteCheck", Folders(iFolder)));
		assertEquals("NODELETE", Check("CommandFolderDeleteCheck", Folders(iParent)));
		assertEquals("NODELETE", Check("CommandFolderItemListDeleteCheck", "<ListTypedItemID>" + Item(iFree, "QM") + Item(iUsed, "QM") + "</ListTypedItemID>"));
		assertEquals("NODELETE", Check("CommandFolderItemListDeleteCheck", "<ListTypedItemID>" + Item(aiExam[1], "P") + "</ListTypedItemID>"));
		assertEquals("Success", Check("CommandFolderItemListDeleteCheck", "<ListTypedItemID>" + Item(iFree, "QM") + Item(aiExam[0], "E") + "</ListTypedItemID>"));
		String sExam = aiExam[0] + ",i14 E," + aiExam[1] + ",i14 P,";
		assertEquals(sExam + "2,|", Check("CommandCheckItemLinkedExam", Item(iUsed, "QM")));
		assertEquals(sExam + ",|", Check("CommandCheckItemLinkedExam", Item(aiExam[1], "P")));
		assertEquals("", Check("CommandCheckItemLinkedExam", Item(iFree, "QM")));

		// once the exam is deleted, nothing holds the question any more
		assertEquals("Success", CTestSite.Code(Post(new CCommandItemDelete(KEY, new CItem.CTypedItemID("E", aiExam[0])))));
		assertEquals("Success", Check("CommandFolderDeleteCheck", Folders(iParent)));
		assertEquals("", Check("CommandCheckItemLinkedExam", Item(iUsed, "QM")));
	}
}
