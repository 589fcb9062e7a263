/*
 * Maps NT5_CHK_QST_PLAN onto the given CQueryBuilder. Setters pass values into the builder by
 * column name, and getters read them back with a cast. CHK_QST_PLAN_ID is the one column given to
 * AddWhere. The plan name, start and end dates, USR_ID and department go to AddField, and both
 * string columns are cut to 50 characters before they are passed.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CHK_QST_PLAN 테이블과 매칭됩니다.
 *
 * 체크항목 계획 - NT5_CHK_QST_PLAN
 * </pre>
 */
public class CNT5_CHK_QST_PLAN extends CTableEntity
{
	// 생성자
	public CNT5_CHK_QST_PLAN(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CHK_QST_PLAN");
	}			
	
	// CHK_QST_PLAN_ID
	public void set_CHK_QST_PLAN_ID(int CHK_QST_PLAN_ID) 
	{
		_qb.AddWhere("CHK_QST_PLAN_ID", new Integer(CHK_QST_PLAN_ID));	
	}
	
	public int get_CHK_QST_PLAN_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CHK_QST_PLAN_ID");
	}

	// CHK_QST_PLAN_NM
	public void set_CHK_QST_PLAN_NM(String CHK_QST_PLAN_NM) 
	{
		// A plan name of 70 characters is sent as its first 50. Null and names of 50 or fewer
		// characters are passed unchanged.
		_qb.AddField("CHK_QST_PLAN_NM", (CHK_QST_PLAN_NM != null && 50 < CHK_QST_PLAN_NM.length()) ? CHK_QST_PLAN_NM.substring(0,50) : CHK_QST_PLAN_NM);	
	}
	
	public String get_CHK_QST_PLAN_NM() throws Exception 
	{
		return (String)_qb.getParamValue("CHK_QST_PLAN_NM");
	}

	// CHK_QST_PLAN_ST_DTS
	public void set_CHK_QST_PLAN_ST_DTS(Date CHK_QST_PLAN_ST_DTS) 
	{
		_qb.AddField("CHK_QST_PLAN_ST_DTS", CHK_QST_PLAN_ST_DTS);	
	}
	
	public Date get_CHK_QST_PLAN_ST_DTS() throws Exception 
	{
		return (Date)_qb.getParamValue("CHK_QST_PLAN_ST_DTS");
	}

	// CHK_QST_PLAN_END_DTS
	public void set_CHK_QST_PLAN_END_DTS(Date CHK_QST_PLAN_END_DTS) 
	{
		// The end date is passed as given, and nothing here compares it with CHK_QST_PLAN_ST_DTS.
		_qb.AddField("CHK_QST_PLAN_END_DTS", CHK_QST_PLAN_END_DTS);	
	}
	
	public Date get_CHK_QST_PLAN_END_DTS() throws Exception 
	{
		return (Date)_qb.getParamValue("CHK_QST_PLAN_END_DTS");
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

	// CHK_QST_DEPT
	public void set_CHK_QST_DEPT(String CHK_QST_DEPT) 
	{
		// The department uses the same 50-character limit as the plan name, so anything past index
		// 49 is dropped.
		_qb.AddField("CHK_QST_DEPT", (CHK_QST_DEPT != null && 50 < CHK_QST_DEPT.length()) ? CHK_QST_DEPT.substring(0,50) : CHK_QST_DEPT);	
	}
	
	public String get_CHK_QST_DEPT() throws Exception 
	{
		return (String)_qb.getParamValue("CHK_QST_DEPT");
	}

}
