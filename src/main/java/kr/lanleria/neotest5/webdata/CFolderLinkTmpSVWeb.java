/*
 * Links a folder ID to a template service ID, built from an XML element through the constructor
 * that delegates to Deserialize.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CFolderLinkTmpSVWeb implements IXmlSerializable {

	int _iFldID;
	String _sTMPServiceID;
			
	public int get_iFldID() {
		return _iFldID;
	}
	public void set_iFldID(int iFldID) {
		this._iFldID = iFldID;
	}
	public String get_sTMPServiceID() {
		return _sTMPServiceID;
	}
	public void set_sTMPServiceID(String sTMPServiceID) {
		this._sTMPServiceID = sTMPServiceID;
	}
	
	public CFolderLinkTmpSVWeb()
	{		
	}
	
	public CFolderLinkTmpSVWeb(CFactory theFactory, Element elemIdentity)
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
	 * Integer.parseInt on iFldID throws NumberFormatException if the attribute is missing or not a
	 * whole number, and in that case _sTMPServiceID is left unset.
	 */
	@Override
	public void Deserialize(CFactory theFactory, Element elemIdentity) {
		_iFldID = Integer.parseInt(elemIdentity.getAttribute("iFldID"));
		
		_sTMPServiceID = elemIdentity.getAttribute("sTMPServiceID");
	}	
	
}
