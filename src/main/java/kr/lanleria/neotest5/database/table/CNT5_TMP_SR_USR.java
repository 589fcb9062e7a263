/*
 * Maps the NT5_TMP_SR_USR table onto a CQueryBuilder: setters hand column values to the builder
 * and getters read them back by the same column name. TMP_SITE_ID, FLD_ID and USR_ID go through
 * AddWhere, and EXP_DTS goes through AddField.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TMP_SR_USR extends CTableEntity
{
    public CNT5_TMP_SR_USR( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_TMP_SR_USR" );
    }

    public void set_EXP_DTS( Date EXP_DTS )
    {
            _qb.AddField( "EXP_DTS" , EXP_DTS );
    }
        public Date get_EXP_DTS() throws Exception
        {
            return (Date)_qb.getParamValue( "EXP_DTS" );
        }
    public void set_TMP_SITE_ID( String TMP_SITE_ID )
    {
        // A value longer than 15 characters is cut to its first 15, so a 17-character id loses its
        // last 2; null passes through unchanged.
        _qb.AddWhere( "TMP_SITE_ID" , TMP_SITE_ID != null && 15 < TMP_SITE_ID.length() ? TMP_SITE_ID.substring(0,15) : TMP_SITE_ID  );
    }
        public String get_TMP_SITE_ID() throws Exception
        {
            return (String)_qb.getParamValue( "TMP_SITE_ID" );
        }
    public void set_FLD_ID( int FLD_ID )
    {
        _qb.AddWhere( "FLD_ID" , new Integer( FLD_ID ) );
    }
        public int get_FLD_ID() throws Exception
        {
           // Unboxing to int throws NullPointerException if getParamValue yields null for this
           // column.
           return (Integer)_qb.getParamValue( "FLD_ID" );
        }
    public void set_USR_ID( int USR_ID )
    {
        _qb.AddWhere( "USR_ID" , new Integer( USR_ID ) );
    }
        public int get_USR_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "USR_ID" );
        }
    
}
