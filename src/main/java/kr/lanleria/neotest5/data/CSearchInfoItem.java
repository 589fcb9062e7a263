/*
 * One search criterion: a filter type, a method name from ESearchMethod, up to two scalar values,
 * an ordered value list and a string-keyed dictionary. The constructors fill different subsets of
 * these. Serialize writes a SearchInfoAttribute element with a ListValues child and an optional
 * DicValue child, and Deserialize reads that layout back into the same instance.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CSearchInfoItem
{
	String _filterType;
	public String get_filterType()
	{
		return _filterType;
	}
	public void set_filterType(String filterType)
	{
		this._filterType = filterType;
	}
	
	String _searchMethod;
	public String get_searchMethod()
	{
		return _searchMethod;
	}
	public void set_searchMethod(String searchMethod)
	{
		this._searchMethod = searchMethod;
	}
		
	String _value1;
	public Object get_value1()
	{
		return _value1;
	}
	public void set_value1(String value1)
	{
		this._value1 = value1;
	}

	String _value2;
	public Object get_value2()
	{
		return _value2;
	}
	public void set_value2(String value2)
	{
		this._value2 = value2;
	}
	
	/**
	 * Method names are plain String constants, not an enum, so _searchMethod accepts any text and
	 * Same compares it with equals.
	 */
	public static class ESearchMethod
	{
		public static final String EXACT = "EXACT";
		public static final String LIKE= "LIKE";
		public static final String RANGE_LT = "RANGE_LT";
		public static final String RANGE_GT = "RANGE_GT";
		public static final String RANGE = "RANGE";
		public static final String IN = "IN";
		public static final String MULTIPLE = "MULTIPLE";
	}
	
	List _listValue = new ArrayList();
	public List get_listValue() {
		return _listValue;
	}
	public void set_listValue(List listValue) {
		this._listValue = listValue;
	}
	
	/**
	 * Serialize and Deserialize cast this to Hashtable and its values to String, so set_dicValue
	 * must be given a Hashtable that holds String values.
	 */
	Dictionary _dicValue = new Hashtable();
	public Dictionary get_dicValue() {
		return _dicValue;
	}
	public void set_dicValue(Dictionary dicValue) {
		this._dicValue = dicValue;
	}
	
	/**
	 * Leaves _value1 and _value2 null, so Serialize omits both attributes.
	 */
	public CSearchInfoItem( String filterType, String searchMethod)
	{
		_filterType = filterType;
		_searchMethod = searchMethod;		
	}
	
	public CSearchInfoItem( String filterType, String searchMethod , String Value) 
	{
		_filterType = filterType;
		_searchMethod = searchMethod;
		_value1 = Value;
		_value2 = "";
	}
	
	public CSearchInfoItem( String filterType, String searchMethod , String Value1, String Value2) 
	{
		_filterType = filterType;
		_searchMethod = searchMethod;
		_value1 = Value1;
		_value2 = Value2;
	}
	
	/**
	 * Copies the elements one by one into this item's own list, so the caller's list stays
	 * separate; both scalar values stay null.
	 */
	public CSearchInfoItem( String filterType, String searchMethod ,List valueList) 
	{
		_filterType = filterType;
		_searchMethod = searchMethod;
		for( int i = 0 ; i < valueList.size() ; i++)
			 _listValue.add(valueList.get(i)); 
	}

	/**
	 * Field initializers run before this body, so _listValue and _dicValue already exist when
	 * Deserialize uses them.
	 */
	public CSearchInfoItem(CFactory factory,Element nodeSearchInfoAttribute)
	{
		Deserialize(factory,nodeSearchInfoAttribute);
	}
	
	public String NodeName()
	{
		return "SearchInfoAttribute";
	}
	
	public Element Serialize( Document xmlDocument) 
	{
		Element xmlElement = xmlDocument.createElement(NodeName());
		xmlElement.setAttribute("Filter", _filterType);
		xmlElement.setAttribute("Method", _searchMethod);
		// Null values are skipped. Deserialize reads a missing attribute as an empty string, so a
		// null value comes back as "", and Same, which uses Objects.equals, then treats the two as
		// different.
		if (_value1 != null) 
			xmlElement.setAttribute("Value1", _value1.toString());
		if (_value2 != null) 
			xmlElement.setAttribute("Value2", _value2.toString());
		
		// ListValues is always written because Deserialize reads its children unconditionally;
		// each list element is stored through toString.
		Element childElement = xmlDocument.createElement("ListValues");
		xmlElement.appendChild(childElement);
		Object Value;		

		for( int i=0 ; i<_listValue.size() ; i++)
		{
			Value = _listValue.get(i);
			Element grandChild = xmlDocument.createElement("Value");
			childElement.appendChild(grandChild);
			grandChild.setAttribute("value", Value.toString());
		}
		
		// DicValue appears only when the dictionary has entries; each entry becomes a Value
		// element with key and value attributes.
		if(_dicValue.size() > 0){
			Element dicChild = xmlDocument.createElement("DicValue");
			xmlElement.appendChild(dicChild);
			Enumeration ekey = _dicValue.keys(); 
			String sKey;

			while(ekey.hasMoreElements()) {
				sKey = (String)ekey.nextElement();

				if (((Hashtable) _dicValue).containsKey(sKey)) 
				{
					Element grandChild = xmlDocument.createElement("Value");
					dicChild.appendChild(grandChild);
					grandChild.setAttribute("key", sKey);
					grandChild.setAttribute("value", (String) _dicValue.get(sKey));
				}
			}
		}
		
		return xmlElement;
	}
	
	public void Deserialize(CFactory factory,Element xmlElement)
	{
		// Only the list is cleared. Dictionary entries already present stay and win over XML
		// entries with the same key, since a key is added only when it is absent.
		_listValue.clear();
		_filterType = xmlElement.getAttribute("Filter");
		_searchMethod = xmlElement.getAttribute("Method");
		_value1 = xmlElement.getAttribute("Value1");
		_value2 = xmlElement.getAttribute("Value2");		
		
		Element childElement = (Element)CXmlJavaUtil.selectSingleNode(xmlElement,"ListValues");	
		for( int i= 0 ; i < childElement.getChildNodes().getLength() ; i++)
		{
			Element grandChild = (Element) childElement.getChildNodes().item(i);
			_listValue.add(grandChild.getAttribute("value"));
		}
		
		// Both DicValue and DicValues are accepted as the dictionary element name, with DicValue
		// tried first; if neither exists, the dictionary is left as it is.
		Element  dicChild = (Element)CXmlJavaUtil.selectSingleNode(xmlElement,"DicValue");	
		if (dicChild == null)
			dicChild = (Element)CXmlJavaUtil.selectSingleNode(xmlElement,"DicValues");
		if(dicChild !=null) 
		{
			for( int i= 0 ; i < dicChild.getChildNodes().getLength() ; i++)
			{
				Element grandChild = (Element) dicChild.getChildNodes().item(i);
				if (!((Hashtable) _dicValue).containsKey(grandChild.getAttribute("key"))) 
				{					
					_dicValue.put(grandChild.getAttribute("key"), grandChild.getAttribute("value"));
				}
			}
		}		
	}
	
	
	/**
	 * List elements are compared in order with equals, so [a,b] and [b,a] differ; the dictionary
	 * is not compared.
	 */
	public boolean Same(CSearchInfoItem searchInfoItemOther)
	{
		if(_listValue.size()!= searchInfoItemOther._listValue.size() )
			return false;
		for(int i=0 ; i<_listValue.size() ; i++)
			if(!_listValue.get(i).equals(searchInfoItemOther._listValue.get(i)))
				return false;
		
		if( _filterType.equals(searchInfoItemOther._filterType) &&
			_searchMethod.equals(searchInfoItemOther._searchMethod) &&
			Objects.equals(_value1, searchInfoItemOther._value1) &&
			Objects.equals(_value2, searchInfoItemOther._value2))
			return true;
		else
			return false;
	}
}
