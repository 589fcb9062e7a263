/*
 * Holds one voice question type record (ID, name, registration and update dates, file count and
 * total file size) and round-trips it through a DOM element named VoiceQuestionTypeWeb. Serialize
 * writes every field as a string attribute. Deserialize, also reached through the factory
 * constructor, reads the same attribute names back, so the two must stay in step whenever a field
 * is added or renamed. Dates pass through CConvert in both directions. Same compares two records
 * field by field.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;
import java.util.Objects;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CVoiceQuestionTypeWeb implements IXmlSerializable {
	int _iVoiceID;
	String _sName;
	Date _dRegistered;
	Date _dUpdated;
	long _lFileCount;
	long _lFileTotalSize;

	public Date get_dRegistered() {
		return _dRegistered;
	}

	public void set_dRegistered(Date _dRegistered) {
		this._dRegistered = _dRegistered;
	}

	public Date get_dUpdated() {
		return _dUpdated;
	}

	public void set_dUpdated(Date _dUpdated) {
		this._dUpdated = _dUpdated;
	}

	public int get_iVoiceID() {
		return _iVoiceID;
	}

	public void set_iVoiceID(int _iVoiceID) {
		this._iVoiceID = _iVoiceID;
	}

	public String get_sName() {
		return _sName;
	}

	public void set_sName(String _sName) {
		this._sName = _sName;
	}

	public long get_lFileCount() {
		return _lFileCount;
	}

	public void set_lFileCount(long _lFileCount) {
		this._lFileCount = _lFileCount;
	}

	public long get_lFileTotalSize() {
		return _lFileTotalSize;
	}

	public void set_lFileTotalSize(long _lFileTotalSize) {
		this._lFileTotalSize = _lFileTotalSize;
	}

	public CVoiceQuestionTypeWeb() {

	}

	public String NodeName() {
		return "VoiceQuestionTypeWeb";
	}

	/**
	 * Numbers become plain decimal strings through StringBuffer, which Integer.parseInt and
	 * Long.parseLong in Deserialize read back. The element is created but not appended, so the
	 * caller must attach it to the document.
	 */
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());

		xmlElement.setAttribute("iVoiceID", new StringBuffer().append(
				this._iVoiceID).toString());
		xmlElement.setAttribute("sName", new StringBuffer().append(
				this._sName).toString());
		xmlElement.setAttribute("dRegistered", CConvert
				.DateToString(this._dRegistered));
		xmlElement.setAttribute("dUpdated", CConvert
				.DateToString(this._dUpdated));
		xmlElement.setAttribute("lFileCount", new StringBuffer().append(
				this._lFileCount).toString());
		xmlElement.setAttribute("lFileTotalSize", new StringBuffer().append(
				this._lFileTotalSize).toString());

		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement) {
		CAssert.AreEqual(xmlElement.getNodeName(), this.NodeName());

		// DOM getAttribute returns an empty string for a missing attribute, so an element without
		// iVoiceID or either count makes the parse throw NumberFormatException rather than default
		// to zero.
		this._iVoiceID = Integer.parseInt(xmlElement.getAttribute("iVoiceID"));
		this._sName = xmlElement.getAttribute("sName");
		this._dRegistered = CConvert.StringToDate(xmlElement
				.getAttribute("dRegistered"));
		this._dUpdated = CConvert.StringToDate(xmlElement
				.getAttribute("dUpdated"));
		this._lFileCount = Long.parseLong(xmlElement
				.getAttribute("lFileCount"));
		this._lFileTotalSize = Long.parseLong(xmlElement
				.getAttribute("lFileTotalSize"));
	}

	public CVoiceQuestionTypeWeb(CFactory factory, Element xmlElement) {
		this.Deserialize(factory, xmlElement);
	}

	public boolean Same(CVoiceQuestionTypeWeb other) {
		if (this._iVoiceID != other._iVoiceID) {
			return false;
		}

		if (this._sName.equals(other._sName) == false) {
			return false;
		}

		// Dates are compared by their CConvert.DateToString text instead of Date.equals, and
		// Objects.equals lets two null texts count as equal.
		if (!Objects.equals(CConvert.DateToString(_dRegistered), CConvert
				.DateToString(other._dRegistered))) {
			return false;
		}

		if (!Objects.equals(CConvert.DateToString(_dUpdated), CConvert
				.DateToString(other._dUpdated))) {
			return false;
		}
		
		if (this._lFileCount != other._lFileCount) {
			return false;
		}
		
		if (this._lFileTotalSize != other._lFileTotalSize) {
			return false;
		}

		return true;
	}
}
