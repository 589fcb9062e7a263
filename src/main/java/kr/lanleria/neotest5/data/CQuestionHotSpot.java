/*
 * Models a hot-spot question whose answers are rectangles, some marked correct, and whose user
 * answer is a list of points. The question holds the answer list and a multiple-correct flag. It
 * copies and compares them in DoDuplicate and DoDoDoSame, and it writes each answer as a child
 * element of its own XML element. DoIsCorrect collects the correct rectangles and requires exactly
 * that many user points. It then asks each correct rectangle whether any point falls inside it.
 * ValidationCheck limits how many correct answers each flag setting allows.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConstant;
import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CQuestionHotSpot extends CQuestionAreaBase {

    /**
     * This is a non-static inner class, so each instance needs an enclosing question; the
     * CreateAnswer methods supply it by being called on one.
     */
    public class CQuestionAnswerHotSpot extends CQuestionAnswer {
        int _iOrd;
        public int get_iOrd() {return _iOrd;}
        public void set_iOrd(int ord) {_iOrd = ord;}

        boolean _bCorrect;
        public boolean is_bCorrect() {return _bCorrect;}
        public void set_bCorrect(boolean correct) {_bCorrect = correct;}

        /**
         * Starts as an all-zero rectangle, so Serialize and the Deserialize fallback always have a
         * rectangle string to work with.
         */
        SRectangle _rectangle = new SRectangle(0, 0, 0, 0);
        public SRectangle get_rectangle() {return _rectangle;}
        public void set_rectangle(SRectangle _rectangle) {this._rectangle = _rectangle;}

        public CQuestionAnswerHotSpot() { }

        /**
         * The given rectangle reference is stored as is, not copied.
         */
        public CQuestionAnswerHotSpot(boolean bCorrect, int iOrd, SRectangle rectangle) {
            _bCorrect = bCorrect;
            _iOrd = iOrd;
            _rectangle = rectangle;
        }

        public CQuestionAnswerHotSpot(CFactory factory, Element xmlElement) {
            Deserialize(factory, xmlElement);
        }

        public CQuestionAnswer CreateCloneType() {
            return new CQuestionAnswerHotSpot();
        }

        /**
         * The cast assumes super.Duplicate returns an instance of this class; the null check turns
         * a null result into a CNTException.
         */
        public CQuestionAnswer Duplicate() {
            CQuestionAnswerHotSpot answerHotSpot =
                    (CQuestionAnswerHotSpot)super.Duplicate();

            if( answerHotSpot == null) {
                throw new CNTException("Item_DiffrentType");
            }
            answerHotSpot._bCorrect = _bCorrect;
            answerHotSpot._iOrd = _iOrd;
            // The copy shares the same SRectangle object with the original rather than getting its
            // own.
            answerHotSpot._rectangle = _rectangle;
            return answerHotSpot;
        }

        public String NodeName() { return "QuestionAnswerHotSpot"; }

        public Element Serialize(Document xmlDocument) {
            Element xmlElement = xmlDocument.createElement(NodeName());
            CXmlElementUtil.SetAttribute(xmlElement, "bCorrect", _bCorrect);
            CXmlElementUtil.SetAttribute(xmlElement, "iOrd", _iOrd);
            CXmlElementUtil.SetAttribute(xmlElement, "rectangle", SRectangle.ToString(_rectangle));

            return xmlElement;
        }

        /**
         * The element name must match NodeName() or a CNTException is thrown. Each attribute read
         * passes the field's current value as its default.
         */
        public void Deserialize(CFactory factory, Element xmlElement) {
            if(!xmlElement.getNodeName().equals(NodeName())) {
                throw new CNTException("Deserialize_DiffrentNode");
            }

            _bCorrect = CXmlElementUtil.GetAttribute(xmlElement, "bCorrect", _bCorrect);
            _iOrd = CXmlElementUtil.GetAttribute(xmlElement, "iOrd", _iOrd);
            _rectangle = SRectangle.FromString(
                    CXmlElementUtil.GetAttribute(xmlElement, "rectangle", SRectangle.ToString(_rectangle)) );
        }

        /**
         * The cast throws ClassCastException if the other answer is another type. The fields are
         * compared in this order: correct flag, ord, then rectangle.
         */
        protected boolean DoSame(CQuestionAnswer questionAnswerOther) {
            CQuestionAnswerHotSpot questionAnswerHotSpotOther = (CQuestionAnswerHotSpot)questionAnswerOther;
            if( _bCorrect != questionAnswerHotSpotOther._bCorrect ) {
                return false;
            }
            if( _iOrd != questionAnswerHotSpotOther._iOrd ) {
                return false;
            }

            if( _rectangle.Same(questionAnswerHotSpotOther._rectangle) == false) {
                return false;
            }
            return true;
        }

        /**
         * Returns true on the first user point inside this rectangle. With no points it returns
         * false. For example, points (1,1) and (50,50) against a rectangle covering (40,40) to
         * (60,60) give true at the second point.
         */
        public boolean IsCorrect(CUserAnswerDataHotSpot userAnswerDataHotSpot) {
            for(int i = 0; i < userAnswerDataHotSpot._listUserAnswerHotSpot.size(); i++) {
                SPoint point = (SPoint)userAnswerDataHotSpot._listUserAnswerHotSpot.get(i);
                if( _rectangle.Contains(point)) return true;
            }
            return false;
        }
    }



    /**
     * Static nested, so it can be built from a typed item ID alone. The raw list holds SPoint
     * values, and each get is cast back to SPoint.
     */
    public static class CUserAnswerDataHotSpot extends CUserAnswerData {
        ArrayList _listUserAnswerHotSpot = new ArrayList();

        public ArrayList get_listUserAnswerHotSpot() {
            return _listUserAnswerHotSpot;
        }

        public CUserAnswerDataHotSpot(CItem.CTypedItemID typedItemID) {
            super(typedItemID);
        }

        public CUserAnswerDataHotSpot(CFactory factory, Element nodeUserAnswerData) {
            super(factory, nodeUserAnswerData);
            Deserialize(factory, nodeUserAnswerData);
        }

        /**
         * Appends one ListUserAnswerHotSpot child to the base element. That child holds one
         * UserAnswerHotSpot per point, in list order, with the point in its Point attribute.
         */
        public Element Serialize(Document xmlDocument) {
            Element nodeUserAnswerData = super.Serialize(xmlDocument);
            Element nodeListUserAnswerData = xmlDocument.createElement("ListUserAnswerHotSpot");

            for(int i = 0; i < _listUserAnswerHotSpot.size(); i++) {
                SPoint point = (SPoint)_listUserAnswerHotSpot.get(i);

                Element nodeUserAnswerKey = xmlDocument.createElement("UserAnswerHotSpot");
                CXmlElementUtil.SetAttribute(nodeUserAnswerKey, "Point", SPoint.ToString(point));

                nodeListUserAnswerData.appendChild(nodeUserAnswerKey);
            }
            nodeUserAnswerData.appendChild(nodeListUserAnswerData);

            return nodeUserAnswerData;
        }

        /**
         * Every child of ListUserAnswerHotSpot is cast to Element, so that node must contain only
         * element children. A child without a Point attribute becomes the string form of a default
         * SPoint.
         */
        public void Deserialize(CFactory factory, Element xmlElement) {
            super.Deserialize(factory, xmlElement);

            Element nodeListUserAnswerData =
                    (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "ListUserAnswerHotSpot");
            NodeList nodeListUserAnswerDataChildren = nodeListUserAnswerData.getChildNodes();

            // Clearing first makes a repeat Deserialize replace the points rather than add to
            // them.
            _listUserAnswerHotSpot.clear();
            for(int i = 0; i < nodeListUserAnswerDataChildren.getLength(); i++) {
                Element nodeElement = (Element)nodeListUserAnswerDataChildren.item(i);

                _listUserAnswerHotSpot.add(SPoint.FromString(
                        CXmlElementUtil.GetAttribute(nodeElement, "Point", SPoint.ToString(new SPoint()))));
            }
        }

        /**
         * True when there are no points or when every stored point reports itself empty. One
         * non-empty point makes the whole answer non-empty.
         */
        public boolean IsEmpty() {
            if( _listUserAnswerHotSpot.size() == 0 ) return true;

            for(int i = 0; i < _listUserAnswerHotSpot.size(); i++) {
                SPoint point = (SPoint)_listUserAnswerHotSpot.get(i);
                if( point.IsEmpty() == false ) return false;
            }
            return true;
        }
    }


    public String Type() {
        return "QH";
    }

    /**
     * Whether more than one rectangle may be correct; ValidationCheck enforces the matching count.
     */
    boolean _bMultipleCorrect =  CConstant.CDefault.bQuestionHotSpotAnswerMultipleCorrect;
    public boolean is_bMultipleCorrect() {return _bMultipleCorrect;}
    public void set_bMultipleCorrect(boolean multipleCorrect) {_bMultipleCorrect = multipleCorrect;}

    ArrayList _listAnswer = new ArrayList();
    public  ArrayList get_listAnswer() { return _listAnswer;}

    public int get_CorrectAnswerCount() {
        int iCount = 0;
        for(int i = 0; i < _listAnswer.size(); i++) {
            CQuestionAnswerHotSpot answer = (CQuestionAnswerHotSpot)_listAnswer.get(i);
            if(answer.is_bCorrect() ) {
                iCount++;
            }
        }
        return iCount;
    }

    public CQuestionHotSpot() { }

    public CQuestionHotSpot(int iQuestionID) {
        super(iQuestionID);
    }

    public CQuestionHotSpot(CFactory factory, Element xmlElement) {
        super(factory, xmlElement);
    }

    public CItem CreateCloneType() {
        return new CQuestionHotSpot();
    }

    public CQuestionAnswerHotSpot CreateAnswer() {
        return new CQuestionAnswerHotSpot();
    }

    public CQuestionAnswerHotSpot CreateAnswer(boolean bCorrect, int iOrd, SRectangle rectangle) {
        return new CQuestionAnswerHotSpot(bCorrect, iOrd, rectangle);
    }
    /**
     * Private and used only by Deserialize, which builds each answer from its XML element.
     */
    private CQuestionAnswerHotSpot CreateAnswer(CFactory factory, Element xmlElement) {
        return new CQuestionAnswerHotSpot(factory, xmlElement);
    }

    /**
     * The new user answer carries this item's typed ID and starts with no points.
     */
    public CUserAnswerData CreateUserAnswerData() {
        return new CUserAnswerDataHotSpot(TypedItemID());
    }

    public boolean CanScoring() {
        return true;
    }

    /**
     * The target must arrive with an empty answer list, as the assert checks. Each answer is then
     * duplicated into it in the same order.
     */
    protected CQuestionAreaBase DoDuplicate(CQuestionAreaBase questionAreaBase) {
        CQuestionHotSpot questionHotSpot = (CQuestionHotSpot)questionAreaBase;
        questionHotSpot._bMultipleCorrect = _bMultipleCorrect;
        CAssert.AreEqual(0, questionHotSpot.get_listAnswer().size());

        questionHotSpot.get_listAnswer().clear();
        for(int i = 0; i < _listAnswer.size(); i++) {
            CQuestionAnswerHotSpot questionAnswerHotSpot =
                    (CQuestionAnswerHotSpot)_listAnswer.get(i);

            questionHotSpot.get_listAnswer().add(
                    (CQuestionAnswerHotSpot)questionAnswerHotSpot.Duplicate());
        }

        return questionHotSpot;
    }

    /**
     * The comparison depends on order. The same answers in a different order count as not the
     * same, because each position is compared with Same.
     */
    protected boolean DoDoDoSame(CQuestionAreaBase questionAreaBaseOther) {
        CQuestionHotSpot questionHotSpotOther = (CQuestionHotSpot)questionAreaBaseOther;
        if( _bMultipleCorrect != questionHotSpotOther._bMultipleCorrect) return false;

        if( get_listAnswer().size() != questionHotSpotOther.get_listAnswer().size()) return false;
        for(int i = 0; i < get_listAnswer().size(); i++) {
            CQuestionAnswerHotSpot answer =
                    (CQuestionAnswerHotSpot)get_listAnswer().get(i);

            CQuestionAnswerHotSpot answerOther =
                    (CQuestionAnswerHotSpot)questionHotSpotOther.get_listAnswer().get(i);

            if( answer.Same(answerOther) == false )
                return false;
        }

        return true;
    }

    /**
     * Example: correct rectangles A and B, with user points p1 and p2 both inside A. The counts
     * match (2 and 2), so checking goes on. A finds a point and B finds none, so the result is
     * false. Three points for two correct rectangles fail at the count check.
     */
    protected boolean DoIsCorrect(CUserAnswerData userAnswerData) {
        CUserAnswerDataHotSpot userAnswerDataHotSpot =
                (CUserAnswerDataHotSpot)userAnswerData;

        ArrayList listCorrectAnswer = new ArrayList();
        for(int i = 0; i < get_listAnswer().size(); i++) {
            CQuestionAnswerHotSpot questionAnswerHotSpot =
                    (CQuestionAnswerHotSpot)get_listAnswer().get(i);

            if( questionAnswerHotSpot.is_bCorrect() ) {
                listCorrectAnswer.add(questionAnswerHotSpot);
            }
        }

		// The user must give exactly one point per correct rectangle. Zero correct rectangles and
		// zero points pass this check and the loops below, giving true.
		if( listCorrectAnswer.size() != userAnswerDataHotSpot.get_listUserAnswerHotSpot().size()) return false;

		boolean []arrayCorrectAnswerChecked = new boolean[listCorrectAnswer.size()];
		for(int i = 0; i < arrayCorrectAnswerChecked.length; i++) {
			arrayCorrectAnswerChecked[i] = false;
		}

		// every correct area must contain at least one of the user's points
		for(int i = 0; i < arrayCorrectAnswerChecked.length; i++) {
			// A single point that lies in two overlapping correct rectangles satisfies both of
			// them.
			CQuestionAnswerHotSpot userAnswerDataHotSpotCorrect =
                    (CQuestionAnswerHotSpot)listCorrectAnswer.get(i);

			arrayCorrectAnswerChecked[i] = userAnswerDataHotSpotCorrect.IsCorrect(userAnswerDataHotSpot);
		}

		// Any correct rectangle that no point fell into makes the whole answer wrong.
		for(int i = 0; i < arrayCorrectAnswerChecked.length; i++) {
			boolean correctAnswerChecked = arrayCorrectAnswerChecked[i];
			if( correctAnswerChecked == false) {
				return false;
			}
		}

		return true;
    }

    /**
     * Checks run in order. No correct answer at all throws first. Then, if _bShowAreas is set and
     * there is exactly one answer, it throws. Otherwise multiple-correct needs at least two
     * correct answers and single-correct needs exactly one. For example, a single-correct question
     * with two correct answers throws Validation_NeedOneCorrectAnswer.
     */
    public void ValidationCheck() {
        super.ValidationCheck();

        int iCorrectAnswerCount = GetCorrectAnswerCount();

        if( iCorrectAnswerCount == 0) {
            throw new CNTException("Validation_NoCorrectAnswer");
        }

        if( _bShowAreas == true && _listAnswer.size() == 1) {
            throw new CNTException("Validation_TooManyCorrectAnswer");
        } else {
            if (_bMultipleCorrect == true && iCorrectAnswerCount < 2) {
                throw new CNTException("Validation_TooManyCorrectAnswer");
            } else if (_bMultipleCorrect == false && 1 != iCorrectAnswerCount) {
                throw new CNTException("Validation_NeedOneCorrectAnswer");
            }
        }
    }

    public int GetCorrectAnswerCount() {
        int iCorrectAnswerCount = 0;
        for(int i = 0; i < get_listAnswer().size(); i++) {
            CQuestionAnswerHotSpot questionAnswerHotSpot =
                    (CQuestionAnswerHotSpot)get_listAnswer().get(i);

            if( questionAnswerHotSpot.is_bCorrect() ) { iCorrectAnswerCount++; }
        }
        return iCorrectAnswerCount;
    }

    /**
     * Adds the bMultipleCorrect attribute to the base element, then appends each answer's element
     * in list order after whatever the base wrote.
     */
    public Element Serialize(Document xmlDocument) {
        Element xmlElement = super.Serialize(xmlDocument);

        CXmlElementUtil.SetAttribute(xmlElement, "bMultipleCorrect", _bMultipleCorrect);
        for(int i = 0; i < get_listAnswer().size(); i++) {
            CQuestionAnswerHotSpot questionAnswerHotSpot =
                    (CQuestionAnswerHotSpot)get_listAnswer().get(i);

            xmlElement.appendChild( questionAnswerHotSpot.Serialize(xmlDocument) );
        }

        return xmlElement;
    }

    /**
     * The assert on the empty list means this runs only on a fresh question. Answers are rebuilt
     * from the QuestionAnswerHotSpot children, in document order, through the private
     * CreateAnswer.
     */
    public void Deserialize(CFactory factory, Element xmlElement) {
        super.Deserialize(factory, xmlElement);

        CAssert.AreEqual(NodeName(), xmlElement.getNodeName());
        _bMultipleCorrect = CXmlElementUtil.GetAttribute(xmlElement, "bMultipleCorrect", _bMultipleCorrect);

        CAssert.AreEqual(0, _listAnswer.size());
        _listAnswer = new ArrayList();

        NodeList nodeListQuestionAnswerHotSpot = CXmlJavaUtil.selectNodeList(xmlElement, "QuestionAnswerHotSpot");
        for(int i = 0; i < nodeListQuestionAnswerHotSpot.getLength(); i++) {
            Element xeQuestionAnswerHotSpot = (Element)nodeListQuestionAnswerHotSpot.item(i);
            _listAnswer.add( CreateAnswer(factory, xeQuestionAnswerHotSpot) );
        }
    }

}
