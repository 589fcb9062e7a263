/*
 * Trash record for a child item. It adds the parent item ID, item ID, item type and link flag, all
 * written as extra attributes on the same Trash element through the base class hooks.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CXmlElementUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CTrashChildItem extends CTrash 
{
	int _iParentItemID;

	public int get_iParentItemID() {
		return _iParentItemID;
	}

	public void set_iParentItemID(int iParentItemID) {
		_iParentItemID = iParentItemID;
	}
	
	
	int _iItemID;

	public int get_iItemID() {
		return _iItemID;
	}

	public void set_iItemID(int iItemID) {
		_iItemID = iItemID;
	}
	

	String _sItemType;

	public String get_sItemType() {
		return _sItemType;
	}

	public void set_sItemType(String sItemTypeCode) {
		_sItemType = sItemTypeCode;
	}

	boolean _bLink;

	public boolean is_bLink() {
		return _bLink;
	}

	public void set_bLink(boolean bLink) {
		_bLink = bLink;
	}
	
	/**
	 * Called by CTrash.Serialize after the base attributes are written; it adds four more
	 * attributes and no child elements.
	 */
	protected Element DoSerialize(Document xmlDocument, Element nodeTrash)
	{
		CXmlElementUtil.SetAttribute(nodeTrash, "iParentItemID", _iParentItemID);
		CXmlElementUtil.SetAttribute(nodeTrash, "iItemID", _iItemID);
		CXmlElementUtil.SetAttribute(nodeTrash, "sItemType", _sItemType);
		CXmlElementUtil.SetAttribute(nodeTrash, "bLink", _bLink);
		
		return nodeTrash;
	}


	/**
	 * Reads the same four attributes. The read order differs from the write order, which is
	 * harmless because attributes are looked up by name. Missing values become 0, 0, false and "".
	 */
	protected void DoDeserialize(CFactory factory, Element nodeTrash)
	{
		_iParentItemID = CXmlElementUtil.GetAttribute(nodeTrash, "iParentItemID", 0);
		_iItemID = CXmlElementUtil.GetAttribute(nodeTrash, "iItemID", 0);
		_bLink = CXmlElementUtil.GetAttribute(nodeTrash, "bLink", false);
		_sItemType = CXmlElementUtil.GetAttribute(nodeTrash, "sItemType", "");
	}

}
