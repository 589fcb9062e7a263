/*
 * Represents a reference from an item to a child item, holding a link flag and the child's typed
 * item ID, and reads and writes it as a ChildItem XML element. Serialize and Deserialize fix the
 * shared layout: node name, sType, the bLink attribute and one typed-ID child. They then call the
 * empty DoSerialize and DoDeserialize hooks, and CreateCloneType lets Duplicate build the right
 * subtype, so subclasses override these and ChildItemType to add their own data.
 */
package kr.lanleria.neotest5.data;

import javax.xml.transform.TransformerException;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CChildItem  implements IXmlSerializable {
	public boolean is_bLink() {
		return _bLink;
	}
	public void set_bLink(boolean link) {
		_bLink = link;
	}
	public CItem.CTypedItemID get_typedItemIDChild() {
		return _typedItemIDChild;
	}
	public void set_typedItemIDChild(CItem.CTypedItemID itemIDChild) {
		_typedItemIDChild = itemIDChild;
	}


	public CChildItem() {
		_bLink=false;
		_typedItemIDChild =  new CItem.CTypedItemID();
	}

	public CChildItem(boolean bLink, CItem.CTypedItemID typedItemIDChild ) {
		_bLink = bLink;
		_typedItemIDChild = typedItemIDChild ;
	}

	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
	{
		// The change set's dictionary is keyed by the old ID as a decimal string and holds the new
		// ID as a string. For example, child ID 5 with the entry "5" -> "12" becomes 12, and an ID
		// absent from the dictionary is left unchanged.
		if (itemIDChangeSet.get_dicItemID().containsKey(new StringBuffer().append(_typedItemIDChild.get_iItemID()).toString())  )
			_typedItemIDChild.set_iItemID(Integer.parseInt((String)itemIDChangeSet.get_dicItemID().get(new StringBuffer().append(_typedItemIDChild.get_iItemID()).toString())));
	}

	public  boolean Same(CChildItem other  )
	{
		if (  _bLink == other._bLink && _typedItemIDChild.Same(other._typedItemIDChild) )
			return true;
		else
			return false;
	}

	protected CChildItem CreateCloneType()
	{
		return new CChildItem();
	}

	/**
	 * The copy shares this instance's CTypedItemID object, so setting the ID through either
	 * instance is seen by both.
	 */
	public CChildItem Duplicate()
	{
		CChildItem childItem = CreateCloneType();

		childItem._bLink = _bLink;
		childItem._typedItemIDChild = _typedItemIDChild;

		return childItem;
	}


	public void Deserialize(CFactory factory, Element  xeChildItem)
	{
		// The node name and sType must match what this class, or an overriding subclass, writes in
		// Serialize.
		CAssert.AreEqual(NodeName(), xeChildItem.getNodeName());

		CAssert.AreEqual(ChildItemType(), xeChildItem.getAttribute("sType"));

		_bLink = CConvert.ConvertYN(xeChildItem.getAttribute("bLink"));

		Element xeTypedCode = null;
		try {
			xeTypedCode = (Element)XPathAPI.selectSingleNode(xeChildItem, _typedItemIDChild.NodeName());
			// With no typed-ID element the method returns before DoDeserialize, and the current
			// child ID stays as it was.
			if (xeTypedCode == null) return;
		} catch (TransformerException e) {
			CLoggerDebug.error(e);
		}

		_typedItemIDChild.Deserialize(factory, xeTypedCode);

		DoDeserialize(factory, xeChildItem);
	}
	public String NodeName()
	{
		return "ChildItem";
	}

	public String ChildItemType()
	{
		return "";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeChildItem = xmlDocument.createElement(NodeName());
		nodeChildItem.setAttribute("sType", ChildItemType());
		nodeChildItem.setAttribute("bLink", CConvert.ConvertYN(_bLink)) ;

		nodeChildItem.appendChild(_typedItemIDChild.Serialize(xmlDocument));

		// Subclass data is appended after the typed-ID child element.
		DoSerialize(xmlDocument, nodeChildItem);

		return nodeChildItem;
	}



	protected void DoSerialize(Document xmlDocument, Element xeChildItem)
	{

	}

	protected void DoDeserialize(CFactory factory, Element xeChildItem)
	{

	}

	public String ToString() {
		StringBuffer sb = new StringBuffer();
		sb.append(new StringBuffer().append("_bLink='").append(_typedItemIDChild.get_iItemID()).append("' ").toString());
		return sb.toString();
	}
	boolean _bLink;
	CItem.CTypedItemID _typedItemIDChild;

}
