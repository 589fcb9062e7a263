/*
 * Base for the results a command returns, carried as XML. Every result holds a result code string,
 * "Success" by default. It writes itself as a CommandResult element whose sResultCode and sType
 * attributes come from that code and from the subclass's sResultType, and whatever element
 * SerializeResult returns becomes its only child. Reading runs the other way: Deserialize checks
 * the element name, converts the code and hands the first child to the subclass's
 * DeserializeResult. CreateSuccess and CreateFailed give instances that carry no payload.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.common.CErrorCode;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class CCommandResult implements IXmlSerializable  {
	String _sErrorCode = "Success";
	
	public static CCommandResult CreateSuccess() {		
		return new CCommandResultNoResult();
	}
	
	public static CCommandResult CreateFailed(String eResultCode ) {		
		return new CCommandResultNoResult( eResultCode);
	}
	
	protected CCommandResult() {
		
	}
	protected CCommandResult(  String eResultCode){
		_sErrorCode = eResultCode;
	}
	/**
	 * Fills the object by running Deserialize, so the subclass's DeserializeResult runs before the
	 * subclass constructor body.
	 */
	public CCommandResult(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}
	
	public String GetResultCode() {
		return _sErrorCode;
		}
	public boolean IsSuccess() {
		// Only the exact string Success counts, so the check is case-sensitive;
		// CreateFailed("Success") also reports success.
		return "Success".equals(_sErrorCode);
	}


	public String NodeName() {
		return "CommandResult";
	}
	public Element Serialize(Document xmlDocument) {
		// Deserialize checks against the same NodeName, so a subclass that overrides it reads and
		// writes the same element name.
		Element nodeResult = xmlDocument.createElement(NodeName());
		nodeResult.setAttribute("sResultCode", _sErrorCode);
		nodeResult.setAttribute("sType", sResultType());
		
		Element nodeResultResult = this.SerializeResult(xmlDocument);
		if(nodeResultResult != null)
			nodeResult.appendChild(nodeResultResult);
		
		return nodeResult;
	}

	
	public void Deserialize(CFactory factory, Element xmlElement) {
		if(!NodeName().equals(xmlElement.getNodeName())) throw new CNTException("Deserialize_DiffrentNode");
		_sErrorCode = CErrorCode.Convert(xmlElement.getAttribute("sResultCode"));
		
		// The first child must be an Element; when there is none, null is passed on, which the
		// NoResult subclass ignores.
		DeserializeResult(factory, (Element)xmlElement.getFirstChild());
	}
	protected abstract String sResultType();
	protected abstract Element SerializeResult(Document xmlDocument);
	protected abstract void DeserializeResult(CFactory factory, Element xmlElement);		

}
