/*
 * Binds an entity to table NT5_USR_LOGIN on the query builder passed in. USR_ID is its only
 * where-condition. The eight string columns are added as field values, each first cut to a fixed
 * maximum length of 6 to 100 characters, with null passed through unchanged. Getters cast the
 * builder's stored value back to String or Integer.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;

public class CNT5_USR_LOGIN extends kr.lanleria.common.database.CTableEntity {
	public CNT5_USR_LOGIN(CQueryBuilder qb) {
		super(qb);
		this._qb.set_sTableName("NT5_USR_LOGIN");
	}
	/**
	 * Keeps at most 20 characters, so a 25-character login id is stored as its first 20.
	 */
	public void set_LOG_IN_ID (String LOG_IN_ID) {
		if (LOG_IN_ID != null && 20<LOG_IN_ID.length()) 
			LOG_IN_ID = LOG_IN_ID.substring(0, 20);
		this._qb.AddField("LOG_IN_ID",LOG_IN_ID);
	}
	public String get_LOG_IN_ID () throws Exception {
		return (String)this._qb.getParamValue("LOG_IN_ID");
	}
	/**
	 * The password gets the same 20-character cut as the login id before it is handed to the
	 * builder.
	 */
	public void set_PWD (String PWD) {
		if (PWD != null && 20<PWD.length()) 
			PWD = PWD.substring(0, 20);
		this._qb.AddField("PWD",PWD);
	}
	public String get_PWD () throws Exception {
		return (String)this._qb.getParamValue("PWD");
	}
	public void set_EMAIL (String EMAIL) {
		if (EMAIL != null && 50<EMAIL.length()) 
			EMAIL = EMAIL.substring(0, 50);
		this._qb.AddField("EMAIL",EMAIL);
	}
	public String get_EMAIL () throws Exception {
		return (String)this._qb.getParamValue("EMAIL");
	}
	/**
	 * Both phone-number columns share a 30-character limit.
	 */
	public void set_CMPCT_PHNNO (String CMPCT_PHNNO) {
		if (CMPCT_PHNNO != null && 30<CMPCT_PHNNO.length()) 
			CMPCT_PHNNO = CMPCT_PHNNO.substring(0, 30);
		this._qb.AddField("CMPCT_PHNNO",CMPCT_PHNNO);
	}
	public String get_CMPCT_PHNNO () throws Exception {
		return (String)this._qb.getParamValue("CMPCT_PHNNO");
	}
	public void set_OFFC_PHNNO (String OFFC_PHNNO) {
		if (OFFC_PHNNO != null && 30<OFFC_PHNNO.length()) 
			OFFC_PHNNO = OFFC_PHNNO.substring(0, 30);
		this._qb.AddField("OFFC_PHNNO",OFFC_PHNNO);
	}
	public String get_OFFC_PHNNO () throws Exception {
		return (String)this._qb.getParamValue("OFFC_PHNNO");
	}
	public void set_DEPT (String DEPT) {
		if (DEPT != null && 50<DEPT.length()) 
			DEPT = DEPT.substring(0, 50);
		this._qb.AddField("DEPT",DEPT);
	}
	public String get_DEPT () throws Exception {
		return (String)this._qb.getParamValue("DEPT");
	}
	/**
	 * The basic and detail address columns each keep up to 100 characters.
	 */
	public void set_ADDR_BAS (String ADDR_BAS) {
		if (ADDR_BAS != null && 100<ADDR_BAS.length()) 
			ADDR_BAS = ADDR_BAS.substring(0, 100);
		this._qb.AddField("ADDR_BAS",ADDR_BAS);
	}
	public String get_ADDR_BAS () throws Exception {
		return (String)this._qb.getParamValue("ADDR_BAS");
	}
	public void set_ADDR_DTL (String ADDR_DTL) {
		if (ADDR_DTL != null && 100<ADDR_DTL.length()) 
			ADDR_DTL = ADDR_DTL.substring(0, 100);
		this._qb.AddField("ADDR_DTL",ADDR_DTL);
	}
	public String get_ADDR_DTL () throws Exception {
		return (String)this._qb.getParamValue("ADDR_DTL");
	}
	/**
	 * POSTNO keeps 6 characters, so a 7-character input loses its last character.
	 */
	public void set_POSTNO (String POSTNO) {
		if (POSTNO != null && 6<POSTNO.length()) 
			POSTNO = POSTNO.substring(0, 6);
		this._qb.AddField("POSTNO",POSTNO);
	}
	public String get_POSTNO () throws Exception {
		return (String)this._qb.getParamValue("POSTNO");
	}
	public void set_USR_ID (int USR_ID) {
		this._qb.AddWhere("USR_ID",new Integer(USR_ID));
	}
	/**
	 * Returns the where-condition value set by set_USR_ID. If the builder returns null, unboxing
	 * throws NullPointerException.
	 */
	public int get_USR_ID () throws Exception {
		return ((Integer)this._qb.getParamValue("USR_ID")).intValue();
	}
}
