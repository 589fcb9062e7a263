/*
 * Holds three values read from the attributes of one XML element: two string IDs and an integer
 * group ID. The element constructor fills them through Deserialize, and the no-argument
 * constructor leaves them at Java defaults for setter use.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CTmpLnkGroupWeb implements IXmlSerializable
{
	String _sTmpSRID;
	String _sTmpGrpID;
	int _iUsrGrpID;

	public String get_sTmpSRID()
	{
		return _sTmpSRID;
	}
	public void set_sTmpSRID(String sTmpSRID)
	{
		this._sTmpSRID = sTmpSRID;
	}
	public String get_sTmpGrpID()
	{
		return _sTmpGrpID;
	}
	public void set_sTmpGrpID(String sTmpGrpID)
	{
		this._sTmpGrpID = sTmpGrpID;
	}
	public int get_iUsrGrpID()
	{
		return _iUsrGrpID;
	}
	public void set_iUsrGrpID(int iUsrGrpID)
	{
		this._iUsrGrpID = iUsrGrpID;
	}

	public CTmpLnkGroupWeb()
	{

	}
	
	public CTmpLnkGroupWeb(CFactory factory,Element xmlElement)
	{
		// Deserialize reads xmlElement at once, so a null element throws here.
		Deserialize(factory, xmlElement);
	}

	public String NodeName() {
		
		return null;
	}

	public Element Serialize(Document xmlDocument) {
		
		return null;
	}

	public void Deserialize(CFactory factory, Element xmlElement) {

		// Under the DOM API, getAttribute returns an empty string rather than null when an
		// attribute is absent.
		this._sTmpSRID = xmlElement.getAttribute("sTmpSRID");
		this._sTmpGrpID = xmlElement.getAttribute("sTmpGrpID");
		// parseInt turns "12" into 12, but throws NumberFormatException when the attribute is
		// missing or not an integer.
		this._iUsrGrpID = Integer.parseInt(xmlElement.getAttribute("iUsrGrpID"));
	}
}
