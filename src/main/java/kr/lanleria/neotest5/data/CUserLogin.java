/*
 * Adds login and contact details to the base user record: login ID, password, e-mail, phone
 * numbers, office name, address and post code. Serialize and Deserialize call the superclass
 * first, then write or read nine string attributes under names that match the field names. Same
 * accepts any other user.
 */
package kr.lanleria.neotest5.data;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// 사용자 로긴 정보
public class CUserLogin extends CUser {

    String _sLoginID;
    String _sPassword;
    String _sEMail;
    String _sCellulerPhone;
    String _sOfficePhone;
    String _sOfficeName;
    String _sAddress;
    String _sAddressDetail;
    String _sPostCode;

    public String Type() {
        // Type code for a single user, where CUserGroup returns "UG".
        return "U";
    }

    public String get_sAddress() {
        return _sAddress;
    }

    public void set_sAddress(String address) {
        this._sAddress = address;
    }

    public String get_sAddressDetail() {
        return _sAddressDetail;
    }

    public void set_sAddressDetail(String addressDetail) {
        this._sAddressDetail = addressDetail;
    }

    public String get_sCellulerPhone() {
        return _sCellulerPhone;
    }

    public void set_sCellulerPhone(String cellulerPhone) {
        this._sCellulerPhone = cellulerPhone;
    }

    public String get_sEMail() {
        return _sEMail;
    }

    public void set_sEMail(String mail) {
        this._sEMail = mail;
    }

    public String get_sLoginID() {
        return _sLoginID;
    }

    public void set_sLoginID(String loginID) {
        this._sLoginID = loginID;
    }

    public String get_sOfficeName() {
        return _sOfficeName;
    }

    public void set_sOfficeName(String officeName) {
        this._sOfficeName = officeName;
    }

    public String get_sOfficePhone() {
        return _sOfficePhone;
    }

    public void set_sOfficePhone(String officePhone) {
        this._sOfficePhone = officePhone;
    }

    public String get_sPassword() {
        return _sPassword;
    }

    public void set_sPassword(String password) {
        this._sPassword = password;
    }

    public String get_sPostCode() {
        return _sPostCode;
    }

    public void set_sPostCode(String postCode) {
        this._sPostCode = postCode;
    }

    public CUserLogin() {}

    public CUserLogin(CFactory factory, Element xmlElement) {
        this.Deserialize(factory, xmlElement);
    }

    public Element Serialize(Document xmlDocument) {
        // The base class creates the element, and each field is then added as an attribute named
        // like the field without its underscore.
        Element xmlElement = super.Serialize(xmlDocument);
        xmlElement.setAttribute("sLoginID", get_sLoginID());
        xmlElement.setAttribute("sPassword", get_sPassword());
        xmlElement.setAttribute("sEMail", _sEMail);
        xmlElement.setAttribute("sCellulerPhone", _sCellulerPhone);
        xmlElement.setAttribute("sOfficePhone", _sOfficePhone);
        xmlElement.setAttribute("sOfficeName", _sOfficeName);
        xmlElement.setAttribute("sAddress", _sAddress);
        xmlElement.setAttribute("sAddressDetail", _sAddressDetail);
        xmlElement.setAttribute("sPostCode", _sPostCode);
        return xmlElement;

    }

    public void Deserialize(CFactory factory, Element xmlElement) {

        // DOM getAttribute returns an empty string for a missing attribute, so absent fields load
        // as "" rather than null.
        super.Deserialize(factory, xmlElement);
        this._sLoginID = xmlElement.getAttribute("sLoginID");
        this._sPassword = xmlElement.getAttribute("sPassword");
        this._sEMail = xmlElement.getAttribute("sEMail");
        this._sCellulerPhone = xmlElement.getAttribute("sCellulerPhone");
        this._sOfficePhone = xmlElement.getAttribute("sOfficePhone");
        this._sOfficeName = xmlElement.getAttribute("sOfficeName");
        this._sAddress = xmlElement.getAttribute("sAddress");
        this._sAddressDetail = xmlElement.getAttribute("sAddressDetail");
        this._sPostCode = xmlElement.getAttribute("sPostCode");
    }

    /**
     * Reports a match for any argument and compares no fields, including the inherited ones.
     */
    public boolean Same(CUser userOther) {
        return true;
    }

}
