/*
 * Binds the NT5_PAP_VU_SKIN table to the inherited CQueryBuilder. SKIN_ID is registered through
 * AddWhere, and every string column goes through AddField after it is cut to its cap. Getters read
 * the values back by column name from the same builder.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PAP_VU_SKIN extends CTableEntity {
	public CNT5_PAP_VU_SKIN(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_PAP_VU_SKIN");
	} 
	public void set_SKIN_ID(int SKIN_ID) { _qb.AddWhere("SKIN_ID", new Integer(SKIN_ID)); }
	public int get_SKIN_ID() throws Exception { return (Integer) _qb.getParamValue("SKIN_ID"); }	
	/**
	 * A 40-character value keeps only its first 36 characters; null passes through unchanged.
	 */
	public void set_SKIN_GUID(String SKIN_GUID) { _qb.AddField("SKIN_GUID", ((SKIN_GUID != null) && (36 < SKIN_GUID.length()))? SKIN_GUID.substring(0, 36) : SKIN_GUID); }
	public String get_SKIN_GUID() throws Exception { return (String) _qb.getParamValue("SKIN_GUID"); }	
	public void set_SKIN_NM(String SKIN_NM) { _qb.AddField("SKIN_NM", ((SKIN_NM != null) && (50 < SKIN_NM.length()))? SKIN_NM.substring(0, 50) : SKIN_NM); }
	public String get_SKIN_NM() throws Exception { return (String) _qb.getParamValue("SKIN_NM"); }	
	public void set_VU_TP(String VU_TP) { _qb.AddField("VU_TP", ((VU_TP != null) && (32 < VU_TP.length()))? VU_TP.substring(0, 32) : VU_TP); }
	public String get_VU_TP() throws Exception { return (String) _qb.getParamValue("VU_TP"); }	
	/**
	 * Text beyond 255 characters is dropped, so a 300-character value keeps characters 0 through
	 * 254.
	 */
	public void set_DOWN_URL(String DOWN_URL) { _qb.AddField("DOWN_URL", ((DOWN_URL != null) && (255 < DOWN_URL.length()))? DOWN_URL.substring(0, 255) : DOWN_URL); }
	public String get_DOWN_URL() throws Exception { return (String) _qb.getParamValue("DOWN_URL"); }	

}
