/*
 * Records one saved version of an item: history ID, item ID, version number, user ID, modification
 * time and the item's XML text. All of these are written as attributes of an ItemHistory element
 * and read back by Deserialize. The element constructor simply deserializes, so an instance can be
 * built straight from XML. Same compares every field.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CItemHistory implements IXmlSerializable {

    int _iItemHistoryID;

    public int get_iItemHistoryID() {
        return _iItemHistoryID;
    }

    public void set_iItemHistoryID(int itemHistoryID) {
        _iItemHistoryID = itemHistoryID;
    }

    int _iItemID;

    public int get_iItemID() {
        return _iItemID;
    }

    public void set_iItemID(int itemID) {
        _iItemID = itemID;
    }

    int _iVersion;

    public int get_iVersion() {
        return _iVersion;
    }

    public void set_iVersion(int version) {
        _iVersion = version;
    }

    int _iUserID;

    public int get_iUserID() {
        return _iUserID;
    }

    public void set_iUserID(int userID) {
        _iUserID = userID;
    }

    Date _dModified;

    public Date get_dModified() {
        return _dModified;
    }

    public void set_dModified(Date modified) {
        _dModified = modified;
    }

    String _sItemXML;

    public String get_sItemXML() {
        return _sItemXML;
    }

    public void set_sItemXML(String itemXML) {
        _sItemXML = itemXML;
    }

    public CItemHistory() {
    }

    public CItemHistory(CFactory factory, Element xmlElement) {
        Deserialize(factory, xmlElement);
    }

    /**
     * Dates are compared through CConvert.DateToString, so two dates that format to the same
     * string count as equal even if the Date values differ. _sItemXML must be non-null on this
     * instance for equals.
     */
    public boolean Same(CItemHistory other)
    {
        if (_iItemHistoryID == other._iItemHistoryID
            && _iItemID == other._iItemID
            && _iVersion == other._iVersion
            && _iUserID == other._iUserID
            && CConvert.DateToString(_dModified).equals(
                CConvert.DateToString(other._dModified))
            && _sItemXML.equals(other._sItemXML)) {
            return true;
        } else {
            return false;
        }
    }

    public String NodeName()
    {
        return "ItemHistory";
    }

    public Element Serialize(Document xmlDocument)
    {
        Element nodeCommand = xmlDocument.createElement(NodeName());
        nodeCommand.setAttribute("iItemHistoryID", _iItemHistoryID + "");
        nodeCommand.setAttribute("iItemID", _iItemID + "");
        nodeCommand.setAttribute("iVersion", _iVersion + "");
        nodeCommand.setAttribute("iUserID", _iUserID + "");
        nodeCommand.setAttribute(
            "dModified",
            CConvert.DateToString(_dModified));
        // The whole item XML is stored as one attribute value, so its markup is escaped when the
        // document is written rather than nested as elements.
        nodeCommand.setAttribute("sItemXML", _sItemXML);

        return nodeCommand;
    }

    public void Deserialize(CFactory factory, Element xmlElement)
    {
        // Every integer attribute must be present and numeric; a missing one comes back as an
        // empty string and parseInt throws NumberFormatException.
        _iItemHistoryID =
            Integer.parseInt(xmlElement.getAttribute("iItemHistoryID"));
        _iItemID = Integer.parseInt(xmlElement.getAttribute("iItemID"));
        _iVersion = Integer.parseInt(xmlElement.getAttribute("iVersion"));
        _iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));
        _dModified =
            CConvert.StringToDate(xmlElement.getAttribute("dModified"));
        _sItemXML = xmlElement.getAttribute("sItemXML");
    }
}
