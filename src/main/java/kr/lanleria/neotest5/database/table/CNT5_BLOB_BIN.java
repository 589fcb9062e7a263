/*
 * Binds NT5_BLOB_BIN to the given query builder. The byte array goes through AddField with no size
 * cap and BLOB_ID goes through AddWhere; the getters cast both back by column name.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_BLOB_BIN extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_BLOB_BIN(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_BLOB_BIN");
		}
		public void set_BIN_VAL(byte[] BIN_VAL) {
				_qb.AddField("BIN_VAL",BIN_VAL );	
		}
		public byte[] get_BIN_VAL()throws Exception {
				return (byte[])_qb.getParamValue("BIN_VAL");
		}
		public void set_BLOB_ID(int BLOB_ID) {
				_qb.AddWhere("BLOB_ID",new Integer(BLOB_ID) );
		}
		public int get_BLOB_ID()throws Exception {
				return ((Integer)_qb.getParamValue("BLOB_ID")).intValue();
		}
}
