/*
 * Binds table NT5_FLD_ALL_LGRD to the supplied CQueryBuilder, where both of its columns, FLD_ID
 * and LGRD_FLD_ID, are added through AddWhere and no AddField value is set.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_FLD_ALL_LGRD extends CTableEntity {
	public CNT5_FLD_ALL_LGRD(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_FLD_ALL_LGRD");
	}
	
	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddWhere("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

	public void set_LGRD_FLD_ID(int iLGRD_FLD_ID)
	{
		_qb.AddWhere("LGRD_FLD_ID", new Integer(iLGRD_FLD_ID));
	}
	public int get_LGRD_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("LGRD_FLD_ID")).intValue();
	}

}
