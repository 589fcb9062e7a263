/*
 * Binds NT5_BAS_USR_FLD_TMP_SITE to the given query builder, and all three setters use AddWhere.
 * USR_ID and FLD_ID go in as boxed Integers and TMP_SITE_ID as text; the getters read each back by
 * column name.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_BAS_USR_FLD_TMP_SITE extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_BAS_USR_FLD_TMP_SITE(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_BAS_USR_FLD_TMP_SITE");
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
		public void set_TMP_SITE_ID(String TMP_SITE_ID) {
				// Cut to 15 characters before it reaches AddWhere, so a 20-character id keeps its
				// first 15; null is passed on.
				_qb.AddWhere("TMP_SITE_ID",TMP_SITE_ID != null && 15 < TMP_SITE_ID.length() ? TMP_SITE_ID.substring(0,15) :TMP_SITE_ID );
		}
		public String get_TMP_SITE_ID()throws Exception {
				return (String)_qb.getParamValue("TMP_SITE_ID");
		}
}
