/*
 * Models a multiple-choice question as an ordered list of options, plus layout settings and a flag
 * for whether more than one option may be correct. Each option has a correct flag, a key, a
 * reference to a body blob and a list of attached files. A nested user-answer record holds the
 * keys a user has picked. Each blob is held as an ID and as a loaded object: ListEmptyBlobID
 * reports the IDs whose objects are still null, SetBlob fills them from a dictionary keyed by the
 * ID string, and ListBlob collects the objects. Duplicate, DoDoSame, Serialize, Deserialize and
 * UpdateItemID each call the base version first, then walk the options in list order.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/// <summary>
/// 객관식 종류중에 하나
/// </summary>
public class CQuestionMultipleChoice extends CQuestion {

    /// <summary>
    /// 보기가 여러개 일때 보기를 정렬하는 방식
    /// </summary>
    public static class EQuestionAnswerArrange {
        /// <summary>
/// 세로로 답안 정렬
/// </summary>
        public final static int Vertical1 = 1;
        /// <summary>
/// 2열로 하기 정렬
/// </summary>
        public final static int Vertical2 = 2;
        /// <summary>
/// 3열로 하기 정렬
/// </summary>
        public final static int Vertical3 = 3;
        /// <summary>
/// 가로로 답안 정렬
/// </summary>
        public final static int Horizontal2 = 4;
        /// <summary>
/// 한줄로 하기
/// </summary>
        public final static int Horizontal1 = 5;
    }

    /// <summary>
    /// 답안 정보
    /// </summary>
    static public class CQuestionAnswerMultipleChoice extends CQuestionAnswer {
        /// <summary>
/// 정답인지 여부
/// </summary>
        boolean _bCorrect;
        /// <summary>
/// 답안 번호
/// </summary>
        String _sKey;
        /**
         * ID of the blob holding the option body; it is kept even while _blobAnswerBody is null,
         * so that SetBlob can later look the body up using this ID as a decimal string key.
         */
        int _iBlobAnswerBodyID;
        /**
         * Loaded body blob; stays null until SetBlob or set_blobAnswerBody supplies it, and
         * Serialize writes only the ID, never the body itself.
         */
        CBlob _blobAnswerBody;
        /// <summary>
