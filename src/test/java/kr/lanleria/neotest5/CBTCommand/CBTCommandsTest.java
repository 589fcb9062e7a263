/*
 * Drives the test-centre (CBT) site end to end through NTRequestBean.Page_Load against a real
 * database, the way a CBT client posts command XML. A separate bean, built once from a copy of the
 * plain test settings with its domain changed, keeps the CBT site apart in the site cache. Each
 * test first creates its own data, an exam through CommandFolderItemInsert and a room through
 * direct SQL inserts with a time-based suffix, so tests share the database without clashing.
 * Results are checked both in the command replies and by reading the tables and the files written
 * under the path aliases.
 */
package kr.lanleria.neotest5.CBTCommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kr.lanleria.common.database.CQueryConnection;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.common.utility.cipher.CCipher;
import kr.lanleria.common.utility.cipher.DES3;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteInfo;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.config.CSiteObjectInitializerCBT;
import kr.lanleria.neotest5.webext.NTRequestBean;

import org.junit.Test;
import org.w3c.dom.Element;

/** The test-centre (CBT) site: its start, setting up a room and downloading packages, uploading results. */
public class CBTCommandsTest {

	/**
	 * Key from CTestSite, passed to the authoring commands; the CBT commands pass an empty key or
	 * the key a supervisor login returns.
	 */
	static final String KEY = CTestSite.ADMIN_KEY;
	/** The CBT site is cached under its own domain, apart from the plain site the other tests use. */
	static final String DOMAIN = "cbt.test.neotest.com";

	/** Builds the site as NTInitServletCBT does, under the test domain. */
	static class CBTBean extends NTRequestBean {
		CBTBean(String sConfigFilePath) {
			super(sConfigFilePath);
		}

		public CSiteObject GetSiteObject() throws Exception {
			return GetSiteObject(new CSiteObjectInitializerCBT());
		}

		protected String GetDomainName() {
			return DOMAIN;
		}
	}

	static NTRequestBean _bean;

	/**
	 * Built once and shared by every test; synchronized so concurrent first calls build it only
	 * once.
	 */
	static synchronized NTRequestBean Bean() throws Exception {
		if (_bean == null) {
			// Starts the plain test site first, so both sites sit in the cache side by side.
			CTestSite.Bean();
			// The database to test against comes from the system property neotest5.db, neotest5
			// when unset.
			String sSettings = CTestSite.Settings(System.getProperty("neotest5.db", "neotest5"));
			String sText = new String(Files.readAllBytes(Paths.get(sSettings)), StandardCharsets.UTF_8);
			Path path = Files.createTempFile("neotest5-cbt-", ".xml");
			// Only the domain attribute changes; if the settings text does not hold exactly
			// sDomainName="dev.java.neotest.com", the replace does nothing and the copy keeps the
			// plain domain.
			Files.write(path, sText.replace("sDomainName=\"dev.java.neotest.com\"", "sDomainName=\"" + DOMAIN + "\"").getBytes(StandardCharsets.UTF_8));
			_bean = new CBTBean(path.toString());
			// The site object is built here, so a broken settings copy fails the first test that
			// asks for the bean.
			_bean.GetSiteObject();
		}
		return _bean;
	}

	static Element Result(String sCommandXml) throws Exception {
		String sResult = Bean().Page_Load(sCommandXml);
		// An empty reply gives null; anything else must parse as XML, and its root element is
		// returned.
		return "".equals(sResult) ? null : CXmlJavaUtil.GetXmlFromString(sResult).getDocumentElement();
	}

	static Element Post(String sType, String sKey, String sAttributes, String sBody) throws Exception {
		// Attributes and body are spliced in as given, without escaping, so callers pass text that
		// is already valid XML.
		return Result("<Command sType=\"" + sType + "\" sSessionKey=\"" + sKey + "\" " + sAttributes + ">" + sBody + "</Command>");
	}

	/** Posts a command that must succeed and returns its result element. */
	static Element Ok(String sType, String sKey, String sAttributes, String sBody) throws Exception {
		Element result = Post(sType, sKey, sAttributes, sBody);
		// The whole reply is the assertion message, so a failure shows the server's error text.
		assertEquals(CXmlJavaUtil.getXmlString(result), "Success", CTestSite.Code(result));
		return result;
	}

	/**
	 * Attributes every inserted item carries; dExpired in the year 3000 keeps the expiry past any
	 * run date.
	 */
	static final String ITEM = " bAuthoringFinished=\"Y\" bDeleted=\"N\" dAuthored=\"2024-05-01 10:00:00\" dExpired=\"3000-12-31 00:00:00\""
			+ " dRegistered=\"2024-05-01 10:00:00\" dUpdated=\"2024-05-01 10:00:00\" iLinkedItemLength=\"0\" iRegistUserID=\"0\""
			+ " iTotalLength=\"0\" iUpdateUserID=\"0\" sAuthor=\"\" sInfo=\"\" sSource=\"\" sSupervisionStatus=\"\"";

