/*
 * Builds once, in TakeAndScore, an exam of four questions taken by four users, then checks each
 * result and statistics query of the web facade against the totals the class comment gives. The
 * setup order matters: questions before the exam, sheets before answers, finishing before essay
 * marking, and the outside-user links last. The static ids are shared by every test;
 * examResultPaper, statisticsItemType and resultsThatAreNotThere add exams or items of their own,
 * none of which touch EXAM's sheets.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CBlobBinary;
import kr.lanleria.neotest5.data.CExamSet;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemTypeStatisticsWeb;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.webdata.CExamResultDailyWeb;
import kr.lanleria.neotest5.webdata.CExamResultPaperWeb;
import kr.lanleria.neotest5.webdata.CExamResultScoreWeb;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;
import kr.lanleria.neotest5.webdata.CExamResultWeb;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;
import kr.lanleria.neotest5.webdata.CResultExamUserScoreWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Results and statistics of one exam that four examinees took: A, B and C finished and were scored,
 * D applied and did not finish. Points: QM 10, QM2 10, QS 20, QE (essay, marked by hand) 10.
 * A: all right, essay 7 = 47 (94). B: QM right, essay 3 = 13 (26). C: nothing right = 0.
 */
public class ExamResultCommandsTest {
	static final String KEY = CTestSite.ADMIN_KEY;
	static NTExecuter X;
	static int QM, QM2, QS, QE, EXAM, A, B, C, D;
	static String LOGIN_B, TMP_A, TMP_B;

	@BeforeClass
	public static void TakeAndScore() throws Exception {
		// UserAnswerCommandsTest.MakeQuestions is run before any of its helpers are used here.
		UserAnswerCommandsTest.MakeQuestions();
		X = UserAnswerCommandsTest.Executer();
		QM = UserAnswerCommandsTest.Insert(Alloc(UserAnswerCommandsTest.Mc(false, 1), 10));
		// QM2 has two correct choices, 0 and 2, so B's single choice 0 earns nothing.
		QM2 = UserAnswerCommandsTest.Insert(Alloc(UserAnswerCommandsTest.Mc(true, 0, 2), 10));
		QS = UserAnswerCommandsTest.Insert(Alloc(UserAnswerCommandsTest.Short(true, true, false, new String[] { "Seoul" }, new String[] { "Han River" }), 20));
		CQuestionEssay essay = UserAnswerCommandsTest.F.CreateQuestionEssayDefault();
		// The essay's answer and grading-point ids are set to the ids of its own default blobs.
		essay.set_iBlobAnswerEssayID(essay.get_blobAnswerEssay().get_iBlobID());
		essay.set_iBlobGradingPointID(essay.get_blobGradingPoint().get_iBlobID());
		QE = UserAnswerCommandsTest.Insert(Alloc(essay, 10));
		// Four questions at 10, 10, 20 and 10 points make the exam's 50.
		EXAM = UserAnswerCommandsTest.NewExam("QM", QM, 10, "QM", QM2, 10, "QS", QS, 20, "QE", QE, 10);

		LOGIN_B = UserCommandsTest.Unique("rb");
		A = UserCommandsTest.InsertUser(UserCommandsTest.Unique("ra"), "pw", null);
		B = UserCommandsTest.InsertUser(LOGIN_B, "pw", null);
		C = UserCommandsTest.InsertUser(UserCommandsTest.Unique("rc"), "pw", null);
		D = UserCommandsTest.InsertUser(UserCommandsTest.Unique("rd"), "pw", null);
		int iSheetA = UserAnswerCommandsTest.NewSheet(EXAM, "" + A), iSheetB = UserAnswerCommandsTest.NewSheet(EXAM, "" + B);
		int iSheetC = UserAnswerCommandsTest.NewSheet(EXAM, "" + C), iSheetD = UserAnswerCommandsTest.NewSheet(EXAM, "" + D);
		// A matches every key, the short answer in lower case; B gets only QM right; C answers
		// only QM, wrongly; D answers but never finishes.
		UserAnswerCommandsTest.Answer(iSheetA, UserAnswerCommandsTest.Mc(QM, "1"), UserAnswerCommandsTest.Mc(QM2, "0", "2"),
				UserAnswerCommandsTest.Short(QS, "seoul", "Han River"), Essay("a long essay"));
		UserAnswerCommandsTest.Answer(iSheetB, UserAnswerCommandsTest.Mc(QM, "1"), UserAnswerCommandsTest.Mc(QM2, "0"),
				UserAnswerCommandsTest.Short(QS, "Busan", "Han River"), Essay("a short essay"));
		UserAnswerCommandsTest.Answer(iSheetC, UserAnswerCommandsTest.Mc(QM, "3"));
		UserAnswerCommandsTest.Answer(iSheetD, UserAnswerCommandsTest.Mc(QM, "1"));
		// Only A, B and C finish, so D's sheet stays out of every scored result below.
		for (int iSheetID : new int[] { iSheetA, iSheetB, iSheetC })
			assertEquals("Success", CTestSite.Code(UserAnswerCommandsTest.Finish(iSheetID)));
		// With the essay marks A totals 10 + 10 + 20 + 7 = 47 and B totals 10 + 3 = 13.
		X.CreateUserAnswerEssayScoringWeb(KEY, iSheetA, QE, 7f);
		X.CreateUserAnswerEssayScoringWeb(KEY, iSheetB, QE, 3f);
		X.CreateUserAnswerScoring(KEY, iSheetA, "");

		// the outside system's links of its users to ours; C is not linked
		TMP_A = UserCommandsTest.Unique("t");
		TMP_B = UserCommandsTest.Unique("t");
		// Both link rows go in with one INSERT; C has no link row.
		CTestSite.Sql("INSERT INTO NT5_USR_LNK_TMP_USR (USR_ID, TMP_USR_ID) VALUES (?, ?), (?, ?)", A, TMP_A, B, TMP_B);
	}

