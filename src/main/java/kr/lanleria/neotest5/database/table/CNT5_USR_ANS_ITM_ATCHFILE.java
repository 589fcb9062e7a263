/*
 * Maps the NT5_USR_ANS_ITM_ATCHFILE table onto a CQueryBuilder. EXAM_ANS_ID, QST_ID and ORD go
 * through AddWhere, and BLOB_ID_ATCHFILE goes through AddField. Getters cast the result of
 * getParamValue for the same name to Integer.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_USR_ANS_ITM_ATCHFILE extends CTableEntity
{
    public CNT5_USR_ANS_ITM_ATCHFILE( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_USR_ANS_ITM_ATCHFILE" );
    }

    public void set_EXAM_ANS_ID( int EXAM_ANS_ID )
    {
        _qb.AddWhere( "EXAM_ANS_ID" , new Integer( EXAM_ANS_ID ) );
    }
        public int get_EXAM_ANS_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "EXAM_ANS_ID" );
        }
    /**
     * The parameter is named BLOB_ID, but the value is stored under the column name
     * BLOB_ID_ATCHFILE, which get_BLOB_ID_ATCHFILE reads back.
     */
    public void set_BLOB_ID_ATCHFILE( int BLOB_ID )
    {
            _qb.AddField( "BLOB_ID_ATCHFILE" , new Integer( BLOB_ID ) );
    }
        public int get_BLOB_ID_ATCHFILE() throws Exception
        {
           return (Integer)_qb.getParamValue( "BLOB_ID_ATCHFILE" );
        }
    public void set_QST_ID( int QST_ID )
    {
        _qb.AddWhere( "QST_ID" , new Integer( QST_ID ) );
    }
        public int get_QST_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "QST_ID" );
        }
    public void set_ORD( int ORD )
    {
        _qb.AddWhere( "ORD" , new Integer( ORD ) );
    }
        public int get_ORD() throws Exception
        {
           // Unboxing throws NullPointerException if getParamValue returns null for ORD.
           return (Integer)_qb.getParamValue( "ORD" );
        }
    
}
