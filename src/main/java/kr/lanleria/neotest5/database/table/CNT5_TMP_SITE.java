/*
 * Maps NT5_TMP_SITE onto the query builder, naming the table in the constructor. TMP_SITE_ID is
 * its key, cut to 15 characters and passed to AddWhere. The URL, start and end dates, and status
 * go through AddField, with the URL cut to 255 characters and the status to one. Getters read each
 * value back by column name and cast it to String or java.util.Date.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TMP_SITE extends CTableEntity
{
	public CNT5_TMP_SITE(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_TMP_SITE");
	}
	
	/* Primary Key */
		public void set_TMP_SITE_ID(String TMP_SITE_ID) {	_qb.AddWhere("TMP_SITE_ID", TMP_SITE_ID != null && 15 < TMP_SITE_ID.length() ? TMP_SITE_ID.substring(0, 15) : TMP_SITE_ID);	}
		/**
		 * Returns the id as stored, so any input past 15 characters is already gone.
		 */
		public String get_TMP_SITE_ID() throws Exception { return (String)_qb.getParamValue("TMP_SITE_ID"); }
		
		/* Field */
		public void set_TMP_SITE_URL(String TMP_SITE_URL) {	_qb.AddField("TMP_SITE_URL", TMP_SITE_URL != null && 255 < TMP_SITE_URL.length() ? TMP_SITE_URL.substring(0, 255) : TMP_SITE_URL);	}
		/**
		 * A URL longer than 255 characters comes back as only its first 255.
		 */
		public String get_TMP_SITE_URL() throws Exception { return (String)_qb.getParamValue("TMP_SITE_URL"); }
		
		/**
		 * Dates are stored as given, with no check that the end date falls after the start date.
		 */
		public void set_END_DTS(java.util.Date END_DTS) {	_qb.AddField("END_DTS", END_DTS);	}
		public java.util.Date get_END_DTS() throws Exception { return (java.util.Date)_qb.getParamValue("END_DTS"); }
		
		public void set_ST_DTS(java.util.Date ST_DTS) {	_qb.AddField("ST_DTS", ST_DTS);	}
		public java.util.Date get_ST_DTS() throws Exception { return (java.util.Date)_qb.getParamValue("ST_DTS"); }
		
		/**
		 * Keeps only the first character of the status. Null passes through as null.
		 */
		public void set_SITE_STAT(String SITE_STAT) {	_qb.AddField("SITE_STAT", SITE_STAT != null && 1 < SITE_STAT.length() ? SITE_STAT.substring(0, 1) : SITE_STAT);	}
		public String get_SITE_STAT() throws Exception { return (String)_qb.getParamValue("SITE_STAT"); }
		}
