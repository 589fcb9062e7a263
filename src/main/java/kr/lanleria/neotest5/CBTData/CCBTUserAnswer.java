/*
 * Holds one exam taker's answer record and round-trips it through a CBTUserAnswer XML element. The
 * record has three integer status fields, a collect-answer flag, a CCBTUserInfo and a CUserAnswer.
 * Serialize writes the scalars as attributes and appends the two children only when the user info
 * is set. Deserialize parses the attributes and fills both children from their child elements,
 * creating them first if they are null. The factory constructor simply runs Deserialize.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTUserAnswer  implements IXmlSerializable 
{
	int 				_iStatus;
	int					_iLastStatus;
	
	int 				_wSubStatus;
	
	 //시험 안보기 등 유저정보가 변경될때 정보를 수집한다.
	 boolean			_bCollectAnswer;
	
	 CCBTUserInfo 			_userInfo;
	 // 수험자가 푼 문제집한셋
	 CUserAnswer 		_userAnswer;
	
	public void set_userAnswer(CUserAnswer _userAnswer)
	{
		this._userAnswer = _userAnswer;	
	}

	public CUserAnswer get_userAnswer()
	{
		return _userAnswer;	
	}

	public void set_userInfo(CCBTUserInfo _userInfo)
	{
		this._userInfo = _userInfo;	
	}

	public CCBTUserInfo get_userInfo()
	{
		return _userInfo;	
	}

	public void set_CollectAnswer(boolean _bCollectAnswer)
	{
		this._bCollectAnswer = _bCollectAnswer;	
	}

	public boolean get_CollectAnswer()
	{
		return _bCollectAnswer;	
	}

	public CCBTUserAnswer()
	{
		super();
	}

	public CCBTUserAnswer(CFactory factory, Element xmlElement)
	{
		super();
		Deserialize(factory, xmlElement);
	}

	public String NodeName()
	{
		return "CBTUserAnswer";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		nodeCode.setAttribute("Status", String.valueOf(_iStatus));
		nodeCode.setAttribute("LastStatus", String.valueOf(_iLastStatus));
		nodeCode.setAttribute("SubStatus", String.valueOf(_wSubStatus));
		nodeCode.setAttribute("CollectAnswer", ((_bCollectAnswer==true)?"Y":"N"));		

		// Without user info the element carries attributes only, and the answer set is not written
		// even if one is held.
		if(_userInfo!=null){
			nodeCode.appendChild(_userInfo.Serialize(xmlDocument));
			nodeCode.appendChild(_userAnswer.Serialize(xmlDocument));
		}
		return nodeCode;
    }

    public void Deserialize(CFactory factory, Element xmlElement)
    {
    	// Existing child objects are reused, so a second Deserialize overwrites their fields in
    	// place. A child element missing from the input leaves that object's previous or default
    	// values.
    	if(_userInfo==null){
    		_userInfo = new CCBTUserInfo();
    	}
    	if(_userAnswer==null){
    		_userAnswer = new CUserAnswer();
    	}
    	// DOM getAttribute returns an empty string for an absent attribute, so a missing or
    	// non-numeric value makes parseInt throw NumberFormatException and the later fields stay
    	// unread.
    	_iStatus = Integer.parseInt(xmlElement.getAttribute("Status"));  
    	_iLastStatus = Integer.parseInt(xmlElement.getAttribute("LastStatus"));  
		_wSubStatus = Integer.parseInt(xmlElement.getAttribute("SubStatus"));
		// Only exactly "Y" yields true; "y", "N" or an absent attribute all give false.
		_bCollectAnswer = (xmlElement.getAttribute("CollectAnswer").equals("Y") ? true:false);

		Element node;
		
		node = (Element)CXmlJavaUtil.selectSingleNode(xmlElement,_userInfo.NodeName()); 
		if(node!=null){
			_userInfo.Deserialize(factory, node);	
		}
		node = (Element)CXmlJavaUtil.selectSingleNode(xmlElement,_userAnswer.NodeName());
		if(node!=null){
			_userAnswer.Deserialize(factory, node);			
		}
    }

    public boolean Same(CCBTPackageInfo other)
    {
		return true;
    }
}
