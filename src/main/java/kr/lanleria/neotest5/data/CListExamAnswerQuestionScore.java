/*
 * Keeps an ordered list of CExamAnswerQuestionScore entries and maps it to and from an XML element
 * named ListExamAnswerQuestionScore, with one child per entry in list order. Lookup by question ID
 * scans that same list.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CListExamAnswerQuestionScore implements IXmlSerializable
{
	/**
	 * Raw list in which every element must be a CExamAnswerQuestionScore, since Serialize and the
	 * lookup cast each one.
	 */
	ArrayList _listExamAnswerQuestionScore = new ArrayList();
	
	public ArrayList get_listExamAnswerQuestionScore()
	{
		return _listExamAnswerQuestionScore;
	}

	public String NodeName() {
		return "ListExamAnswerQuestionScore";
	}
	
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());
		for (int i = 0; i < _listExamAnswerQuestionScore.size(); i++)
		{
			CExamAnswerQuestionScore examAnswerQuestionScore = (CExamAnswerQuestionScore)_listExamAnswerQuestionScore.get(i);
			xmlElement.appendChild(examAnswerQuestionScore.Serialize(xmlDocument));
		}
		
		return xmlElement;
	}

	/**
	 * Appends to the current list without clearing it, so deserializing twice into one object
	 * duplicates the entries.
	 */
	public void Deserialize(CFactory factory, Element xmlElement) {
		NodeList nodeList = CXmlJavaUtil.selectNodeList(xmlElement, "ExamAnswerQuestionScore");
		for (int iNode = 0; iNode < nodeList.getLength(); iNode++)
		{
			Element xeExamAnswerQuestionScore = (Element)nodeList.item(iNode);
			_listExamAnswerQuestionScore.add(new CExamAnswerQuestionScore(factory, xeExamAnswerQuestionScore));
		}
	}
	
	/**
	 * Linear scan that returns the first entry whose question ID matches, or null when none does
	 * or the list is empty.
	 */
	public CExamAnswerQuestionScore FindExamAnswerQuestionScore(int iQuestionID)
	{
		for (int i = 0; i < _listExamAnswerQuestionScore.size(); i++)
		{
			CExamAnswerQuestionScore examAnswerQuestionScore = (CExamAnswerQuestionScore)_listExamAnswerQuestionScore.get(i);
			if (examAnswerQuestionScore.get_iQuestionID() == iQuestionID) return examAnswerQuestionScore;
		}
		
		return null;
	}
}
