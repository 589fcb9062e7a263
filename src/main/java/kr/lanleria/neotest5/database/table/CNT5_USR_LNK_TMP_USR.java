/*
 * Binds an entity to table NT5_USR_LNK_TMP_USR, with USR_ID added to the shared query builder as a
 * where-condition and TMP_USR_ID as a field value.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_USR_LNK_TMP_USR  extends kr.lanleria.common.database.CTableEntity {
	public CNT5_USR_LNK_TMP_USR(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_USR_LNK_TMP_USR");
	}
	/**
	 * A value over 15 characters is cut to its first 15, so an 18-character id keeps characters 0
	 * to 14. A null value is left as it is.
	 */
	public void set_TMP_USR_ID (String TMP_USR_ID) {
		if (TMP_USR_ID != null && 15<TMP_USR_ID.length()) 
			TMP_USR_ID = TMP_USR_ID.substring(0, 15);
		this._qb.AddField("TMP_USR_ID",TMP_USR_ID);
	}
	public String get_TMP_USR_ID () throws Exception {
		return (String)this._qb.getParamValue("TMP_USR_ID");
	}
	public void set_USR_ID (int USR_ID) {
		this._qb.AddWhere("USR_ID",new Integer(USR_ID));
	}
	public int get_USR_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("USR_ID")).intValue();
	}
}
