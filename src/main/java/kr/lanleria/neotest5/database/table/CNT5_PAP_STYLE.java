/*
 * Binds the NT5_PAP_STYLE table to the inherited CQueryBuilder. Each setter files one column value
 * on _qb under its column name, and each getter casts the value found under that name. Only
 * PAP_STYLE_ID goes through AddWhere; the size, margin and blob-id columns go through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PAP_STYLE extends CTableEntity {
	public CNT5_PAP_STYLE(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_PAP_STYLE");
	} 
	public void set_FRM_WIDTH(int FRM_WIDTH) { _qb.AddField("FRM_WIDTH", new Integer(FRM_WIDTH)); }
	/**
	 * The cast unboxes the stored Integer, so a null found under this name throws
	 * NullPointerException instead of returning 0.
	 */
	public int get_FRM_WIDTH() throws Exception { return (Integer) _qb.getParamValue("FRM_WIDTH"); }	
	/**
	 * MARG_INFO is the only string column here, and it is passed through with no length cap.
	 */
	public void set_MARG_INFO(String MARG_INFO) { _qb.AddField("MARG_INFO", MARG_INFO); }
	public String get_MARG_INFO() throws Exception { return (String) _qb.getParamValue("MARG_INFO"); }	
	public void set_FRM_HEIGHT(int FRM_HEIGHT) { _qb.AddField("FRM_HEIGHT", new Integer(FRM_HEIGHT)); }
	public int get_FRM_HEIGHT() throws Exception { return (Integer) _qb.getParamValue("FRM_HEIGHT"); }	
	public void set_BLOB_ID_HEAD_PSG_1(int BLOB_ID_HEAD_PSG_1) { _qb.AddField("BLOB_ID_HEAD_PSG_1", new Integer(BLOB_ID_HEAD_PSG_1)); }
	public int get_BLOB_ID_HEAD_PSG_1() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_HEAD_PSG_1"); }	
	public void set_BLOB_ID_HEAD_PSG_2(int BLOB_ID_HEAD_PSG_2) { _qb.AddField("BLOB_ID_HEAD_PSG_2", new Integer(BLOB_ID_HEAD_PSG_2)); }
	public int get_BLOB_ID_HEAD_PSG_2() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_HEAD_PSG_2"); }	
	public void set_BLOB_ID_FOOT_PSG(int BLOB_ID_FOOT_PSG) { _qb.AddField("BLOB_ID_FOOT_PSG", new Integer(BLOB_ID_FOOT_PSG)); }
	public int get_BLOB_ID_FOOT_PSG() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_FOOT_PSG"); }	
	public void set_PAP_STYLE_ID(int PAP_STYLE_ID) { _qb.AddWhere("PAP_STYLE_ID", new Integer(PAP_STYLE_ID)); }
	public int get_PAP_STYLE_ID() throws Exception { return (Integer) _qb.getParamValue("PAP_STYLE_ID"); }	

}
