/*
 * Models a short-answer question that holds several blanks, each with a list of accepted
 * CQuestionAnswerShort entries, plus three boolean flags. Serialize writes the flags as Y/N
 * attributes and a ListAnswer element with one Answers element per blank, each holding one element
 * per accepted answer. Deserialize clears the list and rebuilds that same nesting. Duplicate
 * copies the flags and gives each blank new answer objects. CreateUserAnswerData makes one empty
 * user string per blank, which CUserAnswerDataShort.IsEmpty reads as unanswered.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 단답형 문제
 */
public class CQuestionShort extends CQuestion {

	/**
	 * Each of the three flags is written by Serialize as a Y/N attribute, read back as true only
	 * when the attribute is exactly "Y", and copied by Duplicate.
	 */
	boolean 		_bIgnoreWhiteSpace;
	public boolean is_bIgnoreWhiteSpace() {		return _bIgnoreWhiteSpace;	}
	public void set_bIgnoreWhiteSpace(boolean value) {		_bIgnoreWhiteSpace = value;	}

	boolean 		_bIgnoreAnswerOrder;
	public boolean is_bIgnoreAnswerOrder() {		return _bIgnoreAnswerOrder;	}
	public void set_bIgnoreAnswerOrder(boolean value) {		_bIgnoreAnswerOrder = value;	}
	
	boolean 		_bIgnoreCase;
	public boolean is_bIgnoreCase() {		return _bIgnoreCase;	}
	public void set_bIgnoreCase(boolean value) {		_bIgnoreCase = value;	}

	@Override
	public String Type() {
		return "QS";
	}
	
	public List get_listListAnswer() {	return _listListAnswer;	};
		
	/**
	 * The outer list has one entry per blank, and each entry is a List of CQuestionAnswerShort.
	 * Serialize casts each entry to ArrayList, so entries must be ArrayList instances.
	 */
	List		_listListAnswer = new ArrayList();//[List of CQuestionAnswerShort]

	public CQuestionShort() {	}

	public CQuestionShort(int iQuestionID) {
		super(iQuestionID);
	}

