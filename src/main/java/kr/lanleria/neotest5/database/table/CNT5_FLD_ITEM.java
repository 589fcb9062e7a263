/*
 * Maps table NT5_FLD_ITEM onto the passed CQueryBuilder. ITEM_ID and FLD_ID are added through
 * AddWhere as conditions, while ORD, LNK_YN, REG_DTS and DEL_YN are added through AddField, with
 * the two _YN strings cut to their first character.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_FLD_ITEM extends CTableEntity {
	public CNT5_FLD_ITEM(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_FLD_ITEM");
	}
	
	public void set_ORD(int iORD)
	{
		_qb.AddField("ORD", new Integer(iORD));
	}
	public int get_ORD() throws Exception
	{
		return ((Integer)_qb.getParamValue("ORD")).intValue();
	}

	public void set_LNK_YN(String sLNK_YN)
	{
	     	_qb.AddField("LNK_YN", (sLNK_YN != null && 1 <  sLNK_YN.length() ? sLNK_YN.substring(0, 1) : sLNK_YN) );
	}
	public String get_LNK_YN() throws Exception
	{
		return (String)_qb.getParamValue("LNK_YN");
	}

	public void set_ITEM_ID(int iITEM_ID)
	{
		_qb.AddWhere("ITEM_ID", new Integer(iITEM_ID));
	}
	public int get_ITEM_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("ITEM_ID")).intValue();
	}

	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddWhere("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

	public void set_REG_DTS(java.util.Date dateREG_DTS)
	{
		// The Date reference, including null, is handed to the builder without change, and the
		// getter returns whatever object is stored under REG_DTS.
		_qb.AddField("REG_DTS", dateREG_DTS);
	}
	public java.util.Date get_REG_DTS() throws Exception
	{
		return (java.util.Date)_qb.getParamValue("REG_DTS");
	}

	public void set_DEL_YN(String sDEL_YN)
	{
	     	_qb.AddField("DEL_YN", (sDEL_YN != null && 1 <  sDEL_YN.length() ? sDEL_YN.substring(0, 1) : sDEL_YN) );
	}
	public String get_DEL_YN() throws Exception
	{
		return (String)_qb.getParamValue("DEL_YN");
	}

}
