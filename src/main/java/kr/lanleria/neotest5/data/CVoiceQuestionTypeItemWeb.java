/*
 * Describes one voice file linked to a question item and round-trips it through a
 * "VoiceQuestionTypeItemWeb" XML element with one attribute per field. The fields are voice ID,
 * number, blob ID and size, description, file name and URL. Deserialize checks the element name
 * before reading, and Same compares all seven fields.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// 음성파일 객체 정보 확장
public class CVoiceQuestionTypeItemWeb implements IXmlSerializable {

    int _iVoiceID;
    int _iNo;
    int _iBlob_id_voc;
    String _sNo_voc_dsc;
    int _iBlob_size;
    String _sFileName;
    String _sFileUrl;

    public int get_iBlob_id_voc() {
        return _iBlob_id_voc;
    }

    public void set_iBlob_id_voc(int blob_id_voc) {
        this._iBlob_id_voc = blob_id_voc;
    }

    public int get_iVoiceID() {
        return _iVoiceID;
    }

    public void set_iVoiceID(int voiceID) {
        this._iVoiceID = voiceID;
    }

    public int get_iNo() {
        return this._iNo;
    }

    public void set_iNo(int no) {
        this._iNo = no;
    }

    public String get_sNo_voc_dsc() {
        return _sNo_voc_dsc;
    }

    public void set_sNo_voc_dsc(String no_voc_dsc) {
        this._sNo_voc_dsc = no_voc_dsc;
    }

    public int get_iBlob_size() {
        return this._iBlob_size;
    }

    public void set_iBlob_size(int blob_size) {
        this._iBlob_size = blob_size;
    }

    public String get_sFileName() {
        return _sFileName;
    }

    public void set_sFileName(String fileName) {
        this._sFileName = fileName;
    }

    public String get_sFileUrl() {
        return _sFileUrl;
    }

    public void set_sFileUrl(String fileUrl) {
        this._sFileUrl = fileUrl;
    }

    public CVoiceQuestionTypeItemWeb() {}

    public CVoiceQuestionTypeItemWeb(CFactory factory, Element xmlElement) {
        // Deserialize does not read the factory, so it is accepted here only to match the shared
        // constructor shape.
        this.Deserialize(factory, xmlElement);
    }

    public String NodeName() {
        return "VoiceQuestionTypeItemWeb";
    }

    // 전체 객체를 xml로 변환
    public Element Serialize(Document xmlDocument) {
        Element xmlElement = xmlDocument.createElement(this.NodeName());

        // Integers are written as decimal text, the form Integer.parseInt expects when Deserialize
        // reads them back.
        xmlElement.setAttribute("iVoiceID", new StringBuffer(String.valueOf(this._iVoiceID)).toString());
        xmlElement.setAttribute("iNo", new StringBuffer(String.valueOf(this._iNo)).toString());
        xmlElement.setAttribute("iBlob_id_voc", new StringBuffer(String.valueOf(this._iBlob_id_voc)).toString());
        xmlElement.setAttribute("sNo_voc_dsc", this._sNo_voc_dsc);
        xmlElement.setAttribute("iBlob_size", new StringBuffer(String.valueOf(this._iBlob_size)).toString());
        xmlElement.setAttribute("sFileName", this._sFileName);
        xmlElement.setAttribute("sFileUrl", this._sFileUrl);

        return xmlElement;
    }

    // xml로 부터 올라온 객체 변환
    public void Deserialize(CFactory factory, Element xmlElement) {
        // Checks that the element is a VoiceQuestionTypeItemWeb node before any attribute is read.
        CAssert.AreEqual(xmlElement.getNodeName(), this.NodeName());

        // All four numeric attributes are required, because a missing one reads as "" and parseInt
        // throws on it.
        this._iVoiceID = Integer.parseInt(xmlElement.getAttribute("iVoiceID"));
        this._iNo = Integer.parseInt(xmlElement.getAttribute("iNo"));
        this._iBlob_id_voc = Integer.parseInt(xmlElement.getAttribute("iBlob_id_voc"));
        // The string attributes read as "" when absent, so after Deserialize none of the three
        // string fields is null.
        this._sNo_voc_dsc = xmlElement.getAttribute("sNo_voc_dsc");
        this._iBlob_size = Integer.parseInt(xmlElement.getAttribute("iBlob_size"));
        this._sFileName = xmlElement.getAttribute("sFileName");
        this._sFileUrl = xmlElement.getAttribute("sFileUrl");

    }

    /**
     * Checks fields in declaration order and returns false at the first difference. The strings
     * are compared with equals called on this object, so this object's string fields must be
     * non-null; the other object's may be null and will simply not match.
     */
    public boolean Same(CVoiceQuestionTypeItemWeb other) {
        if (this._iVoiceID != other._iVoiceID) return false;
        if (this._iNo != other._iNo) return false;
        if (this._iBlob_id_voc != other._iBlob_id_voc) return false;
        if (!this._sNo_voc_dsc.equals(other._sNo_voc_dsc)) return false;
        if (this._iBlob_size != other._iBlob_size) return false;
        if (!this._sFileName.equals(other._sFileName)) return false;
        if (!this._sFileUrl.equals(other._sFileUrl)) return false;
        return true;
    }

}
