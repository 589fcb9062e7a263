/*
 * Pairs a login ID, a password string and an exam term with a nested CCBTExamInfo, serialized as a
 * CBTLoginInfo element whose child is the exam info element. Serialize needs _examInfo to be set,
 * and Deserialize rebuilds it from the first child node when there is one. The class has only the
 * implicit no-argument constructor, so loading means creating an instance and then calling
 * Deserialize.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTLoginInfo implements IXmlSerializable 
{
	String _sLoginID;
	String _sPassward;
	int _iExamTerm;
	CCBTExamInfo _examInfo;
	
//	Setter를 위한 정의부분
	public void set_LoginID(String sLoginID) {
		this._sLoginID = sLoginID;
	}

	public String get_LoginID() {
		return _sLoginID;
	}

	
	public void set_Passward(String sPassward) {
		this._sPassward = sPassward;
	}

	public String get_Passward() {
		return _sPassward;
	}

	public void set_ExamTerm(int iExamTerm) {
		this._iExamTerm = iExamTerm;
	}

	public int get_ExamTerm() {
		return _iExamTerm;
	}
	
	
	
	public void set_CBTExamInfo(CCBTExamInfo examInfo) {
		this._examInfo = examInfo;
	}

	public CCBTExamInfo get_CBTExamInfo() {
		return _examInfo;
	}


	public String NodeName()
	{
		return "CBTLoginInfo";
	}
	
	/**
	 * The nested exam element is appended as a child, so _examInfo must be non-null before this
	 * call or a NullPointerException results.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		
		nodeCode.setAttribute("ExamTerm",new StringBuffer(String.valueOf(_iExamTerm)).toString());
		nodeCode.setAttribute("LoginID",_sLoginID);
		nodeCode.setAttribute("Passward",_sPassward);
		
		nodeCode.appendChild(_examInfo.Serialize(xmlDocument));
		
		return nodeCode;
	}
	
	/**
	 * ExamTerm is parsed first, so a missing or non-numeric value throws before any other field
	 * changes.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		_iExamTerm = Integer.parseInt(xmlElement.getAttribute("ExamTerm"));		
		_sLoginID = xmlElement.getAttribute("LoginID");
		_sPassward = xmlElement.getAttribute("Passward");
		 
		// Only the first child node is taken and cast to Element. With no child at all, _examInfo
		// keeps whatever value it had before.
		Element node = (Element)xmlElement.getFirstChild();
		if(node != null)
			_examInfo = new CCBTExamInfo(factory, node);
	}
	
	
	public boolean Same(CCBTUserInfo other)
	{
		return true;
	}
}
