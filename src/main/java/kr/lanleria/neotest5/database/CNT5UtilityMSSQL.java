/*
 * Holds the SQL Server form of INSERT_PRNT_TP_VAL, which overwrites PRNT_TP_VAL on the
 * NT5_PAP_PRNT_TP row matched by paper ID and print-type name. It runs only an UPDATE, so when no
 * row matches, nothing is written and no error is raised.
 */
package kr.lanleria.neotest5.database;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;

import kr.lanleria.common.database.IQueryConnection;

public class CNT5UtilityMSSQL extends CNT5Utility {

	
	/***************************************************************************************
	 * Procedure명: INSERT_PRNT_TP_VAL
	 * 설명: NT5_PAP_PRNT_TP 의 기존 레코드에 PRNT_TP_VAL 값을 Stream 방식으로 업데이트한다.
	 ***************************************************************************************/
	public void INSERT_PRNT_TP_VAL(IQueryConnection queryConnection, int ipapID, String sPrntTpNm, String sPrntTpVal)
	{
		PreparedStatement pstmt = null;

		Connection conn = queryConnection.getConnection();

		try
		{
			pstmt = conn.prepareStatement("UPDATE NT5_PAP_PRNT_TP SET PRNT_TP_VAL = ? WHERE PAP_ID = ? AND PRNT_TP_NM = ? ");
			// The stream length is the string's char count. A null value makes the StringReader
			// throw, and the catch rewraps that as a RuntimeException.
			pstmt.setCharacterStream(1, new StringReader(sPrntTpVal), sPrntTpVal.length());
			// The paper ID is bound as its decimal text, e.g. 42 becomes "42".
			pstmt.setObject(2, new StringBuffer().append(ipapID).toString());
			pstmt.setObject(3, sPrntTpNm);

			pstmt.executeUpdate();
		}
		catch (Exception ie)
		{
			throw new RuntimeException(ie.getMessage());
		}
		finally
		{
			if (pstmt != null)
			{
				try { pstmt.close(); } catch (Exception ce) { }
			}
		}
	}
}
