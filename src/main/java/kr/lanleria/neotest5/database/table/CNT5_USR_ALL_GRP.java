/*
 * Maps the NT5_USR_ALL_GRP table onto a CQueryBuilder with two integer columns, USR_ID and
 * USR_GRP_ID, both added through AddWhere and neither through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_USR_ALL_GRP extends CTableEntity
{
    public CNT5_USR_ALL_GRP( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_USR_ALL_GRP" );
    }

    public void set_USR_ID( int USR_ID )
    {
        _qb.AddWhere( "USR_ID" , new Integer( USR_ID ) );
    }
        public int get_USR_ID() throws Exception
        {
           return (Integer)_qb.getParamValue( "USR_ID" );
        }
    public void set_USR_GRP_ID( int USR_GRP_ID )
    {
        _qb.AddWhere( "USR_GRP_ID" , new Integer( USR_GRP_ID ) );
    }
        public int get_USR_GRP_ID() throws Exception
        {
           // Unboxing to int throws NullPointerException if getParamValue returns null for
           // USR_GRP_ID.
           return (Integer)_qb.getParamValue( "USR_GRP_ID" );
        }
    
}
