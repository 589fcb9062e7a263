/*
 * Models a passage item that owns a header blob, a body blob and an ordered list of CPassageItem
 * children, each linking a typed item to a passage ID. Blob IDs travel through XML attributes,
 * while CBlob objects are attached later by SetBlob and reported as missing by ListEmptyBlobID
 * until then. Children are serialized under ListPassageItems, duplicated one by one, remapped
 * through a CItemIDChangeSet and flagged by UpdateFolderItemLink; comparison, duplication and ID
 * remapping accept unloaded blobs.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CPassage extends CItem
{
	/**
	 * Child entry that adds a passage ID to the base child item's link flag and typed child ID;
	 * the ID is stored as an iPassageID attribute.
	 */
	public static class CPassageItem extends CChildItem
	{
		int _iPassageID;
		
		public int get_iPassageID() {
			return _iPassageID;
		}

		public void set_iPassageID(int passageID) {
			_iPassageID = passageID;
		}

		public CPassageItem()
		{
			
		}
		
		public CPassageItem(boolean bLink, CTypedItemID typedItemIDChild, int iPassageID)
		{
			super(bLink, typedItemIDChild);
			_iPassageID = iPassageID;
		}
		
		public Element Serialize(Document xmlDocument)
		{
			Element nodePassageItem = super.Serialize(xmlDocument);
			nodePassageItem.setAttribute("iPassageID", (new Integer(_iPassageID)).toString());
			
			return nodePassageItem;
		}
		
		public void Deserialize(CFactory factory, Element xmlElement)
		{
			super.Deserialize(factory, xmlElement);
			_iPassageID = Integer.parseInt(xmlElement.getAttribute("iPassageID"));
		}
		
		/**
		 * Compares the passage ID before delegating to the base comparison, so a mismatch returns
		 * early; the cast assumes other is a CPassageItem.
		 */
		public boolean Same(CChildItem other)
		{
			CPassageItem passageItemOther = (CPassageItem)other;
			if (_iPassageID != passageItemOther._iPassageID) return false;
			if (!super.Same(other)) return false;
			
			return true;
		}

		protected CChildItem CreateCloneType() {
			return new CPassageItem();
		}

		public CChildItem Duplicate()
		{
			CPassageItem passageItemDuplicate = (CPassageItem)super.Duplicate();
			passageItemDuplicate._iPassageID = _iPassageID;
			
			return passageItemDuplicate;
		}
		
		/**
		 * Remaps the passage ID and the child's item ID through the item-ID dictionary, keyed by
		 * the ID as a decimal string; the value is turned into text via StringBuffer before
		 * parseInt, so a String or a number both work. With an entry "12" to "40", passage ID 12
		 * becomes 40; IDs without an entry stay as they are.
		 */
		public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
		{
			super.UpdateItemID(itemIDChangeSet);
			
			if (itemIDChangeSet.get_dicItemID().containsKey((new Integer(_iPassageID)).toString()))
				_iPassageID = Integer.parseInt((new StringBuffer()).append(itemIDChangeSet.get_dicItemID().get((new Integer(_iPassageID)).toString())).toString());
			
			// Builds a new CTypedItemID with the same type string and the remapped ID, replacing
			// the child reference instead of editing it.
			if (itemIDChangeSet.get_dicItemID().containsKey((new Integer(get_typedItemIDChild().get_iItemID())).toString()))
				set_typedItemIDChild(new CTypedItemID(get_typedItemIDChild().get_sType(), Integer.parseInt((new StringBuffer()).append(itemIDChangeSet.get_dicItemID().get((new Integer(get_typedItemIDChild().get_iItemID())).toString())).toString())));
		}

		public String ChildItemType() {
			return "PassageItem";
		}

		protected void DoSerialize(Document xmlDocument, Element xeChildItem) {
			xeChildItem.setAttribute("iPassageID", (new Integer(_iPassageID)).toString());
		}

		protected void DoDeserialize(CFactory factory, Element xeChildItem) {
			_iPassageID = Integer.parseInt(xeChildItem.getAttribute("iPassageID"));
		}
	}	
	
	/**
	 * Zero until set or read from XML; the matching blob fields stay null until SetBlob or a
	 * setter attaches an object.
	 */
	int _iBlobPassageBodyID = 0;
	int _iBlobPassageHeaderID = 0;
	List _listPassageItem = new ArrayList(); // List<CPassageItem>
	
	CBlob _blobPassageBody = null;
	CBlob _blobPassageHeader = null;
	
	public String Type()
	{
		return "PSG";
	}
	
	public int get_iBlobPassageBodyID() {
		return _iBlobPassageBodyID;
	}

	public void set_iBlobPassageBodyID(int blobPassageBodyID) {
		_iBlobPassageBodyID = blobPassageBodyID;
	}

	public CBlob get_blobPassageBody() {
		return _blobPassageBody;
	}

	public void set_blobPassageBody(CBlob passageBody) {
		_blobPassageBody = passageBody;
		_iBlobPassageBodyID = _blobPassageBody.get_iBlobID();
	}

	public int get_iBlobPassageHeaderID() {
		return _iBlobPassageHeaderID;
	}

	public void set_iBlobPassageHeaderID(int blobPassageHeaderID) {
		_iBlobPassageHeaderID = blobPassageHeaderID;
	}

	public CBlob get_blobPassageHeader() {
		return _blobPassageHeader;
	}

	public void set_blobPassageHeader(CBlob passageHeader) {
		_blobPassageHeader = passageHeader;
		_iBlobPassageHeaderID = _blobPassageHeader.get_iBlobID();
	}

	public List get_listPassageItem() { // List<CPassageItem>
		return _listPassageItem;
	}

	public void set_listPassageItem(List passageItem) { // List<CPassageItem>
		_listPassageItem = passageItem;
	}

	/**
	 * Items are compared pairwise and in order, so the same items in a different order are not
	 * equal. A blob that is not loaded equals only a blob that is not loaded.
	 */
	protected boolean DoSame(CItem itemOther)
	{
		CPassage passageOther = (CPassage)itemOther;
		// Casting null succeeds, so this check is what makes a null argument return false.
		if (passageOther == null) return false;
		if (_listPassageItem.size() != passageOther._listPassageItem.size()) return false;
		for (int i = 0; i < _listPassageItem.size(); i++)
		{
			if (!((CPassageItem)_listPassageItem.get(i)).Same((CPassageItem)passageOther._listPassageItem.get(i))) return false;
		}
		
		// The body pair is checked first, then the header pair; true is returned only when both
		// pass, and every other path falls through to false.
		if (get_blobPassageBody() == null ? passageOther.get_blobPassageBody() == null : passageOther.get_blobPassageBody() != null && get_blobPassageBody().Same(passageOther.get_blobPassageBody()))
			if (get_blobPassageHeader() == null ? passageOther.get_blobPassageHeader() == null : passageOther.get_blobPassageHeader() != null && get_blobPassageHeader().Same(passageOther.get_blobPassageHeader()))
				return true;

		return false;
	}
	
	public CPassage()
	{
		
	}
	
	public CPassage(int iPassageID)
	{
		super(iPassageID);
	}
	
	public CPassage(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	public CPassageItem CreatePassageItem()
	{
		return new CPassageItem();
	}
	
	public CItem CreateCloneType()
	{
		return new CPassage();
	}
	
	/**
	 * Unloaded blobs are skipped, and loaded ones go through the setters, which also take their
	 * IDs from the copies. Children are duplicated one by one and appended to the copy's list.
	 */
	public CItem Duplicate()
	{
		CPassage passage = (CPassage)super.Duplicate();
		if (get_blobPassageHeader() != null) passage.set_blobPassageHeader(get_blobPassageHeader().Duplicate());
		if (get_blobPassageBody() != null) passage.set_blobPassageBody(get_blobPassageBody().Duplicate());
		
		for (int i = 0; i < _listPassageItem.size(); i++)
		{
			CPassageItem passageItem = (CPassageItem)_listPassageItem.get(i);
			passage._listPassageItem.add((CPassageItem)passageItem.Duplicate());
		}
		
		return passage;
	}

	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = super.Serialize(xmlDocument);
		xmlElement.setAttribute("iBlobPassageBodyID", Integer.toString(_iBlobPassageBodyID));
		xmlElement.setAttribute("iBlobPassageHeaderID", Integer.toString(_iBlobPassageHeaderID));
		
		// An empty list writes no ListPassageItems element at all.
		if (_listPassageItem.size() == 0) return xmlElement; // nothing to do
		
		Element xmlListPassageItems = xmlDocument.createElement("ListPassageItems");
		for (int i = 0; i < _listPassageItem.size(); i++)
		{
			CPassageItem passageItem = (CPassageItem)_listPassageItem.get(i);
			xmlListPassageItems.appendChild(passageItem.Serialize(xmlDocument));
		}
		xmlElement.appendChild(xmlListPassageItems);

		return xmlElement;
	}
	
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		super.Deserialize(factory, xmlElement);
		
		// read this item
		_iBlobPassageBodyID = Integer.parseInt(xmlElement.getAttribute("iBlobPassageBodyID"));
		_iBlobPassageHeaderID = Integer.parseInt(xmlElement.getAttribute("iBlobPassageHeaderID"));
		
		// read itemChild
		Element nodeList = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListPassageItems");
		if (nodeList == null) return; // nothing to do
		// The list is cleared only once the element is found, and an empty list is written without
		// it, so reading such XML keeps any children already present.
		_listPassageItem.clear();
		
		// Every direct child node is cast to Element and read as a CPassageItem, in document
		// order.
		for (int iNode = 0; iNode < nodeList.getChildNodes().getLength(); iNode++)
		{
			CPassageItem passageItem = new CPassageItem();
			passageItem.Deserialize(factory, (Element)nodeList.getChildNodes().item(iNode));
			_listPassageItem.add(passageItem);
		}
	}
	
	/**
	 * Header is added before body, even when either is null.
	 */
	public List ListBlob()
	{
		List listBlob = super.ListBlob();
		listBlob.add(_blobPassageHeader);
		listBlob.add(_blobPassageBody);
		
		return listBlob;
	}
	
	public List ListEmptyBlobID()
	{
		List listEmptyBlobID = super.ListEmptyBlobID();
		// Reports the string ID of each unloaded blob, header first, in the same form SetBlob uses
		// as a dictionary key.
		if (_blobPassageHeader == null) listEmptyBlobID.add((new Integer(_iBlobPassageHeaderID)).toString());
		if (_blobPassageBody == null) listEmptyBlobID.add((new Integer(_iBlobPassageBodyID)).toString());
		return listEmptyBlobID;
	}

	/**
	 * Looks up each blob by its ID as a decimal string and stores its Duplicate() rather than the
	 * dictionary's instance; an ID that is not a key leaves the field unchanged. The cast means
	 * dicBlob must be a Hashtable.
	 */
	public void SetBlob(Dictionary dicBlob) 
	{
		super.SetBlob(dicBlob);
		if (((Hashtable)dicBlob).containsKey((new Integer(_iBlobPassageHeaderID)).toString()))
		{
			CBlob blobPassageHeader = (CBlob)dicBlob.get((new Integer(_iBlobPassageHeaderID)).toString());
			_blobPassageHeader = blobPassageHeader.Duplicate();
		}
		if (((Hashtable)dicBlob).containsKey((new Integer(_iBlobPassageBodyID)).toString()))
		{
			CBlob blobPassageBody = (CBlob)dicBlob.get((new Integer(_iBlobPassageBodyID)).toString());
			_blobPassageBody = blobPassageBody.Duplicate();
		}
	}
	
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
	{
		super.UpdateItemID(itemIDChangeSet);
		// Blob IDs are remapped through the separate blob-ID dictionary, whose values are cast to
		// String before parsing; an entry "5" to "9" turns header ID 5 into 9.
		if (itemIDChangeSet.get_dicBlobID().containsKey((new Integer(_iBlobPassageHeaderID)).toString())) _iBlobPassageHeaderID = Integer.parseInt((String)itemIDChangeSet.get_dicBlobID().get((new StringBuffer()).append(_iBlobPassageHeaderID).toString()));
		if (itemIDChangeSet.get_dicBlobID().containsKey((new Integer(_iBlobPassageBodyID)).toString())) _iBlobPassageBodyID = Integer.parseInt((String)itemIDChangeSet.get_dicBlobID().get((new StringBuffer()).append(_iBlobPassageBodyID).toString()));
		
		// A blob that is not loaded yet has only its ID, remapped above.
		if (_blobPassageHeader != null) _blobPassageHeader.UpdateItemID(itemIDChangeSet);
		if (_blobPassageBody != null) _blobPassageBody.UpdateItemID(itemIDChangeSet);
		
		for (int i = 0; i < _listPassageItem.size(); i++)
		{
			CPassageItem passageItem = (CPassageItem)_listPassageItem.get(i);
			passageItem.UpdateItemID(itemIDChangeSet);
		}
	}
	
	/**
	 * Sets every child's link flag afresh: true when the export format contains the child's typed
	 * item and false otherwise, so no earlier flag is kept.
	 */
	public void UpdateFolderItemLink(CExportFormat exportFormat)
	{
		super.UpdateFolderItemLink(exportFormat);
		
		for (int i = 0; i < _listPassageItem.size(); i++)
		{
			CPassageItem passageItem = (CPassageItem)_listPassageItem.get(i);
			if (exportFormat.IsExistFolderItem(passageItem.get_typedItemIDChild())) passageItem.set_bLink(true);
			else passageItem.set_bLink(false);
		}	
	}
}
