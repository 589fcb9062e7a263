/*
 * Records one login inside an exam room as an ID plus seven text stamps whose attribute names
 * mirror the field names, and maps them to and from a single CBTExamRoomInfo element. Serialize
 * writes one attribute per field. Deserialize reads them back, either directly or through the
 * two-argument constructor that calls it. No field is numeric, so loading does no parsing and
 * cannot fail on bad values.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTExamRoomInfo implements IXmlSerializable 
{
	/**
	 * All eight values are stored exactly as given; the format of the HMS strings is not checked
	 * anywhere in this class.
	 */
	String 	_sLoginID;
	String 	_sLoginHMS;
	String 	_sLogoutHMS;
	String 	_sPapDownloadHMS;
	String 	_sExamStartHMS;
	String 	_sExamEndHMS;
	String 	_sAnswerUploadHMS;
	String 	_sReadySendHMS;
	
//	Setter를 위한 정의부분

	public void set_LoginID(String sLoginID) {
		this._sLoginID = sLoginID;
	}

	public String get_LoginID() {
		return _sLoginID;
	}

	
	public void set_LoginHMS(String sLoginHMS) {
		this._sLoginHMS = sLoginHMS;
	}

	public String get_LoginHMS() {
		return _sLoginHMS;
	}

	
	public void set_LogoutHMS(String sLogoutHMS) {
		this._sLogoutHMS = sLogoutHMS;
	}

	public String get_LogoutHMS() {
		return _sLogoutHMS;
	}

	
	public void set_PapDownloadHMS(String sPapDownloadHMS) {
		this._sPapDownloadHMS = sPapDownloadHMS;
	}

	public String get_PapDownloadHMS() {
		return _sPapDownloadHMS;
	}

	
	public void set_ExamStartHMS(String sExamStartHMS) {
		this._sExamStartHMS = sExamStartHMS;
	}

	public String get_ExamStartHMS() {
		return _sExamStartHMS;
	}

	
	public void set_ExamEndHMS(String sExamEndHMS) {
		this._sExamEndHMS = sExamEndHMS;
	}

	public String get_ExamEndHMS() {
		return _sExamEndHMS;
	}

	
	public void set_AnswerUploadHMS(String sAnswerUploadHMS) {
		this._sAnswerUploadHMS = sAnswerUploadHMS;
	}

	public String get_AnswerUploadHMS() {
		return _sAnswerUploadHMS;
	}

	
	public void set_ReadySendHMS(String sReadySendHMS) {
		this._sReadySendHMS = sReadySendHMS;
	}

	public String get_ReadySendHMS() {
		return _sReadySendHMS;
	}	
	
	public CCBTExamRoomInfo()
	{
		super();		
	}
	
	/**
	 * Delegates to Deserialize; the factory is passed through but never read.
	 */
	public CCBTExamRoomInfo(CFactory factory, Element xmlElement)
	{
		super();		
		Deserialize(factory, xmlElement);
	}
	
	public String NodeName()
	{
		return "CBTExamRoomInfo";
	}
	
	/**
	 * Returns an element created in xmlDocument but not yet attached; appending it is left to the
	 * caller.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		
		nodeCode.setAttribute("LoginID",_sLoginID);
		nodeCode.setAttribute("LoginHMS",_sLoginHMS);
		nodeCode.setAttribute("LogoutHMS",_sLogoutHMS);
		nodeCode.setAttribute("PapDownloadHMS",_sPapDownloadHMS);
		nodeCode.setAttribute("ExamStartHMS",_sExamStartHMS);
		nodeCode.setAttribute("ExamEndHMS",_sExamEndHMS);
		nodeCode.setAttribute("AnswerUploadHMS",_sAnswerUploadHMS);
		nodeCode.setAttribute("ReadySendHMS",_sReadySendHMS);
		
		return nodeCode;
	}
	
	/**
	 * Missing attributes come back as empty strings under the DOM getAttribute contract, so after
	 * loading, callers cannot tell an absent attribute from an empty one.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_sLoginID = xmlElement.getAttribute("LoginID");
		_sLoginHMS = xmlElement.getAttribute("LoginHMS");
		_sLogoutHMS = xmlElement.getAttribute("LogoutHMS");
		_sPapDownloadHMS = xmlElement.getAttribute("PapDownloadHMS");
		_sExamStartHMS = xmlElement.getAttribute("ExamStartHMS");
		_sExamEndHMS = xmlElement.getAttribute("ExamEndHMS");
		_sAnswerUploadHMS = xmlElement.getAttribute("AnswerUploadHMS");
		_sReadySendHMS = xmlElement.getAttribute("ReadySendHMS");
	}
	
	
	public boolean Same(CCBTExamInfo other)
	{
		return true;
	}
	
}
