/*
 * Maps one row of the NT5_GIVE_QST_JOB table onto a shared CQueryBuilder. The constructor names
 * the table on the builder. Each setter hands one column value to the builder, and each getter
 * reads the same column back through getParamValue with a cast. Only GIVE_QST_JOB_ID is passed
 * through AddWhere; every other column goes through AddField. Getters therefore depend on the
 * matching setter having stored the type they cast to.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_GIVE_QST_JOB extends CTableEntity
{
	public CNT5_GIVE_QST_JOB( CQueryBuilder qb )
	{
		super( qb );
		// Runs after super so that _qb, which this class inherits and does not declare, carries
		// this table's name before any setter adds columns.
		_qb.set_sTableName( "NT5_GIVE_QST_JOB" );
	}
	/**
	 * Int columns are boxed into Integer for the builder, and the getter unboxes them. If
	 * getParamValue yields null for an unset column, intValue throws NullPointerException. A value
	 * of another type throws ClassCastException instead.
	 */
	public void		set_GIVE_QST_JOB_GOAL_CNT( int GIVE_QST_JOB_GOAL_CNT ) { _qb.AddField( "GIVE_QST_JOB_GOAL_CNT", new Integer( GIVE_QST_JOB_GOAL_CNT) ); }
	public int		get_GIVE_QST_JOB_GOAL_CNT() throws Exception {return ((Integer)_qb.getParamValue( "GIVE_QST_JOB_GOAL_CNT" )).intValue();}

	public void		set_CLS_CD_ID( int CLS_CD_ID ) { _qb.AddField( "CLS_CD_ID", new Integer( CLS_CD_ID) ); }
	public int		get_CLS_CD_ID() throws Exception {return ((Integer)_qb.getParamValue( "CLS_CD_ID" )).intValue();}

	/**
	 * Dates, null included, go to the builder exactly as given, and the getter returns what it
	 * holds after a cast.
	 */
	public void		set_GIVE_QST_JOB_ST_DTS( Date GIVE_QST_JOB_ST_DTS ) { _qb.AddField( "GIVE_QST_JOB_ST_DTS", GIVE_QST_JOB_ST_DTS); }
	public Date		get_GIVE_QST_JOB_ST_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "GIVE_QST_JOB_ST_DTS" );}

	public void		set_GIVE_QST_JOB_FNSH_DTS( Date GIVE_QST_JOB_FNSH_DTS ) { _qb.AddField( "GIVE_QST_JOB_FNSH_DTS", GIVE_QST_JOB_FNSH_DTS); }
	public Date		get_GIVE_QST_JOB_FNSH_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "GIVE_QST_JOB_FNSH_DTS" );}

	public void		set_GIVE_QST_PLAN_ID( int GIVE_QST_PLAN_ID ) { _qb.AddField( "GIVE_QST_PLAN_ID", new Integer( GIVE_QST_PLAN_ID) ); }
	public int		get_GIVE_QST_PLAN_ID() throws Exception {return ((Integer)_qb.getParamValue( "GIVE_QST_PLAN_ID" )).intValue();}

	/**
	 * This key column goes to AddWhere instead of AddField, unlike every other setter in this
	 * class. Its getter still reads it through the same getParamValue.
	 */
	public void		set_GIVE_QST_JOB_ID( int GIVE_QST_JOB_ID ) { _qb.AddWhere( "GIVE_QST_JOB_ID", new Integer( GIVE_QST_JOB_ID) ); }
	public int		get_GIVE_QST_JOB_ID() throws Exception {return ((Integer)_qb.getParamValue( "GIVE_QST_JOB_ID" )).intValue();}

	public void		set_GIVE_QST_JOB_ITEM_CNT( int GIVE_QST_JOB_ITEM_CNT ) { _qb.AddField( "GIVE_QST_JOB_ITEM_CNT", new Integer( GIVE_QST_JOB_ITEM_CNT) ); }
	public int		get_GIVE_QST_JOB_ITEM_CNT() throws Exception {return ((Integer)_qb.getParamValue( "GIVE_QST_JOB_ITEM_CNT" )).intValue();}

	public void		set_USR_ID( int USR_ID ) { _qb.AddField( "USR_ID", new Integer( USR_ID) ); }
	public int		get_USR_ID() throws Exception {return ((Integer)_qb.getParamValue( "USR_ID" )).intValue();}

	public void		set_FLD_ID( int FLD_ID ) { _qb.AddField( "FLD_ID", new Integer( FLD_ID) ); }
	public int		get_FLD_ID() throws Exception {return ((Integer)_qb.getParamValue( "FLD_ID" )).intValue();}

}
