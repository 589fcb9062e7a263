/*
 * Binds an entity to table NT5_UTIL_COPY with one column, CONS_NO, which its setter adds to the
 * query builder as a where-condition boxed as an Integer.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_UTIL_COPY  extends kr.lanleria.common.database.CTableEntity {
	public CNT5_UTIL_COPY(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_UTIL_COPY");
	}
	public void set_CONS_NO (int CONS_NO) {
		this._qb.AddWhere("CONS_NO",new Integer(CONS_NO));
	}
	public int get_CONS_NO () throws Exception {
		return ((Integer)this._qb.getParamValue("CONS_NO")).intValue();
	}
}
