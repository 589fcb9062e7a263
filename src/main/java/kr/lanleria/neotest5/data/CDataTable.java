/*
 * Models a table of string cells with column headers and a display-column index, serialized as a
 * DataTable element that contains ListDataHeader and ListDataRow. Each header (CDataHeader)
 * carries a display value plus sort and original-type codes taken from the string constants in
 * ESortType and EOrgType. Each row (CDataRow) holds an ordered list of CDataColumn cells.
 * Serialization walks from the table to the headers, then to the rows and their cells, and
 * Deserialize clears the lists and rebuilds the same structure.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CDataTable implements IXmlSerializable {

	/**
	 * Codes are kept and written as these strings, so a SortType attribute reads "1" or "2".
	 */
	public class ESortType {
		public static final String NUMBER = "1";
		public static final String STRING = "2";
	}
	
	/**
	 * Codes for the kind of value a column originally held.
	 */
	public class EOrgType {
		public static final String INT = "1";
		public static final String STRING = "2";
		public static final String DATE = "3";
	}
	
	public static  class CDataHeader implements IXmlSerializable  { 
		String _sHeaderValue;
		String _eSortType;
		String _eOrgType;
		
		public String get_OrgType() {
			return _eOrgType;
		}

		public String get_HeaderValue() {
			return _sHeaderValue;
		}

		/**
		 * A default header has an empty value and uses the STRING code for both sort and original
		 * type.
		 */
		public CDataHeader()
		{
			_sHeaderValue = ""; _eSortType =ESortType.STRING; _eOrgType =EOrgType.STRING;
		}
		
		public CDataHeader(String sHeaderValue, String eSortType, String eOrgType) {
			_sHeaderValue = sHeaderValue;
			_eSortType = eSortType;
			_eOrgType = eOrgType;
		}

		public String NodeName() {
			return "DataHeader";
		}

		public Element Serialize(Document xmlDocument)
		{
			Element xmlElement  = xmlDocument.createElement(NodeName());
			xmlElement.setAttribute("HeaderValue",_sHeaderValue);
			xmlElement.setAttribute("SortType",_eSortType);
			xmlElement.setAttribute("OrgType",_eOrgType);
			
			return xmlElement;
		}

		/**
		 * Nothing is checked: whatever the three attributes hold replaces the current values,
		 * including the constructor defaults.
		 */
		public void Deserialize(CFactory factory, Element xmlElement) 
		{
			_sHeaderValue = xmlElement.getAttribute("HeaderValue");
			_eSortType = xmlElement.getAttribute("SortType");
			_eOrgType = xmlElement.getAttribute("OrgType");
		}
	}

	public static class CDataColumn implements IXmlSerializable  {
		String _sValue ;

		public CDataColumn() { _sValue =""; }
		public CDataColumn(String sValue) {
			_sValue = sValue;
		}

		public String NodeName() {
			return "DataColumn";
		}
		public Element Serialize(Document xmlDocument)
		{
			Element xmlElement  = xmlDocument.createElement(NodeName());
			xmlElement.setAttribute("value",_sValue);
			return xmlElement;
		}

		public void Deserialize(CFactory factory, Element xmlElement) {
			_sValue = xmlElement.getAttribute("value");
		}
	}

	public static class CDataRow implements IXmlSerializable  { 
		public List get_ListColumn() {
			return _listColumn;
		}
		/**
		 * The list is stored as given, and Serialize casts each of its entries to CDataColumn.
		 */
		public void set_ListColumn(List listColumn) {
			_listColumn = listColumn;
		}
		List _listColumn = new ArrayList();	
		public String NodeName() {
			return "DataRow";
		}
		public Element Serialize(Document xmlDocument)
		{
			Element xmlElement  = xmlDocument.createElement(NodeName());

			// ListColumn is always written, even for a row with no cells.
			Element child = xmlDocument.createElement( "ListColumn");

			for(int i=0 ;i< _listColumn.size() ; i++ ) {
				CDataColumn dataColumn = (CDataColumn)_listColumn.get(i);
				child.appendChild(dataColumn.Serialize(xmlDocument)); }

			xmlElement.appendChild(child) ;
			return xmlElement;
		}

		/**
		 * Old cells are dropped first, and a row element without ListColumn deserializes to an
		 * empty row.
		 */
		public void Deserialize(CFactory factory, Element xmlElement) {
			_listColumn.clear();
			Element child = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListColumn");
			if (child == null)
				return;

			// Each child of ListColumn is cast to Element, so only DataColumn elements are
			// expected there.
			for (int i=0;i<child.getChildNodes().getLength();i++) {
				Element  grandChild = (Element)child.getChildNodes().item(i);

				CDataColumn dataColumn = new CDataColumn();
				dataColumn.Deserialize(factory, grandChild);
				_listColumn.add(dataColumn);
			}
		}
	}


	public void set_DisplayColumn(int iDisplayColumn) {
		_iDisplayColumn = iDisplayColumn;
	}

	public int get_DisplayColumn() {
		return _iDisplayColumn;
	}

	public void set_ListDataHeader(List list) {
		_listDataHeader = list;
	}

	public List get_ListDataHeader() {
		return _listDataHeader;
	}

	public void set_ListDataRow(List list) {
		_listDataRow = list;
	}

	public List get_ListDataRow()
	{
		return _listDataRow;
	}
	
	/**
	 * The column to display, stored and serialized as a plain int with no range check against the
	 * header count.
	 */
	int _iDisplayColumn =0;
	List _listDataHeader = new ArrayList();
	List _listDataRow = new ArrayList();

	public String NodeName() {
		return "DataTable";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement(NodeName());
		xmlElement.setAttribute("DisplayColumn", new StringBuffer().append(_iDisplayColumn).toString());

		// Both list elements are written even when they are empty.
		Element child = xmlDocument.createElement("ListDataHeader");

		for (int i =0; i< _listDataHeader.size(); i++)
		{
			CDataHeader dataHeader = (CDataHeader)_listDataHeader.get(i);
			child.appendChild(dataHeader.Serialize(xmlDocument));
		}


		xmlElement.appendChild(child);


		child = xmlDocument.createElement("ListDataRow");
		for (int i =0;i< _listDataRow.size(); i++ )
		{
			CDataRow dataRow =(CDataRow)_listDataRow.get(i);
			child.appendChild(dataRow.Serialize(xmlDocument));
		}

		xmlElement.appendChild(child) ;
		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement )
	{
		_listDataHeader.clear() ;
		_listDataRow.clear();

		// DisplayColumn is required. A missing or non-numeric value makes parseInt throw before
		// any header or row is read, which leaves both just-cleared lists empty.
		_iDisplayColumn = Integer.parseInt(xmlElement.getAttribute("DisplayColumn"));

		Element child = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListDataHeader");
		// A table without ListDataHeader keeps an empty header list and goes on to read the rows.
		if (child != null)
		{
			for(int i=0; i < child.getChildNodes().getLength() ; i++ )
			{
				Element grandChild = (Element)child.getChildNodes().item(i);
				CDataHeader dataHeader = new CDataHeader();
				dataHeader.Deserialize(factory, grandChild);

				_listDataHeader.add(dataHeader);
			}
		}

		child = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListDataRow");
		// older data names the row list "ListRow"
		if (child == null)
			child = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListRow");
		if (child == null) return;

		for (int i=0;i< child.getChildNodes().getLength();i++)
		{
			Element grandChild = (Element)child.getChildNodes().item(i);
			CDataRow dataRow =  new CDataRow();
			dataRow.Deserialize(factory, grandChild);
			_listDataRow.add(dataRow);
		}
	}

}
