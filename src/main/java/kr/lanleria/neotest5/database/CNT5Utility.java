/*
 * Wraps single SQL statements over the NT5 tables, plus one CBT table, in methods built on
 * CQueryHelper. Each method makes a fresh helper, sets the text and appends String parameters in
 * the order of the ? marks. It then either runs the helper on the caller's connection or returns
 * it unexecuted for the caller to run. The only shared state is the static synchKey lock used by
 * the sequence counter, which commits on a connection of its own. Groups of methods keep the pair
 * tables NT5_FLD_ALL_LGRD and NT5_CLS_CD_ALL_LGRD and must be called in a set order.
 */
package kr.lanleria.neotest5.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CDateTimeUtil;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ITEM;

/**
 * 
 * <p>
 * Database에서 직접 값을 받아야하거나, ProcCall이 아닌 Persistent Object Method<br>
 * <p>
 * 
 */
public class CNT5Utility {

	/**
	 * Static, so one lock is shared by every CNT5Utility instance in this JVM. GetNextSequence
	 * calls made through different objects still run one at a time; a Java lock does not reach
	 * other processes using the same table.
	 */
	public static Object synchKey= new Object();
	
	/**
	 * Holds synchKey around the whole update, insert and select sequence, so two callers in this
	 * JVM never both see no row for a key and both insert the starting value.
	 */
	public int GetNextSequence(IQueryConnection queryConnection, String sFieldName) throws Exception{
		synchronized(synchKey){
			return GetNextSequenceTransact(queryConnection, sFieldName);
		}
	}
	
	/**
	 * Increments the counter for one key in NT5_CONS_NO and returns the new value. The passed
	 * connection only opens a second connection, so the counter commits on its own, apart from any
	 * transaction the caller holds. Example: with no row for the key, the update touches 0 rows,
	 * the insert writes 1 and the select returns 1; the next call raises it to 2 and returns 2.
	 */
	protected int GetNextSequenceTransact(IQueryConnection notUsedConnectioin, String sSequenceKey) throws Exception {
		// -1 is only a starting value: a normal run overwrites it from the select, and a failure
		// throws before the return is reached.
		int iSequence = -1;
		IQueryConnection queryConnection = notUsedConnectioin.NewAnotherQueryConnection();
		CQueryHelper qhUpdate = new CQueryHelper();
		CQueryHelper qhSelect = new CQueryHelper();
		
		try {
			// The update, the optional insert and the select share one transaction on the new
			// connection, so the select reads the value this call just wrote.
			queryConnection.BeginTransaction();
			
			qhUpdate.set_sQueryText("UPDATE NT5_CONS_NO SET VAL = VAL + 1 WHERE NM= ?");
			qhUpdate.get_dicParameters().add(sSequenceKey);
			// Execute returns the affected row count; 0 means the key has no row yet, which sends
			// control to the insert.
			if (qhUpdate.Execute(queryConnection) == 0) {
				// No row for this key yet: create it starting at 1
				CQueryHelper qhInsert = new CQueryHelper();
				qhInsert.set_sQueryText("INSERT INTO NT5_CONS_NO (NM, VAL) VALUES (?, 1)");
				qhInsert.get_dicParameters().add(sSequenceKey);
				qhInsert.Execute(queryConnection);
			}
			
			qhSelect.set_sQueryText("SELECT VAL FROM NT5_CONS_NO WHERE NM=?");
			qhSelect.get_dicParameters().add(sSequenceKey);
			// The scalar is parsed from its string form, so VAL must hold an integer within int
			// range for parseInt to succeed.
			iSequence = Integer.parseInt(qhSelect.ExecuteScalar(queryConnection).toString());
			
			// Commit is only reached when all statements before it have succeeded.
			queryConnection.Commit();
		} finally{
			// The finally always tries to release the extra connection, and anything the release
			// throws is swallowed so it cannot replace an exception raised in the try block.
			try{
				if(queryConnection.getConnection() != null)
					queryConnection.ReleaseConnection();
			}catch(Exception e){}
		}
		return iSequence;
	}
	