	static CQuestion Alloc(CQuestion question, int iPoints) {
		question.set_fAllocScore(iPoints);
		return question;
	}

	static CQuestion.CUserAnswerData Essay(String sText) throws Exception {
		CQuestionEssay.CUserAnswerDataEssay data = new CQuestionEssay.CUserAnswerDataEssay(new CItem.CTypedItemID("QE", QE));
		CBlobBinary blob = UserAnswerCommandsTest.F.CreateBlobDefault();
		blob.SetBinary(sText.getBytes("UTF-8"));
		data.set_blobUserAnswerEssay(blob);
		data.set_iBlobUserAnswerEssayID(blob.get_iBlobID());
		return data;
	}

	/**
	 * Concatenates the counts of the ten bands from 10 to 100 as digits; 0, 26 and 94 give
	 * "1010000001": one in the first band, one in the third, one in the last. A count over 9 would
	 * print two digits and shift the rest.
	 */
	static String Bands(CExamResultScoreWeb score) {
		return "" + score.get_iScore10() + score.get_iScore20() + score.get_iScore30() + score.get_iScore40() + score.get_iScore50()
				+ score.get_iScore60() + score.get_iScore70() + score.get_iScore80() + score.get_iScore90() + score.get_iScore100();
	}

	/**
	 * Formats a row as user, total, percent, "#" rank and the two question counts; ids other than
	 * A, B and C print as numbers.
	 */
	static String User(CExamResultUserWeb user) {
		return (user.get_iUserID() == A ? "A" : user.get_iUserID() == B ? "B" : user.get_iUserID() == C ? "C" : "" + user.get_iUserID()) + " "
				+ user.get_fTotScor() + " " + user.get_f100Pro() + " #" + user.get_iRanking() + " " + user.get_iUsrAnsCnt() + "/" + user.get_iTotQstCnt();
	}

