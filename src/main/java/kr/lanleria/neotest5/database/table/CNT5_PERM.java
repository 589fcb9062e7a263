/*
 * Binds the NT5_PERM table to the inherited CQueryBuilder. PERM_CD is registered through AddWhere,
 * and the name and description go through AddField. Each string is cut to its column cap before it
 * is stored.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_PERM extends CTableEntity {
	public CNT5_PERM(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_PERM");
	} 
	/**
	 * Codes over six characters are cut, so ABCDEFGH is stored as ABCDEF.
	 */
	public void set_PERM_CD(String PERM_CD) { _qb.AddWhere("PERM_CD", ((PERM_CD != null) && (6 < PERM_CD.length()))? PERM_CD.substring(0, 6) : PERM_CD); }
	public String get_PERM_CD() throws Exception { return (String) _qb.getParamValue("PERM_CD"); }	
	public void set_PERM_NM(String PERM_NM) { _qb.AddField("PERM_NM", ((PERM_NM != null) && (50 < PERM_NM.length()))? PERM_NM.substring(0, 50) : PERM_NM); }
	public String get_PERM_NM() throws Exception { return (String) _qb.getParamValue("PERM_NM"); }	
	public void set_PERM_DSC(String PERM_DSC) { _qb.AddField("PERM_DSC", ((PERM_DSC != null) && (200 < PERM_DSC.length()))? PERM_DSC.substring(0, 200) : PERM_DSC); }
	public String get_PERM_DSC() throws Exception { return (String) _qb.getParamValue("PERM_DSC"); }	

}
