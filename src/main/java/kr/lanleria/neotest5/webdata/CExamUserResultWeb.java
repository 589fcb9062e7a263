/*
 * Carries one exam result row, for a single user or for an exam summary, filled either by setters
 * or from an XML element. The constructor that takes a CFactory and an Element calls Deserialize.
 * Deserialize copies the title and type as text, converts the exam date with
 * CConvert.StringToDate, and parses counts as int and scores as float. Some attribute names carry
 * a leading underscore and others do not, so the XML producer must use exactly the names read
 * here.
 */
package kr.lanleria.neotest5.webdata;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamUserResultWeb implements IXmlSerializable {

	String _sTitl;//시험명
	String _sItemTp;//시험종류
	Date _dSdate;//시작일
	Date _dEdate;//종료일
	int _iExamID;//시험ID
	int _iTotUsr;//총대상자수
	int _iUserCnt;//응시자수,합격자수
	int _iTotQst;//총문항수
	float _fUserScor;//유저점수,평균점수
	float _fTotPnt;//배점
	float _fUserAvgScor;//응시자평균,유저일때만 존재함
	float _fAvgScor;//총평균
	Date _dApySdate;//응시일
	String _sExamine;//응시자
	
	
	/**
	 * Each row gets its own CPagingWeb; set_paging stores the given reference unchanged.
	 */
	CPagingWeb _paging = new CPagingWeb();
	
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}
	public Date get_dSdate() {
		return _dSdate;
	}
	public void set_dSdate(Date dSdate) {
		this._dSdate = dSdate;
	}
	public Date get_dEdate() {
		return _dEdate;
	}
	public void set_dEdate(Date dEdate) {
		this._dEdate = dEdate;
	}
	public int get_iExamID() {
		return _iExamID;
	}
	public void set_iExamID(int iExamID) {
		this._iExamID = iExamID;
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
	public Date get_dApySdate() {
		return _dApySdate;
	}
	public void set_dApySdate(Date dApySdate) {
		this._dApySdate = dApySdate;
	}
	public int get_iTotUsr() {
		return _iTotUsr;
	}
	public void set_iTotUsr(int totUsr) {
		this._iTotUsr = totUsr;
	}
	
	public int get_iUserCnt() {
		return _iUserCnt;
	}
	public void set_iUsrCnt(int iUserCnt) {
		this._iUserCnt = iUserCnt;
	}
	
	public int get_iTotQst() {
		return _iTotQst;
	}
	public void set_iTotQst(int iTotQst) {
		this._iTotQst = iTotQst;
	}
	public float get_fUserScor() {
		return _fUserScor;
	}
	public void set_fUserScor(float fUserScor) {
		this._fUserScor = fUserScor;
	}
	public float get_fTotPnt() {
		return _fTotPnt;
	}
	public void set_fTotPnt(float fTotPnt) {
		this._fTotPnt = fTotPnt;
	}
	public float get_fUserAvgScor() {
		return _fUserAvgScor;
	}
	public void set_fUserAvgScor(float fUserAvgScor) {
		this._fUserAvgScor = fUserAvgScor;
	}
	public float get_fAvgScor() {
		return _fAvgScor;
	}
	public void set_fAvgScor(float fAvgScor) {
		this._fAvgScor = fAvgScor;
	}
	public String get_sExamine() {
		return _sExamine;
	}
	public void set_sExamine(String sExamine) {
		this._sExamine = sExamine;
	}
		
	public CExamUserResultWeb()
	{
		
	}

	public CExamUserResultWeb(CFactory cFactory,Element node )
	{
		Deserialize(cFactory, node);
	}

	@Override
	public String NodeName() {
		return null;
	}

	@Override
	public Element Serialize(Document xmlDoc) {
		return null;
	}

	/**
	 * Any missing or non-numeric count or score attribute makes parseInt or parseFloat throw
	 * NumberFormatException at that line, and the fields assigned on earlier lines stay set.
	 */
	@Override
	public void Deserialize(CFactory cFactory,Element node) {
		_sTitl = node.getAttribute("sTitl");
		_sItemTp = node.getAttribute("sItemTp");	
		
		// Reads the attribute named _dApySdate, with the underscore, and leaves the turning of its
		// text into a Date to CConvert.
		_dApySdate = CConvert.StringToDate(node.getAttribute("_dApySdate"));
		_iUserCnt =  Integer.parseInt(node.getAttribute("_iUserCnt"));
		
		_iTotQst =  Integer.parseInt(node.getAttribute("iTotQst"));
		_iTotUsr =  Integer.parseInt(node.getAttribute("iTotUsr"));
		
		// Scores are parsed as float, so decimal values keep their fraction.
		_fUserScor =  Float.parseFloat(node.getAttribute("_fUserScor"));
		_fTotPnt =  Float.parseFloat(node.getAttribute("fTotPnt"));
		_fUserAvgScor =  Float.parseFloat(node.getAttribute("_fUserAvgScor"));
		
		// The overall average and the examinee average come from separate attributes, so neither
		// is derived from the other here.
		_fAvgScor =  Float.parseFloat(node.getAttribute("_fAvgScor"));
		_sExamine =  node.getAttribute("_sExamine");
		
	}

}