	static CExamResultUserWeb Condition(String sLoginID, String sName) {
		CExamResultUserWeb condition = new CExamResultUserWeb();
		condition.set_iExamID(EXAM);
		condition.set_sLoginID(sLoginID);
		condition.set_sName(sName);
		return condition;
	}

	/**
	 * The examinee is passed as a string id, and one page of 100 rows is asked for so all rows
	 * fit.
	 */
	static CExamUserResultWeb Examinee(int iUserID) {
		CExamUserResultWeb condition = new CExamUserResultWeb();
		condition.set_iExamID(EXAM);
		condition.set_sExamine("" + iUserID);
		condition.get_paging().set_iGotoPage(1);
		condition.get_paging().set_iRowPerPage(100);
		return condition;
	}

	/**
	 * Falls back to toString so an unexpected exception shows in the assert message.
	 */
	static String Code(Exception e) {
		return e instanceof CNTException ? ((CNTException) e).get_sErrorCode() : e.toString();
	}

	// ---- the jobs

	@Test
	public void examResult() throws Exception {
		CExamResultWeb result = (CExamResultWeb) X.CreateExamResultSelectWeb(KEY, EXAM).Data();
		// D's unfinished sheet is not counted; the averages are over the three scored sheets
		assertEquals("3 examinees, 4 questions, 50 points, folder 1", result.get_iTotUsrCnt() + " examinees, " + result.get_iTotQst() + " questions, "
				+ (int) result.get_fTotPnt() + " points, folder " + result.get_iFolderID());
		// 60 = 47 + 13 + 0; divided over three sheets it gives 20, the percents (94 + 26 + 0) / 3
		// give 40, and 50 points over 4 questions give 12.5.
		assertEquals(60, result.get_fTotScor(), 0.001);
		assertEquals(20, result.get_fAvgScor(), 0.001);
		assertEquals(40, result.get_fAvgHund(), 0.001);
		assertEquals(12.5, result.get_fAvgPnt(), 0.001);
	}

	@Test
	public void examResultScore() throws Exception {
		// 0, 26 and 94 of 100
		assertEquals("1010000001", Bands((CExamResultScoreWeb) X.CreateExamResultScoreSelectWeb(KEY, EXAM).Data()));
	}

	@Test
	public void examResultUserList() throws Exception {
		List<String> list = new ArrayList<String>();
		for (Object o : X.CreateExamResultUserListSelectWeb(KEY, Condition(null, null)).get_listT())
			list.add(User((CExamResultUserWeb) o));
		assertEquals("[A 47.0 94.0 #1 4/4, B 13.0 26.0 #2 2/4, C 0.0 0.0 #3 0/3]", list.toString());
		List found = X.CreateExamResultUserListSelectWeb(KEY, Condition(LOGIN_B, null)).get_listT();
		assertEquals("[B 13.0 26.0 #2 2/4]", "[" + User((CExamResultUserWeb) found.get(0)) + "]" + (found.size() == 1 ? "" : found.size()));
		// Part of B's login given as sName still finds exactly one row.
		assertEquals(1, X.CreateExamResultUserListSelectWeb(KEY, Condition(null, LOGIN_B.substring(1))).get_listT().size());
	}

	@Test
	public void examResultUser() throws Exception {
		CExamResultUserWeb condition = Condition(null, null);
		condition.set_iUserID(B);
		// Selected alone, B has no rank and zero counts, unlike B's row in the list.
		assertEquals("B 13.0 26.0 #0 0/0", User((CExamResultUserWeb) X.CreateExamResultUserSelectWeb(KEY, condition).Data()));
	}

	@Test
	public void examResultDaily() throws Exception {
		List list = X.CreateResultDailyListSelectWeb(KEY, EXAM).get_listT();
		assertEquals(1, list.size());
		CExamResultDailyWeb daily = (CExamResultDailyWeb) list.get(0);
		// every sheet started today, D's too
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 4", daily.get_sApyExamStDts() + " " + daily.get_iTotUsrCnt());
	}

