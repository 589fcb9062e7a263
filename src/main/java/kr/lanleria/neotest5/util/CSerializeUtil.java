/*
 * Converts lists of items, blobs and folder items to and from XML. Each Serialize method creates
 * one wrapper element (ItemList, BlobList or FolderItemList) in the given document and appends
 * each entry's own serialized node in list order; the caller attaches the returned wrapper. Each
 * Deserialize method selects Item, Blob or ChildItem nodes under the given node and hands each to
 * the matching CFactory creator, keeping document order.
 */
package kr.lanleria.neotest5.util;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CSerializeUtil {
	public static Element SerializeListItem(Document xmlDocument, List listItem)
	{
		Element xeItemList = xmlDocument.createElement("ItemList");
		CItem item = null;
		for (int i = 0; i < listItem.size(); i++)
		{
			item = (CItem)listItem.get(i);
			xeItemList.appendChild(item.Serialize(xmlDocument));
		}
		return xeItemList;
	}
	public static List DeserializeListItem(CFactory factory, Node xmlNode)
	{
		List listItem = new ArrayList();
		Element nodeItem = null;
		NodeList nodeList = CXmlJavaUtil.selectNodeList(xmlNode, "Item");
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			// The cast requires every selected node to be an Element.
			nodeItem = (Element) nodeList.item(i);
			listItem.add(factory.CreateItemByXml(nodeItem));
		}
		return listItem;
	}	

	/**
	 * Flattens the blobs of every item into a single BlobList, item by item, and skips null
	 * entries, so the output does not keep the per-item grouping.
	 */
	public static Element SerializeListBlobInListItem(Document xmlDocument, List listItem)
	{
		Element xeBlobList = xmlDocument.createElement("BlobList");
		CItem item = null;
		for (int i = 0; i < listItem.size(); i++)
		{
			item = (CItem)listItem.get(i);
			for (int j = 0; j < item.ListBlob().size(); j++)
			{
				CBlob blob= (CBlob) item.ListBlob().get(j);
				if(blob != null)
					xeBlobList.appendChild(blob.Serialize(xmlDocument));
			}
		}
		return xeBlobList;
	}		

	/**
	 * Unlike SerializeListBlobInListItem, this has no null check, so every entry must be a
	 * non-null CBlob.
	 */
	public static Element SerializeListBlob(Document xmlDocument, List listBlob)
	{
		Element xeBlobList = xmlDocument.createElement("BlobList");
		CBlob blob = null;
		for (int i = 0; i < listBlob.size(); i++)
		{
			blob = (CBlob) listBlob.get(i);
			xeBlobList.appendChild(blob.Serialize(xmlDocument));
		}
		return xeBlobList;
	}
	public static List DeserializeListBlob(CFactory factory, Node xmlNode)
	{
		List listBlob = new ArrayList();
		NodeList nodeList = CXmlJavaUtil.selectNodeList(xmlNode, "Blob");
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Element xeBlob = (Element) nodeList.item(i);
			listBlob.add(factory.CreateBlobByXml(xeBlob));
		}
		return listBlob;
	}
	public static Element SerializeListFolderItem(Document xmlDocument, List listFolderItem)
	{
		Element xeFolderItemList = xmlDocument.createElement("FolderItemList");
		CFolder.CFolderItem folderItem = null;
		for (int i = 0; i < listFolderItem.size(); i++)
		{
			folderItem = (CFolder.CFolderItem) listFolderItem.get(i);
			xeFolderItemList.appendChild(folderItem.Serialize(xmlDocument));
		}
		return xeFolderItemList;
	}
	public static List DeserializeListFolderItem(CFactory factory, Node xmlNode)
	{
		List listFolderItem = new ArrayList();
		NodeList nodeList = CXmlJavaUtil.selectNodeList(xmlNode, "ChildItem");
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Element nodeFolderItem = (Element) nodeList.item(i);
			// The cast makes a ChildItem that the factory builds as some other type fail here with
			// ClassCastException.
			listFolderItem.add((CFolder.CFolderItem) factory.CreateChildItemByXml(nodeFolderItem));
		}
		return listFolderItem;
	}	
}
