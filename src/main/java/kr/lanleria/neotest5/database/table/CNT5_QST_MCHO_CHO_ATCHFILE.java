/*
 * Binds NT5_QST_MCHO_CHO_ATCHFILE to a shared query builder: QST_ID, ANS and ATCHFILE_ORD are all
 * staged as where-conditions that together pick one attachment row, and the attachment's blob id
 * is the one column value.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_MCHO_CHO_ATCHFILE extends CTableEntity {
	
	public CNT5_QST_MCHO_CHO_ATCHFILE( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_MCHO_CHO_ATCHFILE");
	}

	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public void set_ANS( String ANS ) {
		// Uses the same 20-character cut as set_ANS in CNT5_QST_MCHO_CHO, so the same input yields
		// the same key in both tables.
		_qb.AddWhere("ANS", ANS==null ? ANS : ANS.length()<=20 ? ANS : ANS.substring(0,20));
	}
	public String get_ANS() throws Exception {
		return (String)(_qb.getParamValue("ANS"));
	}
	public void set_ATCHFILE_ORD( int ATCHFILE_ORD ) {
		_qb.AddWhere("ATCHFILE_ORD", new Integer(ATCHFILE_ORD));
	}
	public int get_ATCHFILE_ORD() throws Exception {
		return ((Integer)_qb.getParamValue("ATCHFILE_ORD")).intValue();
	}

	public void set_BLOB_ID_ATCHFILE( int BLOB_ID_ATCHFILE ) {
		_qb.AddField("BLOB_ID_ATCHFILE", new Integer(BLOB_ID_ATCHFILE));
	}
	public int get_BLOB_ID_ATCHFILE() throws Exception {
		return ((Integer)_qb.getParamValue("BLOB_ID_ATCHFILE")).intValue();
	}

    

}
