/*
 * Binds NT5_AUTO_EXTR_COND to the given query builder. AUTO_EXTR_COND_ID is the one column passed
 * through AddWhere. Every other setter uses AddField, boxing int columns as Integer and cutting
 * text columns to a fixed length of 200, 32 or 1 characters. Getters read each value back by
 * column name with getParamValue and cast it to the setter's type. A getter therefore works only
 * when the builder holds a value of that type under the column name.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_AUTO_EXTR_COND extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_AUTO_EXTR_COND(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_AUTO_EXTR_COND");
		}
		public void set_AUTO_EXTR_COND_ID(int AUTO_EXTR_COND_ID) {
				// The only setter in this table that uses AddWhere; the value is still read back
				// through get_AUTO_EXTR_COND_ID under the same column name.
				_qb.AddWhere("AUTO_EXTR_COND_ID",new Integer(AUTO_EXTR_COND_ID) );
		}
		public int get_AUTO_EXTR_COND_ID()throws Exception {
				return ((Integer)_qb.getParamValue("AUTO_EXTR_COND_ID")).intValue();
		}
		public void set_AUTO_EXTR_TP_ID(int AUTO_EXTR_TP_ID) {
				_qb.AddField("AUTO_EXTR_TP_ID",new Integer(AUTO_EXTR_TP_ID) );
		}
		public int get_AUTO_EXTR_TP_ID()throws Exception {
				return ((Integer)_qb.getParamValue("AUTO_EXTR_TP_ID")).intValue();
		}
		public void set_AUTO_EXTR_COND_ORD(int AUTO_EXTR_COND_ORD) {
				_qb.AddField("AUTO_EXTR_COND_ORD",new Integer(AUTO_EXTR_COND_ORD) );
		}
		public int get_AUTO_EXTR_COND_ORD()throws Exception {
				return ((Integer)_qb.getParamValue("AUTO_EXTR_COND_ORD")).intValue();
		}
		public void set_TITL(String TITL) {
				// Titles longer than 200 characters keep their first 200, so a 250-character title
				// loses its last 50.
				_qb.AddField("TITL",TITL != null && 200 < TITL.length() ? TITL.substring(0,200) :TITL );	
		}
		public String get_TITL()throws Exception {
				return (String)_qb.getParamValue("TITL");
		}
		public void set_QST_TP(String QST_TP) {
				_qb.AddField("QST_TP",QST_TP != null && 32 < QST_TP.length() ? QST_TP.substring(0,32) :QST_TP );	
		}
		public String get_QST_TP()throws Exception {
				return (String)_qb.getParamValue("QST_TP");
		}
		public void set_AUTH_FNSH_USE_YN(String AUTH_FNSH_USE_YN) {
				// Keeps at most one character, so a value such as "YES" is stored as "Y"; an empty
				// string or null is passed through as is.
				_qb.AddField("AUTH_FNSH_USE_YN",AUTH_FNSH_USE_YN != null && 1 < AUTH_FNSH_USE_YN.length() ? AUTH_FNSH_USE_YN.substring(0,1) :AUTH_FNSH_USE_YN );	
		}
		public String get_AUTH_FNSH_USE_YN()throws Exception {
				return (String)_qb.getParamValue("AUTH_FNSH_USE_YN");
		}
		public void set_QST_CNT(int QST_CNT) {
				_qb.AddField("QST_CNT",new Integer(QST_CNT) );
		}
		public int get_QST_CNT()throws Exception {
				return ((Integer)_qb.getParamValue("QST_CNT")).intValue();
		}
		public void set_DFCT_USE_YN(String DFCT_USE_YN) {
				_qb.AddField("DFCT_USE_YN",DFCT_USE_YN != null && 1 < DFCT_USE_YN.length() ? DFCT_USE_YN.substring(0,1) :DFCT_USE_YN );	
		}
		public String get_DFCT_USE_YN()throws Exception {
				return (String)_qb.getParamValue("DFCT_USE_YN");
		}
		public void set_FLD_ID(int FLD_ID) {
				_qb.AddField("FLD_ID",new Integer(FLD_ID) );
		}
		public int get_FLD_ID()throws Exception {
				return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
		}
		public void set_CLS_CD_ID(int CLS_CD_ID) {
				_qb.AddField("CLS_CD_ID",new Integer(CLS_CD_ID) );
		}
		public int get_CLS_CD_ID()throws Exception {
				return ((Integer)_qb.getParamValue("CLS_CD_ID")).intValue();
		}
		public void set_AUTO_DFCT_YN(String AUTO_DFCT_YN) {
				_qb.AddField("AUTO_DFCT_YN",AUTO_DFCT_YN != null && 1 < AUTO_DFCT_YN.length() ? AUTO_DFCT_YN.substring(0,1) :AUTO_DFCT_YN );	
		}
		public String get_AUTO_DFCT_YN()throws Exception {
				return (String)_qb.getParamValue("AUTO_DFCT_YN");
		}
		public void set_AUTO_DFCT(int AUTO_DFCT) {
				_qb.AddField("AUTO_DFCT",new Integer(AUTO_DFCT) );
		}
		public int get_AUTO_DFCT()throws Exception {
				return ((Integer)_qb.getParamValue("AUTO_DFCT")).intValue();
		}
}
