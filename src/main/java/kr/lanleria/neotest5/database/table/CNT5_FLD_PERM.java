/*
 * Binds table NT5_FLD_PERM to the supplied CQueryBuilder. FLD_ID, PERM_CD and USR_ID are all added
 * through AddWhere, and ALW_YN is the only column added through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_FLD_PERM extends CTableEntity {
	public CNT5_FLD_PERM(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_FLD_PERM");
	}
	
	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddWhere("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

	public void set_PERM_CD(String sPERM_CD)
	{
	     	// PERM_CD is cut to its first 6 characters, so a 9-character code is added as its
	     	// first 6 and null is added as null.
	     	_qb.AddWhere("PERM_CD", (sPERM_CD != null && 6 <  sPERM_CD.length() ? sPERM_CD.substring(0, 6) : sPERM_CD) );
	}
	public String get_PERM_CD() throws Exception
	{
		return (String)_qb.getParamValue("PERM_CD");
	}

	public void set_USR_ID(int iUSR_ID)
	{
		_qb.AddWhere("USR_ID", new Integer(iUSR_ID));
	}
	public int get_USR_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("USR_ID")).intValue();
	}

	public void set_ALW_YN(String sALW_YN)
	{
	     	_qb.AddField("ALW_YN", (sALW_YN != null && 1 <  sALW_YN.length() ? sALW_YN.substring(0, 1) : sALW_YN) );
	}
	public String get_ALW_YN() throws Exception
	{
		return (String)_qb.getParamValue("ALW_YN");
	}

}
