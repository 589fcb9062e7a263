/*
 * Maps NT5_STB_PRNT_TP onto the query builder, naming the table in the constructor. Its two keys
 * go through AddWhere: PRNT_TP_NM as a String cut to 50 characters, and STB_ID as an int. The
 * remaining columns go through AddField. VU_TP, ARRPRI_TP and PAGENO_TP are cut to 32 characters,
 * the YN flag to one, and PRNT_TP_VAL is left uncut. Getters read each value back from the builder
 * by column name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_STB_PRNT_TP extends CTableEntity
{
	public CNT5_STB_PRNT_TP(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_STB_PRNT_TP");
	}
	
	/* Primary Key */
		public void set_PRNT_TP_NM(String PRNT_TP_NM) {	_qb.AddWhere("PRNT_TP_NM", PRNT_TP_NM != null && 50 < PRNT_TP_NM.length() ? PRNT_TP_NM.substring(0, 50) : PRNT_TP_NM);	}
		/**
		 * Returns the name as stored by the setter, which is already cut to at most 50 characters,
		 * not necessarily the string originally passed in.
		 */
		public String get_PRNT_TP_NM() throws Exception { return (String)_qb.getParamValue("PRNT_TP_NM"); }
		
		/* Field */
		public void set_PRNT_TP_VAL(String PRNT_TP_VAL) {	_qb.AddField("PRNT_TP_VAL", PRNT_TP_VAL);	}
		/**
		 * PRNT_TP_VAL has no length cap, so the value read back is the whole string given to the
		 * setter.
		 */
		public String get_PRNT_TP_VAL() throws Exception { return (String)_qb.getParamValue("PRNT_TP_VAL"); }
		
		/**
		 * Inputs over 32 characters keep only their first 32. A 40-character type string loses its
		 * last 8.
		 */
		public void set_VU_TP(String VU_TP) {	_qb.AddField("VU_TP", VU_TP != null && 32 < VU_TP.length() ? VU_TP.substring(0, 32) : VU_TP);	}
		public String get_VU_TP() throws Exception { return (String)_qb.getParamValue("VU_TP"); }
		
		public void set_SKIN_ID(int SKIN_ID) {	_qb.AddField("SKIN_ID", new Integer(SKIN_ID));	}
		public int get_SKIN_ID() throws Exception { return (Integer)_qb.getParamValue("SKIN_ID"); }
		
		/**
		 * Reduces the flag to its first character when longer than one, and leaves null unchanged.
		 */
		public void set_AUTO_PRNT_TP_YN(String AUTO_PRNT_TP_YN) {	_qb.AddField("AUTO_PRNT_TP_YN", AUTO_PRNT_TP_YN != null && 1 < AUTO_PRNT_TP_YN.length() ? AUTO_PRNT_TP_YN.substring(0, 1) : AUTO_PRNT_TP_YN);	}
		public String get_AUTO_PRNT_TP_YN() throws Exception { return (String)_qb.getParamValue("AUTO_PRNT_TP_YN"); }
		
		public void set_FRM_WIDTH(int FRM_WIDTH) {	_qb.AddField("FRM_WIDTH", new Integer(FRM_WIDTH));	}
		public int get_FRM_WIDTH() throws Exception { return (Integer)_qb.getParamValue("FRM_WIDTH"); }
		
		public void set_FRM_HEIGHT(int FRM_HEIGHT) {	_qb.AddField("FRM_HEIGHT", new Integer(FRM_HEIGHT));	}
		public int get_FRM_HEIGHT() throws Exception { return (Integer)_qb.getParamValue("FRM_HEIGHT"); }
		
		/**
		 * Uses the same 32-character cap as VU_TP and PAGENO_TP.
		 */
		public void set_ARRPRI_TP(String ARRPRI_TP) {	_qb.AddField("ARRPRI_TP", ARRPRI_TP != null && 32 < ARRPRI_TP.length() ? ARRPRI_TP.substring(0, 32) : ARRPRI_TP);	}
		public String get_ARRPRI_TP() throws Exception { return (String)_qb.getParamValue("ARRPRI_TP"); }
		
		public void set_PAGENO_TP(String PAGENO_TP) {	_qb.AddField("PAGENO_TP", PAGENO_TP != null && 32 < PAGENO_TP.length() ? PAGENO_TP.substring(0, 32) : PAGENO_TP);	}
		public String get_PAGENO_TP() throws Exception { return (String)_qb.getParamValue("PAGENO_TP"); }
		
		/* Primary Key */
		public void set_STB_ID(int STB_ID) {	_qb.AddWhere("STB_ID", new Integer(STB_ID));	}
		/**
		 * This is the second key of this table, read back from the value set_STB_ID placed with
		 * AddWhere.
		 */
		public int get_STB_ID() throws Exception { return (Integer)_qb.getParamValue("STB_ID"); }
}