	public CQuestionShort(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	public CItem CreateCloneType() {
		return new CQuestionShort();
	}

	/**
	 * Checks the blank counts first, then the answer count of each blank, then each answer against
	 * the one at the same index, so order matters: [["a","b"]] against [["b","a"]] gives false.
	 * The three flags take no part in this comparison.
	 */
	protected boolean DoDoSame(CQuestion questionOther) {
		CQuestionShort questionShortOther = (CQuestionShort)questionOther;
		if( get_listListAnswer().size() != questionShortOther.get_listListAnswer().size() )
			{	return false;	}
		
		for( int iListCount = 0; iListCount < get_listListAnswer().size(); iListCount++ ) {
			List listAnswer = (List)get_listListAnswer().get(iListCount);
			List listAnswerOther = (List)questionShortOther.get_listListAnswer().get(iListCount);
			if( listAnswer.size() != listAnswerOther.size() )
				{	return false;	}

			for( int i = 0; i < listAnswer.size(); i++ ) {
				CQuestionAnswerShort answer = (CQuestionAnswerShort)listAnswer.get(i);
				CQuestionAnswerShort answerOther = (CQuestionAnswerShort)listAnswerOther.get(i);
				if( !answer.Same(answerOther) )
					{	return false;	}
			}
		}
		return true;
	}

	@Override
	public List ListBlob() {
		return super.ListBlob();
	}

	@Override
	public void SetBlob(Dictionary dicBlob) {
		super.SetBlob(dicBlob);
	}

	public CQuestionAnswerShort CreateAnswer() {
		return new CQuestionAnswerShort();
	}

	@Override
	public CUserAnswerData CreateUserAnswerData() {
		// Adds one empty string per blank, so two blanks give ["", ""]. This keeps the user list
		// aligned index for index with _listListAnswer.
		CUserAnswerDataShort userAnswerDataShort = new CUserAnswerDataShort(TypedItemID());		
		for( int i = 0; i < get_listListAnswer().size(); i++ ) {
			userAnswerDataShort.get_listUserAnswerShort().add("");
		}
		return userAnswerDataShort;
	}

	@Override
	public Element Serialize(Document xmlDocument) {
		Element xe = super.Serialize(xmlDocument);
		xe.setAttribute("bIgnoreWhiteSpace", CConvert.ConvertYN(_bIgnoreWhiteSpace));	
		xe.setAttribute("bIgnoreAnswerOrder", CConvert.ConvertYN(_bIgnoreAnswerOrder));
		xe.setAttribute("bIgnoreCase", CConvert.ConvertYN(_bIgnoreCase));

		// Gives the layout ListAnswer > Answers (one per blank) > one QuestionAnswerShort element
		// per accepted answer, which Deserialize reads back by position.
		Element child = xmlDocument.createElement("ListAnswer");		
		ArrayList listUserAnswer = null;
		for( int i = 0; i < _listListAnswer.size(); i++ ) {
			listUserAnswer = (ArrayList)_listListAnswer.get(i);
			Element grandChild = xmlDocument.createElement("Answers");

			CQuestionAnswerShort answer = null;
			for( int j = 0; j < listUserAnswer.size(); j++ ) {
				answer = (CQuestionAnswerShort)listUserAnswer.get(j);
				grandChild.appendChild(answer.Serialize(xmlDocument));
			}
			child.appendChild(grandChild);
		}
		xe.appendChild(child);
		
		return xe;
	}

	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		// Clearing the list first stops answers from an earlier load from piling up when the same
		// object is deserialized again.
		if( _listListAnswer == null)
			_listListAnswer = new ArrayList();
		else
			_listListAnswer.clear();			
		super.Deserialize(factory, xmlElement);
				
		// Any value other than "Y", including a missing attribute (which getAttribute returns as
		// ""), yields false.
		_bIgnoreWhiteSpace = xmlElement.getAttribute("bIgnoreWhiteSpace").equals("Y");
		_bIgnoreAnswerOrder = xmlElement.getAttribute("bIgnoreAnswerOrder").equals("Y");
		_bIgnoreCase = xmlElement.getAttribute("bIgnoreCase").equals("Y");		
		Element child = (Element)CXmlJavaUtil.selectSingleNode(xmlElement,"ListAnswer");
		// If there is no ListAnswer element, the question keeps an empty answer list.
		if( child == null)
			return;	

		Element grandChild = null;
		for( int i = 0; i < child.getChildNodes().getLength(); i++ ) {
			// Every child node is cast to Element, so text or whitespace nodes between the
			// elements would raise ClassCastException.
			grandChild = (Element)child.getChildNodes().item(i);
			
			List listQuestionShort = new ArrayList();
			Element grandGrandChild = null;
			for( int j = 0; j < grandChild.getChildNodes().getLength(); j++ ) {
				grandGrandChild = (Element)grandChild.getChildNodes().item(j);				
				CQuestionAnswerShort questionAnswerShort = new CQuestionAnswerShort();
				questionAnswerShort.Deserialize(factory, grandGrandChild);				
				listQuestionShort.add(questionAnswerShort);					
			}
			_listListAnswer.add(listQuestionShort);
		}
	}
	
	@Override
	public CItem Duplicate() {
		CQuestionShort questionShortDuplicated = (CQuestionShort)super.Duplicate();
		questionShortDuplicated._bIgnoreAnswerOrder = this._bIgnoreAnswerOrder;
		questionShortDuplicated._bIgnoreWhiteSpace = this._bIgnoreWhiteSpace;
		questionShortDuplicated._bIgnoreCase = this._bIgnoreCase;

		//	Answer List 복사 
		List listQuestionAnswerShort = null;
		List listQuestionAnswerShortDuplicated = null;
		CQuestionAnswerShort questionAnswerShort = null;
		
		// Each blank gets a new list filled with a Duplicate of each answer, so the copy and this
		// question share no answer lists.
		for( int i = 0; i < _listListAnswer.size(); i++ ) {
			listQuestionAnswerShort = (List)_listListAnswer.get(i);
			listQuestionAnswerShortDuplicated = new ArrayList();

			for( int jIndex = 0; jIndex < listQuestionAnswerShort.size(); jIndex++ ) {					
				questionAnswerShort = (CQuestionAnswerShort)listQuestionAnswerShort.get(jIndex);
				listQuestionAnswerShortDuplicated.add((CQuestionAnswerShort)questionAnswerShort.Duplicate());								
			}
			questionShortDuplicated._listListAnswer.add(listQuestionAnswerShortDuplicated);				
		}
		return questionShortDuplicated;
	}

