/*
 * Holds the Oracle forms of CNT5Utility operations: adding a new folder to the folder closure
 * table, calling the scoring and marking procedures with CALL, and rewriting a print-type CLOB in
 * place. The CQueryHelper methods set the SQL text, add parameters in placeholder order and
 * execute through the given IQueryConnection. INSERT_PRNT_TP_VAL instead works on the raw JDBC
 * connection through Oracle's CLOB API.
 */
package kr.lanleria.neotest5.database;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;

import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;

public class CNT5UtilityOracle extends CNT5Utility {
	
	

	/**************************************************************************************************************
	 * Procedure명: INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID
	 * 설명: 신규 폴더 자신과, 부모 폴더를 하위로 가지는 폴더들에 대해 신규 폴더를 전체하위로 추가한다.
	 **************************************************************************************************************/
	public void INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID(IQueryConnection queryConnection, int iParentID, int iFolderID) throws Exception
	{
		CQueryHelper qh = new CQueryHelper();
		try
		{
			// Oracle needs FROM DUAL for the one-row SELECT. Example: with parent 3 and new folder
			// 7, this inserts (7,7) plus (f,7) for every FLD_ID f already listed with LGRD_FLD_ID
			// 3, so 7 joins the lower set of each of those folders.
			qh.set_sQueryText(new StringBuffer("INSERT INTO NT5_FLD_ALL_LGRD (FLD_ID, LGRD_FLD_ID) SELECT FLD_ID, LGRD_FLD_ID FROM ( SELECT ").append(iFolderID).append(" AS FLD_ID, ").append(iFolderID).append(" AS LGRD_FLD_ID FROM DUAL UNION ALL SELECT FLD_ID, ").append(iFolderID).append(" AS LGRD_FLD_ID  FROM NT5_FLD_ALL_LGRD WHERE LGRD_FLD_ID = ").append(iParentID).append(" ) A").toString());
			qh.Execute(queryConnection);
		}
		finally
		{
			// The command is closed in finally, so it is released even when the insert fails; the
			// exception still propagates.
			qh.CloseDbObject(qh.get_dbCommand());
		}
	}
	
	
	/***************************************************************************************
	 * Procedure명: NP_SCOR_PROC
	 * 설명: 채점 프로시저 NP_SCOR_PROC 를 호출한다.
	 ***************************************************************************************/
	public void NP_SCOR_PROC(IQueryConnection queryConnection, int iUserAnswerID, String sJobID) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("call NP_SCOR_PROC (?, ?)");
		// Parameters are added in placeholder order, each as text.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sJobID)).toString());
		qh.Execute(queryConnection);
	}
	
	/**
	 * Calls NP_MARK_CASE with its six arguments bound in declaration order; the two IDs go as text
	 * and the rest go as given.
	 */
	public void NP_MARK_CASE(IQueryConnection queryConnection, int iExamID, int iQstID, String sType, String sNewAnswer, String sIgnoreWhiteSpaceYn, String sIgnoreAnswerOrderYn) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("call NP_MARK_CASE (?, ?, ?, ?, ?, ?) ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQstID)).toString());
		qh.get_dicParameters().add(sType);
		qh.get_dicParameters().add(sNewAnswer);
		qh.get_dicParameters().add(sIgnoreWhiteSpaceYn);
		qh.get_dicParameters().add(sIgnoreAnswerOrderYn);
		qh.Execute(queryConnection);
	}	
	
	
	/***************************************************************************************
	 * Procedure명: INSERT_PRNT_TP_VAL
	 * 설명: 새로운 값을 넣는 것이 아니라 기존 레코드에 대해 업데이트한다.
	 ***************************************************************************************/
	// Oracle 에서는 FOR UPDATE 로 잠근 CLOB 객체에 직접 값을 써서 갱신한다
	public void INSERT_PRNT_TP_VAL(IQueryConnection queryConnection, int ipapID, String sPrntTpNm, String sPrntTpVal)
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		Connection conn = queryConnection.getConnection();

		try	
		{
			pstmt = conn.prepareStatement(" SELECT PRNT_TP_VAL FROM NT5_PAP_PRNT_TP WHERE PAP_ID = ? AND PRNT_TP_NM = ? FOR UPDATE");
			pstmt.setObject(1, new StringBuffer().append(ipapID).toString());
			pstmt.setObject(2, sPrntTpNm);
			rs = pstmt.executeQuery();

			// When no row matches, nothing is written and no error is raised.
			if (rs.next())
			{
				CLOB clob = ((OracleResultSet) rs).getCLOB(1);
				Writer writer = clob.getCharacterOutputStream();
				Reader src = new CharArrayReader(sPrntTpVal.toCharArray());
				char[] buffer = new char[1024];
				int read = 0;

				// Copies the value into the CLOB in 1024-char chunks; a 2500-char value takes
				// writes of 1024, 1024 and 452.
				while ((read = src.read(buffer, 0, 1024)) != -1) 
				{
					writer.write(buffer, 0, read);
				}

				src.close();
				// Closing the writer flushes it, so the new text is in the CLOB before it is cut.
				writer.close();
				// Truncating to the new length drops leftover old text: writing 300 chars over a
				// 500-char value would otherwise keep chars 301 to 500.
				clob.truncate(sPrntTpVal.length());
			}
		} 
		catch (SQLException se)
		{
			throw new RuntimeException(se.getMessage());
		} 
		catch (IOException ie)
		{
			throw new RuntimeException(ie.getMessage());
		}
		finally
		{
			// Close failures are swallowed so they cannot replace the exception already being
			// thrown.
			try { if (rs != null) rs.close(); } catch (SQLException e) { }
			try { if (pstmt != null) pstmt.close(); } catch (SQLException e) { }
		}
	}
}
