/*
 * Extends CSupervisionJob with values for a supervision job list: a supervision name, a
 * department, the _iCodeNm text, a history count, a status string and a user name, plus a paging
 * object for the current list page.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CSupervisionJob;

public class CSupervisionJobWeb extends CSupervisionJob {
	
	CPagingWeb paging;
	String _sSupervisionName;
	String _sDept;
	String _iCodeNm;
	
	int _iSupervisionJobHistCount;
	
	String _sSupervisionJobStat;

	String _sUserName;
	
	
	/**
	 * The history count is a stored value, not computed from any list here; it reads zero until it
	 * is set.
	 */
	public int get_iSupervisionJobHistCount() {
		return _iSupervisionJobHistCount;
	}




	public void set_iSupervisionJobHistCount(int _iSupervisionJobHistCount) {
		this._iSupervisionJobHistCount = _iSupervisionJobHistCount;
	}




	public String get_sSupervisionJobStat() {
		return _sSupervisionJobStat;
	}




	public void set_sSupervisionJobStat(String _sSupervisionJobStat) {
		this._sSupervisionJobStat = _sSupervisionJobStat;
	}




	public String get_sUserName() {
		return _sUserName;
	}




	public void set_sUserName(String _sUserName) {
		this._sUserName = _sUserName;
	}





	public String get_sSupervisionName() {
		return _sSupervisionName;
	}




	public void set_sSupervisionName(String _sSupervisionName) {
		this._sSupervisionName = _sSupervisionName;
	}




	public String get_sDept() {
		return _sDept;
	}




	public void set_sDept(String _sDept) {
		this._sDept = _sDept;
	}




	public String get_iCodeNm() {
		return _iCodeNm;
	}




	public void set_iCodeNm(String _iCodeNm) {
		this._iCodeNm = _iCodeNm;
	}




	/**
	 * Only default field values are set; _paging is created by its initializer, so get_paging is
	 * non-null from the start.
	 */
	public CSupervisionJobWeb() {	
	}
	
	
	CPagingWeb _paging = new CPagingWeb();
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}
	
	
	
	
	
}
