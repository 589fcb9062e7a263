/*
 * Maps the NT5_USR table onto a CQueryBuilder. USR_ID is added through AddWhere. USR_NM, USR_TP,
 * STAT, USR_GUID and USR_DSC go through AddField, and each of these string setters first cuts its
 * value to a fixed maximum length.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_USR extends CTableEntity
{
    public CNT5_USR( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_USR" );
    }

    public void set_USR_ID( int USR_ID )
    {
        _qb.AddWhere( "USR_ID" , new Integer( USR_ID ) );
    }
        public int get_USR_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "USR_ID" );
        }
    public void set_USR_NM( String USR_NM )
    {
            // A value of more than 20 characters keeps its first 20, so a 25-character value loses
            // its last 5.
            _qb.AddField( "USR_NM" , USR_NM != null && 20 < USR_NM.length() ? USR_NM.substring(0,20) : USR_NM  );
    }
        public String get_USR_NM() throws Exception
        {
            return (String)_qb.getParamValue( "USR_NM" );
        }
    public void set_USR_TP( String USR_TP )
    {
            _qb.AddField( "USR_TP" , USR_TP != null && 32 < USR_TP.length() ? USR_TP.substring(0,32) : USR_TP  );
    }
        public String get_USR_TP() throws Exception
        {
            return (String)_qb.getParamValue( "USR_TP" );
        }
    public void set_STAT( String STAT )
    {
            // Only the first character survives when the value is longer than one; null stays
            // null.
            _qb.AddField( "STAT" , STAT != null && 1 < STAT.length() ? STAT.substring(0,1) : STAT  );
    }
        public String get_STAT() throws Exception
        {
            return (String)_qb.getParamValue( "STAT" );
        }
    public void set_USR_GUID( String USR_GUID )
    {
            // Longer strings are cut to 36 characters, so a 38-character value loses its last 2;
            // null is kept.
            _qb.AddField( "USR_GUID" , USR_GUID != null && 36 < USR_GUID.length() ? USR_GUID.substring(0,36) : USR_GUID  );
    }
        public String get_USR_GUID() throws Exception
        {
            return (String)_qb.getParamValue( "USR_GUID" );
        }
    public void set_USR_DSC( String USR_DSC )
    {
            // Capped at 200 characters, the largest limit among this class's string columns.
            _qb.AddField( "USR_DSC" , USR_DSC != null && 200 < USR_DSC.length() ? USR_DSC.substring(0,200) : USR_DSC  );
    }
        public String get_USR_DSC() throws Exception
        {
            return (String)_qb.getParamValue( "USR_DSC" );
        }
}
