/*
 * Represents one permission as a code, name and description, and maps it to and from an XML
 * element named Permission. Serialize and Deserialize use the same three attribute names, so an
 * element written by one can be read back by the other.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CPermissionWeb implements IXmlSerializable {

	String		_sPermCode;
	String		_sPermName;
	String		_sPermDescription;
	
	public String get_sPermCode() {
		return _sPermCode;
	}
	public void set_sPermCode(String _sPermCode) {
		this._sPermCode = _sPermCode;
	}
	public String get_sPermDescription() {
		return _sPermDescription;
	}
	public void set_sPermDescription(String _sPermDescription) {
		this._sPermDescription = _sPermDescription;
	}
	public String get_sPermName() {
		return _sPermName;
	}
	public void set_sPermName(String _sPermName) {
		this._sPermName = _sPermName;
	}
	
	
	@Override
	public String NodeName() {
		return "Permission";
	}
	@Override
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());
		{
			xmlElement.setAttribute("sPermCode", _sPermCode);
			xmlElement.setAttribute("sPermName", _sPermName);
			xmlElement.setAttribute("sPermDescription", _sPermDescription);
			
		}
		return xmlElement;
	}
	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		// The element's node name is compared with NodeName() through CAssert.AreEqual before any
		// attribute is read.
		CAssert.AreEqual(xmlElement.getNodeName(), NodeName());
		{
			_sPermCode = xmlElement.getAttribute("sPermCode");
			_sPermName = xmlElement.getAttribute("sPermName");
			_sPermDescription = xmlElement.getAttribute("sPermDescription");
		}		
	}
	
	public CPermissionWeb() {
	
	}
	public CPermissionWeb(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}
	
	/**
	 * Compares all three fields with String.equals; this object's fields must be non-null and
	 * other must not be null, or a NullPointerException is thrown.
	 */
	public boolean Same(CPermissionWeb other) {
		boolean result = true;
		if (_sPermCode.equals(other._sPermCode) == false || _sPermName.equals(other._sPermName) == false || _sPermDescription.equals(other._sPermDescription) == false)
		{
			result = false;
		}
		return result;
	}
	
	@Override
	public String toString() {
		return _sPermName;
	}
}
