/*
 * Result wrapping a single serializable object. The object writes its own element, which becomes
 * the result's child, and Data returns that object cast to IXmlSerializable.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultData extends CCommandResult {
	Object _t = new Object();
	protected String sResultType() {
		return "Data";
	}
	
	public CCommandResultData() {
	}
	/**
	 * t must implement IXmlSerializable, since both Data and SerializeResult cast it.
	 */
	public CCommandResultData(Object t) {
		_t = t;
	}
	public CCommandResultData(CFactory factory, Element xmlElement ) {
		super(factory,xmlElement);
	}
	

	

	public Object Data() {
		return ((IXmlSerializable)_t);
	}
	protected Element SerializeResult(Document xmlDocument){
		return ((IXmlSerializable)_t).Serialize(xmlDocument);
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement){
				
		_t = new Object();
		((IXmlSerializable)_t).Deserialize(factory, xmlElement);
		
	}

}
