/*
 * Extends CSupervisionPlan with figures for a plan list: user, content and history counts, a
 * status string and paging state. The accessors copy values in and out with no checks.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CSupervisionPlan;

public class CSupervisionPlanWeb extends CSupervisionPlan {

	int _iSupervisionPlanUserCount;
	int _iSupervisionPlanContentCount;
	
	int _iGroupID;
	String _sSupervisionPlanStat;
	int _iSupervisionPlanHistCount;
	
	/**
	 * The counts are stored values that default to zero, and nothing here recomputes them from
	 * lists.
	 */
	public int get_iSupervisionPlanUserCount() {
		return _iSupervisionPlanUserCount;
	}
	public void set_iSupervisionPlanUserCount(int _iSupervisionPlanUserCount) {
		this._iSupervisionPlanUserCount = _iSupervisionPlanUserCount;
	}
	
	public int get_iSupervisionPlanContentCount() {
		return _iSupervisionPlanContentCount;
	}
	public void set_iSupervisionPlanContentCount(int _iSupervisionPlanContentCount) {
		this._iSupervisionPlanContentCount = _iSupervisionPlanContentCount;
	}
	
	
	public String get_sSupervisionPlanStat() {
		return _sSupervisionPlanStat;
	}
	public void set_sSupervisionPlanStat(String _sSupervisionPlanStat) {
		this._sSupervisionPlanStat = _sSupervisionPlanStat;
	}
	
	public int get_iSupervisionPlanHistCount() {
		return _iSupervisionPlanHistCount;
	}
	public void set_iSupervisionPlanHistCount(int _iSupervisionPlanHistCount) {
		this._iSupervisionPlanHistCount = _iSupervisionPlanHistCount;
	}
	
	/**
	 * A fresh CPagingWeb is made for each plan, so paging can be set through get_paging() without
	 * creating one first.
	 */
	CPagingWeb _paging = new CPagingWeb();
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}
}
