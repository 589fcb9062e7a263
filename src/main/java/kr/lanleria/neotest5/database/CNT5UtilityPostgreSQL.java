/*
 * Holds the PostgreSQL forms of CNT5Utility queries: folder and classification-code closure
 * inserts, single-value item lookups, review-job item picks capped with LIMIT, and procedure calls
 * made as a SELECT of a function. Most methods fill a CQueryHelper with SQL text and parameters in
 * placeholder order, then run it through the given IQueryConnection. The last two methods take the
 * helper built by the base class and replace only its SQL text, so they depend on the parameter
 * order the base class set. Lookups map a missing result to -1 or 0.
 */
package kr.lanleria.neotest5.database;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;

public class CNT5UtilityPostgreSQL extends CNT5Utility {
	
	
	/**************************************************************************************************************
	 * Procedure명: SELECT_FLD_ID_FROM_FLD_ITEM
	 * 설명: 링크가 아닌 개체가 속한 FLD_ID 를 가져온다. 없으면 -1
	 **************************************************************************************************************/
	public int SELECT_FLD_ID_FROM_FLD_ITEM(IQueryConnection queryConnection, int iItemID) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT FLD_ID FROM NT5_FLD_ITEM WHERE ITEM_ID = ? AND LNK_YN='N' ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		Object oResult = qh.ExecuteScalar(queryConnection);
		// The scalar is parsed through its text, e.g. 15 gives "15" and then 15; a non-numeric
		// value would throw NumberFormatException.
		return (oResult == null) ? - 1 : Integer.parseInt(new StringBuffer().append(oResult).toString());
	}
	
	/**************************************************************************************************************
	 * Procedure명: FIND_PARENT_ITEM
	 * 설명: 개체를 하위로 가지는 지문, 시험지 또는 시험의 ID 를 가져온다. 없으면 -1
	 **************************************************************************************************************/
	public int FIND_PARENT_ITEM(IQueryConnection queryConnection, int iItemID) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		// Each branch of the UNION ALL looks in one parent table; the caller gets whichever value
		// ExecuteScalar returns from the combined rows.
		qh.set_sQueryText("SELECT PSG_ID AS UGRD_ITEM_ID FROM NT5_PSG_ITEM WHERE LGRD_ITEM_ID = ? AND LNK_YN='N' UNION ALL  SELECT PAP_ID FROM NT5_PAP_ITEM WHERE LGRD_ITEM_ID = ? AND LNK_YN='N' UNION ALL  SELECT EXAM_ID FROM NT5_EXAM WHERE LGRD_ITEM_ID = ? AND LNK_YN='N' ");
		// The same item ID is bound three times, once for each branch's placeholder.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		Object oResult = qh.ExecuteScalar(queryConnection);
		return (oResult == null) ? - 1 : Integer.parseInt(new StringBuffer().append(oResult).toString());
	}

	
	/**************************************************************************************************************
	 * Procedure명: INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID
	 * 설명: 신규 폴더 자신과, 부모 폴더를 하위로 가지는 폴더들에 대해 신규 폴더를 전체하위로 추가한다.
	 **************************************************************************************************************/
	public void INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID(IQueryConnection queryConnection, int iParentID, int iFolderID) throws Exception
	{
		CQueryHelper qh = new CQueryHelper();
		try
		{
			// PostgreSQL allows SELECT without FROM, so this is the Oracle query minus DUAL.
			// Parent 3 and folder 7 insert (7,7) plus (f,7) for every f listed under 3.
			qh.set_sQueryText(new StringBuffer("INSERT INTO NT5_FLD_ALL_LGRD (FLD_ID, LGRD_FLD_ID) SELECT FLD_ID, LGRD_FLD_ID FROM ( SELECT ").append(iFolderID).append(" AS FLD_ID, ").append(iFolderID).append(" AS LGRD_FLD_ID UNION ALL SELECT FLD_ID, ").append(iFolderID).append(" AS LGRD_FLD_ID  FROM NT5_FLD_ALL_LGRD WHERE LGRD_FLD_ID = ").append(iParentID).append(" ) A").toString());
			qh.Execute(queryConnection);
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand());
		}
	}

	/**************************************************************************************************************
	 * Procedure명: SELECT_ITEMID_FROM_NT5_ITEM_NT5_CHK_QST_JOB
	 * 설명: 분류코드에 속하고 아직 어떤 검토 작업에도 없는 문항 ID를 iDiff개까지 가져온다. (TOP 대신 LIMIT)
	 **************************************************************************************************************/
	@SuppressWarnings("unchecked")
	public List SELECT_ITEMID_FROM_NT5_ITEM_NT5_CHK_QST_JOB(IQueryConnection queryConnection, int iCodeID, int iDiff) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		// NOT EXISTS skips items already in any review job; LIMIT caps the rows at iDiff.
		qh.set_sQueryText("SELECT I.ITEM_ID FROM NT5_ITEM I INNER JOIN NT5_ITEM_CLS_CD ICC ON I.ITEM_ID = ICC.ITEM_ID WHERE NOT EXISTS (SELECT 1 FROM NT5_CHK_QST_JOB_ITEM JI WHERE JI.ITEM_ID = ICC.ITEM_ID) AND ICC.CLS_CD_ID = ? LIMIT ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDiff)).toString());
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			// Each ID is stored as a String, e.g. 12 as "12", so callers must parse the list
			// entries.
			List listItemID = new ArrayList();
			while (dr.next())
				listItemID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "ITEM_ID"))).toString());
			return listItemID;
		}finally{
			// Runs after the return value is built as well as on failure, closing both the command
			// and the reader.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**************************************************************************************************************
	 * Procedure명: SELECT_ITEMID_FROM_NT5_CHK_QST_JOB_ITEM_WHERE_CHK_QST_HIST_ID_IS_NULL
	 * 설명: 검토 작업에서 아직 검토 이력이 없는 문항 ID를 iDiff개까지 가져온다. (TOP 대신 LIMIT)
	 **************************************************************************************************************/
	@SuppressWarnings("unchecked")
	public List SELECT_ITEMID_FROM_NT5_CHK_QST_JOB_ITEM_WHERE_CHK_QST_HIST_ID_IS_NULL(IQueryConnection queryConnection, int iSupervisionJobID, int iDiff) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		// Picks up to iDiff items of one job that have no review history yet; with no LIMIT order,
		// which items come back is up to the database.
		qh.set_sQueryText("SELECT ITEM_ID FROM NT5_CHK_QST_JOB_ITEM WHERE CHK_QST_JOB_ID=? AND CHK_QST_HIST_ID IS NULL LIMIT ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionJobID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDiff)).toString());
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			List listItemID = new ArrayList();
			while (dr.next())
				listItemID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "ITEM_ID"))).toString());
			return listItemID;
		}finally{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}


	
	/***************************************************************************************
	 * Procedure명: INSERT_NT5_CLS_CD_ALL_LGRD_WITH_HGRD_CLS_CD_ID_AND_CLS_CD_ID
	 * 설명: 신규 분류코드 자신과, 부모 분류코드를 하위로 가지는 분류코드들에 대해 신규 분류코드를 전체하위로 추가한다.
	 ***************************************************************************************/
	public void INSERT_NT5_CLS_CD_ALL_LGRD_WITH_HGRD_CLS_CD_ID_AND_CLS_CD_ID(IQueryConnection queryConnection, int iParentID, int iCodeID) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sb = new StringBuffer();
		sb.append("INSERT INTO NT5_CLS_CD_ALL_LGRD ");
		// The first branch yields a row only when the new code exists in NT5_CLS_CD. UNION drops
		// duplicate pairs. For code 9 and parent 4, this gives (9,9) plus (c,9) for each c already
		// listed under 4.
		sb.append("(CLS_CD_ID, LGRD_CLS_CD_ID) SELECT CLS_CD_ID, LGRD_CLS_CD_ID FROM (SELECT CAST(? AS int) AS CLS_CD_ID, CAST(? AS int) AS LGRD_CLS_CD_ID FROM NT5_CLS_CD WHERE CLS_CD_ID = ? UNION SELECT CLS_CD_ID, ? AS LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE LGRD_CLS_CD_ID = ?) A ");
		qh.set_sQueryText(sb.toString());
		// Binding order must follow the placeholders: iCodeID four times, then iParentID for the
		// last one.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentID)).toString());
		qh.Execute(queryConnection);
	}
	

	
	/*********************************************************
	 * Procedure명: NT5_BAS_USR_FLD_NT5_FLD_ALL_LGRD_TMP
	 * 대상 테이블: NT5_BAS_USR_FLD, NT5_FLD_ALL_LGRD, NT5_TMP_SITE, NT5_BAS_USR_FLD_TMP_SITE
	 * 설명: NT5_BAS_USR_FLD_TMP_SITE 테이블에 데이터가 있을 때 FLD_ID 값을 가져온다. 없으면 -1
	 *********************************************************/
	public int SELECT_BAS_FLD_ID_FROM_NT5_BAS_USR_FLD_NT5_FLD_ALL_LGRD_TMP(IQueryConnection queryConnection, int iUserID, int iFolderID, String runningHost) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		// DISTINCT collapses the duplicates the group join produces, since BUF can match the user
		// or any group the user belongs to. Only temporary sites that have started, have status
		// 'O' and whose URL equals runningHost count.
		qh.set_sQueryText("SELECT DISTINCT BUF.FLD_ID \n"
				 +"  FROM NT5_USR_LOGIN UL \n"
				 +" INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID \n"
				 +" INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID \n"
				 +" INNER JOIN NT5_FLD_ALL_LGRD FAL ON BUF.FLD_ID=FAL.FLD_ID \n"
				 +" INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID \n"
				 +" INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID \n"
				 +" WHERE TS.ST_DTS < now() \n"
				 +"   AND TS.SITE_STAT='O' \n"
				 +"   AND UL.USR_ID = ? \n"
				 +"   AND FAL.LGRD_FLD_ID = ? \n"
				 +"   AND TS.TMP_SITE_URL = ? \n");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		qh.get_dicParameters().add(runningHost);
		// GetIntMinus1 turns the scalar result into the int that is returned.
		return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	}

	
	
	
	/***************************************************************************************
	 * Procedure명: INSERT_PRNT_TP_VAL
	 * 설명: NT5_PAP_PRNT_TP 의 기존 레코드에 PRNT_TP_VAL 값을 Stream 방식으로 업데이트한다.
	 ***************************************************************************************/
	public void INSERT_PRNT_TP_VAL(IQueryConnection queryConnection, int ipapID, String sPrntTpNm, String sPrntTpVal)
	{
		Connection conn = queryConnection.getConnection();
		PreparedStatement pstmt = null;

		try	
		{
			pstmt = conn.prepareStatement("UPDATE NT5_PAP_PRNT_TP SET PRNT_TP_VAL = ? WHERE PAP_ID = ? AND PRNT_TP_NM = ? ");
			pstmt.setCharacterStream(1, new StringReader(sPrntTpVal), sPrntTpVal.length());
			// Unlike the SQL Server form, the paper ID is bound as a real int rather than text.
			pstmt.setInt(2, ipapID);
			pstmt.setObject(3, sPrntTpNm);
			pstmt.executeUpdate();
		} 
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
		finally
		{
			if (pstmt != null)
				try { pstmt.close(); } catch (SQLException e) { }
		}
	}

	// 시험과 응시자로 응시 답안 ID 를 가져온다. 없으면 0
	public int SELECT_EXAM_ANS_ID_FROM_EXAM_ANS(IQueryConnection queryConnection, int iExamID, String sExaminee) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		// EXAMNE is cast to INT for the comparison, so a row whose EXAMNE text is not numeric
		// makes PostgreSQL raise a cast error.
		qh.set_sQueryText(" SELECT EXAM_ANS_ID FROM NT5_EXAM_ANS WHERE EXAM_ID=? AND CAST(EXAMNE AS INT)=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sExaminee)).toString());
		Object oUserAnswerID = qh.ExecuteScalar(queryConnection);
		// When no answer exists this returns 0, not -1 as the other lookups do.
		return (oUserAnswerID == null) ? 0 : Integer.parseInt(new StringBuffer().append(oUserAnswerID).toString());
	}

	// PostgreSQL 에서는 함수로 호출한다
	public void NP_SCOR_PROC(IQueryConnection queryConnection, int iUserAnswerID, String sJobID) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT NP_SCOR_PROC (?, ?)");
		// The answer ID is bound as an Integer object, while the job ID goes as text.
		qh.get_dicParameters().add(new Integer(iUserAnswerID));
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sJobID)).toString());
		// ExecuteScalar is used because the call is a SELECT; the function's return value is
		// discarded.
		qh.ExecuteScalar(queryConnection);
	}

	// PostgreSQL 에서는 함수로 호출한다
	public void NP_MARK_CASE(IQueryConnection queryConnection, int iExamID, int iQstID, String sType, String sNewAnswer, String sIgnoreWhiteSpaceYn, String sIgnoreAnswerOrderYn) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT NP_MARK_CASE (?, ?, ?, ?, ?, ?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQstID)).toString());
		qh.get_dicParameters().add(sType);
		qh.get_dicParameters().add(sNewAnswer);
		qh.get_dicParameters().add(sIgnoreWhiteSpaceYn);
		qh.get_dicParameters().add(sIgnoreAnswerOrderYn);
		// Run as a SELECT for the same reason as NP_SCOR_PROC; the result is ignored.
		qh.ExecuteScalar(queryConnection);
	}

	/**
	 * PostgreSQL has no SYSDATE: the same 14-digit stamp from the server's local time.
	 */
	public CQueryHelper UPDATE_CBT_TERM_MSG_RECV_USER_SET_RECV_DTS(CCBTExamInfo examInfo, String sSendUserID, String sSendDate) {
		// Keeps the parameters the base method added, so the eight placeholders below must stay in
		// that order.
		CQueryHelper qh = super.UPDATE_CBT_TERM_MSG_RECV_USER_SET_RECV_DTS(examInfo, sSendUserID, sSendDate);
		// LOCALTIMESTAMP carries no time zone, and the format gives year, month, day, hour, minute
		// and second with no separators.
		qh.set_sQueryText("UPDATE CBT_TERM_MSG_RECV_USER SET RECV_DTS = TO_CHAR(LOCALTIMESTAMP, 'YYYYMMDDHH24MISS')"
				+ " WHERE LCNS_ID = ? AND EXAM_YR = ? AND EXAM_NOT = ? AND EXAM_DATE = ? AND RECV_EXAM_ROOM_ID = ? AND EXAM_TERM = ?"
				+ " AND SEND_USER_ID = ? AND SEND_DTS = ?");
		return qh;
	}

	/**
	 * NP_USR_LOGIN is a set-returning function in the PostgreSQL schema.
	 */
	public CQueryHelper EXEC_NP_USR_LOGIN(String sLoginUserID, String sPassword) {
		// Reuses the base helper's two parameters; only the SQL text changes.
		CQueryHelper qh = super.EXEC_NP_USR_LOGIN(sLoginUserID, sPassword);
		// The function returns a set, so it is selected from like a table and its USR_ID column is
		// read.
		qh.set_sQueryText("SELECT USR_ID FROM NP_USR_LOGIN(?, ?)");
		return qh;
	}
}
