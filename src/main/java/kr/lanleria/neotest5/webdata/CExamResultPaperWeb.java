/*
 * Holds values for one exam record: IDs, period and order, start and end dates, a ReqYN flag, a
 * title, a user count, total and average score and point figures, and a list of further results.
 * Fields have package access and are set through plain setters with no validation. The constructor
 * that takes a factory and an element passes both to Deserialize.
 */
package kr.lanleria.neotest5.webdata;

import java.util.ArrayList;
import java.util.Date;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamResultPaperWeb implements IXmlSerializable {

	int _iExamID;
	int _iExamSetID;
	int _iPrd;
	int _iOrd;
	/**
	 * Dates are kept as the references given. The setters and getters do not copy them, so later
	 * changes to a passed Date show through.
	 */
	Date _dSdate;
	Date _dEdate;
	String _sReqYN;
	String _sTitl;
	int _iTotUsrCnt;
	/**
	 * Totals and averages are stored independently as set; nothing here computes an average from a
	 * total and the user count.
	 */
	float _fTotScor;
	float _fTotPnt;
	float _fAvgScor;
	float _fAvgPnt;	
	/**
	 * Created once and never replaced. There is no setter, so callers fill it through the list
	 * returned by get_listPaperResult, and the raw ArrayList accepts elements of any type.
	 */
	private ArrayList _listPaperResult = new ArrayList();
	
	public int get_iTotUsrCnt() {
		return _iTotUsrCnt;
	}
	public void set_iTotUsrCnt(int totUsrCnt) {
		_iTotUsrCnt = totUsrCnt;
	}
	public int get_iExamID() {
		return _iExamID;
	}
	public void set_iExamID(int examID) {
		_iExamID = examID;
	}
	public int get_iExamSetID() {
		return _iExamSetID;
	}
	public void set_iExamSetID(int examSetID) {
		_iExamSetID = examSetID;
	}
	public int get_iPrd() {
		return _iPrd;
	}
	public void set_iPrd(int prd) {
		_iPrd = prd;
	}
	public int get_iOrd() {
		return _iOrd;
	}
	public void set_iOrd(int ord) {
		_iOrd = ord;
	}
	public Date get_dSdate() {
		return _dSdate;
	}
	public void set_dSdate(Date sdate) {
		_dSdate = sdate;
	}
	public Date get_dEdate() {
		return _dEdate;
	}
	public void set_dEdate(Date edate) {
		_dEdate = edate;
	}	
	public String get_sReqYN() {
		return _sReqYN;
	}
	public void set_sReqYN(String reqYN) {
		_sReqYN = reqYN;
	}
	public String get_sTitl() {
		return _sTitl;
	}
	public void set_sTitl(String titl) {
		_sTitl = titl;
	}	
	public float get_fTotScor() {
		return _fTotScor;
	}
	public void set_fTotScor(float totScor) {
		_fTotScor = totScor;
	}
	public float get_fTotPnt() {
		return _fTotPnt;
	}
	public void set_fTotPnt(float totPnt) {
		_fTotPnt = totPnt;
	}		
	public float get_fAvgScor() {
		return _fAvgScor;
	}
	public void set_fAvgScor(float fAvgScor) {
		_fAvgScor = fAvgScor;
	}
	public float get_fAvgPnt() {
		return _fAvgPnt;
	}	
	public void set_fAvgPnt(float fAvgPnt) {
		_fAvgPnt = fAvgPnt;
	}	
	public ArrayList get_listPaperResult() {
		return _listPaperResult;
	}
	public CExamResultPaperWeb() {
		
	}
	
	public CExamResultPaperWeb(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}
	
	public String NodeName() {
		return null;
	}

	public Element Serialize(Document xmlDocument) {
		return null;
	}

	public void Deserialize(CFactory factory, Element xmlElement) {
	}

}
