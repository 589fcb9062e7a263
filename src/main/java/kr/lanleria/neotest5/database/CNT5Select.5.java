package kr.lanleria.neotest5.database;

import java.sql.SQLException;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;
import kr.lanleria.neotest5.webdata.CUserGroupWeb;
import kr.lanleria.neotest5.webdata.CUserLoginWeb;

/**
 * Builds parameterised SELECT statements for the NT5 tables. Each method adds values to the
 * helper's parameter list in the same order as the '?' marks in its SQL text, so any change to the
 * SQL must keep that order in step. Numeric arguments are bound as their decimal text, e.g. 42
 * becomes "42".
 */
public class CNT5Select {
	public CQueryHelper GetQHUserAnswerDataEssayListSelect(int iUserAnswerID) {
		
		CQueryHelper qh = new CQueryHelper();
		// The inner joins drop any essay answer whose blob or binary row is missing, so the result
		// can have fewer rows than answers.
		qh.set_sQueryText("SELECT E.QST_ID, E.BLOB_ID_USR_ANS, B.BLOB_ID, B.HASHCD, B.MIMETYPE, B.USE_YN, B.MOD_DTS, B.BLOB_LEN, B.WIDTH, B.HEIGHT, B.INFO, BB.BIN_VAL FROM NT5_USR_ANS_ITM_ESAY E INNER JOIN NT5_BLOB B ON E.BLOB_ID_USR_ANS = B.BLOB_ID INNER JOIN NT5_BLOB_BIN BB ON B.BLOB_ID = BB.BLOB_ID WHERE E.EXAM_ANS_ID=? ");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;
	}

	public CQueryHelper GetQHUserAnswerFind(int iExamID, String sExaminee) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT EXAM_ANS_ID, EXAM_ID, EXAMNE_NM, EXAMNE, APY_EXAM_STAT, APY_EXAM_ST_DTS, APY_EXAM_END_DTS, LFT_TIME_TP, LFT_SEC, SFF_INFO FROM NT5_EXAM_ANS WHERE EXAM_ID=? AND EXAMNE=?");
		qh.get_dicParameters().add(new StringBuffer().append(iExamID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(sExaminee).toString());
		return qh;
	}
	
