/*
 * Holds one exam's summary figures for the web layer, filled either by setters or from the
 * attributes of an XML element. The constructor that takes a CFactory and an Element passes
 * straight to Deserialize. Deserialize converts the start and end dates with
 * CConvert.StringToDate, parses the target-user, question and examinee counts as int, and parses
 * the full score and point sum as float. The title, type, averages and folder ID are set only
 * through their setters. A paging object travels with each result.
 */
package kr.lanleria.neotest5.webdata;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamResultWeb implements IXmlSerializable {

	String _sTitl;//시험명
	String _sItemTp;//시험종류
	Date _dStDate;//시험시작일
	Date _dEndDate;//시험종료일
	int _iTotUsrCnt;//총대상자수
	float _fTotScor;//만점
	float _fAvgScor;//평균점수
	float _fTotPnt;//배점합
	float _fAvgPnt;//배점
	int _iTotQst;//총문항수
	int _iExamUsrCnt;//응시자수
	float _fAvgHund;//평균점수(환산)
	int _iFolderID;//시험톨더ID
	
	/**
	 * Each instance starts with its own CPagingWeb, so get_paging returns a non-null object unless
	 * set_paging is given null; set_paging keeps the passed reference as is.
	 */
	CPagingWeb _paging = new CPagingWeb();
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}

	
	public String get_sTitl() {
		return _sTitl;
	}
	public void set_sTitl(String sTitl) {
		this._sTitl = sTitl;
	}
	public String get_sItemTp() {
		return _sItemTp;
	}
	public void set_sItemTp(String sItemTp) {
		this._sItemTp = sItemTp;
	}
	/**
	 * Returns the stored Date itself, and java.util.Date is mutable, so changing the returned
	 * object changes this result as well.
	 */
	public Date get_dStDate() {
		return _dStDate;
	}
	public void set_dStDate(Date dStDate) {
		this._dStDate = dStDate;
	}
	public Date get_dEndDate() {
		return _dEndDate;
	}
	public void set_dEndDate(Date dEndDate) {
		this._dEndDate = dEndDate;
	}
	public int get_iTotUsrCnt() {
		return _iTotUsrCnt;
	}
	public void set_iTotUsrCnt(int iTotUsrCnt) {
		this._iTotUsrCnt = iTotUsrCnt;
	}
	public float get_fTotScor() {
		return _fTotScor;
	}
	public void set_fTotScor(float fTotScor) {
		this._fTotScor = fTotScor;
	}
	
	public float get_fAvgScor() {
		return _fAvgScor;
	}
	public void set_fAvgScor(float fAvgScor) {
		this._fAvgScor = fAvgScor;
	}
	
	public float get_fTotPnt() {
		return _fTotPnt;
	}
	public void set_fTotPnt(float fTotPnt) {
		this._fTotPnt = fTotPnt;
	}
	
	public float get_fAvgPnt() {
		return _fAvgPnt;
	}
	public void set_fAvgPnt(float fAvgPnt) {
		this._fAvgPnt = fAvgPnt;
	}

	public int get_iTotQst() {
		return _iTotQst;
	}
	public void set_iTotQst(int iTotQst) {
		this._iTotQst = iTotQst;
	}

	public int get_iExamUsrCnt() {
		return _iExamUsrCnt;
	}
	public void set_iExamUsrCnt(int iExamUsrCnt) {
		this._iExamUsrCnt = iExamUsrCnt;
	}
	public float get_fAvgHund() {
		return _fAvgHund;
	}
	public void set_fAvgHund(float fAvgHund) {
		this._fAvgHund = fAvgHund;
	}
	public int get_iFolderID() {
		return _iFolderID;
	}
	public void set_iFolderID(int iFolderID) {
		this._iFolderID = iFolderID;
	}

	public CExamResultWeb()
	{
		
	}

	public CExamResultWeb(CFactory cFactory,Element node )
	{
		Deserialize(cFactory, node);
	}

	public String NodeName() {
		return null;
	}

	public Element Serialize(Document xmlDoc) {
		return null;
	}

	/**
	 * Attributes are read by fixed names. If iTotUsrCnt, iTotQst or iExamUsrCnt is missing or not
	 * an integer, Integer.parseInt throws NumberFormatException, and any fields assigned before
	 * the failing line keep their new values.
	 */
	public void Deserialize(CFactory cFactory,Element node) {
		_dStDate = CConvert.StringToDate(node.getAttribute("dStDate"));//시험시작일
		_dEndDate = CConvert.StringToDate(node.getAttribute("dEndDate"));//시험종료일
		_iTotUsrCnt = Integer.parseInt(node.getAttribute("iTotUsrCnt"));//총대상자수
		// Parsed as float, so a decimal such as "95.5" loads as well as a whole number.
		_fTotScor = Float.parseFloat(node.getAttribute("fTotScor"));//만점
		_fTotPnt = Float.parseFloat(node.getAttribute("fTotPnt"));//배점합
		_iTotQst = Integer.parseInt(node.getAttribute("iTotQst"));//총문항수
		_iExamUsrCnt = Integer.parseInt(node.getAttribute("iExamUsrCnt"));//응시자수
	}

}
