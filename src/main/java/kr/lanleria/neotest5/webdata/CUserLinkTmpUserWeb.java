/*
 * Links an integer user ID to a string user ID and a type flag, read from attributes of one XML
 * element. The element constructor fills the fields through Deserialize, and the no-argument
 * constructor leaves them at defaults for setter use.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CUserLinkTmpUserWeb implements IXmlSerializable
{
	int _iUsrID;
	String _sTMPUsrID;
	String _sTypeFlag;
	
	
	public int get_iUsrID()
	{
		return _iUsrID;
	}
	public void set_iUsrID(int iUsrID)
	{
		this._iUsrID = iUsrID;
	}
	public String get_sTMPUsrID()
	{
		return _sTMPUsrID;
	}
	public void set_sTMPUsrID(String sTMPUsrID)
	{
		this._sTMPUsrID = sTMPUsrID;
	}
	public String get_sTypeFlag()
	{
		return _sTypeFlag;
	}
	public void set_sTypeFlag(String sTypeFlag)
	{
		this._sTypeFlag = sTypeFlag;
	}

	public CUserLinkTmpUserWeb()
	{

	}
	
	public CUserLinkTmpUserWeb(CFactory factory,Element xmlElement)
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
		
		// parseInt throws NumberFormatException when iUsrID is missing or non-numeric. That stops
		// deserializing before the two string fields are set.
		this._iUsrID = Integer.parseInt(xmlElement.getAttribute("iUsrID"));
		this._sTMPUsrID = xmlElement.getAttribute("sTMPUsrID");
		this._sTypeFlag = xmlElement.getAttribute("sTypeFlag");
		

	}
}
