/*
 * Maps table NT5_PAP_ITEM onto the given CQueryBuilder. LGRD_ITEM_ID and PAP_ID are passed to
 * AddWhere. ORD, LNK_YN, PNT and FLD_ID go to AddField. Getters cast the builder's values back and
 * unbox the numeric ones, so a missing or mistyped value surfaces as an exception at read time.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PAP_ITEM extends CTableEntity
{
	public CNT5_PAP_ITEM(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_PAP_ITEM"); //$NON-NLS-1$
	}

	public void set_ORD(int ORD)
	{
		// Here ORD goes to AddField, while CNT5_ITEM_URL and CNT5_ITEM_SRCH_WRD pass their ORD to
		// AddWhere.
		_qb.AddField( "ORD" , new Integer(ORD) ); //$NON-NLS-1$
	}
	public int get_ORD() throws Exception
	{
		return (Integer) _qb.getParamValue( "ORD" ); //$NON-NLS-1$
	}
	public void set_LNK_YN(String LNK_YN)
	{
		// Keeps only the first character, so "YN" becomes "Y". Null and an empty string pass
		// through.
		_qb.AddField( "LNK_YN" , LNK_YN!=null&&1<LNK_YN.length()?LNK_YN.substring(0,1):LNK_YN ); //$NON-NLS-1$
	}
	public String get_LNK_YN() throws Exception
	{
		return (String) _qb.getParamValue( "LNK_YN" ); //$NON-NLS-1$
	}
	public void set_PNT(double PNT)
	{
		// PNT is boxed as Double. get_PNT casts back to Double and calls doubleValue, so a null or
		// non-Double value throws.
		_qb.AddField( "PNT" , new Double(PNT) ); //$NON-NLS-1$
	}
	public double get_PNT() throws Exception
	{
		return ((Double) _qb.getParamValue( "PNT" )).doubleValue(); //$NON-NLS-1$
	}
	public void set_LGRD_ITEM_ID(int LGRD_ITEM_ID)
	{
		_qb.AddWhere( "LGRD_ITEM_ID" , new Integer(LGRD_ITEM_ID) ); //$NON-NLS-1$
	}
	public int get_LGRD_ITEM_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "LGRD_ITEM_ID" ); //$NON-NLS-1$
	}
	public void set_PAP_ID(int PAP_ID)
	{
		_qb.AddWhere( "PAP_ID" , new Integer(PAP_ID) ); //$NON-NLS-1$
	}
	public int get_PAP_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "PAP_ID" ); //$NON-NLS-1$
	}
	public void set_FLD_ID(int FLD_ID)
	{
		_qb.AddField( "FLD_ID" , new Integer(FLD_ID) ); //$NON-NLS-1$
	}
	public int get_FLD_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "FLD_ID" ); //$NON-NLS-1$
	}
}
