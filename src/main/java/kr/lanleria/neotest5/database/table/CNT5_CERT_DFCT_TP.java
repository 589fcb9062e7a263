/*
 * Maps the NT5_CERT_DFCT_TP table onto the CQueryBuilder passed to the constructor, and declares
 * no fields of its own. Each setter hands a column value to that builder by column name, and each
 * getter reads the value stored under the same name and casts it to the declared type.
 * CERT_DFCT_TP_ID is the one column passed to AddWhere; the name and both dates go to AddField.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

/**
 * <pre>
 * 데이터 엔터티 클래스
 * NT5_CERT_DFCT_TP 테이블과 매칭됩니다.
 *
 * 인증결함유형 - NT5_CERT_DFCT_TP
 * </pre>
 */
public class CNT5_CERT_DFCT_TP extends CTableEntity
{
	// 생성자
	public CNT5_CERT_DFCT_TP(CQueryBuilder qb)
	{
		super(qb);
		// The table name is set on the inherited _qb after super(qb) returns, because Java
		// requires the superclass constructor to run first.
		_qb.set_sTableName("NT5_CERT_DFCT_TP");
	}			
	
	// CERT_DFCT_TP_ID
	public void set_CERT_DFCT_TP_ID(int CERT_DFCT_TP_ID) 
	{
		_qb.AddWhere("CERT_DFCT_TP_ID", new Integer(CERT_DFCT_TP_ID));	
	}
	
	public int get_CERT_DFCT_TP_ID() throws Exception 
	{
		return (int)_qb.getParamValue("CERT_DFCT_TP_ID");
	}

	// CERT_DFCT_TP_NM
	public void set_CERT_DFCT_TP_NM(String CERT_DFCT_TP_NM) 
	{
		// A name longer than 50 characters is cut to its first 50, so a 60-character name is sent
		// as characters 0 to 49. Null and strings of 50 or fewer characters pass through
		// unchanged.
		_qb.AddField("CERT_DFCT_TP_NM", (CERT_DFCT_TP_NM != null && 50 < CERT_DFCT_TP_NM.length()) ? CERT_DFCT_TP_NM.substring(0,50) : CERT_DFCT_TP_NM);	
	}
	
	public String get_CERT_DFCT_TP_NM() throws Exception 
	{
		return (String)_qb.getParamValue("CERT_DFCT_TP_NM");
	}

	// REG_DTS
	public void set_REG_DTS(Date REG_DTS) 
	{
		_qb.AddField("REG_DTS", REG_DTS);	
	}
	
	public Date get_REG_DTS() throws Exception 
	{
		return (Date)_qb.getParamValue("REG_DTS");
	}

	// MOD_DTS
	public void set_MOD_DTS(Date MOD_DTS) 
	{
		_qb.AddField("MOD_DTS", MOD_DTS);	
	}
	
	public Date get_MOD_DTS() throws Exception 
	{
		return (Date)_qb.getParamValue("MOD_DTS");
	}

}
