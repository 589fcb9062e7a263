/*
 * Maps a row of NT5_ITEM_CLS_CD onto the shared CQueryBuilder, whose table name the constructor
 * sets. Both columns, CLS_CD_ID and ITEM_ID, go through AddWhere, and none goes through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_CLS_CD extends CTableEntity
{
	public CNT5_ITEM_CLS_CD( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_ITEM_CLS_CD" );
	}
	public void		set_CLS_CD_ID( int CLS_CD_ID ) { _qb.AddWhere( "CLS_CD_ID", new Integer( CLS_CD_ID) ); }
	public int		get_CLS_CD_ID() throws Exception {return ((Integer)_qb.getParamValue( "CLS_CD_ID" )).intValue();}

	public void		set_ITEM_ID( int ITEM_ID ) { _qb.AddWhere( "ITEM_ID", new Integer( ITEM_ID) ); }
	public int		get_ITEM_ID() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_ID" )).intValue();}

}
