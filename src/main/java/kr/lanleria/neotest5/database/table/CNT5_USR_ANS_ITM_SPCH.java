/*
 * Binds an entity to table NT5_USR_ANS_ITM_SPCH on the given query builder. EXAM_ANS_ID and QST_ID
 * become where-conditions, and BLOB_ID_USR_ANS becomes a field value.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_USR_ANS_ITM_SPCH  extends kr.lanleria.common.database.CTableEntity {
	public CNT5_USR_ANS_ITM_SPCH(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_USR_ANS_ITM_SPCH");
	}
	public void set_EXAM_ANS_ID (int EXAM_ANS_ID) {
		this._qb.AddWhere("EXAM_ANS_ID",new Integer(EXAM_ANS_ID));
	}
	public int get_EXAM_ANS_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("EXAM_ANS_ID")).intValue();
	}
	public void set_QST_ID (int QST_ID) {
		this._qb.AddWhere("QST_ID",new Integer(QST_ID));
	}
	public int get_QST_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("QST_ID")).intValue();
	}
	public void set_BLOB_ID_USR_ANS (int BLOB_ID_USR_ANS) {
		this._qb.AddField("BLOB_ID_USR_ANS",new Integer(BLOB_ID_USR_ANS));
	}
	/**
	 * The stored parameter is cast to Integer and unboxed, so a null returned by the builder would
	 * raise NullPointerException here.
	 */
	public int get_BLOB_ID_USR_ANS () throws Exception {
		return ((Integer)this._qb.getParamValue("BLOB_ID_USR_ANS")).intValue();
	}
}
