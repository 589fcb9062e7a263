/*
 * Result carrying one text payload, written as a CData element whose only child is a CDATA
 * section, so markup characters in the text need no escaping.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultCData extends CCommandResult {
	String _sCData;
	public String get_sCData() {
		return _sCData;
	}
	public void set_sCData(String data) {
		_sCData = data;
	}
	protected String sResultType() {
		return "CData";
	}

	public CCommandResultCData(String sCData) {
		_sCData = sCData;
	}
	public CCommandResultCData(CFactory factory, Element xmlElement )  {
		super(factory,xmlElement);
	}
	protected Element SerializeResult(Document xmlDocument) {
		Element nodeResultCData = xmlDocument.createElement(sResultType());

		nodeResultCData.appendChild(xmlDocument.createCDATASection(_sCData));
		
		return nodeResultCData;
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement)  {
		// Expects the first child of the CData element to be a CDATA section; any other node type
		// makes this cast throw ClassCastException.
		CDATASection nodeCData = (CDATASection) xmlElement.getFirstChild();
		_sCData = nodeCData.getData();

	}
}
