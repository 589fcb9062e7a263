/*
 * Models a certificated difficulty type that has an ID, a name, registered and modified dates, and
 * a list of CDifficultyRange entries. Serialize nests each range's own element inside a
 * DifficultyRange wrapper, and puts all the wrappers under a single ListDifficultyRange child.
 * Deserialize reverses this by clearing the list and passing each wrapper's first child to a new
 * CDifficultyRange. Dates go through CConvert in both directions.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCertificatedDifficultyType implements IXmlSerializable 
{
	int					_iCertificatedDifficultyTypeID;
	String				_sCertificatedDifficultyTypeName;
	Date				_dRegistered;
	Date				_dModified;
	/**
	 * Raw list whose elements Serialize casts to CDifficultyRange.
	 */
	List		_listDifficultRange = new ArrayList();

	public int get_iCertificatedDifficultyTypeID() {
		return _iCertificatedDifficultyTypeID;
	}
	public void set_iCertificatedDifficultyTypeID(int certificatedDifficultyTypeID) {
		_iCertificatedDifficultyTypeID = certificatedDifficultyTypeID;
	}
	public String get_sCertificatedDifficultyTypeName() {
		return _sCertificatedDifficultyTypeName;
	}
	public void set_sCertificatedDifficultyTypeName(String certificatedDifficultyTypeName) {
		_sCertificatedDifficultyTypeName = certificatedDifficultyTypeName;
	}
	public Date get_dRegistered() {
		return _dRegistered;
	}
	public void set_dRegistered(Date registered) {
		_dRegistered = registered;
	}
	public Date get_dModified() {
		return _dModified;
	}
	public void set_dModified(Date modified) {
		_dModified = modified;
	}
	public List get_listDifficultRange()
	{
		return _listDifficultRange;
	}
	public void set_listDifficultRange(List difficultRange) 
	{
		// Replaces the list with the caller's own list, so later changes to either are shared.
		this._listDifficultRange = difficultRange;
	}
	
	public String NodeName()
	{
		return "CertificatedDifficultyType";
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement(this.NodeName());
		
		xmlElement.setAttribute("iCertificatedDifficultyTypeID", Integer.toString(get_iCertificatedDifficultyTypeID()));
		xmlElement.setAttribute("sCertificatedDifficultyTypeName", get_sCertificatedDifficultyTypeName());
		// CConvert turns each date into text, and StringToDate turns it back in Deserialize.
		xmlElement.setAttribute("dRegistered", CConvert.DateToString(get_dRegistered()));
		xmlElement.setAttribute("dModified", CConvert.DateToString(get_dModified()));
		
		Element nodeListDifficultyRange = xmlDocument.createElement("ListDifficultyRange");
		xmlElement.appendChild(nodeListDifficultyRange);
		
		for (int ii = 0 ; ii < _listDifficultRange.size() ; ii++)
		{	 
			CDifficultyRange difficultyRange = (CDifficultyRange)_listDifficultRange.get(ii);
			// The resulting shape is ListDifficultyRange, then one DifficultyRange per entry, then
			// the range's own element inside it.
			Element xmlRange = xmlDocument.createElement("DifficultyRange");
			xmlRange.appendChild( difficultyRange.Serialize(xmlDocument) );
			nodeListDifficultyRange.appendChild(xmlRange);
		}

		return xmlElement;
	}
	
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		// Unlike the other serializable classes here, the element name is not asserted before
		// reading.
		_iCertificatedDifficultyTypeID = Integer.parseInt( xmlElement.getAttribute("iCertificatedDifficultyTypeID") );
		_sCertificatedDifficultyTypeName = xmlElement.getAttribute("sCertificatedDifficultyTypeName");
		_dRegistered = CConvert.StringToDate(xmlElement.getAttribute("dRegistered"));
		_dModified = CConvert.StringToDate(xmlElement.getAttribute("dModified"));
		
		// Clearing first keeps a repeated Deserialize from appending to earlier entries.
		_listDifficultRange.clear();
		
		Element nodeListDifficultyRange = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListDifficultyRange");			 		
		// Every child node is treated as a DifficultyRange wrapper, and its first child is handed
		// to CDifficultyRange.Deserialize.
		for(int ii = 0 ; ii < nodeListDifficultyRange.getChildNodes().getLength() ; ii++ )
		{
			Element xmlRange = (Element)nodeListDifficultyRange.getChildNodes().item(ii);
			CDifficultyRange difficultyRange = new CDifficultyRange();
			difficultyRange.Deserialize(factory,(Element)xmlRange.getFirstChild());

			_listDifficultRange.add(difficultyRange);
		}
	}
}