	public CQueryHelper GetQHUserAnswerDataMultipleChoiceListSelect(int iUserAnswerID) {
		CQueryHelper qh = new CQueryHelper();
		// Rows come grouped by question and in answer order within each question, so one pass can
		// rebuild each question's list.
		qh.set_sQueryText("SELECT QST_ID, ORD, USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;
	}

	public CQueryHelper GetQHUserAnswerDataMultipleChoiceSelect(int iUserAnswerID, int iQuestionID) throws CNTException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ORD, USR_ANS FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iQuestionID).toString());
		return qh;
	}	
	
	public CQueryHelper GetQHUserAnswerDataShortSelect(int iUserAnswerID, int iQuestionID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ORD, USR_ANS FROM NT5_USR_ANS_ITM_SHRT_ANS WHERE EXAM_ANS_ID=? AND QST_ID=? ORDER BY ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iQuestionID).toString());
		return qh;
	}
	
	public CQueryHelper GetQHUserAnswerDataShortListSelect(int iUserAnswerID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID, ORD, USR_ANS FROM NT5_USR_ANS_ITM_SHRT_ANS WHERE EXAM_ANS_ID=? ORDER BY QST_ID ASC, ORD ASC");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;
	}	
	
	public CQueryHelper GetQHUserAnswerSelect(int iUserAnswerID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT EXAM_ANS_ID, EXAM_ID, EXAMNE_NM, EXAMNE, APY_EXAM_STAT, APY_EXAM_ST_DTS, APY_EXAM_END_DTS, LFT_TIME_TP, LFT_SEC, SFF_INFO FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;		
	}	
	
	public CQueryHelper GetQHUserLoginSelect(int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		// Excludes users with status 'D' and users with no status.
		qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.USR_NM, U.USR_GUID, U.STAT, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO FROM NT5_USR U INNER JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID WHERE U.USR_ID = ? AND U.STAT <> 'D' AND U.STAT IS NOT NULL");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;
	}

	/**
	 * The login id is bound as given, without converting it to text first.
	 */
	public CQueryHelper GetQHUserLoginSelect(String sLoginUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT U.USR_ID, U.USR_TP, U.USR_NM, U.USR_GUID, U.STAT, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO FROM NT5_USR U INNER JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID WHERE UL.LOG_IN_ID = ? AND U.STAT <> 'D' AND U.STAT IS NOT NULL");
		qh.get_dicParameters().add(sLoginUserID);
		return qh;
	}
	
	public CQueryHelper GetQHUserPassword(String sLoginUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT PWD FROM NT5_USR WHERE LOG_IN_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(sLoginUserID).toString());
		return qh;	
	}
		
	public CQueryHelper GetQHSupervisionJobItemSelect(int iSupervisionJobID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT CHK_QST_JOB_ID, ITEM_ID, CHK_QST_HIST_ID FROM NT5_CHK_QST_JOB_ITEM WHERE CHK_QST_JOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iSupervisionJobID).toString());
		return qh;	
	}
	
	public CQueryHelper GetQHAutoExtractSelect(int iAutoExtractionID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT AUTO_EXTR_TP_ID, ORD, TITL, REGDTS, USR_ID FROM NT5_AUTO_EXTR_TP WHERE AUTO_EXTR_TP_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iAutoExtractionID).toString());
		return qh;		
	}

	public CQueryHelper GetQHAutoExtractSelect(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		return qh;
	}	
	
	/**
	 * Templates are sorted by ORD, and templates with the same ORD put the highest id first.
	 */
	public CQueryHelper GetQHAutoExtractByUserSelect(int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(" SELECT    " +
				"AUTO_EXTR_TP_ID" + "," +
				"ORD" + "," +
				"TITL" + "," +
				"REGDTS" + "," +
				"USR_ID" + " " + 
				" FROM      " + 
				"NT5_AUTO_EXTR_TP" + " " +
				" WHERE     " + 
				"USR_ID" + "=? " + 
				" ORDER BY  " + 
				"ORD" + " ASC , " + 
				"AUTO_EXTR_TP_ID" + " DESC");		
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;		
	}
	
	public CQueryHelper GetQHAutoExtractCondSelect(int iAutoExtractCondID) {
		CQueryHelper qh = new CQueryHelper();
		// Filters by AUTO_EXTR_TP_ID, not by condition id, so the argument selects a template and
		// can return several condition rows.
		qh.set_sQueryText("SELECT AUTO_EXTR_COND_ID, AUTO_EXTR_TP_ID, AUTO_EXTR_COND_ORD, TITL, QST_TP, AUTH_FNSH_USE_YN, FLD_ID, CLS_CD_ID, QST_CNT, DFCT_USE_YN, AUTO_DFCT_YN, AUTO_DFCT FROM NT5_AUTO_EXTR_COND WHERE AUTO_EXTR_TP_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iAutoExtractCondID).toString());
		return qh;		
	}
	
	public CQueryHelper GetQHFolderStatus(IQueryConnection queryConnection, int iFldID) {
		CQueryHelper qh = new CQueryHelper();
		// Returns one row per item type in the folder, with its count and the sums of total and
		// linked length.
		qh.set_sQueryText("" +
			"   SELECT ITEM_TP,COUNT(*) AS CNT_ITEM, SUM(ITEM_TOT_LEN) AS SUM_TOT, SUM(LNK_ITEM_LEN) AS SUM_LNK  " +
			" FROM NT5_ITEM I, NT5_FLD_ITEM F " +
			" WHERE I.ITEM_ID = F.ITEM_ID " + 
			"   AND F.FLD_ID= ? " + 
			" GROUP BY ITEM_TP " + 
			"");
		qh.get_dicParameters().add(new StringBuffer().append(iFldID).toString());
		return qh;			
	}

	/**
	 * Runs the count immediately instead of returning a helper. The scalar is cast to String
	 * before parsing, and a null result counts as 0.
	 */
	public int SELECT_COUNT_FROM_NT5_GIVE_QST_JOB_ITEM(IQueryConnection queryConnection, int iAuthoringJobID) throws SQLException {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT COUNT(*) FROM NT5_GIVE_QST_JOB_ITEM WHERE GIVE_QST_JOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iAuthoringJobID).toString());
		Object oCount = qh.ExecuteScalar(queryConnection);
		return oCount == null ? 0 : Integer.parseInt((String)oCount);		
	}
	
	/**
	 * Matches several templates in one query. The IN list text and its bindings both come from
	 * CreateParamStringWithQHBinding on this same helper.
	 */
	public CQueryHelper GetQHAutoExtractCondSelect(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
			.append("SELECT AUTO_EXTR_TP_ID, AUTO_EXTR_COND_ID, AUTO_EXTR_COND_ORD, TITL, QST_TP, AUTH_FNSH_USE_YN, FLD_ID, CLS_CD_ID, QST_CNT, DFCT_USE_YN, AUTO_DFCT_YN, AUTO_DFCT ")
			.append("  FROM NT5_AUTO_EXTR_COND ")
			.append(" WHERE AUTO_EXTR_TP_ID IN (")
			.append(CreateParamStringWithQHBinding(qh, listAutoExtractID))
			.append(")")
			.toString());
		return qh;
	}	
	
	/**
	 * Builds the item search from optional filters. A filter is added only when its argument is
	 * set: true, a non-empty type, or a folder or class code above 0. sQuestionType must not be
	 * null, because its length is read directly.
	 */
	public CQueryHelper GetQHAutoExtractByCondSelect(boolean bAuthoringYN, String sQuestionType, int iFolderID, int iHighDifficulcy, int iLowDifficulcy, int iClassCode) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb
		.append("\n")
		.append("  SELECT ")
		.append("      QST_ID, ITEM_TP  ")
		.append("  FROM ")
		.append("      (SELECT Q.QST_ID , I.ITEM_TP , Q.GIVE_QST_DFCT, Q.MARK_DFCT, C.CLD_CD_ID, I.AUTH_FNSH_YN ")
		.append("          FROM ")
		.append("      NT5_ITEM_CLS_CD C, NT5_ITEM I, NT5_QST Q ")
		.append("         WHERE ")
		.append("      C.ITEM_ID = I.ITEM_ID  ")
		.append("          AND ")
		.append("      I.ITEM_ID = Q.QST_ID  ")
		.append("           AND C.ITEM_ID = Q.QST_ID  ")
		.append("      ) Q ")
		.append(" WHERE ")
		.append("     QST_ID = QST_ID ")
		;
		
		// Each filter appends its SQL and binds its value together, so the binding order follows
		// the order of these blocks.
		if (bAuthoringYN) {
			sb.append("\n").append(" AND  ").append("AUTH_FNSH_YN").append(" = ? ");
			qh.get_dicParameters().add("Y");
		}
		
		if (sQuestionType.length() > 0) {
			sb.append("\n").append(" AND     ").append("ITEM_TP").append(" = ? ");
			qh.get_dicParameters().add(sQuestionType);
		}
		
		if (iFolderID > 0) {
			sb
			.append("\n")
			.append(" AND     ")
			.append("ITEM_ID")
			.append(" IN (SELECT ")
			.append("ITEM_ID")
			.append(" FROM ")
			.append("NT5_FLD_ITEM")
			.append(" WHERE ")
			.append("FLD_ID")
			.append(" = ? ")
			.append(") ");
			qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		}

		// Difficulty is half-open, with low included and high excluded. Low 2 and high 5 matches
		// 2, 3 and 4. The filter is skipped when low is negative or high is not above low, e.g. 3
		// and 3.
		if (iLowDifficulcy >= 0 && iHighDifficulcy > iLowDifficulcy) {
			sb
			.append("\n")
			.append(" AND     Q.").append("GIVE_QST_DFCT").append(" >= ? ")
			.append("AND Q.").append("GIVE_QST_DFCT").append(" < ? ");
			qh.get_dicParameters().add(new StringBuffer().append(iLowDifficulcy).toString());
			qh.get_dicParameters().add(new StringBuffer().append(iHighDifficulcy).toString());			
		}	

		if (iClassCode > 0) {
			sb
			.append("\n")
			.append(" AND     ")
			.append("CLD_CD_ID = ? ");
			qh.get_dicParameters().add(new StringBuffer().append(iClassCode).toString());
		}
		
		qh.set_sQueryText(sb.toString());
		return qh;		
	}	

	/**
	 * Returns one row for each condition and difficulty pair found in NT5_DFCT_QST_CNT. A
	 * condition with no such rows is left out by the inner join.
	 */
	public CQueryHelper GetQHAutoExtractQuestionCount(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
		.append("SELECT AEC.AUTO_EXTR_TP_ID, AEC.AUTO_EXTR_COND_ID")
		.append(", DQC.DFCT_ID, DQC.QST_CNT")
		.append("   FROM NT5_AUTO_EXTR_COND AEC ")
		.append(" INNER JOIN NT5_DFCT_QST_CNT DQC ON AEC.AUTO_EXTR_COND_ID = DQC.AUTO_EXTR_COND_ID")
		.append(" WHERE AUTO_EXTR_TP_ID IN (")
		.append(CreateParamStringWithQHBinding(qh, listAutoExtractID))
		.append(")")
		.toString());
		return qh;
	}	

	/**
	 * Returns one row for each question type of each condition. A condition with no type rows is
	 * left out by the inner join.
	 */
	public CQueryHelper GetQHAutoExtractQuestionType(List listAutoExtractID) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer()
		.append("SELECT AEC.AUTO_EXTR_TP_ID, AEC.AUTO_EXTR_COND_ID")
		.append(", AEQT.QST_TP")
		.append("   FROM NT5_AUTO_EXTR_COND AEC ")
		.append(" INNER JOIN NT5_AUTO_EXTR_QST_TP AEQT ON AEC.AUTO_EXTR_COND_ID = AEQT.AUTO_EXTR_COND_ID")
		.append(" WHERE AUTO_EXTR_TP_ID IN (")
		.append(CreateParamStringWithQHBinding(qh, listAutoExtractID))
		.append(")")
		.toString());
		return qh;
	}
	
	/**
	 * Lists only users of type 'U'. Each filter is skipped when its value is null or empty, and
	 * the name is a substring match, e.g. "kim" becomes "%kim%".
	 */
	public CQueryHelper GetQHUserListSelectWeb(CUserLoginWeb userCondition) {
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("  SELECT U.USR_ID, U.USR_NM, U.USR_TP, U.STAT, U.USR_GUID, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, ");
		sb.append("\n       UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO  ");
		sb.append("\n  FROM NT5_USR U INNER JOIN NT5_USR_LOGIN UL ON U.USR_ID = UL.USR_ID  ");
		sb.append("\n WHERE USR_TP = 'U' ");
		if(userCondition.get_sLoginID() != null && userCondition.get_sLoginID().length() > 0){
			sb.append("\n AND UL.LOG_IN_ID = ? ");
			qh.get_dicParameters().add(userCondition.get_sLoginID());
		}
		if(userCondition.get_sName() != null && userCondition.get_sName().length() > 0){
			sb.append("\n AND U.USR_NM like ? ");
			qh.get_dicParameters().add(new StringBuffer().append("%").append(userCondition.get_sName()).append("%").toString());
		}
		sb.append("\n order by U.USR_ID desc ");
		qh.set_sQueryText(sb.toString());
		return qh;		
	}
	
	
	public CQueryHelper GetQHUserCodeListSelectWeb(CUserCodeWeb condition){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append("  SELECT MAST_CD, SUB_CD, COMM_CD_NM, COMM_CD_DSC, USE_YN ");
		sb.append("\n  FROM NT5_COMM_CD ");
		sb.append("\n WHERE 1 = 1 ");
		if(condition.get_sMasterCode() != null && condition.get_sMasterCode().length() > 0){
			sb.append("\n AND MAST_CD = ? ");
			qh.get_dicParameters().add(condition.get_sMasterCode());
		}
		if(condition.get_sSubCode() != null && condition.get_sSubCode().length() > 0){
			sb.append("\n AND SUB_CD = ? ");
			qh.get_dicParameters().add(condition.get_sSubCode());
		}
		sb.append("\n order by MAST_CD, SUB_CD asc ");
		
		qh.set_sQueryText(sb.toString());		
		
		return qh;
	}
	
	
	/**
	 * A group is a user row of type 'UG' joined to its group row by the same id. Unlike the user
	 * list, the name filter here is an exact match.
	 */
	public CQueryHelper GetQHGroupListSelectWeb(CUserGroupWeb condition){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();

		sb.append("SELECT U.USR_ID, U.USR_NM, U.USR_TP, U.STAT, U.USR_GUID, U.USR_DSC, UG.USR_GRP_GRD, ");
		sb.append("\n       (select count(*) from NT5_USR_GRP_MEMBER UGM WHERE UGM.USR_GRP_ID = UG.USR_GRP_ID) USR_GRP_MEMBER_CNT "); 
		sb.append("\n  FROM NT5_USR U INNER JOIN NT5_USR_GRP UG ON U.USR_ID = UG.USR_GRP_ID WHERE U.USR_TP = 'UG'");		
		
		if(condition.get_sName() != null && condition.get_sName().length() > 0){
			sb.append("\n AND U.USR_NM = ? ");
			qh.get_dicParameters().add(condition.get_sName());
		}		
		sb.append("\n order by U.USR_ID desc ");		

		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	
	/**
	 * The id is bound first because its placeholder comes before the optional name filter. The
	 * name is compared with TMP_GRP_ID.
	 */
	public CQueryHelper GetQHGroupCheckSelectWeb(CUser condition, String iSRID){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		// The rows have the same column names as the user queries, with empty text in place of
		// values this table does not hold.
		sb.append("\n   SELECT USR_GRP_ID AS USR_ID, '' AS USR_NM, '' AS STAT, '' AS USR_DSC, '' AS USR_GUID ");
		sb.append("\n   FROM NT5_GRP_LNK_TMP_SR_GRP "); 
		sb.append("\n   WHERE TMP_SR_ID = ? ");
		qh.get_dicParameters().add(iSRID);

		if(condition.get_sName() != null && condition.get_sName().length() > 0){
			sb.append("\n AND TMP_GRP_ID = ? ");
			qh.get_dicParameters().add(condition.get_sName());
		}
		
		qh.set_sQueryText(sb.toString());
		return qh;
	}
	
	
	
	/**
	 * The argument is compared with UGM.USR_GRP_ID, so it selects the group whose members are
	 * listed.
	 */
	public CQueryHelper GetQHGroupUserListSelectWeb(int iUserID){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT U.USR_ID, U.USR_NM, U.USR_TP, U.USR_GUID, U.STAT, U.USR_DSC, UL.LOG_IN_ID, UL.PWD, UL.EMAIL, "+
		       "       UL.CMPCT_PHNNO, UL.OFFC_PHNNO, UL.DEPT, UL.ADDR_BAS, UL.ADDR_DTL, UL.POSTNO "+
		  		 "  FROM NT5_USR_GRP_MEMBER UGM INNER JOIN NT5_USR U ON UGM.USR_ID = U.USR_ID "+
		       "       INNER JOIN NT5_USR_LOGIN UL ON UGM.USR_ID = UL.USR_ID "+
					 " WHERE UGM.USR_GRP_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());

		
		return qh;
	}	
	
	public CQueryHelper GetQHUserPermSelect(int iUserID) {
		CQueryHelper qh = new CQueryHelper();
		// Returns only permissions whose ALW_YN is 'Y'.
		qh.set_sQueryText("SELECT P.PERM_CD, P.PERM_NM, P.PERM_DSC FROM  " + 
				"NT5_USR_PERM" + " UP INNER JOIN " + "NT5_PERM" + " P ON UP.PERM_CD = P.PERM_CD WHERE UP.USR_ID = ? AND UP.ALW_YN = '" + "Y" + "'");  
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		return qh;		
	}	
	
	
	public CQueryHelper GetQHPermissionListSelectWeb(){
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		
		sb.append(" SELECT PERM_CD, PERM_NM, PERM_DSC from nt5_perm ");
		sb.append("\n order by PERM_NM ");

		qh.set_sQueryText(sb.toString());
		return qh;		
	}
	
	public CQueryHelper GetQHPermSelect(String sPermissionCode) {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT PERM_CD, PERM_NM, PERM_DSC FROM " + "NT5_PERM" + " WHERE PERM_CD = ?");
		qh.get_dicParameters().add(sPermissionCode);
		return qh;
	}
	
}
