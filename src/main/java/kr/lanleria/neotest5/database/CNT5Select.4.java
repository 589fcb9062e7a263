package kr.lanleria.neotest5.database;

import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.common.CNTException;

/*
 * Query builders that create CQueryHelper objects for select statements on items,
 * answers, summaries, supervision records, user groups and permissions.
 */
public class CNT5Select {

	// 드래그앤드랍 문항지문
	public CQueryHelper GetQHQuestionDragAndDropAreaSelect(List listItemID) {
		CQueryHelper qh = new CQueryHelper();

		// The IN list text comes from CreateParamStringWithQHBinding, which is handed this same
		// qh. Java evaluates that call before set_sQueryText runs. Rows are ordered by ORD_AREA
		// across all listed questions, not grouped by QST_ID.
		qh
				.set_sQueryText(new StringBuffer(
						"SELECT QST_ID, ORD_AREA, AREA FROM NT5_QST_DND_AREA WHERE QST_ID IN (")
						.append(CreateParamStringWithQHBinding(qh, listItemID)).append(
								") ORDER BY ORD_AREA").toString());

		return qh;
	}

	//드래그앤드랍 답이미지
	public CQueryHelper GetQHQuestionAnswerDragAndDropSelect(int iItemID) {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT QST_ID, ORD_IMG, ORD_AREA FROM NT5_QST_DND_CRT_ANS WHERE QST_ID=? ORDER BY ORD_IMG");
		// Parameters are bound as strings. Appending the int gives the same decimal text as
		// String.valueOf, e.g. 42 becomes "42".
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());

