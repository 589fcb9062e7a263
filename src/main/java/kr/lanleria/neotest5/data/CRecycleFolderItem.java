/*
 * Deletion record for a single CFolder.CFolderItem, built like the folder record: base attributes,
 * sRecycledType RFI, and the item's XML as a nested child.
 */
package kr.lanleria.neotest5.data;

import java.sql.Timestamp;

import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CRecycleFolderItem extends CRecycle {
	
	CFolder.CFolderItem _folderItem;
	public CFolder.CFolderItem  get_folderItem()
	{
		return _folderItem;
	}
	public void set_folderItem(CFolder.CFolderItem  folderItem)
	{
		this._folderItem = folderItem;
	}
	public String Type()
	{
		return "RFI";
	}
		
	public String NodeName()
	{
		return "RecycleFolderItem";
	}
	
	public Element Serialize(Document xmlDocument) 
	{
		Element xmlElement = super.Serialize(xmlDocument);
		xmlElement.setAttribute("sRecycledType", Type());
		xmlElement.appendChild(_folderItem.Serialize(xmlDocument));	
		
		return xmlElement;
	}
	public void Deserialize(CFactory factory,Element xmlElement) 
	{
		super.Deserialize(factory,xmlElement);
		// The factory creates an empty item first because its NodeName is needed to find the child
		// element; the base fields are read before this.
		_folderItem =  factory.CreateFolderItem();
		Element childElement = (Element) CXmlJavaUtil.selectSingleNode(xmlElement,_folderItem.NodeName());
		_folderItem.Deserialize(factory,childElement);
	}
	
	
	public boolean Same(CRecycle recycleOther)
	{
		// Throws ClassCastException for any other record subclass. Otherwise both the base fields
		// and the wrapped items must match.
		CRecycleFolderItem recycleCompare = (CRecycleFolderItem) recycleOther;
		if(super.Same(recycleOther)&& _folderItem.Same(recycleCompare._folderItem))
			return true;
		else
			return false;
	}
	
	/**
	 * Only the base fields are filled: both dates set to now, the flag false and the user -1. The
	 * wrapped item stays null until set_folderItem is called.
	 */
	public static CRecycleFolderItem CreateDefaultRecycleFolderItem()
	{
		CRecycleFolderItem recycleFolderItem = new CRecycleFolderItem();
		recycleFolderItem.set_dtDeletedDate(new Timestamp( System.currentTimeMillis() ));
		recycleFolderItem.set_bEternalDeleted(false);
		recycleFolderItem.set_dtEternalDeletedDate(new Timestamp( System.currentTimeMillis() ));
		recycleFolderItem.set_iUserID(-1);
		
		return recycleFolderItem;
	}
	
}
