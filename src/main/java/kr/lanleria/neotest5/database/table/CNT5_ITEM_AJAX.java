/*
 * Maps a row of NT5_ITEM_AJAX onto the shared CQueryBuilder. ITEM_AJAX_ID goes through AddWhere,
 * while ITEM_ID and the text columns go through AddField. This differs from CNT5_ITEM, where
 * set_ITEM_ID uses AddWhere.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM_AJAX extends CTableEntity
{
	public CNT5_ITEM_AJAX( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_ITEM_AJAX" );
	}
	public void		set_ITEM_AJAX_ID( int ITEM_AJAX_ID ) { _qb.AddWhere( "ITEM_AJAX_ID", new Integer( ITEM_AJAX_ID) ); }
	public int		get_ITEM_AJAX_ID() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_AJAX_ID" )).intValue();}

	public void		set_ITEM_ID( int ITEM_ID ) { _qb.AddField( "ITEM_ID", new Integer( ITEM_ID) ); }
	public int		get_ITEM_ID() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_ID" )).intValue();}

	/**
	 * PRNT_TP_NM is cut to its first 50 characters when longer, and null passes through.
	 */
	public void		set_PRNT_TP_NM( String PRNT_TP_NM ) { _qb.AddField( "PRNT_TP_NM", PRNT_TP_NM != null && 50 < PRNT_TP_NM.length() ? PRNT_TP_NM.substring(0,50) : PRNT_TP_NM ); }
	public String		get_PRNT_TP_NM() throws Exception {return (String)_qb.getParamValue( "PRNT_TP_NM" );}

	/**
	 * AJAX_VAL and ITEM_AJAX_IMG_TP reach the builder with no length cut, unlike PRNT_TP_NM.
	 */
	public void		set_AJAX_VAL( String AJAX_VAL ) { _qb.AddField( "AJAX_VAL", AJAX_VAL); }
	public String		get_AJAX_VAL() throws Exception {return (String)_qb.getParamValue( "AJAX_VAL" );}

	public void		set_ITEM_AJAX_IMG_TP( String ITEM_AJAX_IMG_TP ) { _qb.AddField( "ITEM_AJAX_IMG_TP", ITEM_AJAX_IMG_TP); }
	public String		get_ITEM_AJAX_IMG_TP() throws Exception {return (String)_qb.getParamValue( "ITEM_AJAX_IMG_TP" );}

}
