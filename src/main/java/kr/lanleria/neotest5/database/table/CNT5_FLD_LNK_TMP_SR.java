/*
 * Binds table NT5_FLD_LNK_TMP_SR to the given CQueryBuilder. TMP_SITE_ID and FLD_ID are added
 * through AddWhere and TMP_SR_ID through AddField, and both string columns are cut to 15
 * characters.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_FLD_LNK_TMP_SR extends CTableEntity {
	public CNT5_FLD_LNK_TMP_SR(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_FLD_LNK_TMP_SR");
	}
	
	public void set_TMP_SR_ID(String sTMP_SR_ID)
	{
	     	// This value shares the 15-character cut with TMP_SITE_ID, but it is added as a field
	     	// and not as a condition.
	     	_qb.AddField("TMP_SR_ID", (sTMP_SR_ID != null && 15 <  sTMP_SR_ID.length() ? sTMP_SR_ID.substring(0, 15) : sTMP_SR_ID) );
	}
	public String get_TMP_SR_ID() throws Exception
	{
		return (String)_qb.getParamValue("TMP_SR_ID");
	}

	public void set_TMP_SITE_ID(String sTMP_SITE_ID)
	{
	     	_qb.AddWhere("TMP_SITE_ID", (sTMP_SITE_ID != null && 15 <  sTMP_SITE_ID.length() ? sTMP_SITE_ID.substring(0, 15) : sTMP_SITE_ID) );
	}
	public String get_TMP_SITE_ID() throws Exception
	{
		return (String)_qb.getParamValue("TMP_SITE_ID");
	}

	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddWhere("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

}
