/*
 * Binds the NT5_QST_DND_CRT_ANS table to the inherited CQueryBuilder. All three columns, QST_ID,
 * ORD_IMG and ORD_AREA, are registered through AddWhere and none through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_DND_CRT_ANS extends CTableEntity {
	public CNT5_QST_DND_CRT_ANS(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_QST_DND_CRT_ANS");
	} 
	public void set_QST_ID(int QST_ID) { _qb.AddWhere("QST_ID", new Integer(QST_ID)); }
	public int get_QST_ID() throws Exception { return (Integer) _qb.getParamValue("QST_ID"); }	
	public void set_ORD_IMG(int ORD_IMG) { _qb.AddWhere("ORD_IMG", new Integer(ORD_IMG)); }
	public int get_ORD_IMG() throws Exception { return (Integer) _qb.getParamValue("ORD_IMG"); }	
	public void set_ORD_AREA(int ORD_AREA) { _qb.AddWhere("ORD_AREA", new Integer(ORD_AREA)); }
	/**
	 * The getter unboxes the stored Integer, so a null under ORD_AREA throws NullPointerException.
	 */
	public int get_ORD_AREA() throws Exception { return (Integer) _qb.getParamValue("ORD_AREA"); }	

}
