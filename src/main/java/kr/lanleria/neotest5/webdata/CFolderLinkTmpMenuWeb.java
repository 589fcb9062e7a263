/*
 * Links a folder ID to a template menu ID, and can be built from an XML element through the
 * constructor that calls Deserialize.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CFolderLinkTmpMenuWeb implements IXmlSerializable {
    int _iFldID;
    String _sTMPMenuID;    
    String _sTypeFlag;
    
    public int get_iFldID() {
		return _iFldID;
	}
	public void set_iFldID(int iFldID) {
		this._iFldID = iFldID;
	}
	public String get_sTMPMenuID() {
		return _sTMPMenuID;
	}
	public void set_sTMPMenuID(String sTMPMenuID) {
		this._sTMPMenuID = sTMPMenuID;
	}
	
	public String get_sTypeFlag() {
		return _sTypeFlag;
	}
	public void set_sTypeFlag(String sTypeFlag) {
		this._sTypeFlag = sTypeFlag;
	}
	
	public CFolderLinkTmpMenuWeb(){}
	
	public CFolderLinkTmpMenuWeb(CFactory theFactory, Element elemIdentity)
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
	 * Reads only iFldID and sTMPMenuID, so _sTypeFlag stays null until set_sTypeFlag is called. A
	 * missing or non-integer iFldID makes Integer.parseInt throw NumberFormatException before the
	 * menu ID is read.
	 */
	@Override
	public void Deserialize(CFactory theFactory, Element elemIdentity) {			
		_iFldID = Integer.parseInt(elemIdentity.getAttribute("iFldID"));
		_sTMPMenuID = elemIdentity.getAttribute("sTMPMenuID");
	}		
}
