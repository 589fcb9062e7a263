/*
 * Maps NT5_CLS_CD_ALL_LGRD onto the given CQueryBuilder. Both of its columns, CLS_CD_ID and
 * LGRD_CLS_CD_ID, go to AddWhere, and no column goes to AddField, so every value this class sets
 * is a condition.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CLS_CD_ALL_LGRD 테이블과 매칭됩니다.
 * </pre>
 */
public class CNT5_CLS_CD_ALL_LGRD extends CTableEntity
{
	// 생성자
	public CNT5_CLS_CD_ALL_LGRD(CQueryBuilder qb)
	{
		super(qb);
		_qb.set_sTableName("NT5_CLS_CD_ALL_LGRD");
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

	// LGRD_CLS_CD_ID
	public void set_LGRD_CLS_CD_ID(int LGRD_CLS_CD_ID) 
	{
		_qb.AddWhere("LGRD_CLS_CD_ID", new Integer(LGRD_CLS_CD_ID));	
	}
	
	public int get_LGRD_CLS_CD_ID() throws Exception 
	{
		return (int)_qb.getParamValue("LGRD_CLS_CD_ID");
	}

}