	/**
	 * Deletes the counter row for the key, so the next GetNextSequence on that key takes the
	 * insert path and starts again at 1. It runs on the caller's connection, unlike the increment.
	 */
	public void InitializeSequence(IQueryConnection queryConnection, String sFieldName) throws SQLException{
		 CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_CONS_NO WHERE NM= ? ");
		qh.get_dicParameters().add(sFieldName);
		qh.Execute(queryConnection);
	}	
	/**
	 * Adds NT5_FLD_ALL_LGRD rows for a new folder: one row pairing the folder with itself, plus
	 * (FLD_ID, folder) for every FLD_ID already paired with iParentID as LGRD_FLD_ID. Example:
	 * parent 7 with rows (3,7) and (7,7), folder 12: inserts (12,12), (3,12) and (7,12).
	 */
	public void INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID(IQueryConnection queryConnection, int iParentID, int iFolderID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		try {
			// Both IDs are written into the SQL text as integer literals, and no parameters are
			// bound on this helper.
			qh.set_sQueryText(new StringBuffer()
				.append("INSERT INTO NT5_FLD_ALL_LGRD (FLD_ID, LGRD_FLD_ID)")
				.append(" SELECT FLD_ID, LGRD_FLD_ID FROM ( SELECT ").append(iFolderID).append(" AS FLD_ID, ").append(iFolderID).append(" AS LGRD_FLD_ID")
				.append(" UNION ALL")
				.append(" SELECT FLD_ID, ").append(iFolderID).append(" AS LGRD_FLD_ID ")
				.append(" FROM NT5_FLD_ALL_LGRD WHERE LGRD_FLD_ID = ").append(iParentID)
				.append(" ) A").toString());
			qh.Execute(queryConnection);
		}finally{
			// The command is closed in finally whether or not the insert fails; apart from the
			// reader methods, the other methods here do not call CloseDbObject.
			qh.CloseDbObject(qh.get_dbCommand());
		}
	}
	public int SELECT_MAX_ITEM_HIST_CONS_NO_FROM_NT5_ITEM_HIST(IQueryConnection queryConnection, int iItemID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT MAX(ITEM_HIST_CONS_NO) FROM NT5_ITEM_HIST WHERE ITEM_ID=?");
		qh.get_dicParameters().add(Integer.toString(iItemID));
		Object result = qh.ExecuteScalar(queryConnection);
		// MAX over no rows gives NULL, reported here as 0. The scalar is parsed from its string
		// form.
		return result == null ? 0 : Integer.parseInt(result.toString());
	}
	/**
	 * Counts the job's rows that already have a CHK_QST_HIST_ID; rows still NULL there are left
	 * out and are fetched by the list method further down. A null scalar is reported as 0.
	 */
	public int SELECT_COUNT_FROM_NT5_CHK_QST_JOB_ITEM(IQueryConnection queryConnection, int iSupervisionJobID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT COUNT(*) FROM NT5_CHK_QST_JOB_ITEM WHERE CHK_QST_JOB_ID=? AND CHK_QST_HIST_ID IS NOT NULL");
		// This StringBuffer wrapping, used throughout the class, yields the same text as
		// String.valueOf alone; every parameter goes to the helper as a String.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionJobID)).toString());
		Object oCount = qh.ExecuteScalar(queryConnection);
		return oCount == null ? 0 : Integer.parseInt(new StringBuffer().append(oCount).toString());
	}	
	/**
	 * Picks up to iDiff item IDs linked to class code iCodeID through NT5_ITEM_CLS_CD that appear
	 * in no NT5_CHK_QST_JOB_ITEM row. With no ORDER BY, which rows TOP keeps is left to the
	 * database. IDs come back as decimal strings, e.g. "105", "230".
	 */
	@SuppressWarnings("unchecked")
	public List SELECT_ITEMID_FROM_NT5_ITEM_NT5_CHK_QST_JOB(IQueryConnection queryConnection, int iCodeID, int iDiff) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		// iDiff goes into the text as the TOP count, while iCodeID is bound as the only parameter.
		qh.set_sQueryText(new StringBuffer("SELECT TOP ").append(iDiff).append(" I.ITEM_ID")
				.append(" FROM NT5_ITEM I")
				.append(" INNER JOIN NT5_ITEM_CLS_CD ICC ON I.ITEM_ID = ICC.ITEM_ID")
				.append(" WHERE NOT EXISTS (SELECT 1 FROM NT5_CHK_QST_JOB_ITEM JI WHERE JI.ITEM_ID = ICC.ITEM_ID)")
				.append(" AND ICC.CLS_CD_ID = ?").toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);			
			List listItemID = new ArrayList();
			// GetInt0 reads ITEM_ID, and each value is stored as its decimal string, so the raw
			// List holds Strings, the element type CreateParamStringWithQHBinding casts to.
			while (dr.next())
				listItemID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "ITEM_ID"))).toString());
			return listItemID;
		}finally{
			// The finally runs after the return value is built, so the list is complete before the
			// reader and command are closed, and they are also closed when reading throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}
	/**
	 * Up to iDiff item IDs of the job's rows whose CHK_QST_HIST_ID is still NULL, the rows
	 * SELECT_COUNT_FROM_NT5_CHK_QST_JOB_ITEM leaves out. TOP again has no ORDER BY, and the count
	 * is written into the text.
	 */
	@SuppressWarnings("unchecked")
	public List SELECT_ITEMID_FROM_NT5_CHK_QST_JOB_ITEM_WHERE_CHK_QST_HIST_ID_IS_NULL(IQueryConnection queryConnection, int iSupervisionJobID, int iDiff) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer("SELECT TOP ").append(iDiff).append(" ITEM_ID FROM NT5_CHK_QST_JOB_ITEM WHERE CHK_QST_JOB_ID=? AND CHK_QST_HIST_ID IS NULL").toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iSupervisionJobID)).toString());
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
	/**
	 * Number of NT5_GIVE_QST_JOB_ITEM rows for the job; a null scalar becomes 0.
	 */
	public int SELECT_COUNT_FROM_NT5_GIVE_QST_JOB_ITEM(IQueryConnection queryConnection, int iAuthoringJobID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT COUNT(*) FROM NT5_GIVE_QST_JOB_ITEM WHERE GIVE_QST_JOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iAuthoringJobID)).toString());
		Object oCount = qh.ExecuteScalar(queryConnection);
		return oCount == null ? 0 : Integer.parseInt(oCount.toString());
	}
	/**
	 * Deletes pair rows whose CLS_CD_ID is any code with CLS_SCM_ID equal to iCategoryID; rows
	 * that name such a code only in LGRD_CLS_CD_ID are not matched.
	 */
	public void DELETE_NT5_CLS_CD_ALL_LGRD_BY_CLS_SCM_ID(IQueryConnection queryConnection, int iCategoryID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_CLS_CD_ALL_LGRD WHERE (CLS_CD_ID IN (SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE (CLS_SCM_ID = ?)))");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		qh.Execute(queryConnection);
	}	
	/**
	 * Same delete, narrowed to codes whose CLS_GRD equals iCategoryItemID; iCategoryID is bound
	 * first because its mark comes first.
	 */
	public void DELETE_NT5_CLS_CD_ALL_LGRD_BY_CLS_SCM_ID_AND_CLS_GRD(IQueryConnection queryConnection, int iCategoryID, int iCategoryItemID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_CLS_CD_ALL_LGRD WHERE (CLS_CD_ID IN (SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE (CLS_SCM_ID = ? AND CLS_GRD=?)))");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryItemID)).toString());
		qh.Execute(queryConnection);
	}
	/**
	 * Removes the scheme's NT5_CLS_GRD rows with CLS_GRD strictly above iDepthMax: with iDepthMax
	 * 3, grades 4 and 5 go and 3 stays.
	 */
	public void DELETE_NT5_CLS_GRD_FOR_GRD_OVER(IQueryConnection queryConnection, int iCategoryID, int iDepthMax) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_CLS_GRD WHERE CLS_SCM_ID=? AND CLS_GRD > ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDepthMax)).toString());
		qh.Execute(queryConnection);
	}	
	/**
	 * Adds pair rows for code iCodeID: (X, iCodeID) for every X paired with iParentID as
	 * LGRD_CLS_CD_ID, plus (iParentID, iCodeID) once when iCodeID exists in NT5_CLS_CD. Example:
	 * parent 7 with a row (3,7), code 12: inserts (3,12) and (7,12).
	 */
	public void INSERT_NT5_CLS_CD_ALL_LGRD_WITH_PARENT(IQueryConnection queryConnection, int iCodeID, int iParentID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("INSERT INTO NT5_CLS_CD_ALL_LGRD (CLS_CD_ID, LGRD_CLS_CD_ID) SELECT CLS_CD_ID, LGRD_CLS_CD_ID FROM (SELECT CLS_CD_ID, ? as LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE LGRD_CLS_CD_ID = ? UNION ALL SELECT ?, ? FROM NT5_CLS_CD WHERE CLS_CD_ID=?) A");
		// The five values follow the marks left to right: iCodeID as the selected LGRD value,
		// iParentID in the first WHERE, iParentID and iCodeID as the fixed pair, then iCodeID for
		// the existence check.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.Execute(queryConnection);
	}
	/**
	 * Returns parent CLS_GRD minus code CLS_GRD plus one, which added to the code's grade makes it
	 * one more than the parent's. Example: parent grade 2, code grade 5: (2 - 5) + 1 = -2, and 5 +
	 * (-2) = 3. The cross join of two one-row subqueries gives no row if either code is missing,
	 * and toString on a null result would throw.
	 */
	public int SELECT_GRD_DIFF_FROM_NT5_CLS_CD(IQueryConnection queryConnection, int iCodeID, int iParentID) throws Exception {
		CQueryHelper qhDiff = new CQueryHelper();
		qhDiff.set_sQueryText("SELECT (P.CLS_GRD - C.CLS_GRD) + 1 as CLS_GRD_DIFF FROM (SELECT CLS_GRD FROM NT5_CLS_CD WHERE CLS_CD_ID = ?) P, (SELECT CLS_GRD FROM NT5_CLS_CD WHERE CLS_CD_ID = ?) C");
		// The parent is bound first because its subquery P comes first in the text.
		qhDiff.get_dicParameters().add(new StringBuffer(String.valueOf(iParentID)).toString());
		qhDiff.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		int iDepthDiff = Integer.parseInt(qhDiff.ExecuteScalar(queryConnection).toString());
		return iDepthDiff;
	}	
	/**
	 * Sets the code's new parent and shifts its own CLS_GRD by iDepthDiff in one statement.
	 * iDepthDiff must come from SELECT_GRD_DIFF_FROM_NT5_CLS_CD before this update: read
	 * afterwards it would be 0, since the grade then already equals parent plus one.
	 */
	public void UPDATE_NT5_CLS_CD_SET_CLS_GRD_AND_HGRD_CLS_CD_ID_BY_CLS_CD_ID(IQueryConnection queryConnection, int iCodeID, int iParentIDNew, int iDepthDiff) throws Exception {
		CQueryHelper qhUpdate = new CQueryHelper();
		qhUpdate.set_sQueryText("UPDATE NT5_CLS_CD SET HGRD_CLS_CD_ID=?, CLS_GRD=CLS_GRD+? WHERE CLS_CD_ID=?");
		qhUpdate.get_dicParameters().add(new StringBuffer(String.valueOf(iParentIDNew)).toString());
		qhUpdate.get_dicParameters().add(new StringBuffer(String.valueOf(iDepthDiff)).toString());
		qhUpdate.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhUpdate.Execute(queryConnection);
	}	
	/**
	 * Adds iDepthDiff to CLS_GRD of every code C for which a row (iCodeID, C) exists in
	 * NT5_CLS_CD_ALL_LGRD, reading the old grade from the joined subquery B. Example: with -2, a
	 * paired code at grade 6 moves to 4.
	 */
	public void UPDATE_NT5_CLS_CD_SET_CLS_GRD_BY_HGRD_CLS_CD_ID(IQueryConnection queryConnection, int iCodeID, int iDepthDiff) throws Exception {
		CQueryHelper qhUpdateDepth = new CQueryHelper();
		qhUpdateDepth.set_sQueryText("UPDATE NT5_CLS_CD SET CLS_GRD = B.CLS_GRD+? FROM (SELECT C.CLS_GRD, C.CLS_CD_ID FROM NT5_CLS_CD C, NT5_CLS_CD_ALL_LGRD CAC WHERE C.CLS_CD_ID = CAC.LGRD_CLS_CD_ID AND CAC.CLS_CD_ID=?) B WHERE NT5_CLS_CD.CLS_CD_ID = B.CLS_CD_ID");
		qhUpdateDepth.get_dicParameters().add(new StringBuffer(String.valueOf(iDepthDiff)).toString());
		qhUpdateDepth.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhUpdateDepth.Execute(queryConnection);
	}
	/**
	 * Deletes rows (X, Y) where X is any code paired with iCodeID as LGRD_CLS_CD_ID, and Y is
	 * iCodeID itself or any LGRD value paired with iCodeID; all three marks take iCodeID. It has
	 * to run before INSERT_NT5_CLS_CD_ALL_LGRD_WITH_HGRD_CLS_CD_ID_AND_CLS_CD_ID, because the rows
	 * that insert writes meet these same conditions and would be deleted again.
	 */
	public void DELETE_NT5_CLS_CD_ALL_LGRD_BY_CLS_CD_ID(IQueryConnection queryConnection, int iCodeID) throws Exception {
		CQueryHelper qhAllChildDelete = new CQueryHelper();
		qhAllChildDelete.set_sQueryText("DELETE FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID IN (SELECT CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE LGRD_CLS_CD_ID = ? ) AND (LGRD_CLS_CD_ID IN (SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ?) OR LGRD_CLS_CD_ID = ?)");
		qhAllChildDelete.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhAllChildDelete.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhAllChildDelete.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhAllChildDelete.Execute(queryConnection);
	}
	/**
	 * Inserts the cross product of P and C. P is every code paired with iParentID as LGRD plus
	 * iParentID; C is every LGRD paired with iCodeID plus iCodeID; each self entry comes from
	 * NT5_CLS_CD, so only when that code exists. Example: rows (3,7) and (12,15), parent 7, code
	 * 12 give (3,15), (3,12), (7,15), (7,12). No column list is named, so the table's columns must
	 * be CLS_CD_ID then LGRD_CLS_CD_ID.
	 */
	public void INSERT_NT5_CLS_CD_ALL_LGRD_WITH_HGRD_CLS_CD_ID_AND_CLS_CD_ID(IQueryConnection queryConnection, int iParentID, int iCodeID) throws Exception {
		CQueryHelper qhAllChildInsert = new CQueryHelper();
		qhAllChildInsert.set_sQueryText("INSERT INTO NT5_CLS_CD_ALL_LGRD SELECT P.CLS_CD_ID, C.LGRD_CLS_CD_ID FROM (SELECT CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE LGRD_CLS_CD_ID=? UNION ALL SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE CLS_CD_ID=?) P, (SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID=? UNION ALL SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE CLS_CD_ID=?) C");
		qhAllChildInsert.get_dicParameters().add(new StringBuffer(String.valueOf(iParentID)).toString());
		qhAllChildInsert.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhAllChildInsert.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhAllChildInsert.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qhAllChildInsert.Execute(queryConnection);
	}
	/**
	 * APY_EXAM_STAT of the answer row; a missing row or NULL gives "", otherwise the value is cast
	 * to String, so the column must come back as text.
	 */
	public String GetUserAnswerStatus(IQueryConnection queryConnection, int iUserAnswerID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT APY_EXAM_STAT FROM NT5_EXAM_ANS WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		Object oStatus = qh.ExecuteScalar(queryConnection);
		return oStatus == null ? "" : (String)oStatus; 
	}	
	/**
	 * True when at least one NT5_EXAM_ANS row matches the exam and PATPT_ID; the user ID is bound
	 * as passed, with no conversion.
	 */
	public boolean SELECT_IS_EXIST_FROM_EXAM_ANS(IQueryConnection queryConnection, int iExamID, String sUserID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT COUNT(*) FROM NT5_EXAM_ANS WHERE EXAM_ID=? AND PATPT_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
		qh.get_dicParameters().add(sUserID);
		Object oCount = qh.ExecuteScalar(queryConnection);
		return oCount == null ? false : Integer.parseInt(oCount.toString()) > 0;
	}
	/**
	 * Highest ORD among the folder's NT5_FLD_ITEM rows, or 0 for a folder with none, since MAX
	 * over no rows is NULL.
	 */
	public int SELECT_MAX_ORD_FROM_NT5_FLD(IQueryConnection queryConnection, int iFolderID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT MAX(ORD) FROM NT5_FLD_ITEM WHERE FLD_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		Object result = qh.ExecuteScalar(queryConnection);
		return result == null ? 0 : Integer.parseInt(new StringBuffer().append(result).toString());
	}	
	/**
	 * If ExecuteScalar yields null, String.valueOf turns it into the text "null" before
	 * CConvert.StringToDate sees it.
	 */
	public Date SELECT_MOD_DTS_FROM_NT5_ITEM(IQueryConnection queryConnection, int iItemID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT MOD_DTS FROM NT5_ITEM WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		// MOD_DTS is turned into its string form and parsed by CConvert.
		return CConvert.StringToDate(String.valueOf(qh.ExecuteScalar(queryConnection)));
	}
	/**
	 * Deletes NT5_DFCT_QST_CNT rows reached through the type's NT5_AUTO_EXTR_COND rows. This
	 * method and the next find their rows through that table, so both must run before
	 * DELETE_NT5_AUTO_EXTR_COND_WHERE_AUTO_EXTR_TP_ID; afterwards their subqueries match nothing
	 * and the rows stay.
	 */
	public void DELETE_NT5_DFCTBY_QSR_CNT_WHERE_AUTO_EXTR_TP_ID(IQueryConnection queryConnection, int iAutoExtrTPID) throws SQLException{
		CQueryHelper qhAllChildDelete = new CQueryHelper();
		qhAllChildDelete.set_sQueryText("DELETE FROM NT5_DFCT_QST_CNT WHERE AUTO_EXTR_COND_ID IN"
				+ " (SELECT AUTO_EXTR_COND_ID FROM NT5_AUTO_EXTR_COND WHERE AUTO_EXTR_TP_ID = ? ) ");
		qhAllChildDelete.get_dicParameters().add(new StringBuffer(String.valueOf(iAutoExtrTPID)).toString());
		qhAllChildDelete.Execute(queryConnection);	
	}	
	/**
	 * Same lookup through NT5_AUTO_EXTR_COND, for NT5_AUTO_EXTR_QST_TP rows.
	 */
	public void DELETE_NT5_AUTO_EXTR_QST_TP_WHERE_AUTO_EXTR_TP_ID(IQueryConnection queryConnection, int iAutoExtrTPID) throws SQLException{
		CQueryHelper qhAllChildDelete = new CQueryHelper();
		qhAllChildDelete.set_sQueryText("DELETE FROM NT5_AUTO_EXTR_QST_TP WHERE AUTO_EXTR_COND_ID"
				+ " IN (SELECT AUTO_EXTR_COND_ID FROM NT5_AUTO_EXTR_COND WHERE AUTO_EXTR_TP_ID = ?)");
		qhAllChildDelete.get_dicParameters().add(new StringBuffer().append(iAutoExtrTPID).toString());
		qhAllChildDelete.Execute(queryConnection);	
	}	
	/**
	 * Deletes the condition rows themselves, the last of the three steps, because the other two
	 * depend on these rows to find theirs.
	 */
	public void DELETE_NT5_AUTO_EXTR_COND_WHERE_AUTO_EXTR_TP_ID(IQueryConnection queryConnection, int iAutoExtrTPID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_AUTO_EXTR_COND WHERE AUTO_EXTR_TP_ID = ?");
		qh.get_dicParameters().add(new StringBuffer().append(iAutoExtrTPID).toString());
		qh.Execute(queryConnection);	
	}
	/**
	 * Returns an unexecuted helper with no parameters; the caller runs it and reads DFCT_ID and
	 * DFCT_NM in ORD order.
	 */
	public CQueryHelper SELECT_FROM_NT5_DFCT(){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT DFCT_ID, DFCT_NM FROM NT5_DFCT ORDER BY ORD ");
		return qh;
	}
	
	/**
	 * Changes only HGRD_CLS_CD_ID. Grades and pair rows are left to
	 * UPDATE_NT5_CLS_CD_SET_CLS_GRD_WITH_CLS_CD_ID and the ALL_RELATED pair methods.
	 */
	public void UPDATE_NT5_CLS_CD_SET_NEW_PARENT(IQueryConnection queryConnection, int iCodeID, int iParentIDNew) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("UPDATE NT5_CLS_CD SET HGRD_CLS_CD_ID = ? WHERE CLS_CD_ID = ? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentIDNew)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.Execute(queryConnection);
	}
	/**
	 * Adds iDepthDiff to CLS_GRD of each code named as LGRD_CLS_CD_ID in a row whose CLS_CD_ID is
	 * iCodeID. Example: with 1, paired codes at grades 3 and 4 become 4 and 5.
	 */
	public void UPDATE_NT5_CLS_CD_SET_CLS_GRD_WITH_CLS_CD_ID(IQueryConnection queryConnection, int iCodeID, int iDepthDiff) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("UPDATE NT5_CLS_CD SET CLS_GRD = CLS_GRD + ? FROM (SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ?) A WHERE CLS_CD_ID = A.LGRD_CLS_CD_ID");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iDepthDiff)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.Execute(queryConnection);	
	}
	/**
	 * Deletes rows (X, Y) where X is paired with iCodeID as LGRD and X is not iCodeID, and Y is
	 * any LGRD paired with iCodeID. Example: rows (3,12), (3,15), (12,12), (12,15), code 12: X set
	 * {3}, Y set {12,15}, so (3,12) and (3,15) go, and iCodeID's own rows stay because of the <>
	 * test. Run before the new-parent insert, whose rows would match these conditions.
	 */
	public void DELETE_NT5_CLS_CD_ALL_LGRD_ALL_RELATED_OLD_PARENT(IQueryConnection queryConnection, int iCodeID) throws Exception {
		CQueryHelper qh = new CQueryHelper();		
		qh.set_sQueryText("DELETE FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID IN (SELECT CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE LGRD_CLS_CD_ID = ? AND CLS_CD_ID <> ?) AND LGRD_CLS_CD_ID IN (SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());
		qh.Execute(queryConnection);
	}
	/**
	 * Inserts every pair of X, a code paired with iParentIDNew as LGRD, and Y, an LGRD paired with
	 * iCodeID. Example: (3,7), (7,7) for parent 7 and (12,12), (12,15) for code 12 give (3,12),
	 * (3,15), (7,12), (7,15). Unlike the WITH_HGRD insert, both sets come only from existing pair
	 * rows, with no self entries from NT5_CLS_CD.
	 */
	public void INSERT_NT5_CLS_CD_ALL_LGRD_ALL_RELATED_NEW_PARENT(IQueryConnection queryConnection, int iCodeID, int iParentIDNew) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("INSERT INTO NT5_CLS_CD_ALL_LGRD SELECT CLS_CD.CLS_CD_ID, HGRD_CLS_CD.LGRD_CLS_CD_ID FROM (SELECT CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE LGRD_CLS_CD_ID = ?) CLS_CD, (SELECT LGRD_CLS_CD_ID FROM NT5_CLS_CD_ALL_LGRD WHERE CLS_CD_ID = ?) HGRD_CLS_CD");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentIDNew)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCodeID)).toString());	
		qh.Execute(queryConnection);
	}	
	/**
	 * Folder permission in two steps: a NT5_FLD_PERM row for the user ID itself decides first.
	 * Otherwise a row for any group of the user through NT5_USR_ALL_GRP decides, with the group ID
	 * matched against FP.USR_ID. When neither query returns a value, the answer is false.
	 */
	public boolean CHECK_FOLDER_PERM(IQueryConnection queryConnection, String sPermCode, int iUserID, int iFolderID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ALW_YN FROM NT5_FLD_PERM WHERE USR_ID=? AND FLD_ID=? AND PERM_CD=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		// String.valueOf turns a null permission code into the text "null", which is then bound as
		// that word.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sPermCode)).toString());
		Object oAllowYN1 = qh.ExecuteScalar(queryConnection);
		if (oAllowYN1 != null)
			return CConvert.ConvertYN((String)oAllowYN1);
		// The second query reuses the three parameters already bound, which fit because its marks
		// also run user, folder, permission.
		qh.set_sQueryText("SELECT ALW_YN FROM NT5_USR U INNER JOIN NT5_USR_ALL_GRP UAG ON U.USR_ID = UAG.USR_ID INNER JOIN NT5_FLD_PERM FP ON UAG.USR_GRP_ID = FP.USR_ID INNER JOIN NT5_PERM P ON FP.PERM_CD = P.PERM_CD WHERE U.USR_ID=? AND FP.FLD_ID=? AND P.PERM_CD=? ");
		Object oAllowYN2 = qh.ExecuteScalar(queryConnection);
		if (oAllowYN2 != null)
			return CConvert.ConvertYN((String)oAllowYN2);
		return false;
	}	
	/**
	 * Permission over several folders, checked for the user's groups only, with no direct-user
	 * step. The IN list gets one mark per folder ID, and no match gives false.
	 */
	@SuppressWarnings("unchecked")
	public boolean CHECK_FOLDER_PERM(IQueryConnection queryConnection, String sPermCode, int iUserID, List listFolderID) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		// The two fixed parameters are added before CreateParamStringWithQHBinding appends the
		// folder IDs, matching the mark order in the text: user, permission, then the IN list.
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sPermCode)).toString());
		qh.set_sQueryText(new StringBuffer("SELECT ALW_YN")
				.append("   FROM NT5_USR_ALL_GRP UAG")
				.append("  INNER JOIN NT5_FLD_PERM FP ON UAG.USR_GRP_ID = FP.USR_ID")
				.append("  WHERE UAG.USR_ID = ? AND FP.PERM_CD = ? AND FP.FLD_ID IN (").append(CreateParamStringWithQHBinding(qh, listFolderID)).append(") ORDER BY FP.ALW_YN").toString());
		Object oAllowYN = qh.ExecuteScalar(queryConnection);
		if (oAllowYN == null)
			return false;
		else
			return CConvert.ConvertYN((String)oAllowYN);
	} 
	/**
	 * Delegates to the three-argument form with a start number of 0.
	 */
	@SuppressWarnings("unchecked")
	protected String CreateParamStringWithQHBinding(CQueryHelper qh, List listID){
		return CreateParamStringWithQHBinding(qh, listID, 0);
	}
	/**
	 * Appends each list element to qh's parameters in list order and returns one "?" per element,
	 * joined by ", ". Example: "4", "9", "12" give "?, ?, ?" with three parameters added after
	 * those already present. Elements are cast to String. An empty list throws CNTException,
	 * because "IN ()" is not valid SQL.
	 */
	@SuppressWarnings("unchecked")
	protected String CreateParamStringWithQHBinding(CQueryHelper qh, List listID, int iStartNum) throws CNTException{
		if(listID.size() == 0)
			throw new CNTException();
		StringBuffer sb = new StringBuffer();
		String iID = null;
		for(int i=0; i< listID.size();i++){
			iID = (String)listID.get(i);
			sb.append("?, ");
			qh.get_dicParameters().add(iID);
		} 
		// Drops the ", " left after the last mark; the empty-list check above guarantees those two
		// characters exist.
		sb.delete(sb.length()-2, sb.length());
		return sb.toString();
	}
		
	/**
	 * Global permission from group rows only: NT5_USR_ALL_GRP joined to NT5_USR_PERM on the group
	 * ID kept in UP.USR_ID. DISTINCT leaves one row per ALW_YN value, the ORDER BY decides which
	 * comes first, and no row gives false.
	 */
	public boolean CHECK_USER_PERM(IQueryConnection queryConnection, String sPermCode,	int iUserID)	throws Exception	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT DISTINCT UP.ALW_YN FROM NT5_USR_ALL_GRP UAG"
				+ " INNER JOIN NT5_USR_PERM UP ON UAG.USR_GRP_ID=UP.USR_ID"
				+ " WHERE UAG.USR_ID = ? AND UP.PERM_CD = ? ORDER BY UP.ALW_YN");
		
		qh.get_dicParameters().add(	new StringBuffer(String.valueOf(iUserID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sPermCode)).toString());
	
		Object oAllowYN = qh.ExecuteScalar(queryConnection); 
		if (oAllowYN == null)
			return false;
		return CConvert.ConvertYN((String) oAllowYN);
	}
	
	/**
	 * Item permission from a row for this exact user ID, item and code; there is no group lookup,
	 * and a missing row gives false.
	 */
	public boolean CHECK_ITEM_PERM(IQueryConnection queryConnection, String sPermCode,	int iUserID, int iItemID)	throws Exception	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(new StringBuffer("SELECT ALW_YN")
				.append("   FROM NT5_ITEM_PERM WHERE USR_ID = ? AND ITEM_ID = ? AND PERM_CD = ? ").toString());	
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sPermCode)).toString());
	
		Object oAllowYN = qh.ExecuteScalar(queryConnection); 
		if (oAllowYN == null)
			return false;
		return CConvert.ConvertYN((String) oAllowYN);
	}	
	/**
	 * Folder form of DELETE_NT5_CLS_CD_ALL_LGRD_ALL_RELATED_OLD_PARENT: removes (X, Y) with X
	 * paired with iFolderID as LGRD_FLD_ID (X not iFolderID) and Y paired with iFolderID. It must
	 * run before the new-parent insert for the same reason.
	 */
	public void DELETE_NT5_FLD_ALL_LGRD_ALL_RELATED_OLD_PARENT(IQueryConnection queryConnection, int iFolderID) throws Exception {
		CQueryHelper qh = new CQueryHelper();		
		qh.set_sQueryText("DELETE FROM NT5_FLD_ALL_LGRD WHERE FLD_ID IN (SELECT FLD_ID FROM NT5_FLD_ALL_LGRD WHERE LGRD_FLD_ID = ? AND FLD_ID <> ?) AND LGRD_FLD_ID IN (SELECT LGRD_FLD_ID FROM NT5_FLD_ALL_LGRD WHERE FLD_ID = ?)");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		qh.Execute(queryConnection);
	}	
	/**
	 * Inserts every pair of a folder paired with iParentIDNew as LGRD_FLD_ID and an LGRD_FLD_ID
	 * paired with iFolderID. Example: (3,7) and (12,15) with parent 7, folder 12 give (3,15). The
	 * column order of NT5_FLD_ALL_LGRD must be FLD_ID then LGRD_FLD_ID, since none are named.
	 */
	public void INSERT_NT5_FLD_ALL_LGRD_ALL_RELATED_NEW_PARENT(IQueryConnection queryConnection, int iFolderID, int iParentIDNew) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("INSERT INTO NT5_FLD_ALL_LGRD SELECT FLD.FLD_ID, HGRD_FLD.LGRD_FLD_ID FROM (SELECT FLD_ID FROM NT5_FLD_ALL_LGRD WHERE LGRD_FLD_ID = ?) FLD, (SELECT LGRD_FLD_ID FROM NT5_FLD_ALL_LGRD WHERE FLD_ID = ?) HGRD_FLD");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentIDNew)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());	
		qh.Execute(queryConnection);
	} 
	
	/**
	 * Unexecuted helper; the inner join gives one row per symbol item, drops symbols with no
	 * items, and has no ORDER BY.
	 */
	public CQueryHelper SELECT_FROM_NT5_ANSWER_SYMBOL(){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT NAS.ANS_SYM_ID, NAS.ANS_SYM_NM, NASI.ANS_SYM_ORD, NASI.ANS_SYM_VAL FROM NT5_ANS_SYM NAS INNER JOIN NT5_ANS_SYM_ITM NASI ON NAS.ANS_SYM_ID = NASI.ANS_SYM_ID");
		return qh;
	}
	
	/**
	 * LNK_YN of the folder-item row, converted by CConvert.ConvertYN; no row gives false. The
	 * early return inside try still passes through finally, so reader and command are closed on
	 * every path.
	 */
	public boolean IS_LINKED_FOLDER_ITEM(IQueryConnection queryConnection, int iFolderID, int iItemID) throws Exception{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT LNK_YN FROM NT5_FLD_ITEM WHERE FLD_ID=? AND ITEM_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		ResultSet dr = null;
		String sResult;
		try{
			dr = qh.ExecuteReader(queryConnection);
			if(dr.next())
				sResult = CDataReaderUtil.GetString(dr, "LNK_YN");
			else
				return false;
		}finally{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return CConvert.ConvertYN(sResult);
	}
	
	/**
	 * Unexecuted helper grouping by ITEM_TP: item count and sums of ITEM_TOT_LEN and LNK_ITEM_LEN
	 * over items with DEL_YN 'N'. It covers items in every folder named as LGRD_FLD_ID in a row
	 * whose FLD_ID is iFolderID, including iFolderID when its self pair exists.
	 */
	public CQueryHelper SELECT_STATISTICS_FROM_NT5_FOLDER(IQueryConnection queryConnection, int iFolderID){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT DISTINCT ITEM_TP, COUNT(*) AS CNT_ITEM, SUM(ITEM_TOT_LEN) AS SUM_TOT, SUM(LNK_ITEM_LEN) AS SUM_LNK FROM (NT5_FLD_ALL_LGRD FAL INNER JOIN  NT5_FLD_ITEM FI ON FAL.LGRD_FLD_ID = FI.FLD_ID) INNER JOIN NT5_ITEM I ON FI.ITEM_ID = I.ITEM_ID WHERE I.DEL_YN = 'N' AND FAL.FLD_ID=? GROUP BY ITEM_TP");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		return qh;
	}
	
	/**
	 * EXAM_ANS_ID for the exam and EXAMNE value, or 0 when no row matches.
	 */
	public int SELECT_EXAM_ANS_ID_FROM_EXAM_ANS(IQueryConnection queryConnection, int iExamID, String sExaminee) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(" SELECT EXAM_ANS_ID FROM NT5_EXAM_ANS WHERE EXAM_ID=? AND EXAMNE=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sExaminee)).toString());
		Object oUserAnswerID = qh.ExecuteScalar(queryConnection);
		return oUserAnswerID== null ? 0 : Integer.parseInt(new StringBuffer().append(oUserAnswerID).toString());
	}
	
	/**
	 * Same read as IS_LINKED_FOLDER_ITEM on NT5_PAP_ITEM, matching the item through LGRD_ITEM_ID;
	 * no row gives false.
	 */
	public boolean IS_LINKED_PAPER_ITEM(IQueryConnection queryConnection, int iPaperID, int iItemID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT LNK_YN FROM NT5_PAP_ITEM  WHERE PAP_ID = ? AND LGRD_ITEM_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iPaperID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		String sResult = null;
		ResultSet dr = null;
		try{
			dr = qh.ExecuteReader(queryConnection);
			if(dr.next())
				sResult = CDataReaderUtil.GetString(dr, "LNK_YN");
			else
				return false;
		}finally{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return CConvert.ConvertYN(sResult);
	}
	
	/**
	 * ETNL_DEL_YN of the NT5_RCY_FLD_ITEM row, converted by ConvertYN; a pair with no row reads as
	 * false.
	 */
	public boolean IS_ETERNAL_DELETED_FOLDER_ITEM(IQueryConnection queryConnection, int iFolderID, int iItemID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ETNL_DEL_YN FROM NT5_RCY_FLD_ITEM WHERE FLD_ID=? AND ITEM_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		String sResult = null;
		ResultSet dr = null;
		try{
			dr = qh.ExecuteReader(queryConnection);
			if(dr.next())
				sResult = CDataReaderUtil.GetString(dr, "ETNL_DEL_YN");
			else
				return false;
		}finally{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return CConvert.ConvertYN(sResult);
	}
	
	/**
	 * Same check for a folder in NT5_RCY_FLD; no row gives false.
	 */
	public boolean IS_ETERNAL_DELETED_FOLDER(IQueryConnection queryConnection, int iFolderID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ETNL_DEL_YN FROM NT5_RCY_FLD WHERE FLD_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		String sResult = null;
		ResultSet dr = null;
		try{
			dr = qh.ExecuteReader(queryConnection);
			if(dr.next())
				sResult = CDataReaderUtil.GetString(dr, "ETNL_DEL_YN");
			else
				return false;
		}finally{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return CConvert.ConvertYN(sResult);
	}
		
	/**
	 * Runs the NP_SCOR_PROC procedure with the answer ID and job ID as positional arguments; only
	 * Execute's row count comes back, and it is not returned.
	 */
	public void NP_SCOR_PROC(IQueryConnection queryConnection, int iUserAnswerID, String sJobID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("EXEC NP_SCOR_PROC ?, ?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sJobID)).toString());
		qh.Execute(queryConnection);
	}
	
	/**
	 * The six procedure arguments are bound in declared order; the two flag strings are passed as
	 * given, without ConvertYN.
	 */
	public void NP_MARK_CASE(IQueryConnection queryConnection, int iExamID, int iQstID, String sType, String sNewAnswer, String sIgnoreWhiteSpaceYn, String sIgnoreAnswerOrderYn) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("EXEC NP_MARK_CASE ?, ?, ?, ?, ?,? "); 
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iExamID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQstID)).toString());
		qh.get_dicParameters().add(sType);
		qh.get_dicParameters().add(sNewAnswer);
		qh.get_dicParameters().add(sIgnoreWhiteSpaceYn);
		qh.get_dicParameters().add(sIgnoreAnswerOrderYn);
		qh.Execute(queryConnection);
	}
	
	/**
	 * Returns EXP_DTS as a raw Object, without conversion. Parameters go host, folder, user to
	 * match the marks, although the method takes them user, folder, host.
	 */
	public Object SELECT_EXP_DTS_FROM_CHILD_FLD(IQueryConnection queryConnection, int iUserID, int iFolderID, String sRunningHost) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(" SELECT TSRU.EXP_DTS FROM NT5_TMP_SR_USR TSRU"
				+ " INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = TSRU.TMP_SITE_ID"
				+ " INNER JOIN NT5_FLD_ALL_LGRD FAL ON FAL.FLD_ID = TSRU.FLD_ID"
				+ " WHERE TS.TMP_SITE_URL = ? AND FAL.LGRD_FLD_ID = ? AND TSRU.USR_ID= ? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sRunningHost)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iFolderID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());
		return qh.ExecuteScalar(queryConnection);
	}
	
	/**
	 * Unexecuted helper; a null GUID would be bound as the text "null" through String.valueOf.
	 */
	public CQueryHelper SELECT_USR_FROM_NT5_USR_WHERE_USR_GUID(String sGUID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT USR_ID FROM NT5_USR WHERE USR_GUID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sGUID)).toString());
		return qh;
	}
	
	/**
	 * Unexecuted helper listing the user's group IDs from NT5_USR_GRP_MEMBER.
	 */
	public CQueryHelper SELECT_USR_GRP_ID_FROM_NT5_USR_GRP_MEMBER(int iUserID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(" SELECT USR_GRP_ID FROM NT5_USR_GRP_MEMBER WHERE USR_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserID)).toString());
		return qh;
	}
	
	/**
	 * True only when the member count is above 0; a null scalar gives false.
	 */
	public boolean IS_EXIST_USR_GRP_MEMBER(IQueryConnection queryConnection, int iUserGroupID, int iUserLoginID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT COUNT(*) FROM NT5_USR_GRP_MEMBER WHERE USR_GRP_ID=? AND USR_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserGroupID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserLoginID)).toString());
		Object oValue = qh.ExecuteScalar(queryConnection);
		if(oValue == null) return false;
		if(Integer.parseInt(new StringBuffer().append(oValue).toString()) > 0)
			return true;
		return false;
	}
	
	/**
	 * No WHERE clause: every row of NT5_ANS_SYM_ITM is deleted.
	 */
	public void DELETE_NT5_ANS_SYM_ITEM(IQueryConnection queryConnection) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_ANS_SYM_ITM");
		qh.Execute(queryConnection);
	}
	
	/**
	 * No WHERE clause: every row of NT5_ANS_SYM is deleted.
	 */
	public void DELETE_NT5_ANS_SYM(IQueryConnection queryConnection) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_ANS_SYM");
		qh.Execute(queryConnection);
	}
	
	/**
	 * Same statement as InitializeSequence, so the next GetNextSequence for the name restarts at
	 * 1.
	 */
	public void DELETE_NT5_CONS_NO(IQueryConnection queryConnection, String sName) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_CONS_NO WHERE NM=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(sName)).toString());
		qh.Execute(queryConnection);
	}
	
	public CQueryHelper SELECT_FROM_NT5_SYS_CD(){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT SYS_CD, SYS_CD_VAL FROM NT5_SYS_CD");
		return qh;
	}
	
	public void INSERT_PRNT_TP_VAL(IQueryConnection queryConnection, int ipapID ,String sPrntTpNm, String sPrntTpVal){
		
	}
	
	/**
	 * iParentID 0 selects top-level codes with a NULL HGRD_CLS_CD_ID, since "= ?" never matches
	 * NULL. The parameter order follows each branch's marks, and -1 means no code matched.
	 */
	public int SELECT_CODE_ID_FROM_NT5_CLS_CD(IQueryConnection queryConnection, int iParentID, String sCodeName) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		if(iParentID == 0){
			qh.set_sQueryText("SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE HGRD_CLS_CD_ID IS NULL AND CLS_CD_NM=?");
			qh.get_dicParameters().add(sCodeName);
		} else{
			qh.set_sQueryText("SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE HGRD_CLS_CD_ID=? AND CLS_CD_NM=?");
			qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentID)).toString());
			qh.get_dicParameters().add(sCodeName);
		}
		Object oValue = qh.ExecuteScalar(queryConnection);
		if(oValue == null) return -1;
		return Integer.parseInt(new StringBuffer().append(oValue).toString());
	}
	
	/**
	 * Same lookup limited to one CLS_SCM_ID; in both branches the name is bound before the scheme,
	 * following the marks.
	 */
	public int SELECT_CODE_ID_FROM_NT5_CLS_CD(IQueryConnection queryConnection, int iCategoryID, int iParentID, String sCodeName) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		if(iParentID == 0){
			qh.set_sQueryText("SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE HGRD_CLS_CD_ID IS NULL AND CLS_CD_NM=? AND CLS_SCM_ID=?");
			qh.get_dicParameters().add(sCodeName);
			qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		} else{
			qh.set_sQueryText("SELECT CLS_CD_ID FROM NT5_CLS_CD WHERE HGRD_CLS_CD_ID=? AND CLS_CD_NM=? AND CLS_SCM_ID=?");
			qh.get_dicParameters().add(new StringBuffer(String.valueOf(iParentID)).toString());
			qh.get_dicParameters().add(sCodeName);
			qh.get_dicParameters().add(new StringBuffer(String.valueOf(iCategoryID)).toString());
		}
		Object oValue = qh.ExecuteScalar(queryConnection);
		if(oValue == null) return -1;
		return Integer.parseInt(new StringBuffer().append(oValue).toString());
	}
	
	/**
	 * SYS_CD_VAL for the code, or "" when the code has no row or its value is NULL.
	 */
	public String SELECT_SYS_CD(IQueryConnection queryConnection, String sSystemCode) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT SYS_CD_VAL FROM NT5_SYS_CD WHERE SYS_CD = ?");
		qh.get_dicParameters().add(sSystemCode);
		Object oResult = qh.ExecuteScalar(queryConnection);
		if(oResult == null)
			return "";
		else
			return (String)oResult;
	}
	
	/**
	 * A duplicate code is handled by the database, not here; existing codes are changed through
	 * UPDATE_SYS_CD.
	 */
	public void INSERT_SYS_CD(IQueryConnection queryConnection, String sSystemCode, String sSystemCodeValue) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("INSERT INTO NT5_SYS_CD (SYS_CD, SYS_CD_VAL) VALUES (?, ?)");
		qh.get_dicParameters().add(sSystemCode);
		qh.get_dicParameters().add(sSystemCodeValue);
		qh.Execute(queryConnection);
	}
	
	/**
	 * The value is bound before the code because the SET mark precedes the WHERE mark. A missing
	 * code updates nothing and raises no error.
	 */
	public void UPDATE_SYS_CD(IQueryConnection queryConnection, String sSystemCode, String sSystemCodeValue) throws SQLException
	{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("UPDATE NT5_SYS_CD SET SYS_CD_VAL=? WHERE SYS_CD=?");
		qh.get_dicParameters().add(sSystemCodeValue);
		qh.get_dicParameters().add(sSystemCode);
		qh.Execute(queryConnection);
	}
	
	/**
	 * Removes the answer's rows from NT5_USR_ANS_ITM_ATCHFILE; each DELETE_NT5_USR_ANS_ITM_*
	 * method clears one table, and none touches NT5_EXAM_ANS.
	 */
	public void DELETE_NT5_USR_ANS_ITM_ATCHFILE(IQueryConnection queryConnection, int userAnswerID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_USR_ANS_ITM_ATCHFILE WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(userAnswerID)).toString());
		qh.Execute(queryConnection);
	}
	
	public void DELETE_NT5_USR_ANS_ITM_MCHO(IQueryConnection queryConnection, int userAnswerID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_USR_ANS_ITM_MCHO WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(userAnswerID)).toString());
		qh.Execute(queryConnection);
	}
	
	public void DELETE_NT5_USR_ANS_ITM_ESAY(IQueryConnection queryConnection, int userAnswerID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_USR_ANS_ITM_ESAY WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(userAnswerID)).toString());
		qh.Execute(queryConnection);
	}
	
	public void DELETE_NT5_USR_ANS_ITM_SHRT_ANS(IQueryConnection queryConnection, int userAnswerID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_USR_ANS_ITM_SHRT_ANS WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(userAnswerID)).toString());
		qh.Execute(queryConnection);
	}
	
	public void DELETE_NT5_USR_ANS_ITM_HOTSPOT(IQueryConnection queryConnection, int iUserAnswerID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_USR_ANS_ITM_HOTSPOT WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		qh.Execute(queryConnection);
	}
	
	public void DELETE_NT5_USR_ANS_ITM_DND(IQueryConnection queryConnection, int iUserAnswerID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_USR_ANS_ITM_DND WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		qh.Execute(queryConnection);
	}
	
	/**
	 * Unexecuted helper listing QST_ID of the answer's essay rows.
	 */
	public CQueryHelper SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_ESAY(int userAnswerID){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID FROM NT5_USR_ANS_ITM_ESAY WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(userAnswerID)).toString());
		return qh;
	}
	
	/**
	 * Unexecuted helper listing QST_ID of the answer's NT5_USR_ANS_ITM_SPCH rows.
	 */
	public CQueryHelper SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_SPCH(int iUserAnswerID){
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT QST_ID FROM NT5_USR_ANS_ITM_SPCH WHERE EXAM_ANS_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserAnswerID).toString());
		return qh;
	}
	
	/**
	 * Mark-history count for one answer and question; the scalar's null handling is left to
	 * CDataReaderUtil.GetIntMinus1.
	 */
	public int SELECT_COUNT_FROM_NT5_EXAM_MARK_HIST(IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT COUNT(*) FROM NT5_EXAM_MARK_HIST WHERE EXAM_ANS_ID=? AND QST_ID=? ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
		return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	}
	
	/**
	 * Highest mark-history ORD, or 0 when the pair has no rows, since MAX is then NULL.
	 */
	public int SELECT_MAX_ORD_FROM_NT5_EXAM_MARK_HIST(IQueryConnection queryConnection, int iUserAnswerID, int iQuestionID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT MAX(ORD) FROM NT5_EXAM_MARK_HIST WHERE EXAM_ANS_ID=? AND QST_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iQuestionID)).toString());
		Object result = qh.ExecuteScalar(queryConnection);
		return result == null ? 0 : Integer.parseInt(new StringBuffer().append(result).toString());
	}
	
	/**
	 * ITEM_AJAX_ID values of the item, each stored as a decimal string, with the reader closed in
	 * finally.
	 */
	@SuppressWarnings("unchecked")
	public List SELECT_ITEM_AJAX_ID_FROM_NT5_ITEM_AJAX(IQueryConnection queryConnection, int iItemID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ITEM_AJAX_ID FROM NT5_ITEM_AJAX WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		ResultSet dr = null;
		try{
			dr = qh.ExecuteReader(queryConnection);
			List listItemAjaxID = new ArrayList();
			while(dr.next())
				listItemAjaxID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "ITEM_AJAX_ID"))).toString());
			return listItemAjaxID;
		}finally{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}
	
	/**
	 * True only when rows were deleted, so false also comes back for an ajax ID with no item rows.
	 */
	public boolean DELETE_NT5_ITEM_AJAX_ITEM(IQueryConnection queryConnection, int iItemAjaxID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_ITEM_AJAX_ITM WHERE ITEM_AJAX_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemAjaxID).toString());
		if(qh.Execute(queryConnection) > 0)
			return true;
		return false;
	}
	
	/**
	 * True only when the NT5_ITEM_AJAX row existed and was removed.
	 */
	public boolean DELETE_NT5_ITEM_AJAX(IQueryConnection queryConnection, int iItemAjaxID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_ITEM_AJAX WHERE ITEM_AJAX_ID=?");
	    qh.get_dicParameters().add(new StringBuffer().append(iItemAjaxID).toString());
	    if(qh.Execute(queryConnection) > 0)
		   return true;
	    return false;
	}
	
	/**
	 * DOWN_URL cast to String; a null scalar stays null through the cast.
	 */
	public String SELECT_DOWN_URL_FROM_NT5_BLOB_FILE(IQueryConnection queryConnection, int iBlobID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT DOWN_URL FROM NT5_BLOB_FILE WHERE BLOB_ID=?");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iBlobID)).toString());
		return (String) qh.ExecuteScalar(queryConnection);
	}
	
	/**
	 * FLD_ID of the item's row with LNK_YN 'N'; the scalar gives one value, and a null result goes
	 * to GetIntMinus1.
	 */
	public int SELECT_FLD_ID_FROM_FLD_ITEM(IQueryConnection queryConnection, int iItemID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT FLD_ID FROM NT5_FLD_ITEM WHERE ITEM_ID = ? AND LNK_YN='N' ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iItemID)).toString());
		return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	}
	
	/**
	 * Removes every pair row naming the folder on either side; true when at least one row went.
	 */
	public boolean DELETE_NT5_FLD_ALL_LGRD(IQueryConnection queryConnection, int iFolderID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("DELETE FROM NT5_FLD_ALL_LGRD WHERE FLD_ID=? OR LGRD_FLD_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		if(qh.Execute(queryConnection) > 0)
			return true;
		return false;
	}
	
	/**
	 * Folder ID of the user's NT5_BAS_USR_FLD folder with this name, found by joining NT5_FLD for
	 * FLD_NM.
	 */
	public int SELECT_FLD_ID_FROM_BAS_USR_FLD(IQueryConnection queryConnection, int iUserID, String sFolderName) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT F.FLD_ID"
				+ "   FROM NT5_BAS_USR_FLD BUF"
				+ " INNER JOIN NT5_FLD F ON BUF.FLD_ID=F.FLD_ID"
				+ "  WHERE BUF.USR_ID=? AND F.FLD_NM=?");
		qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(sFolderName).toString());
		return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	}
	
	/**
	 * Finds a named folder held by the user or any of the user's groups through NT5_USR_ALL_GRP,
	 * limited to NT5_TMP_SITE rows with SITE_STAT 'O', ST_DTS already past and TMP_SITE_URL equal
	 * to sRunningHost. DISTINCT merges the same folder reached through the user and a group.
	 */
	public int SELECT_FLD_ID_FROM_BAS_USR_FLD_TMP(IQueryConnection queryConnection, int iUserID, String sFolderName, String sRunningHost) throws SQLException{
		  CQueryHelper qh = new CQueryHelper();
		  qh.set_sQueryText("SELECT DISTINCT BUF.FLD_ID"
		            +" \n  FROM NT5_USR_LOGIN UL"
		            +" \n INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID"
		            +" \n INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID"
		            +" \n INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID"
		            +" \n INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID"
		            +" \n INNER JOIN NT5_FLD F ON BUF.FLD_ID = F.FLD_ID"         
		            +" \n WHERE TS.ST_DTS < getdate()"
		            +" \n   AND TS.SITE_STAT='O'"
		            +" \n   AND UL.USR_ID = ?"
		            +" \n   AND F.FLD_NM=?"
		            +" \n   AND TS.TMP_SITE_URL = ?"
		            +" \n");
		  qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		  qh.get_dicParameters().add(new StringBuffer().append(sFolderName).toString());
		  qh.get_dicParameters().add(new StringBuffer().append(sRunningHost).toString());
		  return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));  
	}
	
	/**
	 * ID of the child folder with this name under iParentID; a NULL parent cannot match "= ?".
	 */
	public int SELECT_FLD_ID_FROM_FLD_WHERE_HGRD_FLD_ID(IQueryConnection queryConnection, int iParentID, String sFolderName) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT FLD_ID FROM NT5_FLD WHERE HGRD_FLD_ID=? AND FLD_NM=?");
		qh.get_dicParameters().add(new StringBuffer().append(iParentID).toString());
		qh.get_dicParameters().add(new StringBuffer().append(sFolderName).toString());
		return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	}
	
	/**
	 * ITEM_TP cast to String; a missing item gives a null scalar, and the cast keeps it null.
	 */
	public String SELECT_ITEM_TP_FROM_NT5_ITEM_WHERE_ITEM_ID(IQueryConnection queryConnection, int iItemID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("SELECT ITEM_TP FROM NT5_ITEM WHERE ITEM_ID=?");
		qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
		return (String)qh.ExecuteScalar(queryConnection);
	}
	
	/**
	 * Highest passage ORD; unlike SELECT_MAX_ORD_FROM_NT5_FLD, which maps null to 0, the value
	 * goes to GetIntMinus1.
	 */
	public int SELECT_MAX_ORD_FROM_NT5_PSG_ITEM_WHERE_PSG_ID(IQueryConnection queryConnection, int iPassageID) throws SQLException{
	    CQueryHelper qh = new CQueryHelper();
	    qh.set_sQueryText("SELECT MAX(ORD) FROM NT5_PSG_ITEM WHERE PSG_ID=?");
	    qh.get_dicParameters().add(new StringBuffer().append(iPassageID).toString());
	    return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	 }

	 /**
	  * Highest paper ORD, with null handling also left to GetIntMinus1.
	  */
	 public int SELECT_MAX_ORD_FROM_NT5_PAP_ITEM_WHERE_PAP_ID(IQueryConnection queryConnection, int iPaperID) throws SQLException{
		 CQueryHelper qh = new CQueryHelper();
		  qh.set_sQueryText("SELECT MAX(ORD) FROM NT5_PAP_ITEM WHERE PAP_ID=?");
		  qh.get_dicParameters().add(new StringBuffer().append(iPaperID).toString());
		  return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	 }
	 
	 /**
	  * Parent folder ID of the folder from HGRD_FLD_ID.
	  */
	 public int SELECT_HGRD_FLD_ID_FROM_NT5_FLD_WHERE_FLD_ID(IQueryConnection queryConnection, int iFolderID) throws SQLException{
	    CQueryHelper qh = new CQueryHelper();
	    qh.set_sQueryText("SELECT HGRD_FLD_ID FROM NT5_FLD WHERE FLD_ID=?");
	    qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
	    return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	 }
	 
	 /**
	  * The user's NT5_BAS_USR_FLD folder whose FLD_ID is paired with iFolderID as LGRD_FLD_ID.
	  */
	 public int SELECT_BAS_FLD_ID_FROM_NT5_BAS_USR_FLD_NT5_FLD_ALL_LGRD(IQueryConnection queryConnection, int iUserID, int iFolderID) throws SQLException{
	    CQueryHelper qh = new CQueryHelper();
	    qh.set_sQueryText("SELECT BUF.FLD_ID"
	        + "   FROM NT5_BAS_USR_FLD BUF"
	        + "  INNER JOIN NT5_FLD_ALL_LGRD FAL ON BUF.FLD_ID=FAL.FLD_ID"
	        + "  WHERE BUF.USR_ID=? AND FAL.LGRD_FLD_ID=?");
	    qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
	    qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
	    return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	 }
	 
	 /**
	  * Same search as SELECT_FLD_ID_FROM_BAS_USR_FLD_TMP, but the folder is matched through
	  * NT5_FLD_ALL_LGRD pairing with iFolderID instead of by name.
	  */
	 public int SELECT_BAS_FLD_ID_FROM_NT5_BAS_USR_FLD_NT5_FLD_ALL_LGRD_TMP(IQueryConnection queryConnection, int iUserID, int iFolderID, String runningHost) throws SQLException{
		   CQueryHelper qh = new CQueryHelper();
		      qh.set_sQueryText("SELECT DISTINCT BUF.FLD_ID"
		            +" \n  FROM NT5_USR_LOGIN UL"
		            +" \n INNER JOIN NT5_USR_ALL_GRP UAG ON UL.USR_ID = UAG.USR_ID"
		            +" \n INNER JOIN NT5_BAS_USR_FLD BUF ON BUF.USR_ID = UL.USR_ID OR BUF.USR_ID = UAG.USR_GRP_ID"
		            +" \n INNER JOIN NT5_FLD_ALL_LGRD FAL ON BUF.FLD_ID=FAL.FLD_ID"
		            +" \n INNER JOIN NT5_BAS_USR_FLD_TMP_SITE BUFTS ON BUFTS.USR_ID = BUF.USR_ID AND BUFTS.FLD_ID=BUF.FLD_ID"
		            +" \n INNER JOIN NT5_TMP_SITE TS ON TS.TMP_SITE_ID = BUFTS.TMP_SITE_ID"
		            +" \n WHERE TS.ST_DTS < getdate()"
		            +" \n   AND TS.SITE_STAT='O'"
		            +" \n   AND UL.USR_ID = ?"
		            +" \n   AND FAL.LGRD_FLD_ID = ?"
		            +" \n   AND TS.TMP_SITE_URL = ?"
		            +" \n");
		      qh.get_dicParameters().add(new StringBuffer().append(iUserID).toString());
		      qh.get_dicParameters().add(new StringBuffer().append(iFolderID).toString());
		      qh.get_dicParameters().add(runningHost);
		      return CDataReaderUtil.GetIntMinus1(qh.ExecuteScalar(queryConnection));
	 }
	 
	 /**
	  * Sets ETNL_DEL_YN to 'Y' on one trash row; true when a row changed, false when the ID
	  * matched nothing.
	  */
	 public boolean UPDATE_NT5_TRASH_SET_ETNL_DEL_YN_WHERE_TRASH_ID(IQueryConnection queryConnection, int iTrashID) throws SQLException{
	    CQueryHelper qh = new CQueryHelper();
	    qh.set_sQueryText("UPDATE NT5_TRASH SET ETNL_DEL_YN = 'Y' WHERE TRASH_ID=?");
	    qh.get_dicParameters().add(new StringBuffer().append(iTrashID).toString());
	    if(qh.Execute(queryConnection) > 0)
	      return true;
	    return false;
	 }
	 
	 /**
	  * Moves one folder-item row to iFolderIDTo with a new ORD and link flag. When that changed a
	  * row, it writes a CNT5_FLD_ITEM through database.Update. It returns the first update's row
	  * count, and 0 skips the second write.
	  */
	 public int UPDATE_FOLDER_ITEM_FROM_NT5_FLD_ITEM_WHERE_FLD_ID_AND_ITEM_ID(CDatabase database, IQueryConnection queryConnection, int iFolderIDFrom, int iItemID, int iFolderIDTo, int iOrd, boolean bLink) throws SQLException{
	    int iRet = 0;
	    CQueryHelper qh = new CQueryHelper();
	    qh.set_sQueryText("UPDATE NT5_FLD_ITEM"
	        + " SET FLD_ID = ?, ORD = ?, LNK_YN=?"
	        + " WHERE FLD_ID=? AND ITEM_ID=?");
	    qh.get_dicParameters().add(new StringBuffer().append(iFolderIDTo).toString());
	    qh.get_dicParameters().add(new StringBuffer().append(iOrd).toString());
	    // bLink goes through the boolean overload of CConvert.ConvertYN and is bound as text.
	    qh.get_dicParameters().add(new StringBuffer().append(
	        CConvert.ConvertYN(bLink)).toString());
	    qh.get_dicParameters().add(new StringBuffer().append(iFolderIDFrom).toString());
	    qh.get_dicParameters().add(new StringBuffer().append(iItemID).toString());
	    iRet = qh.Execute(queryConnection);
	    if(iRet > 0){
	      // The entity carries only the new folder ID, the item ID and the current time as
	      // REG_DTS; which columns database.Update writes is decided there.
	      CNT5_FLD_ITEM fi = new CNT5_FLD_ITEM(database.CreateQueryBuilder());
	      fi.set_FLD_ID(iFolderIDTo);
	      fi.set_ITEM_ID(iItemID);
	      fi.set_REG_DTS(CDateTimeUtil.getNow());
	      database.Update(queryConnection, fi);
	    }
	    return iRet;
	 }
	 
	 /**
	  * Item IDs of the passage in GI.ORD order, as decimal strings; the inner join drops passage
	  * rows without an NT5_ITEM row. The passage ID is bound as given.
	  */
	 @SuppressWarnings("unchecked")
	public List SELECT_PSG_LGRD_ITEM_ID(IQueryConnection queryConnection, String iPsgID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
		sql.append("\n SELECT\tI.ITEM_ID\t");
		sql.append("\n FROM\tNT5_PSG_ITEM GI\t");
		sql.append("\n \t\tINNER JOIN NT5_ITEM I ON GI.LGRD_ITEM_ID = I.ITEM_ID\t");
		sql.append("\n WHERE GI.PSG_ID = ?\t");
		sql.append("\n ORDER BY GI.ORD\t");
		qh.set_sQueryText(sql.toString());
		qh.get_dicParameters().add(iPsgID);
		List listItemID = new ArrayList();
		ResultSet dr = null;
		try{
			dr = qh.ExecuteReader(queryConnection);	
			while (dr.next()){
				listItemID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "ITEM_ID"))).toString());
			}
			return listItemID;
		}finally{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	   			
	 }
	 /**
	  * PNT text of the question; "0.0" when no row matches, and a NULL PNT comes back as null from
	  * JDBC getString.
	  */
	 public String SELECT_QST_PNT(IQueryConnection queryConnection, String iQstID) throws SQLException{
			
		    CQueryHelper qh = new CQueryHelper();
			String sql="\n SELECT PNT FROM NT5_QST WHERE QST_ID = ? ";
			qh.set_sQueryText(sql.toString());
			qh.get_dicParameters().add(iQstID);
			String pnt = "0.0";
			ResultSet dr = null;
			try{
				dr = qh.ExecuteReader(queryConnection);	
				if (dr.next()){
					pnt = dr.getString("PNT"); 
				}
			}finally{
				qh.CloseDbObject(qh.get_dbCommand(), dr);
			}
			return pnt;
		
	 }
	 /**
	  * PNT of each passage entry in GI.ORD order, joined through QST_ID, each value turned into
	  * text, e.g. 2.5 becomes "2.5".
	  */
	 @SuppressWarnings("unchecked")
	public List SELECT_PSG_LGRD_ITEM_PNT(IQueryConnection queryConnection, String iPsgID) throws SQLException{
			CQueryHelper qh = new CQueryHelper();
			StringBuffer sql = new StringBuffer();
			sql.append("\n SELECT\tQ.PNT\t");
			sql.append("\n FROM\tNT5_PSG_ITEM GI\t");
			sql.append("\n \t\tINNER JOIN NT5_QST Q ON GI.LGRD_ITEM_ID = Q.QST_ID\t");
			sql.append("\n WHERE GI.PSG_ID = ?\t");
			sql.append("\n ORDER BY GI.ORD\t");
			qh.set_sQueryText(sql.toString());
			qh.get_dicParameters().add(iPsgID);
			List listItemID = new ArrayList();
			ResultSet dr = null;
			try{
				dr = qh.ExecuteReader(queryConnection);	
				while (dr.next()){
					listItemID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetDouble0(dr, "PNT"))).toString());
				}
				return listItemID;
			}finally{
				qh.CloseDbObject(qh.get_dbCommand(), dr);
			}
		   			
		 }
	/**
	 * Counts the exam paper's items of type QS, QE or QM that have an answer row for this answer
	 * in at least one of the three answer tables. The nested ISNULL is not NULL as soon as any
	 * join found a row.
	 */
	public int SELECT_COUNT_FROM_NT5_USR_ANS_ITM(IQueryConnection queryConnection, int iUserAnswerID) throws SQLException{
		CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();	
		// The "--" starts an SQL comment that runs to the end of the line; the "\n" opening the
		// next append ends it, and without it FROM and the rest would be commented out.
		sql.append("\n SELECT   COUNT(*) -- I.ITEM_TP, ISNULL(ISNULL(UAIM.QST_ID, AIE.QST_ID), AISA.QST_ID) QST_ID  ");
		sql.append("\n FROM NT5_EXAM_ANS ANS    ");
		sql.append("\n  INNER JOIN NT5_EXAM E ON ANS.EXAM_ID = E.EXAM_ID    ");
		sql.append("\n  INNER JOIN NT5_PAP_ITEM PI ON E.LGRD_ITEM_ID = PI.PAP_ID    ");
		sql.append("\n  INNER JOIN NT5_ITEM I ON PI.LGRD_ITEM_ID = I.ITEM_ID    ");
		sql.append("\n  LEFT OUTER JOIN NT5_USR_ANS_ITM_MCHO UAIM ON ANS.EXAM_ANS_ID = UAIM.EXAM_ANS_ID AND PI.LGRD_ITEM_ID = UAIM.QST_ID   ");
		sql.append("\n  LEFT OUTER JOIN NT5_USR_ANS_ITM_SHRT_ANS AISA ON ANS.EXAM_ANS_ID = AISA.EXAM_ANS_ID AND PI.LGRD_ITEM_ID = AISA.QST_ID   ");
		sql.append("\n  LEFT OUTER JOIN NT5_USR_ANS_ITM_ESAY AIE ON AIE.EXAM_ANS_ID = ANS.EXAM_ANS_ID AND PI.LGRD_ITEM_ID = AIE.QST_ID  ");
		sql.append("\n WHERE    ANS.EXAM_ANS_ID = ? AND I.ITEM_TP IN ('QS','QE','QM')  ");
		sql.append("\n  AND ISNULL(ISNULL(UAIM.QST_ID, AIE.QST_ID), AISA.QST_ID) IS NOT NULL    ");
		qh.set_sQueryText(sql.toString());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(iUserAnswerID)).toString());
		// This call passes the raw connection from getConnection() instead of the
		// IQueryConnection.
		Object ret = qh.ExecuteScalar(queryConnection.getConnection());
		if (ret != null) {
			// The scalar is cast straight to Integer, so the driver must return COUNT as an
			// Integer; the other methods parse its text instead.
			return (Integer)ret;
		}else {
			return 0;
		}
	 	
	}

	/**
	 * Marks one server message received by one exam room: RECV_DTS of CBT_TERM_MSG_RECV_USER.
	 */
	public CQueryHelper UPDATE_CBT_TERM_MSG_RECV_USER_SET_RECV_DTS(CCBTExamInfo examInfo, String sSendUserID, String sSendDate) {
		// Unexecuted helper; the caller runs it and learns from the row count whether the message
		// row matched.
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sql = new StringBuffer();
		// TO_CHAR(SYSDATE, 'YYYYMMDDHH24MISS') stamps the time as 14 digits, e.g. 14:05:09 ends in
		// 140509. These date functions differ from the getdate() used above, so this text needs a
		// database that accepts TO_CHAR and SYSDATE.
		sql.append("\n UPDATE CBT_TERM_MSG_RECV_USER SET RECV_DTS = TO_CHAR(SYSDATE, 'YYYYMMDDHH24MISS')"); 
		sql.append("\n WHERE LCNS_ID = ?");
		sql.append("\n AND EXAM_YR = ?   ");
		sql.append("\n AND EXAM_NOT = ?  ");
		sql.append("\n AND EXAM_DATE = ? ");
		sql.append("\n AND RECV_EXAM_ROOM_ID = ? ");
		sql.append("\n AND EXAM_TERM = ? ");
		sql.append("\n AND SEND_USER_ID = ?");
		sql.append("\n AND SEND_DTS = ?   ");

		qh.set_sQueryText(sql.toString());

		// The eight values follow the WHERE marks in order; only the exam term ID is converted to
		// text here.
		qh.get_dicParameters().add(examInfo.get_LcnsID());
		qh.get_dicParameters().add(examInfo.get_ExamYear());
		qh.get_dicParameters().add(examInfo.get_ExamNOT());
		qh.get_dicParameters().add(examInfo.get_ExamDate());
		qh.get_dicParameters().add(examInfo.get_RoomID());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(examInfo.get_ExamTermID())).toString());
		qh.get_dicParameters().add(sSendUserID);
		qh.get_dicParameters().add(sSendDate);
		return qh;
	}

	/**
	 * Log-in of the variant site through the procedure NP_USR_LOGIN; its row holds USR_ID.
	 */
	public CQueryHelper EXEC_NP_USR_LOGIN(String sLoginUserID, String sPassword) {
		// Unexecuted helper; the login ID and password are bound in that order as the procedure's
		// two positional arguments.
		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText("\n EXEC DBO.NP_USR_LOGIN ?, ? ");
		qh.get_dicParameters().add(sLoginUserID);
		qh.get_dicParameters().add(sPassword);
		return qh;
	}
}
