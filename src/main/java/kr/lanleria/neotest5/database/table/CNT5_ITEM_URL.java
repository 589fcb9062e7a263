/*
 * Maps table NT5_ITEM_URL onto the given CQueryBuilder. ITEM_ID and ORD are passed to AddWhere,
 * while URL_NM and URL go to AddField. Each string is trimmed to its column width before reaching
 * the builder, and getters cast the builder's values back.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_URL extends CTableEntity
{
	public CNT5_ITEM_URL(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_ITEM_URL"); //$NON-NLS-1$
	}

	public void set_ITEM_ID(int ITEM_ID)
	{
		_qb.AddWhere( "ITEM_ID" , new Integer(ITEM_ID) ); //$NON-NLS-1$
	}
	public int get_ITEM_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "ITEM_ID" ); //$NON-NLS-1$
	}
	public void set_ORD(int ORD)
	{
		_qb.AddWhere( "ORD" , new Integer(ORD) ); //$NON-NLS-1$
	}
	public int get_ORD() throws Exception
	{
		return (Integer) _qb.getParamValue( "ORD" ); //$NON-NLS-1$
	}
	public void set_URL_NM(String URL_NM)
	{
		// Names over 50 characters keep their first 50. Null passes unchanged.
		_qb.AddField( "URL_NM" , URL_NM!=null&&50<URL_NM.length()?URL_NM.substring(0,50):URL_NM ); //$NON-NLS-1$
	}
	public String get_URL_NM() throws Exception
	{
		return (String) _qb.getParamValue( "URL_NM" ); //$NON-NLS-1$
	}
	public void set_URL(String URL)
	{
		// URLs are capped at 255 characters, so a 300-character URL loses its last 45 characters.
		_qb.AddField( "URL" , URL!=null&&255<URL.length()?URL.substring(0,255):URL ); //$NON-NLS-1$
	}
	public String get_URL() throws Exception
	{
		return (String) _qb.getParamValue( "URL" ); //$NON-NLS-1$
	}
}
