/*
 * Holds a result record keyed by exam ID and user ID. It carries the login ID and name, total
 * score and points, an f100Pro value, a ranking, answer and question counts, and a list of further
 * results. Fields have package access and use plain getters and setters. The constructor that
 * takes a factory and an element passes both to Deserialize.
 */
package kr.lanleria.neotest5.webdata;

import java.util.ArrayList;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamResultUserWeb implements IXmlSerializable {	

	int _iExamID;
	int _iUserID;
	String _sLoginID;
	String _sName;	
	/**
	 * Score, points and f100Pro are floats kept exactly as set; nothing here derives f100Pro from
	 * the other values.
	 */
	float _fTotScor;
	float _fTotPnt;
	float _f100Pro;
	/**
	 * Ranking, UsrAnsCnt and TotQstCnt are stored as given; no code here checks that the answer
	 * count stays within the question count.
	 */
	int _iRanking;	
	int _iUsrAnsCnt;
	int _iTotQstCnt;
	/**
	 * Created with the object and never replaced. Callers add entries through the live list
	 * returned by get_listUserResult, which is a raw ArrayList with no element type.
	 */
	private ArrayList _listUserResult = new ArrayList();	
	
	public int get_iExamID() {
		return _iExamID;
	}
	public void set_iExamID(int examID) {
		_iExamID = examID;
	}
	public int get_iUserID() {
		return _iUserID;
	}
	public void set_iUserID(int userID) {
		_iUserID = userID;
	}
	public String get_sName() {
		return _sName;
	}
	public void set_sName(String name) {
		_sName = name;
	}
	public String get_sLoginID() {
		return _sLoginID;
	}	
	public void set_sLoginID(String loginID) {
		_sLoginID = loginID;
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
	public float get_f100Pro() {
		return _f100Pro;
	}
	public void set_f100Pro(float f100Pro) {
		_f100Pro = f100Pro;
	}
	public int get_iRanking() {
		return _iRanking;
	}
	public void set_iRanking(int ranking) {
		_iRanking = ranking;
	}
	public int get_iUsrAnsCnt() {
		return _iUsrAnsCnt;
	}
	public void set_iUsrAnsCnt(int usrAnsCnt) {
		_iUsrAnsCnt = usrAnsCnt;
	}
	public int get_iTotQstCnt() {
		return _iTotQstCnt;
	}
	public void set_iTotQstCnt(int totQstCnt) {
		_iTotQstCnt = totQstCnt;
	}
	public ArrayList get_listUserResult() {
		return _listUserResult;
	}
	
	
	
	public CExamResultUserWeb() {
		
	}
	
	public CExamResultUserWeb(CFactory factory, Element xmlElement) {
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
