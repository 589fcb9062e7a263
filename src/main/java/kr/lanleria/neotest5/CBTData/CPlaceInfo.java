/*
 * Holds one room's seating layout (room ID and name, vertical and horizontal counts) plus a login
 * ID and password, and converts it to and from a PlaceInfo XML element. Serialize and Deserialize
 * use the same four attributes, RoomID, RoomNM, VertCnt and HorzCnt, so the login ID and password
 * are not carried through XML. Same compares those same four values.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CPlaceInfo implements IXmlSerializable
{
	String _sRoomID;
	String _sRoomNM;

	int _iVertCnt;
	int _iHorzCnt;

	String _sLoginID;
	String _sPassword;

	public String get_RoomID()
	{
		return _sRoomID;
	}

	public void set_RoomID(String sRoomID)
	{
		_sRoomID = sRoomID;
	}

	public String get_RoomNM()
	{
		return _sRoomNM;
	}

	public void set_RoomNM(String sRoomNM)
	{
		_sRoomNM = sRoomNM;
	}

	public int get_VertCnt()
	{
		return _iVertCnt;
	}

	public void set_VertCnt(int iVertCnt)
	{
		_iVertCnt = iVertCnt;
	}

	public int get_HorzCnt()
	{
		return _iHorzCnt;
	}

	public void set_HorzCnt(int iHorzCnt)
	{
		_iHorzCnt = iHorzCnt;
	}

	public CPlaceInfo()
	{
	}

	public CPlaceInfo(CFactory factory, Element xmlElement)
	{
		Deserialize(factory, xmlElement);
	}

	public String NodeName()
	{
		return "PlaceInfo";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());

		nodeCode.setAttribute("RoomID", _sRoomID);
		nodeCode.setAttribute("RoomNM", _sRoomNM);

		// Counts are written as decimal text so that Deserialize can read them back with
		// Integer.parseInt.
		nodeCode.setAttribute("VertCnt", new StringBuffer(String.valueOf(_iVertCnt)).toString());
		nodeCode.setAttribute("HorzCnt", new StringBuffer(String.valueOf(_iHorzCnt)).toString());
		return nodeCode;
	}

	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_sRoomID = xmlElement.getAttribute("RoomID");
		_sRoomNM = xmlElement.getAttribute("RoomNM");

		// A missing or non-numeric count makes Integer.parseInt throw NumberFormatException,
		// because DOM getAttribute returns an empty string for an absent attribute.
		_iVertCnt = Integer.parseInt(xmlElement.getAttribute("VertCnt"));
		_iHorzCnt = Integer.parseInt(xmlElement.getAttribute("HorzCnt"));
	}

	public boolean Same(CPlaceInfo other)
	{
		// RoomID may be null on both sides and still match, but RoomNM is compared with equals on
		// this object's value, so it must be non-null here.
		boolean bSameRoomID = (_sRoomID == null) ? (other._sRoomID == null) : _sRoomID.equals(other._sRoomID);
		if (bSameRoomID && _sRoomNM.equals(other._sRoomNM) && _iVertCnt == other._iVertCnt && _iHorzCnt == other._iHorzCnt)
			return true;
		return false;
	}

}
