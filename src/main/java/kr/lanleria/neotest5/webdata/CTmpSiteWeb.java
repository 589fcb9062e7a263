/*
 * Holds a site ID, a URL, a start and end Date and a status string, all read from attributes of
 * one XML element. The element constructor fills them through Deserialize, and the no-argument
 * constructor leaves them null for setter use. Date text is converted through
 * CConvert.StringToDate.
 */
package kr.lanleria.neotest5.webdata;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CTmpSiteWeb implements IXmlSerializable
{
	String _sTMPSiteID;
	String _sTMPSiteURL;
	Date _dStart;
	Date _dEnd;
	String _sSiteStat;
	
	public String get_sTMPSiteID()
	{
		return _sTMPSiteID;
	}
	public void set_sTMPSiteID(String sTMPSiteID)
	{
		this._sTMPSiteID = sTMPSiteID;
	}
	public String get_sTMPSiteURL()
	{
		return _sTMPSiteURL;
	}
	public void set_sTMPSiteURL(String sTMPSiteURL)
	{
		this._sTMPSiteURL = sTMPSiteURL;
	}
	public Date get_dStart()
	{
		return _dStart;
	}
	public void set_dStart(Date dStart)
	{
		this._dStart = dStart;
	}
	public Date get_dEnd()
	{
		return _dEnd;
	}
	public void set_dEnd(Date dEnd)
	{
		this._dEnd = dEnd;
	}
	public String get_sSiteStat()
	{
		return _sSiteStat;
	}
	public void set_sSiteStat(String sSiteStat)
	{
		this._sSiteStat = sSiteStat;
	}

	public CTmpSiteWeb()
	{

	}
	
	public CTmpSiteWeb(CFactory factory,Element xmlElement)
	{
		// A null element throws here, because Deserialize reads from it at once.
		Deserialize(factory, xmlElement);
	}

	public String NodeName() {
		
		return null;
	}

	public Element Serialize(Document xmlDocument) {
		
		return null;
	}

	public void Deserialize(CFactory factory, Element xmlElement) {
		
		// The ID and URL attribute names carry no underscore.
		this._sTMPSiteID = xmlElement.getAttribute("sTMPSiteID");
		this._sTMPSiteURL = xmlElement.getAttribute("sTMPSiteURL");
		// These three attribute names keep the leading underscore, so the XML must use "_dStart",
		// "_dEnd" and "_sSiteStat" exactly, or getAttribute yields empty text.
		this._dStart = CConvert.StringToDate(xmlElement.getAttribute("_dStart")); 
		this._dEnd = CConvert.StringToDate(xmlElement.getAttribute("_dEnd")); 
		this._sSiteStat = xmlElement.getAttribute("_sSiteStat");
	
	}
	
	
}
