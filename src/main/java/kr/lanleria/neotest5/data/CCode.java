/*
 * Holds one node of a code hierarchy (its ID, parent, category, depth, name and child code IDs)
 * and converts it to and from a Code XML element. Child IDs are kept as strings both in memory and
 * in the ListChildCodeID/ChildCodeID elements, so the list must hold String values or the cast in
 * Serialize fails. GetNextTempID hands out negative IDs from a static counter for codes that have
 * no real ID yet.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCode implements  IXmlSerializable {
	/**
	 * Shared by all instances; it starts at zero and only decreases, so successive calls return
	 * -1, -2, -3 and so on.
	 */
	static int _iCodeIDTemp = 0;
	public static int GetNextTempID()
	{	 
		return --_iCodeIDTemp;
	}


	public int get_iCategoryID() {
		return _iCategoryID;
	}
	public void set_iCategoryID(int categoryID) {
		_iCategoryID = categoryID;
	}
	public int get_iCodeID() {
		return _iCodeID;
	}
	public void set_iCodeID(int codeID) {
		_iCodeID = codeID;
	}
	public int get_iDepth() {
		return _iDepth;
	}
	public void set_iDepth(int depth) {
		_iDepth = depth;
	}
	public int get_iParentID() {
		return _iParentID;
	}
	public void set_iParentID(int parentID) {
		_iParentID = parentID;
	}
	public String get_sName() {
		return _sName;
	}
	public void set_sName(String name) {
		_sName = name;
	}
	public List get_listChildCodeID() {
		return _listChildCodeID;
	}
	public void set_listChildCodeID(ArrayList childCodeID) {
		_listChildCodeID = childCodeID;
	}
	int _iCodeID;
	int _iParentID;
	int _iCategoryID;
	int _iDepth;
	String _sName;
	List _listChildCodeID = new ArrayList(); 
	
	
	public String NodeName() {
		return "Code";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());

		nodeCode.setAttribute("iCodeID", new StringBuffer().append(_iCodeID).toString() );

		nodeCode.setAttribute("iParentID", new StringBuffer().append(_iParentID).toString() );
		nodeCode.setAttribute("iCategoryID", new StringBuffer().append(_iCategoryID).toString() );
		nodeCode.setAttribute("iDepth", new StringBuffer().append(_iDepth).toString() );
		nodeCode.setAttribute("sName", _sName );

		// A code with no children gets no ListChildCodeID element at all, and Deserialize reads
		// that absence as an empty list.
		if (_listChildCodeID.size()==0) return nodeCode;

		Element nodeListChildCodeID = xmlDocument.createElement("ListChildCodeID");

		for (int i=0; i<_listChildCodeID.size(); i++)
		{
			Element nodeChildCodeID = xmlDocument.createElement("ChildCodeID") ;
			nodeChildCodeID.setAttribute("iCodeID", (String)_listChildCodeID.get(i) );

			nodeListChildCodeID.appendChild(nodeChildCodeID) ;
		}

		nodeCode.appendChild(nodeListChildCodeID) ;

		return nodeCode;
	}

	public void Deserialize(CFactory factory, Element xmlElement) 
	{
		CAssert.AreEqual(xmlElement.getNodeName(), NodeName() );

		// Numeric attributes go through parseInt, so a missing or non-numeric value throws
		// NumberFormatException.
		_iCodeID = Integer.parseInt(xmlElement.getAttribute("iCodeID")) ;
		
		_iParentID = Integer.parseInt(xmlElement.getAttribute("iParentID")) ;
		_iCategoryID = Integer.parseInt(xmlElement.getAttribute("iCategoryID")) ;
		_iDepth = Integer.parseInt(xmlElement.getAttribute("iDepth")) ;
		_sName = xmlElement.getAttribute("sName");

		// Clearing first makes the list reflect only this element when an instance is deserialized
		// again.
		_listChildCodeID.clear();

		Element nodeChildCode= null;
		nodeChildCode = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListChildCodeID");
		if (nodeChildCode==null) return;
		// Each child node of ListChildCodeID is cast to Element, so only ChildCodeID elements are
		// expected there, with no text nodes between them.
		for (int i=0; i< nodeChildCode.getChildNodes().getLength() ; i++)
		{
			_listChildCodeID.add(((Element)(nodeChildCode.getChildNodes().item(i))).getAttribute("iCodeID")) ;
		}
	}
	public CCode()
	{
		
	}

	public CCode(int iCodeID)
	{
		_iCodeID = iCodeID;
	}

	/**
	 * The Deserialize call is dispatched virtually, so a subclass's override runs from this
	 * constructor.
	 */
	public CCode(CFactory factory, Element xmlElement )
	{
		Deserialize(factory, xmlElement);
	}
	 
	/**
	 * Compares the scalar fields and the name but not the child ID list. _sName must be non-null,
	 * or equals throws.
	 */
	public  boolean Same(CCode other)
	{
		if (_iCodeID == other._iCodeID && _sName.equals(other._sName) &&
				_iParentID == other._iParentID &&
				_iCategoryID == other._iCategoryID &&
				_iDepth == other._iDepth &&  
				_sName.equals(other._sName)  )
			return true;
		else
			return false;
	}

}
