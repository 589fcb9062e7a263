/*
 * Trash record for an item inside a folder. It stores the folder path, item ID, item type, link
 * flag and registration date as extra attributes on the same Trash element, using the CTrash
 * serialization hooks.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.common.CConstant;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CTrashFolderItem extends CTrash 
{

	String _sFolderPath;

	public String get_sFolderPath() {
		return _sFolderPath;
	}

	public void set_sFolderPath(String sFolderPath) {
		_sFolderPath = sFolderPath;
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
	
	Date _dRegistered;
	public Date get_dRegistered() {
		return _dRegistered;
	}
	public void set_dRegistered(Date dRegistered) {
		_dRegistered = dRegistered;
	}
	
	/**
	 * Runs after CTrash has written its base attributes; it only adds attributes, so the element
	 * keeps no children from this class.
	 */
	protected Element DoSerialize(Document xmlDocument, Element nodeTrash)
	{
		CXmlElementUtil.SetAttribute(nodeTrash, "sFolderPath", _sFolderPath);
		CXmlElementUtil.SetAttribute(nodeTrash, "iItemID", _iItemID);
		CXmlElementUtil.SetAttribute(nodeTrash, "sItemType", _sItemType);
		CXmlElementUtil.SetAttribute(nodeTrash, "bLink", _bLink);
		CXmlElementUtil.SetAttribute(nodeTrash, "dRegistered", _dRegistered);
		return nodeTrash;
	}


	/**
	 * Missing string attributes become "", a missing ID becomes 0, and a missing link flag becomes
	 * false.
	 */
	protected void DoDeserialize(CFactory factory, Element nodeTrash)
	{
		_sFolderPath = CXmlElementUtil.GetAttribute(nodeTrash, "sFolderPath", "");
		_iItemID = CXmlElementUtil.GetAttribute(nodeTrash, "iItemID", 0);
		_sItemType = CXmlElementUtil.GetAttribute(nodeTrash, "sItemType", "");
		_bLink = CXmlElementUtil.GetAttribute(nodeTrash, "bLink", false);
		// A missing registration date becomes CConstant.dDateTimeMax, the opposite end of the
		// range from the base deletion date, which defaults to dDateTimeMin.
		_dRegistered = CXmlElementUtil.GetAttribute(nodeTrash, "dRegistered", CConstant.dDateTimeMax);
		
	}

}