	@Test
	public void resultUserScoreList() throws Exception {
		StringBuilder sb = new StringBuilder();
		// One row per question of B's sheet, in question order, with the short answer giving one
		// row per blank.
		for (Object o : X.CreateResultUserScoreListSelectWeb(KEY, EXAM, "" + B).get_listT()) {
			CResultExamUserScoreWeb score = (CResultExamUserScoreWeb) o;
			String sName = score.get_iQstID() == QM ? "QM" : score.get_iQstID() == QM2 ? "QM2" : score.get_iQstID() == QS ? "QS" : score.get_iQstID() == QE ? "QE" : "?";
			sb.append(score.get_iOrd()).append(sName).append(" ").append((int) score.get_fPnt()).append(" ").append(score.get_sAns()).append(" ")
					.append(score.get_sUsrAns()).append(" ").append(score.get_sAnsOX()).append(", ");
		}
		// choices shown from 1, one row per blank answered
		String sRows = sb.toString();
		// QM's key 1 shows as "2/" and QM2's keys 0 and 2 as "1/3/"; B's choice 0 shows as "1/"
		// and is marked X.
		assertEquals("1QM 10 2/ 2/ O, 2QM2 10 1/3/ 1/ X, ", sRows.substring(0, sRows.indexOf("3QS")));
		List<String> listShort = new ArrayList<String>();
		// The two QS rows come in no fixed order, so they are sorted before comparing.
		for (String sRow : sRows.substring(sRows.indexOf("3QS"), sRows.indexOf("4QE")).split(", "))
			listShort.add(sRow);
		Collections.sort(listShort);
		assertEquals("[3QS 20 Seoul / Han River Busan X, 3QS 20 Seoul / Han River Han River X]", listShort.toString());
		assertEquals("4QE 10 ANS USR_ANS O, ", sRows.substring(sRows.indexOf("4QE")));
	}

	@Test
	public void examResultList() throws Exception {
		CExamUserResultWeb condition = Examinee(A);
		List list = X.CreateExamResultListSelectWeb(KEY, condition).get_listT();
		assertEquals(1, list.size());
		assertEquals(1, condition.get_paging().get_iTotalRowCount());
		CExamUserResultWeb result = (CExamUserResultWeb) list.get(0);
		assertEquals(EXAM + ": 4 of 4 right, 3 examinees", result.get_iExamID() + ": " + result.get_iUserCnt() + " of " + result.get_iTotQst()
				+ " right, " + result.get_iTotUsr() + " examinees");
		assertEquals(47, result.get_fUserScor(), 0.001);
		assertEquals(50, result.get_fTotPnt(), 0.001);
		// 11.75 is A's 47 points over the 4 questions.
		assertEquals(11.75, result.get_fUserAvgScor(), 0.001);
		assertEquals(47, result.get_fAvgScor(), 0.001);
	}

	@Test
	public void examUserResult() throws Exception {
		CExamUserResultWeb result = (CExamUserResultWeb) X.CreateExamUserResultSelectWeb(KEY, Examinee(B)).Data();
		assertEquals(EXAM + ": 2 of 4 right, 3 examinees", result.get_iExamID() + ": " + result.get_iUserCnt() + " of " + result.get_iTotQst()
				+ " right, " + result.get_iTotUsr() + " examinees");
		assertEquals(13, result.get_fUserScor(), 0.001);
		assertEquals(50, result.get_fTotPnt(), 0.001);
		assertEquals(13, result.get_fAvgScor(), 0.001);
	}

	@Test
	public void examUserResultScore() throws Exception {
		// Even with B named, the bands are those of all three scored sheets: 0, 26 and 94.
		assertEquals("1010000001", Bands((CExamResultScoreWeb) X.CreateExamUserResultScoreSelectWeb(KEY, EXAM, "" + B).Data()));
	}

