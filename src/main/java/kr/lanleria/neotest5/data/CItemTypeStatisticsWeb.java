/*
 * Carries one dated row of item counts by type (question, summary, paper, study book, exam, style
 * and other) and maps it to and from an ItemTypeStatisticsWeb element with one attribute per
 * field. Serialize writes each count in decimal and the date via CConvert.DateToString.
 * Deserialize reverses this with StringToDate and parseInt. The string _iId is kept only in memory
 * and is not part of the XML.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CItemTypeStatisticsWeb
    implements IXmlSerializable
{

    Date _dDate;

    public Date get_dDate()
    {
        return _dDate;
    }

    public void set_dDate(Date date)
    {
        _dDate = date;
    }

    int _iTypeQuestionCount;

    public int get_iTypeQuestionCount()
    {
        return _iTypeQuestionCount;
    }

    public void set_iTypeQuestionCount(int typeQuestionCount)
    {
        _iTypeQuestionCount = typeQuestionCount;
    }

    int _iTypeSummaryCount;

    public int get_iTypeSummaryCount()
    {
        return _iTypeSummaryCount;
    }

    public void set_iTypeSummaryCount(int typeSummaryCount)
    {
        _iTypeSummaryCount = typeSummaryCount;
    }

    int _iTypePaperCount;

    public int get_iTypePaperCount()
    {
        return _iTypePaperCount;
    }

    public void set_iTypePaperCount(int typePaperCount)
    {
        _iTypePaperCount = typePaperCount;
    }

    int _iTypeStudyBookCount;

    public int get_iTypeStudyBookCount()
    {
        return _iTypeStudyBookCount;
    }

    public void set_iTypeStudyBookCount(int typeStudyBookCount)
    {
        _iTypeStudyBookCount = typeStudyBookCount;
    }

    int _iTypeExamCount;

    public int get_iTypeExamCount()
    {
        return _iTypeExamCount;
    }

    public void set_iTypeExamCount(int typeExamCount)
    {
        _iTypeExamCount = typeExamCount;
    }

    int _iTypeStyleCount;

    public int get_iTypeStyleCount()
    {
        return _iTypeStyleCount;
    }

    public void set_iTypeStyleCount(int typeStyleCount)
    {
        _iTypeStyleCount = typeStyleCount;
    }

    int _iTypeEtcCount;

    public int get_iTypeEtcCount()
    {
        return _iTypeEtcCount;
    }

    public void set_iTypeEtcCount(int typeEtcCount)
    {
        _iTypeEtcCount = typeEtcCount;
    }

    /**
     * Holds a String. Neither Serialize nor Deserialize touches it, so a deserialized instance
     * leaves it null.
     */
    String _iId;

    public String get_iId()
    {
        return _iId;
    }

    public void set_iId(String id)
    {
        _iId = id;
    }


    public void Deserialize(CFactory factory, Element xmlElement)
    {
        // The element name is checked with CAssert.AreEqual against NodeName before any attribute
        // is read.
        CAssert.AreEqual(xmlElement.getNodeName(), NodeName());

        // Serialize writes this attribute with CConvert.DateToString, so a round trip pairs it
        // with StringToDate.
        _dDate =
            CConvert.StringToDate(
                xmlElement.getAttribute("dDate"));
        // Every count attribute is required. A missing one reads as an empty string and parseInt
        // throws NumberFormatException: iTypeExamCount="" fails, while "12" sets 12.
        _iTypeQuestionCount =
            Integer.parseInt(xmlElement.getAttribute("iTypeQuestionCount"));
        _iTypeSummaryCount =
            Integer.parseInt(xmlElement.getAttribute("iTypeSummaryCount"));
        _iTypePaperCount =
            Integer.parseInt(xmlElement.getAttribute("iTypePaperCount"));
        _iTypeStudyBookCount =
            Integer.parseInt(xmlElement.getAttribute("iTypeStudyBookCount"));
        _iTypeExamCount =
            Integer.parseInt(xmlElement.getAttribute("iTypeExamCount"));
        _iTypeStyleCount =
            Integer.parseInt(xmlElement.getAttribute("iTypeStyleCount"));
        _iTypeEtcCount =
            Integer.parseInt(xmlElement.getAttribute("iTypeEtcCount"));
    }

    public String NodeName()
    {
        return "ItemTypeStatisticsWeb";
    }

    public Element Serialize(Document xmlDocument)
    {
        // Attribute names here match the ones Deserialize reads exactly, so renaming one side
        // without the other breaks the round trip.
        Element xmlElement = xmlDocument.createElement(NodeName());
        xmlElement.setAttribute("dDate", CConvert.DateToString(_dDate));
        xmlElement.setAttribute("iTypeQuestionCount", _iTypeQuestionCount + "");
        xmlElement.setAttribute("iTypeSummaryCount", _iTypeSummaryCount + "");
        xmlElement.setAttribute("iTypePaperCount", _iTypePaperCount + "");
        xmlElement.setAttribute("iTypeStudyBookCount", _iTypeStudyBookCount + "");
        xmlElement.setAttribute("iTypeExamCount", _iTypeExamCount + "");
        xmlElement.setAttribute("iTypeStyleCount", _iTypeStyleCount + "");
        xmlElement.setAttribute("iTypeEtcCount", _iTypeEtcCount + "");

        return xmlElement;
    }
}
