/*
 * Generic list result: IXmlSerializable entries are written as children of an element whose name
 * the caller picks, together with an iMaxListCount attribute. The count is stored apart from the
 * list and is not derived from its size, so a list of 20 entries can carry a count of 500.
 */
package kr.lanleria.neotest5.commandresult;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultList extends CCommandResult {

	/**
	 * Entries must implement IXmlSerializable, because they are cast when written.
	 */
	List _listT = null; // IXmlSerializable
	int _iMaxListCount = 0;
	String _sNodeName;

	protected String sResultType() {
		return "DataList";
	}

	public int get_iMaxListCount() {
		return _iMaxListCount;
	}

	public void set_iMaxListCount(int value) {
		_iMaxListCount = value;
	}

	/**
	 * The node name becomes the output element's name, so it must be a legal XML name.
	 */
	public CCommandResultList(String sNodeName, List listT) {
		_sNodeName = sNodeName;
		_listT = listT;
	}

	/**
	 * Leaves the list null, which serializes as an element that has only the count attribute.
	 */
	public CCommandResultList(String sNodeName) {
		_sNodeName = sNodeName;
	}

	public CCommandResultList(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	public List get_listT() {
		return _listT;
	}

	protected Element SerializeResult(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(_sNodeName);
		xmlElement.setAttribute("iMaxListCount", Integer
				.toString(_iMaxListCount));

		if (_listT != null) {
			for (int i = 0; i < _listT.size(); i++) {
				xmlElement.appendChild(((IXmlSerializable) _listT.get(i))
						.Serialize(xmlDocument));
			}
			return xmlElement;
		} else
			return xmlElement;
	}

	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		_listT = new ArrayList();
		String sMaxListCount = xmlElement.getAttribute("iMaxListCount");
		// An absent attribute reads as an empty string and leaves the count at 0; a non-numeric
		// value throws NumberFormatException.
		if (!"".equals(sMaxListCount))
			_iMaxListCount = Integer.parseInt(sMaxListCount);

		for (int i = 0; i < xmlElement.getChildNodes().getLength(); i++) {
			Object item = new Object();
			((IXmlSerializable) item).Deserialize(factory,
					(Element) xmlElement.getChildNodes().item(i));
			_listT.add(item);
		}
	}
}
