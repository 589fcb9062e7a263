/*
 * Holds one permission entry linking an item ID and a user ID to a permission code and an allow
 * flag, and maps it to and from an ItemPerm element.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CItemPerm implements IXmlSerializable
{
	int _iItemID;
	public int get_iItemID()
	{
		return _iItemID;
	}
	public void set_iItemID(int itemID)
	{
		_iItemID = itemID;
	}

	int _iUsrID;
	public int get_iUsrID()
	{
		return _iUsrID;
	}
	public void set_iUserID(int usrID)
	{
		_iUsrID = usrID;
	}

	String _sPermCD;
	public String get_sPermCD()
	{
		return _sPermCD;
	}
	public void set_sPermCD(String permCD)
	{
		_sPermCD = permCD;
	}

	String _sAlwYN;
	public String get_sAlwYN()
	{
		return _sAlwYN;
	}
	public void set_sAlwYN(String alwYN)
	{
		_sAlwYN = alwYN;
	}

	public String NodeName()
	{
		return "ItemPerm";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeCommand = xmlDocument.createElement(NodeName());
			nodeCommand.setAttribute("iItemID", _iItemID + "");
			nodeCommand.setAttribute("iUsrID", _iUsrID + "");
			// The permission code is written under the attribute name sPermID, and Deserialize
			// accepts either sPermCD or sPermID.
			nodeCommand.setAttribute("sPermID", _sPermCD);
			nodeCommand.setAttribute("sAlwYN", _sAlwYN);
		return nodeCommand;
	}

	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_iItemID = Integer.parseInt(xmlElement.getAttribute("iItemID"));
		_iUsrID = Integer.parseInt(xmlElement.getAttribute("iUsrID"));
		// sPermCD wins when present, with sPermID as the fallback, so elements written by
		// Serialize read back correctly.
		_sPermCD = xmlElement.hasAttribute("sPermCD") ? xmlElement.getAttribute("sPermCD") : xmlElement.getAttribute("sPermID");
		_sAlwYN = xmlElement.getAttribute("sAlwYN");
	}


	public boolean Same(CItemPerm other)
	{
		// _sPermCD and _sAlwYN are compared with equals on this instance, so both must be non-null
		// here.
		if(	_iItemID == other._iItemID
			&& _iUsrID == other._iUsrID
			&& _sPermCD.equals(other._sPermCD)
			&& _sAlwYN.equals(other._sAlwYN)
		){
			return true;
		}else{
			return false;
		}
	}
}
