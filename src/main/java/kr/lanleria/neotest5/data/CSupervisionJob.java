/*
 * Holds one supervision job and the job-item mappings assigned to it, and converts both to and
 * from XML. Serialize writes the job's scalar fields as attributes of one element and appends each
 * CSupervisionJobItem under a ListJobItem child. Deserialize reads them back in the same order and
 * creates each item through the factory. Same checks the item lists position by position before
 * the scalar fields.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CSupervisionJob implements IXmlSerializable {
	/** 컬럼 iSupervisionJobID int primary key 실사 작업ID */
	int _iSupervisionJobID;
	/** 컬럼 iSupervisionPlanID int 실사 계획ID */
	int _iSupervisionPlanID;
	/** 컬럼 iCodeID int 실사 검색조건, 공통코드 */
	int _iCodeID;
	/** 컬럼 iUserID int 실사담당자 */
	int _iUserID;
	/** 컬럼 iItemCnt int 건수 */
	int _iItemCnt;
	/** 컬럼 dStart datetime 작업 시작일자 */
	Date _dStart;
	/** 컬럼 dEnd datetime 작업 종료일자 */
	Date _dEnd;
	
	/**
	 * Job-item mappings, held as CSupervisionJobItem. The list is created here so that
	 * Deserialize, including when called from the constructor, can append to it. The getter and
	 * setter share the list reference and make no copy.
	 */
	List _listSupervisionJobItem = new ArrayList();
	
	public int get_iSupervisionJobID() {
		return _iSupervisionJobID;
	}
	public void set_iSupervisionJobID(int supervisionJobID) {
		_iSupervisionJobID = supervisionJobID;
	}
	
	public int get_iSupervisionPlanID() {
		return _iSupervisionPlanID;
	}
	public void set_iSupervisionPlanID(int supervisionPlanID) {
		_iSupervisionPlanID = supervisionPlanID;
	}

	public int get_iCodeID() {
		return _iCodeID;
	}
	public void set_iCodeID(int codeID) {
		_iCodeID = codeID;
	}

	public int get_iItemCnt() {
		return _iItemCnt;
	}
	public void set_iItemCnt(int iItemCnt) {
		_iItemCnt = iItemCnt;
	}
	
	public Date get_dEnd() {
		return _dEnd;
	}
	public void set_dEnd( Date end ){
		_dEnd = end;
	}

	public Date get_dStart() {
		return _dStart;
	}
	public void set_dStart( Date start ){
		_dStart = start;
	}

	public int get_iUserID() {
		return _iUserID;
	}
	public void set_iUserID(int userID) {
		_iUserID = userID;
	}
	
	public List get_listSupervisionJobItem() {
		return _listSupervisionJobItem;
	}
	public void set_listSupervisionJobItem( List listSupervisionJobItem ){
		_listSupervisionJobItem = listSupervisionJobItem;
	}

	public String NodeName() {
		return "SupervisionJob";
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
        
        // Each integer is written as decimal text and each date through CConvert.DateToString.
        // Deserialize reads the same attribute names back with Integer.parseInt and
        // CConvert.StringToDate.
        xmlElement.setAttribute("iSupervisionJobID", Integer.toString(_iSupervisionJobID));
		xmlElement.setAttribute("iSupervisionPlanID", Integer.toString(_iSupervisionPlanID));
		xmlElement.setAttribute("iCodeID", Integer.toString(_iCodeID));
		xmlElement.setAttribute("iUserID", Integer.toString(_iUserID));
		xmlElement.setAttribute("dStart", CConvert.DateToString(_dStart));
		xmlElement.setAttribute("dEnd", CConvert.DateToString(_dEnd));
        
        // ListJobItem is added even when there are no items, since Deserialize looks it up
        // unconditionally.
        Element nodeListJobItem = xmlDocument.createElement("ListJobItem");
        xmlElement.appendChild(nodeListJobItem);
       
		CSupervisionJobItem jobItem = null;
		for (int i=0; i<_listSupervisionJobItem.size(); i++) {
			jobItem = (CSupervisionJobItem) _listSupervisionJobItem.get(i);
			nodeListJobItem.appendChild(jobItem.Serialize(xmlDocument));
		}

		return xmlElement;		
	}

	public void Deserialize(CFactory factory, Element xmlElement) {
		// The element name must equal NodeName(), and this is checked before any attribute is
		// parsed. A missing or non-numeric integer attribute makes Integer.parseInt throw
		// NumberFormatException.
		CAssert.AreEqual(xmlElement.getNodeName(), NodeName());
		
		_iSupervisionJobID = Integer.parseInt(xmlElement.getAttribute("iSupervisionJobID"));
		_iSupervisionPlanID = Integer.parseInt(xmlElement.getAttribute("iSupervisionPlanID"));
		_iCodeID = Integer.parseInt(xmlElement.getAttribute("iCodeID"));
		_iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));
		_dStart = CConvert.StringToDate(xmlElement.getAttribute("dStart"));
		_dEnd = CConvert.StringToDate(xmlElement.getAttribute("dEnd"));
		
		Element nodeListJobItem = null;
		Element nodeJobItem = null;
			// Expects the ListJobItem child that Serialize writes.
			nodeListJobItem = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListJobItem");

		for (int i=0; i<nodeListJobItem.getChildNodes().getLength(); i++) 	{
			// Every child is cast to Element, so the container must hold element children only.
			// Each one is deserialized into a factory-made CSupervisionJobItem and appended, so a
			// second call adds to the existing items.
			nodeJobItem = (Element)nodeListJobItem.getChildNodes().item(i);			
            CSupervisionJobItem supervisionJobItem = factory.CreateSupervisionJobItem();            
            supervisionJobItem.Deserialize(factory, nodeJobItem);
			_listSupervisionJobItem.add(supervisionJobItem);
        }
	}		
	
    /** 두 CSupervisionJob 같은지 비교 */
	public boolean Same(CSupervisionJob supervJobOther) {
		// Lists of different length fail at once. Otherwise items are compared pair by pair by
		// index, so order matters: for example, [A,B] against [B,A] is false even though the
		// contents are equal.
		if (supervJobOther._listSupervisionJobItem.size() != get_listSupervisionJobItem().size())
			return false;

		for (int i = 0; i < get_listSupervisionJobItem().size(); i++) 
			if (((CSupervisionJobItem) _listSupervisionJobItem.get(i)).Same((CSupervisionJobItem) supervJobOther._listSupervisionJobItem.get(i)) == false)
                return false;
		
		// Dates are compared in their DateToString text form, the same form Serialize writes,
		// rather than as Date objects.
		if (this._iSupervisionJobID == supervJobOther._iSupervisionJobID
			&& this._iSupervisionPlanID ==  supervJobOther._iSupervisionPlanID
			&& this._iCodeID == supervJobOther._iCodeID
			&& this._iUserID == supervJobOther._iUserID
			&& CConvert.DateToString(this._dStart).equals(CConvert.DateToString(supervJobOther._dStart))
			&& CConvert.DateToString(this._dEnd).equals(CConvert.DateToString(supervJobOther._dEnd)))
			return true;
		else 
			return false;
	}
	
	public CSupervisionJob() {

	}

	/**
	 * Field initializers run first, so the item list is empty and ready for Deserialize to fill.
	 */
	public CSupervisionJob(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}
	
}
