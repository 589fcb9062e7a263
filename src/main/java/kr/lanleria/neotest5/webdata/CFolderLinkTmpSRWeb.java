/*
 * Links a folder ID to a template training-room ID and a site ID, filled either from an XML
 * element through the constructor that calls Deserialize or field by field through the setters.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CFolderLinkTmpSRWeb implements IXmlSerializable {
	
	int 	_iFldID; //폴더ID
	String 	_sTMPSRoomID; //템플릿 교육장ID
	String 	_sTypeFlag;//Root Type
	String  _sTMPSiteID; //사이트ID
	
	public int get_iFldID() {
		return _iFldID;
	}
	public void set_iFldID(int iFldID) {
		this._iFldID = iFldID;
	}
	public String get_sTMPSRoomID() {
		return _sTMPSRoomID;
	}
	public void set_sTMPSRoomID(String sTMPSRoomID) {
		this._sTMPSRoomID = sTMPSRoomID;
	}
	public String get_sTypeFlag() {
		return _sTypeFlag;
	}
	public void set_sTypeFlag(String sTypeFlag) {
		this._sTypeFlag = sTypeFlag;
	}	
	
	public String get_sTMPSiteID() {
		return _sTMPSiteID;
	}
	public void set_sTMPSiteID(String sTMPSiteID) {
		this._sTMPSiteID = sTMPSiteID;
	}
	
	public CFolderLinkTmpSRWeb(){}
	
	public CFolderLinkTmpSRWeb(CFactory theFactory, Element elemIdentity)
	{
		Deserialize(theFactory, elemIdentity);
	}
	
	@Override
	public String NodeName() 
	{
		return null;
	}

	@Override
	public Element Serialize(Document xmlDoc) 
	{
		return null;
	}

	/**
	 * iFldID is parsed first, so a missing or non-integer value throws NumberFormatException
	 * before either string is copied. _sTypeFlag is not read from the element and stays null
	 * unless set_sTypeFlag supplies it.
	 */
	@Override
	public void Deserialize(CFactory theFactory, Element elemIdentity) {			
		_iFldID = Integer.parseInt(elemIdentity.getAttribute("iFldID"));
		_sTMPSRoomID = elemIdentity.getAttribute("sTMPSRoomID");
		
		_sTMPSiteID = elemIdentity.getAttribute("sTMPSiteID");
	}		
}
