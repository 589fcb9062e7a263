/*
 * Result carrying a flat table of name/value pairs, written as attributes of a single DicValue
 * element. SerializeResult turns every key and value into text with toString. DeserializeResult
 * clears the table and reloads it from the element's attributes, so keys and values always come
 * back as strings.
 */
package kr.lanleria.neotest5.commandresult;

import java.util.Enumeration;
import java.util.Hashtable;

import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class CCommandResultDicValue extends CCommandResult {
	private Hashtable _dicValue = new Hashtable();

	/**
	 * @param _dicValue the _dicValue to set
	 */
	public void set_dicValue(Hashtable _dicValue) {
		this._dicValue = _dicValue;
	}

	/**
	 * @return the _dicValue
	 */
	public Hashtable get_dicValue() {
		return _dicValue;
	}
	
	public CCommandResultDicValue(Hashtable dicValue) {
		_dicValue = dicValue;
	}
	
	public CCommandResultDicValue(CFactory factory, Element xmlElement) {
		super(factory,xmlElement);
	}
	protected void DeserializeResult(CFactory factory, Element xmlElement)  {
		// Clears the current table rather than replacing it, so a map supplied earlier through
		// set_dicValue is emptied as well.
		get_dicValue().clear();
		Attr attr = null;
		NamedNodeMap nodeMap = xmlElement.getAttributes();
		for(int i=0 ; i<nodeMap.getLength() ; i++ ){
			attr = (Attr)nodeMap.item(i);
			get_dicValue().put(attr.getName(),attr.getValue());
		}
	}
	protected Element SerializeResult(Document xmlDocument)  {
		Element nodeDicValue = xmlDocument.createElement("DicValue");
		Object key, value;
		
		for (Enumeration enums = get_dicValue().keys(); enums.hasMoreElements();) {
			key = enums.nextElement();
			value = get_dicValue().get(key);
			// Each key must be a legal XML attribute name once turned into text; a key such as
			// "1a" or "a b" makes setAttribute throw a DOMException.
			nodeDicValue.setAttribute(key.toString(), value.toString());
		}
		return nodeDicValue;
	}
	protected String sResultType()
	{
		return "DicValue";
	}

}
