/*
 * Maps a user group ID to a template training-room ID and a template group ID; when the
 * two-argument constructor is used, Deserialize reads all three from one XML element.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CGrpLinkTmpGrpWeb implements IXmlSerializable 
{
	int 	_iUsrGrpID;		//그룹ID	
	String 	_sTMPSRID;		//템플릿 교육장ID
	String 	_sTMPGrpID;		//템플릿 그룹ID
	
	public int get_iUsrGrpID() {
		return _iUsrGrpID;
	}
	public void set_iUsrGrpID(int iUsrGrpID) {
		this._iUsrGrpID = iUsrGrpID;
	}
		
	public String get_sTMPSRID() {
		return _sTMPSRID;
	}
	public void set_sTMPSRID(String sTMPSRID) {
		this._sTMPSRID = sTMPSRID;
	}
	
	public String get_sTMPGrpID() {
		return _sTMPGrpID;
	}
	public void set_sTMPGrpID(String sTMPGrpID) {
		this._sTMPGrpID = sTMPGrpID;
	}
	
	public CGrpLinkTmpGrpWeb(){}
	
	public CGrpLinkTmpGrpWeb(CFactory theFactory, Element elemIdentity)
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
	 * The integer group ID is parsed before the two string IDs, so a bad iUsrGrpID throws
	 * NumberFormatException and leaves both template IDs null. The string attributes are copied
	 * without checks.
	 */
	@Override
	public void Deserialize(CFactory theFactory, Element elemIdentity) 
	{
		_iUsrGrpID = Integer.parseInt(elemIdentity.getAttribute("iUsrGrpID"));
		
		_sTMPSRID = elemIdentity.getAttribute("sTMPSRID");
		
		_sTMPGrpID = elemIdentity.getAttribute("sTMPGrpID");
	}
}
