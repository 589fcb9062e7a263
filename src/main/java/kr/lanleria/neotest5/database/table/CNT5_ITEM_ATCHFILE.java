/*
 * Maps a row of NT5_ITEM_ATCHFILE onto the shared CQueryBuilder. ITEM_ID and ORD go through
 * AddWhere and BLOB_ID goes through AddField, each boxed into Integer.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_ATCHFILE extends CTableEntity
{
	public CNT5_ITEM_ATCHFILE( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_ITEM_ATCHFILE" );
	}
	public void		set_ITEM_ID( int ITEM_ID ) { _qb.AddWhere( "ITEM_ID", new Integer( ITEM_ID) ); }
	public int		get_ITEM_ID() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_ID" )).intValue();}

	public void		set_ORD( int ORD ) { _qb.AddWhere( "ORD", new Integer( ORD) ); }
	public int		get_ORD() throws Exception {return ((Integer)_qb.getParamValue( "ORD" )).intValue();}

	/**
	 * The getter unboxes what getParamValue returns, so it throws NullPointerException if that is
	 * null.
	 */
	public void		set_BLOB_ID( int BLOB_ID ) { _qb.AddField( "BLOB_ID", new Integer( BLOB_ID) ); }
	public int		get_BLOB_ID() throws Exception {return ((Integer)_qb.getParamValue( "BLOB_ID" )).intValue();}

}
