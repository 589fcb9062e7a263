/*
 * Maps the NT5_TRASH_LGRD_ITEM table onto a CQueryBuilder; TRASH_ID goes through AddWhere, and
 * HGRD_ITEM_ID, ITEM_ID and LNK_YN go through AddField. Each getter reads the value stored under
 * the same column name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TRASH_LGRD_ITEM extends CTableEntity
{
    public CNT5_TRASH_LGRD_ITEM( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_TRASH_LGRD_ITEM" );
    }

    public void set_TRASH_ID( int TRASH_ID )
    {
        _qb.AddWhere( "TRASH_ID" , new Integer( TRASH_ID ) );
    }
        public int get_TRASH_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "TRASH_ID" );
        }
    public void set_HGRD_ITEM_ID( int HGRD_ITEM_ID )
    {
            _qb.AddField( "HGRD_ITEM_ID" , new Integer( HGRD_ITEM_ID ) );
    }
        public int get_HGRD_ITEM_ID() throws Exception
        {
           // Unboxing to int throws NullPointerException if getParamValue returns null for
           // HGRD_ITEM_ID.
           return (Integer)_qb.getParamValue( "HGRD_ITEM_ID" );
        }
    public void set_ITEM_ID( int ITEM_ID )
    {
            _qb.AddField( "ITEM_ID" , new Integer( ITEM_ID ) );
    }
        public int get_ITEM_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "ITEM_ID" );
        }
    public void set_LNK_YN( String LNK_YN )
    {
            // Cut to one character when longer, so "Yes" is stored as "Y"; null and single
            // characters pass unchanged.
            _qb.AddField( "LNK_YN" , LNK_YN != null && 1 < LNK_YN.length() ? LNK_YN.substring(0,1) : LNK_YN  );
    }
        public String get_LNK_YN() throws Exception
        {
            return (String)_qb.getParamValue( "LNK_YN" );
        }
    
}
