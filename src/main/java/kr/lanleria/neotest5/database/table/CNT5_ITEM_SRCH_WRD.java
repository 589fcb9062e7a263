/*
 * Maps table NT5_ITEM_SRCH_WRD onto the given CQueryBuilder. ORD and ITEM_ID are passed to
 * AddWhere, and SRCH_WRD goes to AddField. Getters read the stored values back through
 * getParamValue.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_SRCH_WRD extends CTableEntity
{
	public CNT5_ITEM_SRCH_WRD(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_ITEM_SRCH_WRD"); //$NON-NLS-1$
	}

	public void set_SRCH_WRD(String SRCH_WRD)
	{
		// A word longer than 30 characters is trimmed to 30. Null is left as is.
		_qb.AddField( "SRCH_WRD" , SRCH_WRD!=null&&30<SRCH_WRD.length()?SRCH_WRD.substring(0,30):SRCH_WRD ); //$NON-NLS-1$
	}
	public String get_SRCH_WRD() throws Exception
	{
		return (String) _qb.getParamValue( "SRCH_WRD" ); //$NON-NLS-1$
	}
	public void set_ORD(int ORD)
	{
		_qb.AddWhere( "ORD" , new Integer(ORD) ); //$NON-NLS-1$
	}
	public int get_ORD() throws Exception
	{
		// This unboxes an Integer, so a null from the builder throws NullPointerException.
		return (Integer) _qb.getParamValue( "ORD" ); //$NON-NLS-1$
	}
	public void set_ITEM_ID(int ITEM_ID)
	{
		_qb.AddWhere( "ITEM_ID" , new Integer(ITEM_ID) ); //$NON-NLS-1$
	}
	public int get_ITEM_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "ITEM_ID" ); //$NON-NLS-1$
	}
}
