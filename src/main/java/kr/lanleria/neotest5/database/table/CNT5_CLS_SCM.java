/*
 * Maps NT5_CLS_SCM onto the given CQueryBuilder. CLS_SCM_ID is the one column given to AddWhere.
 * The name, description and CLS_SCM_VER_ID go to AddField, and getters read each value back by the
 * same name with a cast.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CLS_SCM 테이블과 매칭됩니다.
 *
 * 분류스키마 - NT5_CLS_SCM
 * </pre>
 */
public class CNT5_CLS_SCM extends CTableEntity
{
	// 생성자
	public CNT5_CLS_SCM(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CLS_SCM");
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

	// CLS_SCM_NM
	public void set_CLS_SCM_NM(String CLS_SCM_NM) 
	{
		_qb.AddField("CLS_SCM_NM", (CLS_SCM_NM != null && 50 < CLS_SCM_NM.length()) ? CLS_SCM_NM.substring(0,50) : CLS_SCM_NM);	
	}
	
	public String get_CLS_SCM_NM() throws Exception 
	{
		return (String)_qb.getParamValue("CLS_SCM_NM");
	}

	// CLS_SCM_DSC
	public void set_CLS_SCM_DSC(String CLS_SCM_DSC) 
	{
		// Descriptions are capped at 200 characters, four times the name limit: a 250-character
		// description is sent as its first 200. Null passes unchanged.
		_qb.AddField("CLS_SCM_DSC", (CLS_SCM_DSC != null && 200 < CLS_SCM_DSC.length()) ? CLS_SCM_DSC.substring(0,200) : CLS_SCM_DSC);	
	}
	
	public String get_CLS_SCM_DSC() throws Exception 
	{
		return (String)_qb.getParamValue("CLS_SCM_DSC");
	}

	// CLS_SCM_VER_ID
	public void set_CLS_SCM_VER_ID(int CLS_SCM_VER_ID) 
	{
		// CLS_SCM_VER_ID is a plain AddField value here, whereas CNT5_CLS_SCM_VER passes the same
		// column to AddWhere.
		_qb.AddField("CLS_SCM_VER_ID", new Integer(CLS_SCM_VER_ID));	
	}
	
	public int get_CLS_SCM_VER_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_SCM_VER_ID");
	}

}
