/*
 * Extends CItemWeb with scrap data: an item id, a memo, a scrap date, and menu and room names. It
 * can also be built from an XML element whose attribute names repeat the field names, underscores
 * included.
 */
package kr.lanleria.neotest5.webdata;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CScrapWeb extends CItemWeb {

	int 		_iItemID;
	String		_sScrapMemo;
	Date		_dScrapDate;
	String		_sMenuNM;
	String		_sSRoomNM;
	
	
	
	public String get_sMenuNM() {
		return _sMenuNM;
	}
	public void set_sMenuNM(String _sMenuNM) {
		this._sMenuNM = _sMenuNM;
	}
	public String get_sSRoomNM() {
		return _sSRoomNM;
	}
	public void set_sSRoomNM(String _sSRoomNM) {
		this._sSRoomNM = _sSRoomNM;
	}
	public int get_iItemID() {
		return _iItemID;
	}
	public void set_iItemID(int _iItemID) {
		this._iItemID = _iItemID;
	}
	public String get_sScrapMemo() {
		return _sScrapMemo;
	}
	public void set_sScrapMemo(String _sScrapMemo) {
		this._sScrapMemo = _sScrapMemo;
	}
	public Date get_dScrapDate() {
		return _dScrapDate;
	}
	public void set_dScrapDate(Date _dScrapDate) {
		this._dScrapDate = _dScrapDate;
	}
	
	public CScrapWeb() {
		
	}
	
	public CScrapWeb(CFactory factory, Element xmlElement) {
		Deserialize(factory, xmlElement);
	}
	
	@Override
	public String NodeName() {
		return null;
	}

	@Override
	public Element Serialize(Document xmlDocument) {
		return null;
	}

	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		// Parsing runs in order, so if _iItemID is absent or not numeric, NumberFormatException
		// leaves the date and memo unset; the date text is turned into a Date by
		// CConvert.StringToDate.
		_iItemID  = Integer.parseInt(xmlElement.getAttribute("_iItemID"));
		_dScrapDate =  CConvert.StringToDate(xmlElement.getAttribute("_dScrapDate"));
		_sScrapMemo = xmlElement.getAttribute("_sScrapMemo");
	}
	
	
	/**
	 * This field hides CItemWeb's _paging: these overriding accessors use this instance, while
	 * code inside CItemWeb that reads the field directly sees its own.
	 */
	CPagingWeb _paging = new CPagingWeb();
	public CPagingWeb get_paging() {
		return _paging;
	}
	public void set_paging(CPagingWeb _paging) {
		this._paging = _paging;
	}
}
