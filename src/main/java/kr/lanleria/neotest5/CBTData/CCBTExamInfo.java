/*
 * Holds one exam session's identifying and location details as strings plus an integer term ID,
 * and converts them to and from a single DOM element named CBTExamInfo that has one attribute per
 * field. Callers either fill the fields through the setters and call Serialize with an owning
 * Document, or build an instance from an element through the two-argument constructor, which
 * delegates to Deserialize. get_keyjoinName combines five of the fields into one
 * underscore-separated key. Deserialize reads the attributes under the same names Serialize writes
 * them.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTExamInfo implements IXmlSerializable 
{
	/**
	 * Every field except _iExamTermID keeps the raw attribute string as given; nothing here parses
	 * or checks formats such as that of the exam date.
	 */
	String _sLcnsID;
	String _sExamYear;
	String _sExamNOT;
	String _sRoomID;
	String _sExamDate;
	/**
	 * Defaults to 0 until it is set or deserialized; it is the only numeric field and the only one
	 * whose loading can throw.
	 */
	int 	_iExamTermID;
	String _sLcnsNM;
	String _sOFCEID;
	String _sOFCENM;
	String _sBRNCID;
	String _sBRNCNM;
	String _sPLACID;
	String _sPLACNM;
	String _sRoomNM;
	String _sExamArea;
	String _sStartPWD;
	
	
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

	public void set_LcnsNM(String sLcnsNM) {
		this._sLcnsNM = sLcnsNM;
	}

	public String get_LcnsNM() {
		return _sLcnsNM;
	}

	public void set_OFCEID(String sOFCEID) {
		this._sOFCEID = sOFCEID;
	}

	public String get_OFCEID() {
		return _sOFCEID;
	}

	public void set_OFCENM(String sOFCENM) {
		this._sOFCENM = sOFCENM;
	}

	public String get_OFCENM() {
		return _sOFCENM;
	}

	public void set_BRNCID(String sBRNCID) {
		this._sBRNCID = sBRNCID;
	}

	public String get_BRNCID() {
		return _sBRNCID;
	}

	public void set_BRNCNM(String sBRNCNM) {
		this._sBRNCNM = sBRNCNM;
	}

	public String get_BRNCNM() {
		return _sBRNCNM;
	}

	public void set_PLACID(String sPLACID) {
		this._sPLACID = sPLACID;
	}

	public String get_PLACID() {
		return _sPLACID;
	}

	public void set_PLACNM(String sPLACNM) {
		this._sPLACNM = sPLACNM;
	}

	public String get_PLACNM() {
		return _sPLACNM;
	}

	public void set_RoomNM(String sRoomNM) {
		this._sRoomNM = sRoomNM;
	}

	public String get_RoomNM() {
		return _sRoomNM;
	}

	public void set_ExamArea(String sExamArea) {
		this._sExamArea = sExamArea;
	}

	public String get_ExamArea() {
		return _sExamArea;
	}
	
	public void set_StartPWD(String sStartPWD) {
		this._sStartPWD = sStartPWD;
	}

	public String get_StartPWD() {
		return _sStartPWD;
	}

	/**
	 * Builds LcnsID_ExamDate_ExamNOT_ROOM_RoomID_ExamTermID, so values L1, D1, N2, R3 and 4 give
	 * L1_D1_N2_ROOM_R3_4. StringBuffer.append prints an unset string field as the text null, so a
	 * key can be built before all the fields are filled. ExamYear and the name fields are not part
	 * of the key, so two sessions that differ only in those fields share one key.
	 */
	public String get_keyjoinName() {
		return new StringBuffer(String.valueOf(_sLcnsID)).append("_").append(_sExamDate).append("_").append(_sExamNOT).append("_ROOM_").append(_sRoomID).append("_").append(_iExamTermID).toString();
	}
	
	/**
	 * Leaves the strings null and the term 0, ready to be filled through the setters.
	 */
	public CCBTExamInfo()
	{
		super();		
	}
	
	/**
	 * Any exception from Deserialize, such as a non-numeric ExamTermID, propagates out of this
	 * constructor.
	 */
	public CCBTExamInfo(CFactory factory, Element xmlElement)
	{
		super();		
		Deserialize(factory, xmlElement);
	}
	
	public String NodeName()
	{
		return "CBTExamInfo";
	}
	
	/**
	 * Creates the element in xmlDocument but does not attach it; the caller must append the
	 * returned element where it belongs.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		
		nodeCode.setAttribute("LcnsID",_sLcnsID);
		nodeCode.setAttribute("ExamYear",_sExamYear);
		nodeCode.setAttribute("ExamNOT",_sExamNOT);
		nodeCode.setAttribute("RoomID",_sRoomID);
		nodeCode.setAttribute("ExamDate",_sExamDate);
		nodeCode.setAttribute("LcnsNM",_sLcnsNM);
		// Gives the same decimal text as String.valueOf alone, so a term of 3 becomes "3".
		nodeCode.setAttribute("ExamTermID",new StringBuffer(String.valueOf(_iExamTermID)).toString());
		nodeCode.setAttribute("OFCEID",_sOFCEID);
		nodeCode.setAttribute("OFCENM",_sOFCENM);
		nodeCode.setAttribute("BRNCID",_sBRNCID);
		nodeCode.setAttribute("BRNCNM",_sBRNCNM);
		nodeCode.setAttribute("PLACID",_sPLACID);
		nodeCode.setAttribute("PLACNM",_sPLACNM);
		nodeCode.setAttribute("RoomNM",_sRoomNM);
		nodeCode.setAttribute("ExamArea",_sExamArea);
		nodeCode.setAttribute("StartPWD",_sStartPWD);
		
		return nodeCode;
	}
	
	/**
	 * Overwrites the fields from the attributes of xmlElement, and the factory argument is not
	 * read. Per the DOM getAttribute contract, an absent attribute yields an empty string rather
	 * than null.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_sLcnsID = xmlElement.getAttribute("LcnsID");
		_sExamYear = xmlElement.getAttribute("ExamYear");
		_sExamNOT = xmlElement.getAttribute("ExamNOT");
		_sRoomID = xmlElement.getAttribute("RoomID");
		_sExamDate = xmlElement.getAttribute("ExamDate");
		_sLcnsNM = xmlElement.getAttribute("LcnsNM");
		// parseInt throws NumberFormatException when ExamTermID is absent (an empty string) or not
		// numeric. When it throws, the six fields assigned above are already replaced and the ones
		// below keep their old values.
		_iExamTermID = Integer.parseInt(xmlElement.getAttribute("ExamTermID"));
		_sOFCEID = xmlElement.getAttribute("OFCEID");
		_sOFCENM = xmlElement.getAttribute("OFCENM");
		_sBRNCID = xmlElement.getAttribute("BRNCID");
		_sBRNCNM = xmlElement.getAttribute("BRNCNM");
		_sPLACID = xmlElement.getAttribute("PLACID");
		_sPLACNM = xmlElement.getAttribute("PLACNM");
		_sRoomNM = xmlElement.getAttribute("RoomNM");
		_sExamArea = xmlElement.getAttribute("ExamArea");
		_sStartPWD = xmlElement.getAttribute("StartPWD");
	}
	
	
	public boolean Same(CCBTExamInfo other)
	{
		return true;
	}
	
}
