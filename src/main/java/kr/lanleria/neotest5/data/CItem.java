/*
 * Defines the abstract base for stored items and its small nested value types, and moves item data
 * between objects, DOM XML elements and, for URLs, a database row. Each item holds an integer ID,
 * audit dates and user IDs, text fields and several typed lists. Serialize writes the scalar
 * fields as attributes and the lists as child wrapper elements, and Deserialize clears and refills
 * the same lists from that shape. New items get negative temporary IDs from one static counter,
 * and UpdateItemID later swaps them for values from a change set. Attached files carry only a blob
 * ID until SetBlob supplies blob objects, and ListEmptyBlobID and IsBlobLoaded report what is
 * still missing.
 */
package kr.lanleria.neotest5.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class CItem implements IXmlSerializable {

    /**
     * Pairs an item type code with an item ID, so items of different types with the same number
     * stay distinct. It is written as a TypedItemID element with sType and iItemID attributes.
     */
    static public class CTypedItemID implements IXmlSerializable {

        private String _sType;

        private int _iItemID;

        public CTypedItemID(String sType, int iItemID) {
            _sType = sType;
            _iItemID = iItemID;
        }

        /**
         * Reads the two attributes without checking the element name, unlike Deserialize.
         * CItem.Deserialize uses this constructor for each TypedItemID node under
         * ListRelatedItemID. An absent iItemID comes back from getAttribute as an empty string, so
         * parseInt throws NumberFormatException.
         */
        public CTypedItemID(Element xmlElement) {
            _sType = xmlElement.getAttribute("sType");
            _iItemID = Integer.parseInt(xmlElement.getAttribute("iItemID"));
        }

        /**
         * Starts with an empty type and ID 0, which IsTempID treats as temporary because 0 is
         * below 1.
         */
        public CTypedItemID() {
            _sType = "";
            _iItemID = 0;
        }

        public int get_iItemID() {
            return _iItemID;
        }

        public void set_iItemID(int itemID) {
            _iItemID = itemID;
        }

        public String get_sType() {
            return _sType;
        }

        public void set_sType(String type) {
            _sType = type;
        }

        public String NodeName() {
            return "TypedItemID";
        }

        public Element Serialize(Document xmlDocument) {
            Element xmlElement = xmlDocument.createElement(NodeName());

            xmlElement.setAttribute("sType", _sType);
            xmlElement.setAttribute("iItemID", Integer.toString(_iItemID));

            return xmlElement;
        }

        /**
         * An element with any other name is rejected with CNTException before anything is read, so
         * a wrong node never partly overwrites this ID.
         */
        public void Deserialize(CFactory factory, Element xmlElement) {
            if (!NodeName().equals(xmlElement.getNodeName())) {
                throw new CNTException("Deserialize_DiffrentNode");
            }
            _sType = xmlElement.getAttribute("sType");
            _iItemID = Integer.parseInt(xmlElement.getAttribute("iItemID"));
        }

        public boolean IsTempID() {
            return CItem.IsTempID(_iItemID);
        }

        /**
         * Equal only when both the number and the type code match, so ("QM", 7) and ("QS", 7) are
         * different.
         */
        public boolean Same(CTypedItemID other) {
            if (other._iItemID == this._iItemID && other._sType.equals(this._sType)) {
                return true;
            }
            return false;
        }

        /**
         * Only the three listed type codes count; any other code, including an empty one, returns
         * false.
         */
        public boolean IsQuestion() {
            if ("QM".equals(_sType) || "QS".equals(_sType) || "QE".equals(_sType)) {
                return true;
            }
            return false;
        }

        public String ToString() {
            return new StringBuffer("CTypedItemID ").append(_sType).append(" ").append(_iItemID).toString();
        }

        /**
         * Tests membership in a fixed set of nine type codes. The comparison uses String.equals,
         * so it is case-sensitive.
         */
        public boolean CanIntoPaper() {
            if ("S".equals(_sType) || "DI".equals(_sType) || "SP".equals(_sType) || "QM".equals(_sType) || "QS".equals(_sType) || "QH".equals(_sType) || "QD".equals(_sType) || "QE".equals(_sType) || "PSG".equals(_sType)) {
                return true;
            }
            return false;
        }

        /**
         * Only the single code "E" passes.
         */
        public boolean CanIntoExamSet() {
            if ("E".equals(_sType)) {
                return true;
            }
            return false;
        }

    }

    /**
     * One permission entry: a user ID, a permission code, and whether that code is allowed or
     * denied for the user.
     */
    static public class CItemPerm implements IXmlSerializable {
        int _iUserID;

        public boolean is_bAllow() {
            return _bAllow;
        }

        public void set_bAllow(boolean allow) {
            _bAllow = allow;
        }

        public int get_iUserID() {
            return _iUserID;
        }

        public void set_iUserID(int userID) {
            _iUserID = userID;
        }

        public String get_sPermCode() {
            return _sPermCode;
        }

        public void set_sPermCode(String permCode) {
            _sPermCode = permCode;
        }
        String _sPermCode;

        boolean _bAllow;

        public CItemPerm() {

        }

        public CItemPerm(int iUserID, String sPermCode, boolean bAllow) {
            _iUserID = iUserID;
            _sPermCode = sPermCode;
            _bAllow = bAllow;
        }

        /**
         * bAllow goes through CConvert.ConvertYN, the same helper Serialize uses in the other
         * direction, so a round trip keeps the flag. iUserID must be present and numeric, or
         * parseInt throws.
         */
        public void Deserialize(CFactory factory, Element nodeItemPerm) {
            _iUserID = Integer.parseInt(nodeItemPerm.getAttribute("iUserID"));
            _sPermCode = nodeItemPerm.getAttribute("sPermCode");
            _bAllow = CConvert.ConvertYN(nodeItemPerm.getAttribute("bAllow"));
        }

        public String NodeName() {
            return "ItemPerm";
        }

        public Element Serialize(Document xmlDocument) {
            Element nodeItemPerm = xmlDocument.createElement(NodeName());

            nodeItemPerm.setAttribute("iUserID", new StringBuffer(String.valueOf(_iUserID)).toString());
            nodeItemPerm.setAttribute("sPermCode", _sPermCode);
            nodeItemPerm.setAttribute("bAllow", CConvert.ConvertYN(_bAllow));

            return nodeItemPerm;
        }

        //이 권한의 데이터를 복사함.

        public CItemPerm Duplicate() {
            // The permission code is a String, which cannot change, so sharing it still leaves the
            // copy independent of the original.
            CItemPerm itemPerm = new CItemPerm();

            itemPerm._bAllow = _bAllow;
            itemPerm._iUserID = _iUserID;
            itemPerm._sPermCode = _sPermCode;

            return itemPerm;
        }

        //folderPerm의 모든 데이터가 동일한지 체크함.

        public boolean Same(CItemPerm folderPerm) {
            // All three fields must match: the user ID and flag by value, and the code by
            // String.equals.
            if (_iUserID == folderPerm._iUserID && _bAllow == folderPerm._bAllow && _sPermCode.equals(folderPerm._sPermCode)) {
                return true;
            }
            return false;
        }

        public String ToString() {
            return new StringBuffer("CItemPerm : ").append(_sPermCode).append(" ").append(_iUserID).append(" ").append(_bAllow).toString();
        }
    }

    /**
     * Links an item to a stored blob by ID. The blob object is optional: it stays null until
     * SetBlob finds it in a dictionary, and only the ID is ever written to XML.
     */
    public static class CAttachedFile implements IXmlSerializable {

        public int get_iBlobID() {
            return _iBlobID;
        }

        public void set_iBlobID(int iBlobID) {
            this._iBlobID = iBlobID;
        }

        public CBlobFile get_blobAttachedFile() {
            return _blobAttachedFile;
        }

        public void set_blobAttachedFile(CBlobFile attachedFile) {
            this._blobAttachedFile = attachedFile;
        }

        public String NodeName() {
            return "AttachedFile";
        }

        /**
         * Only iBlobID is serialized, not the blob, so an attachment read back from XML always
         * starts with a null blob and needs SetBlob again.
         */
        public Element Serialize(Document xmlDocument) {
            Element child = xmlDocument.createElement(NodeName());
            child.setAttribute("iBlobID", Integer.toString(_iBlobID));
            return child;
        }

        public void Deserialize(CFactory factory, Element xmlElement) {
            _iBlobID = Integer.parseInt(xmlElement.getAttribute("iBlobID"));
        }

        int _iBlobID;
        CBlobFile _blobAttachedFile;

        /**
         * The dictionary is keyed by the blob ID as a decimal string, so ID 12 looks up "12". A
         * missing key leaves the current blob as it is. Because of the cast, the argument must be
         * a Hashtable.
         */
        public void SetBlob(Dictionary dicBlob) {
            if (((Hashtable) dicBlob).containsKey(Integer.toString(_iBlobID))) {
                _blobAttachedFile = (CBlobFile) dicBlob.get(new StringBuffer(String.valueOf(_iBlobID)).toString());
            }
        }

        /**
         * Compares the blob IDs, then delegates to CBlobFile.Same for the blob objects themselves.
         */
        public boolean Same(CAttachedFile attachFileOther) {
            if (_iBlobID == attachFileOther._iBlobID && _blobAttachedFile.Same(attachFileOther._blobAttachedFile)) {
                return true;
            }
            return false;
        }

        /**
         * Deep copy: the blob is copied through its own Duplicate, so changes to the copy's blob
         * do not reach the original. A null blob stays null.
         */
        public CAttachedFile Duplicate() {
            CAttachedFile attachedFile = new CAttachedFile();
            attachedFile._iBlobID = this._iBlobID;
            if (_blobAttachedFile != null) {
                attachedFile._blobAttachedFile = (CBlobFile) this._blobAttachedFile.Duplicate();
            }
            return attachedFile;
        }

        /**
         * The change set maps old blob IDs to new ones, both as decimal strings; with an entry
         * "-2" to "57", blob ID -2 becomes 57. The blob object is then asked to update its own
         * IDs, so it must already be loaded; a null blob throws NullPointerException.
         */
        public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
            if (itemIDChangeSet.get_dicBlobID().containsKey(new StringBuffer(String.valueOf(_iBlobID)).toString())) {
                _iBlobID = Integer.parseInt((String) itemIDChangeSet.get_dicBlobID().get(new StringBuffer().append(_iBlobID).toString()));
            }
            _blobAttachedFile.UpdateItemID(itemIDChangeSet);
        }
    }

    /**
     * A named link, built from two strings, from a Url XML element, or from a result row's URL_NM
     * and URL columns.
     */
    public static class CUrl implements IXmlSerializable {

        private String _sName;
        private String _sUrl;

        public CUrl(String sName, String sUrl) {
            _sName = sName;
            _sUrl = sUrl;
        }

        /**
         * The fields are still null when Deserialize runs here, and their current value is passed
         * as the fallback, so an absent attribute leaves the field null.
         */
        public CUrl(CFactory factory, Element xmlElement) {
            Deserialize(factory, xmlElement);
        }

        /**
         * An SQLException is passed to the caller.
         */
        public CUrl(ResultSet dr) throws SQLException {
            this._sName = CDataReaderUtil.GetString(dr, "URL_NM");
            this._sUrl = CDataReaderUtil.GetString(dr, "URL");
        }

        public String NodeName() {
            return "Url";
        }

        public Element Serialize(Document xmlDocument) {
            Element xmlElement = xmlDocument.createElement(NodeName());
            CXmlElementUtil.SetAttribute(xmlElement, "sName", _sName);
            CXmlElementUtil.SetAttribute(xmlElement, "sUrl", _sUrl);
            return xmlElement;
        }

        /**
         * Each field's current value is passed as the fallback argument, so an attribute absent
         * from the element keeps what the object already held.
         */
        public void Deserialize(CFactory factory, Element xmlElement) {
            _sName = CXmlElementUtil.GetAttribute(xmlElement, "sName", _sName);
            _sUrl = CXmlElementUtil.GetAttribute(xmlElement, "sUrl", _sUrl);
        }

        public CUrl Duplicate() {
            return new CUrl(_sName, _sUrl);
        }

        /**
         * The name is compared with equals and the URL with Objects.equals, so two null URLs count
         * as equal.
         */
        public boolean Same(CUrl url) {
            if (_sName.equals(url._sName) && Objects.equals(_sUrl, url._sUrl)) {
                return true;
            }
            return false;
        }

        /**
         * Name and URL joined by a newline; a URL named "Guide" gives "Guide" followed by the URL
         * on the next line.
         */
        public String ToString() {
            return CStringUtil.Join("\n", new String[]{_sName, _sUrl});
        }

    }

    /**
     * Pairs a category ID with a code's full string and is written as an ItemCLSCode element.
     */
    public static class CItemCLSCode implements IXmlSerializable {

        private int _iCategoryID;
        private String _sCodeFullString;

        public CItemCLSCode() {
        }

        public CItemCLSCode(int iCategoryID, String sCodeFullString) {
            _iCategoryID = iCategoryID;
            _sCodeFullString = sCodeFullString;
        }

        public void set_CategoryID(int iCategoryID) {
            _iCategoryID = iCategoryID;
        }

        public int get_CategoryID() {
            return _iCategoryID;
        }

        public void set_CodeFullString(String sCodeFullString) {
            _sCodeFullString = sCodeFullString;
        }

        public String get_CodeFullString() {
            return _sCodeFullString;
        }

        /**
         * Equal when both the category ID and the full string match.
         */
        public boolean Same(CItemCLSCode other) {
            if (_iCategoryID == other._iCategoryID
                    && _sCodeFullString.equals(other._sCodeFullString)) {
                return true;
            }
            return false;
        }

        public String NodeName() {
            return "ItemCLSCode";
        }

        public Element Serialize(Document xmlDocument) {
            Element xmlElement = xmlDocument.createElement(NodeName());

            CXmlElementUtil.SetAttribute(xmlElement, "iCategoryID", Integer.toString(_iCategoryID));
            CXmlElementUtil.SetAttribute(xmlElement, "sCodeFullString", _sCodeFullString);

            return xmlElement;
        }

        /**
         * Unlike CTypedItemID.Deserialize, this does not check the element name, and iCategoryID
         * must parse as an int.
         */
        public void Deserialize(CFactory factory, Element xmlElement) {
            _iCategoryID = Integer.parseInt(xmlElement.getAttribute("iCategoryID"));
            _sCodeFullString = xmlElement.getAttribute("sCodeFullString");
        }

    }

    /**
     * A free-form name/value attribute attached to an item.
     */
    public static class CItemExtAttr implements IXmlSerializable {

        private String _sAttrNM;
        private String _sAttrVal;

        public CItemExtAttr() {
        }

        public CItemExtAttr(String sAttrNM, String sAttrVal) {
            _sAttrNM = sAttrNM;
            _sAttrVal = sAttrVal;
        }

        public void set_AttrNM(String sAttrNM) {
            _sAttrNM = sAttrNM;
        }

        public String get_AttrNM() {
            return _sAttrNM;
        }

        public void set_AttrVal(String sAttrVal) {
            _sAttrVal = sAttrVal;
        }

        public String get_AttrVal() {
            return _sAttrVal;
        }

        public void Deserialize(CFactory factory, Element nodeItemExtAttr) {
            _sAttrNM = nodeItemExtAttr.getAttribute("sAttrNM");
            _sAttrVal = nodeItemExtAttr.getAttribute("sAttrVal");
        }

        public String NodeName() {
            return "ItemExtAttr";
        }

        public Element Serialize(Document xmlDocument) {
            Element nodeItemExtAttr = xmlDocument.createElement(NodeName());

            nodeItemExtAttr.setAttribute("sAttrNM", _sAttrNM);
            nodeItemExtAttr.setAttribute("sAttrVal", _sAttrVal);

            return nodeItemExtAttr;
        }

        //이 확장 속성의 데이터를 복사함.

        public CItemExtAttr Duplicate() {
            CItemExtAttr itemExtAttr = new CItemExtAttr();

            itemExtAttr._sAttrNM = _sAttrNM;
            itemExtAttr._sAttrVal = _sAttrVal;

            return itemExtAttr;
        }

        //itemExtAttr의 모든 데이터가 동일한지 체크함.

        public boolean Same(CItemExtAttr itemExtAttr) {
            // Objects.equals on both fields lets a null name or value match a null in the other
            // entry.
            if (Objects.equals(_sAttrNM, itemExtAttr._sAttrNM) && Objects.equals(_sAttrVal, itemExtAttr._sAttrVal)) {
                return true;
            }
            return false;
        }

        public String ToString() {
            return new StringBuffer("CItemExtAttr : ").append(_sAttrNM).append(" ").append(_sAttrVal).toString();
        }
    }
    /**
     * One counter shared by every CItem subclass. It starts at 0 and only goes down, so temporary
     * IDs run -1, -2, -3 and so on and are never handed out twice while the class is loaded.
     */
    static private int _iTempItemID = 0;

    /**
     * Decrements before returning, so the first call yields -1, not 0.
     */
    static private int GetNextTempID() {
        _iTempItemID = _iTempItemID - 1;
        return _iTempItemID;
    }
    int _iItemID;

    /**
     * Any ID below 1 counts as temporary: 0 and every negative value from GetNextTempID. Permanent
     * IDs are therefore expected to start at 1.
     */
    public static boolean IsTempID(int iItemID) {
        if (iItemID < 1) {
            return true;
        }
        return false;
    }
    //등록, 수정, 작성, 만료 일시
    java.util.Date _dRegistered;
    java.util.Date _dUpdated;
    java.util.Date _dAuthored;
    java.util.Date _dExpired;
    /**
     * The text fields start as empty strings rather than null, so Serialize and Same can use them
     * directly until a setter stores null.
     */
    String _sAuthor = "";

    public List get_listAjax() {
        return _listAjax;
    }

    public void set_listAjax(List value) {
        _listAjax = value;
    }

    String _sTitle = "";
    String _sSource = "";
    String _sInfo = "";
    String _sSupervisionStatus = "";
    /**
     * Both lengths are only stored, copied to XML and read back here; this class never computes
     * them.
     */
    int _iTotalLength;
    int _iLinkedItemLength;
    boolean _bAuthoringFinished;
    boolean _bDeleted;
    int _iRegistUserID;
    int _iUpdateUserID;
    /**
     * Holds strings: Serialize casts each entry to String for the iCodeID attribute, and
     * Deserialize adds attribute strings.
     */
    List _listCodeID = new ArrayList();

    public Date get_dExpired() {
        return _dExpired;
    }

    public void set_dExpired(Date expired) {
        this._dExpired = expired;
    }

    public List get_listItemPerm() {
        return _listItemPerm;
    }

    public void set_listItemPerm(List itemPerm) {
        this._listItemPerm = itemPerm;
    }

    public String get_sInfo() {
        return _sInfo;
    }

    public void set_sInfo(String info) {
        this._sInfo = info;
    }

    public String get_sSupervisionStatus() {
        return _sSupervisionStatus;
    }

    public void set_sSupervisionStatus(String supervisionStatus) {
        this._sSupervisionStatus = supervisionStatus;
    }

    public java.util.Date get_dRegistered() {
        return _dRegistered;
    }

    public void set_dRegistered(java.util.Date registered) {
        this._dRegistered = registered;
    }

    public java.util.Date get_dUpdated() {
        return _dUpdated;
    }

    public void set_dUpdated(java.util.Date updated) {
        this._dUpdated = updated;
    }

    /**
     * Holds CItemPerm entries; Serialize and Duplicate cast every element to that type.
     */
    List _listItemPerm = new ArrayList();

    /**
     * The concrete subclass's type code. It fills the sItemType attribute and every CTypedItemID
     * made by TypedItemID.
     */
    abstract public String Type();

    /**
     * Builds a new object on each call from Type() and the current ID, so a CTypedItemID taken
     * before UpdateItemID or ToTempID keeps the old ID.
     */
    public CTypedItemID TypedItemID() {
        return new CTypedItemID(Type(), this._iItemID);
    }

    public java.util.Date get_dAuthored() {
        return _dAuthored;
    }

    public void set_dAuthored(java.util.Date authored) {
        this._dAuthored = authored;
    }

    public List get_listCodeID() {
        return _listCodeID;
    }

    public void set_listCodeID(List itemCode) {
        this._listCodeID = itemCode;
    }

    /**
     * Strings only; they are written as sCodeFullString attributes under ListItemCodeFullString.
     */
    List _listCodeFullString = new ArrayList();

    public List get_listCodeFullString() {
        return _listCodeFullString;
    }

    public void set_listCodeFullString(List listCodeFullString) {
        this._listCodeFullString = listCodeFullString;
    }

    /**
     * Holds CItemCLSCode objects, serialized under ListItemCLSCode.
     */
    List _listCLSCode = new ArrayList();
    
    public void set_listCLSCode(List listCLSCode) {
        this._listCLSCode = listCLSCode;
    }

    public List get_listCLSCode()  {
        return this._listCLSCode;
    }
    /**
     * Each list's element type is fixed only by its casts: keywords are String, attached files
     * CAttachedFile, URLs CUrl, extended attributes CItemExtAttr and related IDs CTypedItemID.
     * _listAjax is reached only through its getter and setter here.
     */
    List _listKeyword = new ArrayList();
    List _listAttachedFile = new ArrayList();
    List _listUrl = new ArrayList();
    List _listItemExtAttr = new ArrayList();
    List _listAjax = new ArrayList();
    List _listRelatedItemID = new ArrayList();

    public List get_listItemExtAttr() {
        return _listItemExtAttr;
    }

    public void set_listItemExtAttr(List itemExtAttr) {
        this._listItemExtAttr = itemExtAttr;
    }

    public String get_sAuthor() {
        return _sAuthor;
    }

    public void set_sAuthor(String author) {
        this._sAuthor = author;
    }

    public String get_sSource() {
        return _sSource;
    }

    public void set_sSource(String source) {
        this._sSource = source;
    }

    public String get_sTitle() {
        return _sTitle;
    }

    public void set_sTitle(String title) {
        this._sTitle = title;
    }

    public List get_listKeyword() {
        return _listKeyword;
    }

    /**
     * Unlike the other list setters, this copies the entries into the existing list instead of
     * keeping the caller's list, so later changes to the argument do not reach the item. Every
     * entry must be a String, or the cast throws ClassCastException.
     */
    public void set_listKeyword(List keyword) {
        _listKeyword.clear();
        for (int i = 0; i < keyword.size(); i++) {
            _listKeyword.add((String) keyword.get(i));
        }
    }

    public List get_listAttachedFile() {
        return _listAttachedFile;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the item.
     */
    public void set_listAttachedFile(List attachedFile) {
        this._listAttachedFile = attachedFile;
    }

    public List get_listUrl() {
        return _listUrl;
    }

    public void set_listUrl(List url) {
        this._listUrl = url;
    }

    public boolean is_bAuthoringFinished() {
        return _bAuthoringFinished;
    }

    public void set_bAuthoringFinished(boolean authoingFinished) {
        this._bAuthoringFinished = authoingFinished;
    }

    public boolean is_bDeleted() {
        return _bDeleted;
    }

    public void set_bDeleted(boolean deleted) {
        this._bDeleted = deleted;
    }

    public int get_iLinkedItemLength() {
        return _iLinkedItemLength;
    }

    public void set_iLinkedItemLength(int linkedItemLength) {
        this._iLinkedItemLength = linkedItemLength;
    }

    public int get_iTotalLength() {
        return _iTotalLength;
    }

    public void set_iTotalLength(int totalLength) {
        this._iTotalLength = totalLength;
    }

    public void set_iItemID(int itemID) {
        this._iItemID = itemID;
    }

    public int get_iItemID() {
        return _iItemID;
    }

    public List get_listRelatedItemID() {
        return _listRelatedItemID;
    }

    public void set_listRelatedItemID(List relatedItemID) {
        this._listRelatedItemID = relatedItemID;
    }

    public int get_iRegistUserID() {
        return _iRegistUserID;
    }

    public void set_iRegistUserID(int registUserID) {
        this._iRegistUserID = registUserID;
    }

    public int get_iUpdateUserID() {
        return _iUpdateUserID;
    }

    public void set_iUpdateUserID(int updateUserID) {
        this._iUpdateUserID = updateUserID;
    }

    /**
     * A new item takes the next temporary ID; the first item created after the class loads gets
     * -1.
     */
    protected CItem() {
        this(GetNextTempID());
    }

    /**
     * Uses the ID as given, for items that already have a permanent ID.
     */
    protected CItem(int iItemID) {
        _iItemID = iItemID;
    }

    /**
     * The ID and all data come from the element. CItem's field initializers have already run, so
     * the lists exist when Deserialize clears them; an override of Deserialize in a subclass would
     * run before that subclass's own field initializers.
     */
    protected CItem(CFactory def, Element xmlElement) {
        Deserialize(def, xmlElement);
    }

    /**
     * Must return a new instance of the same concrete class. Duplicate appends to its lists, so
     * any entries it already holds remain.
     */
    abstract public CItem CreateCloneType();

    //! 클론 개체에 데이터를 복사합니다. 권한과 첨부파일은 깊은 복사를 수행합니다.
    //! 참조 복사를 하고 싶을 때는 복사대입해야 합니다.

    public CItem Duplicate() {
        CItem itemClone = CreateCloneType();
        CTypedItemID typedItemID;

        CItemPerm itemPerm;

        CAttachedFile attachedFile;

        // Whatever ID the clone got during construction, possibly a new temporary one, is
        // overwritten here so the copy carries this item's ID.
        itemClone._iItemID = this._iItemID;
        itemClone._dRegistered = this._dRegistered;
        itemClone._dUpdated = this._dUpdated;
        itemClone._dExpired = _dExpired;
        itemClone._dAuthored = this._dAuthored;
        itemClone._sAuthor = this._sAuthor;
        itemClone._sTitle = this._sTitle;
        itemClone._sSource = this._sSource;
        itemClone._sInfo = this._sInfo;
        itemClone._sSupervisionStatus = this._sSupervisionStatus;
        itemClone._bDeleted = this._bDeleted;
        itemClone._iRegistUserID = this._iRegistUserID;
        itemClone._iUpdateUserID = this._iUpdateUserID;

        for (int i = 0; i < this._listCodeID.size(); i++) {
            itemClone._listCodeID.add(this._listCodeID.get(i));
        }
        for (int i = 0; i < this._listCodeFullString.size(); i++) {
            itemClone._listCodeFullString.add(this._listCodeFullString.get(i));
        }
        
        // Extended attributes, related IDs, URLs and CLS codes are copied by reference: the clone
        // gets its own lists, but their entries are the same objects as in this item, so changing
        // an entry changes both.
        for (int i = 0; i < this._listItemExtAttr.size(); i++) {
            itemClone._listItemExtAttr.add(this._listItemExtAttr.get(i));
        }

        for (int i = 0; i < this._listItemPerm.size(); i++) {
            itemPerm = (CItemPerm) this._listItemPerm.get(i);
            itemClone._listItemPerm.add(itemPerm.Duplicate());
        }
        for (int i = 0; i < this._listAttachedFile.size(); i++) {
            attachedFile = (CAttachedFile) this._listAttachedFile.get(i);
            itemClone._listAttachedFile.add(attachedFile.Duplicate());
        }

        //키워드의 Value개체를 복사함
        String sKeyword = null;
        for (int i = 0; i < this._listKeyword.size(); i++) {
            sKeyword = (String) this._listKeyword.get(i);
            itemClone._listKeyword.add(sKeyword);
        }

        for (int i = 0; i < this._listRelatedItemID.size(); i++) {
            typedItemID = (CTypedItemID) this._listRelatedItemID.get(i);
            itemClone._listRelatedItemID.add(typedItemID);
        }

        CUrl url;
        for (int i = 0; i < this._listUrl.size(); i++) {
            url = (CUrl) (this._listUrl).get(i);
            itemClone._listUrl.add(url);
        }

        CItemCLSCode itemCLSCode;
        for (int i = 0; i < this._listCLSCode.size(); i++) {
            itemCLSCode = (CItemCLSCode) (this._listCLSCode).get(i);
            itemClone._listCLSCode.add(itemCLSCode);
        }

        return itemClone;
    }

    /**
     * Compares the ID, the registered, updated and authored dates, the author, title, source and
     * both user IDs; the lists and the remaining fields are not compared. Dates are compared
     * through their CConvert.DateToString form, so any difference that form does not show is
     * ignored.
     */
    public boolean Same(CItem itemOther) {
        if (this._iItemID == itemOther._iItemID
                && CConvert.DateToString(this._dRegistered).equals(CConvert.DateToString(itemOther._dRegistered))
                && CConvert.DateToString(this._dUpdated).equals(CConvert.DateToString(itemOther._dUpdated))
                && CConvert.DateToString(this._dAuthored).equals(CConvert.DateToString(itemOther._dAuthored))
                && this._sAuthor.equals(itemOther._sAuthor)
                && this._sTitle.equals(itemOther._sTitle)
                && this._sSource.equals(itemOther._sSource)
                && this._iRegistUserID == itemOther._iRegistUserID
                && this._iUpdateUserID == itemOther._iUpdateUserID) {
            return true;

        }
        return false;
    }

    abstract protected boolean DoSame(CItem itemOther);

    public boolean IsTempID() {
        return IsTempID(_iItemID);
    }

    @Override
    public String NodeName() {
        return "Item";
    }

    @Override
    public Element Serialize(Document xmlDocument) {

        // The root is named by NodeName(), and every scalar field becomes an attribute. Dates use
        // the pattern yyyy-MM-dd HH:mm:ss and booleans go through CConvert.ConvertYN, which
        // Deserialize reverses.
        Element xmlElement = xmlDocument.createElement(NodeName());
        xmlElement.setAttribute("iItemID", Integer.toString(_iItemID));
        xmlElement.setAttribute("sItemType", this.Type());
        xmlElement.setAttribute("dRegistered", CConvert.DateToString(_dRegistered, "yyyy-MM-dd HH:mm:ss"));
        xmlElement.setAttribute("dUpdated", CConvert.DateToString(_dUpdated, "yyyy-MM-dd HH:mm:ss"));
        xmlElement.setAttribute("dAuthored", CConvert.DateToString(_dAuthored, "yyyy-MM-dd HH:mm:ss"));
        xmlElement.setAttribute("dExpired", CConvert.DateToString(_dExpired, "yyyy-MM-dd HH:mm:ss"));
        xmlElement.setAttribute("sAuthor", _sAuthor);
        xmlElement.setAttribute("sTitle", _sTitle);
        xmlElement.setAttribute("sSource", _sSource);
        xmlElement.setAttribute("sInfo", _sInfo);
        xmlElement.setAttribute("iTotalLength", new StringBuffer(String.valueOf(_iTotalLength)).toString());
        xmlElement.setAttribute("iLinkedItemLength", new StringBuffer(String.valueOf(_iLinkedItemLength)).toString());
        xmlElement.setAttribute("bAuthoringFinished", CConvert.ConvertYN(_bAuthoringFinished));
        xmlElement.setAttribute("bDeleted", CConvert.ConvertYN(_bDeleted));
        xmlElement.setAttribute("sSupervisionStatus", _sSupervisionStatus);
        xmlElement.setAttribute("iRegistUserID", new StringBuffer(String.valueOf(_iRegistUserID)).toString());
        xmlElement.setAttribute("iUpdateUserID", new StringBuffer(String.valueOf(_iUpdateUserID)).toString());

        // A list is written as a wrapper element only when it has entries. An empty list leaves no
        // element, Deserialize then finds null, and its cleared list stays empty.
        if (_listKeyword.size() != 0) {
            Element childKeyword = xmlDocument.createElement("ListKeyword");
            for (int i = 0; i < _listKeyword.size(); i++) {
                Element grandChild = xmlDocument.createElement("Keyword");
                grandChild.setAttribute("Keyword", (String) _listKeyword.get(i));
                childKeyword.appendChild(grandChild);
            }
            xmlElement.appendChild(childKeyword);
        }

        if (_listAttachedFile.size() != 0) {

            Element childAttachedFile = xmlDocument.createElement("ListAttachedFile");
            for (int i = 0; i < _listAttachedFile.size(); i++) {
                childAttachedFile.appendChild(((CAttachedFile) _listAttachedFile.get(i)).Serialize(xmlDocument));
            }
            xmlElement.appendChild(childAttachedFile);
        }

        if (_listUrl.size() != 0) {
            Element nodeUrl = xmlDocument.createElement("ListUrl");
            for (int i = 0; i < _listUrl.size(); i++) {
                nodeUrl.appendChild(((CUrl) _listUrl.get(i)).Serialize(xmlDocument));
            }
            xmlElement.appendChild(nodeUrl);
        }

        if (_listItemPerm.size() != 0) {
            Element nodeItemPermList = xmlDocument.createElement("ListItemPerm");
            for (int i = 0; i < _listItemPerm.size(); i++) {
                nodeItemPermList.appendChild(((CItemPerm) _listItemPerm.get(i)).Serialize(xmlDocument));
            }
            xmlElement.appendChild(nodeItemPermList);
        }

        // The code IDs are already strings, so each goes into an iCodeID attribute unchanged.
        if (_listCodeID.size() != 0) {
            Element childItemCode = xmlDocument.createElement("ListItemCode");
            for (int i = 0; i < _listCodeID.size(); i++) {
                Element nodeCode = xmlDocument.createElement("Code");
                nodeCode.setAttribute("iCodeID", (String) _listCodeID.get(i));
                childItemCode.appendChild(nodeCode);
            }
            xmlElement.appendChild(childItemCode);
        }

        if (_listCodeFullString.size() != 0) {
            Element childItemCode = xmlDocument.createElement("ListItemCodeFullString");
            for (int i = 0; i < _listCodeFullString.size(); i++) {
                Element nodeCode = xmlDocument.createElement("CodeFullString");
                nodeCode.setAttribute("sCodeFullString", (String) _listCodeFullString.get(i));
                childItemCode.appendChild(nodeCode);
            }
            xmlElement.appendChild(childItemCode);
        }
        
        if (_listCLSCode.size() != 0) {
            Element childCLSCode = xmlDocument.createElement("ListItemCLSCode");
            for (int i = 0; i < _listCLSCode.size(); i++) {
                childCLSCode.appendChild(((CItemCLSCode) _listCLSCode.get(i)).Serialize(xmlDocument));
            }
            xmlElement.appendChild(childCLSCode);
        }

        if (_listItemExtAttr.size() != 0) {
            Element nodeItemExtAttrList = xmlDocument.createElement("ListItemExtAttr");
            for (int i = 0; i < _listItemExtAttr.size(); i++) {
                nodeItemExtAttrList.appendChild(((CItemExtAttr) _listItemExtAttr.get(i)).Serialize(xmlDocument));
            }
            xmlElement.appendChild(nodeItemExtAttrList);
        }

        //연관 아이템 ID 목록은 비어 있어도 항상 넣음.

        Element xeListRelatedItemID = xmlDocument.createElement("ListRelatedItemID");
        // Each entry's own Serialize creates a TypedItemID element, which Deserialize then finds
        // through the path ListRelatedItemID/TypedItemID.
        for (int i = 0; i < this.get_listRelatedItemID().size(); i++) {
            xeListRelatedItemID.appendChild(((CTypedItemID) this.get_listRelatedItemID().get(i)).Serialize(xmlDocument));
        }
        xmlElement.appendChild(xeListRelatedItemID);

        return xmlElement;
    }

    @Override
    public void Deserialize(CFactory property, Element xmlElement) {
        // Every list read below is cleared first, so deserializing into an item that already
        // holds entries replaces them.
        _listKeyword.clear();
        _listAttachedFile.clear();
        _listCodeID.clear();
        _listCLSCode.clear();
        _listItemExtAttr.clear();
        _listUrl.clear();
        _listItemPerm.clear();
        _listCodeFullString.clear();
        _listRelatedItemID.clear();

        // Attributes read with parseInt must be present: getAttribute returns an empty string for
        // an absent attribute, and parseInt throws NumberFormatException on it. The two user IDs
        // instead use CXmlElementUtil.GetAttribute with 0 as the fallback, so elements without
        // them still load.
        _iItemID = Integer.parseInt(xmlElement.getAttribute("iItemID"));
        _dRegistered = CConvert.StringToDate(xmlElement.getAttribute("dRegistered"));
        _dUpdated = CConvert.StringToDate(xmlElement.getAttribute("dUpdated"));
        _dAuthored = CConvert.StringToDate(xmlElement.getAttribute("dAuthored"));
        _dExpired = CConvert.StringToDate(xmlElement.getAttribute("dExpired").toString());
        _sAuthor = xmlElement.getAttribute("sAuthor");
        _sTitle = xmlElement.getAttribute("sTitle");
        _sSource = xmlElement.getAttribute("sSource");
        _sInfo = xmlElement.getAttribute("sInfo");
        _iTotalLength = Integer.parseInt(xmlElement.getAttribute("iTotalLength"));
        _iLinkedItemLength = Integer.parseInt(xmlElement.getAttribute("iLinkedItemLength"));
        _bAuthoringFinished = CConvert.ConvertYN(xmlElement.getAttribute("bAuthoringFinished"));
        _bDeleted = CConvert.ConvertYN(xmlElement.getAttribute("bDeleted"));
        _sSupervisionStatus = xmlElement.getAttribute("sSupervisionStatus");
        _iRegistUserID = CXmlElementUtil.GetAttribute(xmlElement, "iRegistUserID", 0);
        _iUpdateUserID = CXmlElementUtil.GetAttribute(xmlElement, "iUpdateUserID", 0);

        // Each list wrapper is found by name. Every child node under it is cast to Element and
        // read in document order.
        Element childKeyword = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListKeyword");
        if (childKeyword != null) {
            for (int i = 0; i < childKeyword.getChildNodes().getLength(); i++) {
                _listKeyword.add(((org.w3c.dom.Element) childKeyword.getChildNodes().item(i)).getAttribute("Keyword"));
            }
        }

        // Attachments come back with only a blob ID; call SetBlob afterwards to attach the blob
        // objects.
        Element childAttachedFile = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListAttachedFile");
        if (childAttachedFile != null) {
            for (int i = 0; i < childAttachedFile.getChildNodes().getLength(); i++) {
                CAttachedFile attachedFile = new CAttachedFile();
                attachedFile.Deserialize(property, (Element) childAttachedFile.getChildNodes().item(i));
                _listAttachedFile.add(attachedFile);
            }
        }

        Element childUrl = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListUrl");
        if (childUrl != null) {
            for (int i = 0; i < childUrl.getChildNodes().getLength(); i++) {
                _listUrl.add(new CUrl(property, (org.w3c.dom.Element) childUrl.getChildNodes().item(i)));
            }
        }

        Element childItemPerm = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListItemPerm");
        if (childItemPerm != null) {
            for (int i = 0; i < childItemPerm.getChildNodes().getLength(); i++) {
                CItemPerm itemPerm = new CItemPerm();
                itemPerm.Deserialize(property, (org.w3c.dom.Element) childItemPerm.getChildNodes().item(i));
                _listItemPerm.add(itemPerm);
            }
        }

        Element childItemCode = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListItemCode");
        if (childItemCode != null) {
            for (int i = 0; i < childItemCode.getChildNodes().getLength(); i++) {
                _listCodeID.add(((org.w3c.dom.Element) childItemCode.getChildNodes().item(i)).getAttribute("iCodeID"));
            }
        }

        Element childItemCodeFullString = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListItemCodeFullString");
        if (childItemCodeFullString != null) {
            for (int i = 0; i < childItemCodeFullString.getChildNodes().getLength(); i++) {
                _listCodeFullString.add(((org.w3c.dom.Element) childItemCodeFullString.getChildNodes().item(i)).getAttribute("sCodeFullString"));
            }
        }
        
        Element childCLSCode = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListItemCLSCode");
        if (childCLSCode != null) {
            for (int i = 0; i < childCLSCode.getChildNodes().getLength(); i++) {
                CItemCLSCode itemCLSCode = new CItemCLSCode();
                itemCLSCode.Deserialize(property, (org.w3c.dom.Element) childCLSCode.getChildNodes().item(i));
                _listCLSCode.add(itemCLSCode);
            }
        }

        Element childItemExtAttr = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListItemExtAttr");
        if (childItemExtAttr != null) {
            for (int i = 0; i < childItemExtAttr.getChildNodes().getLength(); i++) {
                CItemExtAttr ItemExtAttr = new CItemExtAttr();
                ItemExtAttr.Deserialize(property, (org.w3c.dom.Element) childItemExtAttr.getChildNodes().item(i));
                _listItemExtAttr.add(ItemExtAttr);
            }
        }

        Element xeTypedItemID;

        // Related IDs are selected by path, so only TypedItemID children of ListRelatedItemID are
        // taken.
        NodeList xeTypedItemIDList = CXmlJavaUtil.selectNodeList(xmlElement, "ListRelatedItemID/TypedItemID");
        for (int i = 0; i < xeTypedItemIDList.getLength(); i++) {
            xeTypedItemID = (Element) xeTypedItemIDList.item(i);
            _listRelatedItemID.add(new CTypedItemID(xeTypedItemID));
        }

    }

    /**
     * Replaces the ID with a new temporary one and returns it; after two earlier temporary IDs
     * this gives -3. The old ID is not kept.
     */
    public int ToTempID() {
        _iItemID = GetNextTempID();

        return _iItemID;
    }

    /**
     * True when no attachment lacks its blob, including an item with no attachments at all.
     */
    public boolean IsBlobLoaded() {
        if (ListEmptyBlobID().size() == 0) {
            return true;
        }
        return false;
    }

    //현재는 Blob를 가져오지 않는 객체 자신이므로, 현재 가지고 있는 blob만 구해야함.
    public List ListBlob() {
        // One entry per attachment, in list order, with null wherever the blob has not been set.
        List listBlob = new ArrayList();

        CAttachedFile attachedFile = null;
        for (int i = 0; i < _listAttachedFile.size(); i++) {
            attachedFile = (CAttachedFile) _listAttachedFile.get(i);
            listBlob.add(attachedFile.get_blobAttachedFile());
        }

        return listBlob;
    }

    //Blob이 로드되지 않은 첨부파일의 BlobID 목록

    public List ListEmptyBlobID() {
        // IDs are returned as decimal strings, the same form SetBlob looks up in its dictionary,
        // so this list can drive fetching the missing blobs.
        List listBlobID = new ArrayList();

        CAttachedFile attachedFile = null;
        for (int i = 0; i < _listAttachedFile.size(); i++) {
            attachedFile = (CAttachedFile) _listAttachedFile.get(i);
            if (attachedFile.get_blobAttachedFile() == null) {
                listBlobID.add(new StringBuffer(String.valueOf(attachedFile.get_iBlobID())).toString());
            }
        }

        return listBlobID;
    }

    /**
     * Passes the same dictionary to every attachment. Attachments whose IDs are missing keep their
     * current blob, so IsBlobLoaded may still be false afterwards.
     */
    public void SetBlob(Dictionary dicBlob) {
        CAttachedFile attachedFile = null;
        for (int i = 0; i < _listAttachedFile.size(); i++) {
            attachedFile = (CAttachedFile) _listAttachedFile.get(i);
            attachedFile.SetBlob(dicBlob);
        }
    }

    /**
     * Keys and values in the change set are decimal strings. With an entry "-1" to "305", an item
     * with ID -1 becomes 305; an ID not in the map stays as it is. Entries in _listRelatedItemID
     * are not changed here.
     */
    public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
        //item 자체의 ItemID를 변경함.

        if (itemIDChangeSet.get_dicItemID().containsKey(Integer.toString(_iItemID))) {
            _iItemID = Integer.parseInt((String) itemIDChangeSet.get_dicItemID().get(Integer.toString(_iItemID)));
        }

        //파일의 ItemID를 변경함.
        for (int i = 0; i < _listAttachedFile.size(); i++) {
            // Each attachment updates its blob ID and its blob object, so every blob must be
            // loaded before this runs.
            CAttachedFile attachedFile = (CAttachedFile) _listAttachedFile.get(i);
            attachedFile.UpdateItemID(itemIDChangeSet);
        }
    }

    public void UpdateFolderItemLink(CExportFormat exportFormat) {
        return;
    }

    public String ToString() {
        // Gives a string of the form ItemID='5' Type='X' Title='Intro' with a trailing space.
        // Type() comes from the subclass.
        StringBuffer sb = new StringBuffer();

        sb.append(new StringBuffer("ItemID='").append(this.get_iItemID()).append("' ").toString());
        sb.append(new StringBuffer("Type='").append(this.Type()).append("' ").toString());
        sb.append(new StringBuffer("Title='").append(this.get_sTitle()).append("' ").toString());

        return sb.toString();
    }
    
    public void ValidationCheck(){
        
    }
}
