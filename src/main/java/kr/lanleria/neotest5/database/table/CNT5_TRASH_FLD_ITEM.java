/*
 * Maps the NT5_TRASH_FLD_ITEM table onto a CQueryBuilder. TRASH_ID is added through AddWhere, and
 * FLD_PATH, ITEM_ID, LNK_YN and REG_DTS through AddField. Each getter casts the result of
 * getParamValue for the same name back to the type its setter stored.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TRASH_FLD_ITEM extends CTableEntity
{
    public CNT5_TRASH_FLD_ITEM( CQueryBuilder qb )
    {
        super( qb );
        _qb.set_sTableName( "NT5_TRASH_FLD_ITEM" );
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
            // Uses the same 255-character cut as FLD_PATH in NT5_TRASH_FLD: only the first 255
            // characters are kept, and null passes through.
            _qb.AddField( "FLD_PATH" , FLD_PATH != null && 255 < FLD_PATH.length() ? FLD_PATH.substring(0,255) : FLD_PATH  );
    }
        public String get_FLD_PATH() throws Exception
        {
            return (String)_qb.getParamValue( "FLD_PATH" );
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
            // Strings of two or more characters keep only their first, so "No" becomes "N".
            _qb.AddField( "LNK_YN" , LNK_YN != null && 1 < LNK_YN.length() ? LNK_YN.substring(0,1) : LNK_YN  );
    }
        public String get_LNK_YN() throws Exception
        {
            return (String)_qb.getParamValue( "LNK_YN" );
        }
    public void set_REG_DTS( Date REG_DTS )
    {
            // The Date is handed to the builder as given, with no conversion.
            _qb.AddField( "REG_DTS" , REG_DTS );
    }
        public Date get_REG_DTS() throws Exception
        {
            return (Date)_qb.getParamValue( "REG_DTS" );
        }
    
}
