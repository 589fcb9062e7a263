/*
 * Version 1 export format that writes blobs, items and folder items as plain child lists under the
 * export element and reads them back through the factory. Level count, users and answer symbols
 * are neither written nor read in this format.
 */
package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;

import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExportFormat1 extends CExportFormat {
    public int Version() {
        return 1;
    }

    public Element DoSerialize(Document xmlDocument, Element nodeExportFormat) {
        Element nodeBlobList = xmlDocument.createElement("BlobList");
        nodeExportFormat.appendChild(nodeBlobList);
        {
            for (int i = 0; i < _listBlob.size(); i++) {
                CBlob blob = (CBlob) _listBlob.get(i);
                nodeBlobList.appendChild(blob.Serialize(xmlDocument));
            }
        }

        Element nodeItemList = xmlDocument.createElement("ItemList");
        nodeExportFormat.appendChild(nodeItemList);
        {
            for (int i = 0; i < _listItem.size(); i++) {
                CItem item = (CItem) _listItem.get(i);
                nodeItemList.appendChild(item.Serialize(xmlDocument));
            }
        }

        // Folder items go under ChildItemList in this format, whereas CExportFormat2 uses
        // FolderItemList.
        Element nodeChildItemList = xmlDocument.createElement("ChildItemList");
        nodeExportFormat.appendChild(nodeChildItemList);
        {
            for (int i = 0; i < _listFolderItem.size(); i++) {
                CFolder.CFolderItem folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
                nodeChildItemList.appendChild(folderItem.Serialize(xmlDocument));
            }
        }

        return nodeExportFormat;
    }


    public void DoDeserialize(CFactory factory, Element xmlElement) {
        Dictionary dicBlob = new Hashtable();

        Element nodeBlobList = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "BlobList");
        // Every child node is cast to Element, so each list may hold only element children; the
        // same holds for the item and folder-item loops below.
        for (int i = 0; i < nodeBlobList.getChildNodes().getLength(); i++) {
            Element nodeBlob = (Element) nodeBlobList.getChildNodes().item(i);

            CBlob blob = factory.CreateBlobByXml(nodeBlob);
            _listBlob.add(blob);

            // Keyed by blob ID string; a later blob with the same ID replaces the map entry, while
            // both stay in _listBlob.
            dicBlob.put(String.valueOf(blob.get_iBlobID()), blob);
        }

        Element nodeItemList = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ItemList");
        for (int i = 0; i < nodeItemList.getChildNodes().getLength(); i++) {
            Element nodeItem = (Element) nodeItemList.getChildNodes().item(i);
            _listItem.add(factory.CreateItemByXml(nodeItem));
        }

        // insert blob to item
        for (int i = 0; i < _listItem.size(); i++) {
            CItem item = (CItem) ((CItem) _listItem.get(i));
            // Runs only after all items are created, so every item receives the complete blob
            // table to attach its blobs from.
            item.SetBlob(dicBlob);
        }

        Element nodeChildItemList = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ChildItemList");
        for (int i = 0; i < nodeChildItemList.getChildNodes().getLength(); i++) {
            Element nodeChildItem = (Element) nodeChildItemList.getChildNodes().item(i);
            // Each folder item is built directly and read from its node rather than created
            // through the factory.
            CFolder.CFolderItem folderItem = new CFolder.CFolderItem();
            folderItem.Deserialize(factory, nodeChildItem);
            if (folderItem != null) {
                _listFolderItem.add(folderItem);
            }
        }

    }
}
