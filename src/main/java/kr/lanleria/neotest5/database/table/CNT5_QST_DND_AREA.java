/*
 * Binds the NT5_QST_DND_AREA table to the inherited CQueryBuilder. ORD_AREA and QST_ID are
 * registered through AddWhere, and AREA, cut to 100 characters, goes through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_DND_AREA extends CTableEntity {
	public CNT5_QST_DND_AREA(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_QST_DND_AREA");
	} 
	public void set_ORD_AREA(int ORD_AREA) { _qb.AddWhere("ORD_AREA", new Integer(ORD_AREA)); }
	public int get_ORD_AREA() throws Exception { return (Integer) _qb.getParamValue("ORD_AREA"); }	
	/**
	 * A 120-character value keeps its first 100 characters; null passes through.
	 */
	public void set_AREA(String AREA) { _qb.AddField("AREA", ((AREA != null) && (100 < AREA.length()))? AREA.substring(0, 100) : AREA); }
	public String get_AREA() throws Exception { return (String) _qb.getParamValue("AREA"); }	
	public void set_QST_ID(int QST_ID) { _qb.AddWhere("QST_ID", new Integer(QST_ID)); }
	public int get_QST_ID() throws Exception { return (Integer) _qb.getParamValue("QST_ID"); }	

}
