/*
 * Maps NT5_CHK_QST_HIST onto the given CQueryBuilder. Setters pass column values into the builder
 * by name, and getters cast them back out using the same names, so every value lives in the
 * builder and none lives in this class. CHK_QST_HIST_ID is the one column given to AddWhere. The
 * check date, status, BLOB_ID_CHK_QST_OPN, ITEM_HIST_ID and ITEM_ID all go to AddField.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CHK_QST_HIST 테이블과 매칭됩니다.
 *
 * 체크항목 이력 - NT5_CHK_QST_HIST
 * </pre>
 */
public class CNT5_CHK_QST_HIST extends CTableEntity
{
	// 생성자
	public CNT5_CHK_QST_HIST(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CHK_QST_HIST");
	}			
	
	// CHK_QST_HIST_ID
	public void set_CHK_QST_HIST_ID(int CHK_QST_HIST_ID) 
	{
		_qb.AddWhere("CHK_QST_HIST_ID", new Integer(CHK_QST_HIST_ID));	
	}
	
	/**
	 * The (int) cast unboxes whatever getParamValue returns. A null result therefore throws
	 * NullPointerException instead of giving 0, and a non-Integer result throws
	 * ClassCastException.
	 */
	public int get_CHK_QST_HIST_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CHK_QST_HIST_ID");
	}

	// CHK_QST_DTS
	public void set_CHK_QST_DTS(Date CHK_QST_DTS) 
	{
		_qb.AddField("CHK_QST_DTS", CHK_QST_DTS);	
	}
	
	public Date get_CHK_QST_DTS() throws Exception 
	{
		return (Date)_qb.getParamValue("CHK_QST_DTS");
	}

	// CHK_QST_STAT
	public void set_CHK_QST_STAT(String CHK_QST_STAT) 
	{
		// The status keeps at most one character: "AB" is sent as "A", while null and "" are
		// passed unchanged.
		_qb.AddField("CHK_QST_STAT", (CHK_QST_STAT != null && 1 < CHK_QST_STAT.length()) ? CHK_QST_STAT.substring(0,1) : CHK_QST_STAT);	
	}
	
	public String get_CHK_QST_STAT() throws Exception 
	{
		return (String)_qb.getParamValue("CHK_QST_STAT");
	}

	// BLOB_ID_CHK_QST_OPN
	public void set_BLOB_ID_CHK_QST_OPN(int BLOB_ID_CHK_QST_OPN) 
	{
		_qb.AddField("BLOB_ID_CHK_QST_OPN", new Integer(BLOB_ID_CHK_QST_OPN));	
	}
	
	public int get_BLOB_ID_CHK_QST_OPN() throws Exception 
	{
		return (int)_qb.getParamValue("BLOB_ID_CHK_QST_OPN");
	}

	// ITEM_HIST_ID
	public void set_ITEM_HIST_ID(int ITEM_HIST_ID) 
	{
		_qb.AddField("ITEM_HIST_ID", new Integer(ITEM_HIST_ID));	
	}
	
	public int get_ITEM_HIST_ID() throws Exception 
	{
		return (int)_qb.getParamValue("ITEM_HIST_ID");
	}

	// ITEM_ID
	public void set_ITEM_ID(int ITEM_ID) 
	{
		_qb.AddField("ITEM_ID", new Integer(ITEM_ID));	
	}
	
	public int get_ITEM_ID() throws Exception 
	{
		return (int)_qb.getParamValue("ITEM_ID");
	}

}
