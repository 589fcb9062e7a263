/*
 * Binds values for table NT5_EXAM_MARK_HIST onto a caller-supplied CQueryBuilder, so the builder
 * holds all the state and this object keeps none of its own. EXAM_ANS_ID, QST_ID and ORD go in
 * through AddWhere as conditions, while SCOR, MARK_DTS and MARKER_ID go in through AddField as
 * column values. Each getter reads its value back by column name with getParamValue and casts it,
 * so it depends on a value of that type having been put there first.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_EXAM_MARK_HIST extends CTableEntity {
	public CNT5_EXAM_MARK_HIST(CQueryBuilder _qb)
	{
		super(_qb);
		// The table name is set on the passed builder only after super(_qb), because Java requires
		// the super call to come first.
		_qb.set_sTableName("NT5_EXAM_MARK_HIST");
	}
	
	public void set_EXAM_ANS_ID(int iEXAM_ANS_ID)
	{
		_qb.AddWhere("EXAM_ANS_ID", new Integer(iEXAM_ANS_ID));
	}
	public int get_EXAM_ANS_ID() throws Exception
	{
		// If getParamValue yields null here, unboxing through intValue throws a
		// NullPointerException rather than returning 0.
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

	public void set_ORD(int iORD)
	{
		_qb.AddWhere("ORD", new Integer(iORD));
	}
	public int get_ORD() throws Exception
	{
		return ((Integer)_qb.getParamValue("ORD")).intValue();
	}

	public void set_SCOR(double dSCOR)
	{
		_qb.AddField("SCOR", new Double(dSCOR));
	}
	public double get_SCOR() throws Exception
	{
		return ((Double)_qb.getParamValue("SCOR")).doubleValue();
	}

	public void set_MARK_DTS(java.util.Date dateMARK_DTS)
	{
		_qb.AddField("MARK_DTS", dateMARK_DTS);
	}
	public java.util.Date get_MARK_DTS() throws Exception
	{
		// There is no unboxing here, so a null parameter comes back as null instead of throwing.
		return (java.util.Date)_qb.getParamValue("MARK_DTS");
	}

	public void set_MARKER_ID(int iMARKER_ID)
	{
		_qb.AddField("MARKER_ID", new Integer(iMARKER_ID));
	}
	public int get_MARKER_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("MARKER_ID")).intValue();
	}

}
