/*
 * Holds the score that one exam answer got for one question, with an O/X flag and a correction
 * string. It converts to and from an ExamAnswerQuestionScore element whose five attributes are
 * named after the fields without the underscore, and both directions go through CXmlElementUtil.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamAnswerQuestionScore implements IXmlSerializable
{
	int    	_iExamAnswerID;
	int    	_iQuestionID;	
	double 	_dScore;		
	boolean _bOX;		
	String _sCorrection;

	// 필드 정의 --------------------------------------------------------------------
	public int       get_iExamAnswerID() { return _iExamAnswerID; }
	public void      set_iExamAnswerID(int value) { _iExamAnswerID = value; }
	public int       get_iQuestionID() { return _iQuestionID; }
	public void      set_iQuestionID(int value) { _iQuestionID = value; }
	public double    get_dScore() { return _dScore; }
	public void      set_dScore(double value) { _dScore = value; }
	public boolean   is_bOX() { return _bOX; }
	public void      set_bOX(boolean value) { _bOX = value; }
	public String get_sCorrection() { return _sCorrection; }
	public void      set_sCorrection(String value) { _sCorrection = value; }
	

    public CExamAnswerQuestionScore(int iExamAnswerID, int iQuestionID, double dScore, boolean bOX, String sCorrection)
    {
		_iExamAnswerID	= iExamAnswerID;
		_iQuestionID	= iQuestionID;	
		_dScore			= dScore;		
		_bOX			= bOX;		
		_sCorrection	= sCorrection;
	}


    public CExamAnswerQuestionScore()
	{    	
		// Sets every field to zero, false or the empty string, so a default instance has a
		// non-null correction.
		this(0, 0, 0.0, false, "");
	}

    /**
     * Unlike the no-argument constructor, this does not chain through this(...). The fields still
     * hold Java defaults (0, 0.0, false and null) when Deserialize passes them as its third
     * arguments.
     */
    public CExamAnswerQuestionScore(CFactory factory, Element xmlElement)
	{
		Deserialize( factory, xmlElement);
	}

	// ISerialize 멤버
	public String NodeName() { return "ExamAnswerQuestionScore"; }

	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement(NodeName());

		CXmlElementUtil.SetAttribute(xmlElement, "iExamAnswerID", _iExamAnswerID );
		CXmlElementUtil.SetAttribute(xmlElement, "iQuestionID", _iQuestionID );
		CXmlElementUtil.SetAttribute(xmlElement, "dScore", _dScore );
		CXmlElementUtil.SetAttribute(xmlElement, "bOX", _bOX );
		CXmlElementUtil.SetAttribute(xmlElement, "sCorrection", _sCorrection );

		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement)
	{
		// Each read passes the field's current value as the third argument. Calling Deserialize
		// again on an object that was filled earlier therefore passes the existing values along.
		_iExamAnswerID	= CXmlElementUtil.GetAttribute(xmlElement, "iExamAnswerID", _iExamAnswerID );
		_iQuestionID	= CXmlElementUtil.GetAttribute(xmlElement, "iQuestionID", _iQuestionID );
		_dScore			= CXmlElementUtil.GetAttribute(xmlElement, "dScore", _dScore );
		_bOX			= CXmlElementUtil.GetAttribute(xmlElement, "bOX", _bOX );
		_sCorrection	= CXmlElementUtil.GetAttribute(xmlElement, "sCorrection", _sCorrection );
	}
}
