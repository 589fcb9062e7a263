/*
 * Binds table NT5_FLD onto the given CQueryBuilder, with FLD_ID as the only AddWhere condition and
 * the other columns added through AddField. The string setters cut their input to a fixed length
 * per column before it reaches the builder: 32 for FLD_TP, 50 for FLD_NM and 1 for PBLC_YN and
 * DEL_YN.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_FLD extends CTableEntity {
	public CNT5_FLD(CQueryBuilder _qb)
	{
		super(_qb);
		_qb.set_sTableName("NT5_FLD");
	}
	
	public void set_FLD_ID(int iFLD_ID)
	{
		_qb.AddWhere("FLD_ID", new Integer(iFLD_ID));
	}
	public int get_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}

	public void set_HGRD_FLD_ID(int iHGRD_FLD_ID)
	{
		_qb.AddField("HGRD_FLD_ID", new Integer(iHGRD_FLD_ID));
	}
	public int get_HGRD_FLD_ID() throws Exception
	{
		return ((Integer)_qb.getParamValue("HGRD_FLD_ID")).intValue();
	}

	public void set_FLD_TP(String sFLD_TP)
	{
	     	// A 40-character value keeps its first 32 characters; null and values of 32 or fewer
	     	// characters are added unchanged.
	     	_qb.AddField("FLD_TP", (sFLD_TP != null && 32 <  sFLD_TP.length() ? sFLD_TP.substring(0, 32) : sFLD_TP) );
	}
	public String get_FLD_TP() throws Exception
	{
		return (String)_qb.getParamValue("FLD_TP");
	}

	public void set_FLD_NM(String sFLD_NM)
	{
	     	// The same trim rule applies with a limit of 50, so a 51-character name loses its last
	     	// character.
	     	_qb.AddField("FLD_NM", (sFLD_NM != null && 50 <  sFLD_NM.length() ? sFLD_NM.substring(0, 50) : sFLD_NM) );
	}
	public String get_FLD_NM() throws Exception
	{
		return (String)_qb.getParamValue("FLD_NM");
	}

	public void set_PBLC_YN(String sPBLC_YN)
	{
	     	_qb.AddField("PBLC_YN", (sPBLC_YN != null && 1 <  sPBLC_YN.length() ? sPBLC_YN.substring(0, 1) : sPBLC_YN) );
	}
	public String get_PBLC_YN() throws Exception
	{
		return (String)_qb.getParamValue("PBLC_YN");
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
