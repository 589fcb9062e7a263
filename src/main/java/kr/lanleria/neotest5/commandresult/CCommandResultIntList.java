/*
 * Result carrying a list of values, each written as an E element with its text in the v attribute.
 * Reading rebuilds the list from those attributes as strings, so a list written from the integers
 * 3 and 7 reads back as "3" and "7".
 */
package kr.lanleria.neotest5.commandresult;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultIntList extends CCommandResult {

	List _listInt = null;
	protected String sResultType() {
		return "IntList";
	}

	public CCommandResultIntList(List listInt) {
		_listInt = listInt;
	}
	public CCommandResultIntList(CFactory factory, Element xmlElement ) {
		super(factory,xmlElement);
	}
	public List get_listInt() {
		return _listInt;
	}
	protected Element SerializeResult(Document xmlDocument) {
		// The wrapper reuses the base node name, so the payload is a CommandResult element nested
		// inside the outer CommandResult.
		Element xmlElement = xmlDocument.createElement(NodeName());
		// A null list writes an empty wrapper, which reads back as an empty list rather than null.
		if(_listInt != null){
			Element nodeItem = null;
			for(int i=0 ; i<_listInt.size() ; i++){
				nodeItem = xmlDocument.createElement("E");
				nodeItem.setAttribute("v", _listInt.get(i).toString());
				
				xmlElement.appendChild(nodeItem);
			} 
			return xmlElement;
		}
		else
			return xmlElement;
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		_listInt = new ArrayList();
		for(int i=0 ; i<xmlElement.getChildNodes().getLength() ; i++)
		{
				_listInt.add(((Element)xmlElement.getChildNodes().item(i)).getAttribute("v"));
			
		}
	}
}
