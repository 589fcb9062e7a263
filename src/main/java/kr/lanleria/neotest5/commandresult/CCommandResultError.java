/*
 * Result carrying a numeric error code, written as an element whose name the caller chooses and
 * whose e attribute holds the code in decimal, so node name Err with code 7 becomes <Err e="7"/>.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultError extends CCommandResult {
	final String sErrorAttributeName = "e";
	
	protected String sResultType() {
		return "Error";
	}
	
	String _sNodeName;
	int _iErrorCode;
	public int get_iErrorCode() {
		return _iErrorCode;
	}
	
	public CCommandResultError(String sNodeName, int iErrorCode) {
		_sNodeName = sNodeName;
		_iErrorCode = iErrorCode;
	}
	protected Element SerializeResult(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(_sNodeName);
		xmlElement.setAttribute(sErrorAttributeName, Integer.toString(_iErrorCode));
		return xmlElement;
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		// Needs _sNodeName to be set already, and throws when the incoming element has a different
		// name.
		if ( !xmlElement.getNodeName().equals(_sNodeName) )
			throw new CNTException();
		// A missing e attribute reads as an empty string, which parseInt rejects with
		// NumberFormatException.
		_iErrorCode = Integer.parseInt(xmlElement.getAttribute(sErrorAttributeName));
	}
}
