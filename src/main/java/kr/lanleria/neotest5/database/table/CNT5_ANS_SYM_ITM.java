/*
 * Binds NT5_ANS_SYM_ITM to the given query builder. ANS_SYM_ORD and ANS_SYM_ID both go through
 * AddWhere, and the symbol value goes through AddField, cut to 50 characters.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_ANS_SYM_ITM extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_ANS_SYM_ITM(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_ANS_SYM_ITM");
		}
		public void set_ANS_SYM_ORD(int ANS_SYM_ORD) {
				_qb.AddWhere("ANS_SYM_ORD",new Integer(ANS_SYM_ORD) );
		}
		public int get_ANS_SYM_ORD()throws Exception {
				// Casts the stored value to Integer and unboxes it, so a value of another type
				// throws ClassCastException and a null one throws NullPointerException.
				return ((Integer)_qb.getParamValue("ANS_SYM_ORD")).intValue();
		}
		public void set_ANS_SYM_VAL(String ANS_SYM_VAL) {
				_qb.AddField("ANS_SYM_VAL",ANS_SYM_VAL != null && 50 < ANS_SYM_VAL.length() ? ANS_SYM_VAL.substring(0,50) :ANS_SYM_VAL );	
		}
		public String get_ANS_SYM_VAL()throws Exception {
				return (String)_qb.getParamValue("ANS_SYM_VAL");
		}
		public void set_ANS_SYM_ID(int ANS_SYM_ID) {
				_qb.AddWhere("ANS_SYM_ID",new Integer(ANS_SYM_ID) );
		}
		public int get_ANS_SYM_ID()throws Exception {
				return ((Integer)_qb.getParamValue("ANS_SYM_ID")).intValue();
		}
}
