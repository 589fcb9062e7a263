/*
 * Orders by Rnd seeded with the item id plus the current second.
 */
package kr.lanleria.neotest5.database;

public class CNT5SearchAccess extends CNT5Search {

	public String GetRandomOrder(String sFieldSeed) {
		// Rnd(seed)			: access
		return new StringBuffer("Rnd(").append(sFieldSeed).append(" + Second(Now()))")
				.toString();
	}

}
