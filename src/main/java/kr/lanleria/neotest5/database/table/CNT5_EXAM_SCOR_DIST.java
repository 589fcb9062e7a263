/*
 * Builds query parameters for table NT5_EXAM_SCOR_DIST on the supplied CQueryBuilder. EXAM_ID is
 * the one condition, added through AddWhere, and the ten int columns SCOR10 through SCOR100, in
 * steps of 10, are added through AddField. Each getter fetches its column's parameter by name and
 * unboxes it, so it works only after that column has been set on the same builder.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_EXAM_SCOR_DIST extends CTableEntity {
	public CNT5_EXAM_SCOR_DIST(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_EXAM_SCOR_DIST");
	}
	
	public void set_EXAM_ID(int iEXAM_ID)
	{
		// This is the only setter in the class that goes through AddWhere rather than AddField.
		_qb.AddWhere("EXAM_ID", new Integer(iEXAM_ID));
	}
	public int get_EXAM_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("EXAM_ID")).intValue();
	}

	public void set_SCOR10(int iSCOR10)
	{
		// Each SCORnn setter wraps its int as an Integer and adds it under its own column name;
		// nothing here ties the ten values together or checks their range.
		_qb.AddField("SCOR10", new Integer(iSCOR10));
	}
	public int get_SCOR10() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR10")).intValue();
	}

	public void set_SCOR20(int iSCOR20)
	{
		_qb.AddField("SCOR20", new Integer(iSCOR20));
	}
	public int get_SCOR20() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR20")).intValue();
	}

	public void set_SCOR30(int iSCOR30)
	{
		_qb.AddField("SCOR30", new Integer(iSCOR30));
	}
	public int get_SCOR30() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR30")).intValue();
	}

	public void set_SCOR40(int iSCOR40)
	{
		_qb.AddField("SCOR40", new Integer(iSCOR40));
	}
	public int get_SCOR40() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR40")).intValue();
	}

	public void set_SCOR50(int iSCOR50)
	{
		_qb.AddField("SCOR50", new Integer(iSCOR50));
	}
	public int get_SCOR50() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR50")).intValue();
	}

	public void set_SCOR60(int iSCOR60)
	{
		_qb.AddField("SCOR60", new Integer(iSCOR60));
	}
	public int get_SCOR60() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR60")).intValue();
	}

	public void set_SCOR70(int iSCOR70)
	{
		_qb.AddField("SCOR70", new Integer(iSCOR70));
	}
	public int get_SCOR70() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR70")).intValue();
	}

	public void set_SCOR80(int iSCOR80)
	{
		_qb.AddField("SCOR80", new Integer(iSCOR80));
	}
	public int get_SCOR80() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR80")).intValue();
	}

	public void set_SCOR90(int iSCOR90)
	{
		_qb.AddField("SCOR90", new Integer(iSCOR90));
	}
	public int get_SCOR90() throws Exception
	{
		return ((Integer)_qb.getParamValue("SCOR90")).intValue();
	}

	public void set_SCOR100(int iSCOR100)
	{
		_qb.AddField("SCOR100", new Integer(iSCOR100));
	}
	public int get_SCOR100() throws Exception
	{
		// Calling this before set_SCOR100 depends on what getParamValue returns for an absent
		// name; if it returns null, intValue throws a NullPointerException.
		return ((Integer)_qb.getParamValue("SCOR100")).intValue();
	}

}
