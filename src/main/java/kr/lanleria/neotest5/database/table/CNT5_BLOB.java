/*
 * Binds NT5_BLOB to the given query builder. BLOB_ID goes through AddWhere and the rest go through
 * AddField. Ints are boxed as Integer, MOD_DTS is passed as the Date given, and text is cut to 32,
 * 64, 200 or 1 characters depending on the column. The getters read each value back by column name
 * and cast it to the setter's type.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_BLOB extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_BLOB(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_BLOB");
		}
		public void set_BLOB_ID(int BLOB_ID) {
				_qb.AddWhere("BLOB_ID",new Integer(BLOB_ID) );
		}
		public int get_BLOB_ID()throws Exception {
				return ((Integer)_qb.getParamValue("BLOB_ID")).intValue();
		}
		public void set_HASHCD(int HASHCD) {
				// HASHCD is stored as the int passed in; nothing in this class computes it.
				_qb.AddField("HASHCD",new Integer(HASHCD) );
		}
		public int get_HASHCD()throws Exception {
				return ((Integer)_qb.getParamValue("HASHCD")).intValue();
		}
		public void set_BLOB_TP(String BLOB_TP) {
				_qb.AddField("BLOB_TP",BLOB_TP != null && 32 < BLOB_TP.length() ? BLOB_TP.substring(0,32) :BLOB_TP );	
		}
		public String get_BLOB_TP()throws Exception {
				return (String)_qb.getParamValue("BLOB_TP");
		}
		public void set_HEIGHT(int HEIGHT) {
				_qb.AddField("HEIGHT",new Integer(HEIGHT) );
		}
		public int get_HEIGHT()throws Exception {
				return ((Integer)_qb.getParamValue("HEIGHT")).intValue();
		}
		public void set_MIMETYPE(String MIMETYPE) {
				// A MIME type over 64 characters keeps its first 64; shorter values and null pass
				// through unchanged.
				_qb.AddField("MIMETYPE",MIMETYPE != null && 64 < MIMETYPE.length() ? MIMETYPE.substring(0,64) :MIMETYPE );	
		}
		public String get_MIMETYPE()throws Exception {
				return (String)_qb.getParamValue("MIMETYPE");
		}
		public void set_INFO(String INFO) {
				_qb.AddField("INFO",INFO != null && 200 < INFO.length() ? INFO.substring(0,200) :INFO );	
		}
		public String get_INFO()throws Exception {
				return (String)_qb.getParamValue("INFO");
		}
		public void set_USE_YN(String USE_YN) {
				// Keeps one character at most, so "NO" is stored as "N".
				_qb.AddField("USE_YN",USE_YN != null && 1 < USE_YN.length() ? USE_YN.substring(0,1) :USE_YN );	
		}
		public String get_USE_YN()throws Exception {
				return (String)_qb.getParamValue("USE_YN");
		}
		public void set_BLOB_LEN(int BLOB_LEN) {
				// Takes an int, so this setter cannot express a length beyond Integer.MAX_VALUE.
				_qb.AddField("BLOB_LEN",new Integer(BLOB_LEN) );
		}
		public int get_BLOB_LEN()throws Exception {
				return ((Integer)_qb.getParamValue("BLOB_LEN")).intValue();
		}
		public void set_MOD_DTS(java.util.Date MOD_DTS) {
				// Stores the Date reference as passed, without truncation or a null check.
				_qb.AddField("MOD_DTS",MOD_DTS );	
		}
		public java.util.Date get_MOD_DTS()throws Exception {
				return (java.util.Date)_qb.getParamValue("MOD_DTS");
		}
		public void set_WIDTH(int WIDTH) {
				_qb.AddField("WIDTH",new Integer(WIDTH) );
		}
		public int get_WIDTH()throws Exception {
				return ((Integer)_qb.getParamValue("WIDTH")).intValue();
		}
}
