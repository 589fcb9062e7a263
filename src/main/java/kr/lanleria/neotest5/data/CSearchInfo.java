/*
 * Collects search criteria as CSearchInfoItem objects keyed by their filter type, in a
 * LinkedHashMap so XML output keeps insertion order. Each Append helper builds one item and stores
 * it through AppendItem. Serialize writes every item as a child that carries its key in sKey, and
 * Deserialize rebuilds the items from those children. Sort type and sort direction live only in
 * memory: neither is written to XML nor compared by Same.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CSearchInfo implements IXmlSerializable
{
	String _sType ="";
	public String get_sType()
	{
		return _sType;
	}
	public void set_sType(String sType)
	{
		this._sType = sType;
	}
	/**
	 * Raw map from filter-type String to CSearchInfoItem; every cast in this class relies on that
	 * pairing.
	 */
	LinkedHashMap _dicSearchInfoItem; 
	public CSearchInfo(){
		_dicSearchInfoItem = new LinkedHashMap();
	}

	String _eSortType = "LAST_UPDATE_DATE";
	public String get_SortType()
	{
		return _eSortType;
	}
	public void set_SortType(String value)
	{
		_eSortType = value;
	}
	
	boolean _bSortAscending = false;
	public boolean get_bSortAscending()
	{
		return _bSortAscending;
	}
	public void set_bSortAscending(boolean value)
	{
		_bSortAscending = value;
	}
	
	public LinkedHashMap get_dicSearchInfoItem() {
		return _dicSearchInfoItem;
	}
	public void set_dicSearchInfoItem(LinkedHashMap listSearchItemAttribute) {
		this._dicSearchInfoItem = listSearchItemAttribute;
	}
	/**
	 * Order does not matter: the sizes must be equal, and each key here needs a matching key there
	 * whose item is Same. For example, {A,B} against {B,A} with equal items returns true. _sType
	 * is not compared.
	 */
	public boolean Same( CSearchInfo searchInfoOther)
	{
		if (_dicSearchInfoItem.size() != searchInfoOther._dicSearchInfoItem.size())
			return false;
		Iterator keys = _dicSearchInfoItem.keySet().iterator();
		String key;
		CSearchInfoItem value;
	
		while(keys.hasNext()){
			key = (String)keys.next();
			value = (CSearchInfoItem)_dicSearchInfoItem.get(key);
			if (!searchInfoOther._dicSearchInfoItem.containsKey(key) ||
				!value.Same((CSearchInfoItem)searchInfoOther._dicSearchInfoItem.get(key)))
				return false;
		}			
		return true;
	}
	
	
	public String NodeName()
	{
		return "SearchInfo";
	}
	public Element Serialize( Document xmlDocument) 
	{
		Element xe = xmlDocument.createElement(NodeName());
		xe.setAttribute("sType", _sType);		
		Iterator keys = _dicSearchInfoItem.keySet().iterator();
		String key;
		CSearchInfoItem value;
		Element child;
		while(keys.hasNext()){
			key = (String)keys.next();
			value = (CSearchInfoItem)_dicSearchInfoItem.get(key);
			child = value.Serialize(xmlDocument);
			child.setAttribute("sKey", key);
			xe.appendChild(child);
		}			
		return xe;
	}	
	/**
	 * Adds to the current map without clearing it, so deserializing into a filled object merges,
	 * and a repeated sKey keeps the last child. Each child node is cast to Element and passed to
	 * the CSearchInfoItem XML constructor.
	 */
	public void Deserialize(CFactory factory,Element xmlElement) 
	{
		_sType = xmlElement.getAttribute("sType");
		CSearchInfoItem searchAttr;		
		String filterType;
		Element child ;
		for(int i=0 ; i <xmlElement.getChildNodes().getLength() ; i++)
		{
			child = (Element) xmlElement.getChildNodes().item(i);
			searchAttr = new CSearchInfoItem(factory, child);
			filterType = child.getAttribute("sKey");
			_dicSearchInfoItem.put(filterType, searchAttr);
		}
			
		return;
	}
	
	
	
	public CSearchInfoItem AppendEqual(String filterType, String Value)
	{
		return AppendItem(new CSearchInfoItem(filterType, CSearchInfoItem.ESearchMethod.EXACT, Value));
	}
	
	public CSearchInfoItem AppendLike(String filterType, String Value)
	{
		return AppendItem(new CSearchInfoItem(filterType, CSearchInfoItem.ESearchMethod.LIKE, Value));
	}
	
	public CSearchInfoItem AppendRange(String filterType, String fromValue, String ToValue)
	{
		return AppendItem(new CSearchInfoItem(filterType, CSearchInfoItem.ESearchMethod.RANGE, fromValue, ToValue));
	}
	
	/**
	 * Stores a one-bound item with method RANGE_GT; the three-argument item constructor sets
	 * value2 to an empty string.
	 */
	public CSearchInfoItem AppendGE(String filterType, String value1)
	{
		return AppendItem(new CSearchInfoItem(filterType, CSearchInfoItem.ESearchMethod.RANGE_GT, value1));
	}
	public CSearchInfoItem AppendLT(String filterType, String value1)
	{
		return AppendItem(new CSearchInfoItem(filterType, CSearchInfoItem.ESearchMethod.RANGE_LT, value1));
	}
	
	
	public CSearchInfoItem AppendIn(String filterType, List listValue)
	{
		return AppendItem(new CSearchInfoItem(filterType,CSearchInfoItem.ESearchMethod.IN, listValue));
	}
	
	public CSearchInfoItem AppendEqualMultiple(String filterType, List listValue)
	{
		return AppendItem(new CSearchInfoItem(filterType,CSearchInfoItem.ESearchMethod.MULTIPLE, listValue));
	}	
	
	
	/**
	 * A second item with the same filter type replaces the first. For example,
	 * AppendEqual("A","1") followed by AppendLike("A","x") leaves only the LIKE item, and
	 * LinkedHashMap keeps A at its original position. The returned item is the one just stored, so
	 * callers can keep editing it.
	 */
	protected CSearchInfoItem AppendItem(CSearchInfoItem attribute)
	{
		_dicSearchInfoItem.put(attribute.get_filterType(), attribute); 
		return (CSearchInfoItem)_dicSearchInfoItem.get(attribute.get_filterType());
	}


	/**
	 * Returns one IN criterion under ITEM_TYPE that holds thirteen type codes. The item
	 * constructor copies the list, so later changes to listItemType do not reach it.
	 */
	public static CSearchInfo DefaultAllTypeSearchInfo()
	{
		CSearchInfo searchInfo = new CSearchInfo();
		List listItemType = new ArrayList();
		listItemType.add("QM");
		listItemType.add("QS");
		listItemType.add("QE");
		listItemType.add("QS");
		listItemType.add("P");
		listItemType.add("S");
		listItemType.add("PS");
		listItemType.add("PSG");
		listItemType.add("SB");
		listItemType.add("DI");
		listItemType.add("E");		
		listItemType.add("ES");
		listItemType.add("SP");
		
		searchInfo.AppendIn("ITEM_TYPE", listItemType);
		
		return searchInfo;
		
	}

}
