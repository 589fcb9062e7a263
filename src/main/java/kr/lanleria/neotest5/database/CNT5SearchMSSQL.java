/*
 * Orders by newid(), giving a new random value per row; the seed field is unused.
 */
package kr.lanleria.neotest5.database;

public class CNT5SearchMSSQL extends CNT5Search {

	public String GetRandomOrder(String sFieldSeed) {
		return "newid()";
	}
}
