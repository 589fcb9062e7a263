/*
 * Holds one supervision history record for an item version and converts it to and from XML, with
 * further history records of the same type nested beneath it. Serialize writes the scalar fields
 * as attributes of one element and appends each nested record, recursively, under a ListHist
 * child. Deserialize reads the same attributes back and rebuilds the nested records through the
 * factory in document order. Same compares the nested records pair by pair before the scalar
 * fields, so two trees match only when their shape and every level agree.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.transform.TransformerException;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CSupervisionHist implements IXmlSerializable {
	
	/** 컬럼 iSupervisionHistoryID int primary key 실사 이력ID */
	int _iSupervisionHistoryID;
	/** 컬럼 iItemID int 항목ID */
	int _iItemID;
	/** 컬럼 iItemHistoryID int 항목 버전 */
	int _iItemHistoryID;
	/** 컬럼 dSupervision datetime 실사일자 */
	Date _dSupervision;
	/** 컬럼 sStat nvarchar(10) 실사결과 */
	String _sStat;
	/** 컬럼 iBlobID int LOB */
	int _iBlobID;
	/** 컬럼 sBlobText nvarchar(512) 실사내용 */
	String _sBlobText;
	
	/**
	 * Nested history records, serialized recursively under ListHist. The list is created here so
	 * that Deserialize, even when called from the constructor, has a list to append to. The setter
	 * stores the given list itself, and the getter returns that same list.
	 */
	List _listSupervisionHist = new ArrayList();
	
	public int get_iSupervisionHistoryID() {
		return _iSupervisionHistoryID;
	}

	public void set_iSupervisionHistoryID(int supervisionHistoryID) {
		_iSupervisionHistoryID = supervisionHistoryID;
	}

	public int get_iItemID() {
		return _iItemID;
	}

	public void set_iItemID(int itemID) {
		_iItemID = itemID;
	}

	public int get_iItemHistoryID() {
		return _iItemHistoryID;
	}

	public void set_iItemHistoryID(int itemHistoryID) {
		_iItemHistoryID = itemHistoryID;
	}

	public Date get_dSupervision() {
		return _dSupervision;
	}

	public void set_dSupervision( Date supervision ){
		_dSupervision = supervision;
	}

	public String get_sStat() {
		return _sStat;
	}

	public void set_sStat(String stat) {
		_sStat = stat;
	}

	public int get_iBlobID() {
		return _iBlobID;
	}

	public void set_iBlobID(int blobID) {
		_iBlobID = blobID;
	}

	public String get_sBlobText() {
		return _sBlobText;
	}

	public void set_sBlobText(String blobText) {
		_sBlobText = blobText;
	}

	public List get_listSupervisionHist() {
		return _listSupervisionHist;
	}
	public void set_listSupervisionHist(List listSupervisionHist) {
		_listSupervisionHist = listSupervisionHist;
	}
	

    /**
     * this 인스턴스의 요소 명칭을 반환한다.
     */
	public String NodeName() {
		return "SupervisionHist";
	}

    /**
     * 인스턴스 변수를 XML로서 element에 덤핑한다.
     * 
     * @param xmlDocument
     *            XML 루트
     * @return 변수가 덤핑된 XML 노드
     */
	public Element Serialize(Document xmlDocument) {
        Element xmlElement = xmlDocument.createElement(NodeName());
        
        // Integers are written as decimal text and read back with Integer.parseInt, so the
        // attribute names here and in Deserialize must stay in step.
        xmlElement.setAttribute("iSupervisionHistoryID", Integer.toString(_iSupervisionHistoryID));
		xmlElement.setAttribute("iItemID", Integer.toString(_iItemID));
		xmlElement.setAttribute("iItemHistoryID", Integer.toString(_iItemHistoryID));
		xmlElement.setAttribute("dSupervision", CConvert.DateToString(_dSupervision));
		xmlElement.setAttribute("sStat", _sStat);
		xmlElement.setAttribute("iBlobID", Integer.toString(_iBlobID));		
        
        // The ListHist container is added even when the list is empty, because Deserialize looks
        // it up unconditionally.
        Element nodeListHist = xmlDocument.createElement("ListHist");
        xmlElement.appendChild(nodeListHist);
       
		CSupervisionHist supervHist = null;
		for (int i=0; i<_listSupervisionHist.size(); i++) {
			supervHist = (CSupervisionHist) _listSupervisionHist.get(i);
			nodeListHist.appendChild(supervHist.Serialize(xmlDocument));
		}

		return xmlElement;		
	}

	public void Deserialize(CFactory factory, Element xmlElement) {
		CAssert.AreEqual(xmlElement.getNodeName(), NodeName());
		
		// A missing or non-numeric integer attribute makes Integer.parseInt throw
		// NumberFormatException.
		_iSupervisionHistoryID = Integer.parseInt(xmlElement.getAttribute("iSupervisionHistoryID"));
		_iItemID = Integer.parseInt(xmlElement.getAttribute("iItemID"));
		_iItemHistoryID = Integer.parseInt(xmlElement.getAttribute("iItemHistoryID"));
		_dSupervision = CConvert.StringToDate(xmlElement.getAttribute("dSupervision"));
		_sStat = xmlElement.getAttribute("sStat");
		_iBlobID = Integer.parseInt(xmlElement.getAttribute("iBlobID"));		

		Element nodeListHist = null;
		Element nodeHist = null;
		try {
			// Expects the ListHist child that Serialize writes; if it is absent, the loop below
			// throws NullPointerException.
			nodeListHist = (Element) XPathAPI.selectSingleNode(xmlElement, "ListHist");

			for (int i=0; i<nodeListHist.getChildNodes().getLength(); i++) 
			{
				// Each child is cast to Element, so ListHist must hold only element children, with
				// no text or whitespace nodes between them.
				nodeHist = (Element)nodeListHist.getChildNodes().item(i);
				
	            CSupervisionHist supervHist = factory.CreateSupervisionHist();
	            
	            supervHist.Deserialize(factory, nodeHist);
	            // Records are appended, not replaced, so calling Deserialize again on the same
	            // object adds to the records already present.
	            _listSupervisionHist.add(supervHist);
	        }
			
		} catch (TransformerException te) {
			// XPath failures are wrapped in an unchecked exception because the method declares
			// none.
			throw new RuntimeException(te);
		}
		
			

	}
	
    /** 두 CSupervisionHist의 내용이 같은지 비교한다. */
	public boolean Same(CSupervisionHist supervHistOther) {
		// A different nested count ends the comparison at once. Otherwise records are compared by
		// position, so the same records in another order do not match.
		if (supervHistOther._listSupervisionHist.size() != get_listSupervisionHist().size())
			return false;

		for (int i = 0; i < get_listSupervisionHist().size(); i++) 
			if (((CSupervisionHist) _listSupervisionHist.get(i)).Same((CSupervisionHist) supervHistOther._listSupervisionHist.get(i)) == false)
                return false;
		
		// Dates are compared as CConvert.DateToString text, the form Serialize writes, and sStat
		// is compared in a null-safe way.
		if (this._iSupervisionHistoryID == supervHistOther._iSupervisionHistoryID
			&& this._iItemID == supervHistOther._iItemID
			&& this._iItemHistoryID == supervHistOther._iItemHistoryID
			&& CConvert.DateToString(this._dSupervision).equals(CConvert.DateToString(supervHistOther._dSupervision))
			&& (this._sStat == null ? supervHistOther._sStat == null : this._sStat.equals(supervHistOther._sStat))
			&& this._iBlobID == supervHistOther._iBlobID)
			return true;
		else 
			return false;
	}

	public CSupervisionHist() {

	}

	/**
	 * The list field initializer runs before this body, so Deserialize appends to a fresh empty
	 * list.
	 */
	public CSupervisionHist(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}	

}