/// 답안에 포함된 파일들
/// </summary>
        List _listAttachedFile = new ArrayList();

        /// <summary>
        /// 정답인지 여부
        /// </summary>
        public boolean is_bCorrect() {
            return _bCorrect;
        }

        public void set_bCorrect(boolean bCorrect) {
            this._bCorrect = bCorrect;
        }

        /// <summary>
        /// 답안 번호
        /// </summary>
        public String get_sKey() {
            return _sKey;
        }

        public void set_sKey(String sKey) {
            this._sKey = sKey;
        }

        public int get_iBlobAnswerBodyID() {
            return _iBlobAnswerBodyID;
        }

        public void set_iBlobAnswerBodyID(int iBlobAnswerBodyID) {
            this._iBlobAnswerBodyID = iBlobAnswerBodyID;
        }

        public CBlob get_blobAnswerBody() {
            return _blobAnswerBody;
        }

        /**
         * Overwrites the stored ID with the blob's own ID, so the ID and the object never disagree
         * after this call; a null argument throws NullPointerException before either field
         * changes.
         */
        public void set_blobAnswerBody(CBlob blobAnswerBody) {
            this._iBlobAnswerBodyID = blobAnswerBody.get_iBlobID();
            this._blobAnswerBody = blobAnswerBody;
        }

        /// <summary>
        /// 답안에 포함된 파일들
        /// </summary>
        public List get_listAttachedFile() {
            return _listAttachedFile;
        }

        /**
         * Stores the caller's list itself, so later changes through either reference are seen by
         * both.
         */
        public void set_listAttachedFile(List listAttachedFile) {
            this._listAttachedFile = listAttachedFile;
        }

        public CQuestionAnswerMultipleChoice() {
        }

        /**
         * Returns an empty instance of this option type, with no key, no body and an empty
         * attachment list.
         */
        public CQuestionAnswer CreateCloneType() {
            return new CQuestionAnswerMultipleChoice();
        }

        public CQuestionAnswer Duplicate() {
            // The copy must come back from the base class as this subtype; a null result becomes
            // CNTException("Item_DiffrentType").
            CQuestionAnswerMultipleChoice sender = (CQuestionAnswerMultipleChoice) super.Duplicate();
            if (sender == null) {
                throw new CNTException("Item_DiffrentType");
            }

            sender._bCorrect = this._bCorrect;
            sender._sKey = this._sKey;
            sender._iBlobAnswerBodyID = this._iBlobAnswerBodyID;
            // The body is duplicated only when it is loaded; otherwise the copy carries just the
            // ID and can be filled later through SetBlob.
            if (this._blobAnswerBody != null) {
                sender._blobAnswerBody = this._blobAnswerBody.Duplicate();
            }
            CAttachedFile attachedFile = null;
            // Each attachment is added to the copy as its own duplicate, appended after whatever
            // the copy's list already holds.
            for (int i = 0; i < this._listAttachedFile.size(); i++) {
                attachedFile = (CAttachedFile) this._listAttachedFile.get(i);
                sender.get_listAttachedFile().add(attachedFile.Duplicate());
            }
            return sender;
        }

        /**
         * The body must be loaded here; after it updates itself under the change set, its possibly
         * new blob ID is read back so _iBlobAnswerBodyID follows it.
         */
        public void UpdateItemID(CItemIDChangeSet IDChangeSet) {
            super.UpdateItemID(IDChangeSet);

            //item변경
            this._blobAnswerBody.UpdateItemID(IDChangeSet);
            this._iBlobAnswerBodyID = this._blobAnswerBody.get_iBlobID();

            CAttachedFile attachedFile = null;
            for (int i = 0; i < _listAttachedFile.size(); i++) {
                attachedFile = (CAttachedFile) _listAttachedFile.get(i);
                attachedFile.UpdateItemID(IDChangeSet);
            }
        }

        public String NodeName() {
            return "QuestionAnswerMultipleChoice";
        }

        /**
         * Writes the correct flag as "Y" or "N" under the attribute "iCorrect", plus the key and
         * the body ID. The ListAttachedFile element is left out when there are no attachments, and
         * Deserialize reads that as an empty list.
         */
        public Element Serialize(org.w3c.dom.Document xmlDocument) {
            Element xmlElement = xmlDocument.createElement(NodeName());

            xmlElement.setAttribute("iCorrect", _bCorrect == true ? "Y" : "N");
            xmlElement.setAttribute("sKey", _sKey);
            xmlElement.setAttribute("iBlobAnswerBodyID", Integer.toString(_iBlobAnswerBodyID));

            Element childAttachedFile;
            if (_listAttachedFile.size() > 0) {
                childAttachedFile = xmlDocument.createElement("ListAttachedFile");

                CAttachedFile attachedFile = null;
                for (int i = 0; i < _listAttachedFile.size(); i++) {
                    attachedFile = (CAttachedFile) _listAttachedFile.get(i);
                    childAttachedFile.appendChild(attachedFile.Serialize(xmlDocument));
                }

                xmlElement.appendChild(childAttachedFile);
            }

            return xmlElement;
        }

        /**
         * Any iCorrect value other than exactly "Y" reads as false, and a missing or non-numeric
         * iBlobAnswerBodyID throws NumberFormatException. Attachments are appended without
         * clearing the list first, and every child node of ListAttachedFile is cast to Element.
         */
        public void Deserialize(CFactory factory, Element xmlElement) {
            if (!NodeName().equals(xmlElement.getNodeName())) {
                throw new CNTException();
            }

            this._bCorrect = "Y".equals(xmlElement.getAttribute("iCorrect"));
            this._sKey = xmlElement.getAttribute("sKey");
            this._iBlobAnswerBodyID = Integer.parseInt(xmlElement.getAttribute("iBlobAnswerBodyID"));
            Element nodeListAttachedFile = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListAttachedFile");
            if (nodeListAttachedFile == null) {
                return;
            }
            Element subNode = null;
            CAttachedFile attachedFile = null;
            for (int i = 0; i < nodeListAttachedFile.getChildNodes().getLength(); i++) {
                subNode = (Element) nodeListAttachedFile.getChildNodes().item(i);
                attachedFile = new CAttachedFile();
                attachedFile.Deserialize(factory, subNode);
                this._listAttachedFile.add(attachedFile);
            }
        }

        /**
         * Attachments are compared pairwise by position, so the same files in a different order
         * count as different. Keys are compared null-safely; the body comparison calls Same on
         * this option's body, so that body must be loaded.
         */
        public boolean DoSame(CQuestionAnswer value) {
            CQuestionAnswerMultipleChoice comparedItem = (CQuestionAnswerMultipleChoice) value;

            if (comparedItem.get_listAttachedFile().size() != this.get_listAttachedFile().size()) {
                return false;
            }
            for (int i = 0; i < comparedItem.get_listAttachedFile().size(); i++) {
                if (((CAttachedFile) comparedItem.get_listAttachedFile().get(i)).Same((CAttachedFile) this.get_listAttachedFile().get(i)) == false) {
                    return false;
                }
            }

            if (this._bCorrect != comparedItem._bCorrect) {
                return false;
            }
            if (!Objects.equals(this._sKey, comparedItem._sKey)) {
                return false;
            }
            if (this.get_blobAnswerBody().Same(comparedItem.get_blobAnswerBody()) == false) {
                return false;
            }
            return true;
        }
    }

    /// <summary>
    /// 사용자 답안 정보
    /// </summary>
    public static class CUserAnswerDataMultipleChoice extends CUserAnswerData {
        /**
         * Keys of the options the user picked, kept in the order they were picked; SetUserAnswer
         * prevents duplicates.
         */
        List _listUserAnswerKey = new ArrayList();

        public List get_listUserAnswerKey() {
            return _listUserAnswerKey;
        }

        public void set_listUserAnswerKey(List listUserAnswerKey) {
            this._listUserAnswerKey = listUserAnswerKey;
        }

        public CUserAnswerDataMultipleChoice(CItem.CTypedItemID typedItemID) {
            super(typedItemID);
        }

        /**
         * Reads the key list from the node after the base constructor has run with the same node.
         */
        public CUserAnswerDataMultipleChoice(CFactory factory, Element nodeUserAnswerData) {
            super(factory, nodeUserAnswerData);
            Deserialize(factory, nodeUserAnswerData);
        }

        /**
         * Always writes a ListUserAnswerKey element, even when it is empty, with one UserAnswerKey
         * child carrying sKey for each picked key. Deserialize depends on this element being
         * present.
         */
        public Element Serialize(Document xmlDocument) {
            Element nodeUserAnswerData = super.Serialize(xmlDocument);

            Element nodeListUserAnswerData = xmlDocument.createElement("ListUserAnswerKey");
            Element nodeUserAnswerKey;
            for (int i = 0; i < this._listUserAnswerKey.size(); i++) {
                nodeUserAnswerKey = xmlDocument.createElement("UserAnswerKey");
                nodeUserAnswerKey.setAttribute("sKey", (String) (_listUserAnswerKey.get(i)));
                nodeListUserAnswerData.appendChild(nodeUserAnswerKey);
            }

            nodeUserAnswerData.appendChild(nodeListUserAnswerData);
            return nodeUserAnswerData;
        }

        /**
         * Clears the key list before reading, so deserializing twice does not pile up keys. Each
         * child of ListUserAnswerKey is cast to Element and contributes its sKey attribute.
         */
        public void Deserialize(CFactory factory, Element xmlElement) {
            super.Deserialize(factory, xmlElement);

            Element nodeListUserAnswerData = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListUserAnswerKey");

            this._listUserAnswerKey.clear();
            for (int i = 0; i < nodeListUserAnswerData.getChildNodes().getLength(); i++) {
                this._listUserAnswerKey.add(((Element) nodeListUserAnswerData.getChildNodes().item(i)).getAttribute("sKey"));
            }
        }

        /**
         * Adds a key only when no equal key exists; for example, setting "2" twice on an empty
         * list leaves ["2"].
         */
        public void SetUserAnswer(String sUserAnswerKey) {
            int iIndex = this._listUserAnswerKey.indexOf(sUserAnswerKey);
            if (iIndex < 0) { //없는 경우에만 추가한다.
                this._listUserAnswerKey.add(sUserAnswerKey);
            }
        }

        /**
         * Removes the first key equal to the argument; an absent key leaves the list unchanged.
         */
        public void UnsetUserAnswer(String sUserAnswerKey) {
            int iIndex = this._listUserAnswerKey.indexOf(sUserAnswerKey);
            if (iIndex >= 0) { //있는 경우에만 제거한다.
                this._listUserAnswerKey.remove(iIndex);
            }
        }

        /**
         * True exactly when no key has been picked.
         */
        public boolean IsEmpty() {
            if (this._listUserAnswerKey.size() == 0) {
                return true;
            }
            return false;
        }
    }

    /// <summary>
    /// 선택문제의 유형
    /// </summary>
    /// <remarks>
    /// 보기 중에 정답이 1개이면 단일선택문제이고 아니면 다중선택문제이다.
    /// </remarks>
    boolean _bMultipleCorrect = false;

    /// <summary>
    /// 보기가 한줄인지 여러줄인지
    /// </summary>
    boolean _bAnswerAlignVertical = false;

    /// <summary>
    /// 여러줄로 되어있을떄 열의 갯수
    /// </summary>
    int _iAnswerColumnCount = 1;

    /// <summary>
    /// 보기 번호 기호 종류
    /// </summary>
    int _iAnswerSymbolID = 1;

    /// <summary>
