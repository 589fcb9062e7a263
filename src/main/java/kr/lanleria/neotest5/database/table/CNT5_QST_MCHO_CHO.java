/*
 * Binds NT5_QST_MCHO_CHO to a shared query builder. QST_ID and ANS are staged as where-conditions,
 * so they select the row; ORD, the correct-answer flag and the answer-body blob id are staged as
 * column values, so ORD here is written as data rather than matched.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_MCHO_CHO extends CTableEntity {
	
	public CNT5_QST_MCHO_CHO( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_MCHO_CHO");
	}

	public void set_ORD( int ORD ) {
		_qb.AddField("ORD", new Integer(ORD));
	}
	public int get_ORD() throws Exception {
		return ((Integer)_qb.getParamValue("ORD")).intValue();
	}

	public void set_CRT_ANS_YN( String CRT_ANS_YN ) {
		_qb.AddField("CRT_ANS_YN", CRT_ANS_YN==null ? CRT_ANS_YN : CRT_ANS_YN.length()<=1 ? CRT_ANS_YN : CRT_ANS_YN.substring(0,1));
	}
	public String get_CRT_ANS_YN() throws Exception {
		return (String)(_qb.getParamValue("CRT_ANS_YN"));
	}

	public void set_ANS( String ANS ) {
		// ANS is cut to 20 characters before it joins the where-condition, so a 25-character key
		// matches on its first 20 only; null goes through unchanged.
		_qb.AddWhere("ANS", ANS==null ? ANS : ANS.length()<=20 ? ANS : ANS.substring(0,20));
	}
	public String get_ANS() throws Exception {
		return (String)(_qb.getParamValue("ANS"));
	}

	public void set_BLOB_ID_ANS_BODY( int BLOB_ID_ANS_BODY ) {
		_qb.AddField("BLOB_ID_ANS_BODY", new Integer(BLOB_ID_ANS_BODY));
	}
	public int get_BLOB_ID_ANS_BODY() throws Exception {
		return ((Integer)_qb.getParamValue("BLOB_ID_ANS_BODY")).intValue();
	}
	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

    

}
