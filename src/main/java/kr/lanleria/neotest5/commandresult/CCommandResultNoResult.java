/*
 * Result with nothing beyond its result code: it writes no child element and reads none, so its
 * XML is only the CommandResult element with sResultCode and sType NoResult. It backs
 * CreateSuccess and CreateFailed.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultNoResult extends CCommandResult {
	protected String sResultType() {
		return "NoResult";
	}

	public CCommandResultNoResult() {
	}

	public CCommandResultNoResult(String eErrorCode) {
		super(eErrorCode);
	}

	public CCommandResultNoResult(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected Element SerializeResult(Document xmlDocument) {
		return null;
	}

	protected void DeserializeResult(CFactory factory, Element xmlElement) {
	}
}
