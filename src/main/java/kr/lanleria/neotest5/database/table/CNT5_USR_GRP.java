/*
 * Binds an entity to table NT5_USR_GRP. USR_GRP_ID is passed to the builder as a where-condition
 * and USR_GRP_GRD as a field value, each boxed as an Integer and read back by column name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_USR_GRP  extends kr.lanleria.common.database.CTableEntity {
	public CNT5_USR_GRP(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_USR_GRP");
	}
	public void set_USR_GRP_ID (int USR_GRP_ID) {
		this._qb.AddWhere("USR_GRP_ID",new Integer(USR_GRP_ID));
	}
	public int get_USR_GRP_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("USR_GRP_ID")).intValue();
	}
	public void set_USR_GRP_GRD (int USR_GRP_GRD) {
		this._qb.AddField("USR_GRP_GRD",new Integer(USR_GRP_GRD));
	}
	public int get_USR_GRP_GRD () throws Exception {
		return ((Integer)this._qb.getParamValue("USR_GRP_GRD")).intValue();
	}
}
