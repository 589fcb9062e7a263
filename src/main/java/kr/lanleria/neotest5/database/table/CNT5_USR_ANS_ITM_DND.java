/*
 * Maps the NT5_USR_ANS_ITM_DND table onto a CQueryBuilder. EXAM_ANS_ID, QST_ID and ORD_IMG go
 * through AddWhere. DND_AREA, the one string column, goes through AddField after being cut to 100
 * characters.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_USR_ANS_ITM_DND extends CTableEntity
{
    public CNT5_USR_ANS_ITM_DND( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_USR_ANS_ITM_DND" );
    }

    public void set_EXAM_ANS_ID( int EXAM_ANS_ID )
    {
        _qb.AddWhere( "EXAM_ANS_ID" , new Integer( EXAM_ANS_ID ) );
    }
        public int get_EXAM_ANS_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "EXAM_ANS_ID" );
        }
    public void set_QST_ID( int QST_ID )
    {
        _qb.AddWhere( "QST_ID" , new Integer( QST_ID ) );
    }
        public int get_QST_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "QST_ID" );
        }
    public void set_DND_AREA( String DND_AREA )
    {
            // A 120-character value keeps characters 0 to 99; null and values of 100 characters or
            // fewer pass unchanged.
            _qb.AddField( "DND_AREA" , DND_AREA != null && 100 < DND_AREA.length() ? DND_AREA.substring(0,100) : DND_AREA  );
    }
        public String get_DND_AREA() throws Exception
        {
            return (String)_qb.getParamValue( "DND_AREA" );
        }
    public void set_ORD_IMG( int ORD_IMG )
    {
        _qb.AddWhere( "ORD_IMG" , new Integer( ORD_IMG ) );
    }
        public int get_ORD_IMG() throws Exception
        {
           // Unboxing throws NullPointerException if getParamValue returns null for ORD_IMG.
           return (Integer)_qb.getParamValue( "ORD_IMG" );
        }
    
}
