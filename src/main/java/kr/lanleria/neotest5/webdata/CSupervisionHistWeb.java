/*
 * Extends the CSupervisionHist record with fields for the web layer: a supervision job id, an item
 * type and title, an _sOpn text and a user name. Each is exposed through a plain getter and setter
 * with no checks, so nulls and any id value pass through unchanged.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CSupervisionHist;

public class CSupervisionHistWeb extends CSupervisionHist {

	int _iSupervisionJobID;
	String _sItemType;
	String _sItemTitle;
	String _sOpn;
	String _sUsrNm;
	
	public int get_iSupervisionJobID() {
		return _iSupervisionJobID;
	}
	public void set_iSupervisionJobID(int _iSupervisionJobID) {
		this._iSupervisionJobID = _iSupervisionJobID;
	}
	public String get_sItemType() {
		return _sItemType;
	}
	public void set_sItemType(String _sItemType) {
		this._sItemType = _sItemType;
	}
	public String get_sItemTitle() {
		return _sItemTitle;
	}
	public void set_sItemTitle(String _sItemTitle) {
		this._sItemTitle = _sItemTitle;
	}
	public String get_sOpn() {
		return _sOpn;
	}
	public void set_sOpn(String _sOpn) {
		this._sOpn = _sOpn;
	}
	public String get_sUsrNm() {
		return _sUsrNm;
	}
	public void set_sUsrNm(String _sUsrNm) {
		this._sUsrNm = _sUsrNm;
	}
	
	
}
