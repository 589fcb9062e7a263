/*
 * Maps the DomainInfo table onto the query builder passed in. Each setter records one column value
 * on that shared builder through AddField, cutting the text to a fixed column length. Each getter
 * reads the value back by column name through getParamValue and casts it to String.
 */
package kr.lanleria.neotest5.database.table;

public class CDomainInfo extends  kr.lanleria.common.database.CTableEntity
{
	public CDomainInfo(kr.lanleria.common.database.CQueryBuilder qb){
				super(qb);
				// Names the table on the builder held by the superclass, once, before any setter
				// adds a column.
				_qb.set_sTableName("DomainInfo");
		}
		public void set_sDomainId(String sDomainId) {
				// A value over 15 characters keeps only its first 15, so a 20-character id is
				// stored as its first 15 characters; null and shorter values pass through
				// unchanged.
				_qb.AddField("sDomainId",sDomainId != null && 15 < sDomainId.length() ? sDomainId.substring(0,15) :sDomainId );	
		}
		public String get_sDomainId()throws Exception {
				return (String)_qb.getParamValue("sDomainId");
		}
		public void set_sDomainUrl(String sDomainUrl) {
				_qb.AddField("sDomainUrl",sDomainUrl != null && 200 < sDomainUrl.length() ? sDomainUrl.substring(0,200) :sDomainUrl );	
		}
		public String get_sDomainUrl()throws Exception {
				return (String)_qb.getParamValue("sDomainUrl");
		}
		public void set_sDomainName(String sDomainName) {
				_qb.AddField("sDomainName",sDomainName != null && 50 < sDomainName.length() ? sDomainName.substring(0,50) :sDomainName );	
		}
		public String get_sDomainName()throws Exception {
				return (String)_qb.getParamValue("sDomainName");
		}
		public void set_sExpireDate(String sExpireDate) {
				// Cut to 14 characters the same way, so a longer value loses its tail rather than
				// being rejected.
				_qb.AddField("sExpireDate",sExpireDate != null && 14 < sExpireDate.length() ? sExpireDate.substring(0,14) :sExpireDate );	
		}
		public String get_sExpireDate()throws Exception {
				return (String)_qb.getParamValue("sExpireDate");
		}
		public void set_sDomainRegDate(String sDomainRegDate) {
				_qb.AddField("sDomainRegDate",sDomainRegDate != null && 14 < sDomainRegDate.length() ? sDomainRegDate.substring(0,14) :sDomainRegDate );	
		}
		public String get_sDomainRegDate()throws Exception {
				return (String)_qb.getParamValue("sDomainRegDate");
		}
}
