/*
 * Result carrying a set of blobs keyed by blob ID as text. SerializeResult writes each blob under
 * a BlobList element. DeserializeResult asks the factory to rebuild each Blob child and stores it
 * under the decimal text of its ID, so a blob with ID 42 lands under key "42".
 */
package kr.lanleria.neotest5.commandresult;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CCommandResultBlobListSelect extends CCommandResult {
	/**
	 * A later blob with the same ID replaces the earlier one, because put overwrites the existing
	 * key.
	 */
	Dictionary _dicBlob = new Hashtable();
	protected String sResultType() {
		return "BlobListSelect";
	}

	/**
	 * @return the _dicBlob
	 */
	public Dictionary get_dicBlob() {
		return _dicBlob;
	}

	/**
	 * @param blob the _dicBlob to set
	 */
	public void set_dicBlob(Dictionary blob) {
		_dicBlob = blob;
	}

	public CCommandResultBlobListSelect() {
	}
	
	public CCommandResultBlobListSelect(CFactory factory, Element xmlElement ) {
		super(factory,xmlElement);
	}
	protected Element SerializeResult(Document xmlDocument) {
		Element nodeList = xmlDocument.createElement("BlobList");
		
		CBlob blob = null;
		// Casts to Hashtable to reach keySet, so a dictionary passed to set_dicBlob must be a
		// Hashtable; output order follows the table's iteration order, not the order of insertion.
		for(Iterator iter = ((Hashtable)_dicBlob).keySet().iterator() ; iter.hasNext() ; ) {
			blob = (CBlob)_dicBlob.get((String)iter.next());
			nodeList.appendChild(blob.Serialize(xmlDocument));
		}
		
		return nodeList;
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		NodeList nodeBlobList = CXmlJavaUtil.selectNodeList(xmlElement, "Blob");
		for (int i = 0; i < nodeBlobList.getLength(); i++) {
			CBlob blob = factory.CreateBlobByXml((Element)nodeBlobList.item(i));
			_dicBlob.put(new StringBuffer(String.valueOf(blob.get_iBlobID())).toString(), blob);
		}
	}
}
