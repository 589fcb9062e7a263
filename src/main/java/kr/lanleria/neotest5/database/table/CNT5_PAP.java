/*
 * Maps table NT5_PAP onto the given CQueryBuilder, with one setter and getter per column. PAP_ID
 * is the only column passed to AddWhere. The three BLOB_ID columns, the one-character flag
 * columns, TOT_PNT, NO_VOC_TP_ID, BAS_PRNT_TP_NM and AUTO_PRNT_TP_STYL all go to AddField. Setters
 * box primitives and trim strings to column width, and getters cast the values from getParamValue
 * back to the declared Java type.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PAP extends CTableEntity
{
	public CNT5_PAP(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_PAP"); //$NON-NLS-1$
	}

	public void set_BLOB_ID_HEAD_PSG_1(int BLOB_ID_HEAD_PSG_1)
	{
		// The three BLOB_ID columns are independent ints, boxed as Integer. No value is checked,
		// so zero or a negative value reaches the builder as is.
		_qb.AddField( "BLOB_ID_HEAD_PSG_1" , new Integer(BLOB_ID_HEAD_PSG_1) ); //$NON-NLS-1$
	}
	public int get_BLOB_ID_HEAD_PSG_1() throws Exception
	{
		return (Integer) _qb.getParamValue( "BLOB_ID_HEAD_PSG_1" ); //$NON-NLS-1$
	}
	public void set_BLOB_ID_FOOT_PSG(int BLOB_ID_FOOT_PSG)
	{
		_qb.AddField( "BLOB_ID_FOOT_PSG" , new Integer(BLOB_ID_FOOT_PSG) ); //$NON-NLS-1$
	}
	public int get_BLOB_ID_FOOT_PSG() throws Exception
	{
		return (Integer) _qb.getParamValue( "BLOB_ID_FOOT_PSG" ); //$NON-NLS-1$
	}
	public void set_BLOB_ID_HEAD_PSG_2(int BLOB_ID_HEAD_PSG_2)
	{
		_qb.AddField( "BLOB_ID_HEAD_PSG_2" , new Integer(BLOB_ID_HEAD_PSG_2) ); //$NON-NLS-1$
	}
	public int get_BLOB_ID_HEAD_PSG_2() throws Exception
	{
		return (Integer) _qb.getParamValue( "BLOB_ID_HEAD_PSG_2" ); //$NON-NLS-1$
	}
	public void set_PREV_QST_MOV_YN(String PREV_QST_MOV_YN)
	{
		// This column and every other _YN column in the class keep at most one character: "Yes"
		// becomes "Y". Null and an empty string pass unchanged.
		_qb.AddField( "PREV_QST_MOV_YN" , PREV_QST_MOV_YN!=null&&1<PREV_QST_MOV_YN.length()?PREV_QST_MOV_YN.substring(0,1):PREV_QST_MOV_YN ); //$NON-NLS-1$
	}
	public String get_PREV_QST_MOV_YN() throws Exception
	{
		return (String) _qb.getParamValue( "PREV_QST_MOV_YN" ); //$NON-NLS-1$
	}
	public void set_ANS_SFF_YN(String ANS_SFF_YN)
	{
		_qb.AddField( "ANS_SFF_YN" , ANS_SFF_YN!=null&&1<ANS_SFF_YN.length()?ANS_SFF_YN.substring(0,1):ANS_SFF_YN ); //$NON-NLS-1$
	}
	public String get_ANS_SFF_YN() throws Exception
	{
		return (String) _qb.getParamValue( "ANS_SFF_YN" ); //$NON-NLS-1$
	}
	public void set_QST_SFF_YN(String QST_SFF_YN)
	{
		_qb.AddField( "QST_SFF_YN" , QST_SFF_YN!=null&&1<QST_SFF_YN.length()?QST_SFF_YN.substring(0,1):QST_SFF_YN ); //$NON-NLS-1$
	}
	public String get_QST_SFF_YN() throws Exception
	{
		return (String) _qb.getParamValue( "QST_SFF_YN" ); //$NON-NLS-1$
	}
	public void set_TOT_PNT(double TOT_PNT)
	{
		// The double is boxed as Double, so get_TOT_PNT can cast back and call doubleValue. If the
		// builder holds any other type, the cast throws ClassCastException. If it holds null,
		// doubleValue throws NullPointerException.
		_qb.AddField( "TOT_PNT" , new Double(TOT_PNT) ); //$NON-NLS-1$
	}
	public double get_TOT_PNT() throws Exception
	{
		// The value is cast to Double and then unboxed.
		return ((Double) _qb.getParamValue( "TOT_PNT" )).doubleValue(); //$NON-NLS-1$
	}
	public void set_QSTBYMARK_YN(String QSTBYMARK_YN)
	{
		_qb.AddField( "QSTBYMARK_YN" , QSTBYMARK_YN!=null&&1<QSTBYMARK_YN.length()?QSTBYMARK_YN.substring(0,1):QSTBYMARK_YN ); //$NON-NLS-1$
	}
	public String get_QSTBYMARK_YN() throws Exception
	{
		return (String) _qb.getParamValue( "QSTBYMARK_YN" ); //$NON-NLS-1$
	}
	public void set_PRIN_FRB_YN(String PRIN_FRB_YN)
	{
		_qb.AddField( "PRIN_FRB_YN" , PRIN_FRB_YN!=null&&1<PRIN_FRB_YN.length()?PRIN_FRB_YN.substring(0,1):PRIN_FRB_YN ); //$NON-NLS-1$
	}
	public String get_PRIN_FRB_YN() throws Exception
	{
		return (String) _qb.getParamValue( "PRIN_FRB_YN" ); //$NON-NLS-1$
	}
	public void set_HWPSAV_FRB_YN(String HWPSAV_FRB_YN)
	{
		_qb.AddField( "HWPSAV_FRB_YN" , HWPSAV_FRB_YN!=null&&1<HWPSAV_FRB_YN.length()?HWPSAV_FRB_YN.substring(0,1):HWPSAV_FRB_YN ); //$NON-NLS-1$
	}
	public String get_HWPSAV_FRB_YN() throws Exception
	{
		return (String) _qb.getParamValue( "HWPSAV_FRB_YN" ); //$NON-NLS-1$
	}
	public void set_NO_VOC_TP_ID(int NO_VOC_TP_ID)
	{
		// Here NO_VOC_TP_ID goes to AddField, whereas CNT5_NO_VOC_ITM and CNT5_NO_VOC_TP pass the
		// same column name to AddWhere.
		_qb.AddField( "NO_VOC_TP_ID" , new Integer(NO_VOC_TP_ID) ); //$NON-NLS-1$
	}
	public int get_NO_VOC_TP_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "NO_VOC_TP_ID" ); //$NON-NLS-1$
	}
	public void set_PAP_ID(int PAP_ID)
	{
		// PAP_ID is the only setter in this class that calls AddWhere. CNT5_PAP_ITEM and
		// CNT5_PAP_ITEM_CLS_CD also send PAP_ID to AddWhere.
		_qb.AddWhere( "PAP_ID" , new Integer(PAP_ID) ); //$NON-NLS-1$
	}
	public int get_PAP_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "PAP_ID" ); //$NON-NLS-1$
	}
	public void set_BAS_PRNT_TP_NM(String BAS_PRNT_TP_NM)
	{
		// Names over 50 characters are cut to their first 50. Null is passed unchanged.
		_qb.AddField( "BAS_PRNT_TP_NM" , BAS_PRNT_TP_NM!=null&&50<BAS_PRNT_TP_NM.length()?BAS_PRNT_TP_NM.substring(0,50):BAS_PRNT_TP_NM ); //$NON-NLS-1$
	}
	public String get_BAS_PRNT_TP_NM() throws Exception
	{
		return (String) _qb.getParamValue( "BAS_PRNT_TP_NM" ); //$NON-NLS-1$
	}
	public void set_PNT_SET_IGNR_YN(String PNT_SET_IGNR_YN)
	{
		_qb.AddField( "PNT_SET_IGNR_YN" , PNT_SET_IGNR_YN!=null&&1<PNT_SET_IGNR_YN.length()?PNT_SET_IGNR_YN.substring(0,1):PNT_SET_IGNR_YN ); //$NON-NLS-1$
	}
	public String get_PNT_SET_IGNR_YN() throws Exception
	{
		return (String) _qb.getParamValue( "PNT_SET_IGNR_YN" ); //$NON-NLS-1$
	}
	public void set_AUTO_PRNT_TP_STYL(String AUTO_PRNT_TP_STYL)
	{
		// Unlike the other strings in this class, this value is not truncated, so it reaches the
		// builder at full length.
		_qb.AddField( "AUTO_PRNT_TP_STYL" , AUTO_PRNT_TP_STYL ); //$NON-NLS-1$
	}
	public String get_AUTO_PRNT_TP_STYL() throws Exception
	{
		return (String) _qb.getParamValue( "AUTO_PRNT_TP_STYL" ); //$NON-NLS-1$
	}
}
