/*
 * Result carrying a list of items under a CommandItemListSelect element. Each item writes its own
 * XML. On reading, the factory creates an empty item of the kind named by each child's sItemType
 * attribute, that item fills itself from the child, and document order is kept.
 */
package kr.lanleria.neotest5.commandresult;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultItemListSelect extends CCommandResult {
	List _listItem;
	
	protected String sResultType() {
		return "ItemListSelect";
	}
	
	public CCommandResultItemListSelect(CFactory factory, Element xmlElement ) 
	{
		super(factory, xmlElement);
	}

	public CCommandResultItemListSelect(List listItem) {
		_listItem = listItem;
	}
	public List GetItemList(){
		return _listItem;
	}
	protected Element SerializeResult(Document xmlDocument) {
		Element nodeItemListSelect = xmlDocument.createElement("CommandItemListSelect");
		// _listItem is set only by the List constructor or by DeserializeResult.
		for(int i=0 ; i<_listItem.size() ; i++) {
			nodeItemListSelect.appendChild(((CItem)_listItem.get(i)).Serialize(xmlDocument));
		}
		return nodeItemListSelect;
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		if( !"CommandItemListSelect".equals(xmlElement.getNodeName()) ) throw new CNTException("Deserialize_DiffrentNode");
		_listItem = new ArrayList();

		Element xmlChild = null;
		for(int i=0 ; i<xmlElement.getChildNodes().getLength() ; i++){
			// Every child node must be an element carrying sItemType; text or comment nodes
			// between items break the cast.
			xmlChild = (Element)xmlElement.getChildNodes().item(i);
			CItem item = factory.CreateByType(xmlChild.getAttribute("sItemType"));
			item.Deserialize(factory, xmlChild);
			_listItem.add(item);
		}		
	}


}
