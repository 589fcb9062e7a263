/*
 * Maps NT5_CLS_GRD onto the given CQueryBuilder. CLS_GRD and CLS_SCM_ID both go to AddWhere, so a
 * grade is identified by the grade number together with the schema id. CLS_GRD_NM is the one
 * column passed to AddField.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CLS_GRD 테이블과 매칭됩니다.
 *
 * 분류등급 - NT5_CLS_GRD
 * </pre>
 */
public class CNT5_CLS_GRD extends CTableEntity
{
	// 생성자
	public CNT5_CLS_GRD(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CLS_GRD");
	}			
	
	// CLS_GRD
	public void set_CLS_GRD(int CLS_GRD) 
	{
		_qb.AddWhere("CLS_GRD", new Integer(CLS_GRD));	
	}
	
	public int get_CLS_GRD() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_GRD");
	}

	// CLS_GRD_NM
	public void set_CLS_GRD_NM(String CLS_GRD_NM) 
	{
		// A grade name longer than 50 characters keeps its first 50. Null is passed unchanged.
		_qb.AddField("CLS_GRD_NM", (CLS_GRD_NM != null && 50 < CLS_GRD_NM.length()) ? CLS_GRD_NM.substring(0,50) : CLS_GRD_NM);	
	}
	
	public String get_CLS_GRD_NM() throws Exception 
	{
		return (String)_qb.getParamValue("CLS_GRD_NM");
	}

	// CLS_SCM_ID
	public void set_CLS_SCM_ID(int CLS_SCM_ID) 
	{
		_qb.AddWhere("CLS_SCM_ID", new Integer(CLS_SCM_ID));	
	}
	
	public int get_CLS_SCM_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_SCM_ID");
	}

}
