/*
 * Binds the NT5_PSG table to the inherited CQueryBuilder. Two blob ids are stored through AddField
 * and PSG_ID through AddWhere, and the getters unbox the Integer found under each column name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PSG extends CTableEntity {
	public CNT5_PSG(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_PSG");
	} 
	public void set_BLOB_ID_DREC(int BLOB_ID_DREC) { _qb.AddField("BLOB_ID_DREC", new Integer(BLOB_ID_DREC)); }
	/**
	 * If a null is stored under this name, unboxing throws NullPointerException rather than giving
	 * 0.
	 */
	public int get_BLOB_ID_DREC() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_DREC"); }	
	public void set_BLOB_ID_BODY(int BLOB_ID_BODY) { _qb.AddField("BLOB_ID_BODY", new Integer(BLOB_ID_BODY)); }
	public int get_BLOB_ID_BODY() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_BODY"); }	
	public void set_PSG_ID(int PSG_ID) { _qb.AddWhere("PSG_ID", new Integer(PSG_ID)); }
	public int get_PSG_ID() throws Exception { return (Integer) _qb.getParamValue("PSG_ID"); }	

}
