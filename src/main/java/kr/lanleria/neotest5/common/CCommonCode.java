/*
 * Holds one common code entry, made of master and sub codes, a name, a description and a use flag,
 * and maps it to a CommonCode element. Each field becomes an attribute of the same name. The
 * boolean flag passes through CConvert.ConvertYN in both directions so that it is stored as text.
 */
package kr.lanleria.neotest5.common;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommonCode implements IXmlSerializable {
	String _sMastCD;
	String _sSubCD;
	String _sName;
	String _sDesc;
	boolean _bUseYn;

	public String get_MastCD() {
		return _sMastCD;
	}

	public void set_MastCD(String sMastCD) {
		this._sMastCD = sMastCD;
	}

	public String get_SubCD() {
		return _sSubCD;
	}

	public void set_SubCD(String sSubCD) {
		this._sSubCD = sSubCD;
	}

	public String get_Name() {
		return _sName;
	}

	public void set_Name(String sName) {
		this._sName = sName;
	}

	public String get_Desc() {
		return _sDesc;
	}

	public void set_Desc(String sDesc) {
		this._sDesc = sDesc;
	}

	public boolean get_UseYn() {
		return _bUseYn;
	}

	public void set_UseYn(boolean bUseYn) {
		this._bUseYn = bUseYn;
	}

	// XML Serialize
	public String NodeName() {
		return "CommonCode";
	}

	public Element Serialize(Document xmlDocument) {
		Element nodeCommonCode = xmlDocument.createElement(NodeName());
		nodeCommonCode.setAttribute("sMastCD", this._sMastCD);
		nodeCommonCode.setAttribute("sSubCD", this._sSubCD);
		nodeCommonCode.setAttribute("sName", this._sName);
		nodeCommonCode.setAttribute("sDesc", this._sDesc);
		nodeCommonCode.setAttribute("bUseYn", CConvert
				.ConvertYN(this._bUseYn));

		return nodeCommonCode;
	}

	/**
	 * Unlike CAnswerSymbol, this does not check the element name. Attributes missing from the
	 * element read back as empty strings, as DOM getAttribute defines.
	 */
	public void Deserialize(CFactory factory, Element xmlElement) {
		this._sMastCD = xmlElement.getAttribute("sMastCD");
		this._sSubCD = xmlElement.getAttribute("sSubCD");
		this._sName = xmlElement.getAttribute("sName");
		this._sDesc = xmlElement.getAttribute("sDesc");
		this._bUseYn = CConvert.ConvertYN(xmlElement.getAttribute("bUseYn"));
	}
}
