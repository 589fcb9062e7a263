/*
 * Binds the NT5_QST_DND table to the inherited CQueryBuilder. QST_ID is registered through
 * AddWhere. The background image blob id, its size, two one-character flags and CRT_ANS_MTCH_RT go
 * through AddField. Getters return the value stored under each column name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_DND extends CTableEntity {
	public CNT5_QST_DND(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_QST_DND");
	} 
	public void set_QST_ID(int QST_ID) { _qb.AddWhere("QST_ID", new Integer(QST_ID)); }
	public int get_QST_ID() throws Exception { return (Integer) _qb.getParamValue("QST_ID"); }	
	public void set_BLOB_ID_BG_IMG(int BLOB_ID_BG_IMG) { _qb.AddField("BLOB_ID_BG_IMG", new Integer(BLOB_ID_BG_IMG)); }
	public int get_BLOB_ID_BG_IMG() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_BG_IMG"); }	
	/**
	 * Width and height are stored as given, with no check that they are positive.
	 */
	public void set_BG_IMG_WIDTH(int BG_IMG_WIDTH) { _qb.AddField("BG_IMG_WIDTH", new Integer(BG_IMG_WIDTH)); }
	public int get_BG_IMG_WIDTH() throws Exception { return (Integer) _qb.getParamValue("BG_IMG_WIDTH"); }	
	public void set_BG_IMG_HEIGHT(int BG_IMG_HEIGHT) { _qb.AddField("BG_IMG_HEIGHT", new Integer(BG_IMG_HEIGHT)); }
	public int get_BG_IMG_HEIGHT() throws Exception { return (Integer) _qb.getParamValue("BG_IMG_HEIGHT"); }	
	/**
	 * Each flag keeps only its first character: Yes becomes Y, and null or empty strings pass
	 * through unchanged.
	 */
	public void set_MGNT_YN(String MGNT_YN) { _qb.AddField("MGNT_YN", ((MGNT_YN != null) && (1 < MGNT_YN.length()))? MGNT_YN.substring(0, 1) : MGNT_YN); }
	public String get_MGNT_YN() throws Exception { return (String) _qb.getParamValue("MGNT_YN"); }	
	public void set_AREA_SHOW_YN(String AREA_SHOW_YN) { _qb.AddField("AREA_SHOW_YN", ((AREA_SHOW_YN != null) && (1 < AREA_SHOW_YN.length()))? AREA_SHOW_YN.substring(0, 1) : AREA_SHOW_YN); }
	public String get_AREA_SHOW_YN() throws Exception { return (String) _qb.getParamValue("AREA_SHOW_YN"); }	
	/**
	 * The setter takes an int, so a fractional rate has to be converted by the caller; no range
	 * check is made here.
	 */
	public void set_CRT_ANS_MTCH_RT(int CRT_ANS_MTCH_RT) { _qb.AddField("CRT_ANS_MTCH_RT", new Integer(CRT_ANS_MTCH_RT)); }
	public int get_CRT_ANS_MTCH_RT() throws Exception { return (Integer) _qb.getParamValue("CRT_ANS_MTCH_RT"); }	

}
