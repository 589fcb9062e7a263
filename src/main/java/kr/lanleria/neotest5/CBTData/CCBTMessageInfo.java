/*
 * Holds one message as a sender ID, a send date and the text, all plain strings, mapped to the
 * attributes of a CBTMessageInfo element. There is no deserializing constructor, so an instance
 * starts empty and is filled by the setters or by Deserialize.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTMessageInfo implements IXmlSerializable 
{
	String 	_sSendUserID;
	String 	_sSendDate;
	String 	_sMessage;	
	
//	Setter를 위한 정의부분

	public void set_SendUserID(String sSendUserID) {
		this._sSendUserID = sSendUserID;
	}

	public String get_SendUserID() {
		return _sSendUserID;
	}

	
	public void set_SendDate(String sSendDate) {
		this._sSendDate = sSendDate;
	}

	public String get_SendDate() {
		return _sSendDate;
	}

	
	public void set_Message(String sMessage) {
		this._sMessage = sMessage;
	}

	public String get_Message() {
		return _sMessage;
	}

	
	
	public String NodeName()
	{
		return "CBTMessageInfo";
	}
	
	/**
	 * Returns the element unattached; all three values become attributes, and none is written as
	 * child content.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		
		nodeCode.setAttribute("SendUserID",_sSendUserID);
		nodeCode.setAttribute("SendDate",_sSendDate);
		nodeCode.setAttribute("Message",_sMessage);

		
		return nodeCode;
	}
	
	/**
	 * Nothing is parsed, so this cannot fail on content. Absent attributes become empty strings,
	 * and the factory is unused.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_sSendUserID = xmlElement.getAttribute("SendUserID");
		_sSendDate = xmlElement.getAttribute("SendDate");
		_sMessage = xmlElement.getAttribute("Message");
	}
	
	
	public boolean Same(CCBTMessageInfo other)
	{
		return true;
	}
	
}
