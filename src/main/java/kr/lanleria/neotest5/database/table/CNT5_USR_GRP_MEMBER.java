/*
 * Binds an entity to table NT5_USR_GRP_MEMBER. Both of its setters, USR_GRP_ID and USR_ID, add
 * where-conditions to the shared query builder. No setter in this class calls AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_USR_GRP_MEMBER  extends kr.lanleria.common.database.CTableEntity {
	public CNT5_USR_GRP_MEMBER(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_USR_GRP_MEMBER");
	}
	public void set_USR_GRP_ID (int USR_GRP_ID) {
		this._qb.AddWhere("USR_GRP_ID",new Integer(USR_GRP_ID));
	}
	public int get_USR_GRP_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("USR_GRP_ID")).intValue();
	}
	public void set_USR_ID (int USR_ID) {
		this._qb.AddWhere("USR_ID",new Integer(USR_ID));
	}
	public int get_USR_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("USR_ID")).intValue();
	}
}
