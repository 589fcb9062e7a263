/*
 * Binds NT5_CERT_DFCT_RNG to the given query builder. The two long values, POCA_HVAL and
 * POCA_LVAL, go through AddField boxed as Long. DFCT_ID and CERT_DFCT_TP_ID go through AddWhere
 * boxed as Integer.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_CERT_DFCT_RNG extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_CERT_DFCT_RNG(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_CERT_DFCT_RNG");
		}
		public void set_POCA_HVAL(long POCA_HVAL) {
				_qb.AddField("POCA_HVAL",new Long(POCA_HVAL) );
		}
		public long get_POCA_HVAL()throws Exception {
				// Casts to Long, not Integer, so the value must be held as a Long; one held as an
				// Integer would throw ClassCastException.
				return ((Long)_qb.getParamValue("POCA_HVAL")).longValue();
		}
		public void set_POCA_LVAL(long POCA_LVAL) {
				_qb.AddField("POCA_LVAL",new Long(POCA_LVAL) );
		}
		public long get_POCA_LVAL()throws Exception {
				return ((Long)_qb.getParamValue("POCA_LVAL")).longValue();
		}
		public void set_DFCT_ID(int DFCT_ID) {
				_qb.AddWhere("DFCT_ID",new Integer(DFCT_ID) );
		}
		public int get_DFCT_ID()throws Exception {
				return ((Integer)_qb.getParamValue("DFCT_ID")).intValue();
		}
		public void set_CERT_DFCT_TP_ID(int CERT_DFCT_TP_ID) {
				_qb.AddWhere("CERT_DFCT_TP_ID",new Integer(CERT_DFCT_TP_ID) );
		}
		public int get_CERT_DFCT_TP_ID()throws Exception {
				return ((Integer)_qb.getParamValue("CERT_DFCT_TP_ID")).intValue();
		}
}
