/*
 * Binds NT5_QST_MCHO to a caller's query builder, where the constructor first names the table.
 * Only QST_ID is staged as a where-condition; every other setter stages a column value: two
 * one-character flag strings, two ints and the MARK_TP string. Each getter casts the builder's
 * stored parameter back to the type its setter stored.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_MCHO extends CTableEntity {
	
	public CNT5_QST_MCHO( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_MCHO");
	}

	public void set_SCHO_YN( String SCHO_YN ) {
		_qb.AddField("SCHO_YN", SCHO_YN==null ? SCHO_YN : SCHO_YN.length()<=1 ? SCHO_YN : SCHO_YN.substring(0,1));
	}
	public String get_SCHO_YN() throws Exception {
		return (String)(_qb.getParamValue("SCHO_YN"));
	}

	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

	public void set_ANS_ALN_VERT_YN( String ANS_ALN_VERT_YN ) {
		// Like SCHO_YN, this keeps only the first character of longer input, so "Yes" becomes "Y";
		// null is staged as null.
		_qb.AddField("ANS_ALN_VERT_YN", ANS_ALN_VERT_YN==null ? ANS_ALN_VERT_YN : ANS_ALN_VERT_YN.length()<=1 ? ANS_ALN_VERT_YN : ANS_ALN_VERT_YN.substring(0,1));
	}
	public String get_ANS_ALN_VERT_YN() throws Exception {
		return (String)(_qb.getParamValue("ANS_ALN_VERT_YN"));
	}

	public void set_ANS_ALN_COL_CNT( int ANS_ALN_COL_CNT ) {
		_qb.AddField("ANS_ALN_COL_CNT", new Integer(ANS_ALN_COL_CNT));
	}
	public int get_ANS_ALN_COL_CNT() throws Exception {
		return ((Integer)_qb.getParamValue("ANS_ALN_COL_CNT")).intValue();
	}

	public void set_ANS_SYM_ID( int ANS_SYM_ID ) {
		_qb.AddField("ANS_SYM_ID", new Integer(ANS_SYM_ID));
	}
	public int get_ANS_SYM_ID() throws Exception {
		return ((Integer)_qb.getParamValue("ANS_SYM_ID")).intValue();
	}

	public void set_MARK_TP( String MARK_TP ) {
		// MARK_TP is capped at 32 characters: a 40-character value keeps its first 32, one of 32
		// or fewer passes unchanged, and null is staged as null.
		_qb.AddField("MARK_TP", MARK_TP==null ? MARK_TP : MARK_TP.length()<=32 ? MARK_TP : MARK_TP.substring(0,32));
	}
	public String get_MARK_TP() throws Exception {
		return (String)(_qb.getParamValue("MARK_TP"));
	}

    

}
