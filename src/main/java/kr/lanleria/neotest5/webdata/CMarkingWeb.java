/*
 * Extends the CExam record with figures for a marking list: essay, apply and marking counts, a
 * folder name and a status string, plus its own paging state for the page being shown.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CExam;

public class CMarkingWeb extends CExam {

	int _iEssayCount;
	int _iApplyCount;
	int _iMarkingCount;
	
	String _sFolderName;   
	String _sApyExamStat;
	
	public int get_iApplyCount() {
		return _iApplyCount;
	}
	public void set_iApplyCount(int _iApplyCount) {
		this._iApplyCount = _iApplyCount;
	}	
	public int get_iEssayCount() {
		return _iEssayCount;
	}
	public void set_iEssayCount(int _iEssayCount) {
		this._iEssayCount = _iEssayCount;
	}
	public int get_iMarkingCount() {
		return _iMarkingCount;
	}
	public void set_iMarkingCount(int _iMarkingCount) {
		this._iMarkingCount = _iMarkingCount;
	}
	
	public String get_sFolderName() {
		return _sFolderName;
	}
	public void set_sFolderName(String _sFolderName) {
		this._sFolderName = _sFolderName;
	}
	
	public String get_sApyExamStat() {
		return _sApyExamStat;
	}
	public void set_sApyExamStat(String _sApyExamStat) {
		this._sApyExamStat = _sApyExamStat;
	}
	/**
	 * Each instance gets a fresh CPagingWeb, so get_paging is non-null unless set_paging replaces
	 * it with null.
	 */
	CPagingWeb _paging = new CPagingWeb();
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}
	
	
}
