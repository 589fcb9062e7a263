/*
 * Maps the NT5_STB table onto the given query builder, naming the table in the constructor. STB_ID
 * is the only column sent through AddWhere. Every other setter uses AddField. The String setters
 * for the YN columns and for BAS_PRNT_TP_NM cut their input to a fixed length before handing it
 * over. AUTO_PRNT_TP_STYL passes through uncut. Integer and double columns are boxed on the way
 * in, and the getters unbox them when reading back through getParamValue.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_STB extends CTableEntity
{
	public CNT5_STB(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_STB");
	}
	
	/* Field */
		public void set_BLOB_ID_HEAD_PSG_1(int BLOB_ID_HEAD_PSG_1) {	_qb.AddField("BLOB_ID_HEAD_PSG_1", new Integer(BLOB_ID_HEAD_PSG_1));	}
		public int get_BLOB_ID_HEAD_PSG_1() throws Exception { return (Integer)_qb.getParamValue("BLOB_ID_HEAD_PSG_1"); }
		
		public void set_BLOB_ID_HEAD_PSG_2(int BLOB_ID_HEAD_PSG_2) {	_qb.AddField("BLOB_ID_HEAD_PSG_2", new Integer(BLOB_ID_HEAD_PSG_2));	}
		public int get_BLOB_ID_HEAD_PSG_2() throws Exception { return (Integer)_qb.getParamValue("BLOB_ID_HEAD_PSG_2"); }
		
		public void set_BLOB_ID_FOOT_PSG(int BLOB_ID_FOOT_PSG) {	_qb.AddField("BLOB_ID_FOOT_PSG", new Integer(BLOB_ID_FOOT_PSG));	}
		public int get_BLOB_ID_FOOT_PSG() throws Exception { return (Integer)_qb.getParamValue("BLOB_ID_FOOT_PSG"); }
		
		/**
		 * Keeps only the first character when the input is longer than one. For example, "YES" is
		 * stored as "Y". Null and one-character or empty strings are passed through unchanged.
		 */
		public void set_PREV_QST_MOV_YN(String PREV_QST_MOV_YN) {	_qb.AddField("PREV_QST_MOV_YN", PREV_QST_MOV_YN != null && 1 < PREV_QST_MOV_YN.length() ? PREV_QST_MOV_YN.substring(0, 1) : PREV_QST_MOV_YN);	}
		public String get_PREV_QST_MOV_YN() throws Exception { return (String)_qb.getParamValue("PREV_QST_MOV_YN"); }
		
		public void set_ANS_SH_SFF_YN(String ANS_SH_SFF_YN) {	_qb.AddField("ANS_SH_SFF_YN", ANS_SH_SFF_YN != null && 1 < ANS_SH_SFF_YN.length() ? ANS_SH_SFF_YN.substring(0, 1) : ANS_SH_SFF_YN);	}
		public String get_ANS_SH_SFF_YN() throws Exception { return (String)_qb.getParamValue("ANS_SH_SFF_YN"); }
		
		public void set_QST_SFF_YN(String QST_SFF_YN) {	_qb.AddField("QST_SFF_YN", QST_SFF_YN != null && 1 < QST_SFF_YN.length() ? QST_SFF_YN.substring(0, 1) : QST_SFF_YN);	}
		public String get_QST_SFF_YN() throws Exception { return (String)_qb.getParamValue("QST_SFF_YN"); }
		
		/**
		 * Stored boxed as a Double, which is the type get_TOT_PNT casts back to.
		 */
		public void set_TOT_PNT(double TOT_PNT) {	_qb.AddField("TOT_PNT", new Double(TOT_PNT));	}
		/**
		 * Casting to Double and calling doubleValue throws NullPointerException if getParamValue
		 * returns null, and ClassCastException if the stored value is not a Double.
		 */
		public double get_TOT_PNT() throws Exception { return ((Double)_qb.getParamValue("TOT_PNT")).doubleValue(); }
		
		public void set_QSTBYMARK_YN(String QSTBYMARK_YN) {	_qb.AddField("QSTBYMARK_YN", QSTBYMARK_YN != null && 1 < QSTBYMARK_YN.length() ? QSTBYMARK_YN.substring(0, 1) : QSTBYMARK_YN);	}
		public String get_QSTBYMARK_YN() throws Exception { return (String)_qb.getParamValue("QSTBYMARK_YN"); }
		
		public void set_PRIN_FRB_YN(String PRIN_FRB_YN) {	_qb.AddField("PRIN_FRB_YN", PRIN_FRB_YN != null && 1 < PRIN_FRB_YN.length() ? PRIN_FRB_YN.substring(0, 1) : PRIN_FRB_YN);	}
		public String get_PRIN_FRB_YN() throws Exception { return (String)_qb.getParamValue("PRIN_FRB_YN"); }
		
		public void set_HWPSAV_FRB_YN(String HWPSAV_FRB_YN) {	_qb.AddField("HWPSAV_FRB_YN", HWPSAV_FRB_YN != null && 1 < HWPSAV_FRB_YN.length() ? HWPSAV_FRB_YN.substring(0, 1) : HWPSAV_FRB_YN);	}
		public String get_HWPSAV_FRB_YN() throws Exception { return (String)_qb.getParamValue("HWPSAV_FRB_YN"); }
		
		public void set_NO_VOC_TP_ID(int NO_VOC_TP_ID) {	_qb.AddField("NO_VOC_TP_ID", new Integer(NO_VOC_TP_ID));	}
		public int get_NO_VOC_TP_ID() throws Exception { return (Integer)_qb.getParamValue("NO_VOC_TP_ID"); }
		
		/* Primary Key */
		public void set_STB_ID(int STB_ID) {	_qb.AddWhere("STB_ID", new Integer(STB_ID));	}
		/**
		 * Reads back the key value that set_STB_ID placed through AddWhere, fetched by the same
		 * column name.
		 */
		public int get_STB_ID() throws Exception { return (Integer)_qb.getParamValue("STB_ID"); }
		
		/**
		 * Caps the name at 50 characters. A 60-character input keeps characters 0 to 49, and
		 * anything of 50 or fewer is stored as given.
		 */
		public void set_BAS_PRNT_TP_NM(String BAS_PRNT_TP_NM) {	_qb.AddField("BAS_PRNT_TP_NM", BAS_PRNT_TP_NM != null && 50 < BAS_PRNT_TP_NM.length() ? BAS_PRNT_TP_NM.substring(0, 50) : BAS_PRNT_TP_NM);	}
		public String get_BAS_PRNT_TP_NM() throws Exception { return (String)_qb.getParamValue("BAS_PRNT_TP_NM"); }
		
		/**
		 * Unlike the other String setters here, this one applies no length cap.
		 */
		public void set_AUTO_PRNT_TP_STYL(String AUTO_PRNT_TP_STYL) {	_qb.AddField("AUTO_PRNT_TP_STYL", AUTO_PRNT_TP_STYL);	}
		public String get_AUTO_PRNT_TP_STYL() throws Exception { return (String)_qb.getParamValue("AUTO_PRNT_TP_STYL"); }
		
		public void set_ANS_SYM_ID(int ANS_SYM_ID) {	_qb.AddField("ANS_SYM_ID", new Integer(ANS_SYM_ID));	}
		public int get_ANS_SYM_ID() throws Exception { return (Integer)_qb.getParamValue("ANS_SYM_ID"); }
		}