	/**
	 * Holds one accepted answer string. It is stored in an element named by NodeName with a single
	 * sCorrectAnswer attribute.
	 */
	public static class CQuestionAnswerShort extends	CQuestion.CQuestionAnswer {
		String _sCorrectAnswer;
		public String get_sCorrectAnswer() {
			return _sCorrectAnswer;
		}
		public void set_sCorrectAnswer(String value) {
			_sCorrectAnswer = value;
		}

		@Override
		public CQuestionAnswer CreateCloneType() {
			return new CQuestionAnswerShort();
		}		
		public CQuestionAnswer Duplicate() {
			CQuestionAnswerShort answer = (CQuestionAnswerShort)super.Duplicate();			
			answer._sCorrectAnswer = _sCorrectAnswer;
			return answer;
		}

		@Override
		public Element Serialize(Document xmlDocument) {
			Element xmlElement = xmlDocument.createElement(NodeName());

			xmlElement.setAttribute( "sCorrectAnswer", _sCorrectAnswer);
			return xmlElement;
		}
		
		public void Deserialize(CFactory factory, Element xmlElement) {
			// A missing attribute gives "" rather than null.
			_sCorrectAnswer = xmlElement.getAttribute("sCorrectAnswer");
		}
		
		public boolean Same(CQuestionAnswerShort answerShortOther) {
			return DoSame(answerShortOther);
		}

		@Override
		public String NodeName() { return "QuestionAnswerShort";	}

		@Override
		protected boolean DoSame(CQuestionAnswer questionAnswerOther) {
			CQuestionAnswerShort questionAnswerShortOther = (CQuestionAnswerShort)questionAnswerOther;
			// This is a null-safe exact comparison: two nulls are equal, and case and spacing both
			// count.
			if( _sCorrectAnswer == null ? questionAnswerShortOther._sCorrectAnswer == null
					: _sCorrectAnswer.equals(questionAnswerShortOther._sCorrectAnswer) ) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Holds the user's typed text, one String per blank, in the same order as the question's
	 * blanks.
	 */
	public static class CUserAnswerDataShort extends	CQuestion.CUserAnswerData {
		List _listUserAnswerShort;
		public List get_listUserAnswerShort() {	return _listUserAnswerShort;	}
		public void set_listUserAnswerShort(List value) {	_listUserAnswerShort = value;	}
		
		public CUserAnswerDataShort(CTypedItemID typedItemID) {
			super(typedItemID);
			_listUserAnswerShort = new ArrayList();
		}
		public CUserAnswerDataShort(CFactory factory, Element nodeUserAnswerData) { super(factory, nodeUserAnswerData);	Deserialize(factory, nodeUserAnswerData);	}
		
		@Override
		public Element Serialize(Document xmlDocument) {
			Element nodeUserAnswerData = super.Serialize(xmlDocument);
			Element nodeListUserAnswerData = xmlDocument.createElement("ListUserAnswerShort");
			for( int i = 0; i < _listUserAnswerShort.size(); i++ ) {
				Element nodeUserAnswerKey = xmlDocument.createElement("UserAnswerShort");
				// Each entry is cast to String, so the list must hold only strings.
				nodeUserAnswerKey.setAttribute("sValue", (String)_listUserAnswerShort.get(i));
				nodeListUserAnswerData.appendChild(nodeUserAnswerKey);
			}
			nodeUserAnswerData.appendChild(nodeListUserAnswerData);
			return nodeUserAnswerData;
		}

		@Override
		public void Deserialize(CFactory factory, Element xmlElement) {
			super.Deserialize(factory, xmlElement);
			Element nodeListUserAnswerData = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListUserAnswerShort");
			// The factory constructor reaches this point before the field has any list, because
			// the field has no initializer.
			if( _listUserAnswerShort == null)
				_listUserAnswerShort = new ArrayList();
			_listUserAnswerShort.clear();
			// Requires a ListUserAnswerShort child. Each child element contributes its sValue
			// attribute, and a missing attribute contributes "".
			for( int i = 0; i < nodeListUserAnswerData.getChildNodes().getLength(); i++ ) {
				_listUserAnswerShort.add(((Element)nodeListUserAnswerData.getChildNodes().item(i)).getAttribute("sValue"));
			}
		}

		@Override
		public boolean IsEmpty() {
			// Counts as empty only when every entry equals "", and an empty list also counts as
			// empty. A null entry counts as filled, because "".equals(null) is false.
			for( int i = 0; i < _listUserAnswerShort.size(); i++ ) {
				if( !"".equals(_listUserAnswerShort.get(i)) )
					return false;
			}
			return true;
		}

	}	
}
