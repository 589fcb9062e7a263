/*
 * Extends CCategory with one extra String property, GrdNM, which is null until set.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CCategory;

public class CCategoryGrdWeb extends CCategory {
	private String _sGrdNM = null;

	public String get_sGrdNM() {
		return _sGrdNM;
	}

	public void set_sGrdNM(String grdNM) {
		_sGrdNM = grdNM;
	}
}
