/*
 * Holds a mapping record made of an int id, a string id, an info flag and a name, filled either
 * through the setters or from the attributes of an XML element.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CMappingInfoWeb implements IXmlSerializable {
	public int get_iNT5ID() {
		return _iNT5ID;
	}
	public void set_iNT5ID(int _iNT5ID) {
		this._iNT5ID = _iNT5ID;
	}
	public String get_sTMPID() {
		return _sTMPID;
	}
	public void set_sTMPID(String _sTMPID) {
		this._sTMPID = _sTMPID;
	}
	public String get_sInfoFlag() {
		return _sInfoFlag;
	}
	public void set_sInfoFlag(String _sInfoFlag) {
		this._sInfoFlag = _sInfoFlag;
	}
	
	public String get_sName() {
		return _sName;
	}
	public void set_sName(String _sName) {
		this._sName = _sName;
	}
	
	int _iNT5ID;
	String _sTMPID;
	String _sInfoFlag;
	String _sName;
	
	public CMappingInfoWeb() {
		
	}
	public CMappingInfoWeb(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}

	@Override
	public String NodeName() {
		return null;
	}

	@Override
	public Element Serialize(Document xmlDocument) {
		return null;
	}

	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		// iNT5ID must be a decimal integer; if it is absent or not numeric, Integer.parseInt
		// throws NumberFormatException before the two string fields below are assigned, so they
		// keep their previous values.
		_iNT5ID = Integer.parseInt(xmlElement.getAttribute("iNT5ID"));
		_sTMPID =xmlElement.getAttribute("sTMPID");
		_sInfoFlag = xmlElement.getAttribute("sInfoFlag");
	
	}
	

}