	/**
	 * Negative ids are placeholders that other parts of the same insert refer to; each blob holds
	 * the one-character text x.
	 */
	static String Blob(int iBlobID) {
		return "<Blob BlobType=\"Text\" dUpdated=\"2024-05-01 10:00:00\" iBlobID=\"" + iBlobID + "\" iBlobLength=\"1\" iHeight=\"0\""
				+ " iWidth=\"0\" sInfo=\"\" sMimeType=\"\" sStatus=\"Y\"><![CDATA[x]]></Blob>";
	}

	/**
	 * Files the item with the given placeholder id and type into folder 2.
	 */
	static String FolderItem(int iItemID, String sType) {
		return "<ChildItem _bDeleted=\"N\" bLink=\"N\" dtRegistered=\"2024-05-01 10:00:00\" sType=\"FolderItem\">"
				+ "<TypedItemID iItemID=\"" + iItemID + "\" sType=\"" + sType + "\"/><TypedFolderID iFolderID=\"2\" sType=\"F\"/></ChildItem>";
	}

	/** Two multiple-choice questions (the second choice is correct), a paper holding them and an exam of that paper; returns the ids of the exam and the questions. */
	static int[] NewExam(String sTitle) throws Exception {
		StringBuilder sbBlobs = new StringBuilder();
		// Thirteen blobs: five per question (body, comment, hint and two answer bodies) for two
		// questions, plus the paper's two headers and footer as -11, -12 and -13.
		for (int i = 1; i <= 13; i++)
			sbBlobs.append(Blob(-i));
		StringBuilder sbItems = new StringBuilder();
		StringBuilder sbPaperItems = new StringBuilder();
		StringBuilder sbFolderItems = new StringBuilder();
		for (int q = 1; q <= 2; q++) {
			// b offsets each question's blobs: question 1 uses -1 to -5, question 2 uses -6 to
			// -10.
			int b = (q - 1) * 5;
			sbItems.append("<Item iItemID=\"-" + q + "\" sItemType=\"QM\" sTitle=\"" + sTitle + " q" + q + "\"" + ITEM
					+ " bAnswerAlignVertical=\"N\" bMultipleCorrect=\"N\" fAllocScore=\"1.0\" fPercentOfCorrectAnswer=\"0.0\""
					+ " iAnswerAlignColumnCount=\"1\" iAnswerSymbolID=\"1\" iBlobBodyID=\"-" + (b + 1) + "\" iBlobCommentID=\"-" + (b + 2)
					+ "\" iBlobHintID=\"-" + (b + 3) + "\" iLevelAuthored=\"0\" iLevelCertificated=\"0\" iPassageID=\"0\">"
					+ "<ListRelatedItemID/><ListModificationHistory/><Answers>"
					+ "<QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-" + (b + 4) + "\" iCorrect=\"N\" sKey=\"1\"/>"
					+ "<QuestionAnswerMultipleChoice iBlobAnswerBodyID=\"-" + (b + 5) + "\" iCorrect=\"Y\" sKey=\"2\"/></Answers></Item>");
			// Links question -q into paper -3 at one point each; the paper's fTotalPoint of 2.0 is
			// the sum of the two.
			sbPaperItems.append("<ChildItem bLink=\"Y\" sType=\"PaperItem\" iPaperID=\"-3\" fPoint=\"1.0\"><TypedItemID iItemID=\"-" + q
					+ "\" sType=\"QM\"/><CodeList/></ChildItem>");
			sbFolderItems.append(FolderItem(-q, "QM"));
		}
		sbItems.append("<Item iItemID=\"-3\" sItemType=\"P\" sTitle=\"" + sTitle + " paper\"" + ITEM
				+ " iBlobHeader1ID=\"-11\" iBlobHeader2ID=\"-12\" iBlobFooterID=\"-13\" bMovePrevious=\"Y\" bShuffleAnswerSheet=\"N\""
				+ " bShuffleQuestions=\"N\" bMarkByQuestion=\"N\" bPrint=\"N\" bSaveAsHWP=\"N\" iNumberVoiceID=\"0\" fTotalPoint=\"2.0\""
				+ " sDefaultPrintTypeName=\"\" bIgnorePointSetting=\"N\"><ListRelatedItemID/><ListPaperItem>" + sbPaperItems
				+ "</ListPaperItem><ListPrintType/></Item>");
		// Exam -4 holds paper -3; iExamMinute 50 is what the package list later reports as
		// ExamTime.
		sbItems.append("<Item iItemID=\"-4\" sItemType=\"E\" sTitle=\"" + sTitle + "\"" + ITEM
				+ " dStart=\"2024-01-01 00:00:00\" dEnd=\"3000-12-31 00:00:00\" dClose=\"3000-12-31 00:00:00\" sApplyPrintTypeName=\"\""
				+ " sResultPrintTypeName=\"\" iExamMinute=\"50\" iBlobPackageID=\"0\" bCoincidenceExam=\"N\""
				+ " dCoincicenceExamDate=\"0001-01-01 00:00:00\" bNotifyEnd=\"N\" bPause=\"N\" iCountToSolve=\"0\" iExamObject=\"1\">"
				+ "<ListRelatedItemID/><ChildItem bLink=\"Y\" sType=\"ExamItem\"><TypedItemID iItemID=\"-3\" sType=\"P\"/></ChildItem></Item>");
		sbFolderItems.append(FolderItem(-3, "P")).append(FolderItem(-4, "E"));
		// One insert creates blobs, items and folder entries together, so the placeholders resolve
		// within a single command.
		Element result = Ok("CommandFolderItemInsert", KEY, "", "<BlobList>" + sbBlobs + "</BlobList><ItemList>" + sbItems
				+ "</ItemList><FolderItemList>" + sbFolderItems + "</FolderItemList>");
		int[] ids = new int[3];
		// Each ItemIDSet maps a placeholder (iKey) to the new id (iValue); i = 0 looks up -4, the
		// exam, and i = 1 and 2 look up -1 and -2, so ids is {exam, question 1, question 2}.
		for (int i = 0; i < 3; i++)
			ids[i] = Integer.parseInt(((Element) CXmlJavaUtil.selectSingleNode(result, "//ItemIDSet[@iKey='-" + (i == 0 ? 4 : i) + "']")).getAttribute("iValue"));
		return ids;
	}

