/*
 * Binds table NT5_FLD_ITEMTP to the given CQueryBuilder, where both columns, FLD_ID and ITEMTP, go
 * in through AddWhere.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_FLD_ITEMTP extends CTableEntity {
	public CNT5_FLD_ITEMTP(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_FLD_ITEMTP");
	}
	
	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddWhere("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

	public void set_ITEMTP(String sITEMTP)
	{
	     	// ITEMTP is cut to 32 characters before it is used as a condition, so two inputs that
	     	// differ only after the 32nd character give the same value.
	     	_qb.AddWhere("ITEMTP", (sITEMTP != null && 32 <  sITEMTP.length() ? sITEMTP.substring(0, 32) : sITEMTP) );
	}
	public String get_ITEMTP() throws Exception
	{
		return (String)_qb.getParamValue("ITEMTP");
	}

}
