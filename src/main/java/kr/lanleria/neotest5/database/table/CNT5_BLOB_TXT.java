/*
 * Binds NT5_BLOB_TXT to the given query builder. TXT_VAL goes through AddField with no length cap,
 * unlike the other text setters, and BLOB_ID goes through AddWhere.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_BLOB_TXT extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_BLOB_TXT(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_BLOB_TXT");
		}
		public void set_TXT_VAL(String TXT_VAL) {
				_qb.AddField("TXT_VAL",TXT_VAL );	
		}
		public String get_TXT_VAL()throws Exception {
				return (String)_qb.getParamValue("TXT_VAL");
		}
		public void set_BLOB_ID(int BLOB_ID) {
				_qb.AddWhere("BLOB_ID",new Integer(BLOB_ID) );
		}
		public int get_BLOB_ID()throws Exception {
				return ((Integer)_qb.getParamValue("BLOB_ID")).intValue();
		}
}
