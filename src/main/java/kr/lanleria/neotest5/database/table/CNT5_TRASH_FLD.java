/*
 * Maps the NT5_TRASH_FLD table onto a CQueryBuilder, with TRASH_ID added through AddWhere and
 * FLD_PATH and FLD_ID added through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TRASH_FLD extends CTableEntity
{
    public CNT5_TRASH_FLD( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_TRASH_FLD" );
    }

    public void set_TRASH_ID( int TRASH_ID )
    {
        _qb.AddWhere( "TRASH_ID" , new Integer( TRASH_ID ) );
    }
        public int get_TRASH_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "TRASH_ID" );
        }
    public void set_FLD_PATH( String FLD_PATH )
    {
            // Paths longer than 255 characters are cut to their first 255, so a 300-character path
            // loses its last 45 characters; null is kept.
            _qb.AddField( "FLD_PATH" , FLD_PATH != null && 255 < FLD_PATH.length() ? FLD_PATH.substring(0,255) : FLD_PATH  );
    }
        public String get_FLD_PATH() throws Exception
        {
            return (String)_qb.getParamValue( "FLD_PATH" );
        }
    public void set_FLD_ID( int FLD_ID )
    {
            _qb.AddField( "FLD_ID" , new Integer( FLD_ID ) );
    }
        public int get_FLD_ID() throws Exception
        {
           // Unboxing throws NullPointerException if getParamValue returns null for FLD_ID.
           return (Integer)_qb.getParamValue( "FLD_ID" );
        }
}
