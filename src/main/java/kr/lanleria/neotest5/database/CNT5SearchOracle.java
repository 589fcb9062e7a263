/*
 * Names bind parameters after the field, e.g. FAL.FLD_ID becomes :FAL_FLD_ID, and orders by
 * newid().
 */
package kr.lanleria.neotest5.database;

public class CNT5SearchOracle extends CNT5Search {

	public String CreateParam(String sField) {
		// :필드명 형식, '.' 은 '_' 로 치환
		return new StringBuffer(":").append(sField.replace('.', '_')).toString();
	}

	public String GetRandomOrder(String sFieldSeed) {
		return "newid()";
	}
}