/// 보기 리스트
/// </summary>
    List _listAnswer = new ArrayList();

    public boolean is_bAnswerAlignVertical() {
        return _bAnswerAlignVertical;
    }

    public void set_bAnswerAlignVertical(boolean bAnswerAlignVertical) {
        this._bAnswerAlignVertical = bAnswerAlignVertical;
    }

    public boolean is_bMultipleCorrect() {
        return _bMultipleCorrect;
    }

    public void set_bMultipleCorrect(boolean bMultipleCorrect) {
        this._bMultipleCorrect = bMultipleCorrect;
    }

    /**
     * Defaults to 1 and round-trips through the XML attribute iAnswerAlignColumnCount.
     */
    public int get_iAnswerColumnCount() {
        return _iAnswerColumnCount;
    }

    public void set_iAnswerColumnCount(int iAnswerColumnCount) {
        this._iAnswerColumnCount = iAnswerColumnCount;
    }

    /**
     * Defaults to 1 and is stored and compared as a plain number.
     */
    public int get_iAnswerSymbolID() {
        return _iAnswerSymbolID;
    }

    public void set_iAnswerSymbolID(int iAnswerSymbolID) {
        this._iAnswerSymbolID = iAnswerSymbolID;
    }

    /**
     * Returns the live option list; there is no setter, so callers and Deserialize add options to
     * it directly.
     */
    public List get_listAnswer() {
        return _listAnswer;
    }

    /// <summary>