	/**
	 * Fixed once when the class loads, in the yyyyMMdd form the CBT tables and ExamInfo use.
	 */
	static final String TODAY = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());

	/** One room on today's term 1 with a supervisor, two examinees, the exam as its package and one message. */
	static class Room {
		/**
		 * nanoTime modulo 100000000 gives up to eight digits, shared by every id of this room, so
		 * separate rooms and runs do not collide in practice.
		 */
		final String n = Long.toString(System.nanoTime() % 100000000);
		final String sLcns = "L" + n, sRoom = "RM" + n, sSupv = "S" + n, sExamne1 = "1" + n, sExamne2 = "2" + n;
		final int iExamID;

		Room(int iExamID) throws Exception {
			this.iExamID = iExamID;
			// Rows go in parent before child: licence, region, branch, place, room, then the term
			// and its room, supervisor and examinees, package and message.
			CTestSite.Sql("INSERT INTO CBT_LCNS (LCNS_ID, LCNS_NM) VALUES (?, ?)", sLcns, "licence " + n);
			CTestSite.Sql("INSERT INTO CBT_REGN_OFCE (REGN_OFCE_ID, REGN_OFCE_NM) VALUES (?, ?)", "RG" + n, "region " + n);
			CTestSite.Sql("INSERT INTO CBT_BRNC_OFCE (BRNC_OFCE_ID, BRNC_OFCE_NM, REGN_OFCE_ID) VALUES (?, ?, ?)", "BR" + n, "branch " + n, "RG" + n);
			CTestSite.Sql("INSERT INTO CBT_EXAM_PLAC (EXAM_PLAC_ID, EXAM_PLAC_NM, BRNC_OFCE_ID) VALUES (?, ?, ?)", "PL" + n, "place " + n, "BR" + n);
			// The room is 5 by 6; VERT_CNT 5 comes back as VertCnt.
			CTestSite.Sql("INSERT INTO CBT_EXAM_ROOM (EXAM_ROOM_ID, EXAM_ROOM_NM, EXAM_PLAC_ID, VERT_CNT, HORZ_CNT) VALUES (?, ?, ?, ?, ?)", sRoom, "room " + n, "PL" + n, 5, 6);
			// Term: year 2026, number 1, today's date, term 1, start password start, which
			// CBTExamInfoList returns as StartPWD.
			CTestSite.Sql("INSERT INTO CBT_EXAM_TERM (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAM_AREA, EXAM_ST_PWD) VALUES (?, '2026', '1', ?, 1, 'area', 'start')", sLcns, TODAY);
			CTestSite.Sql("INSERT INTO CBT_EXAM_EXAM_ROOM (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAM_ROOM_ID) VALUES (?, '2026', '1', ?, 1, ?)", sLcns, TODAY, sRoom);
			// Supervisor password pw; the login key is built from room, supervisor and this
			// password.
			CTestSite.Sql("INSERT INTO CBT_SUPV (LOG_IN_ID, PWD) VALUES (?, 'pw')", sSupv);
			CTestSite.Sql("INSERT INTO CBT_EXAM_ROOM_SUPV (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAM_ROOM_ID, LOG_IN_ID) VALUES (?, '2026', '1', ?, 1, ?, ?)", sLcns, TODAY, sRoom, sSupv);
			// Seats are numbered from 1 in insert order, so the second examinee has seat 2.
			int iSeat = 1;
			for (String sExamne : new String[] { sExamne1, sExamne2 }) {
				CTestSite.Sql("INSERT INTO CBT_EXAMNE (EXAMNE_NO, EXAM_ROOM_ID, PHT_PATH, SEAT_NO) VALUES (?, ?, ?, ?)", sExamne, sRoom, "/photo/" + sExamne + ".jpg", iSeat++);
				CTestSite.Sql("INSERT INTO CBT_TERM_EXAMNE (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAMNE_NO, PKG_ID) VALUES (?, '2026', '1', ?, 1, ?, ?)", sLcns, TODAY, sExamne, iExamID);
			}
			CTestSite.Sql("INSERT INTO CBT_TERM_PKG (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, EXAM_ROOM_ID, PKG_ID, PKG_PATH) VALUES (?, '2026', '1', ?, 1, ?, ?, ?)", sLcns, TODAY, sRoom, iExamID, "/files/package/" + iExamID);
			// One message from hq with a fixed send time, addressed to this room; sender and send
			// time are what the message result command sends back.
			CTestSite.Sql("INSERT INTO CBT_TERM_MSG (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, SEND_USER_ID, SEND_DTS, MSG_CONT) VALUES (?, '2026', '1', ?, 1, 'hq', '2026-01-02 10:11:12:345', 'hello room')", sLcns, TODAY);
			CTestSite.Sql("INSERT INTO CBT_TERM_MSG_RECV_USER (LCNS_ID, EXAM_YR, EXAM_NOT, EXAM_DATE, EXAM_TERM, SEND_USER_ID, SEND_DTS, RECV_EXAM_ROOM_ID) VALUES (?, '2026', '1', ?, 1, 'hq', '2026-01-02 10:11:12:345', ?)", sLcns, TODAY, sRoom);
		}

		String ExamInfo() {
			// The room-and-term key many CBT commands take as their body.
			return "<CBTExamInfo LcnsID=\"" + sLcns + "\" ExamYear=\"2026\" ExamNOT=\"1\" RoomID=\"" + sRoom + "\" ExamDate=\"" + TODAY + "\" ExamTermID=\"1\"/>";
		}
	}

	/** One examinee's upload: the user info and the answers to the two questions. */
	static String UserAnswer(Room room, int[] ids, String sExamne, boolean bApply, String sKey1, String sKey2, String sWrong) {
		// bApply false sends Apply N with empty start and end times; a null sWrong sends Wrong N
		// and an empty memo, otherwise the memo as given, e.g. C01:left early, which the server
		// stores as code C01 and memo left early.
		return "<CBTUserAnswer Status=\"0\" LastStatus=\"0\" SubStatus=\"0\" CollectAnswer=\"Y\"><CBTUserInfo RoomID=\"" + room.sRoom
				+ "\" ExamneNO=\"" + sExamne + "\" SeatNum=\"1\" PackageID=\"" + ids[0] + "\" PreTestPackageID=\"0\" Apply=\"" + (bApply ? "Y" : "N")
				+ "\" PreTestApply=\"N\" StartHMS=\"" + (bApply ? "090500" : "") + "\" EndHMS=\"" + (bApply ? "095500" : "") + "\" Wrong=\"" + (sWrong == null ? "N" : "Y") + "\" WrongCC=\"\" WrongMemo=\""
				+ (sWrong == null ? "" : sWrong) + "\"/>" + Answer(ids, sExamne, sKey1, sKey2) + "</CBTUserAnswer>";
	}

	static String Answer(int[] ids, String sExamne, String sKey1, String sKey2) {
		// Answers ids[1] with sKey1 and ids[2] with sKey2.
		return "<UserAnswer iUserAnswerID=\"0\" iExamID=\"" + ids[0] + "\" sExamineeName=\"\" sExaminee=\"" + sExamne + "\" sStatus=\"F\""
				+ " dStart=\"2026-01-02 09:05:00\" dEnd=\"2026-01-02 09:55:00\" sExamneIp=\"10.0.0.1\" iLeftTimeSecond=\"300\"><UserAnswerDataList>"
				+ "<UserAnswerData><TypedItemID sType=\"QM\" iItemID=\"" + ids[1] + "\"/><ListUserAnswerKey><UserAnswerKey sKey=\"" + sKey1
				+ "\"/></ListUserAnswerKey></UserAnswerData><UserAnswerData><TypedItemID sType=\"QM\" iItemID=\"" + ids[2]
				+ "\"/><ListUserAnswerKey><UserAnswerKey sKey=\"" + sKey2 + "\"/></ListUserAnswerKey></UserAnswerData></UserAnswerDataList></UserAnswer>";
	}

	static String AnswerSet(Room room, String sUserAnswers) {
		// The room times here come back in CBT_EXAM_EXAM_ROOM: PapDownloadHMS, ReadySendHMS,
		// ExamStartHMS and AnswerUploadHMS as 090100, 090200, 090500 and 100000.
		return "<CBTUserAnswerSet PackageSize=\"0\" AnswerCnt=\"1\"><CBTUserAnswerSetInfo ManagerState=\"0\" ServerTimeSec=\"0\" TotalExamTime=\"50\">"
				+ room.ExamInfo() + "</CBTUserAnswerSetInfo><CBTExamRoomInfo LoginID=\"" + room.sSupv + "\" LoginHMS=\"090000\" LogoutHMS=\"\""
				+ " PapDownloadHMS=\"090100\" ExamStartHMS=\"090500\" ExamEndHMS=\"\" AnswerUploadHMS=\"100000\" ReadySendHMS=\"090200\"/>"
				+ "<PackageList/><CBTAnswerList>" + sUserAnswers + "</CBTAnswerList></CBTUserAnswerSet>";
	}

	static String KeyInfo(Room room, String sExamne, String sBody) {
		// Names one examinee in the room's term; the wrong-info command passes "" here and names
		// examinees in the body instead.
		return "<CBTUpdateKeyInfo LcnsID=\"" + room.sLcns + "\" ExamYear=\"2026\" ExamNOT=\"1\" RoomID=\"" + room.sRoom + "\" ExamDate=\"" + TODAY
				+ "\" ExamneNO=\"" + sExamne + "\" ExamTermID=\"1\">" + sBody + "</CBTUpdateKeyInfo>";
	}

	/** The first row of a query, as text. */
	static String Value(String sSql, Object... values) throws Exception {
		// Runs the query on the CBT site's database and returns the first column of the first row,
		// trimmed, or null when ExecuteScalar gives null, as for a row that does not exist. Every
		// parameter is passed as its String.valueOf text.
		CQueryConnection queryConnection = new CQueryConnection(Bean().GetSiteObject().get_database());
		try {
			CQueryHelper qh = new CQueryHelper();
			qh.set_sQueryText(sSql);
			for (Object value : values)
				qh.get_dicParameters().add(String.valueOf(value));
			Object o = qh.ExecuteScalar(queryConnection);
			return o == null ? null : o.toString().trim();
		} finally {
			queryConnection.ReleaseConnection();
		}
	}

	static Element Body(Element result) {
		// The reply's body is its first child and is cast to Element, so the reply must not start
		// with a text node.
		return (Element) result.getFirstChild();
	}

	static String Value(Element result) {
		return Body(result).getAttribute("value");
	}

	/** Where a file under the path alias is kept. */
	static Path Physical(String sAlias, String sURL) throws Exception {
		CPathPair pair = Bean().GetSiteObject().get_siteInfo().GetAliasPath(sAlias);
		// Cuts the alias's virtual prefix off the URL and puts the rest under the physical
		// directory: the virtual prefix plus /a.pkg maps to the physical directory plus /a.pkg.
		return Paths.get(pair.PathPhysical, sURL.substring(pair.PathVirtual.length()));
	}

	static String Alias(boolean bPackage) throws Exception {
		CSiteInfo siteInfo = Bean().GetSiteObject().get_siteInfo();
		return bPackage ? siteInfo.get_sPathAliasPackageFilePath() : siteInfo.get_sPathAliasUserFilePath();
	}

	@Test
	public void startBuildsTheCBTSiteApartFromThePlainSite() throws Exception {
		// The CBT bean gets the CBT command factory, the plain site does not, and a place list
		// succeeds with no session key.
		assertTrue(Bean().GetSiteObject().get_commandFactory() instanceof CCommandFactoryCBT);
		assertFalse(CTestSite.Bean().GetSiteObject().get_commandFactory() instanceof CCommandFactoryCBT);
		assertEquals("PlaceInfoList", Body(Ok("CommandCBTPlaceInfoList", "", "", "")).getNodeName());
	}

	@Test
	public void roomSetUpAndPackageDownload() throws Exception {
		int[] ids = NewExam("cbt package " + System.nanoTime());
		// Packaging returns the new package blob id, which must match NT5_EXAM and lead to a zip
		// holding only the exam's .nep file.
		String sBlobID = Value(Ok("CommandExamPackaging", KEY, "iExamID=\"" + ids[0] + "\"", ""));
		assertEquals(sBlobID, Value("SELECT BLOB_ID_PKG FROM NT5_EXAM WHERE EXAM_ID = ?", ids[0]));
		String sPackagePath = Value("SELECT FILE_PHY_PATH FROM NT5_BLOB_FILE WHERE BLOB_ID = ?", sBlobID);
		String sPackageName = Paths.get(sPackagePath).getFileName().toString();
		assertTrue(sPackageName, sPackageName.startsWith("NeoTestCBTExamPackage_" + ids[0]));
		assertEquals(Arrays.asList("NeoTestExamPackage_" + ids[0] + ".nep"), Entries(Files.readAllBytes(Paths.get(sPackagePath))));

		Room room = new Room(ids[0]);
		// A second room for the same exam under another licence; the counts below show it does not
		// reach this room's lists.
		new Room(ids[0]);
		String sKey = Value(Ok("CommandCBTLogin", "", "LoginUserID=\"" + room.sSupv + "\" Password=\"pw\"", ""));
		// The login key is room, supervisor and password joined by underscores.
		assertEquals(room.sRoom + "_" + room.sSupv + "_pw", sKey);

		Element place = (Element) CXmlJavaUtil.selectSingleNode(Ok("CommandCBTPlaceInfoList", sKey, "", ""), "//PlaceInfo[@RoomID='" + room.sRoom + "']");
		assertEquals("room " + room.n, place.getAttribute("RoomNM"));
		assertEquals("5", place.getAttribute("VertCnt"));

		Element exams = Body(Ok("CommandCBTExamInfoList", sKey, "RoomID=\"" + room.sRoom + "\" ExamTerm=\"1\"", ""));
		assertEquals(1, exams.getChildNodes().getLength());
		Element exam = (Element) exams.getFirstChild();
		assertEquals(room.sLcns, exam.getAttribute("LcnsID"));
		// OFCEID carries the region id, RG plus the room suffix.
		assertEquals("RG" + room.n, exam.getAttribute("OFCEID"));
		assertEquals("start", exam.getAttribute("StartPWD"));

		Element packages = Body(Ok("CommandCBTPackageInfoList", sKey, "", room.ExamInfo()));
		// Two entries: the exam's package first, and one with PackageID 0 last.
		assertEquals(2, packages.getChildNodes().getLength());
		Element pkg = (Element) packages.getFirstChild();
		assertEquals(String.valueOf(ids[0]), pkg.getAttribute("PackageID"));
		// QstCnt 2 comes from the two questions and ExamTime 50 from iExamMinute.
		assertEquals("2", pkg.getAttribute("QstCnt"));
		assertEquals("50", pkg.getAttribute("ExamTime"));
		assertEquals("0", ((Element) packages.getLastChild()).getAttribute("PackageID"));

		Element users = Body(Ok("CommandCBTUserInfoList", sKey, "", room.ExamInfo()));
		assertEquals(2, users.getChildNodes().getLength());
		Element user = (Element) CXmlJavaUtil.selectSingleNode(users, "CBTUserInfo[@ExamneNO='" + room.sExamne2 + "']");
		assertEquals("2", user.getAttribute("SeatNum"));
		assertEquals(String.valueOf(ids[0]), user.getAttribute("PackageID"));

		String sURL = Value(Ok("CommandExamOfflinePackagingCBT", sKey, "", room.ExamInfo()));
		// The offline package is named from today's date, the room id and term 1.
		assertTrue(sURL, sURL.endsWith("/NeoTest_" + TODAY + "_" + room.sRoom + "_1.pkg"));
		// The file is the whole zip encrypted under the site DES3 key, IV first; this needs the
		// key system property set for the test run.
		byte[] zip = CCipher.decryptBytes2Bytes("DESede", CCipher.getKeyDES3(), Files.readAllBytes(Physical(Alias(true), sURL)));
		// Entry order is fixed: room, login, exam, package and user info, the three code lists,
		// then the packaged exam zip itself.
		assertEquals(Arrays.asList("roominfo.enc", "logininfo.enc", "examinfo.enc", "packageinfo.enc", "userinfo.enc", "codeinfo_CHEAT.enc",
				"codeinfo_GIVEUP.enc", "codeinfo_REMARK.enc", sPackageName), Entries(zip));
		// Each .enc entry is Base64 text in the DES3 format, so it decrypts to the XML of that
		// part.
		String sExamInfo = DES3.decryptString2String(new String(Entry(zip, "examinfo.enc"), StandardCharsets.UTF_8));
		assertTrue(sExamInfo, sExamInfo.contains("RoomID=\"" + room.sRoom + "\""));
		String sLoginInfo = DES3.decryptString2String(new String(Entry(zip, "logininfo.enc"), StandardCharsets.UTF_8));
		assertTrue(sLoginInfo, sLoginInfo.contains(room.sSupv));
	}

	static List<String> Entries(byte[] zip) throws Exception {
		List<String> list = new ArrayList<String>();
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
		for (ZipEntry entry; (entry = in.getNextEntry()) != null;)
			list.add(entry.getName());
		return list;
	}

	static byte[] Entry(byte[] zip, String sName) throws Exception {
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
		// Returns the bytes of the first entry with that name; a missing entry fails the test.
		for (ZipEntry entry; (entry = in.getNextEntry()) != null;)
			if (entry.getName().equals(sName))
				return in.readAllBytes();
		throw new AssertionError(sName + " not in the package");
	}

	@Test
	public void resultUploadAndSync() throws Exception {
		int[] ids = NewExam("cbt upload " + System.nanoTime());
		Room room = new Room(ids[0]);
		String sKey = room.sRoom + "_" + room.sSupv + "_pw";

		// Examinee 1 sat the exam and answered 2 then 1 with remark C01; examinee 2 did not sit.
		// SaveBackupFile Y also writes an encrypted copy of the upload.
		Ok("CommandCBTUserAnswerSetUpdate", sKey, "SaveBackupFile=\"Y\"", AnswerSet(room,
				UserAnswer(room, ids, room.sExamne1, true, "2", "1", "C01:left early") + UserAnswer(room, ids, room.sExamne2, false, "2", "2", null)));
		String sAnswerID = Value("SELECT EXAM_ANS_ID FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND EXAMNE = ?", ids[0], room.sExamne1);
		assertEquals("2", Value("SELECT USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID = ? AND QST_ID = ?", sAnswerID, ids[1]));
		assertEquals("1", Value("SELECT USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID = ? AND QST_ID = ?", sAnswerID, ids[2]));
		// No answer row is made for an examinee who did not sit.
		assertEquals(null, Value("SELECT EXAM_ANS_ID FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND EXAMNE = ?", ids[0], room.sExamne2));
		assertEquals("Y 090500 095500 C01 left early", Value("SELECT APY_EXAM_YN || ' ' || EXAM_ST_HMS || ' ' || ANS_SUBM_HMS || ' ' || REMARK_RESN_CC"
				+ " || ' ' || REMARK_MEMO FROM CBT_TERM_EXAMNE WHERE LCNS_ID = ? AND EXAMNE_NO = ?", room.sLcns, room.sExamne1));
		assertEquals("090000", Value("SELECT SUPV_LOG_IN_HMS FROM CBT_EXAM_ROOM_SUPV WHERE LCNS_ID = ?", room.sLcns));
		// Counts after this upload: one sat, one finished, and the C01 remark counted under
		// CHET_NOP.
		assertEquals("090100 090200 090500 100000 1 1 1", Value("SELECT PAP_DOWN_HMS || ' ' || READY_STAT_HMS || ' ' || EXAM_ST_HMS || ' ' || ANS_UPLD_HMS"
				+ " || ' ' || EXAM_APY_EXAM_NOP || ' ' || EXAM_FNSH_NOP || ' ' || CHET_NOP FROM CBT_EXAM_EXAM_ROOM WHERE LCNS_ID = ?", room.sLcns));
		// The backup is found by its name prefix anywhere under the user-file alias's physical
		// directory.
		Path backup = Files.walk(Physical(Alias(false), Bean().GetSiteObject().get_siteInfo().GetAliasPath(Alias(false)).PathVirtual))
				.filter(path -> path.getFileName().toString().startsWith("CBTUserAnswerSet_" + room.sLcns + "_")).findFirst().get();
		// The backup is DES3 Base64 text, like the .enc package entries.
		String sBackup = DES3.decryptString2String(new String(Files.readAllBytes(backup), StandardCharsets.UTF_8));
		assertTrue(sBackup, sBackup.contains("ExamneNO=\"" + room.sExamne1 + "\""));
		// the room's exam has ended: it is no longer offered
		assertEquals(0, Body(Ok("CommandCBTExamInfoList", sKey, "RoomID=\"" + room.sRoom + "\" ExamTerm=\"1\"", "")).getChildNodes().getLength());

		// A single answer upload for examinee 2 now creates that examinee's answer row.
		Ok("CommandCBTUserAnswerUpdate", sKey, "", Answer(ids, room.sExamne2, "1", "2"));
		sAnswerID = Value("SELECT EXAM_ANS_ID FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND EXAMNE = ?", ids[0], room.sExamne2);
		assertEquals("1", Value("SELECT USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID = ? AND QST_ID = ?", sAnswerID, ids[1]));

		// A start time for examinee 2 marks them as sitting at 091000 and raises the room's count
		// of examinees who sat from 1 to 2.
		Ok("CommandCBTLogTimeUpdate", sKey, "LogType=\"LT_EXAMNE_START\" HMS=\"091000\" SendFail=\"N\"", KeyInfo(room, room.sExamne2, ""));
		assertEquals("Y 091000", Value("SELECT APY_EXAM_YN || ' ' || EXAM_ST_HMS FROM CBT_TERM_EXAMNE WHERE LCNS_ID = ? AND EXAMNE_NO = ?", room.sLcns, room.sExamne2));
		assertEquals("2", Value("SELECT EXAM_APY_EXAM_NOP FROM CBT_EXAM_EXAM_ROOM WHERE LCNS_ID = ?", room.sLcns));

		Ok("CommandCBTWrongInfoListUpdate", sKey, "", KeyInfo(room, "", "<CBTUserInfo ExamneNO=\"" + room.sExamne2
				+ "\" ChetReasonCC=\"G01\" ChetMemo=\"gave up\" MastCode=\"\"/>"));
		assertEquals("G01 gave up", Value("SELECT REMARK_RESN_CC || ' ' || REMARK_MEMO FROM CBT_TERM_EXAMNE WHERE LCNS_ID = ? AND EXAMNE_NO = ?", room.sLcns, room.sExamne2));
		// With C01 on examinee 1 and G01 on examinee 2, the cheat, give-up and remark counts read
		// 1 1 0.
		assertEquals("1 1 0", Value("SELECT CHET_NOP || ' ' || GIVEUP_NOP || ' ' || REMARK_NOP FROM CBT_EXAM_EXAM_ROOM WHERE LCNS_ID = ?", room.sLcns));

		Element message = (Element) Body(Ok("CommandCBTServerMessageInfoList", sKey, "IsAll=\"N\"", room.ExamInfo())).getFirstChild();
		assertEquals("hello room", message.getAttribute("Message"));
		assertEquals("2026-01-02 10:11:12:345", message.getAttribute("SendDate"));
		// Confirming by sender and send time fills RECV_DTS with a 14-character value.
		Ok("CommandCBTServerMessageInfoListResult", sKey, "SendUserID=\"hq\" SendDate=\"2026-01-02 10:11:12:345\"", room.ExamInfo());
		assertEquals(14, Value("SELECT RECV_DTS FROM CBT_TERM_MSG_RECV_USER WHERE LCNS_ID = ?", room.sLcns).length());
	}

	@Test
	public void uploadWithLineBreaksBetweenListEntries() throws Exception {
		int[] ids = NewExam("cbt pretty upload " + System.nanoTime());
		Room room = new Room(ids[0]);
		String sKey = room.sRoom + "_" + room.sSupv + "_pw";
		// Newlines and tabs between list entries, and inside an otherwise empty PackageList, must
		// be passed over so the answers are still stored.
		Ok("CommandCBTUserAnswerSetUpdate", sKey, "SaveBackupFile=\"N\"", AnswerSet(room, "\n\t" + UserAnswer(room, ids, room.sExamne1, true, "2", "1", null) + "\n")
				.replace("<PackageList/>", "<PackageList>\n</PackageList>"));
		String sAnswerID = Value("SELECT EXAM_ANS_ID FROM NT5_EXAM_ANS WHERE EXAM_ID = ? AND EXAMNE = ?", ids[0], room.sExamne1);
		assertEquals("1", Value("SELECT USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID = ? AND QST_ID = ?", sAnswerID, ids[2]));

		Ok("CommandCBTWrongInfoListUpdate", sKey, "", KeyInfo(room, "", "\n\t<CBTUserInfo ExamneNO=\"" + room.sExamne2 + "\" ChetReasonCC=\"G01\" ChetMemo=\"gave up\" MastCode=\"\"/>\n"));
		assertEquals("G01 gave up", Value("SELECT REMARK_RESN_CC || ' ' || REMARK_MEMO FROM CBT_TERM_EXAMNE WHERE LCNS_ID = ? AND EXAMNE_NO = ?", room.sLcns, room.sExamne2));
	}

	@Test
	public void refusals() throws Exception {
		Room room = new Room(0);
		assertEquals("UserLogin_InvalidPassword", CTestSite.Code(Post("CommandCBTLogin", "", "LoginUserID=\"" + room.sSupv + "\" Password=\"bad\"", "")));
		assertEquals("UserLogin_UserIDNotExist", CTestSite.Code(Post("CommandCBTLogin", "", "LoginUserID=\"nobody" + room.n + "\" Password=\"pw\"", "")));
		// Moving the supervisor's room date into the past makes the same valid login fail as an
		// unknown user: login finds supervisors on today's term only.
		CTestSite.Sql("UPDATE CBT_EXAM_ROOM_SUPV SET EXAM_DATE = '20000101' WHERE LOG_IN_ID = ?", room.sSupv);
		assertEquals("UserLogin_UserIDNotExist", CTestSite.Code(Post("CommandCBTLogin", "", "LoginUserID=\"" + room.sSupv + "\" Password=\"pw\"", "")));
		// Packaging an exam id that does not exist is refused with DataBase_CannotReadData.
		assertEquals("DataBase_CannotReadData", CTestSite.Code(Post("CommandExamPackaging", KEY, "iExamID=\"999999999\"", "")));
	}
}
