/*
 * Binds an entity to table NT5_USR_ANS_ITM_SHRT_ANS on the query builder passed to the
 * constructor. EXAM_ANS_ID, QST_ID and ORD are added as where-conditions and USR_ANS as a field
 * value. Getters read each value back by column name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_USR_ANS_ITM_SHRT_ANS extends kr.lanleria.common.database.CTableEntity {
	public CNT5_USR_ANS_ITM_SHRT_ANS(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_USR_ANS_ITM_SHRT_ANS");
	}
	public void set_ORD (int ORD) {
		this._qb.AddWhere("ORD",new Integer(ORD));
	}
	public int get_ORD () throws Exception {
		return ((Integer)this._qb.getParamValue("ORD")).intValue();
	}
	/**
	 * An answer longer than 100 characters keeps only its first 100, so a 130-character answer is
	 * stored as characters 0 to 99. A null answer is passed on unchanged.
	 */
	public void set_USR_ANS (String USR_ANS) {
		if (USR_ANS != null && 100<USR_ANS.length()) 
			USR_ANS = USR_ANS.substring(0, 100);
		this._qb.AddField("USR_ANS",USR_ANS);
	}
	public String get_USR_ANS () throws Exception {
		return (String)this._qb.getParamValue("USR_ANS");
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
}
