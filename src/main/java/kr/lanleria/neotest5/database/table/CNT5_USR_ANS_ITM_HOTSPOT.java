/*
 * Maps the NT5_USR_ANS_ITM_HOTSPOT table onto a CQueryBuilder. QST_ID, EXAM_ANS_ID and ORD go
 * through AddWhere. USR_ANS, the only AddField column, is first cut to 100 characters.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_USR_ANS_ITM_HOTSPOT extends CTableEntity
{
    public CNT5_USR_ANS_ITM_HOTSPOT( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_USR_ANS_ITM_HOTSPOT" );
    }

    public void set_QST_ID( int QST_ID )
    {
        _qb.AddWhere( "QST_ID" , new Integer( QST_ID ) );
    }
        public int get_QST_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "QST_ID" );
        }
    public void set_EXAM_ANS_ID( int EXAM_ANS_ID )
    {
        _qb.AddWhere( "EXAM_ANS_ID" , new Integer( EXAM_ANS_ID ) );
    }
        public int get_EXAM_ANS_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "EXAM_ANS_ID" );
        }
    public void set_USR_ANS( String USR_ANS )
    {
            // Up to 100 characters pass as given; a 101-character answer loses its last character,
            // and null is kept.
            _qb.AddField( "USR_ANS" , USR_ANS != null && 100 < USR_ANS.length() ? USR_ANS.substring(0,100) : USR_ANS  );
    }
        public String get_USR_ANS() throws Exception
        {
            return (String)_qb.getParamValue( "USR_ANS" );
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