		return qh;
	}

	//드래그앤드랍 답이미지
	public CQueryHelper GetQHQuestionAnswerDragAndDropSelect(List listItemID) {
		CQueryHelper qh = new CQueryHelper();

		// Unlike the single-id overload, this query has no ORDER BY, so rows come back in no
		// defined order. QST_ID is returned to tell the questions apart.
		qh
				.set_sQueryText(new StringBuffer(
						"SELECT QST_ID, ORD_IMG, ORD_AREA FROM NT5_QST_DND_CRT_ANS WHERE QST_ID IN (")
						.append(CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//서술형
	public CQueryHelper GetQHQuestionEssaySelect(int iItemID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();

		// The LEFT JOIN keeps questions that belong to no passage, with PSG_ID null. A question
		// linked from several passages yields one row per passage. The INNER JOIN on NT5_QST_ESAY
		// drops ids with no essay row, so an empty result can mean the id is not an essay
		// question.
		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLOB_ID_CRT_ANS, QS.BLOB_ID_MARK_STD FROM ((NT5_ITEM i INNER JOIN NT5_QST q ON i.ITEM_ID = q.QST_ID) INNER JOIN NT5_QST_ESAY QS ON i.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//서술형
	public CQueryHelper GetQHQuestionEssaySelect(List listItemID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLOB_ID_CRT_ANS, QS.BLOB_ID_MARK_STD FROM ((NT5_ITEM i INNER JOIN NT5_QST q ON i.ITEM_ID = q.QST_ID) INNER JOIN NT5_QST_ESAY QS ON i.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//객관형
	public CQueryHelper GetQHQuestionMultipleChoiceSelect(int iItemID) {
		CQueryHelper qh = new CQueryHelper();

		// Same item and passage columns as the essay query, followed by the settings from
		// NT5_QST_MCHO. Only ids with a row there are returned.
		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN ,  QM.SCHO_YN, QM.ANS_ALN_VERT_YN, QM.ANS_ALN_COL_CNT, QM.ANS_SYM_ID, QM.MARK_TP  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_MCHO QM ON I.ITEM_ID = QM.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//객관형
	public CQueryHelper GetQHQuestionMultipleChoiceSelect(List listItemID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN ,  QM.SCHO_YN, QM.ANS_ALN_VERT_YN, QM.ANS_ALN_COL_CNT, QM.ANS_SYM_ID, QM.MARK_TP  FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_MCHO QM ON I.ITEM_ID = QM.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//단답형
	public CQueryHelper GetQHQuestionShortSelect(int iItemID) {
		CQueryHelper qh = new CQueryHelper();

		// The short-answer settings come from NT5_QST_SHRT_ANS, and only ids with a row there are
		// returned.
		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLNKIGNR_YN, QS.ORDIGNR_YN, QS.ANS_SYM_ID, QS.CASEIGNR_YN FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SHRT_ANS QS ON I.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE I.ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//단답형
	public CQueryHelper GetQHQuestionShortSelect(List listItemID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID ,  PSGI.PSG_ID, Q.PNT, Q.GIVE_QST_DFCT_ID, Q.CERT_DFCT_ID, Q.POCA, Q.BLOB_ID_BODY, Q.BLOB_ID_HINT, Q.BLOB_ID_EXPN , QS.BLNKIGNR_YN, QS.ORDIGNR_YN, QS.ANS_SYM_ID, QS.CASEIGNR_YN FROM ((NT5_ITEM I INNER JOIN NT5_QST Q ON I.ITEM_ID = Q.QST_ID) INNER JOIN NT5_QST_SHRT_ANS QS ON I.ITEM_ID = QS.QST_ID ) LEFT JOIN NT5_PSG_ITEM PSGI ON Q.QST_ID=PSGI.LGRD_ITEM_ID WHERE I.ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//지문
	public CQueryHelper GetQHSummarySelect(int iItemID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();

		// The implicit join returns a row only when the id exists in both NT5_ITEM and NT5_SMRY.
		qh
				.set_sQueryText("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID , S.BLOB_ID_BODY FROM NT5_ITEM I, NT5_SMRY S WHERE SMRY_ID=? AND I.ITEM_ID = S.SMRY_ID  ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());

		return qh;
	}

	//지문
	public CQueryHelper GetQHSummaryListSelect(List listItemID) throws Exception {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText(new StringBuffer("SELECT I.ITEM_ID, I.REG_DTS, I.MOD_DTS, I.GIVE_QST_DTS, I.EXP_DTS, I.TITL, I.AUTHOR_NM, I.ORG, I.INFO, I.ITEM_TOT_LEN, I.LNK_ITEM_LEN, I.AUTH_FNSH_YN, I.DEL_YN, I.REG_USR_ID, I.MOD_USR_ID , S.BLOB_ID_BODY FROM NT5_ITEM I INNER JOIN NT5_SMRY S ON I.ITEM_ID = S.SMRY_ID WHERE I.ITEM_ID IN (").append(
						CreateParamStringWithQHBinding(qh, listItemID)).append(")").toString());

		return qh;
	}

	//검토 배정 정보
	public CQueryHelper GetQHSupervisionAssignSelect(int iSupervisionJobID, int iUserID) {
		CQueryHelper qh = new CQueryHelper();

		// A row comes back only when this user is assigned to this job. The job id is added first
		// to match the order of the ? markers.
		qh
				.set_sQueryText("SELECT CHK_QST_JOB_ID,USR_ID FROM NT5_CHK_QST_JOB_ASSN WHERE CHK_QST_JOB_ID=? AND USR_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionJobID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());

		return qh;
	}

	//검토 작업 정보
	public CQueryHelper GetQHSupervisionJobSelect(int iSupervisionJobID) {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT CHK_QST_JOB_ID, CHK_QST_PLAN_ID, CLS_CD_ID FROM NT5_CHK_QST_JOB WHERE CHK_QST_JOB_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionJobID)).toString());

		return qh;
	}

	//검토요청 
	public CQueryHelper GetQHSupervisionPlanSelect(int iSupervisionPlanID) {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT CHK_QST_PLAN_ID, CHK_QST_PLAN_NM, CHK_QST_PLAN_ST_DTS, CHK_QST_PLAN_END_DTS, USR_ID, CHK_QST_DEPT FROM NT5_CHK_QST_PLAN WHERE CHK_QST_PLAN_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionPlanID)).toString());

		return qh;
	}

	//검토 정보 
	public CQueryHelper GetQHSupervisionHistSelect(int iSupervisionHistID) {
		CQueryHelper qh = new CQueryHelper();

		qh
				.set_sQueryText("SELECT CHK_QST_HIST_ID, CHK_QST_DTS, CHK_QST_STAT, BLOB_ID_CHK_QST_OPN, ITEM_HIST_ID, ITEM_ID FROM NT5_CHK_QST_HIST WHERE CHK_QST_HIST_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionHistID)).toString());

		return qh;
	}

	//검토되지않은 문항 
	public CQueryHelper GetQHUnSupervisedItemSelect(int iCategoryID, int iCodeID) {
		CQueryHelper qh = new CQueryHelper();

		// iCategoryID binds to CLS_SCM_ID, then iCodeID to CLS_CD_ID. An item is left out once it
		// has any NT5_CHK_QST_HIST row with status 0, 1 or 2, or once it appears in
		// CHK_QST_JOB_ITEM.
		qh
				.set_sQueryText("SELECT I.ITEM_ID FROM NT5_ITEM I, NT5_ITEM_CLS_CD C WHERE C.CLS_SCM_ID = ? AND C.CLS_CD_ID = ? AND I.ITEM_ID = C.ITEM_ID AND      I.ITEM_ID NOT IN (SELECT S.ITEM_ID FROM NT5_CHK_QST_HIST S WHERE S.CHK_QST_STAT = 0 OR S.CHK_QST_STAT = 1  OR S.CHK_QST_STAT = 2 )  AND  I.ITEM_ID NOT IN (SELECT SI.ITEM_ID FROM CHK_QST_JOB_ITEM SI ) ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());

		return qh;
	}

	//사용자 그룹 정보 조회
	public CQueryHelper GetQHUserGroupSelect(int iUserGroupID) {
		CQueryHelper qh = new CQueryHelper();

		// The group is read from NT5_USR where USR_ID equals USR_GRP_ID, so a group and its user
		// row share one key. No row comes back unless both tables have that id.
		qh
				.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.USR_NM, U.USR_GUID, U.STAT, U.USR_DSC, UG.USR_GRP_GRD FROM NT5_USR U INNER JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID WHERE U.USR_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserGroupID)).toString());

		return qh;
	}

	//사용자 그룹 멤버
	public CQueryHelper GetQHUserGroupMemberSelect(int iUserGroupID) {
		CQueryHelper qh = new CQueryHelper();

		qh.set_sQueryText(" SELECT U.USR_ID, U.USR_TP FROM NT5_USR_GRP_MEMBER UGM INNER JOIN NT5_USR U ON UGM.USR_ID = U.USR_ID WHERE UGM.USR_GRP_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserGroupID)).toString());

		return qh;
	}

	public CQueryHelper GetQHUserGroupMemberSelect(List listUserID) {
		CQueryHelper qh = new CQueryHelper();

		// The list values are matched against UGM.USR_GRP_ID, so they are group ids. USR_GRP_ID is
		// selected so each member row can be assigned to its group.
		qh
				.set_sQueryText(new StringBuffer(
						"SELECT UGM.USR_GRP_ID, U.USR_ID, U.USR_TP FROM NT5_USR_GRP_MEMBER UGM INNER JOIN NT5_USR U ON UGM.USR_ID = U.USR_ID WHERE UGM.USR_GRP_ID IN (")
						.append(CreateParamStringWithQHBinding(qh, listUserID)).append(")").toString());

		return qh;
	}

	//사용자  권한 데이터처리
	public CQueryHelper GetQHUserPerm(int iUserID) {
		CQueryHelper qh = new CQueryHelper();

		qh.set_sQueryText("SELECT PERM_CD, ALW_YN FROM NT5_USR_PERM WHERE USR_ID = ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());

		return qh;
	}

	//사용자 권한 데이터처리
	public CQueryHelper GetQHUserPerm(List listUserID) {
		CQueryHelper qh = new CQueryHelper();

		// USR_ID is returned here, unlike in the single-user query, so rows can be grouped per
		// user.
		qh.set_sQueryText(new StringBuffer(
				"SELECT USR_ID, PERM_CD, ALW_YN FROM NT5_USR_PERM WHERE USR_ID IN (")
				.append(CreateParamStringWithQHBinding(qh, listUserID)).append(")").toString());

		return qh;
	}

	public CQueryHelper GetQHUserAllGroupPerm(int iUserID) {
		CQueryHelper qh = new CQueryHelper();

		// Reads the permission rows stored under every group the user belongs to, using each group
		// id as USR_ID in NT5_USR_PERM. The user's own rows are not included, and a PERM_CD set in
		// several groups comes back once per group.
		qh.set_sQueryText("SELECT UP.PERM_CD, UP.ALW_YN FROM NT5_USR_PERM UP "
				+ "WHERE USR_ID IN (SELECT USR_GRP_ID FROM NT5_USR_GRP_MEMBER WHERE USR_ID=?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());

		return qh;
	}

	//답안 첨부파일
	public CQueryHelper GetQHUserAnswerDataAttachFileSelect(int iUserAnswerID, int iQuestionID) {
		CQueryHelper qh = new CQueryHelper();

		// Both INNER JOINs must match, so an attachment with no NT5_BLOB or NT5_BLOB_BIN row is
		// left out. The answer id is bound first, then the question id.
		qh
				.set_sQueryText(
						"SELECT AF.BLOB_ID_ATCHFILE, B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, "
								+ "B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL "
								+ "FROM NT5_USR_ANS_ITM_ATCHFILE AF "
								+ "INNER JOIN NT5_BLOB B ON AF.BLOB_ID_ATCHFILE = B.BLOB_ID "
								+ "INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID "
								+ "WHERE EXAM_ANS_ID=? AND QST_ID=?  ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());

		return qh;
	}

	//서술형 답안
	public CQueryHelper GetQHUserAnswerDataEssaySelect(int iUserAnswerID, int iQuestionID) {
		CQueryHelper qh = new CQueryHelper();

		// As with the attachment query, a row comes back only when the blob and its NT5_BLOB_BIN
		// row both exist.
		qh
				.set_sQueryText("SELECT E.BLOB_ID_USR_ANS, B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, "
						+ "B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL "
						+ "FROM NT5_USR_ANS_ITM_ESAY E "
						+ "INNER JOIN NT5_BLOB B ON E.BLOB_ID_USR_ANS = B.BLOB_ID "
						+ "INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID "
						+ "WHERE EXAM_ANS_ID=? AND QST_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());

		return qh;
	}

	//답안 첨부파일 목록
	public CQueryHelper GetQHUserAnswerDataAttachFileListSelect(int iUserAnswerID) {
		CQueryHelper qh = new CQueryHelper();

		// Covers every question of one answer. It reads DOWN_URL from NT5_BLOB_FILE instead of
		// BIN_VAL, so an attachment without a row there is left out. ITEM_TP comes from NT5_ITEM
		// through QST_ID.
		qh
				.set_sQueryText("SELECT AF.QST_ID, I.ITEM_TP, AF.BLOB_ID_ATCHFILE, B.BLOB_ID, B.HASHCD, B.MIMETYPE, "
						+ "B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BF.DOWN_URL "
						+ "FROM NT5_USR_ANS_ITM_ATCHFILE AF "
						+ "INNER JOIN NT5_BLOB B ON AF.BLOB_ID_ATCHFILE = B.BLOB_ID "
						+ "INNER JOIN NT5_ITEM I ON AF.QST_ID = I.ITEM_ID "
						+ "INNER JOIN NT5_BLOB_FILE BF ON B.BLOB_ID = BF.BLOB_ID "
						+ "WHERE AF.EXAM_ANS_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());

		return qh;
	}

}
