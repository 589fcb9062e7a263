/*
 * Describes an auto-extract setting: a header (id, order, title, registration date, user id) plus
 * an ordered list of conditions. Each condition names a folder, a code and a question type, with a
 * question count and a list of per-difficulty question counts. All three levels become nested XML,
 * AutoExtract > ListAutoExtractCondition > AutoExtractCondition > ListDegreeQuestionCount >
 * DegreeQuestionCount, and are read back by walking the same nesting, with CFactory creating each
 * condition. Conditions and difficulty counts can be deep-copied through Duplicate, while the Same
 * methods compare only scalar fields and never the nested lists.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CAutoExtract implements IXmlSerializable
{
    int _iAutoExtractID;
    int _iOrder;
    String _sTitle;
    /**
     * Kept as a Date but written and compared as CConvert.DateToString text.
     */
    Date _dtRegistered;
    int _iUserID;

    /**
     * Raw list that must hold only CAutoExtractCondition objects, because Serialize casts every
     * element to that type.
     */
    List _listAutoExtractCondition = new ArrayList();


    public Date get_dtRegistered() {
        return _dtRegistered;
    }

    public void set_dtRegistered(Date registered) {
        this._dtRegistered = registered;
    }

    public int get_iAutoExtractID() {
        return _iAutoExtractID;
    }

    public void set_iAutoExtractID(int autoExtractID) {
        this._iAutoExtractID = autoExtractID;
    }

    public int get_iOrder() {
        return _iOrder;
    }

    public void set_iOrder(int order) {
        this._iOrder = order;
    }

    public int get_iUserID() {
        return _iUserID;
    }

    public void set_iUserID(int userID) {
        this._iUserID = userID;
    }

    /**
     * Returns the list itself, so a caller's additions or removals show up in the next Serialize.
     */
    public List get_listAutoExtractCondition() {
        return _listAutoExtractCondition;
    }

    /**
     * The list passed in becomes the held list, so a later Deserialize clears and refills that
     * same list object.
     */
    public void set_listAutoExtractCondition(List autoExtractCondition) {
        this._listAutoExtractCondition = autoExtractCondition;
    }

    public String get_sTitle() {
        return _sTitle;
    }

    public void set_sTitle(String title) {
        this._sTitle = title;
    }



    /**
     * One extraction rule. Serialize always emits a ListDegreeQuestionCount child, even when it is
     * empty, and Deserialize adds whatever entries it finds to the existing list.
     */
    public static class CAutoExtractCondition implements IXmlSerializable
    {
        int _iConditionID;
        String _sTitle;
        String _sQuestionType;
        boolean _bAuthoringFinished;

        int _iFolderID;
        int _iCodeID;
        boolean _bUseDifficultyDegree;


        int _iQuestionCount;

        /**
         * Pairs a difficulty id with a question count and writes both as attributes of a
         * DegreeQuestionCount element.
         */
        public static class CDegreeQuestionCount implements IXmlSerializable
        {
            int _iDifficultyID;
            int _iQuestionCount;

            public int get_iDifficultyID() {
                return _iDifficultyID;
            }

            public void set_iDifficultyID(int difficultyID) {
                this._iDifficultyID = difficultyID;
            }

            public int get_iQuestionCount() {
                return _iQuestionCount;
            }

            public void set_iQuestionCount(int questionCount) {
                this._iQuestionCount = questionCount;
            }

            public String NodeName()
            {
                return "DegreeQuestionCount";
            }

            public Element Serialize(Document xmlDocument)
            {
                Element xmlElement = xmlDocument.createElement(NodeName());

                xmlElement.setAttribute("iDifficultyID", Integer.toString(_iDifficultyID));
                xmlElement.setAttribute("iQuestionCount", Integer.toString(_iQuestionCount));

                return xmlElement;
            }

            // -----------------------------------------------------------------------
            // xmlElement deserializing
            // -----------------------------------------------------------------------
            public void Deserialize(CFactory factory, Element xmlElement)
            {
                // Unlike the outer classes, this reads the two attributes without checking the
                // element name; both must be numeric, or parseInt throws NumberFormatException.
                _iDifficultyID = Integer.parseInt( xmlElement.getAttribute("iDifficultyID"));
                _iQuestionCount = Integer.parseInt( xmlElement.getAttribute("iQuestionCount"));
            }

            /**
             * Returns an independent copy with the same difficulty id and count.
             */
            public CDegreeQuestionCount Duplicate()
            {
                CDegreeQuestionCount newDqc = new CDegreeQuestionCount();

                newDqc._iDifficultyID = this._iDifficultyID;
                newDqc._iQuestionCount = this._iQuestionCount;

                return newDqc;
            }
        }

        /**
         * Raw list of CDegreeQuestionCount entries; Serialize and Duplicate cast every element to
         * that type.
         */
        List _listDegreeQuestionCount = new ArrayList();

        public boolean is_bAuthoringFinished() {
            return _bAuthoringFinished;
        }

        public void set_bAuthoringFinished(boolean authoingFinished) {
            this._bAuthoringFinished = authoingFinished;
        }

        public boolean is_bUseDifficultyDegree() {
            return _bUseDifficultyDegree;
        }

        public void set_bUseDifficultyDegree(boolean useDifficultyDegree) {
            this._bUseDifficultyDegree = useDifficultyDegree;
        }

        public int get_iQuestionCount() {
            return _iQuestionCount;
        }

        public void set_iQuestionCount(int questionCount) {
            this._iQuestionCount = questionCount;
        }

        public int get_iCodeID() {
            return _iCodeID;
        }

        public void set_iCodeID(int codeID) {
            this._iCodeID = codeID;
        }

        public int get_iConditionID() {
            return _iConditionID;
        }

        public void set_iConditionID(int conditionID) {
            this._iConditionID = conditionID;
        }

        public int get_iFolderID() {
            return _iFolderID;
        }

        public void set_iFolderID(int folderID) {
            this._iFolderID = folderID;
        }

        public List get_listDegreeQuestionCount() {
            return _listDegreeQuestionCount;
        }

        public void set_listDegreeQuestionCount(List degreeQuestionCount) {
            this._listDegreeQuestionCount = degreeQuestionCount;
        }

        public String get_sQuestionType() {
            return _sQuestionType;
        }

        public void set_sQuestionType(String questionType) {
            this._sQuestionType = questionType;
        }

        public String get_sTitle() {
            return _sTitle;
        }

        public void set_sTitle(String title) {
            this._sTitle = title;
        }

        public String NodeName()
        {
            return "AutoExtractCondition";
        }

        public Element Serialize(Document xmlDocument)
        {
            Element xmlElement = xmlDocument.createElement(NodeName());

            xmlElement.setAttribute("iConditionID", Integer.toString(_iConditionID));
            xmlElement.setAttribute("sTitle", _sTitle);
            xmlElement.setAttribute("sQuestionType", _sQuestionType);
            // Booleans go out through CConvert.ConvertYN and come back through its String overload
            // in Deserialize.
            xmlElement.setAttribute("bAuthoringFinished", CConvert.ConvertYN(_bAuthoringFinished));
            xmlElement.setAttribute("iFolderID", Integer.toString(_iFolderID));
            xmlElement.setAttribute("iCodeID", Integer.toString(_iCodeID));
            xmlElement.setAttribute("bUseDifficultyDegree", CConvert.ConvertYN(_bUseDifficultyDegree));
            xmlElement.setAttribute("iQuestionCount", Integer.toString(_iQuestionCount));

            // 2)Child
            Element child = xmlDocument.createElement("ListDegreeQuestionCount");
            CDegreeQuestionCount qc = null ;

            // Entries are written in list order, and Deserialize keeps that order when adding them
            // back.
            for (int i = 0; i < _listDegreeQuestionCount.size(); i++)
            {
                qc = (CDegreeQuestionCount)_listDegreeQuestionCount.get(i);
                child.appendChild(qc.Serialize(xmlDocument));
            }

            // The wrapper is appended even for an empty list, so every serialized condition has it
            // as its first child, which Deserialize relies on.
            xmlElement.appendChild(child);


            return xmlElement;
        }

        public void Deserialize(CFactory factory, Element xmlElement)
        {
            _iConditionID = Integer.parseInt( xmlElement.getAttribute("iConditionID"));

            _sTitle = xmlElement.getAttribute("sTitle");
            _sQuestionType = xmlElement.getAttribute("sQuestionType");

            _bAuthoringFinished = CConvert.ConvertYN( xmlElement.getAttribute("bAuthoringFinished"));

            _iFolderID = Integer.parseInt( xmlElement.getAttribute("iFolderID"));
            _iCodeID = Integer.parseInt( xmlElement.getAttribute("iCodeID"));
            _bUseDifficultyDegree = CConvert.ConvertYN(xmlElement.getAttribute("bUseDifficultyDegree"));

            _iQuestionCount = Integer.parseInt( xmlElement.getAttribute("iQuestionCount"));

            // 2)Child
            Element child = (Element)xmlElement.getFirstChild();
            Element grandChild = null;

            // The element's first node is taken as the ListDegreeQuestionCount wrapper, so the
            // input must have no text or comment node before it, or the cast to Element fails.
            if (child != null)
            {
                for (int i = 0; i < child.getChildNodes().getLength(); i++)
                {
                    // Each child of the wrapper is cast to Element, so whitespace text between
                    // entries would raise ClassCastException.
                    grandChild = (Element)child.getChildNodes().item(i);

                    CDegreeQuestionCount qc = new CDegreeQuestionCount();
                    qc.Deserialize(factory,grandChild);

                    // Entries are appended to whatever the list already holds and the list is not
                    // cleared first, so deserializing into a used object keeps its old entries
                    // too.
                    _listDegreeQuestionCount.add(qc);
                }
            }

        }

        /**
         * Compares only the scalar fields, not _listDegreeQuestionCount, so two conditions that
         * differ only in their per-difficulty counts count as the same; this condition's title and
         * question type must be non-null.
         */
        public boolean Same(CAutoExtractCondition other)
        {

            if (     this._iConditionID == other._iConditionID &&
                     (this._sTitle.equals(other._sTitle))&&
                     (this._sQuestionType.equals(other._sQuestionType))&&
                     (this._bAuthoringFinished == other._bAuthoringFinished)&&
                     (this._iFolderID == other._iFolderID)&&
                     (this._iCodeID == other._iCodeID)&&
                     (this._bUseDifficultyDegree == other._bUseDifficultyDegree) &&
                     (this._iQuestionCount == other._iQuestionCount)
                    )
            {
                return true;
            }

            return false;
        }


        /**
         * Deep copy: scalar fields are copied, strings are shared because they are immutable, and
         * each difficulty entry is cloned through its own Duplicate, so editing the copy's list
         * leaves the source alone.
         */
        public CAutoExtractCondition Duplicate()
        {
            CAutoExtractCondition newCond = new CAutoExtractCondition();

            newCond._iConditionID = this._iConditionID;
            newCond._sTitle = this._sTitle;
            newCond._sQuestionType = this._sQuestionType;
            newCond._bAuthoringFinished = this._bAuthoringFinished;
            newCond._iFolderID = this._iFolderID;
            newCond._iCodeID = this._iCodeID;
            newCond._bUseDifficultyDegree = this._bUseDifficultyDegree;
            newCond._iQuestionCount = this._iQuestionCount;

            CDegreeQuestionCount  newDqc = null;

            for (int i= 0 ; i < this._listDegreeQuestionCount.size(); i++)
            {
                newDqc =
                    ((CAutoExtractCondition.CDegreeQuestionCount)this._listDegreeQuestionCount.get(i)).Duplicate();

                newCond._listDegreeQuestionCount.add(newDqc);
            }

            return newCond;
        }

    }

    public String NodeName()
    {
        return "AutoExtract";
    }

    public Element Serialize(Document xmlDocument)
    {
        Element xmlElement = xmlDocument.createElement(NodeName());
        xmlElement.setAttribute("iAutoExtractID", Integer.toString(_iAutoExtractID));
        xmlElement.setAttribute("iOrder", Integer.toString(_iOrder));

        xmlElement.setAttribute("sTitle", _sTitle);
        xmlElement.setAttribute("dtRegistered", CConvert.DateToString(_dtRegistered));
        xmlElement.setAttribute("iUserID", Integer.toString(_iUserID));

        // The list wrapper is omitted when there are no conditions; Deserialize then finds no
        // first child and returns with an empty list.
        if (_listAutoExtractCondition.size() != 0)
        {
            Element child = xmlDocument.createElement("ListAutoExtractCondition");

            CAutoExtractCondition condition = null;

            for (int i = 0; i < _listAutoExtractCondition.size(); i++)
            {
                condition = (CAutoExtractCondition) _listAutoExtractCondition.get(i);
                child.appendChild(condition.Serialize(xmlDocument));
            }

            xmlElement.appendChild(child);
        }

        return xmlElement;
    }

    public void Deserialize(CFactory factory, Element xmlElement)
    {
        // Cleared first so that reading into an existing object replaces its conditions instead of
        // appending to them.
        _listAutoExtractCondition.clear();

        _iAutoExtractID = Integer.parseInt( xmlElement.getAttribute("iAutoExtractID"));
        _iOrder = Integer.parseInt(xmlElement.getAttribute("iOrder"));

        _sTitle = xmlElement.getAttribute("sTitle");
        _dtRegistered= CConvert.StringToDate(xmlElement.getAttribute("dtRegistered"));

        _iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));

        // 2)Child
        Element child = (Element)xmlElement.getFirstChild();

        // The first child must be the ListAutoExtractCondition wrapper; when there is none, the
        // object keeps the empty list cleared above.
        if(child == null)
            return;

        Element grandChild = null;

        for (int i = 0; i < child.getChildNodes().getLength(); i++)
        {
            grandChild = (Element) child.getChildNodes().item(i);

            // Created through the factory, so the factory decides the concrete condition class and
            // must not be null.
            CAutoExtractCondition condition = factory.CreateAutoExtractCondition();
            condition.Deserialize(factory,grandChild);


            _listAutoExtractCondition.add(condition);
        }
    }

    /**
     * Compares header fields only and ignores the condition list. The dates are compared as text
     * through Objects.equals, which also accepts two null strings, while this object's title must
     * be non-null.
     */
    public boolean Same(CAutoExtract other)
    {
        if (this._iAutoExtractID == other._iAutoExtractID &&
            this._iOrder == other._iOrder &&
            (this._sTitle.equals(other._sTitle )) &&
            Objects.equals(CConvert.DateToString(this._dtRegistered ), CConvert.DateToString(other._dtRegistered)) &&
            (this._iUserID == other._iUserID )
            )
        {
            return true;
        }

        return false;
    }


}
