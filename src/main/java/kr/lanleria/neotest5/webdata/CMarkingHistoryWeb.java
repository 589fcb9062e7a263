/*
 * Holds one marking history entry: the date it was marked, the score as a float, and the marker's
 * numeric and login ids, all set and read through plain accessors.
 */
package kr.lanleria.neotest5.webdata;

import java.util.Date;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CMarkingHistoryWeb  implements IXmlSerializable {
	
	public Date get_dMarkDate() {
		return _dMarkDate;
	}
	public void set_dMarkDate(Date _dMarkDate) {
		this._dMarkDate = _dMarkDate;
	}
	public float get_fScore() {
		return _fScore;
	}
	public void set_fScore(float _fScore) {
		this._fScore = _fScore;
	}
	public int get_iMarkerID() {
		return _iMarkerID;
	}
	public void set_iMarkerID(int _iMarkerID) {
		this._iMarkerID = _iMarkerID;
	}
	public String get_sMarkerLoginID() {
		return _sMarkerLoginID;
	}
	public void set_sMarkerLoginID(String _sMarkerLoginID) {
		this._sMarkerLoginID = _sMarkerLoginID;
	}

	Date _dMarkDate;
	float _fScore;
	int _iMarkerID;
	String _sMarkerLoginID;
	
	
	/**
	 * All three IXmlSerializable methods throw UnsupportedOperationException, so this type can
	 * only be filled through its setters, and handing it to code that reads or writes XML fails at
	 * run time.
	 */
	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		throw new UnsupportedOperationException();
	}
	@Override
	public String NodeName() {
		throw new UnsupportedOperationException();
	}
	@Override
	public Element Serialize(Document xmlDocument) {
		throw new UnsupportedOperationException();
	}

	
	
}
