/*
 * Puts the columns of table NT5_EXAM_QST_POCA into the given CQueryBuilder, with EXAM_ID and
 * QST_ID added as conditions through AddWhere and USE_NOT and CRT_ANS_NOT added as plain values
 * through AddField. Getters read the builder's stored parameter by name and unbox it, so each one
 * needs its value set beforehand.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_EXAM_QST_POCA extends CTableEntity {
	public CNT5_EXAM_QST_POCA(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_EXAM_QST_POCA");
	}
	
	public void set_EXAM_ID(int iEXAM_ID)
	{
		_qb.AddWhere("EXAM_ID", new Integer(iEXAM_ID));
	}
	public int get_EXAM_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("EXAM_ID")).intValue();
	}

	public void set_QST_ID(int iQST_ID)
	{
		_qb.AddWhere("QST_ID", new Integer(iQST_ID));
	}
	public int get_QST_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

	public void set_USE_NOT(int iUSE_NOT)
	{
		// Unlike the two id setters, this value goes through AddField, so it is a column value and
		// not a condition.
		_qb.AddField("USE_NOT", new Integer(iUSE_NOT));
	}
	public int get_USE_NOT() throws Exception
	{
		return ((Integer)_qb.getParamValue("USE_NOT")).intValue();
	}

	public void set_CRT_ANS_NOT(int iCRT_ANS_NOT)
	{
		_qb.AddField("CRT_ANS_NOT", new Integer(iCRT_ANS_NOT));
	}
	public int get_CRT_ANS_NOT() throws Exception
	{
		return ((Integer)_qb.getParamValue("CRT_ANS_NOT")).intValue();
	}

}
