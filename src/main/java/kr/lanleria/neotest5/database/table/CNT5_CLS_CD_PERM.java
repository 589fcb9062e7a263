/*
 * Maps NT5_CLS_CD_PERM onto the given CQueryBuilder. CLS_CD_ID, USR_ID and PERM_CD are all passed
 * to AddWhere, and ALW_YN is the one column given to AddField. Getters read each value back by its
 * column name.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CLS_CD_PERM 테이블과 매칭됩니다.
 *
 * 분류코드 권한 - NT5_CLS_CD_PERM
 * </pre>
 */
public class CNT5_CLS_CD_PERM extends CTableEntity
{
	// 생성자
	public CNT5_CLS_CD_PERM(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CLS_CD_PERM");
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

	// USR_ID
	public void set_USR_ID(int USR_ID) 
	{
		_qb.AddWhere("USR_ID", new Integer(USR_ID));	
	}
	
	public int get_USR_ID() throws Exception 
	{
		return (int)_qb.getParamValue("USR_ID");
	}

	// ALW_YN
	public void set_ALW_YN(String ALW_YN) 
	{
		// The flag keeps at most one character: "YES" is sent as "Y", while null and "" pass
		// through unchanged.
		_qb.AddField("ALW_YN", (ALW_YN != null && 1 < ALW_YN.length()) ? ALW_YN.substring(0,1) : ALW_YN);	
	}
	
	public String get_ALW_YN() throws Exception 
	{
		return (String)_qb.getParamValue("ALW_YN");
	}

	// PERM_CD
	public void set_PERM_CD(String PERM_CD) 
	{
		// The code is cut to six characters before it becomes a condition, so "ABCDEFG" is sent as
		// "ABCDEF". Two codes that differ only after the sixth character are therefore sent as the
		// same value.
		_qb.AddWhere("PERM_CD", (PERM_CD != null && 6 < PERM_CD.length()) ? PERM_CD.substring(0,6) : PERM_CD);	
	}
	
	public String get_PERM_CD() throws Exception 
	{
		return (String)_qb.getParamValue("PERM_CD");
	}

}
