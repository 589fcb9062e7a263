/*
 * Maps table NT5_ITEM_HIST onto the given CQueryBuilder, one setter and getter pair per column.
 * Only ITEM_HIST_ID is passed to AddWhere. REG_DTS, ITEM_XML, ITEM_ID and USR_ID all go to
 * AddField. No string here is truncated, so ITEM_XML reaches the builder at whatever length the
 * caller supplies. Getters cast whatever getParamValue returns, so a value of another type raises
 * ClassCastException.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_HIST extends CTableEntity
{
	public CNT5_ITEM_HIST(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_ITEM_HIST"); //$NON-NLS-1$
	}

	public void set_ITEM_HIST_ID(int ITEM_HIST_ID)
	{
		_qb.AddWhere( "ITEM_HIST_ID" , new Integer(ITEM_HIST_ID) ); //$NON-NLS-1$
	}
	public int get_ITEM_HIST_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "ITEM_HIST_ID" ); //$NON-NLS-1$
	}
	public void set_REG_DTS(Date REG_DTS)
	{
		// The Date is passed as given, including null. Only the getter's cast to Date constrains
		// its type.
		_qb.AddField( "REG_DTS" , REG_DTS ); //$NON-NLS-1$
	}
	public Date get_REG_DTS() throws Exception
	{
		return (Date) _qb.getParamValue( "REG_DTS" ); //$NON-NLS-1$
	}
	public void set_ITEM_XML(String ITEM_XML)
	{
		_qb.AddField( "ITEM_XML" , ITEM_XML ); //$NON-NLS-1$
	}
	public String get_ITEM_XML() throws Exception
	{
		return (String) _qb.getParamValue( "ITEM_XML" ); //$NON-NLS-1$
	}
	public void set_ITEM_ID(int ITEM_ID)
	{
		// Unlike the other item tables in this package, this class sends ITEM_ID to AddField
		// rather than AddWhere. Changing that call changes how the builder handles the column.
		_qb.AddField( "ITEM_ID" , new Integer(ITEM_ID) ); //$NON-NLS-1$
	}
	public int get_ITEM_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "ITEM_ID" ); //$NON-NLS-1$
	}
	public void set_USR_ID(int USR_ID)
	{
		_qb.AddField( "USR_ID" , new Integer(USR_ID) ); //$NON-NLS-1$
	}
	public int get_USR_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "USR_ID" ); //$NON-NLS-1$
	}
}
