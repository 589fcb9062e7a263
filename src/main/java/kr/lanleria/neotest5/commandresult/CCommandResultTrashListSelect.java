/*
 * Holds a list of trash entries and converts it to and from a CommandTrashListSelect element.
 * Serialization appends each CTrash's own XML to that element. Deserialization first checks the
 * element name, then builds each Trash child through factory.CreateTrash using its sTrashType
 * attribute and lets the new object read the node.
 */
package kr.lanleria.neotest5.commandresult;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CTrash;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CCommandResultTrashListSelect extends CCommandResult {
	List _listTrash;

	public CCommandResultTrashListSelect(List listTrash) {
		this._listTrash = listTrash;
	}

	public List get_listTrash() {
		return _listTrash;
	}

	public CCommandResultTrashListSelect(CFactory factory, Element xmlResult) {
		super(factory, xmlResult);
	}

	@Override
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		// The name checked here is the element that SerializeResult writes, not the result type
		// string "TrashListSelect"; any other element throws CNTException.
		if (!"CommandTrashListSelect".equals(xmlElement.getNodeName())) {
			throw new CNTException("Deserialize_DiffrentNode");
		}

		_listTrash = new ArrayList();

		// Only children named Trash are read; other child nodes are ignored.
		NodeList nodeList = CXmlJavaUtil.selectNodeList(xmlElement, "Trash");
		for (int i = 0; i < nodeList.getLength(); i++) {
			Element xmlChild = (Element) nodeList.item(i);

			CTrash trash = factory.CreateTrash(xmlChild
					.getAttribute("sTrashType"));

			trash.Deserialize(factory, xmlChild);

			_listTrash.add(trash);
		}
	}

	@Override
	protected Element SerializeResult(Document xmlDocument) {
		Element nodeTrashListSelect = xmlDocument
				.createElement("CommandTrashListSelect");
		for (int i = 0; i < _listTrash.size(); i++) {
			CTrash trash = (CTrash) _listTrash.get(i);
			nodeTrashListSelect.appendChild(trash.Serialize(xmlDocument));
		}
		return nodeTrashListSelect;
	}

	@Override
	protected String sResultType() {
		return "TrashListSelect";
	}

}
