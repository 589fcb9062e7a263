/*
 * Maps table NT5_ITEM_PERM onto the given CQueryBuilder. ITEM_ID, USR_ID and PERM_CD are passed to
 * AddWhere, while ALW_YN goes to AddField. Setters for string columns trim values to the column
 * width before handing them on, and getters cast back what getParamValue returns.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_PERM extends CTableEntity
{
	public CNT5_ITEM_PERM(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_ITEM_PERM"); //$NON-NLS-1$
	}

	public void set_ITEM_ID(int ITEM_ID)
	{
		_qb.AddWhere( "ITEM_ID" , new Integer(ITEM_ID) ); //$NON-NLS-1$
	}
	public int get_ITEM_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "ITEM_ID" ); //$NON-NLS-1$
	}
	public void set_USR_ID(int USR_ID)
	{
		_qb.AddWhere( "USR_ID" , new Integer(USR_ID) ); //$NON-NLS-1$
	}
	public int get_USR_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "USR_ID" ); //$NON-NLS-1$
	}
	public void set_PERM_CD(String PERM_CD)
	{
		// Codes longer than 6 characters are cut to their first 6, so "ABCDEFGH" becomes "ABCDEF".
		// Null is passed unchanged.
		_qb.AddWhere( "PERM_CD" , PERM_CD!=null&&6<PERM_CD.length()?PERM_CD.substring(0,6):PERM_CD ); //$NON-NLS-1$
	}
	public String get_PERM_CD() throws Exception
	{
		return (String) _qb.getParamValue( "PERM_CD" ); //$NON-NLS-1$
	}
	public void set_ALW_YN(String ALW_YN)
	{
		// Only the first character is kept: "YES" becomes "Y". An empty string or null passes
		// through untouched, because the length test requires more than one character.
		_qb.AddField( "ALW_YN" , ALW_YN!=null&&1<ALW_YN.length()?ALW_YN.substring(0,1):ALW_YN ); //$NON-NLS-1$
	}
	public String get_ALW_YN() throws Exception
	{
		return (String) _qb.getParamValue( "ALW_YN" ); //$NON-NLS-1$
	}
}
