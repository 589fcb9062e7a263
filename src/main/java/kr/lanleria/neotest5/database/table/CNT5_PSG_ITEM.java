/*
 * Binds the NT5_PSG_ITEM table to the inherited CQueryBuilder. LGRD_ITEM_ID and PSG_ID are the two
 * columns registered through AddWhere; ORD, LNK_YN and FLD_ID go through AddField. Getters read
 * any of them back by name from the same builder.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PSG_ITEM extends CTableEntity {
	public CNT5_PSG_ITEM(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_PSG_ITEM");
	} 
	public void set_ORD(int ORD) { _qb.AddField("ORD", new Integer(ORD)); }
	public int get_ORD() throws Exception { return (Integer) _qb.getParamValue("ORD"); }	
	/**
	 * A one-character flag: N stays N, a longer value such as NO is cut to N, and null passes
	 * through.
	 */
	public void set_LNK_YN(String LNK_YN) { _qb.AddField("LNK_YN", ((LNK_YN != null) && (1 < LNK_YN.length()))? LNK_YN.substring(0, 1) : LNK_YN); }
	public String get_LNK_YN() throws Exception { return (String) _qb.getParamValue("LNK_YN"); }	
	public void set_LGRD_ITEM_ID(int LGRD_ITEM_ID) { _qb.AddWhere("LGRD_ITEM_ID", new Integer(LGRD_ITEM_ID)); }
	public int get_LGRD_ITEM_ID() throws Exception { return (Integer) _qb.getParamValue("LGRD_ITEM_ID"); }	
	public void set_PSG_ID(int PSG_ID) { _qb.AddWhere("PSG_ID", new Integer(PSG_ID)); }
	public int get_PSG_ID() throws Exception { return (Integer) _qb.getParamValue("PSG_ID"); }	
	public void set_FLD_ID(int FLD_ID) { _qb.AddField("FLD_ID", new Integer(FLD_ID)); }
	public int get_FLD_ID() throws Exception { return (Integer) _qb.getParamValue("FLD_ID"); }	

}
