/*
 * Binds the NT5_PAP_PRNT_TP table to the inherited CQueryBuilder. The constructor names the table
 * on _qb, each setter stores one column value there under its column name, and each getter reads
 * that value back by the same name. PRNT_TP_NM and PAP_ID are registered through AddWhere and the
 * other columns through AddField. The class keeps no fields of its own.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PAP_PRNT_TP extends CTableEntity {
	public CNT5_PAP_PRNT_TP(CQueryBuilder qb) {
		super(qb);
		// The name goes on _qb only after super(qb) has run, since Java runs the superclass
		// constructor first; every setter and getter below uses that same builder.
		_qb.set_sTableName("NT5_PAP_PRNT_TP");
	} 
	/**
	 * Names longer than 50 characters are cut, so a 60-character name is stored as characters 0 to
	 * 49. Null and shorter strings pass unchanged.
	 */
	public void set_PRNT_TP_NM(String PRNT_TP_NM) { _qb.AddWhere("PRNT_TP_NM", ((PRNT_TP_NM != null) && (50 < PRNT_TP_NM.length()))? PRNT_TP_NM.substring(0, 50) : PRNT_TP_NM); }
	public String get_PRNT_TP_NM() throws Exception { return (String) _qb.getParamValue("PRNT_TP_NM"); }	
	/**
	 * Unlike the other string columns here, this value has no length cap and is stored exactly as
	 * given.
	 */
	public void set_PRNT_TP_VAL(String PRNT_TP_VAL) { _qb.AddField("PRNT_TP_VAL", PRNT_TP_VAL); }
	public String get_PRNT_TP_VAL() throws Exception { return (String) _qb.getParamValue("PRNT_TP_VAL"); }	
	public void set_VU_TP(String VU_TP) { _qb.AddField("VU_TP", ((VU_TP != null) && (32 < VU_TP.length()))? VU_TP.substring(0, 32) : VU_TP); }
	public String get_VU_TP() throws Exception { return (String) _qb.getParamValue("VU_TP"); }	
	public void set_SKIN_ID(int SKIN_ID) { _qb.AddField("SKIN_ID", new Integer(SKIN_ID)); }
	public int get_SKIN_ID() throws Exception { return (Integer) _qb.getParamValue("SKIN_ID"); }	
	/**
	 * A one-character flag: a value such as YES is cut to Y, and an empty string stays empty.
	 */
	public void set_AUTO_PRNT_TP_YN(String AUTO_PRNT_TP_YN) { _qb.AddField("AUTO_PRNT_TP_YN", ((AUTO_PRNT_TP_YN != null) && (1 < AUTO_PRNT_TP_YN.length()))? AUTO_PRNT_TP_YN.substring(0, 1) : AUTO_PRNT_TP_YN); }
	public String get_AUTO_PRNT_TP_YN() throws Exception { return (String) _qb.getParamValue("AUTO_PRNT_TP_YN"); }	
	public void set_FRM_WIDTH(int FRM_WIDTH) { _qb.AddField("FRM_WIDTH", new Integer(FRM_WIDTH)); }
	public int get_FRM_WIDTH() throws Exception { return (Integer) _qb.getParamValue("FRM_WIDTH"); }	
	public void set_FRM_HEIGHT(int FRM_HEIGHT) { _qb.AddField("FRM_HEIGHT", new Integer(FRM_HEIGHT)); }
	public int get_FRM_HEIGHT() throws Exception { return (Integer) _qb.getParamValue("FRM_HEIGHT"); }	
	public void set_ARRPRI_TP(String ARRPRI_TP) { _qb.AddField("ARRPRI_TP", ((ARRPRI_TP != null) && (32 < ARRPRI_TP.length()))? ARRPRI_TP.substring(0, 32) : ARRPRI_TP); }
	public String get_ARRPRI_TP() throws Exception { return (String) _qb.getParamValue("ARRPRI_TP"); }	
	public void set_PAGENO_TP(String PAGENO_TP) { _qb.AddField("PAGENO_TP", ((PAGENO_TP != null) && (32 < PAGENO_TP.length()))? PAGENO_TP.substring(0, 32) : PAGENO_TP); }
	public String get_PAGENO_TP() throws Exception { return (String) _qb.getParamValue("PAGENO_TP"); }	
	public void set_PAP_ID(int PAP_ID) { _qb.AddWhere("PAP_ID", new Integer(PAP_ID)); }
	public int get_PAP_ID() throws Exception { return (Integer) _qb.getParamValue("PAP_ID"); }	

}
