package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *  실사 작업과 실사 이력간 매핑 데이터
 */
public class CSupervisionJobItem implements IXmlSerializable {
	/** 컬럼 iSupervisionJobID int primary key 실사 작업ID */
	int _iSupervisionJobID;
	/** 컬럼 iItemID int 항목ID */
	int _iItemID;
	/** 컬럼 iSupervisionHistoryID int 실사 이력ID */
	int _iSupervisionHistoryID;
	
	
	public int get_iItemID() {
		return _iItemID;
	}
	public void set_iItemID(int itemID) {
		_iItemID = itemID;
	}
	
	public int get_iSupervisionHistoryID() {
		return _iSupervisionHistoryID;
	}
	public void set_iSupervisionHistoryID(int iSupervisionHistoryID) {
		_iSupervisionHistoryID = iSupervisionHistoryID;
	}
	
	public int get_iSupervisionJobID() {
		return _iSupervisionJobID;
	}
	public void set_iSupervisionJobID(int supervisionJobID) {
		_iSupervisionJobID = supervisionJobID;
	}
	
	
	/** CSupervisionJobItem 같은지 비교 */
	public boolean Same( CSupervisionJobItem jobItem ){
		// Two items are the same only when all three IDs match.
		if(    this._iSupervisionJobID == jobItem._iSupervisionJobID
			&& this._iItemID == jobItem._iItemID
			&& this._iSupervisionHistoryID == jobItem._iSupervisionHistoryID )
			return true;
		else 
			return false;
	}
	
	public CSupervisionJobItem(){

	}

	public CSupervisionJobItem( CFactory factory, Element xmlElement) {
		// Fills every field from the element. The element must be named as NodeName returns.
		Deserialize(factory, xmlElement);
	}
	
	/**
	 * The element name differs from the class name. Serialize and Deserialize both use this value,
	 * so changing it breaks reading existing XML.
	 */
	public String NodeName() {
		return "SupervisionAssignItem";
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
        
        xmlElement.setAttribute("iSupervisionJobID", Integer.toString(_iSupervisionJobID));
		xmlElement.setAttribute("iItemID", Integer.toString(_iItemID));
		xmlElement.setAttribute("iSupervisionHistoryID", Integer.toString(_iSupervisionHistoryID));
        
		return xmlElement;		
	}

	/**
	 * XML내의 element에서 변수를 복원한다.
	 * 
	 * @param xmlElement
     *      XML내의 지정 위치
	 */
	public void Deserialize(CFactory factory, Element xmlElement) {
		CAssert.AreEqual(xmlElement.getNodeName(), NodeName());
		
		// Every attribute is required, and a missing one reads as an empty string, which makes
		// parseInt throw NumberFormatException.
		_iSupervisionJobID = Integer.parseInt(xmlElement.getAttribute("iSupervisionJobID"));
		_iItemID = Integer.parseInt(xmlElement.getAttribute("iItemID"));
		_iSupervisionHistoryID = Integer.parseInt(xmlElement.getAttribute("iSupervisionHistoryID"));
	}
	
}
