/*
 * Models a category that has IDs, a name, a description and an ordered list of CCategoryItem
 * entries, each holding a depth and a name. Serialize writes the scalar fields as attributes and
 * the items as child elements through CXmlSerializeUtil. Deserialize asserts the element name and
 * then reads the same fields back. A category built without an ID takes a negative temporary ID
 * from a static counter that every instance shares. Same compares the items position by position
 * before comparing the scalar fields.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CXmlSerializeUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>
 * 일반 설명 : Category 데이터 클래스
 * </pre>
 */
public class CCategory implements IXmlSerializable
{
	//////////////////////////////////////////////////////////////////////
	// Declaration Category Item Class
	//////////////////////////////////////////////////////////////////////
	public static class CCategoryItem implements IXmlSerializable
	{
		private int _iDepth;
		private String _sName;
	
		public int get_iDepth() {
			return _iDepth;
		}
	
		public void set_iDepth(int depth) {
			_iDepth = depth;
		}
	
		public String get_sName() {
			return _sName;
		}
	
		public void set_sName(String name) {
			_sName = name;
		}

		public String NodeName()
		{
			return "CategoryItem";
		}
		public Element Serialize(Document xmlDocument)
		{
			Element xmlElement = xmlDocument.createElement(this.NodeName());
			
			// The int is stored as its decimal string, which Deserialize parses back.
			xmlElement.setAttribute("iDepth", new StringBuffer().append(_iDepth).toString());
			xmlElement.setAttribute("sName", _sName);
			
			return xmlElement;
		}
		public void Deserialize(CFactory factory, Element xmlElement)
		{		
			// Rejects an element whose name is not "CategoryItem" before reading any attribute.
			CAssert.AreEqual( xmlElement.getNodeName(), this.NodeName() );
			
			// A missing or non-numeric iDepth makes parseInt throw NumberFormatException.
			_iDepth = Integer.parseInt( xmlElement.getAttribute("iDepth") );
			_sName = xmlElement.getAttribute("sName") ;
		}
		
		public boolean Same(CCategoryItem other)
		{
			// A null name on this item throws NullPointerException rather than returning false.
			if ((_iDepth == other._iDepth) &&
				(_sName.equals(other._sName)))
				return true;
			else
				return false;
		}
	}
	//////////////////////////////////////////////////////////////////////
	// Static Declaration
	//////////////////////////////////////////////////////////////////////
	static int _iCategoryIDTemp = 0;
	/**
	 * Pre-decrements, so successive calls return -1, -2, -3 and so on, and never repeat a value
	 * within one run.
	 */
	static int GetNextTempID() { return --_iCategoryIDTemp; }
	
	//////////////////////////////////////////////////////////////////////
	// Declaration
	//////////////////////////////////////////////////////////////////////
	private int _iCategoryID;
	private int _iCategoryVersionID;
	private String _sName;
	private String _sDescription;
	/**
	 * Raw list whose elements are cast to CCategoryItem by Same and filled by Deserialize.
	 */
	private ArrayList _listCategoryItem = new ArrayList();	
	/**
	 * CategoryID를 반환한다.
	 */
	public int get_iCategoryID() 
	{
		return _iCategoryID;
	}
	/**
	 * CategoryID를 설정한다.
	 */
	public void set_iCategoryID(int categoryID) 
	{
		this._iCategoryID = categoryID;
	}
	
    /**
     * CategoryVersionID를 반환한다.
     */	
	public int get_iCategoryVersionID() 
	{
		return _iCategoryVersionID;
	}
	/**
	 * CategoryVersionID를 설정한다.
	 */
	public void set_iCategoryVersionID(int categoryVersionID) 
	{
		_iCategoryVersionID = categoryVersionID;
	}
    /**
     * CategoryName을 반환한다.
     */	
	public String get_sName() 
	{
		return _sName;
	}
	/**
	 * Category Name을 설정한다.
	 */
	public void set_sName(String name) 
	{
		_sName = name;
	}
    /**
     * CategoryDescription을 반환한다.
     */	
	public String get_sDescription() 
	{
		return _sDescription;
	}
	/**
	 * Category Description을 설정한다
	 */
	public void set_sDescription(String description) 
	{
		_sDescription = description;
	}
    /**
     * CategoryItemList를 반환한다.
     */	
	public ArrayList get_listCategoryItem() 
	{
		// Returns the live list, so callers add and remove items through it directly.
		return _listCategoryItem;
	}
	//////////////////////////////////////////////////////////////////////
	// Constructors
	//////////////////////////////////////////////////////////////////////
	/**
	 * Category Constructor :
	 */
	public CCategory(int iCategoryID) 
	{
		_iCategoryID = iCategoryID;
	}
	public CCategory()
	{
		// Only the no-argument constructor consumes a temporary ID.
		this(GetNextTempID());
	}
	public CCategory(CFactory factory, Element xmlElement)
	{
		// Every field comes from the XML; no temporary ID is drawn.
		this.Deserialize(factory,xmlElement);
	}
	
	//////////////////////////////////////////////////////////////////////
	// Methods											    //
	//////////////////////////////////////////////////////////////////////
	// Factory Method									    //
	//////////////////////////////////////////////////////////////////////
	/**
	 * CategoryItem을 생성한다.
	 */
	public CCategoryItem CreateCategoryItem() 
	{
		// The new item is not added to the list; the caller must add it through
		// get_listCategoryItem.
		return new CCategoryItem();
	  }
	//////////////////////////////////////////////////////////////////////
	// Overrides											//
	//////////////////////////////////////////////////////////////////////
	public String NodeName()
	{
		return "Category";
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement(this.NodeName());
				
		xmlElement.setAttribute("iCategoryID", new StringBuffer().append(_iCategoryID).toString());
		xmlElement.setAttribute("iCategoryVersionID", new StringBuffer().append(_iCategoryVersionID).toString());
		xmlElement.setAttribute("sName", _sName);
		xmlElement.setAttribute("sDescription", _sDescription);
		// Items are written as child elements in list order, which is the order Same compares them
		// in.
		CXmlSerializeUtil.SerializeChild(xmlDocument,xmlElement,_listCategoryItem);
	
		return xmlElement;
	}
	
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		CAssert.AreEqual( xmlElement.getNodeName(), this.NodeName() );
		
		// A missing or non-numeric ID attribute makes parseInt throw.
		_iCategoryID = Integer.parseInt( xmlElement.getAttribute("iCategoryID") );
		_iCategoryVersionID = Integer.parseInt( xmlElement.getAttribute("iCategoryVersionID") );		
		_sName = xmlElement.getAttribute("sName");
		_sDescription = xmlElement.getAttribute("sDescription");
		CXmlSerializeUtil.DeserializeChildCategoryItem(factory,xmlElement,_listCategoryItem);
	}
	public boolean Same(CCategory other)
	{
		int ii;
		// Checking sizes first keeps the index loop within both lists.
		if (_listCategoryItem.size() != other._listCategoryItem.size())
			return false;
		for (ii = 0; ii < _listCategoryItem.size(); ii++)
			if(!((CCategoryItem)_listCategoryItem.get(ii)).Same((CCategoryItem)other._listCategoryItem.get(ii)))
				return false;
	    
		// A null name or description on this category throws NullPointerException rather than
		// returning false.
		if (((_iCategoryID == other._iCategoryID) &&
		  (_iCategoryVersionID == other._iCategoryVersionID) &&
		  (_sName.equals(other._sName)) &&
		  (_sDescription.equals(other._sDescription)) ))
		return true;
		else
			return false;
	}
}
