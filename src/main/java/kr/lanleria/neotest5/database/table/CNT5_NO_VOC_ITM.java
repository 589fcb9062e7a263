/*
 * Maps table NT5_NO_VOC_ITM onto the given CQueryBuilder. NO and NO_VOC_TP_ID are passed to
 * AddWhere. NO_VOC_DSC and BLOB_ID_VOC go to AddField. The getters cast and, for int columns,
 * unbox what getParamValue returns.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_NO_VOC_ITM extends CTableEntity
{
	public CNT5_NO_VOC_ITM(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_NO_VOC_ITM"); //$NON-NLS-1$
	}

	public void set_NO(int NO)
	{
		_qb.AddWhere( "NO" , new Integer(NO) ); //$NON-NLS-1$
	}
	public int get_NO() throws Exception
	{
		return (Integer) _qb.getParamValue( "NO" ); //$NON-NLS-1$
	}
	public void set_NO_VOC_DSC(String NO_VOC_DSC)
	{
		// Descriptions longer than 200 characters are cut to 200. Null and shorter text pass
		// unchanged.
		_qb.AddField( "NO_VOC_DSC" , NO_VOC_DSC!=null&&200<NO_VOC_DSC.length()?NO_VOC_DSC.substring(0,200):NO_VOC_DSC ); //$NON-NLS-1$
	}
	public String get_NO_VOC_DSC() throws Exception
	{
		return (String) _qb.getParamValue( "NO_VOC_DSC" ); //$NON-NLS-1$
	}
	public void set_BLOB_ID_VOC(int BLOB_ID_VOC)
	{
		// The int is boxed before it reaches the builder. Any int value, including zero or a
		// negative one, is passed on without checks.
		_qb.AddField( "BLOB_ID_VOC" , new Integer(BLOB_ID_VOC) ); //$NON-NLS-1$
	}
	public int get_BLOB_ID_VOC() throws Exception
	{
		return (Integer) _qb.getParamValue( "BLOB_ID_VOC" ); //$NON-NLS-1$
	}
	public void set_NO_VOC_TP_ID(int NO_VOC_TP_ID)
	{
		// NO_VOC_TP_ID is also the column that CNT5_NO_VOC_TP passes to AddWhere.
		_qb.AddWhere( "NO_VOC_TP_ID" , new Integer(NO_VOC_TP_ID) ); //$NON-NLS-1$
	}
	public int get_NO_VOC_TP_ID() throws Exception
	{
		return (Integer) _qb.getParamValue( "NO_VOC_TP_ID" ); //$NON-NLS-1$
	}
}
