/*
 * Maps a row of NT5_GIVE_QST_PLAN onto the shared CQueryBuilder named by the constructor.
 * GIVE_QST_PLAN_ID is passed through AddWhere and all other columns through AddField. The two
 * String setters cut their input to 50 characters before handing it over, and each getter casts
 * what getParamValue returns.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_GIVE_QST_PLAN extends CTableEntity
{
	public CNT5_GIVE_QST_PLAN( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_GIVE_QST_PLAN" );
	}
	public void		set_GIVE_QST_PLAN_ID( int GIVE_QST_PLAN_ID ) { _qb.AddWhere( "GIVE_QST_PLAN_ID", new Integer( GIVE_QST_PLAN_ID) ); }
	public int		get_GIVE_QST_PLAN_ID() throws Exception {return ((Integer)_qb.getParamValue( "GIVE_QST_PLAN_ID" )).intValue();}

	/**
	 * Names longer than 50 characters keep only their first 50, so a 60-character name reaches the
	 * builder as its first 50 characters. Null and strings of 50 or fewer pass unchanged. The null
	 * check comes first, so length() is never called on null.
	 */
	public void		set_GIVE_QST_PLAN_NM( String GIVE_QST_PLAN_NM ) { _qb.AddField( "GIVE_QST_PLAN_NM", GIVE_QST_PLAN_NM != null && 50 < GIVE_QST_PLAN_NM.length() ? GIVE_QST_PLAN_NM.substring(0,50) : GIVE_QST_PLAN_NM ); }
	public String		get_GIVE_QST_PLAN_NM() throws Exception {return (String)_qb.getParamValue( "GIVE_QST_PLAN_NM" );}

	public void		set_GIVE_QST_PLAN_GOAL_CNT( int GIVE_QST_PLAN_GOAL_CNT ) { _qb.AddField( "GIVE_QST_PLAN_GOAL_CNT", new Integer( GIVE_QST_PLAN_GOAL_CNT) ); }
	public int		get_GIVE_QST_PLAN_GOAL_CNT() throws Exception {return ((Integer)_qb.getParamValue( "GIVE_QST_PLAN_GOAL_CNT" )).intValue();}

	public void		set_GIVE_QST_PLAN_ST_DTS( Date GIVE_QST_PLAN_ST_DTS ) { _qb.AddField( "GIVE_QST_PLAN_ST_DTS", GIVE_QST_PLAN_ST_DTS); }
	public Date		get_GIVE_QST_PLAN_ST_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "GIVE_QST_PLAN_ST_DTS" );}

	public void		set_GIVE_QST_PLAN_END_DTS( Date GIVE_QST_PLAN_END_DTS ) { _qb.AddField( "GIVE_QST_PLAN_END_DTS", GIVE_QST_PLAN_END_DTS); }
	public Date		get_GIVE_QST_PLAN_END_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "GIVE_QST_PLAN_END_DTS" );}

	public void		set_USR_ID( int USR_ID ) { _qb.AddField( "USR_ID", new Integer( USR_ID) ); }
	public int		get_USR_ID() throws Exception {return ((Integer)_qb.getParamValue( "USR_ID" )).intValue();}

	/**
	 * Gets the same 50-character cut as the plan name, so the getter returns the cut value when
	 * the column was set here.
	 */
	public void		set_GIVE_QST_DEPT( String GIVE_QST_DEPT ) { _qb.AddField( "GIVE_QST_DEPT", GIVE_QST_DEPT != null && 50 < GIVE_QST_DEPT.length() ? GIVE_QST_DEPT.substring(0,50) : GIVE_QST_DEPT ); }
	public String		get_GIVE_QST_DEPT() throws Exception {return (String)_qb.getParamValue( "GIVE_QST_DEPT" );}

}
