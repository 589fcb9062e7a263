/*
 * Binds NT5_BLOB_FILE to the given query builder. The physical path, file name and download URL go
 * through AddField, each cut to 255 characters, and BLOB_ID goes through AddWhere; the getters
 * read them back by column name.
 */
package kr.lanleria.neotest5.database.table;

public class CNT5_BLOB_FILE extends  kr.lanleria.common.database.CTableEntity
{
	public CNT5_BLOB_FILE(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				_qb.set_sTableName("NT5_BLOB_FILE");
		}
		public void set_FILE_PHY_PATH(String FILE_PHY_PATH) {
				// A path over 255 characters keeps only its first 255, so a longer path is stored
				// cut off rather than rejected.
				_qb.AddField("FILE_PHY_PATH",FILE_PHY_PATH != null && 255 < FILE_PHY_PATH.length() ? FILE_PHY_PATH.substring(0,255) :FILE_PHY_PATH );	
		}
		public String get_FILE_PHY_PATH()throws Exception {
				return (String)_qb.getParamValue("FILE_PHY_PATH");
		}
		public void set_FILE_NM(String FILE_NM) {
				_qb.AddField("FILE_NM",FILE_NM != null && 255 < FILE_NM.length() ? FILE_NM.substring(0,255) :FILE_NM );	
		}
		public String get_FILE_NM()throws Exception {
				return (String)_qb.getParamValue("FILE_NM");
		}
		public void set_DOWN_URL(String DOWN_URL) {
				_qb.AddField("DOWN_URL",DOWN_URL != null && 255 < DOWN_URL.length() ? DOWN_URL.substring(0,255) :DOWN_URL );	
		}
		public String get_DOWN_URL()throws Exception {
				return (String)_qb.getParamValue("DOWN_URL");
		}
		public void set_BLOB_ID(int BLOB_ID) {
				_qb.AddWhere("BLOB_ID",new Integer(BLOB_ID) );
		}
		public int get_BLOB_ID()throws Exception {
				return ((Integer)_qb.getParamValue("BLOB_ID")).intValue();
		}
}
