/*
 * Maps table NT5_ITEM_EXT_ATTR onto the CQueryBuilder passed to the constructor. The constructor
 * names the table on that builder. Each setter hands one column value to it, and each getter reads
 * the value back with getParamValue. ITEM_ID and ATTR_NM go to AddWhere and ATTR_VAL goes to
 * AddField, so the call a setter uses decides how the builder treats that column.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_EXT_ATTR extends CTableEntity
{
	public CNT5_ITEM_EXT_ATTR(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_ITEM_EXT_ATTR"); //$NON-NLS-1$
	}

	public void set_ITEM_ID(int ITEM_ID)
	{
		// The int is boxed so that the builder receives an Integer. get_ITEM_ID casts back to
		// Integer and unboxes, so a null from the builder would throw NullPointerException.
		_qb.AddWhere( "ITEM_ID" , new Integer(ITEM_ID) ); //$NON-NLS-1$
	}
	public int get_ITEM_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "ITEM_ID" ); //$NON-NLS-1$
	}
	public void set_ATTR_NM(String ATTR_NM)
	{
		// A name longer than 50 characters keeps only its first 50: a 60-character name loses
		// characters 50 to 59. Null and strings of 50 or fewer characters pass through unchanged.
		_qb.AddWhere( "ATTR_NM" , ATTR_NM!=null&&50<ATTR_NM.length()?ATTR_NM.substring(0,50):ATTR_NM ); //$NON-NLS-1$
	}
	public String get_ATTR_NM() throws Exception
	{
		return (String) _qb.getParamValue( "ATTR_NM" ); //$NON-NLS-1$
	}
	public void set_ATTR_VAL(String ATTR_VAL)
	{
		// Values are capped at 200 characters, using the same null-tolerant check as ATTR_NM.
		_qb.AddField( "ATTR_VAL" , ATTR_VAL!=null&&200<ATTR_VAL.length()?ATTR_VAL.substring(0,200):ATTR_VAL ); //$NON-NLS-1$
	}
	public String get_ATTR_VAL() throws Exception
	{
		return (String) _qb.getParamValue( "ATTR_VAL" ); //$NON-NLS-1$
	}
}
