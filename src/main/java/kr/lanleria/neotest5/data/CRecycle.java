/*
 * Abstract base for a deletion record: the user ID, when the entry was deleted, the
 * eternal-deleted flag and its date. Serialize writes these four values as attributes of an
 * element named by the subclass's NodeName, and Deserialize reads the same attribute names back.
 * Same compares the four values. Subclasses call each of these through super first, then add the
 * attribute sRecycledType and their own nested child.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class CRecycle implements IXmlSerializable
{

	/**
	 * Short code that subclasses write to sRecycledType; the folder subclass returns RF and the
	 * folder-item subclass returns RFI.
	 */
	public abstract String Type();
	boolean _bEternalDeleted;
	public boolean is_bEternalDeleted()
	{
		return _bEternalDeleted;
	}
	public void set_bEternalDeleted(boolean bEternalDeleted)
	{
		this._bEternalDeleted = bEternalDeleted;
	}
	Date _dtDeletedDate;
	public Date get_dtDeletedDate()
	{
		return _dtDeletedDate;
	}
	public void set_dtDeletedDate(Date dtDeletedDate)
	{
		this._dtDeletedDate = dtDeletedDate;
	}
	Date _dtEternalDeletedDate;
	public Date get_dtEternalDeletedDate()
	{
		return _dtEternalDeletedDate;
	}
	public void set_dtEternalDeletedDate(Date dtEternalDeletedDate)
	{
		this._dtEternalDeletedDate = dtEternalDeletedDate;
	}
	int _iUserID;
	public int get_iUserID()
	{
		return _iUserID;
	}
	public void set_iUserID(int iUserID)
	{
		this._iUserID = iUserID;
	}
	public abstract String NodeName();
	/**
	 * Dates use the pattern yyyy-MM-dd HH:mm, and Deserialize and Same must repeat it exactly. The
	 * eternal date is stored under dtEternalDeleted, not dtEternalDeletedDate.
	 */
	public Element Serialize(Document xmlDocument) 
	{
		Element xmlElement = xmlDocument.createElement(NodeName());
		xmlElement.setAttribute("iUserID",Integer.toString(_iUserID));
		xmlElement.setAttribute("dtDeletedDate",CConvert.DateToString(_dtDeletedDate,"yyyy-MM-dd HH:mm"));
		xmlElement.setAttribute("bEternalDeleted",CConvert.ConvertYN(_bEternalDeleted));
		xmlElement.setAttribute("dtEternalDeleted",CConvert.DateToString(_dtEternalDeletedDate,"yyyy-MM-dd HH:mm"));
		return xmlElement;
	}
	
	public void Deserialize(CFactory factory,Element xmlElement) 
	{
		// DOM getAttribute gives an empty string for a missing attribute, so an element without
		// iUserID makes parseInt throw NumberFormatException.
		_iUserID = Integer.parseInt(xmlElement.getAttribute("iUserID"));
		_dtDeletedDate = CConvert.StringToDate(xmlElement.getAttribute("dtDeletedDate"),"yyyy-MM-dd HH:mm");
		_bEternalDeleted = CConvert.ConvertYN(xmlElement.getAttribute("bEternalDeleted"));
		_dtEternalDeletedDate = CConvert.StringToDate(xmlElement.getAttribute("dtEternalDeleted"),"yyyy-MM-dd HH:mm");
		return;
	}
	
	public boolean Same(CRecycle recycleOther)
	{
		// Dates are compared by their text in the XML pattern, not by Date.equals, so two dates
		// that render to the same text match.
		if(_iUserID == recycleOther._iUserID &&
				(CConvert.DateToString(_dtDeletedDate,"yyyy-MM-dd HH:mm").equals(CConvert.DateToString(recycleOther._dtDeletedDate,"yyyy-MM-dd HH:mm"))) &&
				_bEternalDeleted == recycleOther._bEternalDeleted &&
				(CConvert.DateToString(_dtEternalDeletedDate,"yyyy-MM-dd HH:mm").equals(CConvert.DateToString(recycleOther._dtEternalDeletedDate,"yyyy-MM-dd HH:mm"))))
			return true;
		else
			return false;
	}
}
