/*
 * Holds two tables of integer ID pairs kept as decimal strings, one for item IDs and one for blob
 * IDs. They are written as ItemIDChange and BlobIDChange groups of iKey/iValue elements under an
 * ItemIDChangeSet element. Deserialize reads those groups back into the same tables.
 */
package kr.lanleria.neotest5.data;

import java.util.Hashtable;
import java.util.Iterator;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CItemIDChangeSet implements IXmlSerializable
{
	/**
	 * Callers fill this table through the getter. Serialize casts every key and value to String,
	 * so entries of other types fail there.
	 */
	Hashtable _dicItemID = new Hashtable();
	public Hashtable get_dicItemID()
	{
		return _dicItemID;
	}

	Hashtable _dicBlobID = new Hashtable();
	public Hashtable get_dicBlobID()
	{
		return _dicBlobID;
	}

	public String NodeName()
	{
		return "ItemIDChangeSet";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element xe = xmlDocument.createElement(NodeName());

		Element childItem;
		Iterator iterator;
		Element grandChild;

		childItem = xmlDocument.createElement("ItemIDChange");
		// Hashtable iteration order is unspecified, so the order of ItemIDSet elements can differ
		// between runs. Both groups are written even when empty.
		iterator = _dicItemID.keySet().iterator();
		while (iterator.hasNext())
		{
	    	String sKey = (String)iterator.next();
			String sValue = (String)_dicItemID.get(sKey);
		    grandChild = xmlDocument.createElement("ItemIDSet");
			    grandChild.setAttribute("iKey", sKey);
			    grandChild.setAttribute("iValue", sValue);
			childItem.appendChild(grandChild);
		}
		xe.appendChild(childItem);

		childItem = xmlDocument.createElement("BlobIDChange");
		iterator = _dicBlobID.keySet().iterator();
		while (iterator.hasNext())
		{
	    	String sKey = (String)iterator.next();
			String sValue = (String)_dicBlobID.get(sKey);
		    grandChild = xmlDocument.createElement("BlobIDSet");
			    grandChild.setAttribute("iKey", sKey);
			    grandChild.setAttribute("iValue", sValue);
			childItem.appendChild(grandChild);
		}
		xe.appendChild(childItem);

		return xe;
	}

	public void Deserialize(CFactory factory, Element xmlElement)
	{

		if (_dicItemID == null)
		{
			_dicItemID = new Hashtable();
		}

		if (_dicBlobID == null)
		{
			_dicBlobID = new Hashtable();
		}

		Element xe = null;
		Element child;
		int iKey;
		int iValue;

		// Entries are added to whatever the tables already hold, and a repeated key overwrites its
		// earlier value. Every child must be an Element named ItemIDChange or BlobIDChange,
		// otherwise CNTException is thrown.
		for (int i=0; i<xmlElement.getChildNodes().getLength(); i++) {
			xe = (Element)xmlElement.getChildNodes().item(i);
		    if ("ItemIDChange".equals(xe.getNodeName()))
		    {
				for (int j=0; j<xe.getChildNodes().getLength(); j++) {
					child = (Element)xe.getChildNodes().item(j);
		    		iKey = Integer.parseInt(child.getAttribute("iKey"));
		    		iValue = Integer.parseInt(child.getAttribute("iValue"));
		    		// Parsing to int and back normalizes the text, so iKey "007" is stored as "7";
		    		// a non-numeric value throws NumberFormatException.
		    		_dicItemID.put(Integer.toString(iKey), Integer.toString(iValue));
		    	}
		    }
		    else if ("BlobIDChange".equals(xe.getNodeName()))
		    {
				for (int j=0; j<xe.getChildNodes().getLength(); j++) {
					child = (Element)xe.getChildNodes().item(j);
		    		iKey = Integer.parseInt(child.getAttribute("iKey"));
		    		iValue = Integer.parseInt(child.getAttribute("iValue"));
		    		_dicBlobID.put(Integer.toString(iKey), Integer.toString(iValue));
		    	}
		    }
		    else
		    {
		    	throw new CNTException("Deserialize_DiffrentNode");
		    }
		}
	}


	public CItemIDChangeSet()
	{
	}

	public CItemIDChangeSet (CFactory factory, Element xmlElement)
	{
		Deserialize(factory, xmlElement);
	}

}
