/*
 * Holds a category version's ID, name and description and maps them to and from a
 * "CategoryVersion" element's attributes. Deserialize asserts the element name before reading, and
 * the XML constructor delegates to it. Same compares all three fields.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCategoryVersion implements IXmlSerializable
{
	int _iCategoryVersionID;
	String _sName;
	String _sDescription;
	
	
	public int get_iCategoryVersionID() {
		return _iCategoryVersionID;
	}
	public void set_iCategoryVersionID(int categoryVersionID) {
		_iCategoryVersionID = categoryVersionID;
	}
	public String get_sDescription() {
		return _sDescription;
	}
	public void set_sDescription(String description) {
		_sDescription = description;
	}
	public String get_sName() {
		return _sName;
	}
	public void set_sName(String name) {
		_sName = name;
	}
	public String NodeName()
	{
		return "CategoryVersion";
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement(this.NodeName());
		// The ID is written as its decimal string and parsed back by Deserialize.
		xmlElement.setAttribute("iCategoryVersionID", new StringBuffer().append(_iCategoryVersionID).toString());
		xmlElement.setAttribute("sName", _sName);
		xmlElement.setAttribute("sDescription",_sDescription);	
		return xmlElement;
	}
	
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		// Rejects any element not named "CategoryVersion" before reading.
		CAssert.AreEqual(xmlElement.getNodeName(), this.NodeName());	
	    // A missing or non-numeric ID attribute makes parseInt throw NumberFormatException.
	    _iCategoryVersionID = Integer.parseInt(xmlElement.getAttribute("iCategoryVersionID"));			
		_sName = xmlElement.getAttribute("sName");
		_sDescription = xmlElement.getAttribute("sDescription");
	}

	public CCategoryVersion()
	{
	}
	public CCategoryVersion(CFactory factory, Element xmlElement)
	{
		this.Deserialize(factory,xmlElement);
	}
	public boolean Same(CCategoryVersion other)
	{
		// A null name or description on this object throws NullPointerException rather than
		// returning false.
		if ((_iCategoryVersionID == other._iCategoryVersionID) &&
			(_sName.equals(other._sName)) &&
			(_sDescription.equals(other._sDescription)) )
			return true;
		else
			return false;
	}
	
	

}
