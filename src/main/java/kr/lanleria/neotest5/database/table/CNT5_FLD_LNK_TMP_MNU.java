/*
 * Binds table NT5_FLD_LNK_TMP_MNU to the given CQueryBuilder, adding both FLD_ID and TMP_MNU_ID
 * through AddWhere and reading them back by name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_FLD_LNK_TMP_MNU extends CTableEntity {
	public CNT5_FLD_LNK_TMP_MNU(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_FLD_LNK_TMP_MNU");
	}
	
	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddWhere("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

	public void set_TMP_MNU_ID(String sTMP_MNU_ID)
	{
	     	// A TMP_MNU_ID longer than 15 characters keeps only its first 15; null passes through
	     	// unchanged.
	     	_qb.AddWhere("TMP_MNU_ID", (sTMP_MNU_ID != null && 15 <  sTMP_MNU_ID.length() ? sTMP_MNU_ID.substring(0, 15) : sTMP_MNU_ID) );
	}
	public String get_TMP_MNU_ID() throws Exception
	{
		return (String)_qb.getParamValue("TMP_MNU_ID");
	}

}
