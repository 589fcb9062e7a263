/*
 * Aggregates a whole answer submission under a CBTUserAnswerSet element. It holds set-level info,
 * exam room info, a list of CCBTPackageInfo packages and a list of per-taker CCBTUserAnswer
 * records. Serialize writes two count attributes and then the two info children. After them come
 * PackageList and CBTAnswerList wrappers, each holding its non-null list entries in list order.
 * Deserialize resets everything, reads the counts, and rebuilds each list with one object per
 * element child of its wrapper. The no-argument constructor leaves both info objects null, so they
 * must be set before Serialize.
 */
package kr.lanleria.neotest5.CBTData;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTUserAnswerSet implements IXmlSerializable 
{
	/**
	 * Written and read as the AnswerCnt attribute, and kept independently of the answer list's
	 * actual size.
	 */
	int 				_iSize;
	// package list size
	int 				_iPackageSize;
	CCBTUserAnswerSetInfo _userAnswerSetInfo;
	
	CCBTExamRoomInfo _examRoomInfo;
	
	/**
	 * Holds CCBTPackageInfo objects; Serialize casts each entry to that type.
	 */
	List 				_listPackageInfo = new ArrayList();
	
	// 수험자별 CCBTUserAnswer 목록
	List 				_listCBTUserInfoSet = new ArrayList();
	
	public CCBTUserAnswerSet()
	{
	}
	public void set_userAnswerSetInfo(CCBTUserAnswerSetInfo _userAnswerSetInfo)
	{
		this._userAnswerSetInfo = _userAnswerSetInfo;	
	}

	public CCBTUserAnswerSetInfo get_userAnswerSetInfo()
	{
		return _userAnswerSetInfo;	
	}

	public void set_listCBTUserInfoSet(List _listCBTUserInfoSet)
	{
		this._listCBTUserInfoSet = _listCBTUserInfoSet;	
	}

	public List get_listCBTUserInfoSet()
	{
		return _listCBTUserInfoSet;	
	}

	public void set_examRoomInfo(CCBTExamRoomInfo _examRoomInfo)
	{
		this._examRoomInfo = _examRoomInfo;	
	}

	public CCBTExamRoomInfo get_examRoomInfo()
	{
		return _examRoomInfo;	
	}

	public CCBTUserAnswerSet(CFactory factory, Element xmlElement)
	{
		super();
		Deserialize(factory, xmlElement);
	}

	public String NodeName()
	{
		return "CBTUserAnswerSet";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());

		int i = 0;
		
		// Both counts come from the fields, not from the lists, so they stay as last set or read.
		// For example, AnswerCnt="3" read alongside two answer children serializes back as 3.
		nodeCode.setAttribute("PackageSize", String.valueOf(_iPackageSize));
		nodeCode.setAttribute("AnswerCnt", String.valueOf(_iSize));

		nodeCode.appendChild(_userAnswerSetInfo.Serialize(xmlDocument));
		
		nodeCode.appendChild(_examRoomInfo.Serialize(xmlDocument));

		Element nodePackageList = xmlDocument.createElement("PackageList");
		nodeCode.appendChild(nodePackageList);
		for(i=0;i<_listPackageInfo.size();i++){
			CCBTPackageInfo info = (CCBTPackageInfo)_listPackageInfo.get(i);
			if( info != null){
				nodePackageList.appendChild(info.Serialize(xmlDocument));
			}
		}

		Element nodeAnswerList = xmlDocument.createElement("CBTAnswerList");
		nodeCode.appendChild(nodeAnswerList);
		for(i=0;i<_listCBTUserInfoSet.size();i++){
			CCBTUserAnswer info = (CCBTUserAnswer)_listCBTUserInfoSet.get(i);
			if( info != null){
				nodeAnswerList.appendChild(info.Serialize(xmlDocument));
			}
		}
		return nodeCode;
    }

    public void Deserialize(CFactory factory, Element xmlElement)
    {
    	// Lists are cleared in place, so a list handed in through set_listCBTUserInfoSet or taken
    	// from the getter is emptied too.
    	_listPackageInfo.clear();
    	_listCBTUserInfoSet.clear();


    	// Fresh info objects replace any earlier ones; if their child element is missing they keep
    	// default field values.
    	_userAnswerSetInfo = new CCBTUserAnswerSetInfo();
		_examRoomInfo = new CCBTExamRoomInfo();
    	
    
		_iPackageSize = Integer.parseInt(xmlElement.getAttribute("PackageSize"));
		_iSize = Integer.parseInt(xmlElement.getAttribute("AnswerCnt"));

		Element node;
		node = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, _userAnswerSetInfo.NodeName()); 
		if(node!=null){
			_userAnswerSetInfo.Deserialize(factory, node);	
		}
		
		node = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, _examRoomInfo.NodeName()); 
		if(node!=null){
			_examRoomInfo.Deserialize(factory, node);	
		}
	
		// cpackage를 읽어서 패키지를 생성한다.
		node = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "PackageList");
		if(node!=null){
			//루프 돌면서 각각의 CCBTPackageInfo를 조합해낸다
			for( int i = 0; i <  node.getChildNodes().getLength() ; i++ ) {
				// Only element children are read; text nodes such as indentation whitespace are
				// skipped.
				if( !(node.getChildNodes().item(i) instanceof Element) ) continue;
				Element nodePackageInfo = (Element)node.getChildNodes().item(i);
				// Every element child becomes a CCBTPackageInfo whatever its tag name, in document
				// order.
				CCBTPackageInfo info = new CCBTPackageInfo(factory, nodePackageInfo);
				_listPackageInfo.add(info);
		    }
		}

		node = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "CBTAnswerList");
		if(node!=null){
			//	루프 돌면서 각각의 CCBTUserAnswer를 조합해낸다
			for( int i = 0; i <  node.getChildNodes().getLength() ; i++ ) {
				// Same rule as above: only element children under CBTAnswerList are read.
				if( !(node.getChildNodes().item(i) instanceof Element) ) continue;
				Element nodeCBTUserAnswer = (Element)node.getChildNodes().item(i);
				CCBTUserAnswer info = new CCBTUserAnswer(factory, nodeCBTUserAnswer);
				_listCBTUserInfoSet.add(info);
		    }
		}
    }

    public boolean Same(CCBTPackageInfo other)
    {
		return true;
    }
}
