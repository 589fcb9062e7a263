/*
 * Models an exam set item of type "ES" that holds an ordered list of member entries, each naming a
 * child item with a class number and a required flag. CExamSet extends CItem and adds the list to
 * the inherited serialization, equality, duplication and folder-link logic, while CExamSetItem
 * does the same for CChildItem. Serialize writes the entries under a ListExamItem element, which
 * Deserialize reads back. Duplicate copies every entry, so the copy shares no list with the
 * original.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExamSet extends CItem {
    /**
     * Stores its two fields as attributes: iClass as a decimal integer and bRequired as the Y/N
     * string from CConvert.ConvertYN.
     */
    public static class CExamSetItem extends CChildItem implements IXmlSerializable {
        int _iClass;
        boolean _bRequired = false;

        public int get_iClass() {
            return _iClass;
        }

        public void set_iClass(int iClass) {
            _iClass = iClass;
        }

        public boolean is_bRequired() {
            return _bRequired;
        }

        public void set_bRequired(boolean bRequired) {
            _bRequired = bRequired;
        }

        /**
         * Writes the same two attributes as DoSerialize, on top of the element the base class
         * produces.
         */
        public Element Serialize(Document xmlDocument) {
            Element xmlElement = super.Serialize(xmlDocument);
            xmlElement.setAttribute("iClass", new StringBuffer().append(_iClass).toString());
            xmlElement.setAttribute("bRequired", CConvert.ConvertYN(_bRequired));

            return xmlElement;
        }

        public void Deserialize(CFactory factory, Element xmlElement) {
            super.Deserialize(factory, xmlElement);
            // parseInt throws NumberFormatException when iClass is absent, since getAttribute then
            // returns an empty string.
            _iClass = Integer.parseInt(xmlElement.getAttribute("iClass"));
            // Any value other than exactly Y, including a missing attribute, reads as false.
            _bRequired = "Y".equals(xmlElement.getAttribute("bRequired"));
        }

        protected CChildItem CreateCloneType() {
            return new CExamSetItem();
        }

        /**
         * Copies the two fields onto the base class's duplicate; the cast relies on that duplicate
         * being a CExamSetItem.
         */
        public CChildItem Duplicate() {
            CExamSetItem examItem = (CExamSetItem) super.Duplicate();
            examItem._iClass = _iClass;
            examItem._bRequired = _bRequired;

            return examItem;
        }

        public String ChildItemType() {
            return "ExamSetItem";
        }

        protected void DoSerialize(Document xmlDocument, Element xeChildItem) {
            xeChildItem.setAttribute("iClass", new StringBuffer().append(_iClass).toString());
            xeChildItem.setAttribute("bRequired", CConvert.ConvertYN(_bRequired));
        }

        protected void DoDeserialize(CFactory factory, Element xeChildItem) {
            _iClass = Integer.parseInt(xeChildItem.getAttribute("iClass"));
            // Unlike Deserialize, this path parses the flag through CConvert.ConvertYN.
            _bRequired = CConvert.ConvertYN(xeChildItem.getAttribute("bRequired"));
        }
    }

    /**
     * Entries are CExamSetItem objects. Their order matters for DoSame and is kept through
     * Serialize and Deserialize.
     */
    List _listExamSetItem = new ArrayList();

    public List get_listExamSetItem() {
        return _listExamSetItem;
    }

    public void set_listExamSetItem(List listExamSetItem) {
        _listExamSetItem = listExamSetItem;
    }

    public String Type() {
        return "ES";
    }

    public CExamSet() {
    }

    public CExamSet(int iExamSetID) {
        super(iExamSetID);
    }

    public CExamSet(CFactory factory, Element xmlElement) {
        super(factory, xmlElement);
    }

    public CItem CreateCloneType() {
        return new CExamSet();
    }

    /**
     * An empty list writes no ListExamItem element at all, and Deserialize treats its absence as
     * no entries.
     */
    public Element Serialize(Document xmlDocument) {
        Element xmlElement = super.Serialize(xmlDocument);
        if (_listExamSetItem.size() == 0) {
            return xmlElement;
        }
        Element child = xmlDocument.createElement("ListExamItem");
        CExamSetItem item = null;
        for (int i = 0; i < _listExamSetItem.size(); i++) {
            item = (CExamSetItem) _listExamSetItem.get(i);
            child.appendChild(item.Serialize(xmlDocument));
        }
        xmlElement.appendChild(child);

        return xmlElement;
    }

    public void Deserialize(CFactory factory, Element xmlElement) {
        // A null list is replaced with a fresh one before any entries are appended.
        if (_listExamSetItem == null) {
            _listExamSetItem = new ArrayList();
        }

        // Entries are appended to whatever the list already holds, so deserializing into a
        // populated instance keeps the old entries.
        super.Deserialize(factory, xmlElement);

        Element child = null;
        child = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "ListExamItem");

        if (child == null)
            return;

        Element grandChild = null;
        // Each child is cast to Element, so ListExamItem must contain only element children.
        for (int i = 0; i < child.getChildNodes().getLength(); i++) {
            grandChild = (Element) child.getChildNodes().item(i);
            CExamSetItem evaluationItem = new CExamSetItem();
            evaluationItem.Deserialize(factory, grandChild);

            _listExamSetItem.add(evaluationItem);
        }
    }

    /**
     * Two sets match only when they have the same number of entries and the entries are pairwise
     * equal in the same order. itemOther must be a CExamSet for the cast to succeed.
     */
    protected boolean DoSame(CItem itemOther) {
        CExamSet examSet = (CExamSet) itemOther;

        if (_listExamSetItem.size() != examSet._listExamSetItem.size()) {
            return false;
        }

        for (int i = 0; i < _listExamSetItem.size(); i++) {
            if (!_listExamSetItem.get(i).equals(examSet._listExamSetItem.get(i))) {
                return false;
            }
        }
        return true;
    }

    public CItem Duplicate() {
        CExamSet examSetDuplicate = (CExamSet) super.Duplicate();
        // A new list keeps the duplicate from sharing the original's list, and each entry is
        // duplicated too, so later edits to either side stay separate.
        examSetDuplicate._listExamSetItem = new ArrayList();

        CExamSetItem examSetItem = null;

        for (int i = 0; i < _listExamSetItem.size(); i++) {
            examSetItem = (CExamSetItem) _listExamSetItem.get(i);
            examSetDuplicate._listExamSetItem.add(examSetItem.Duplicate());
        }

        return examSetDuplicate;
    }

    public CExamSetItem CreateExamSetItem() {
        return new CExamSetItem();
    }

    /**
     * After the base update, marks each entry as linked when the export format holds a folder item
     * with its child ID, and as unlinked otherwise. Flags from an earlier call are therefore
     * overwritten.
     */
    public void UpdateFolderItemLink(CExportFormat exportFormat) {
        super.UpdateFolderItemLink(exportFormat);

        for (int i = 0; i < _listExamSetItem.size(); i++) {
            CExamSet.CExamSetItem qsSetItem = (CExamSet.CExamSetItem) _listExamSetItem.get(i);

            if (exportFormat.IsExistFolderItem(qsSetItem.get_typedItemIDChild())) {
                qsSetItem.set_bLink(true);
            } else {
                qsSetItem.set_bLink(false);
            }
        }
    }
}
