/*
 * Maps NT5_CLS_SCM_VER onto the given CQueryBuilder. CLS_SCM_VER_ID is the one column given to
 * AddWhere. The name, description and USE_YN go to AddField, and each is cut to its own maximum
 * length first: 50, 200 and 1 characters.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CLS_SCM_VER 테이블과 매칭됩니다.
 *
 * 분류스키마 버전 - NT5_CLS_SCM_VER
 * </pre>
 */
public class CNT5_CLS_SCM_VER extends CTableEntity
{
	// 생성자
	public CNT5_CLS_SCM_VER(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CLS_SCM_VER");
	}			
	
	// CLS_SCM_VER_ID
	public void set_CLS_SCM_VER_ID(int CLS_SCM_VER_ID) 
	{
		_qb.AddWhere("CLS_SCM_VER_ID", new Integer(CLS_SCM_VER_ID));	
	}
	
	public int get_CLS_SCM_VER_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CLS_SCM_VER_ID");
	}

	// CLS_SCM_VER_NM
	public void set_CLS_SCM_VER_NM(String CLS_SCM_VER_NM) 
	{
		_qb.AddField("CLS_SCM_VER_NM", (CLS_SCM_VER_NM != null && 50 < CLS_SCM_VER_NM.length()) ? CLS_SCM_VER_NM.substring(0,50) : CLS_SCM_VER_NM);	
	}
	
	public String get_CLS_SCM_VER_NM() throws Exception 
	{
		return (String)_qb.getParamValue("CLS_SCM_VER_NM");
	}

	// CLS_SCM_VER_DSC
	public void set_CLS_SCM_VER_DSC(String CLS_SCM_VER_DSC) 
	{
		// A description longer than 200 characters is sent as characters 0 to 199. Shorter strings
		// and null are passed as given.
		_qb.AddField("CLS_SCM_VER_DSC", (CLS_SCM_VER_DSC != null && 200 < CLS_SCM_VER_DSC.length()) ? CLS_SCM_VER_DSC.substring(0,200) : CLS_SCM_VER_DSC);	
	}
	
	public String get_CLS_SCM_VER_DSC() throws Exception 
	{
		return (String)_qb.getParamValue("CLS_SCM_VER_DSC");
	}

	// USE_YN
	public void set_USE_YN(String USE_YN) 
	{
		// USE_YN keeps at most one character, so "YN" becomes "Y". Length is the only thing
		// checked, so any single character is accepted.
		_qb.AddField("USE_YN", (USE_YN != null && 1 < USE_YN.length()) ? USE_YN.substring(0,1) : USE_YN);	
	}
	
	public String get_USE_YN() throws Exception 
	{
		return (String)_qb.getParamValue("USE_YN");
	}

}
