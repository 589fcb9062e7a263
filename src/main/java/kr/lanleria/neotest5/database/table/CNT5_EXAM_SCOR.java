/*
 * Binds table NT5_EXAM_SCOR to the given CQueryBuilder, where EXAM_ANS_ID is the only value added
 * through AddWhere and EXAM_SCOR, HUND_SCOR and RNK are added through AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_EXAM_SCOR extends CTableEntity {
	public CNT5_EXAM_SCOR(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_EXAM_SCOR");
	}
	
	public void set_EXAM_SCOR(double dEXAM_SCOR)
	{
		_qb.AddField("EXAM_SCOR", new Double(dEXAM_SCOR));
	}
	public double get_EXAM_SCOR() throws Exception
	{
		// The stored parameter is cast to Double, so it must have been added as a Double, as
		// set_EXAM_SCOR does; a value of another type gives a ClassCastException.
		return ((Double)_qb.getParamValue("EXAM_SCOR")).doubleValue();
	}

	public void set_HUND_SCOR(double dHUND_SCOR)
	{
		_qb.AddField("HUND_SCOR", new Double(dHUND_SCOR));
	}
	public double get_HUND_SCOR() throws Exception
	{
		return ((Double)_qb.getParamValue("HUND_SCOR")).doubleValue();
	}

	public void set_RNK(int iRNK)
	{
		_qb.AddField("RNK", new Integer(iRNK));
	}
	public int get_RNK() throws Exception
	{
		return ((Integer)_qb.getParamValue("RNK")).intValue();
	}

	public void set_EXAM_ANS_ID(int iEXAM_ANS_ID)
	{
		_qb.AddWhere("EXAM_ANS_ID", new Integer(iEXAM_ANS_ID));
	}
	public int get_EXAM_ANS_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("EXAM_ANS_ID")).intValue();
	}

}
