/*
 * Binds an entity to table NT5_USR_PERM. USR_ID and PERM_CD are added as where-conditions and
 * ALW_YN as a field value, with both string columns cut to a fixed length before use.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_USR_PERM  extends kr.lanleria.common.database.CTableEntity {
	public CNT5_USR_PERM(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_USR_PERM");
	}
	public void set_USR_ID (int USR_ID) {
		this._qb.AddWhere("USR_ID",new Integer(USR_ID));
	}
	public int get_USR_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("USR_ID")).intValue();
	}
	/**
	 * Only the first character is kept, so "YES" becomes "Y".
	 */
	public void set_ALW_YN (String ALW_YN) {
		if (ALW_YN != null && 1<ALW_YN.length()) 
			ALW_YN = ALW_YN.substring(0, 1);
		this._qb.AddField("ALW_YN",ALW_YN);
	}
	public String get_ALW_YN () throws Exception {
		return (String)this._qb.getParamValue("ALW_YN");
	}
	/**
	 * A code longer than 6 characters is cut to its first 6 before being added as a
	 * where-condition rather than a field value.
	 */
	public void set_PERM_CD (String PERM_CD) {
		if (PERM_CD != null && 6<PERM_CD.length()) 
			PERM_CD = PERM_CD.substring(0, 6);
		this._qb.AddWhere("PERM_CD",PERM_CD);
	}
	public String get_PERM_CD () throws Exception {
		return (String)this._qb.getParamValue("PERM_CD");
	}
}
