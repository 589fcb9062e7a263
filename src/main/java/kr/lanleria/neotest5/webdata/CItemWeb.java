/*
 * Carries one item row for the web layer, adding to CExam a classification id, folder id and name,
 * a limit count, start and end dates, flag and type strings, user, tmp and site ids, and paging
 * state. Every added field goes through a plain get_/set_ pair with no checks, so range and null
 * rules belong to the callers.
 */
package kr.lanleria.neotest5.webdata;

import java.util.Date;

import kr.lanleria.neotest5.data.CExam;

public class CItemWeb extends CExam {

	
	int						_iClsID;
	
	int 					_iFolderID;
	String 					_sFolderNM;
		
	int 					_iLimitCnt;
	/**
	 * _dStart and _dEnd are stored as given; nothing here checks that the start comes before the
	 * end or that either is non-null.
	 */
	Date					_dStart;
	Date					_dEnd;
	
	String 					_sFolderFlag;
	
	String					_sType;
	int                     _iUserID;
	
	String                  _sTmpID;	

	String _sScrapFlag;
	
	String _iSiteID;
	String _sApplyFlag;
	
	
	public String get_iSiteID() {
		return _iSiteID;
	}
	public void set_iSiteID(String _iSiteID) {
		this._iSiteID = _iSiteID;
	}


	public int get_iClsID() {
		return _iClsID;
	}
	public void set_iClsID(int _iClsID) {
		this._iClsID = _iClsID;
	}
	public int get_iFolderID() {
		return _iFolderID;
	}
	public void set_iFolderID(int _iFolderID) {
		this._iFolderID = _iFolderID;
	}
	public String get_sFolderNM() {
		return _sFolderNM;
	}
	public void set_sFolderNM(String _sFolderNM) {
		this._sFolderNM = _sFolderNM;
	}
	public int get_iLimitCnt() {
		return _iLimitCnt;
	}
	public void set_iLimitCnt(int _iLimitCnt) {
		this._iLimitCnt = _iLimitCnt;
	}

	

	public Date get_dStart() {
		return _dStart;
	}
	public void set_dStart(Date _dStart) {
		this._dStart = _dStart;
	}
	public Date get_dEnd() {
		return _dEnd;
	}
	public void set_dEnd(Date _dEnd) {
		this._dEnd = _dEnd;
	}
	public String get_sFolderFlag() {
		return _sFolderFlag;
	}
	public void set_sFolderFlag(String _sFolderFlag) {
		this._sFolderFlag = _sFolderFlag;
	}
	public String get_sType() {
		return _sType;
	}
	public void set_sType(String _sType) {
		this._sType = _sType;
	}
	public int get_iUserID() {
		return _iUserID;
	}
	public void set_iUserID(int _iUserID) {
		this._iUserID = _iUserID;
	}
	
	
	public String get_sTmpID() {
		return _sTmpID;
	}
	public void set_sTmpID(String _sTmpID) {
		this._sTmpID = _sTmpID;
	}
	public String get_sScrapFlag() {
		return _sScrapFlag;
	}
	public void set_sScrapFlag(String _sScrapFlag) {
		this._sScrapFlag = _sScrapFlag;
	}
	
	public CItemWeb() {
		
	}
	
	/**
	 * Each instance starts with its own CPagingWeb, so get_paging is non-null until set_paging is
	 * handed null.
	 */
	CPagingWeb _paging = new CPagingWeb();
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}
	
}
