/*
 * Maps a row of NT5_ITEM onto the shared CQueryBuilder that the constructor names for this table.
 * ITEM_ID is the only column passed through AddWhere; every other setter uses AddField. Before
 * handing values over, setters box ints into Integer and cut Strings to a fixed maximum of 1, 20,
 * 32, 50 or 200 characters depending on the column. Dates pass through unchanged. Getters read
 * each column back through getParamValue and cast it, so they rely on the setter having stored the
 * expected type.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_ITEM extends CTableEntity
{
	public CNT5_ITEM( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_ITEM" );
	}
	/**
	 * ITEM_TP is cut to 32 characters, so a 40-character value keeps its first 32. Null or shorter
	 * values pass unchanged.
	 */
	public void		set_ITEM_TP( String ITEM_TP ) { _qb.AddField( "ITEM_TP", ITEM_TP != null && 32 < ITEM_TP.length() ? ITEM_TP.substring(0,32) : ITEM_TP ); }
	public String		get_ITEM_TP() throws Exception {return (String)_qb.getParamValue( "ITEM_TP" );}

	/**
	 * Unlike every other column in this class, ITEM_ID goes through AddWhere.
	 */
	public void		set_ITEM_ID( int ITEM_ID ) { _qb.AddWhere( "ITEM_ID", new Integer( ITEM_ID) ); }
	public int		get_ITEM_ID() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_ID" )).intValue();}

	public void		set_HASHCD( int HASHCD ) { _qb.AddField( "HASHCD", new Integer( HASHCD) ); }
	public int		get_HASHCD() throws Exception {return ((Integer)_qb.getParamValue( "HASHCD" )).intValue();}

	public void		set_LAST_ITEM_HIST_ID( int LAST_ITEM_HIST_ID ) { _qb.AddField( "LAST_ITEM_HIST_ID", new Integer( LAST_ITEM_HIST_ID) ); }
	public int		get_LAST_ITEM_HIST_ID() throws Exception {return ((Integer)_qb.getParamValue( "LAST_ITEM_HIST_ID" )).intValue();}

	/**
	 * Dates, including null, go to the builder as given, with no truncation or conversion.
	 */
	public void		set_REG_DTS( Date REG_DTS ) { _qb.AddField( "REG_DTS", REG_DTS); }
	public Date		get_REG_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "REG_DTS" );}

	public void		set_MOD_DTS( Date MOD_DTS ) { _qb.AddField( "MOD_DTS", MOD_DTS); }
	public Date		get_MOD_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "MOD_DTS" );}

	public void		set_GIVE_QST_DTS( Date GIVE_QST_DTS ) { _qb.AddField( "GIVE_QST_DTS", GIVE_QST_DTS); }
	public Date		get_GIVE_QST_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "GIVE_QST_DTS" );}

	public void		set_EXP_DTS( Date EXP_DTS ) { _qb.AddField( "EXP_DTS", EXP_DTS); }
	public Date		get_EXP_DTS() throws Exception {return (java.util.Date)_qb.getParamValue( "EXP_DTS" );}

	/**
	 * ORG keeps at most its first 50 characters.
	 */
	public void		set_ORG( String ORG ) { _qb.AddField( "ORG", ORG != null && 50 < ORG.length() ? ORG.substring(0,50) : ORG ); }
	public String		get_ORG() throws Exception {return (String)_qb.getParamValue( "ORG" );}

	/**
	 * AUTHOR_NM keeps at most 20 characters, the tightest limit among the multi-character text
	 * columns here.
	 */
	public void		set_AUTHOR_NM( String AUTHOR_NM ) { _qb.AddField( "AUTHOR_NM", AUTHOR_NM != null && 20 < AUTHOR_NM.length() ? AUTHOR_NM.substring(0,20) : AUTHOR_NM ); }
	public String		get_AUTHOR_NM() throws Exception {return (String)_qb.getParamValue( "AUTHOR_NM" );}

	/**
	 * TITL and INFO both keep at most 200 characters, so a 250-character title reaches the builder
	 * as its first 200.
	 */
	public void		set_TITL( String TITL ) { _qb.AddField( "TITL", TITL != null && 200 < TITL.length() ? TITL.substring(0,200) : TITL ); }
	public String		get_TITL() throws Exception {return (String)_qb.getParamValue( "TITL" );}

	public void		set_ITEM_TOT_LEN( int ITEM_TOT_LEN ) { _qb.AddField( "ITEM_TOT_LEN", new Integer( ITEM_TOT_LEN) ); }
	public int		get_ITEM_TOT_LEN() throws Exception {return ((Integer)_qb.getParamValue( "ITEM_TOT_LEN" )).intValue();}

	public void		set_LNK_ITEM_LEN( int LNK_ITEM_LEN ) { _qb.AddField( "LNK_ITEM_LEN", new Integer( LNK_ITEM_LEN) ); }
	public int		get_LNK_ITEM_LEN() throws Exception {return ((Integer)_qb.getParamValue( "LNK_ITEM_LEN" )).intValue();}

	/**
	 * AUTH_FNSH_YN, DEL_YN and CHK_QST_STAT each keep only their first character, so "YES" would
	 * be stored as "Y". An empty string passes through, since its length is not above 1.
	 */
	public void		set_AUTH_FNSH_YN( String AUTH_FNSH_YN ) { _qb.AddField( "AUTH_FNSH_YN", AUTH_FNSH_YN != null && 1 < AUTH_FNSH_YN.length() ? AUTH_FNSH_YN.substring(0,1) : AUTH_FNSH_YN ); }
	public String		get_AUTH_FNSH_YN() throws Exception {return (String)_qb.getParamValue( "AUTH_FNSH_YN" );}

	public void		set_DEL_YN( String DEL_YN ) { _qb.AddField( "DEL_YN", DEL_YN != null && 1 < DEL_YN.length() ? DEL_YN.substring(0,1) : DEL_YN ); }
	public String		get_DEL_YN() throws Exception {return (String)_qb.getParamValue( "DEL_YN" );}

	public void		set_CHK_QST_STAT( String CHK_QST_STAT ) { _qb.AddField( "CHK_QST_STAT", CHK_QST_STAT != null && 1 < CHK_QST_STAT.length() ? CHK_QST_STAT.substring(0,1) : CHK_QST_STAT ); }
	public String		get_CHK_QST_STAT() throws Exception {return (String)_qb.getParamValue( "CHK_QST_STAT" );}

	public void		set_INFO( String INFO ) { _qb.AddField( "INFO", INFO != null && 200 < INFO.length() ? INFO.substring(0,200) : INFO ); }
	public String		get_INFO() throws Exception {return (String)_qb.getParamValue( "INFO" );}

	/**
	 * Getters for int columns unbox the Integer from getParamValue. They throw
	 * NullPointerException if it yields null and ClassCastException if the builder holds another
	 * type.
	 */
	public void		set_REG_USR_ID( int REG_USR_ID ) { _qb.AddField( "REG_USR_ID", new Integer( REG_USR_ID) ); }
	public int		get_REG_USR_ID() throws Exception {return ((Integer)_qb.getParamValue( "REG_USR_ID" )).intValue();}

	public void		set_MOD_USR_ID( int MOD_USR_ID ) { _qb.AddField( "MOD_USR_ID", new Integer( MOD_USR_ID) ); }
	public int		get_MOD_USR_ID() throws Exception {return ((Integer)_qb.getParamValue( "MOD_USR_ID" )).intValue();}

}
