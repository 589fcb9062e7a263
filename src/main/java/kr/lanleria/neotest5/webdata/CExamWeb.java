/*
 * Extends CExam with an exam set ID, a target-user count, and type and state strings for web
 * views; all four are plain fields with getters and setters and no conversion.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CExam;

public class CExamWeb extends CExam {

	int _iExamSetID;
	int _iTotUsrCnt;
	String _sType; 
	String _sState; 
	
	public int get_iExamSetID() {
		return _iExamSetID;
	}

	public void set_iExamSetID(int examSetID) {
		this._iExamSetID = examSetID;
	}

	public int get_iTotUsrCnt() {
		return _iTotUsrCnt;
	}

	public void set_iTotUsrCnt(int totUsrCnt) {
		this._iTotUsrCnt = totUsrCnt;
	}

	public String get_sType() {
		return _sType;
	}

	public void set_sType(String sType) {
		this._sType = sType;
	}

	public String get_sState() {
		return _sState;
	}

	public void set_sState(String sState) {
		this._sState = sState;
	}
	
	
}
