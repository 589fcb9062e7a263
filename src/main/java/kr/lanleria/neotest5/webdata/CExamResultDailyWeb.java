/*
 * Carries two values, TotUsrCnt and ApyExamStDts, through getters and setters, and implements
 * IXmlSerializable. ApyExamStDts is kept as a String, not parsed into a date. The constructor that
 * takes a factory and an element passes both straight to Deserialize, so building from XML goes
 * only through that method.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamResultDailyWeb implements IXmlSerializable {

	int _iTotUsrCnt;
	String _sApyExamStDts;
	
	public int get_iTotUsrCnt() {
		return _iTotUsrCnt;
	}
	public void set_iTotUsrCnt(int totUsrCnt) {
		_iTotUsrCnt = totUsrCnt;
	}
	public String get_sApyExamStDts() {
		return _sApyExamStDts;
	}
	public void set_sApyExamStDts(String apyExamStDts) {
		_sApyExamStDts = apyExamStDts;
	}
	public CExamResultDailyWeb() {
		
	}
	
	public CExamResultDailyWeb(CFactory factory, Element xmlElement) {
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
