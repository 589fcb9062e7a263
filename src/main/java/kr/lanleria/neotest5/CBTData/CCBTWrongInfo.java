/*
 * Small record for one exam taker's wrong-info entry, holding an examinee number, reason code,
 * memo and MastCode. It is written as four string attributes of one element and read back by
 * attribute name.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTWrongInfo implements IXmlSerializable 
{
    String 				_sExamneNO; 
    String                  _sChetReasonCC;
    String                  _sChetMemo;
    String                  _sMastCode;
	
	 public void set_ExamneNO(String _sExamneNO)
	{
		this._sExamneNO = _sExamneNO;	
	}
    
	public String get_ExamneNO()
	{
		return _sExamneNO;	
	}
    
    public void set_ChetReasonCC(String _sChetReasonCC)
	{
		this._sChetReasonCC = _sChetReasonCC;	
	}
    
	public String get_ChetReasonCC()
	{
		return _sChetReasonCC;	
	}
    
    public void set_ChetMemo(String _sChetMemo)
	{
		this._sChetMemo = _sChetMemo;	
	}
    
	public String get_ChetMemo()
	{
		return _sChetMemo;	
	}
    
    public void set_MastCode(String _sMastCode)
	{
		this._sMastCode = _sMastCode;	
	}
    
	public String get_MastCode()
	{
		return _sMastCode;	
	}

	public CCBTWrongInfo()
	{
		super();
	}

	/**
	 * The factory constructor builds the record directly from an element by delegating to
	 * Deserialize.
	 */
	public CCBTWrongInfo(CFactory factory, Element xmlElement)
	{
		super();
		Deserialize(factory, xmlElement);
	}

	public String NodeName()
	{
		return "CBTUserInfo";
	}

	/**
	 * All four fields are plain strings, so Serialize performs no conversion and no field has to
	 * be numeric.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		nodeCode.setAttribute("MastCode", _sMastCode);
        nodeCode.setAttribute("ExamneNO", _sExamneNO);
        nodeCode.setAttribute("ChetReasonCC", _sChetReasonCC);
        nodeCode.setAttribute("ChetMemo", _sChetMemo);
		return nodeCode;
    }

    /**
     * Nothing is parsed, so bad values cannot make this throw. An absent attribute becomes an
     * empty string, and the factory argument is ignored.
     */
    public void Deserialize(CFactory factory, Element xmlElement)
    {
        _sMastCode = xmlElement.getAttribute("MastCode");
        _sExamneNO = xmlElement.getAttribute("ExamneNO");
        _sChetReasonCC = xmlElement.getAttribute("ChetReasonCC");
        _sChetMemo = xmlElement.getAttribute("ChetMemo");
        
    }

    public boolean Same(CCBTUserInfo other)
    {
		return true;
    }
}
