/*
 * Holds one supervision plan's name, period, creating user and department, and converts them to
 * and from the attributes of a single XML element with no child elements. Deserialize checks the
 * element name against NodeName() and reads back the attributes that Serialize writes. Same
 * compares all six fields.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 실사 계획 정보 클래스
 */
public class CSupervisionPlan implements IXmlSerializable {
	/** 컬럼 iSupervisionPlanID int primary key 실사 계획ID */
	int _iSupervisionPlanID;
	/** 컬럼 sName nvarchar(30) 실사 계획 이름 */
	String _sName;
	/** 컬럼 dStart datetime 실사 시작일자 */
	Date _dStart;
	/** 컬럼 dEnd datetime 실사 종료일자 */
	Date _dEnd;
	/** 컬럼 iUserID int 실사 계획 생성자 */
	int _iUserID;
	/** 컬럼 sDept nvarchar(50) 실사부서 */
	String _sDept;
	
	
	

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

	public int get_iSupervisionPlanID() {
		return _iSupervisionPlanID;
	}
	public void set_iSupervisionPlanID(int supervisionPlanID) {
		_iSupervisionPlanID = supervisionPlanID;
	}

	public int get_iUserID() {
		return _iUserID;
	}
	public void set_iUserID(int userID) {
		_iUserID = userID;
	}
	
	public String get_sName() {
		return _sName;
	}
	public void set_sName(String name) {
		_sName = name;
	}
	public String get_sDept() {
		return _sDept;
	}
	public void set_sDept(String dept) {
		_sDept = dept;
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
        
        // Integers are written as decimal text and dates through CConvert.DateToString, matching
        // the parsing in Deserialize.
        xmlElement.setAttribute("iSupervisionPlanID", Integer.toString(_iSupervisionPlanID));
		xmlElement.setAttribute("sName", _sName);
		xmlElement.setAttribute("dStart", CConvert.DateToString(_dStart));
		xmlElement.setAttribute("dEnd", CConvert.DateToString(_dEnd));
		xmlElement.setAttribute("iUserID", Integer.toString(_iUserID));
		xmlElement.setAttribute("sDept", _sDept);
        
		return xmlElement;		
	}

	public void Deserialize(CFactory factory, Element xmlElement) {
		CAssert.AreEqual(xmlElement.getNodeName(), NodeName());
		
		// A missing or non-numeric integer attribute makes Integer.parseInt throw
		// NumberFormatException. Name and department come from DOM getAttribute, which returns an
		// empty string rather than null when the attribute is absent.
		_iSupervisionPlanID = Integer.parseInt(xmlElement.getAttribute("iSupervisionPlanID"));
		_sName = xmlElement.getAttribute("sName");
		_dStart = CConvert.StringToDate(xmlElement.getAttribute("dStart"));
		_dEnd = CConvert.StringToDate(xmlElement.getAttribute("dEnd"));
		_iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));
		_sDept = xmlElement.getAttribute("sDept");

	}		
	
	/** 두 CSupervisionPlan의 내용이 같은지 비교한다. */
	public boolean Same(CSupervisionPlan plan) {
		// Calls equals on this plan's name and department, so both must be non-null here, as they
		// are after Deserialize. If the other plan's values are null, the result is simply false.
		// Dates are compared by their DateToString text.
		if (this._iSupervisionPlanID ==  plan._iSupervisionPlanID
			&& this._sName.equals(plan._sName)
			&& CConvert.DateToString(this._dStart).equals(CConvert.DateToString(plan._dStart))
			&& CConvert.DateToString(this._dEnd).equals(CConvert.DateToString(plan._dEnd))
			&& this._iUserID == plan._iUserID
			&& this._sDept.equals(plan._sDept)
			)
			return true;
		else 
			return false;
	}
	
	public CSupervisionPlan() {

	}

	/**
	 * Builds a plan directly from an XML element by delegating to Deserialize.
	 */
	public CSupervisionPlan(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}
	
}
