/*
 * Binds NT5_AUTO_EXTR_TP to the given query builder. AUTO_EXTR_TP_ID goes through AddWhere, and
 * ORD, TITL, REGDTS and USR_ID go through AddField; the getters read each back by column name.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_AUTO_EXTR_TP extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_AUTO_EXTR_TP(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_AUTO_EXTR_TP");
		}
		public void set_AUTO_EXTR_TP_ID(int AUTO_EXTR_TP_ID) {
				_qb.AddWhere("AUTO_EXTR_TP_ID",new Integer(AUTO_EXTR_TP_ID) );
		}
		public int get_AUTO_EXTR_TP_ID()throws Exception {
				return ((Integer)_qb.getParamValue("AUTO_EXTR_TP_ID")).intValue();
		}
		public void set_ORD(int ORD) {
				_qb.AddField("ORD",new Integer(ORD) );
		}
		public int get_ORD()throws Exception {
				return ((Integer)_qb.getParamValue("ORD")).intValue();
		}
		public void set_TITL(String TITL) {
				_qb.AddField("TITL",TITL != null && 200 < TITL.length() ? TITL.substring(0,200) :TITL );	
		}
		public String get_TITL()throws Exception {
				return (String)_qb.getParamValue("TITL");
		}
		public void set_REGDTS(java.util.Date REGDTS) {
				// The Date is handed over as given, with no length cap and no copy in this setter,
				// so null reaches the builder unchanged.
				_qb.AddField("REGDTS",REGDTS );	
		}
		public java.util.Date get_REGDTS()throws Exception {
				// Casts to java.util.Date, so a value stored as another type fails with
				// ClassCastException.
				return (java.util.Date)_qb.getParamValue("REGDTS");
		}
		public void set_USR_ID(int USR_ID) {
				_qb.AddField("USR_ID",new Integer(USR_ID) );
		}
		public int get_USR_ID()throws Exception {
				return ((Integer)_qb.getParamValue("USR_ID")).intValue();
		}
}
