/*
 * Wraps one string result and stores it as the value attribute of a single element named by
 * NodeName().
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultValue extends CCommandResult {
	
	final String _sAttributeName = "value";
	String _sValue;
	
	@Override
	protected String sResultType() {
		return "Value";
	}

	public String get_sValue() {
		return _sValue;
	}
	
	public CCommandResultValue(String sValue) {
		_sValue = sValue;
	}
	
	public CCommandResultValue(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	@Override
	protected Element SerializeResult(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());
		xmlElement.setAttribute(_sAttributeName, _sValue);
		return xmlElement;
	}

	@Override
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		// If the attribute is absent, DOM getAttribute yields an empty string, so the value comes
		// back as "" rather than null.
		_sValue = xmlElement.getAttribute(_sAttributeName);
	}
}
