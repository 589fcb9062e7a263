/*
 * Binds the NT5_ANS_SYM table to the given query builder. The integer ANS_SYM_ID goes in through
 * AddWhere and the name through AddField, cut to 50 characters, and the getters read both back by
 * column name with getParamValue.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_ANS_SYM extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_ANS_SYM(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_ANS_SYM");
		}
		public void set_ANS_SYM_ID(int ANS_SYM_ID) {
				_qb.AddWhere("ANS_SYM_ID",new Integer(ANS_SYM_ID) );
		}
		public int get_ANS_SYM_ID()throws Exception {
				return ((Integer)_qb.getParamValue("ANS_SYM_ID")).intValue();
		}
		public void set_ANS_SYM_NM(String ANS_SYM_NM) {
				_qb.AddField("ANS_SYM_NM",ANS_SYM_NM != null && 50 < ANS_SYM_NM.length() ? ANS_SYM_NM.substring(0,50) :ANS_SYM_NM );	
		}
		public String get_ANS_SYM_NM()throws Exception {
				return (String)_qb.getParamValue("ANS_SYM_NM");
		}
}
