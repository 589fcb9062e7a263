/*
 * Holds a list of recycle-bin entries returned by a select and turns it into and out of XML.
 * Serialization wraps each entry's own Serialize output in a CommandResultRecycledSelect element.
 * Deserialization walks every child node, picks the concrete class from its sRecycledType
 * attribute through CreateByType, and lets that object read the rest of the node.
 */
package kr.lanleria.neotest5.commandresult;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CRecycle;
import kr.lanleria.neotest5.data.CRecycleFolder;
import kr.lanleria.neotest5.data.CRecycleFolderItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultRecycledSelect extends CCommandResult {
	List _listRecycled;

	public List get_listRecycled() {
		return _listRecycled;
	}

	public void set_listRecycled(List listRecycled) {
		this._listRecycled = listRecycled;
	}
	
	
	/**
	 * Used when building a result to send; the list is kept as given, not copied.
	 */
	public CCommandResultRecycledSelect(List listRecycled) {
		this._listRecycled = listRecycled;
	}

	public CCommandResultRecycledSelect(CFactory factory, Element nodeRecycleList) {
		super(factory, nodeRecycleList);
	}
	
	@Override
	protected String sResultType() {
		return "CommandResultRecycledSelect";
	}

	@Override
	protected Element SerializeResult(Document xmlDocument) {
		Element nodeCommandResult = xmlDocument
				.createElement("CommandResultRecycledSelect");
		// Every entry must be a CRecycle, or the cast throws ClassCastException.
		for (int i = 0; i < _listRecycled.size(); i++) {
			CRecycle recycle = (CRecycle) _listRecycled.get(i);
			nodeCommandResult.appendChild(recycle.Serialize(xmlDocument));
		}
		return nodeCommandResult;
	}


	@Override
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		// A fresh list is made on each call, so earlier entries are dropped rather than merged.
		_listRecycled = new ArrayList();
		for (int i = 0; i < xmlElement.getChildNodes().getLength(); i++) {
			Element nodeRecycle = (Element) xmlElement.getChildNodes().item(i);
			CRecycle recycle = CreateByType(nodeRecycle.getAttribute("sRecycledType"));
			recycle.Deserialize(factory, nodeRecycle);
			_listRecycled.add(recycle);
		}
	}

	/**
	 * Maps the type code to an empty object: "RF" gives CRecycleFolder and "RFI" gives
	 * CRecycleFolderItem. Any other code throws CNTException, including the empty string that a
	 * missing attribute yields.
	 */
	private CRecycle CreateByType(String sType) {
		if(sType.equals("RF")) {
			return new CRecycleFolder();
		}
		else if(sType.equals("RFI")) {
			return new CRecycleFolderItem();
		}
		throw new CNTException("Recycled_NotSupportType");
	}
}
