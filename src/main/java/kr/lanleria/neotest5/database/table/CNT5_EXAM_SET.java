/*
 * Binds table NT5_EXAM_SET to the given CQueryBuilder and exposes one column, EXAM_SET_ID, which
 * is added through AddWhere as a condition and read back by name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_EXAM_SET extends CTableEntity {
	public CNT5_EXAM_SET(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_EXAM_SET");
	}
	
	public void set_EXAM_SET_ID(int iEXAM_SET_ID)
	{
		_qb.AddWhere("EXAM_SET_ID", new Integer(iEXAM_SET_ID));
	}
	public int get_EXAM_SET_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("EXAM_SET_ID")).intValue();
	}

}
