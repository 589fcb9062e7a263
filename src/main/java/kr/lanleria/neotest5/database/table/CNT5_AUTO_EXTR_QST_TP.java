/*
 * Binds NT5_AUTO_EXTR_QST_TP to the given query builder. Both columns go through AddWhere: the
 * integer boxed as Integer, and QST_TP cut to 32 characters as in the condition entity. The
 * getters read them back by name.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_AUTO_EXTR_QST_TP extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_AUTO_EXTR_QST_TP(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_AUTO_EXTR_QST_TP");
		}
		public void set_AUTO_EXTR_COND_ID(int AUTO_EXTR_COND_ID) {
				_qb.AddWhere("AUTO_EXTR_COND_ID",new Integer(AUTO_EXTR_COND_ID) );
		}
		public int get_AUTO_EXTR_COND_ID()throws Exception {
				return ((Integer)_qb.getParamValue("AUTO_EXTR_COND_ID")).intValue();
		}
		public void set_QST_TP(String QST_TP) {
				_qb.AddWhere("QST_TP",QST_TP != null && 32 < QST_TP.length() ? QST_TP.substring(0,32) :QST_TP );
		}
		public String get_QST_TP()throws Exception {
				return (String)_qb.getParamValue("QST_TP");
		}
}
