/*
 * Holds one authoring plan (id, name, start and end dates, plan count, user id) and maps it to and
 * from an XML element named AuthoringPlan, with one attribute per field. Dates travel as CConvert
 * text. Same compares every field, using that text form for the dates.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CAuthoringPlan implements IXmlSerializable
{

    int _iAuthoringPlanID;
    /**
     * Must be non-null before Serialize or Same is called, since both call methods on it.
     */
    String _sName;

    Date _dStart;
    Date _dEnd;

    int _iPlanCount;
    int _iUserID;

    // -----------------------------------------------------------------------
    // Setter & Getter
    // -----------------------------------------------------------------------
    public Date get_dEnd() {
        return _dEnd;
    }
    public void set_dEnd(Date end) {
        this._dEnd = end;
    }

    public Date get_dStart() {
        return _dStart;
    }
    public void set_dStart(Date start) {
        this._dStart = start;
    }

    public int get_iAuthoringPlanID() {
        return _iAuthoringPlanID;
    }
    public void set_iAuthoringPlanID(int authoringPlanID) {
        this._iAuthoringPlanID = authoringPlanID;
    }

    public int get_iPlanCount() {
        return _iPlanCount;
    }
    public void set_iPlanCount(int planCount) {
        this._iPlanCount = planCount;
    }

    public int get_iUserID() {
        return _iUserID;
    }
    public void set_iUserID(int userID) {
        this._iUserID = userID;
    }

    public String get_sName() {
        return _sName;
    }
    public void set_sName(String name) {
        this._sName = name;
    }


    public CAuthoringPlan()
    {
    }

    // -----------------------------------------------------------------------
    // Xml Read Constructor
    // -----------------------------------------------------------------------
    public CAuthoringPlan(CFactory factory, Element xmlElement)
    {
        // Fills all fields from the element; iAuthoringPlanID, iPlanCount and iUserID must be
        // present and numeric, or Integer.parseInt throws.
        Deserialize(factory, xmlElement);
    }

    /**
     * Dates are compared by their DateToString text, not with Date.equals; the name is compared
     * with String.equals, so this plan's name must be set.
     */
    public boolean Same(CAuthoringPlan other)
    {
        if ( (this._iAuthoringPlanID == other._iAuthoringPlanID) &&
                (this._sName.equals(other._sName)) &&
                (CConvert.DateToString(this._dStart).equals( CConvert.DateToString( other._dStart  ))) &&
                (CConvert.DateToString(this._dEnd).equals( CConvert.DateToString( other._dEnd  )))&&
                (this._iPlanCount == other._iPlanCount &&
                 (this._iUserID == other._iUserID )
                )
            )
            return true;

        return false;
    }

    // -----------------------------------------------------------------------
    // Serializer & Deserializer
    // -----------------------------------------------------------------------
    public String NodeName()
    {
        // Shared by Serialize and by the name check in Deserialize, so both sides agree on the
        // element name.
        return "AuthoringPlan";
    }

    // -----------------------------------------------------------------------
    // xmlElemnt serializing
    // -----------------------------------------------------------------------
    public Element Serialize(Document xmlDocument)
    {
        Element xmlElement = xmlDocument.createElement(NodeName());
        xmlElement.setAttribute("iAuthoringPlanID", Integer.toString(_iAuthoringPlanID));
        xmlElement.setAttribute("sName", _sName.toString());

        xmlElement.setAttribute("dStart", CConvert.DateToString(_dStart));
        xmlElement.setAttribute("dEnd", CConvert.DateToString(_dEnd));

        // Counts and the user id are written as decimal text and parsed back with
        // Integer.parseInt.
        xmlElement.setAttribute("iPlanCount", Integer.toString(_iPlanCount) );
        xmlElement.setAttribute("iUserID", Integer.toString(this._iUserID) );

        return xmlElement;
    }

    // -----------------------------------------------------------------------
    // xmlElement deserializing
    // -----------------------------------------------------------------------
    public void Deserialize(CFactory factory, Element xmlElement)
    {
        CAssert.AreEqual(xmlElement.getNodeName(), NodeName());

        _iAuthoringPlanID = Integer.parseInt(xmlElement.getAttribute("iAuthoringPlanID"));
        // getAttribute returns an empty string when sName is absent, so a deserialized plan never
        // has a null name.
        _sName = xmlElement.getAttribute("sName");

        // Read with StringToDate to match the DateToString format written in Serialize.
        _dStart = CConvert.StringToDate(xmlElement.getAttribute("dStart"));
        _dEnd = CConvert.StringToDate(xmlElement.getAttribute("dEnd"));

        _iPlanCount = Integer.parseInt(xmlElement.getAttribute("iPlanCount"));
        _iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));
    }

}
