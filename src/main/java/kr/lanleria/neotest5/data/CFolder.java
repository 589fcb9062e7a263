/*
 * Models a folder with an ID, a parent ID, a name, public and deleted flags and three lists
 * (allowed item type names, child folder IDs and permission entries), and converts it to and from
 * a "Folder" XML element. The nested types are the pieces it uses. CTypedFolderID pairs a folder
 * number with a type string, CFolderPerm is one permission entry, CFolderItem ties a child item to
 * a folder, and CFolderStatus holds per-type counters. Serialize builds attributes first and then
 * one container element per list, and Deserialize reads them back in the same shape. Folders built
 * without an ID take negative temporary IDs from one static counter shared by every instance.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CFolder
	implements IXmlSerializable
{
	/**
	 * Links a child item (link flag and typed item ID from CChildItem) to a folder, adding a
	 * registration time and a deleted flag. DoSerialize and DoDeserialize handle only the fields
	 * declared here.
	 */
	public static class CFolderItem
		extends CChildItem
	{
		CTypedFolderID _typedFolderID;
		boolean _bDeleted;
		Date _dRegistered;

		public CTypedFolderID get_folder()
		{
			return _typedFolderID;
		}

		public void set_folder(CTypedFolderID folder)
		{
			_typedFolderID = folder;
		}

		public Date get_dRegistered()
		{
			return _dRegistered;
		}

		public void set_dRegistered(Date dRegistered)
		{
			_dRegistered = dRegistered;
		}

		public boolean is_bDeleted()
		{
			return _bDeleted;
		}

		public void set_bDeleted(boolean bDeleted)
		{
			_bDeleted = bDeleted;
		}

		/**
		 * Starts with a default CTypedFolderID (-1, "F"), so DoDeserialize and Same have a folder
		 * ID object to work on.
		 */
		public CFolderItem()
		{
			_typedFolderID = new CTypedFolderID();
		}

		public CFolderItem(boolean bLink, CItem.CTypedItemID typedItemIDChild, CTypedFolderID typedFolderID, Date dRegistered, boolean bDeleted)
		{
			super(bLink, typedItemIDChild);
			_typedFolderID = typedFolderID;
			_dRegistered = dRegistered;
			_bDeleted = bDeleted;
		}

		/**
		 * Chosen when the argument's static type is CFolderItem. The base check is reached through
		 * the CChildItem overload by casting. Dates are compared as strings in
		 * CConvert.DateToString's default format, so times that differ only in parts that format
		 * omits count as the same.
		 */
		public boolean Same(CFolderItem other) 
		{
			CFolderItem folderItemOther = other;
			if (super.Same((CChildItem) other) &&
				CConvert.DateToString(_dRegistered).equals(CConvert.DateToString(other._dRegistered)) &&
				_bDeleted == folderItemOther._bDeleted &&
				_typedFolderID.Same(folderItemOther._typedFolderID))
			{
				return true;
			}
			return false;
		}

		public String ChildItemType()
		{
			return "FolderItem";
		}

		/**
		 * Attribute names here must match exactly the ones DoDeserialize reads ("dtRegistered",
		 * "_bDeleted"). The folder ID is nested as its own TypedFolderID child element.
		 */
		public void DoSerialize(Document xmlDocument, Element xmlElement) 
		{
			// attribute
			xmlElement.setAttribute("dtRegistered", CConvert.DateToString(_dRegistered));
			xmlElement.setAttribute("_bDeleted", CConvert.ConvertYN(_bDeleted));

			// children
			xmlElement.appendChild(_typedFolderID.Serialize(xmlDocument));
		}

		public void DoDeserialize(CFactory factory, Element xmlElement) 
		{
			// Recreates the folder ID when a caller has set it to null, for example through the
			// five-argument constructor, so that NodeName and Deserialize below have an object to
			// call.
			if (_typedFolderID == null)
				_typedFolderID = new CTypedFolderID();
			
			// attribute
			_dRegistered = CConvert.StringToDate(xmlElement.getAttribute("dtRegistered"));
			_bDeleted = CConvert.ConvertYN(xmlElement.getAttribute("_bDeleted"));

			// children
			Element nodeTypedFolderID = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, _typedFolderID.NodeName());
			_typedFolderID.Deserialize(factory, nodeTypedFolderID);
		}

		/**
		 * Casts before anything else, so passing another CChildItem subtype throws
		 * ClassCastException. The pattern stops at seconds, so 10:00:00.100 and 10:00:00.900 on
		 * the same day compare equal. Objects.equals lets two null date strings match.
		 */
		public boolean Same(CChildItem other) 
		{
			CFolderItem folderItemOther = (CFolderItem) other;
			if (super.Same(other) &&
				Objects.equals(CConvert.DateToString(_dRegistered, "yyyy-MM-dd HH:mm:ss"), CConvert.DateToString(folderItemOther._dRegistered, "yyyy-MM-dd HH:mm:ss")) &&
				_bDeleted == folderItemOther._bDeleted &&
				_typedFolderID.Same(folderItemOther._typedFolderID))
			{
				return true;
			}
			return false;
		}

		/**
		 * Supplies a fresh CFolderItem carrying the default folder ID.
		 */
		protected CChildItem CreateCloneType()
		{
			return new CFolderItem();
		}

		/**
		 * The copy shares the original's Date and CTypedFolderID objects rather than new ones.
		 * Calling set_iFolderID on the folder ID of either one is therefore seen by both.
		 */
		public CChildItem Duplicate()
		{
			CFolderItem folderItemDuplicate = (CFolderItem) super.Duplicate();
			folderItemDuplicate._dRegistered = _dRegistered;
			folderItemDuplicate._bDeleted = _bDeleted;
			folderItemDuplicate._typedFolderID = _typedFolderID;
			return folderItemDuplicate;
		}
	}

	/**
	 * An item type name with three counters, written as attributes of a FolderStatus element.
	 */
	public static class CFolderStatus
		implements IXmlSerializable
	{
		String _sItemType;
		int _iItemCount;
		int _iItemTotalLength;
		int _iItemLinkLength;

		public String get_sItemType()
		{
			return _sItemType;
		}

		public void set_sItemType(String sItemType)
		{
			_sItemType = sItemType;
		}

		public int get_iItemCount()
		{
			return _iItemCount;
		}

		public void set_iItemCount(int iItemCount)
		{
			_iItemCount = iItemCount;
		}

		public int get_iItemTotalLength()
		{
			return _iItemTotalLength;
		}

		public void set_iItemTotalLength(int iItemTotalLength)
		{
			_iItemTotalLength = iItemTotalLength;
		}

		public int get_iItemLinkLength()
		{
			return _iItemLinkLength;
		}

		public void set_iItemLinkLength(int iItemLinkLength)
		{
			_iItemLinkLength = iItemLinkLength;
		}

		public String NodeName()
		{
			return "FolderStatus";
		}

		public Element Serialize(Document xmlDocument)
		{
			Element nodeFolderStatus = xmlDocument.createElement(NodeName());
			nodeFolderStatus.setAttribute("ItemType", this._sItemType);
			// Wrapping in a StringBuffer gives the same text as String.valueOf alone, for example
			// 42 becomes "42".
			nodeFolderStatus.setAttribute("ItemCount", new StringBuffer(String.valueOf(this._iItemCount)).toString());
			nodeFolderStatus.setAttribute("ItemTotalLength", new StringBuffer(String.valueOf(this._iItemTotalLength)).toString());
			nodeFolderStatus.setAttribute("ItemLinkLength", new StringBuffer(String.valueOf(this._iItemLinkLength)).toString());
			return nodeFolderStatus;
		}

		/**
		 * DOM getAttribute returns "" for a missing attribute. Integer.parseInt then throws
		 * NumberFormatException, so all three numeric attributes must be present.
		 */
		public void Deserialize(CFactory factory, Element xmlElement)
		{
			this._sItemType = xmlElement.getAttribute("ItemType");
			this._iItemCount = Integer.parseInt(xmlElement.getAttribute("ItemCount"));
			this._iItemTotalLength = Integer.parseInt(xmlElement.getAttribute("ItemTotalLength"));
			this._iItemLinkLength = Integer.parseInt(xmlElement.getAttribute("ItemLinkLength"));
		}
	}

	/**
	 * Identifies a folder by number plus type string. The no-argument default is (-1, "F"), and
	 * "F" is what CFolder.get_Type returns. sNodeName holds the same text that NodeName returns.
	 */
	public static class CTypedFolderID
		implements IXmlSerializable
	{

		int _iFolderID;
		String _sType;
		public static final String sNodeName = "TypedFolderID";

		public int get_iFolderID()
		{
			return _iFolderID;
		}

		public void set_iFolderID(int iFolderID)
		{
			_iFolderID = iFolderID;
		}

		public String get_sType()
		{
			return _sType;
		}

		public void set_sType(String sType)
		{
			_sType = sType;
		}

		public CTypedFolderID()
		{
			this(-1, "F");
		}

		public CTypedFolderID(int iFolderID, String sType) 
		{
			_iFolderID = iFolderID;
			_sType = sType;
		}

		/**
		 * Numbers are compared with == and types with Objects.equals, so two null types match.
		 * other itself must not be null.
		 */
		public boolean Same(CTypedFolderID other) 
		{
			if (this._iFolderID == other._iFolderID && Objects.equals(this._sType, other._sType))
				return true;
			return false;
		}

		public String NodeName()
		{
			return "TypedFolderID";
		}

		public Element Serialize(Document xmlDocument) 
		{
			Element xmlElement = xmlDocument.createElement(NodeName());
			xmlElement.setAttribute("iFolderID", Integer.toString(_iFolderID));
			xmlElement.setAttribute("sType", _sType);
			return xmlElement;
		}

		/**
		 * Overwrites both fields. A missing iFolderID throws NumberFormatException, while a
		 * missing sType becomes "".
		 */
		public void Deserialize(CFactory factory, Element xmlElement) 
 		{
			_iFolderID = Integer.parseInt(xmlElement.getAttribute("iFolderID"));
			_sType = xmlElement.getAttribute("sType");
		}
	}

	/**
	 * One permission entry: a user ID, a permission code and an allow flag.
	 */
	public static class CFolderPerm
		implements IXmlSerializable
	{
		int _iUserID;
		String _sPermCode;
		boolean _bAllow;

		public int get_iUserID()
		{
			return _iUserID;
		}

		public void set_iUserID(int iUserID)
		{
			_iUserID = iUserID;
		}

		public String get_sPermCode()
		{
			return _sPermCode;
		}

		public void set_sPermCode(String sPermCode)
		{
			_sPermCode = sPermCode;
		}

		public boolean is_bAllow()
		{
			return _bAllow;
		}

		public void set_bAllow(boolean bAllow)
		{
			_bAllow = bAllow;
		}

		public String NodeName()
		{
			return "FolderPerm";
		}

		public Element Serialize(Document xmlDocument)
		{
			Element nodeFolderPerm = xmlDocument.createElement(NodeName());
		    nodeFolderPerm.setAttribute("iUserID", Integer.toString(_iUserID));
		    nodeFolderPerm.setAttribute("sPermCode", _sPermCode);
		    nodeFolderPerm.setAttribute("bAllow", CConvert.ConvertYN(_bAllow));
		    return nodeFolderPerm;
		}

		public void Deserialize(CFactory factory, Element xmlElement)
		{
			_iUserID =  Integer.parseInt(xmlElement.getAttribute("iUserID"));
			_sPermCode = xmlElement.getAttribute("sPermCode");
			_bAllow = CConvert.ConvertYN(xmlElement.getAttribute("bAllow"));
		}

		/**
		 * Ignores the allow flag, so an allowing entry and a denying entry for the same user and
		 * code have the same key. Same adds the flag to the comparison.
		 */
		public boolean SameKey(CFolderPerm folderPerm) 
		{
			if ((_iUserID == folderPerm._iUserID) && Objects.equals(_sPermCode, folderPerm._sPermCode))
				return true;
			return false;
		}

		public boolean Same(CFolderPerm folderPerm)
		{
			if (SameKey(folderPerm) && (_bAllow == folderPerm._bAllow))
				return true;
			return false;
		}

		/**
		 * Copies all three fields into a new object. The code string is shared, which is harmless
		 * because strings are immutable.
		 */
		public CFolderPerm duplicate()
		{
			CFolderPerm folderPerm = new CFolderPerm();
			folderPerm._bAllow = _bAllow;
			folderPerm._iUserID = _iUserID;
			folderPerm._sPermCode = _sPermCode;
			return folderPerm;
		}
	}

	/**
	 * Shared by every CFolder and only ever decremented, so temporary IDs run -1, -2, -3 and so
	 * on. The first one, -1, equals the default number of CTypedFolderID.
	 */
	static int _iFolderIDTemp = 0;
	private int _iFolderID;
	private int _iParentID;
	private String _sName;
	boolean _bPublic;
	boolean _bDeleted;

	// Temporary IDs for folders not yet registered are negative
	static int GetNextTempID()
	{
		// Pre-decrement returns the new value. Starting from 0, the first call yields -1.
		return --_iFolderIDTemp;
	}
	
	/**
	 * Raw lists holding, by the casts in Serialize and Same, Strings, CTypedFolderID objects and
	 * CFolderPerm objects respectively. An element of another type throws ClassCastException
	 * there.
	 */
	private java.util.List _listAllowItemType = new ArrayList();
	private java.util.List _listChildFolderID = new ArrayList();
	private java.util.List _listFolderPerm = new ArrayList();

	public String get_Type()
	{
		return "F";
	}

	public int get_iFolderID()
	{
		return _iFolderID;
	}

	public void set_iFolderID(int iFolderID)
	{
		_iFolderID = iFolderID;
	}

	public int get_iParentID()
	{
		return _iParentID;
	}

	public void set_iParentID(int parentID)
	{
		_iParentID = parentID;
	}

	public String get_sName()
	{
		return _sName;
	}

	public void set_sName(String sName)
	{
		_sName = sName;
	}

	/**
	 * Builds a new object on each call from the current ID and "F", so changing the result never
	 * changes this folder.
	 */
	public CTypedFolderID get_TypedFolderID()
	{
		return new CTypedFolderID(_iFolderID, get_Type());
	}

	public boolean is_bPublic()
	{
		return _bPublic;
	}

	public void set_bPublic(boolean bPublic)
	{
		_bPublic = bPublic;
	}

	public boolean is_bDeleted()
	{
		return _bDeleted;
	}

	public void set_bDeleted(boolean bDeleted)
	{
		_bDeleted = bDeleted;
	}
	
	/**
	 * Getters return the live list. A setter replaces the reference, and Deserialize clears and
	 * refills whichever list is current at the time.
	 */
	public java.util.List get_listAllowItemType()
	{
		return _listAllowItemType;
	}

	public void set_listAllowItemType(java.util.List listAllowItemType)
	{
		_listAllowItemType = listAllowItemType;
	}

	public java.util.List get_listFolderPerm()
	{
		return _listFolderPerm;
	}

	public void set_listFolderPerm(java.util.List listFolderPerm)
	{
		_listFolderPerm = listFolderPerm;
	}

	public java.util.List get_listChildFolderID()
	{
		return _listChildFolderID;
	}

	public void set_listChildFolderID(java.util.List listChildFolderID)
	{
		_listChildFolderID = listChildFolderID;
	}

	/**
	 * Assigns the next negative temporary ID.
	 */
	public CFolder()
	{
		this(GetNextTempID());
	}

	public CFolder(int iFolderID) 
	{
		_iFolderID = iFolderID;
	}

	/**
	 * Sets no field, so the ID is 0 and the name null until Deserialize or the setters fill them.
	 */
	CFolder(CFactory factory, Element xmlElement)
	{
	}

	public String NodeName()
	{
		return "Folder";
	}

	public Element Serialize(Document xmlDocument) 
	{
		Element nodeFolder = xmlDocument.createElement(NodeName());
	    
		nodeFolder.setAttribute("iFolderID", Integer.toString(_iFolderID));
		// Written from get_Type for readers of the XML. Deserialize does not read it back because
		// get_Type is fixed at "F".
		nodeFolder.setAttribute("sFolderType", get_Type());
		nodeFolder.setAttribute("iParentID", Integer.toString(_iParentID));
		nodeFolder.setAttribute("sName", _sName);
		nodeFolder.setAttribute("bPublic", CConvert.ConvertYN(_bPublic));
		nodeFolder.setAttribute("bDeleted", CConvert.ConvertYN(_bDeleted));

		// The container element is appended even when the list is empty, so Deserialize finds it
		// and produces an empty list.
		Element nodeAllowItemTypeList = xmlDocument.createElement("ListAllowItemType");
		// List order is kept in the XML. Same compares position by position, so a round trip still
		// compares equal.
		for (int i = 0; i < _listAllowItemType.size(); i++)
		{
			String sAllowItemType = (String)_listAllowItemType.get(i);
			Element nodeAllowItemType = xmlDocument.createElement("AllowItemType");
			nodeAllowItemType.setAttribute("sItemType", sAllowItemType);
			nodeAllowItemTypeList.appendChild(nodeAllowItemType);
		}
		nodeFolder.appendChild(nodeAllowItemTypeList);

		Element nodeChildFolderIDList = xmlDocument.createElement("ListChildFolderID");
		for (int i = 0; i < _listChildFolderID.size(); i++)
		{
			CTypedFolderID childFolderID = (CTypedFolderID)_listChildFolderID.get(i);
			nodeChildFolderIDList.appendChild(childFolderID.Serialize(xmlDocument));
		}
		nodeFolder.appendChild(nodeChildFolderIDList);

		Element nodeFolderPermList = xmlDocument.createElement("ListFolderPerm");
		for (int i = 0; i < _listFolderPerm.size(); i++)
		{
			CFolderPerm folderPerm = (CFolderPerm)_listFolderPerm.get(i);
			nodeFolderPermList.appendChild(folderPerm.Serialize(xmlDocument));
		}
		nodeFolder.appendChild(nodeFolderPermList);

		return nodeFolder;
	}

	public void Deserialize(CFactory factory, Element nodeFolder) 
	{
		// These attributes are read before the try. A missing or non-numeric iFolderID or
		// iParentID throws NumberFormatException straight to the caller without being logged.
		_iFolderID = Integer.parseInt(nodeFolder.getAttribute("iFolderID"));
		_iParentID = Integer.parseInt(nodeFolder.getAttribute("iParentID"));
		_sName = nodeFolder.getAttribute("sName");
		_bPublic = CConvert.ConvertYN(nodeFolder.getAttribute("bPublic"));
		_bDeleted = CConvert.ConvertYN(nodeFolder.getAttribute("bDeleted"));

		// The scalar attributes above are parsed outside this try, so a missing or non-numeric
		// iFolderID or iParentID throws to the caller, while any exception while reading the three
		// lists is logged and then thrown to the caller as well.
		try
		{
			// Clearing first means repeated calls replace the list contents rather than appending
			// to them.
			_listAllowItemType.clear();

			Element nodeAllowItemTypeList = (Element)CXmlJavaUtil.selectSingleNode(nodeFolder, "ListAllowItemType");
			if (nodeAllowItemTypeList != null)
			{
				// Every child node is cast to Element, so each list must hold only element
				// children. A text node such as indentation throws ClassCastException, which the
				// catch logs and rethrows.
				for (int i = 0; i < nodeAllowItemTypeList.getChildNodes().getLength(); i++)
				{
					Element nodeAllowItemType = (Element)nodeAllowItemTypeList.getChildNodes().item(i);
					_listAllowItemType.add(nodeAllowItemType.getAttribute("sItemType"));
				}
			}

			_listChildFolderID.clear();

			Element nodeChildFolderIDList = (Element)CXmlJavaUtil.selectSingleNode(nodeFolder, "ListChildFolderID");
			if (nodeChildFolderIDList != null)
			{
				for (int i = 0; i < nodeChildFolderIDList.getChildNodes().getLength(); i++)
				{
					Element nodeChildFolderID = (Element)nodeChildFolderIDList.getChildNodes().item(i);
					// A fresh object per child. Its Deserialize overwrites the (-1, "F") defaults.
					CTypedFolderID childTypedFolderID = new CTypedFolderID();
					childTypedFolderID.Deserialize(factory, nodeChildFolderID);
					_listChildFolderID.add(childTypedFolderID);
				}
			}

			_listFolderPerm.clear();

			Element nodeFolderPermList = (Element)CXmlJavaUtil.selectSingleNode(nodeFolder, "ListFolderPerm");
			if (nodeFolderPermList != null)
			{
				for (int i = 0; i < nodeFolderPermList.getChildNodes().getLength(); i++)
				{
					Element nodeFolderPerm = (Element)nodeFolderPermList.getChildNodes().item(i);
					CFolderPerm folderPerm = new CFolderPerm();
					folderPerm.Deserialize(factory, nodeFolderPerm);
					_listFolderPerm.add(folderPerm);
				}
			}
		}
		catch (Exception e)
		{
			// Logs the cause, then wraps it in an unchecked exception. By that point the lists may
			// be partly refilled.
			CLoggerDebug.error(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Stamps the folder's current typed ID (a snapshot, including a negative temporary ID if the
	 * folder has not been given a real one), the item's ID, the link flag and the current time.
	 * The deleted flag stays false.
	 */
	public CFolderItem CreateFolderItem(CItem item, boolean bLink) 
	{
		CFolderItem folderItem;

		folderItem = new CFolderItem();
		folderItem.set_folder(get_TypedFolderID());
		folderItem.set_typedItemIDChild(item.TypedItemID());
		folderItem.set_bLink(bLink);
		folderItem.set_dRegistered(new Date());

		return folderItem;
	}

	public boolean Same(CFolder other) 
	{
		// _sName.equals requires this folder's name to be non-null, while a null name on other
		// simply makes the result false.
		if (get_TypedFolderID().Same(other.get_TypedFolderID()) &&
			(_iParentID == other._iParentID) &&
			(_sName.equals(other._sName)) &&
			(_bPublic == other._bPublic) &&
			(_bDeleted == other._bDeleted))
		{
			// Size checks come first so the index loops below never run past the shorter list.
			if (_listAllowItemType.size() != other._listAllowItemType.size()) return false;
			if (_listChildFolderID.size() != other._listChildFolderID.size()) return false;
			if (_listFolderPerm.size() != other._listFolderPerm.size()) return false;

			// Order matters: ["A","B"] against ["B","A"] returns false even though both hold the
			// same types.
			for (int i = 0; i < _listAllowItemType.size(); i++)
			{
				if (!Objects.equals(_listAllowItemType.get(i),
					other._listAllowItemType.get(i))) return false;
			}

			for (int i = 0; i < _listChildFolderID.size(); i++)
			{
				if (!((CTypedFolderID) _listChildFolderID.get(i)).Same(
					(CTypedFolderID) other._listChildFolderID.get(i))) return false;
			}

			for (int i = 0; i < _listFolderPerm.size(); i++)
			{
				if (!(((CFolderPerm)_listFolderPerm.get(i)).Same(
					(CFolderPerm)other._listFolderPerm.get(i)))) return false;
			}

			return true;
		}
		
		return false;
	}
}
