/*
 * Models a list of per-question answer sets and writes it as XML: a ListExamQuestionAnswer element
 * holding one ExamQuestionAnswer per entry, each containing its typed item ID followed by a
 * ListAnswer wrapper of answer elements. Deserialize on the outer list creates one nested entry
 * for each ExamQuestionAnswer element found under the given element.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CListExamQuestionAnswer  implements IXmlSerializable
{
	/**
	 * Raw list expected to hold only CExamQuestionAnswer objects, because Serialize casts each
	 * element.
	 */
	ArrayList _listExamQuestionAnswer = new ArrayList();
	
	public ArrayList get_listExamQuestionAnswer()
	{
		return _listExamQuestionAnswer;
	}
	
	public CListExamQuestionAnswer()
	{
	}
	
	public static class CExamQuestionAnswer implements IXmlSerializable
	{
		CItem.CTypedItemID _typedItemID;
		ArrayList _listExamQuestionAnswer = new ArrayList();
		
		public CExamQuestionAnswer()
		{
			
		}
		
		/**
		 * Stores the caller's list itself rather than a copy, so later changes to that list show
		 * up in this entry.
		 */
		public CExamQuestionAnswer(CItem.CTypedItemID typedItemID, ArrayList listAnswer)
		{
			_typedItemID = typedItemID;
			_listExamQuestionAnswer = listAnswer;
		}
		
		public CExamQuestionAnswer(CFactory factory, Element xmlElement)
		{
			Deserialize(factory, xmlElement);
		}

		public String NodeName() {
			return "ExamQuestionAnswer";
		}

		/**
		 * Needs a non-null typed item ID; the answers must be CQuestion.CQuestionAnswer objects
		 * and are written in list order.
		 */
		public Element Serialize(Document xmlDocument) {
			Element xmlElement = xmlDocument.createElement(NodeName());
			xmlElement.appendChild(_typedItemID.Serialize(xmlDocument));
			
			Element xmlListAnswer = xmlDocument.createElement("ListAnswer");
			for (int i = 0; i < _listExamQuestionAnswer.size(); i++)
			{
				CQuestion.CQuestionAnswer answer = (CQuestion.CQuestionAnswer)_listExamQuestionAnswer.get(i);
				xmlListAnswer.appendChild(answer.Serialize(xmlDocument));
			}
			xmlElement.appendChild(xmlListAnswer);
			
			return xmlElement;
		}

		public void Deserialize(CFactory factory, Element xmlElement) {
			
		}
	}

	public String NodeName() {
		return "ListExamQuestionAnswer";
	}

	public Element Serialize(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());
		for (int i = 0; i < _listExamQuestionAnswer.size(); i++)
		{
			CExamQuestionAnswer examQuestionAnswer = (CExamQuestionAnswer)_listExamQuestionAnswer.get(i);
			xmlElement.appendChild(examQuestionAnswer.Serialize(xmlDocument));
		}
		
		return xmlElement;
	}

	/**
	 * Adds to whatever entries already exist rather than replacing them.
	 */
	public void Deserialize(CFactory factory, Element xmlElement) {
		NodeList nodeList = CXmlJavaUtil.selectNodeList(xmlElement, "ExamQuestionAnswer");
		for (int iNode = 0; iNode < nodeList.getLength(); iNode++)
		{
			Element xeExamQuestionAnswer = (Element)nodeList.item(iNode);
			_listExamQuestionAnswer.add(new CExamQuestionAnswer(factory, xeExamQuestionAnswer));
		}
	}

}
