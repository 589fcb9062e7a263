/*
 * Holds one auto-extract setting (ID, order, title, registration date, owner user ID) with an
 * ordered list of nested CCondition entries, and converts the whole tree to and from XML.
 * Serialize writes an AutoExtract2 element whose ListAutoExtract2 child gets one Condition element
 * per entry, in list order. Deserialize reads that layout back and asks the CFactory to create
 * each condition before filling it from its element. Each condition holds filter settings, an
 * ordered list of question type strings and a Hashtable from difficulty level to question count,
 * with both sides stored as strings. Duplicate, Assign and Same copy and compare conditions, and
 * the outer Same calls each condition's Same position by position.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import kr.lanleria.common.utility.CDateTimeUtil;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CAutoExtract2 implements IXmlSerializable {
	// #region Members
	int _iAutoExtractID;
	int _iOrder;
	String _sTitle;
	Date _dtRegistered;
	int _iUserID;
	// #endregion

	// #region Accessors
	public int get_iAutoExtractID() {
		return _iAutoExtractID;
	}

	public void set_iAutoExtractID(int autoExtractID) {
		this._iAutoExtractID = autoExtractID;
	}

	public int get_iOrder() {
		return this._iOrder;
	}

	public void set_iOrder(int order) {
		this._iOrder = order;
	}

	public String get_sTitle() {
		return _sTitle;
	}

	public void set_sTitle(String title) {
		this._sTitle = title;
	}

	public Date get_dtRegistered() {
		return this._dtRegistered;
	}

	public void set_dtRegistered(Date registered) {
		this._dtRegistered = registered;
	}

	public int get_iUserID() {
		return _iUserID;
	}

	public void set_iUserID(int userID) {
		this._iUserID = userID;
	}
	// #endregion

	// #region Condition Class

	public static class CCondition implements IXmlSerializable {
		// #region Members
		int _iConditionID;
		String _sTitle;
		/**
		 * Question type strings in order. Null means no list was set: Serialize writes it as an
		 * empty ListQuestionType element, and Same treats null as different from an empty list.
		 */
		ArrayList _listQuestionType;
		boolean _bUseAuthoringFinished;
		boolean _bAuthoringFinished;
		int _iFolderID;
		int _iCodeID;
		int _iQuestionCount;
		boolean _bUseDifficulty;
		boolean _bAutoDifficulty;
		/**
		 * Starts at 7 on every new condition, and Deserialize passes the current value to
		 * GetAttribute as its default.
		 */
		int _iAutoDifficultyLevel = 7;
		/**
		 * Maps difficulty level to question count, both as decimal strings; for example, level 3
		 * with 5 questions is stored as "3" -> "5". Serialize, Duplicate, Assign and Same cast
		 * keys and values to String, so entries of other types would fail those casts.
		 */
		Hashtable _dicDegree = new Hashtable();
		/**
		 * The folder and code paths are neither written by Serialize nor read by Deserialize;
		 * Assign is the only method here that copies them.
		 */
		String _sFolderPath;
		String _sCodePath;

		// #endregion

		// #region Accessors
		public int get_iConditionID() {
			return _iConditionID;
		}

		public void set_iConditionID(int conditionID) {
			this._iConditionID = conditionID;
		}

		public String get_sTitle() {
			return _sTitle;
		}

		public void set_sTitle(String title) {
			this._sTitle = title;
		}

		public ArrayList get_listQuestionType() {
			return _listQuestionType;
		}

		public void set_listQuestionType(ArrayList questionType) {
			this._listQuestionType = questionType;
		}

		public boolean is_bUseAuthoringFinished() {
			return _bUseAuthoringFinished;
		}

		public void set_bUseAuthoringFinished(boolean useAuthoringFinished) {
			this._bUseAuthoringFinished = useAuthoringFinished;
		}

		public boolean is_bAuthoringFinished() {
			return _bAuthoringFinished;
		}

		public void set_bAuthoringFinished(boolean authoringFinished) {
			this._bAuthoringFinished = authoringFinished;
		}

		public int get_iFolderID() {
			return _iFolderID;
		}

		public void set_iFolderID(int folderID) {
			this._iFolderID = folderID;
		}

		public int get_iCodeID() {
			return _iCodeID;
		}

		public void set_iCodeID(int codeID) {
			this._iCodeID = codeID;
		}

		public int get_iQuestionCount() {
			return _iQuestionCount;
		}

		public void set_iQuestionCount(int questionCount) {
			this._iQuestionCount = questionCount;
		}

		public boolean is_bUseDifficulty() {
			return _bUseDifficulty;
		}

		public void set_bUseDifficulty(boolean useDifficulty) {
			this._bUseDifficulty = useDifficulty;
		}

		public boolean is_bAutoDifficulty() {
			return _bAutoDifficulty;
		}

		public void set_bAutoDifficulty(boolean autoDifficulty) {
			this._bAutoDifficulty = autoDifficulty;
		}

		public int get_iAutoDifficultyLevel() {
			return _iAutoDifficultyLevel;
		}

		public void set_iAutoDifficultyLevel(int autoDifficultyLevel) {
			this._iAutoDifficultyLevel = autoDifficultyLevel;
		}

		public Hashtable get_dicDegree() {
			return _dicDegree;
		}

		public void set_dicDegree(Hashtable degree) {
			this._dicDegree = degree;
		}

		public String get_sFolderPath() {
			return _sFolderPath;
		}

		public void set_sFolderPath(String folderPath) {
			this._sFolderPath = folderPath;
		}

		public String get_sCodePath() {
			return _sCodePath;
		}

		public void set_sCodePath(String codePath) {
			this._sCodePath = codePath;
		}

		// #endregion

		public void Deserialize(CFactory factory, Element nodeCondition) {
			// Every attribute read passes the field's current value as the default, so the result
			// for a missing attribute depends on the state before the call.
			_iConditionID = CXmlElementUtil.GetAttribute(nodeCondition, "iConditionID", this._iConditionID);
			_sTitle = CXmlElementUtil.GetAttribute(nodeCondition, "sTitle", this._sTitle);
			_bUseAuthoringFinished = CXmlElementUtil.GetAttribute(nodeCondition, "bUseAuthoringFinished",
					this._bUseAuthoringFinished);
			_iFolderID = CXmlElementUtil.GetAttribute(nodeCondition, "iFolderID", this._iFolderID);
			_iCodeID = CXmlElementUtil.GetAttribute(nodeCondition, "iCodeID", this._iCodeID);
			_iQuestionCount = CXmlElementUtil.GetAttribute(nodeCondition, "iQuestionCount", this._iQuestionCount);
			_bUseDifficulty = CXmlElementUtil.GetAttribute(nodeCondition, "bUseDifficulty", this._bUseDifficulty);
			_bAutoDifficulty = CXmlElementUtil.GetAttribute(nodeCondition, "bAutoDifficulty", this._bAutoDifficulty);
			_iAutoDifficultyLevel = CXmlElementUtil.GetAttribute(nodeCondition, "iAutoDifficultyLevel",
					this._iAutoDifficultyLevel);

			// Question Type
			Element nodeQuestionTypeList = (Element) CXmlJavaUtil.selectSingleNode(nodeCondition, "ListQuestionType");
			NodeList nodeQuestionTypeListChildren = nodeQuestionTypeList.getChildNodes();
			// The list is replaced only when ListQuestionType has children. Otherwise the earlier
			// value stays (null on a new instance), so an empty list written by Serialize comes
			// back as null.
			if (nodeQuestionTypeListChildren.getLength() > 0) {
				_listQuestionType = new ArrayList();
				for (int i = 0; i < nodeQuestionTypeListChildren.getLength(); i++) {
					Element nodeQuestionType = (Element) nodeQuestionTypeListChildren.item(i);
					_listQuestionType.add(CXmlElementUtil.GetAttribute(nodeQuestionType, "sType", ""));
				}
			}

			// Degree
			Element nodeDegreeList = (Element) CXmlJavaUtil.selectSingleNode(nodeCondition,"ListDegree");
			// The degree map is always rebuilt, so earlier entries are dropped even when
			// ListDegree has no children.
			_dicDegree = new Hashtable();
			NodeList nodeDegreeListChildren = nodeDegreeList.getChildNodes();
			for (int i = 0; i < nodeDegreeListChildren.getLength(); i++) {
				Element nodeDegree = (Element) nodeDegreeListChildren.item(i);
				// Level and count are read as ints with 0 as the default, then turned back into
				// strings by concatenation; <Degree iLevel="2" iQuestionCount="10"/> becomes "2"
				// -> "10". If two Degree elements share a level, put keeps only the later count.
				_dicDegree.put("" + CXmlElementUtil.GetAttribute(nodeDegree, "iLevel", 0),
						"" + CXmlElementUtil.GetAttribute(nodeDegree, "iQuestionCount", 0));
			}
		}

		public String NodeName() {
			return "Condition";
		}

		public Element Serialize(Document xmlDocument) {
			// Attribute and child names here must match those read in Deserialize. Both list
			// containers are appended even when they are empty, so the reader always finds them.
			Element nodeCondition = xmlDocument.createElement(NodeName());
			CXmlElementUtil.SetAttribute(nodeCondition, "iConditionID", _iConditionID);
			CXmlElementUtil.SetAttribute(nodeCondition, "sTitle", _sTitle);
			CXmlElementUtil.SetAttribute(nodeCondition, "bUseAuthoringFinished", _bUseAuthoringFinished);
			CXmlElementUtil.SetAttribute(nodeCondition, "iFolderID", _iFolderID);
			CXmlElementUtil.SetAttribute(nodeCondition, "iCodeID", _iCodeID);
			CXmlElementUtil.SetAttribute(nodeCondition, "iQuestionCount", _iQuestionCount);
			CXmlElementUtil.SetAttribute(nodeCondition, "bUseDifficulty", _bUseDifficulty);
			CXmlElementUtil.SetAttribute(nodeCondition, "bAutoDifficulty", _bAutoDifficulty);
			CXmlElementUtil.SetAttribute(nodeCondition, "iAutoDifficultyLevel", _iAutoDifficultyLevel);

			// Question Type
			Element nodeQuestionTypeList = xmlDocument.createElement("ListQuestionType");
			nodeCondition.appendChild(nodeQuestionTypeList);
			if (_listQuestionType != null) {
				for (int i = 0; i < _listQuestionType.size(); i++) {
					String sQuestionType = (String) _listQuestionType.get(i);
					Element nodeQuestionType = xmlDocument.createElement("QuestionType");
					CXmlElementUtil.SetAttribute(nodeQuestionType, "sType", sQuestionType);
					nodeQuestionTypeList.appendChild(nodeQuestionType);
				}
			}

			// Degree
			Element nodeDegreeList = xmlDocument.createElement("ListDegree");
			nodeCondition.appendChild(nodeDegreeList);

			// Degree elements come out in Hashtable enumeration order, which need not follow level
			// or insertion order.
			for (Enumeration e = _dicDegree.keys(); e.hasMoreElements();) {
				String sLevel = (String) e.nextElement();
				String sQuestionCount = (String) _dicDegree.get(sLevel);
				Element nodeDegree = xmlDocument.createElement("Degree");
				CXmlElementUtil.SetAttribute(nodeDegree, "iLevel", sLevel);
				CXmlElementUtil.SetAttribute(nodeDegree, "iQuestionCount", sQuestionCount);
				nodeDegreeList.appendChild(nodeDegree);
			}

			return nodeCondition;
		}

		// #region Methods
		public CCondition Duplicate() {
			// Copies the scalar settings and ID into a new condition. The question type list and
			// degree map are new containers holding the same strings, so changing one copy's
			// collections leaves the other alone. The paths are not copied.
			CCondition condition = new CCondition();
			condition._iConditionID = this._iConditionID;
			condition._sTitle = this._sTitle;
			condition._bUseAuthoringFinished = this._bUseAuthoringFinished;
			condition._iFolderID = this._iFolderID;
			condition._iCodeID = this._iCodeID;
			condition._iQuestionCount = this._iQuestionCount;
			condition._bUseDifficulty = this._bUseDifficulty;
			condition._bAutoDifficulty = this._bAutoDifficulty;
			condition._iAutoDifficultyLevel = this._iAutoDifficultyLevel;

			if (this._listQuestionType != null) {
				condition._listQuestionType = new ArrayList();
				condition._listQuestionType.addAll(this._listQuestionType);
			}

			condition._dicDegree = new Hashtable();
			for (Enumeration e = _dicDegree.keys(); e.hasMoreElements();) {
				String sLevel = (String) e.nextElement();
				String sQuestionCount = (String) _dicDegree.get(sLevel);
				condition._dicDegree.put(sLevel, sQuestionCount);
			}

			return condition;
		}

		/**
		 * Copies every setting from conditionUI except _iConditionID, so this condition keeps its
		 * own ID. Collections are rebuilt into fresh containers, and a null question type list
		 * stays null.
		 */
		public void Assign(CCondition conditionUI) {
			this._sTitle = conditionUI._sTitle;
			this._bUseAuthoringFinished = conditionUI._bUseAuthoringFinished;
			this._iFolderID = conditionUI._iFolderID;
			this._iCodeID = conditionUI._iCodeID;
			this._iQuestionCount = conditionUI._iQuestionCount;
			this._bUseDifficulty = conditionUI._bUseDifficulty;
			this._bAutoDifficulty = conditionUI._bAutoDifficulty;
			this._iAutoDifficultyLevel = conditionUI._iAutoDifficultyLevel;

			if (conditionUI._listQuestionType != null) {
				this._listQuestionType = new ArrayList();
				this._listQuestionType.addAll(conditionUI._listQuestionType);
			} else
				this._listQuestionType = null;

			this._dicDegree = new Hashtable();
			for (Enumeration e = conditionUI._dicDegree.keys(); e.hasMoreElements();) {
				String sLevel = (String) e.nextElement();
				String sQuestionCount = (String) conditionUI._dicDegree.get(sLevel);
				_dicDegree.put(sLevel, sQuestionCount);
			}

			_sCodePath = conditionUI._sCodePath;
			_sFolderPath = conditionUI._sFolderPath;
		}

		/**
		 * Compares question types in order, then degree entries by key, then the scalar settings;
		 * _iConditionID and the paths are not compared. For example, ["A","B"] against ["B","A"]
		 * is false.
		 */
		public boolean Same(CCondition condition) {
			if (this._listQuestionType != null) {
				if (condition._listQuestionType == null)
					return false;
				if (this._listQuestionType.size() != condition._listQuestionType.size())
					return false;
				for (int i = 0; i < this._listQuestionType.size(); i++) {
					if (_listQuestionType.get(i).equals(condition._listQuestionType.get(i)) == false)
						return false;
				}
			} else {
				if (condition._listQuestionType != null)
					return false;
			}

			// Equal sizes, plus every key of this map present in the other with an equal value,
			// means both maps hold exactly the same entries.
			if (_dicDegree.size() != condition._dicDegree.size())
				return false;
			for (Enumeration e = _dicDegree.keys(); e.hasMoreElements();) {
				String sLevel = (String) e.nextElement();
				if (condition._dicDegree.containsKey(sLevel) == false)
					return false;
				if (_dicDegree.get(sLevel).equals(condition._dicDegree.get(sLevel)) == false)
					return false;
			}

			// A null title matches only another null title.
			if ((this._sTitle == null ? condition._sTitle == null : this._sTitle.equals(condition._sTitle))
					&& this._bUseAuthoringFinished == condition._bUseAuthoringFinished
					&& this._iFolderID == condition._iFolderID && this._iCodeID == condition._iCodeID
					&& this._iQuestionCount == condition._iQuestionCount
					&& this._bUseDifficulty == condition._bUseDifficulty
					&& this._bAutoDifficulty == condition._bAutoDifficulty
					&& this._iAutoDifficultyLevel == condition._iAutoDifficultyLevel)
				return true;
			return false;
		}
		// #endregion
	}

	// #endregion

	// #region Sub Members
	ArrayList _listCondition = new ArrayList(); // <CCondition>
	// #endregion

	// #region Sub Accessors
	public ArrayList get_listCondition() {
		return _listCondition;
	}

	public void set_listCondition(ArrayList condition) {
		this._listCondition = condition;
	}
	// #endregion

	// #region Methods
	public void Deserialize(CFactory factory, Element nodeAutoExtract) {
		// Missing attributes fall back to fixed defaults: 0 for the numbers, an empty title, and
		// CDateTimeUtil.dDateTimeMax for the date.
		_iAutoExtractID = CXmlElementUtil.GetAttribute(nodeAutoExtract, "iAutoExtractID", 0);
		_iOrder = CXmlElementUtil.GetAttribute(nodeAutoExtract, "iOrder", 0);
		_sTitle = CXmlElementUtil.GetAttribute(nodeAutoExtract, "sTitle", "");
		_dtRegistered = CXmlElementUtil.GetAttribute(nodeAutoExtract, "dtRegistered", CDateTimeUtil.dDateTimeMax);
		_iUserID = CXmlElementUtil.GetAttribute(nodeAutoExtract, "iUserID", 0);

		Element nodeConditionList = (Element) CXmlJavaUtil.selectSingleNode(nodeAutoExtract, "ListAutoExtract2");
		// The list is replaced before reading, so a missing ListAutoExtract2 element leaves an
		// empty list rather than the previous conditions.
		_listCondition = new ArrayList(); // <CCondition>
		if (nodeConditionList != null) {
			NodeList nodeConditionListChildren = nodeConditionList.getChildNodes();
			for (int i = 0; i < nodeConditionListChildren.getLength(); i++) {
				Element nodeCondition = (Element) nodeConditionListChildren.item(i);
				// The factory supplies each condition instance, which is then filled from its own
				// element and appended in document order.
				CCondition condition = factory.CreateAutoExtract2Condition();
				condition.Deserialize(factory, nodeCondition);
				_listCondition.add(condition);
			}
		}
	}

	public String NodeName() {
		return "AutoExtract2";
	}

	public Element Serialize(Document xmlDocument) {
		Element nodeAutoExtract = xmlDocument.createElement(NodeName());
		CXmlElementUtil.SetAttribute(nodeAutoExtract, "iAutoExtractID", _iAutoExtractID);
		CXmlElementUtil.SetAttribute(nodeAutoExtract, "iOrder", _iOrder);
		CXmlElementUtil.SetAttribute(nodeAutoExtract, "sTitle", _sTitle);
		CXmlElementUtil.SetAttribute(nodeAutoExtract, "dtRegistered", _dtRegistered);
		CXmlElementUtil.SetAttribute(nodeAutoExtract, "iUserID", _iUserID);

		// The container is always written. Conditions go in list order, the same order Deserialize
		// reads them back.
		Element nodeConditionList = xmlDocument.createElement("ListAutoExtract2");
		nodeAutoExtract.appendChild(nodeConditionList);
		for (int i = 0; i < _listCondition.size(); i++) {
			CCondition condition = (CCondition) _listCondition.get(i);
			nodeConditionList.appendChild(condition.Serialize(xmlDocument));
		}

		return nodeAutoExtract;
	}

	/**
	 * Conditions are compared pairwise by index, so the same conditions in a different order are
	 * not Same.
	 */
	public boolean Same(CAutoExtract2 autoExtract) {
		if (this._listCondition.size() != autoExtract._listCondition.size())
			return false;
		for (int i = 0; i < this._listCondition.size(); i++) {
			CCondition conditionLeft = (CCondition) _listCondition.get(i);
			CCondition conditionRight = (CCondition) autoExtract._listCondition.get(i);
			if (conditionLeft.Same(conditionRight) == false)
				return false;
		}

		// Dates are compared through their CConvert.DateToString text rather than Date.equals, so
		// dates that format to the same string count as equal. A null title matches only null.
		if (CConvert.DateToString(this._dtRegistered).equals(CConvert.DateToString(autoExtract._dtRegistered))
				&& this._iAutoExtractID == autoExtract._iAutoExtractID && this._iOrder == autoExtract._iOrder
				&& this._iUserID == autoExtract._iUserID
				&& (this._sTitle == null ? autoExtract._sTitle == null : this._sTitle.equals(autoExtract._sTitle)))
			return true;

		return false;
	}
	// #endregion
}
