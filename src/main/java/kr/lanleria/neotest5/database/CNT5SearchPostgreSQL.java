package kr.lanleria.neotest5.database;

public class CNT5SearchPostgreSQL extends CNT5Search {

	/**
	 * Named form. For example, "BUF.USR_ID" becomes ":BUF_USR_ID".
	 */
	public String CreateParam(String sField) {
		// :필드명 형식, '.' 은 '_' 로 치환
		return new StringBuffer(":").append(sField.replace('.', '_')).toString();
	}

	public String GetRandomOrder(String sFieldSeed) {
		return "random()";
	}

}
