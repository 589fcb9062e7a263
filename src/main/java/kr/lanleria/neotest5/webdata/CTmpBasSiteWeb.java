/*
 * Holds a site id string with a user id and a folder id, filled either through the setters or from
 * an XML element's iUsrID, iFldID and sTMPSiteID attributes.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CTmpBasSiteWeb implements IXmlSerializable {

	String _sTMPSiteID;
	int _iUsrID;
	int _iFldID;
	
	public int get_iFldID() {
		return _iFldID;
	}
	public void set_iFldID(int _iFldID) {
		this._iFldID = _iFldID;
	}
	public String get_sTMPSiteID() {
		return _sTMPSiteID;
	}
	public void set_sTMPSiteID(String _sTMPSiteID) {
		this._sTMPSiteID = _sTMPSiteID;
	}
	public int get_iUsrID() {
		return _iUsrID;
	}
	public void set_iUsrID(int _iUsrID) {
		this._iUsrID = _iUsrID;
	}
	
	public CTmpBasSiteWeb() {
		
	}
	public CTmpBasSiteWeb(CFactory factory, Element xmlElement) {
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
		// Both ids must be decimal integers; parsing runs in order, so a bad iFldID throws
		// NumberFormatException after _iUsrID is already set and before _sTMPSiteID is read.
		_iUsrID = Integer.parseInt(xmlElement.getAttribute("iUsrID"));
		_iFldID = Integer.parseInt(xmlElement.getAttribute("iFldID"));	
		_sTMPSiteID = xmlElement.getAttribute("sTMPSiteID");
		
	}
	
}
