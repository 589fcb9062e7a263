/*
 * Puts the columns of table NT5_EXAM_SET_ITEM into the passed CQueryBuilder. EXAM_SET_ID and
 * EXAM_ID are added through AddWhere as conditions, while PRD, REQ_YN, ORD and FLD_ID are added
 * through AddField as values. Getters return what the builder holds under each name, cast to the
 * type its setter used.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_EXAM_SET_ITEM extends CTableEntity {
	public CNT5_EXAM_SET_ITEM(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_EXAM_SET_ITEM");
	}
	
	public void set_PRD(int iPRD)
	{
		_qb.AddField("PRD", new Integer(iPRD));
	}
	public int get_PRD() throws Exception
	{
		return ((Integer)_qb.getParamValue("PRD")).intValue();
	}

	public void set_REQ_YN(String sREQ_YN)
	{
	     	// REQ_YN is cut to one character before it is added, so "YES" becomes "Y", while null
	     	// or "" is added as is.
	     	_qb.AddField("REQ_YN", (sREQ_YN != null && 1 <  sREQ_YN.length() ? sREQ_YN.substring(0, 1) : sREQ_YN) );
	}
	public String get_REQ_YN() throws Exception
	{
		return (String)_qb.getParamValue("REQ_YN");
	}

	public void set_ORD(int iORD)
	{
		// Here ORD is a field value, whereas CNT5_EXAM_MARK_HIST adds its ORD through AddWhere.
		_qb.AddField("ORD", new Integer(iORD));
	}
	public int get_ORD() throws Exception
	{
		return ((Integer)_qb.getParamValue("ORD")).intValue();
	}

	public void set_EXAM_SET_ID(int iEXAM_SET_ID)
	{
		_qb.AddWhere("EXAM_SET_ID", new Integer(iEXAM_SET_ID));
	}
	public int get_EXAM_SET_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("EXAM_SET_ID")).intValue();
	}

	public void set_EXAM_ID(int iEXAM_ID)
	{
		_qb.AddWhere("EXAM_ID", new Integer(iEXAM_ID));
	}
	public int get_EXAM_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("EXAM_ID")).intValue();
	}

	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddField("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

}
