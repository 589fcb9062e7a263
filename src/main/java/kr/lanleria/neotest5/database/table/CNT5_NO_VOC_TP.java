/*
 * Maps table NT5_NO_VOC_TP onto the given CQueryBuilder. NO_VOC_TP_ID is the only column passed to
 * AddWhere. The name and both timestamps go to AddField. Only the name is length-limited, and the
 * dates are handed over as given, null included.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_NO_VOC_TP extends CTableEntity
{
	public CNT5_NO_VOC_TP(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_NO_VOC_TP"); //$NON-NLS-1$
	}

	public void set_NO_VOC_TP_ID(int NO_VOC_TP_ID)
	{
		_qb.AddWhere( "NO_VOC_TP_ID" , new Integer(NO_VOC_TP_ID) ); //$NON-NLS-1$
	}
	public int get_NO_VOC_TP_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "NO_VOC_TP_ID" ); //$NON-NLS-1$
	}
	public void set_NO_VOC_TP_NM(String NO_VOC_TP_NM)
	{
		// Names longer than 50 characters keep their first 50. Null is passed through.
		_qb.AddField( "NO_VOC_TP_NM" , NO_VOC_TP_NM!=null&&50<NO_VOC_TP_NM.length()?NO_VOC_TP_NM.substring(0,50):NO_VOC_TP_NM ); //$NON-NLS-1$
	}
	public String get_NO_VOC_TP_NM() throws Exception
	{
		return (String) _qb.getParamValue( "NO_VOC_TP_NM" ); //$NON-NLS-1$
	}
	public void set_REG_DTS(Date REG_DTS)
	{
		// REG_DTS and MOD_DTS are set independently. Nothing here fills or compares them, so the
		// caller supplies both values.
		_qb.AddField( "REG_DTS" , REG_DTS ); //$NON-NLS-1$
	}
	public Date get_REG_DTS() throws Exception
	{
		return (Date) _qb.getParamValue( "REG_DTS" ); //$NON-NLS-1$
	}
	public void set_MOD_DTS(Date MOD_DTS)
	{
		_qb.AddField( "MOD_DTS" , MOD_DTS ); //$NON-NLS-1$
	}
	public Date get_MOD_DTS() throws Exception
	{
		// The value is cast to Date, so anything else stored under MOD_DTS raises
		// ClassCastException.
		return (Date) _qb.getParamValue( "MOD_DTS" ); //$NON-NLS-1$
	}
}
