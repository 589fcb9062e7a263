/*
 * Binds NT5_BAS_USR_FLD to the given query builder. USR_ID and FLD_ID both go through AddWhere and
 * ORD through AddField, each int boxed as Integer. The getters read the values back by column name
 * and unbox them.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_BAS_USR_FLD extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_BAS_USR_FLD(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_BAS_USR_FLD");
		}
		public void set_USR_ID(int USR_ID) {
				_qb.AddWhere("USR_ID",new Integer(USR_ID) );
		}
		public int get_USR_ID()throws Exception {
				return ((Integer)_qb.getParamValue("USR_ID")).intValue();
		}
		public void set_FLD_ID(int FLD_ID) {
				_qb.AddWhere("FLD_ID",new Integer(FLD_ID) );
		}
		public int get_FLD_ID()throws Exception {
				return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
		}
		public void set_ORD(int ORD) {
				_qb.AddField("ORD",new Integer(ORD) );
		}
		public int get_ORD()throws Exception {
				return ((Integer)_qb.getParamValue("ORD")).intValue();
		}
}
