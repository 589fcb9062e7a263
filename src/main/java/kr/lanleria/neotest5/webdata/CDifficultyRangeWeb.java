/*
 * Adds to CDifficultyRange a String that is stored in _sDfctNM but exposed as the property
 * sDfctName.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CDifficultyRange;

public class CDifficultyRangeWeb extends CDifficultyRange {
	String _sDfctNM;
	
	public String get_sDfctName() {
		 return _sDfctNM;
	}
	
	public void set_sDfctName(String dfctNM) {
		_sDfctNM = dfctNM;
	}
}
