/*
 * Holds one code entry, read from six string attributes of an XML element: a master code, a sub
 * code, a name, a description, a use flag and another flag. The element constructor fills the
 * fields through Deserialize, and the no-argument constructor leaves them null for setter use.
 * Each attribute name is the field name without its underscore.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CUserCodeWeb implements IXmlSerializable
{
	String _sMasterCode;
	String _sSubCode;
	String _sName;
	String _sDesc;
	String _sUseYN;
	String _sFlag;
	

	public String get_sMasterCode()
	{
		return _sMasterCode;
	}
	public void set_sMasterCode(String sMasterCode)
	{
		this._sMasterCode = sMasterCode;
	}
	public String get_sSubCode()
	{
		return _sSubCode;
	}
	public void set_sSubCode(String sSubCode)
	{
		this._sSubCode = sSubCode;
	}
	public String get_sName()
	{
		return _sName;
	}
	public void set_sName(String sName)
	{
		this._sName = sName;
	}
	public String get_sDesc()
	{
		return _sDesc;
	}
	public void set_sDesc(String sDesc)
	{
		this._sDesc = sDesc;
	}
	public String get_sUseYN()
	{
		return _sUseYN;
	}
	public void set_sUseYN(String sUseYN)
	{
		this._sUseYN = sUseYN;
	}
	public String get_sFlag()
	{
		return _sFlag;
	}
	public void set_sFlag(String sFlag)
	{
		this._sFlag = sFlag;
	}

	public CUserCodeWeb()
	{

	}
	
	/**
	 * Deserialize reads the element at once, so a null xmlElement throws here.
	 */
	public CUserCodeWeb(CFactory factory,Element xmlElement)
	{
		Deserialize(factory, xmlElement);
	}

	public String NodeName() {
		
		return null;
	}

	public Element Serialize(Document xmlDocument) {
		
		return null;
	}

	public void Deserialize(CFactory factory, Element xmlElement) {

		// Every field is plain text, so no attribute can fail to parse. An attribute that is
		// absent comes back as an empty string, following the DOM API.
		this._sMasterCode = xmlElement.getAttribute("sMasterCode");
		this._sSubCode = xmlElement.getAttribute("sSubCode");
		this._sName = xmlElement.getAttribute("sName");
		this._sDesc = xmlElement.getAttribute("sDesc");
		this._sUseYN = xmlElement.getAttribute("sUseYN");
		this._sFlag = xmlElement.getAttribute("sFlag");
	}
	
	
	

}
