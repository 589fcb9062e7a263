/*
 * Holds one authoring job record (job, plan and code ids, start and end dates, job count, user id)
 * and converts it to and from a flat XML element with one attribute per field. Ints go through
 * Integer.toString and Integer.parseInt, and dates go through CConvert.DateToString and
 * StringToDate. Same compares field by field, using those same date strings for the dates.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CAuthoringJob implements IXmlSerializable
{

    int _iAuthoringJobID;
    /**
     * Written under the attribute name iAuthoringPlanID, the same name CAuthoringPlan uses for its
     * own id.
     */
    int _iAuthoringPlanID;

    int _iCodeID;
    /**
     * Start and end are kept as Date objects but are written, read and compared as CConvert text.
     */
    Date _dStart;

    Date _dEnd;
    int _iJobCount;
    int _iUserID;

    // -----------------------------------------------------------------------
    // Setter & Getter
    // -----------------------------------------------------------------------
    public int get_iAuthoringJobID() {
        return _iAuthoringJobID;
    }
    public void set_iAuthoringJobID(int authoringJobID) {
        this._iAuthoringJobID = authoringJobID;
    }

    public int get_iAuthoringPlanID() {
        return _iAuthoringPlanID;
    }
    public void set_iAuthoringPlanID(int _iAuthoringPlanID) {
        this._iAuthoringPlanID = _iAuthoringPlanID;
    }

    public int get_iCodeID() {
        return _iCodeID;
    }
    public void set_iCodeID(int codeID) {
        this._iCodeID = codeID;
    }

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

    public int get_iJobCount() {
        return _iJobCount;
    }
    public void set_iJobCount(int jobCount) {
        this._iJobCount = jobCount;
    }

    public int get_iUserID() {
        return _iUserID;
    }
    public void set_iUserID(int userID) {
        this._iUserID = userID;
    }

    // -----------------------------------------------------------------------
    // Create
    // -----------------------------------------------------------------------
    public CAuthoringJob()
    {
    }

    // -----------------------------------------------------------------------
    // Xml Read Constructor
    // -----------------------------------------------------------------------
    public CAuthoringJob(CFactory factory, Element xmlElement)
    {
        // Every field is read from the element, so the element must be named AuthoringJob and
        // carry all seven attributes.
        Deserialize(factory, xmlElement);
    }

    /**
     * Dates are compared as their DateToString text rather than with Date.equals, so two dates
     * that render to the same string count as equal; other must not be null.
     */
    public boolean Same(CAuthoringJob other)
    {
        if ((this._iAuthoringJobID == other._iAuthoringJobID) &&
            (this._iAuthoringPlanID == other._iAuthoringPlanID) &&
            (this._iCodeID == other._iCodeID) &&
            (this._iJobCount == other._iJobCount) &&
            (this._iUserID == other._iUserID) &&
            (CConvert.DateToString(this._dStart).equals( CConvert.DateToString( other._dStart  )))&&
            (CConvert.DateToString(this._dEnd).equals( CConvert.DateToString( other._dEnd  )))
          )
            return true;

        return false;
    }

    // -----------------------------------------------------------------------
    // Serializer & Deserializer
    // -----------------------------------------------------------------------
    public String NodeName()
    {
        // Used both to name the element on write and to check it on read, so existing XML written
        // under an old name would fail that check after a change.
        return "AuthoringJob";
    }

    // -----------------------------------------------------------------------
    // xmlElemnt serializing
    // -----------------------------------------------------------------------
    public Element Serialize(Document xmlDocument)
    {
        // Each int becomes its decimal text; for example, a job count of 5 is written as
        // iJobCount="5".
        Element xmlElement = xmlDocument.createElement(NodeName());
        xmlElement.setAttribute("iAuthoringJobID", Integer.toString(_iAuthoringJobID));
        xmlElement.setAttribute("iAuthoringPlanID", Integer.toString(_iAuthoringPlanID));
        xmlElement.setAttribute("iCodeID", Integer.toString(_iCodeID) );
        xmlElement.setAttribute("iJobCount", Integer.toString(_iJobCount) );
        xmlElement.setAttribute("iUserID", Integer.toString(this._iUserID));

        xmlElement.setAttribute("dStart", CConvert.DateToString(_dStart));
        xmlElement.setAttribute("dEnd", CConvert.DateToString(_dEnd));

        return xmlElement;
    }

    // -----------------------------------------------------------------------
    // xmlElement deserializing
    // -----------------------------------------------------------------------
    public void Deserialize(CFactory factory, Element xmlElement)
    {
        CAssert.AreEqual(xmlElement.getNodeName(), NodeName());

        // A missing attribute reads as an empty string, which Integer.parseInt rejects with
        // NumberFormatException, so every id and count attribute is required.
        _iAuthoringJobID = Integer.parseInt(xmlElement.getAttribute("iAuthoringJobID"));
        _iAuthoringPlanID = Integer.parseInt(xmlElement.getAttribute("iAuthoringPlanID"));

        _iCodeID = Integer.parseInt(xmlElement.getAttribute("iCodeID"));
        _iJobCount = Integer.parseInt(xmlElement.getAttribute("iJobCount"));

        _iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));


        // Dates come back through StringToDate, the reverse of the DateToString used in Serialize.
        _dStart = CConvert.StringToDate(xmlElement.getAttribute("dStart"));
        _dEnd = CConvert.StringToDate(xmlElement.getAttribute("dEnd"));
    }

}
