/*
 * Represents a user (ID, name, GUID, status, description and permissions) and converts it to and
 * from a User XML element with a nested UserPermList of UserPerm children. Serialize accepts
 * permission entries that are either CUserPerm or CPermissionWeb and writes the latter as allowed.
 * Deserialize always rebuilds the list as CUserPerm objects. Same compares the fields and the
 * permission list in order. CTypedUserID pairs a type string with a user ID.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;
import kr.lanleria.neotest5.webdata.CPermissionWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CUser implements IXmlSerializable {
	
	/**
	 * Pairs a user type string with a user ID. The GUID, status and description it carries are not
	 * written by its Serialize.
	 */
	public static class CTypedUserID {
		String _sType; 
		int _iUserID;
		String _sGUID;
		String _sStatus;
		String _sDescription;
		
		public int get_iUserID() {
			return _iUserID;
		}

		public void set_iUserID(int iUserID) {
			this._iUserID = iUserID;
		}

		public String get_sType() {
			return _sType;
		}

		public void set_sType(String sType) {
			this._sType = sType;
		}

		public String get_sGUID() {
			return _sGUID;
		}

		public void set_sGUID(String sGUID) {
			this._sGUID = sGUID;
		}

		public String get_sStatus() {
			return _sStatus;
		}

		public void set_sStatus(String sStatus) {
			this._sStatus = sStatus;
		}

		public String get_sDescription() {
			return _sDescription;
		}

		public void set_sDescription(String sDescription) {
			this._sDescription = sDescription;
		}

		public CTypedUserID()
		{
			
		}
		public CTypedUserID(String sType, int iUserID)
		{
			_sType = sType;
			_iUserID = iUserID;
		}
		
		/**
		 * Writes only sType and iUserID onto an element that the caller creates; the ID is written
		 * as decimal text, so 42 becomes "42".
		 */
		public void Serialize(Element nodeTypedUserID)
		{
			nodeTypedUserID.setAttribute("sType", _sType);
			nodeTypedUserID.setAttribute("iUserID", new StringBuffer().append(_iUserID).toString());
		}
		
		public void Deserialize(Element nodeTypedUserID)
		{
			_sType = nodeTypedUserID.getAttribute("sType");
			// getAttribute returns "" for an absent attribute, so a missing iUserID makes parseInt
			// throw NumberFormatException.
			_iUserID = Integer.parseInt(nodeTypedUserID.getAttribute("iUserID"));
		}
		
		/**
		 * Equal when both the ID and the type match. This object's _sType must be non-null,
		 * because equals is called on it.
		 */
		public boolean Same(CTypedUserID typedUserID)
		{
			if (_iUserID==typedUserID._iUserID
					&& _sType.equals(typedUserID._sType))
				return true;
			
			return false;
		}


	}
	
    /**
     * One permission code with its allow flag, as stored in a UserPerm element.
     */
    public static class CUserPerm {
		String _sPermCode;
		boolean _bAllow;
		
		public boolean is_bAllow() {
			return _bAllow;
		}

		public void set_bAllow(boolean allow) {
			_bAllow = allow;
		}

		public String get_sPermCode() {
			return _sPermCode;
		}

		public void set_sPermCode(String permCode) {
			_sPermCode = permCode;
		}		
	}
    
	int _iUserID;
	
	public int get_iUserID() {
		return _iUserID;
	}

	public void set_iUserID(int iUserID) {
		this._iUserID = iUserID;
	}

	/**
	 * Raw list: Serialize handles CUserPerm and CPermissionWeb entries, but Same casts every entry
	 * to CUserPerm.
	 */
	List _listUserPerm = new ArrayList();
		
	public List get_listUserPerm() {
		return _listUserPerm;
	}

	public void set_listUserPerm(List userPerm) {
		_listUserPerm = userPerm;
	}

	String _sDescription;
	
	public String get_sDescription() {
		return _sDescription;
	}

	public void set_sDescription(String description) {
		_sDescription = description;
	}

	String _sName;
	
	public String get_sName() {
		return _sName;
	}

	public void set_sName(String name) {
		_sName = name;
	}
	
	String _sGUID;

	public String get_sGUID() {
		return _sGUID;
	}

	public void set_sGUID(String guid) {
		_sGUID = guid;
	}
	
	String _sStatus;
	
	public String get_sStatus() {
		return _sStatus;
	}

	public void set_sStatus(String status) {
		_sStatus = status;
	}

	/**
	 * The base type string is empty, and TypedUserID pairs it with the user ID. The method is
	 * public and non-final, so a subclass can override it.
	 */
	public String Type() {
    	return "";
    }
	
	/**
	 * Builds a new pair on each call, so later changes to the user do not affect a pair already
	 * returned.
	 */
	public CTypedUserID TypedUserID() {
		return new CTypedUserID(Type(), get_iUserID());
    }
    
	
    public CUser() {
		super();
	}
	
	/**
	 * Builds a user directly from an element; the element must pass the node-name check in
	 * Deserialize.
	 */
	public CUser(CFactory factory, Element xmlElement) {
		super();
		Deserialize(factory, xmlElement);
	}
	
	public String NodeName() {
		return "User";
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement(NodeName());
		
		xmlElement.setAttribute("iUserID", Integer.toString(get_iUserID()));
		xmlElement.setAttribute("sName", get_sName());
		xmlElement.setAttribute("sGUID", get_sGUID());
		// The status is stored under the attribute iStatus even though the field is a string.
		// Deserialize reads the same name, so any rename must change both places together.
		xmlElement.setAttribute("iStatus", get_sStatus());
		xmlElement.setAttribute("sDescription", get_sDescription());
		
		Element xmlUserPermList = xmlDocument.createElement("UserPermList");
		xmlElement.appendChild(xmlUserPermList);
		
		CUserPerm userPerm = null;
		// Writes one UserPerm child per entry, in list order.
		for (int i = 0; i<_listUserPerm.size(); i++)
		{
			// GroupSelect reads a group's allowed rights as CPermissionWeb entries.
			if (_listUserPerm.get(i) instanceof CPermissionWeb)
			{
				userPerm = new CUserPerm();
				userPerm.set_sPermCode(((CPermissionWeb)_listUserPerm.get(i)).get_sPermCode());
				// Only the code is taken from a CPermissionWeb entry, and the entry is always
				// written as allowed.
				userPerm.set_bAllow(true);
			}
			else
				userPerm = (CUserPerm)_listUserPerm.get(i);
			
			Element xmlPerm = xmlDocument.createElement("UserPerm");
			xmlPerm.setAttribute("sPermCode",userPerm.get_sPermCode());
			// The flag is turned into text by CConvert.ConvertYN and turned back by its overload
			// in Deserialize.
			xmlPerm.setAttribute("bAllow",CConvert.ConvertYN(userPerm.is_bAllow()));
			xmlUserPermList.appendChild(xmlPerm);
		}
		
		return xmlElement;
	}
	
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		// Checks through CAssert that the element's name matches NodeName before reading anything.
		CAssert.AreEqual(NodeName(), xmlElement.getNodeName());

		// parseInt throws if iUserID is absent or not numeric.
		set_iUserID(Integer.parseInt(xmlElement.getAttribute("iUserID")));
		set_sName(xmlElement.getAttribute("sName"));
		set_sGUID(xmlElement.getAttribute("sGUID"));
		set_sStatus(xmlElement.getAttribute("iStatus"));
		set_sDescription(xmlElement.getAttribute("sDescription"));
		
		// Clearing first stops a repeated Deserialize from appending to old entries. With no
		// UserPermList present, the user ends up with an empty list.
		_listUserPerm.clear();
		Element xmlUserPermList = null;
		xmlUserPermList = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "UserPermList");
		if (xmlUserPermList==null) return;
		
		Element xmlUserPerm = null;
		// Every child node is cast to Element, so UserPermList must contain only element children,
		// with no whitespace text or comments between them.
		for (int i = 0; i<xmlUserPermList.getChildNodes().getLength(); i++)
		{
			xmlUserPerm = (Element) xmlUserPermList.getChildNodes().item(i);
			
			CUserPerm userFunction = new CUserPerm();
			
			userFunction.set_sPermCode(xmlUserPerm.getAttribute("sPermCode")); 
			userFunction.set_bAllow(CConvert.ConvertYN(xmlUserPerm.getAttribute("bAllow"))); 
			
			_listUserPerm.add(userFunction);
		}
	
	}
	
	// Null-safe comparison of string contents.
	private static boolean SameText(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}
	
	/**
	 * Scalar fields are compared with null-safe equality, then permissions are compared pair by
	 * pair. The same permissions in a different order compare as unequal. Both lists must hold
	 * only CUserPerm entries, as Deserialize produces.
	 */
	public boolean Same(CUser userOther)
	{
		if (SameText(_sName, userOther._sName)
			&& _iUserID==userOther._iUserID
			&& SameText(_sDescription, userOther._sDescription)
			&& SameText(_sGUID, userOther._sGUID)
			&& SameText(_sStatus, userOther._sStatus)
			&& _listUserPerm.size()==userOther._listUserPerm.size())
		{
			// The earlier size check keeps get(i) in range for both lists.
			for (int i = 0; i<_listUserPerm.size(); i++)
			{
				CUserPerm perm = (CUserPerm)_listUserPerm.get(i), permOther = (CUserPerm)userOther._listUserPerm.get(i);
				if (!SameText(perm._sPermCode, permOther._sPermCode) || perm._bAllow != permOther._bAllow) return false;
			}
			
			return true;
		}
		return false;
	}

}
