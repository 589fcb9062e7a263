/*
 * Objects that write themselves to a DOM Element and rebuild from one using a CFactory.
 */
package kr.lanleria.neotest5.serializer;

import java.io.Serializable;

import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IXmlSerializable extends Serializable {

	String NodeName();
	
	Element Serialize(Document doc);
	void Deserialize(CFactory factory, Element Node);
}
