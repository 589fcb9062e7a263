/*
 * Extends CCode with an item count, written as an extra lItemCount attribute on the same Code
 * element. Serialize and Deserialize run the base handling first and then write or read that one
 * attribute.
 */
package kr.lanleria.neotest5.data;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public  class CCodeWeb extends CCode {
	public long get_IItemCount() {
		return _lItemCount;
	}
	public void set_IItemCount(long itemCount) {
		_lItemCount = itemCount;
	}
	long _lItemCount = 0;

	@Override
	public String NodeName() {
		return "Code";
	}
	@Override
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = super.Serialize(xmlDocument);
		xmlElement.setAttribute("lItemCount", new StringBuffer().append(_lItemCount).toString() );
		return xmlElement;
	}
	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		super.Deserialize(factory, xmlElement);
		// The attribute is required here, so a Code element written by plain CCode has none and
		// makes parseLong throw NumberFormatException.
		_lItemCount = Long.parseLong(xmlElement.getAttribute("lItemCount")) ;
	}
	public CCodeWeb()
	{  }
	public CCodeWeb(CFactory factory, Element xmlElement)
	{
		Deserialize(factory, xmlElement);
	}
	public  boolean Same(CCodeWeb other)
	{
		if (_iCodeID == other._iCodeID && _sName.equals(other._sName) &&
				_iParentID == other._iParentID &&
				_iCategoryID == other._iCategoryID &&
				_iDepth == other._iDepth &&  
				_sName.equals(other._sName) && 
				_lItemCount == other._lItemCount  )
			return true;
		else
			return false;
	}

	
}
