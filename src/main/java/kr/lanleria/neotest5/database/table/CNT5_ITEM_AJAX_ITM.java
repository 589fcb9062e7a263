/*
 * Maps a row of NT5_ITEM_AJAX_ITM onto the shared CQueryBuilder. ITEM_AJAX_ID and ORD are both
 * passed through AddWhere, and the file path goes through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_AJAX_ITM extends CTableEntity
{
	public CNT5_ITEM_AJAX_ITM( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_ITEM_AJAX_ITM" );
	}
	public void		set_ITEM_AJAX_ID( int ITEM_AJAX_ID ) { _qb.AddWhere( "ITEM_AJAX_ID", new Integer( ITEM_AJAX_ID) ); }
	public int		get_ITEM_AJAX_ID() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_AJAX_ID" )).intValue();}

	public void		set_ORD( int ORD ) { _qb.AddWhere( "ORD", new Integer( ORD) ); }
	public int		get_ORD() throws Exception {return ((Integer)_qb.getParamValue( "ORD" )).intValue();}

	/**
	 * Paths longer than 255 characters keep only their first 255, so a 300-character path loses
	 * its last 45. Null passes unchanged.
	 */
	public void		set_FILE_PHY_PATH( String FILE_PHY_PATH ) { _qb.AddField( "FILE_PHY_PATH", FILE_PHY_PATH != null && 255 < FILE_PHY_PATH.length() ? FILE_PHY_PATH.substring(0,255) : FILE_PHY_PATH ); }
	public String		get_FILE_PHY_PATH() throws Exception {return (String)_qb.getParamValue( "FILE_PHY_PATH" );}

}
