/*
 * Represents difficulty categories as a tree. Each node has an ID, an order value, a name and a
 * list of child CDifficultyQuestion nodes, written as nested DifficultyQuestion elements under a
 * ListDfct element. Serialize and Same recurse through the children. Deserialize builds each child
 * through the factory's CreateDifficultyQuestion, so the factory decides the concrete type.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CDifficultyQuestion implements IXmlSerializable {

	public int get_iDfctID() {
		return _iDfctID;
	}
	public void set_iDfctID(int dfctID) {
		_iDfctID = dfctID;
	}
	public int get_iOrd() {
		return _iOrd;
	}
	public void set_iOrd(int ord) {
		_iOrd = ord;
	}
	public String get_sDfctNM() {
		return _sDfctNM;
	}
	public void set_sDfctNM(String dfctNM) {
		_sDfctNM = dfctNM;
	}
	public List get_listDifficultyQuestion() {
		return _listDifficultyQuestion;
	}
	public void set_listDifficultyQuestion(List difficultyQuestion) {
		_listDifficultyQuestion = difficultyQuestion;
	}
	int _iDfctID;
	int _iOrd;
	String _sDfctNM;
	List _listDifficultyQuestion = new ArrayList();

	public String NodeName() {
		return "DifficultyQuestion";
	}

	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement(NodeName());

		xmlElement.setAttribute("iDfctID",  Integer.toString(_iDfctID)); 
		xmlElement.setAttribute("iOrd",  Integer.toString(_iOrd)); 
		xmlElement.setAttribute("sDfctNM",  _sDfctNM); 

		Element nodeListDfct = xmlDocument.createElement("ListDfct");
		// ListDfct is always written, even for a leaf, and Deserialize reads it without a null
		// check, so it expects XML shaped like this method's output.
		xmlElement.appendChild(nodeListDfct);
		CDifficultyQuestion dfct = null;
		for (int i=0;i<_listDifficultyQuestion.size(); i++)
		{
			dfct  = (CDifficultyQuestion)_listDifficultyQuestion.get(i);
			nodeListDfct.appendChild(dfct.Serialize(xmlDocument));
		}
		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement )
	{
		CAssert.AreEqual(xmlElement.getNodeName(), NodeName());

		_iDfctID = Integer.parseInt(xmlElement.getAttribute("iDfctID"));
		_iOrd = Integer.parseInt(xmlElement.getAttribute("iOrd"));

		_sDfctNM = xmlElement.getAttribute("sDfctNM");

		Element nodeListDfct = null;
		Element nodeDfct = null;
		nodeListDfct = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListDfct");
		
		// Children are appended to whatever the list already holds, and each child node of
		// ListDfct is cast to Element.
		for (int i =0; i< nodeListDfct.getChildNodes().getLength(); i++ )
		{
			nodeDfct = (Element)nodeListDfct.getChildNodes().item(i);
			CDifficultyQuestion dfct = factory.CreateDifficultyQuestion();
			dfct.Deserialize(factory, nodeDfct);
			_listDifficultyQuestion.add(dfct);
		}
	}

	public  boolean Same(CDifficultyQuestion other)
	{
		// Children are compared pairwise and recursively before the node's own fields. For
		// example, two nodes holding the same children in a different order are not Same.
		if (other._listDifficultyQuestion.size() != get_listDifficultyQuestion().size())  return false;

		for( int i=0;i<get_listDifficultyQuestion().size(); i++)
			if (!((CDifficultyQuestion)_listDifficultyQuestion.get(i)).Same((CDifficultyQuestion)other._listDifficultyQuestion.get(i)))  return false;
 
		if (_iDfctID==other._iDfctID && _iOrd ==other._iOrd &&  _sDfctNM.equals(other._sDfctNM)) 
			return true;
		else
			return false;
	}
	
	public CDifficultyQuestion()
	{
		
	}
	/**
	 * The Deserialize call is dispatched virtually, so a subclass's override takes effect here.
	 */
	public CDifficultyQuestion(CFactory factory, Element xmlElement)
	{
		Deserialize(factory, xmlElement);
	}
}
