/*
 * Maps NT5_CHK_QST_JOB onto the given CQueryBuilder. It passes each column to the builder by name
 * and reads values back through getParamValue, cast to the declared type. CHK_QST_JOB_ID is the
 * one column given to AddWhere. CLS_CD_ID, USR_ID, CHK_QST_PLAN_ID, the item count, FLD_ID and the
 * start and finish dates all go to AddField. No setter here changes its value before passing it
 * on.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CHK_QST_JOB 테이블과 매칭됩니다.
 *
 * 체크항목 작업 - NT5_CHK_QST_JOB
 * </pre>
 */
public class CNT5_CHK_QST_JOB extends CTableEntity
{
	// 생성자
	public CNT5_CHK_QST_JOB(CQueryBuilder qb)
	{
		super(qb);
		// Every setter called afterwards adds its column to this same builder, which is now named
		// for NT5_CHK_QST_JOB.
		_qb.set_sTableName("NT5_CHK_QST_JOB");
	}			
	
	// CLS_CD_ID
	public void set_CLS_CD_ID(int CLS_CD_ID) 
	{
		_qb.AddField("CLS_CD_ID", new Integer(CLS_CD_ID));	
	}
	
	public int get_CLS_CD_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_CD_ID");
	}

	// CHK_QST_JOB_ID
	public void set_CHK_QST_JOB_ID(int CHK_QST_JOB_ID) 
	{
		_qb.AddWhere("CHK_QST_JOB_ID", new Integer(CHK_QST_JOB_ID));	
	}
	
	/**
	 * If the builder holds null under this name, the unboxing cast throws NullPointerException. If
	 * it holds a value that is not an Integer, the cast throws ClassCastException.
	 */
	public int get_CHK_QST_JOB_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CHK_QST_JOB_ID");
	}

	// USR_ID
	public void set_USR_ID(int USR_ID) 
	{
		_qb.AddField("USR_ID", new Integer(USR_ID));	
	}
	
	public int get_USR_ID() throws Exception 
	{
		return (int)_qb.getParamValue("USR_ID");
	}

	// CHK_QST_PLAN_ID
	public void set_CHK_QST_PLAN_ID(int CHK_QST_PLAN_ID) 
	{
		_qb.AddField("CHK_QST_PLAN_ID", new Integer(CHK_QST_PLAN_ID));	
	}
	
	public int get_CHK_QST_PLAN_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CHK_QST_PLAN_ID");
	}

	// CHK_QST_JOB_ITEM_CNT
	public void set_CHK_QST_JOB_ITEM_CNT(int CHK_QST_JOB_ITEM_CNT) 
	{
		// The count is sent exactly as given. Nothing here checks it against the number of
		// NT5_CHK_QST_JOB_ITEM rows or rejects a negative value.
		_qb.AddField("CHK_QST_JOB_ITEM_CNT", new Integer(CHK_QST_JOB_ITEM_CNT));	
	}
	
	public int get_CHK_QST_JOB_ITEM_CNT() throws Exception 
	{
		return (int)_qb.getParamValue("CHK_QST_JOB_ITEM_CNT");
	}

	// CHK_QST_JOB_ST_DTS
	public void set_CHK_QST_JOB_ST_DTS(Date CHK_QST_JOB_ST_DTS) 
	{
		// Dates are passed without a null check, so a null start date reaches AddField as null.
		_qb.AddField("CHK_QST_JOB_ST_DTS", CHK_QST_JOB_ST_DTS);	
	}
	
	public Date get_CHK_QST_JOB_ST_DTS() throws Exception 
	{
		return (Date)_qb.getParamValue("CHK_QST_JOB_ST_DTS");
	}

	// CHK_QST_JOB_FNSH_DTS
	public void set_CHK_QST_JOB_FNSH_DTS(Date CHK_QST_JOB_FNSH_DTS) 
	{
		// The finish date is set independently of the start date, and nothing here checks that it
		// comes after the start.
		_qb.AddField("CHK_QST_JOB_FNSH_DTS", CHK_QST_JOB_FNSH_DTS);	
	}
	
	public Date get_CHK_QST_JOB_FNSH_DTS() throws Exception 
	{
		return (Date)_qb.getParamValue("CHK_QST_JOB_FNSH_DTS");
	}

	// FLD_ID
	public void set_FLD_ID(int FLD_ID) 
	{
		_qb.AddField("FLD_ID", new Integer(FLD_ID));	
	}
	
	public int get_FLD_ID() throws Exception 
	{
		return (int)_qb.getParamValue("FLD_ID");
	}

}
