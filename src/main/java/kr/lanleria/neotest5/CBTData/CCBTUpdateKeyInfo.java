/*
 * Holds seven string identifiers and an integer term ID, and maps them to and from the attributes
 * of a CBTUpdateKeyInfo element. It shares the LcnsID, ExamYear, ExamNOT, RoomID, ExamDate and
 * ExamTermID attribute names with CCBTExamInfo and adds ExamneNO and SupvID. Loading from XML goes
 * through the two-argument constructor, which calls Deserialize.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTUpdateKeyInfo implements IXmlSerializable 
{
	String _sLcnsID;
	String _sExamYear;
	String _sExamNOT;
	String _sRoomID;
	String _sExamDate;
	String _sExamneNO;
	/**
	 * Written and read under the attribute name SupvID and accessed through set_SupvId and
	 * get_SupvId.
	 */
	String _SupvID;
	
	/**
	 * The only numeric field; it is 0 until set, and its attribute is the only one whose loading
	 * can throw.
	 */
	int 	_iExamTermID;

	
//	Setter를 위한 정의부분

	public void set_LcnsID(String sLcnsID) {
		this._sLcnsID = sLcnsID;
	}

	public String get_LcnsID() {
		return _sLcnsID;
	}

	public void set_ExamYear(String sExamYear) {
		this._sExamYear = sExamYear;
	}

	public String get_ExamYear() {
		return _sExamYear;
	}

	public void set_ExamTermID( int iExamTermID) {
		this._iExamTermID = iExamTermID;
	}

	public int get_ExamTermID() {
		return _iExamTermID;
	}

	public void set_ExamNOT(String sExamNOT) {
		this._sExamNOT = sExamNOT;
	}

	public String get_ExamNOT() {
		return _sExamNOT;
	}

	public void set_RoomID(String sRoomID) {
		this._sRoomID = sRoomID;
	}

	public String get_RoomID() {
		return _sRoomID;
	}

	public void set_ExamDate(String sExamDate) {
		this._sExamDate = sExamDate;
	}

	public String get_ExamDate() {
		return _sExamDate;
	}

	public void set_ExamneNO(String sExamneNO) {
		this._sExamneNO = sExamneNO;
	}

	public String get_ExamneNO() {
		return _sExamneNO;
	}

	public void set_SupvId(String sSupvID) {
		this._SupvID = sSupvID;
	}

	public String get_SupvId() {
		return _SupvID;
	}
	
	public CCBTUpdateKeyInfo()
	{
		super();		
	}
	
	/**
	 * Exceptions from Deserialize, such as a non-numeric ExamTermID, escape this constructor.
	 */
	public CCBTUpdateKeyInfo(CFactory factory, Element xmlElement)
	{
		super();		
		Deserialize(factory, xmlElement);
	}
	
	public String NodeName()
	{
		return "CBTUpdateKeyInfo";
	}
	
	/**
	 * Writes the term last as decimal text, so 2 becomes "2". The returned element is not attached
	 * to xmlDocument.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		
		nodeCode.setAttribute("LcnsID",_sLcnsID);
		nodeCode.setAttribute("ExamYear",_sExamYear);
		nodeCode.setAttribute("ExamNOT",_sExamNOT);
		nodeCode.setAttribute("RoomID",_sRoomID);
		nodeCode.setAttribute("ExamDate",_sExamDate);
		nodeCode.setAttribute("ExamneNO",_sExamneNO);
		nodeCode.setAttribute("SupvID",_SupvID);
		nodeCode.setAttribute("ExamTermID",new StringBuffer(String.valueOf(_iExamTermID)).toString());
		
		return nodeCode;
	}
	
	/**
	 * Reads the same eight attribute names that Serialize writes, and the factory is unused.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_sLcnsID = xmlElement.getAttribute("LcnsID");
		_sExamYear = xmlElement.getAttribute("ExamYear");
		_sExamNOT = xmlElement.getAttribute("ExamNOT");
		_sRoomID = xmlElement.getAttribute("RoomID");
		_sExamDate = xmlElement.getAttribute("ExamDate");
		_sExamneNO = xmlElement.getAttribute("ExamneNO");
		_SupvID = xmlElement.getAttribute("SupvID");
		// Parsed last, so on failure all seven string fields have already been replaced by the
		// element's values.
		_iExamTermID = Integer.parseInt(xmlElement.getAttribute("ExamTermID"));

	}
	
	
	public boolean Same(CCBTUpdateKeyInfo other)
	{
		return true;
	}
	
}
