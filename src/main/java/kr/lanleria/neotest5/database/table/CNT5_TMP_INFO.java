/*
 * Maps NT5_TMP_INFO onto the query builder passed to the constructor. Unlike the other table
 * classes, it sends no column through AddWhere: all three String columns go through AddField. Each
 * setter first cuts its input to a fixed length: 4 for NT5_ID, 15 for TMP_ID and 10 for INFO_FLAG.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_TMP_INFO extends CTableEntity
{
	public CNT5_TMP_INFO(CQueryBuilder qb)
	{
		super(qb);
		
		_qb.set_sTableName("NT5_TMP_INFO");
	}
	
	/**
	 * Keeps the first four characters of longer input, so "ABCDEF" is stored as "ABCD". Null and
	 * short strings pass unchanged.
	 */
	public void set_NT5_ID(String NT5_ID){	_qb.AddField("NT5_ID", NT5_ID != null && 4 < NT5_ID.length() ? NT5_ID.substring(0, 4) : NT5_ID); }
	public String get_NT5_ID() throws Exception {	return (String) _qb.getParamValue("NT5_ID"); }
	
	/**
	 * Cuts to 15 characters, the same limit that CNT5_TMP_SITE applies to TMP_SITE_ID.
	 */
	public void set_TMP_ID(String TMP_ID){	_qb.AddField("TMP_ID", TMP_ID != null && 15 < TMP_ID.length() ? TMP_ID.substring(0, 15) : TMP_ID); }
	public String get_TMP_ID() throws Exception {	return (String) _qb.getParamValue("TMP_ID"); }
	
	public void set_INFO_FLAG(String INFO_FLAG){	_qb.AddField("INFO_FLAG", INFO_FLAG != null && 10 < INFO_FLAG.length() ? INFO_FLAG.substring(0, 10) : INFO_FLAG); }
	public String get_INFO_FLAG() throws Exception {	return (String) _qb.getParamValue("INFO_FLAG"); }
}
