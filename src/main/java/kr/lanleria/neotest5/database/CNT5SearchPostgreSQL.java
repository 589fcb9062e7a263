package kr.lanleria.neotest5.database;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.neotest5.data.CAutoExtract2;

public class CNT5SearchPostgreSQL extends CNT5Search {

	/**
	 * PostgreSQL has no TOP: the row count goes to a LIMIT after the random order.
	 */
	public CQueryHelper GetSearchQuery(CAutoExtract2.CCondition condition, int iLevel, int iUserID, int iRowCount) {
		CQueryHelper qh = super.GetSearchQuery(condition, iLevel, iUserID, -1);
		if (iRowCount >= 0) {
			qh.set_sQueryText(qh.get_sQueryText() + " LIMIT ?");
			qh.get_dicParameters().add(new Integer(iRowCount));
		}
		return qh;
	}

	public String GetRandomOrder(String sFieldSeed) {
		return "random()";
	}

}
