/*
 * Maps table NT5_EXAM_QST_SCOR onto a shared CQueryBuilder, with EXAM_ANS_ID and QST_ID added as
 * conditions and SCOR and OX added as field values.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_EXAM_QST_SCOR extends CTableEntity {
	public CNT5_EXAM_QST_SCOR(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_EXAM_QST_SCOR");
	}
	
	public void set_SCOR(double dSCOR)
	{
		_qb.AddField("SCOR", new Double(dSCOR));
	}
	public double get_SCOR() throws Exception
	{
		return ((Double)_qb.getParamValue("SCOR")).doubleValue();
	}

	public void set_EXAM_ANS_ID(int iEXAM_ANS_ID)
	{
		_qb.AddWhere("EXAM_ANS_ID", new Integer(iEXAM_ANS_ID));
	}
	public int get_EXAM_ANS_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("EXAM_ANS_ID")).intValue();
	}

	public void set_QST_ID(int iQST_ID)
	{
		_qb.AddWhere("QST_ID", new Integer(iQST_ID));
	}
	public int get_QST_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

	public void set_OX(String sOX)
	{
	     	// OX keeps at most its first character: null and strings of length 0 or 1 pass
	     	// unchanged, while "AB" is stored as "A".
	     	_qb.AddField("OX", (sOX != null && 1 <  sOX.length() ? sOX.substring(0, 1) : sOX) );
	}
	public String get_OX() throws Exception
	{
		return (String)_qb.getParamValue("OX");
	}

}
