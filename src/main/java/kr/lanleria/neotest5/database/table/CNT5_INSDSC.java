/*
 * Maps a row of NT5_INSDSC onto the shared CQueryBuilder, with INSDSC_ID passed through AddWhere
 * and BLOB_ID_BODY through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_INSDSC extends CTableEntity
{
	public CNT5_INSDSC( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_INSDSC" );
	}
	/**
	 * The int is boxed for the builder and unboxed by the getter, which throws
	 * NullPointerException if getParamValue yields null.
	 */
	public void		set_BLOB_ID_BODY( int BLOB_ID_BODY ) { _qb.AddField( "BLOB_ID_BODY", new Integer( BLOB_ID_BODY) ); }
	public int		get_BLOB_ID_BODY() throws Exception {return ((Integer)_qb.getParamValue( "BLOB_ID_BODY" )).intValue();}

	public void		set_INSDSC_ID( int INSDSC_ID ) { _qb.AddWhere( "INSDSC_ID", new Integer( INSDSC_ID) ); }
	public int		get_INSDSC_ID() throws Exception {return ((Integer)_qb.getParamValue( "INSDSC_ID" )).intValue();}

}
