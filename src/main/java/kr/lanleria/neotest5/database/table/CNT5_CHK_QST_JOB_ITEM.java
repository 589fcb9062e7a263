/*
 * Maps NT5_CHK_QST_JOB_ITEM onto the given CQueryBuilder, tying a job id, an item id and a history
 * id together. ITEM_ID and CHK_QST_JOB_ID both go to AddWhere, so they are registered as a pair of
 * conditions. CHK_QST_HIST_ID is the one column passed to AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CHK_QST_JOB_ITEM 테이블과 매칭됩니다.
 *
 * 체크항목 작업 항목 - NT5_CHK_QST_JOB_ITEM
 * </pre>
 */
public class CNT5_CHK_QST_JOB_ITEM extends CTableEntity
{
	// 생성자
	public CNT5_CHK_QST_JOB_ITEM(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CHK_QST_JOB_ITEM");
	}			
	
	// CHK_QST_HIST_ID
	public void set_CHK_QST_HIST_ID(int CHK_QST_HIST_ID) 
	{
		_qb.AddField("CHK_QST_HIST_ID", new Integer(CHK_QST_HIST_ID));	
	}
	
	public int get_CHK_QST_HIST_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CHK_QST_HIST_ID");
	}

	// ITEM_ID
	public void set_ITEM_ID(int ITEM_ID) 
	{
		_qb.AddWhere("ITEM_ID", new Integer(ITEM_ID));	
	}
	
	public int get_ITEM_ID() throws Exception 
	{
		return (int)_qb.getParamValue("ITEM_ID");
	}

	// CHK_QST_JOB_ID
	public void set_CHK_QST_JOB_ID(int CHK_QST_JOB_ID) 
	{
		// Together with set_ITEM_ID, this adds a second AddWhere column. Both must be set to name
		// a single job and item pair.
		_qb.AddWhere("CHK_QST_JOB_ID", new Integer(CHK_QST_JOB_ID));	
	}
	
	public int get_CHK_QST_JOB_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CHK_QST_JOB_ID");
	}

}
