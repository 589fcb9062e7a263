/*
 * Maps table NT5_PAP_ITEM_CLS_CD onto the given CQueryBuilder. All three setters pass their values
 * to AddWhere, and the class has no AddField setter. Getters cast each value back from
 * getParamValue and unbox it.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PAP_ITEM_CLS_CD extends CTableEntity
{
	public CNT5_PAP_ITEM_CLS_CD(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_PAP_ITEM_CLS_CD"); //$NON-NLS-1$
	}

	public void set_CLS_CD_ID(int CLS_CD_ID)
	{
		// The int is boxed to Integer. The getter unboxes it, so a null from the builder throws
		// NullPointerException.
		_qb.AddWhere( "CLS_CD_ID" , new Integer(CLS_CD_ID) ); //$NON-NLS-1$
	}
	public int get_CLS_CD_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "CLS_CD_ID" ); //$NON-NLS-1$
	}
	public void set_LGRD_ITEM_ID(int LGRD_ITEM_ID)
	{
		_qb.AddWhere( "LGRD_ITEM_ID" , new Integer(LGRD_ITEM_ID) ); //$NON-NLS-1$
	}
	public int get_LGRD_ITEM_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "LGRD_ITEM_ID" ); //$NON-NLS-1$
	}
	public void set_PAP_ID(int PAP_ID)
	{
		_qb.AddWhere( "PAP_ID" , new Integer(PAP_ID) ); //$NON-NLS-1$
	}
	public int get_PAP_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "PAP_ID" ); //$NON-NLS-1$
	}
}
