/*
 * Holds ten int counters named in steps of ten, from Score10 to Score100. Each starts at 0 and is
 * reached through a plain getter and setter pair. The class also implements IXmlSerializable, and
 * the constructor taking a CFactory and an Element passes both to Deserialize. The fields have
 * package access, so code in this package can also read and change them directly.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamResultScoreWeb implements IXmlSerializable {

	/**
	 * Each counter is independent; no code here sums them or checks them against any total or user
	 * count.
	 */
	int _iScore10;
	int _iScore20;
	int _iScore30;
	int _iScore40;
	int _iScore50;
	int _iScore60;
	int _iScore70;
	int _iScore80;
	int _iScore90;
	int _iScore100;
	

	public int get_iScore10() {
		return _iScore10;
	}
	public void set_iScore10(int iScore10) {
		_iScore10 = iScore10;
	}
	public int get_iScore20() {
		return _iScore20;
	}
	public void set_iScore20(int iScore20) {
		_iScore20 = iScore20;
	}
	public int get_iScore30() {
		return _iScore30;
	}
	public void set_iScore30(int iScore30) {
		_iScore30 = iScore30;
	}
	public int get_iScore40() {
		return _iScore40;
	}
	public void set_iScore40(int iScore40) {
		_iScore40 = iScore40;
	}
	public int get_iScore50() {
		return _iScore50;
	}
	public void set_iScore50(int iScore50) {
		_iScore50 = iScore50;
	}
	public int get_iScore60() {
		return _iScore60;
	}
	public void set_iScore60(int iScore60) {
		_iScore60 = iScore60;
	}
	public int get_iScore70() {
		return _iScore70;
	}
	public void set_iScore70(int iScore70) {
		_iScore70 = iScore70;
	}
	public int get_iScore80() {
		return _iScore80;
	}
	public void set_iScore80(int iScore80) {
		_iScore80 = iScore80;
	}
	public int get_iScore90() {
		return _iScore90;
	}
	public void set_iScore90(int iScore90) {
		_iScore90 = iScore90;
	}
	public int get_iScore100() {
		return _iScore100;
	}
	public void set_iScore100(int iScore100) {
		_iScore100 = iScore100;
	}
	public CExamResultScoreWeb() {
		
	}
	
	public CExamResultScoreWeb(CFactory factory, Element xmlElement) {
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
