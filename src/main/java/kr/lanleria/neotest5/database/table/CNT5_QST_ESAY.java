/*
 * Maps NT5_QST_ESAY onto the query builder passed to the constructor, which holds all state: the
 * constructor names the table, each setter stages a value on that builder and each getter reads it
 * back. QST_ID is staged as a where-condition, while the two blob ids are staged as column values.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_ESAY extends CTableEntity {
	
	public CNT5_QST_ESAY( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_ESAY");
	}

	public void set_BLOB_ID_CRT_ANS( int BLOB_ID_CRT_ANS ) {
		_qb.AddField("BLOB_ID_CRT_ANS", new Integer(BLOB_ID_CRT_ANS));
	}
	/**
	 * The cast assumes the builder holds the Integer that set_BLOB_ID_CRT_ANS stored under this
	 * name.
	 */
	public int get_BLOB_ID_CRT_ANS() throws Exception {
		return ((Integer)_qb.getParamValue("BLOB_ID_CRT_ANS")).intValue();
	}

	public void set_BLOB_ID_MARK_STD( int BLOB_ID_MARK_STD ) {
		_qb.AddField("BLOB_ID_MARK_STD", new Integer(BLOB_ID_MARK_STD));
	}
	public int get_BLOB_ID_MARK_STD() throws Exception {
		return ((Integer)_qb.getParamValue("BLOB_ID_MARK_STD")).intValue();
	}
	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

    

}
