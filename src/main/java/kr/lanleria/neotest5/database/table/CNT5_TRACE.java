/*
 * Maps the NT5_TRACE table onto a CQueryBuilder, with one setter and one getter per column, keyed
 * by the column name string. Only RowNumber goes through AddWhere; every other setter uses
 * AddField. Getters cast what getParamValue returns to the boxed type their setter stored
 * (Integer, Long, String or Date). They then unwrap primitives with intValue or longValue.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TRACE extends CTableEntity
{
    public CNT5_TRACE( CQueryBuilder qb )
    {
        super( qb );
        // Set after super(qb) has run, on the builder held in _qb.
        _qb.set_sTableName( "NT5_TRACE" );
    }

    public void set_RowNumber( int RowNumber )
    {
        _qb.AddWhere( "RowNumber" , new Integer( RowNumber ) );
    }
        public int get_RowNumber() throws Exception
        {
           // If getParamValue yields null for RowNumber, calling intValue throws
           // NullPointerException.
           return ((Integer)_qb.getParamValue( "RowNumber" )).intValue();
        }
    public void set_EventClass( int EventClass )
    {
            _qb.AddField( "EventClass" , new Integer( EventClass ) );
    }
        public int get_EventClass() throws Exception
        {
           return ((Integer)_qb.getParamValue( "EventClass" )).intValue();
        }
    public void set_TextData( String TextData )
    {
            _qb.AddField( "TextData" , TextData );
    }
        public String get_TextData() throws Exception
        {
            return (String)_qb.getParamValue( "TextData" );
        }
    public void set_ClientProcessID( int ClientProcessID )
    {
            _qb.AddField( "ClientProcessID" , new Integer( ClientProcessID ) );
    }
        public int get_ClientProcessID() throws Exception
        {
           return ((Integer)_qb.getParamValue( "ClientProcessID" )).intValue();
        }
    public void set_ApplicationName( String ApplicationName )
    {
            // Names longer than 128 characters keep only their first 128, so a 130-character name
            // loses its last 2; null is stored as null.
            _qb.AddField( "ApplicationName" , ApplicationName != null && 128 < ApplicationName.length() ? ApplicationName.substring(0,128) : ApplicationName  );
    }
        public String get_ApplicationName() throws Exception
        {
            return (String)_qb.getParamValue( "ApplicationName" );
        }
    public void set_SPID( int SPID )
    {
            _qb.AddField( "SPID" , new Integer( SPID ) );
    }
        public int get_SPID() throws Exception
        {
           return ((Integer)_qb.getParamValue( "SPID" )).intValue();
        }
    public void set_Duration( long Duration )
    {
            // Stored as Long, not Integer, so the cast to Long in get_Duration matches; an Integer
            // put under this name by other code would make that cast throw ClassCastException.
            _qb.AddField( "Duration" , new Long( Duration ) );
    }
        public long get_Duration() throws Exception
        {
             return ((Long)_qb.getParamValue( "Duration" )).longValue();
        }
    public void set_StartTime( Date StartTime )
    {
            _qb.AddField( "StartTime" , StartTime );
    }
        public Date get_StartTime() throws Exception
        {
            return (Date)_qb.getParamValue( "StartTime" );
        }
    public void set_Reads( long Reads )
    {
            // Reads and Writes are boxed as Long like Duration, matching the Long casts in their
            // getters.
            _qb.AddField( "Reads" , new Long( Reads ) );
    }
        public long get_Reads() throws Exception
        {
             return ((Long)_qb.getParamValue( "Reads" )).longValue();
        }
    public void set_Writes( long Writes )
    {
            _qb.AddField( "Writes" , new Long( Writes ) );
    }
        public long get_Writes() throws Exception
        {
             return ((Long)_qb.getParamValue( "Writes" )).longValue();
        }
    public void set_CPU( int CPU )
    {
            // CPU is boxed as Integer, so get_CPU casts to Integer rather than Long.
            _qb.AddField( "CPU" , new Integer( CPU ) );
    }
        public int get_CPU() throws Exception
        {
           return ((Integer)_qb.getParamValue( "CPU" )).intValue();
        }
    
}
