/*
 * Maps the NT5_TRASH table onto a CQueryBuilder: TRASH_ID goes through AddWhere, and DEL_DTS,
 * TRASH_TP, USR_ID and ETNL_DEL_YN go through AddField. Getters read each value back by the same
 * column name through getParamValue.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TRASH extends CTableEntity
{
    public CNT5_TRASH( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_TRASH" );
    }

    public void set_DEL_DTS( Date DEL_DTS )
    {
            _qb.AddField( "DEL_DTS" , DEL_DTS );
    }
        public Date get_DEL_DTS() throws Exception
        {
            return (Date)_qb.getParamValue( "DEL_DTS" );
        }
    public void set_TRASH_ID( int TRASH_ID )
    {
        _qb.AddWhere( "TRASH_ID" , new Integer( TRASH_ID ) );
    }
        public int get_TRASH_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "TRASH_ID" );
        }
    public void set_TRASH_TP( String TRASH_TP )
    {
            // Strings over 32 characters keep their first 32; null and shorter strings are passed
            // as given.
            _qb.AddField( "TRASH_TP" , TRASH_TP != null && 32 < TRASH_TP.length() ? TRASH_TP.substring(0,32) : TRASH_TP  );
    }
        public String get_TRASH_TP() throws Exception
        {
            return (String)_qb.getParamValue( "TRASH_TP" );
        }
    public void set_USR_ID( int USR_ID )
    {
            _qb.AddField( "USR_ID" , new Integer( USR_ID ) );
    }
        public int get_USR_ID() throws Exception
        {
           // Unboxing throws NullPointerException when getParamValue returns null for USR_ID.
           return (Integer)_qb.getParamValue( "USR_ID" );
        }
    public void set_ETNL_DEL_YN( String ETNL_DEL_YN )
    {
            // Kept to one character, so "YES" would be stored as "Y", while an empty string or
            // null is passed unchanged.
            _qb.AddField( "ETNL_DEL_YN" , ETNL_DEL_YN != null && 1 < ETNL_DEL_YN.length() ? ETNL_DEL_YN.substring(0,1) : ETNL_DEL_YN  );
    }
        public String get_ETNL_DEL_YN() throws Exception
        {
            return (String)_qb.getParamValue( "ETNL_DEL_YN" );
        }
}
