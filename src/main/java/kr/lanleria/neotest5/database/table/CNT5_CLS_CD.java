/*
 * Maps NT5_CLS_CD onto the given CQueryBuilder. CLS_CD_ID is the one column passed to AddWhere,
 * while the parent code id, the name, the grade and the schema id go to AddField. Getters read
 * each value back from the builder by the same column name, cast to its Java type.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CLS_CD 테이블과 매칭됩니다.
 *
 * 분류코드 - NT5_CLS_CD
 * </pre>
 */
public class CNT5_CLS_CD extends CTableEntity
{
	// 생성자
	public CNT5_CLS_CD(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CLS_CD");
	}			
	
	// CLS_CD_ID
	public void set_CLS_CD_ID(int CLS_CD_ID) 
	{
		_qb.AddWhere("CLS_CD_ID", new Integer(CLS_CD_ID));	
	}
	
	public int get_CLS_CD_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_CD_ID");
	}

	// HGRD_CLS_CD_ID
	public void set_HGRD_CLS_CD_ID(int HGRD_CLS_CD_ID) 
	{
		// HGRD_CLS_CD_ID is passed to AddField, not AddWhere, so it is stored as a column value
		// rather than used as a condition.
		_qb.AddField("HGRD_CLS_CD_ID", new Integer(HGRD_CLS_CD_ID));
	}
	
	public int get_HGRD_CLS_CD_ID() throws Exception 
	{
		return (int)_qb.getParamValue("HGRD_CLS_CD_ID");
	}

	// CLS_CD_NM
	public void set_CLS_CD_NM(String CLS_CD_NM) 
	{
		// Names are capped at 100 characters, not the 50 used for names elsewhere in this package:
		// a 120-character name is sent as its first 100.
		_qb.AddField("CLS_CD_NM", (CLS_CD_NM != null && 100 < CLS_CD_NM.length()) ? CLS_CD_NM.substring(0,100) : CLS_CD_NM);
	}
	
	public String get_CLS_CD_NM() throws Exception 
	{
		return (String)_qb.getParamValue("CLS_CD_NM");
	}

	// CLS_GRD
	public void set_CLS_GRD(int CLS_GRD) 
	{
		_qb.AddField("CLS_GRD", new Integer(CLS_GRD));	
	}
	
	public int get_CLS_GRD() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_GRD");
	}

	// CLS_SCM_ID
	public void set_CLS_SCM_ID(int CLS_SCM_ID) 
	{
		_qb.AddField("CLS_SCM_ID", new Integer(CLS_SCM_ID));	
	}
	
	public int get_CLS_SCM_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_SCM_ID");
	}

}
