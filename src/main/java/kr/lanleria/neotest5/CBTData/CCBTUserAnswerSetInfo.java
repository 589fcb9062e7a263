/*
 * Carries answer-set level metadata as a CBTUserAnswerSetInfo element: manager state, server time
 * in seconds, total exam time, a start time, and a CCBTExamInfo written as its child.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTUserAnswerSetInfo  implements IXmlSerializable 
{

	int 				_iManagerState;
	
	int 				_iServerTimeSec;

	 // 직렬화만 되고 Deserialize에서는 읽지 않는다
	 String 				_sStartTime;
	 int 				_iTotalExamTime;
	 CCBTExamInfo			_examInfo;

	
	public void set_examInfo(CCBTExamInfo _examInfo)
	{
		this._examInfo = _examInfo;	
	}

	public CCBTExamInfo get_examInfo()
	{
		return _examInfo;	
	}

	public CCBTUserAnswerSetInfo()
	{
		super();
	}

	public CCBTUserAnswerSetInfo(CFactory factory, Element xmlElement)
	{
		super();
		Deserialize(factory, xmlElement);
	}

	public String NodeName()
	{
		return "CBTUserAnswerSetInfo";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());

		
		nodeCode.setAttribute("ManagerState", String.valueOf(_iManagerState));
		nodeCode.setAttribute("ServerTimeSec", String.valueOf(_iServerTimeSec));
		nodeCode.setAttribute("TotalExamTime", String.valueOf(_iTotalExamTime));
		nodeCode.setAttribute("StartTime", _sStartTime);
	

		// _examInfo must be set before Serialize, because the default constructor leaves it null.
		nodeCode.appendChild(_examInfo.Serialize(xmlDocument));
		return nodeCode;
    }

    public void Deserialize(CFactory factory, Element xmlElement)
    {

		// The three integer attributes must be present and numeric, or parseInt throws before the
		// exam info is read.
		_iManagerState = Integer.parseInt(xmlElement.getAttribute("ManagerState"));
		_iServerTimeSec = Integer.parseInt(xmlElement.getAttribute("ServerTimeSec"));
		_iTotalExamTime = Integer.parseInt(xmlElement.getAttribute("TotalExamTime"));

		// 첫 번째 자식 노드를 시험 정보로 읽는다
		Element node = (Element)xmlElement.getFirstChild();

		// The exam info must be the very first child node; unlike the list parsing in
		// CCBTUserAnswerSet, no text nodes are skipped here. With no children at all, _examInfo
		// keeps its previous value.
		if(node!=null){
			_examInfo = new CCBTExamInfo(factory, node);
		}
		
    }

    public boolean Same(CCBTUserAnswerSetInfo other)
    {
    	return true;
    }
}