/// 정답 표시 type
/// </summary>
    String _sMarkType;
    public String get_sMarkType()
    {
        return _sMarkType;
    }
    /**
     * Deserialize sets this to "" when the sMarkType attribute is absent.
     */
    public void set_sMarkType(String value)
    {
        this._sMarkType = value;
    }

    /**
     * Extends the base list with the ID strings of option bodies and attachments whose blob
     * objects are still null. For example, an option with body ID 17 and no loaded body adds "17".
     * These strings are the same keys SetBlob looks up.
     */
    public List ListEmptyBlobID() {
        List listEmptyBlobID = super.ListEmptyBlobID();

        CQuestionAnswerMultipleChoice answer = null;
        for (int i = 0; i < get_listAnswer().size(); i++) {
            answer = (CQuestionAnswerMultipleChoice) get_listAnswer().get(i);
            if (answer.get_blobAnswerBody() == null) {
                listEmptyBlobID.add(Integer.toString(answer.get_iBlobAnswerBodyID()));
            }

            for (int j = 0; j < answer.get_listAttachedFile().size(); j++) {
                CAttachedFile attachedFile = (CAttachedFile) answer.get_listAttachedFile().get(j);
                if (attachedFile.get_blobAttachedFile() == null) {
                    listEmptyBlobID.add(Integer.toString(attachedFile.get_iBlobID()));
                }
            }
        }

        return listEmptyBlobID;
    }

    public CQuestionMultipleChoice() {
        super();
    }

    public CQuestionMultipleChoice(int iQuestionID) {
        super(iQuestionID);
    }

    /**
     * Builds the question from an XML node through the base constructor.
     */
    public CQuestionMultipleChoice(CFactory factory, Element nodeQuestion) {
        super(factory, nodeQuestion);
    }

    /**
     * Type code that identifies multiple-choice questions.
     */
    public String Type() {
        return "QM";
    }

    /**
     * Empty instance of this question type, with default settings and no options.
     */
    public CItem CreateCloneType() {
        return new CQuestionMultipleChoice();
    }

    /**
     * Copies the layout settings and mark type, then adds a duplicate of each option to the copy's
     * list in the same order, so the copy's options are separate objects.
     */
    public CItem Duplicate() {
        CQuestionMultipleChoice qmcDuplicated = (CQuestionMultipleChoice) super.Duplicate();

        qmcDuplicated._bMultipleCorrect = this._bMultipleCorrect;
        qmcDuplicated._bAnswerAlignVertical = this._bAnswerAlignVertical;
        qmcDuplicated._iAnswerColumnCount = this._iAnswerColumnCount;
        qmcDuplicated._iAnswerSymbolID = this._iAnswerSymbolID;

        qmcDuplicated._sMarkType = this._sMarkType;

        // 답안의 첨부 파일은 answer.Duplicate()에서 함께 복제된다.
        CQuestionAnswerMultipleChoice answer = null;
        for (int i = 0; i < get_listAnswer().size(); i++) {
            answer = (CQuestionAnswerMultipleChoice) get_listAnswer().get(i);
            qmcDuplicated.get_listAnswer().add(answer.Duplicate());
        }

        return qmcDuplicated;
    }

    /**
     * Adds each option's body and then its attachments' blobs, in option order; entries are null
     * for blobs not yet loaded.
     */
    public List ListBlob() {
        List listBlob = super.ListBlob();
        CQuestionAnswerMultipleChoice answer = null;
        for (int i = 0; i < _listAnswer.size(); i++) {
            answer = (CQuestionAnswerMultipleChoice) _listAnswer.get(i);
            listBlob.add(answer.get_blobAnswerBody());
            for (int j = 0; j < answer.get_listAttachedFile().size(); j++) {
                CAttachedFile attachedFile = (CAttachedFile) answer.get_listAttachedFile().get(j);
                listBlob.add(attachedFile.get_blobAttachedFile());
            }
        }
        return listBlob;
    }

    /**
     * The dictionary must be a Hashtable because of the casts, and its keys are decimal ID
     * strings. Each matching blob is duplicated before it is stored, so options never hold the
     * dictionary's instance. IDs missing from the dictionary leave the current object untouched,
     * and set_blobAnswerBody re-derives the body ID from the duplicate.
     */
    public void SetBlob(Dictionary dicBlob) {
        super.SetBlob(dicBlob);

        CQuestionAnswerMultipleChoice answer;
        for (int i = 0; i < this._listAnswer.size(); i++) {
            answer = (CQuestionAnswerMultipleChoice) _listAnswer.get(i);
            if (((Hashtable) dicBlob).containsKey(Integer.toString(answer.get_iBlobAnswerBodyID()))) {
                answer.set_blobAnswerBody(((CBlob) dicBlob.get(Integer.toString(answer.get_iBlobAnswerBodyID()))).Duplicate());
            }
            for (int j = 0; j < answer.get_listAttachedFile().size(); j++) {
                CAttachedFile attachedFile = (CAttachedFile) answer.get_listAttachedFile().get(j);
                if (attachedFile != null) {
                    if (((Hashtable) dicBlob).containsKey(Integer.toString(attachedFile.get_iBlobID()))) {
                        attachedFile.set_blobAttachedFile((CBlobFile) ((CBlob) dicBlob.get(Integer.toString(attachedFile.get_iBlobID()))).Duplicate());
                    }
                }
            }
        }
    }

    /**
     * Checks the option count first, so the positional loop below never reads past the other list.
     * Then it compares each setting, then each pair of options through Same in list order.
     */
    protected boolean DoDoSame(CQuestion value) {
        CQuestionMultipleChoice comparedItem = (CQuestionMultipleChoice) value;
        if (get_listAnswer().size() != comparedItem.get_listAnswer().size()) {
            return false;
        }

        if (this._bMultipleCorrect != comparedItem._bMultipleCorrect) {
            return false;
        }
        if (this._bAnswerAlignVertical != comparedItem._bAnswerAlignVertical) {
            return false;
        }
        if (this._iAnswerColumnCount != comparedItem._iAnswerColumnCount) {
            return false;
        }

        if (this._iAnswerSymbolID != comparedItem._iAnswerSymbolID) {
            return false;
        }

        if (!Objects.equals(this._sMarkType, comparedItem._sMarkType)) {
            return false;
        }

        for (int i = 0; i < get_listAnswer().size(); i++) {
            CQuestionAnswerMultipleChoice answer = (CQuestionAnswerMultipleChoice) get_listAnswer().get(i);
            CQuestionAnswerMultipleChoice answerOther = (CQuestionAnswerMultipleChoice) comparedItem.get_listAnswer().get(i);
            if (answer.Same(answerOther) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Booleans are written through CConvert.ConvertYN and numbers as decimal strings. The column
     * count goes under the attribute name iAnswerAlignColumnCount, which Deserialize reads back.
     * The Answers element is always written, with options in list order.
     */
    public Element Serialize(Document xmlDocument) {
        Element xmlElement = super.Serialize(xmlDocument);

        xmlElement.setAttribute("bMultipleCorrect", CConvert.ConvertYN(this._bMultipleCorrect));
        xmlElement.setAttribute("bAnswerAlignVertical", CConvert.ConvertYN(this._bAnswerAlignVertical));
        xmlElement.setAttribute("iAnswerAlignColumnCount", new StringBuffer().append(this._iAnswerColumnCount).toString());
        xmlElement.setAttribute("iAnswerSymbolID", new StringBuffer().append(this._iAnswerSymbolID).toString());

        xmlElement.setAttribute("sMarkType", this._sMarkType);

        Element nodeAnswers = xmlDocument.createElement("Answers");
        xmlElement.appendChild(nodeAnswers);
        CQuestionAnswerMultipleChoice answer = null;
        for (int i = 0; i < get_listAnswer().size(); i++) {
            answer = (CQuestionAnswerMultipleChoice) get_listAnswer().get(i);
            nodeAnswers.appendChild(answer.Serialize(xmlDocument));
        }
        return xmlElement;
    }

    /**
     * Asserts the node name, then runs the base version and clears existing options, so the result
     * replaces the options rather than adding to them. The column-count and symbol attributes must
     * be valid integers, or NumberFormatException is thrown. Each child of Answers becomes a new
     * option through CreateAnswer.
     */
    public void Deserialize(CFactory factory, Element xmlElement) {
        CAssert.AreEqual(NodeName(), xmlElement.getNodeName());

        super.Deserialize(factory, xmlElement);
        this._listAnswer.clear();
        this._bMultipleCorrect = CConvert.ConvertYN(xmlElement.getAttribute("bMultipleCorrect"));
        this._bAnswerAlignVertical = CConvert.ConvertYN(xmlElement.getAttribute("bAnswerAlignVertical"));
        this._iAnswerColumnCount = Integer.parseInt(xmlElement.getAttribute("iAnswerAlignColumnCount"));
        this._iAnswerSymbolID = Integer.parseInt(xmlElement.getAttribute("iAnswerSymbolID"));
        this._sMarkType = CXmlElementUtil.GetAttribute(xmlElement, "sMarkType", "");

        Element nodeAnswers = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "Answers");

        if (nodeAnswers == null) {
            return;
        }
        Element grandChild = null;
        CQuestionAnswerMultipleChoice answer = null;
        for (int i = 0; i < nodeAnswers.getChildNodes().getLength(); i++) {
            grandChild = (Element) nodeAnswers.getChildNodes().item(i);
            answer = CreateAnswer();
            answer.Deserialize(factory, grandChild);
            _listAnswer.add(answer);
        }
    }

    /**
     * Updates each option in turn, and each option requires its body to be loaded.
     */
    public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
        super.UpdateItemID(itemIDChangeSet);
        CQuestionAnswerMultipleChoice answer = null;
        for (int i = 0; i < get_listAnswer().size(); i++) {
            answer = (CQuestionAnswerMultipleChoice) get_listAnswer().get(i);
            answer.UpdateItemID(itemIDChangeSet);
        }
    }

    /**
     * Factory that Deserialize uses to create one empty option per XML child.
     */
    public CQuestionAnswerMultipleChoice CreateAnswer() {
        return new CQuestionAnswerMultipleChoice();
    }

    /**
     * Creates an empty user answer tied to this question's typed item ID.
     */
    public CUserAnswerData CreateUserAnswerData() {
        return new CUserAnswerDataMultipleChoice(this.TypedItemID());
    }
}