	@Test
	public void examResultMS() throws Exception {
		// B alone took the exam of the two outside users named
		CExamResultWeb result = (CExamResultWeb) X.CreateExamResultMSSelectWeb(KEY, EXAM, "'" + TMP_B + "','nobody'").Data();
		assertEquals("2 named, 1 examinee", result.get_iTotUsrCnt() + " named, " + result.get_iExamUsrCnt() + " examinee");
		assertEquals(13, result.get_fAvgScor(), 0.001);
		assertEquals(26, result.get_fAvgHund(), 0.001);
	}

	@Test
	public void examResultMSScore() throws Exception {
		// the bands of the sums of A (47) and B (13); C is not named
		assertEquals("0100100000", Bands((CExamResultScoreWeb) X.CreateExamResultMSScoreSelectWeb(KEY, EXAM, "'" + TMP_A + "','" + TMP_B + "'").Data()));
	}

	@Test
	public void examResultMSUserList() throws Exception {
		List<String> list = new ArrayList<String>();
		for (Object o : X.CreateExamResultMSUserListSelectWeb(KEY, EXAM, "'" + TMP_A + "','" + TMP_B + "'").get_listT())
			list.add(User((CExamResultUserWeb) o));
		// Sorted because the order of the two rows is not part of the check.
		Collections.sort(list);
		assertEquals("[A 47.0 94.0 #1 4/4, B 13.0 26.0 #2 2/4]", list.toString());
	}

	@Test
	public void examResultPaper() throws Exception {
		int iOtherExam = UserAnswerCommandsTest.NewExam("QM", QM, 10);
		CExamSet examSet = (CExamSet) UserAnswerCommandsTest.F.CreateExamSetDefault();
		for (int iExamID : new int[] { EXAM, iOtherExam }) {
			CExamSet.CExamSetItem item = examSet.CreateExamSetItem();
			item.set_typedItemIDChild(new CItem.CTypedItemID("E", iExamID));
			// EXAM is class 1 and required; the other exam, which nobody takes, is class 2 and
			// optional.
			item.set_iClass(iExamID == EXAM ? 1 : 2);
			item.set_bRequired(iExamID == EXAM);
			examSet.get_listExamSetItem().add(item);
		}
		int iExamSetID = UserAnswerCommandsTest.Insert(examSet);
		List list = X.CreateExamResultPaperSelectWeb(KEY, iExamSetID).get_listT();
		assertEquals(2, list.size());
		CExamResultPaperWeb paper = (CExamResultPaperWeb) list.get(0), other = (CExamResultPaperWeb) list.get(1);
		if (paper.get_iExamID() != EXAM) {
			paper = other;
			other = (CExamResultPaperWeb) list.get(0);
		}
		assertEquals("1 Y 3 sheets", paper.get_iPrd() + " " + paper.get_sReqYN() + " " + paper.get_iTotUsrCnt() + " sheets");
		// over the 11 question scores of the three sheets (A 4, B 4, C 3: the essay of C is not marked)
		assertEquals(60, paper.get_fTotScor(), 0.001);
		// 140 = 50 for A, 50 for B and 40 for C's three marked questions; both averages divide by
		// those 11 scores.
		assertEquals(140, paper.get_fTotPnt(), 0.001);
		assertEquals(60 / 11.0, paper.get_fAvgScor(), 0.001);
		assertEquals(140 / 11.0, paper.get_fAvgPnt(), 0.001);
		assertEquals(iOtherExam + " 2 N 0 sheets", other.get_iExamID() + " " + other.get_iPrd() + " " + other.get_sReqYN() + " " + other.get_iTotUsrCnt() + " sheets");
	}

