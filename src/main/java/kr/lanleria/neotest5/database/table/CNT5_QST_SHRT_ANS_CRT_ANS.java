/*
 * Binds NT5_QST_SHRT_ANS_CRT_ANS to a shared query builder, with QST_ID, ORD and SMILANS_NO each
 * staged as where-conditions, so a row is picked by all three together, and SHRT_ANS_ANS as the
 * one column value.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_SHRT_ANS_CRT_ANS extends CTableEntity {
	
	public CNT5_QST_SHRT_ANS_CRT_ANS( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_SHRT_ANS_CRT_ANS");
	}

	public void set_ORD( int ORD ) {
		_qb.AddWhere("ORD", new Integer(ORD));
	}
	public int get_ORD() throws Exception {
		return ((Integer)_qb.getParamValue("ORD")).intValue();
	}

	public void set_SMILANS_NO( int SMILANS_NO ) {
		_qb.AddWhere("SMILANS_NO", new Integer(SMILANS_NO));
	}
	public int get_SMILANS_NO() throws Exception {
		return ((Integer)_qb.getParamValue("SMILANS_NO")).intValue();
	}

	public void set_SHRT_ANS_ANS( String SHRT_ANS_ANS ) {
		// Answer text over 100 characters is cut to its first 100; shorter text and null pass
		// through unchanged.
		_qb.AddField("SHRT_ANS_ANS", SHRT_ANS_ANS==null ? SHRT_ANS_ANS : SHRT_ANS_ANS.length()<=100 ? SHRT_ANS_ANS : SHRT_ANS_ANS.substring(0,100));
	}
	public String get_SHRT_ANS_ANS() throws Exception {
		return (String)(_qb.getParamValue("SHRT_ANS_ANS"));
	}

	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

    

}
