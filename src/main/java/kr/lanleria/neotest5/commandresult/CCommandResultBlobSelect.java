/*
 * Result wrapping one blob, written as a CommandBlobSelect element that holds the blob's own XML.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultBlobSelect extends CCommandResult {
	CBlob _blob = null;
	protected String sResultType() {
		return "BlobSelect";
	}
	public CCommandResultBlobSelect() {
	}
	public CCommandResultBlobSelect(CBlob blob) {
		_blob = blob;
	}
	public CBlob GetBlob() {
		return _blob;
	}
	protected Element SerializeResult(Document xmlDocument) {
		// _blob must be non-null here; the no-argument constructor leaves it null.
		Element nodeCommandBlobSelect = xmlDocument.createElement("CommandBlobSelect");
		
		nodeCommandBlobSelect.appendChild(_blob.Serialize(xmlDocument));
		return nodeCommandBlobSelect;
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement) {
		super.Deserialize(factory, xmlElement);
		if(!"CommandBlobSelect".equals(xmlElement.getFirstChild().getNodeName())) throw new CNTException("Deserialize_DiffrentNode");
		// Fills an existing blob in place rather than creating one, so _blob must already be set.
		if(_blob == null) throw new CNTException("Blob_EmptyBlob");
		_blob.Deserialize(factory, (Element)xmlElement.getFirstChild().getFirstChild());
	}
}
