/*
 * Maps a row of NT5_GRP_LNK_TMP_SR_GRP onto the shared CQueryBuilder. The two String ids are cut
 * to 15 characters and passed through AddField, while USR_GRP_ID goes through AddWhere.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_GRP_LNK_TMP_SR_GRP extends CTableEntity
{
	public CNT5_GRP_LNK_TMP_SR_GRP( CQueryBuilder qb )
	{
		super( qb );
		_qb.set_sTableName( "NT5_GRP_LNK_TMP_SR_GRP" );
	}
	/**
	 * A 20-character id reaches the builder as its first 15 characters, while null passes through
	 * untouched. TMP_GRP_ID below follows the same rule.
	 */
	public void		set_TMP_SR_ID( String TMP_SR_ID ) { _qb.AddField( "TMP_SR_ID", TMP_SR_ID != null && 15 < TMP_SR_ID.length() ? TMP_SR_ID.substring(0,15) : TMP_SR_ID ); }
	public String		get_TMP_SR_ID() throws Exception {return (String)_qb.getParamValue( "TMP_SR_ID" );}

	public void		set_TMP_GRP_ID( String TMP_GRP_ID ) { _qb.AddField( "TMP_GRP_ID", TMP_GRP_ID != null && 15 < TMP_GRP_ID.length() ? TMP_GRP_ID.substring(0,15) : TMP_GRP_ID ); }
	public String		get_TMP_GRP_ID() throws Exception {return (String)_qb.getParamValue( "TMP_GRP_ID" );}

	public void		set_USR_GRP_ID( int USR_GRP_ID ) { _qb.AddWhere( "USR_GRP_ID", new Integer( USR_GRP_ID) ); }
	public int		get_USR_GRP_ID() throws Exception {return ((Integer)_qb.getParamValue( "USR_GRP_ID" )).intValue();}

}