	@Test
	public void statisticsItemType() throws Exception {
		// Counts are compared before and after from today on, so rows other tests add earlier this
		// month do not matter.
		String sMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
		String sFrom = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		int[] aiBefore = Month(X.CreateStatisticsItemTypeSelectWeb(KEY, "", sFrom, "9999-12-31"), sMonth);
		UserAnswerCommandsTest.Insert(UserAnswerCommandsTest.Mc(false, 1));
		UserAnswerCommandsTest.NewExam("QM", QM, 10);
		int[] aiAfter = Month(X.CreateStatisticsItemTypeSelectWeb(KEY, "", sFrom, "9999-12-31"), sMonth);
		// a question, a paper and an exam more this month
		assertEquals("1 1 1 0", (aiAfter[0] - aiBefore[0]) + " " + (aiAfter[1] - aiBefore[1]) + " " + (aiAfter[2] - aiBefore[2]) + " " + (aiAfter[3] - aiBefore[3]));
		// only questions
		int[] aiQuestions = Month(X.CreateStatisticsItemTypeSelectWeb(KEY, "Q", sFrom, "9999-12-31"), sMonth);
		assertEquals(aiAfter[0] + " 0 0 0", aiQuestions[0] + " " + aiQuestions[1] + " " + aiQuestions[2] + " " + aiQuestions[3]);
		// nothing registered before 2000
		assertEquals(0, ((kr.lanleria.neotest5.commandresult.CCommandResultList) X.CreateStatisticsItemTypeSelectWeb(KEY, "", "", "2000-01-01")).get_listT().size());
	}

	/** Questions, papers, exams and other items of a month. */
	static int[] Month(Object result, String sMonth) {
		// Picks the row whose iId is the "yyyy-MM" month; a month with no row counts as four
		// zeros.
		for (Object o : ((kr.lanleria.neotest5.commandresult.CCommandResultList) result).get_listT()) {
			CItemTypeStatisticsWeb month = (CItemTypeStatisticsWeb) o;
			if (sMonth.equals(month.get_iId()))
				return new int[] { month.get_iTypeQuestionCount(), month.get_iTypePaperCount(), month.get_iTypeExamCount(), month.get_iTypeEtcCount() };
		}
		return new int[4];
	}

	// ---- what the jobs rest on

	@Test
	public void resultsThatAreNotThere() throws Exception {
		// an exam nobody took: no result, an empty distribution, no day, no user
		int iUntaken = UserAnswerCommandsTest.NewExam("QM", QM, 10);
		try {
			// Exam id -5 does not exist, so the result select throws instead of returning an empty
			// result.
			X.CreateExamResultSelectWeb(KEY, -5);
			fail();
		} catch (Exception e) {
			assertEquals("DataBase_CannotReadData", Code(e));
		}
		assertEquals("0000000000", Bands((CExamResultScoreWeb) X.CreateExamResultScoreSelectWeb(KEY, iUntaken).Data()));
		assertEquals(0, X.CreateResultDailyListSelectWeb(KEY, iUntaken).get_listT().size());
		assertEquals(0, X.CreateExamResultUserListSelectWeb(KEY, Condition("nobody", null)).get_listT().size());
		// a user who did not take it: nothing for him
		CExamResultUserWeb condition = Condition(null, null);
		condition.set_iUserID(D);
		// D's sheet was never finished, so the single-user result is null rather than a row of
		// zeros.
		assertNull(X.CreateExamResultUserSelectWeb(KEY, condition).Data());
		try {
			X.CreateExamUserResultSelectWeb(KEY, Examinee(D));
			fail();
		} catch (Exception e) {
			assertEquals("DataBase_CannotReadData", Code(e));
		}
		assertEquals(0, X.CreateExamResultListSelectWeb(KEY, Examinee(D)).get_listT().size());
		try {
			// D has no sheet on the untaken exam, so asking for D's bands throws, while the
			// whole-exam bands above come back as zeros.
			X.CreateExamUserResultScoreSelectWeb(KEY, iUntaken, "" + D);
			fail();
		} catch (Exception e) {
			assertEquals("DataBase_CannotReadData", Code(e));
		}
		// no examinee among the outside users named
		assertNull(X.CreateExamResultMSSelectWeb(KEY, EXAM, "'nobody'").Data());
		assertEquals(0, X.CreateExamResultMSUserListSelectWeb(KEY, EXAM, "'nobody'").get_listT().size());
	}
}
