/*
 * Holds one per-question score row: a question id, two float values, two level fields of different
 * types (String and int), an order number, three answer strings and a class name, each reached
 * through a plain getter and setter.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CResultExamUserScoreWeb implements IXmlSerializable  {

	public int get_iQstID() {
		return _iQstID;
	}
	public void set_iQstID(int _iQstID) {
		this._iQstID = _iQstID;
	}
	public float get_fPnt() {
		return _fPnt;
	}
	public void set_fPnt(float _fPnt) {
		this._fPnt = _fPnt;
	}
	public float get_fAnsPro() {
		return _fAnsPro;
	}
	public void set_fAnsPro(float _fAnsPro) {
		this._fAnsPro = _fAnsPro;
	}
	public String get_sLevelAuthored() {
		return _sLevelAuthored;
	}
	public void set_sLevelAuthored(String _sLevelAuthored) {
		this._sLevelAuthored = _sLevelAuthored;
	}
	public int get_iLevelCertificated() {
		return _iLevelCertificated;
	}
	public void set_iLevelCertificated(int _iLevelCertificated) {
		this._iLevelCertificated = _iLevelCertificated;
	}
	public int get_iOrd() {
		return _iOrd;
	}
	public void set_iOrd(int _iOrd) {
		this._iOrd = _iOrd;
	}
	public String get_sAns() {
		return _sAns;
	}
	public void set_sAns(String _sAns) {
		this._sAns = _sAns;
	}
	public String get_sUsrAns() {
		return _sUsrAns;
	}
	public void set_sUsrAns(String _sUsrAns) {
		this._sUsrAns = _sUsrAns;
	}
	public String get_sAnsOX() {
		return _sAnsOX;
	}
	public void set_sAnsOX(String _sAnsOX) {
		this._sAnsOX = _sAnsOX;
	}
	
	public String get_sClsNM() {
		return _sClsNM;
	}
	public void set_sClsNM(String _sClsNM) {
		this._sClsNM = _sClsNM;
	}
	
	/**
	 * The fields carry no validation; _sAnsOX is stored as given and is not derived here by
	 * comparing _sAns with _sUsrAns.
	 */
	int 	_iQstID;
	float _fPnt;
	String _sLevelAuthored;
	int _iLevelCertificated;
	int  _iOrd;
	String _sAns;
	String _sUsrAns;
	String _sAnsOX;
	String _sClsNM;
	float _fAnsPro;
	
	
	
	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		
	}


	@Override
	public String NodeName() {
		return null;
	}

	@Override
	public Element Serialize(Document xmlDocument) {
		return null;
	}
	
	public CResultExamUserScoreWeb() {
		
	}
	
	/**
	 * Deserialize does not read xmlElement, so an object built here has the same defaults as one
	 * from the no-argument constructor, zeros for the numbers and nulls for the strings, and must
	 * be filled through the setters.
	 */
	public CResultExamUserScoreWeb(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}
	

}
