/*
 * Maps a row of NT5_GIVE_QST_JOB_ITEM onto the shared CQueryBuilder named by the constructor.
 * ITEM_ID and GIVE_QST_JOB_ID both go through AddWhere, while the registration date goes through
 * AddField. Getters read any of them back via getParamValue with a cast.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_GIVE_QST_JOB_ITEM extends CTableEntity
{
	public CNT5_GIVE_QST_JOB_ITEM( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_GIVE_QST_JOB_ITEM" );
	}
	public void		set_GIVE_QST_ITEM_REG_DTS( Date GIVE_QST_ITEM_REG_DTS ) { _qb.AddField( "GIVE_QST_ITEM_REG_DTS", GIVE_QST_ITEM_REG_DTS); }
	/**
	 * A null date passes the cast unchanged, so this getter can return null. The int getters below
	 * would instead throw when unboxing null.
	 */
	public Date		get_GIVE_QST_ITEM_REG_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "GIVE_QST_ITEM_REG_DTS" );}

	public void		set_ITEM_ID( int ITEM_ID ) { _qb.AddWhere( "ITEM_ID", new Integer( ITEM_ID) ); }
	public int		get_ITEM_ID() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_ID" )).intValue();}

	public void		set_GIVE_QST_JOB_ID( int GIVE_QST_JOB_ID ) { _qb.AddWhere( "GIVE_QST_JOB_ID", new Integer( GIVE_QST_JOB_ID) ); }
	public int		get_GIVE_QST_JOB_ID() throws Exception {return ((Integer)_qb.getParamValue( "GIVE_QST_JOB_ID" )).intValue();}

}
