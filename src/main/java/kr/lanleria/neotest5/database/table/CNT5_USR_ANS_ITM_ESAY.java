/*
 * Maps the NT5_USR_ANS_ITM_ESAY table onto a CQueryBuilder with three integer columns: EXAM_ANS_ID
 * and QST_ID go through AddWhere, and BLOB_ID_USR_ANS goes through AddField. Getters cast the
 * result of getParamValue back to Integer and unbox it.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_USR_ANS_ITM_ESAY extends CTableEntity
{
    public CNT5_USR_ANS_ITM_ESAY( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_USR_ANS_ITM_ESAY" );
    }

    public void set_EXAM_ANS_ID( int EXAM_ANS_ID )
    {
        _qb.AddWhere( "EXAM_ANS_ID" , new Integer( EXAM_ANS_ID ) );
    }
        public int get_EXAM_ANS_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "EXAM_ANS_ID" );
        }
    public void set_BLOB_ID_USR_ANS( int BLOB_ID_USR_ANS )
    {
            _qb.AddField( "BLOB_ID_USR_ANS" , new Integer( BLOB_ID_USR_ANS ) );
    }
        public int get_BLOB_ID_USR_ANS() throws Exception
        {
           // Unboxing throws NullPointerException if getParamValue returns null for
           // BLOB_ID_USR_ANS, and a non-Integer value makes the cast throw ClassCastException.
           return (Integer)_qb.getParamValue( "BLOB_ID_USR_ANS" );
        }
    public void set_QST_ID( int QST_ID )
    {
        _qb.AddWhere( "QST_ID" , new Integer( QST_ID ) );
    }
        public int get_QST_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "QST_ID" );
        }
    
}
