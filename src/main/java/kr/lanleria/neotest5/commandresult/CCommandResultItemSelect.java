/*
 * Result carrying a single item wrapped in a CommandResultItemSelect element; the item's sItemType
 * attribute tells the factory which kind of item to create before that item reads itself.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultItemSelect extends CCommandResult{

	CItem _item = null;
	protected String sResultType() {
		return "ItemSelect";
	}
	/**
	 * Calls DeserializeResult directly instead of the base Deserialize, so the element passed in
	 * must be the CommandResultItemSelect wrapper, and the result code stays at its default
	 * Success.
	 */
	public CCommandResultItemSelect(CFactory factory, Element xmlElement ) {
		DeserializeResult(factory, xmlElement);
	}
	public CCommandResultItemSelect(CItem item) {
		_item = item;
	}
	
	public CItem GetItem() {
		return _item;
	}
	protected Element SerializeResult(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement("CommandResultItemSelect");
		xmlElement.appendChild(_item.Serialize(xmlDocument));
		return xmlElement;
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		if (!"CommandResultItemSelect".equals(xmlElement.getNodeName()))
			throw new CNTException("Deserialize_DiffrentNode");

		Element nodeItem = (Element)xmlElement.getFirstChild();
		CItem item = factory.CreateByType(nodeItem.getAttribute("sItemType"));
		item.Deserialize(factory, nodeItem);
		// _item is replaced only after the new item has read itself, so a failed read leaves the
		// previous item in place.
		_item = item;
	}
}
