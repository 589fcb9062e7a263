/*
 * Describes one image type for Ajax items (a type code, its description, a width and a use flag)
 * and maps it to and from an ItemAjaxImg element with one attribute per field, writing the flag
 * through CConvert.ConvertYN.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CItemAjaxImg implements IXmlSerializable {

	public CItemAjaxImg()
	{
	}

    String _sItemAjaxImgTP;

    public String get_ItemAjaxImgTP() {
        return _sItemAjaxImgTP;
    }

    public void set_ItemAjaxImgTP(String sItemAjaxImgTP) {
    	_sItemAjaxImgTP = sItemAjaxImgTP;
    }

    String _sItemAjaxImgTPDsc;

    public String get_ItemAjaxImgTPDsc() {
        return _sItemAjaxImgTPDsc;
    }

    public void set_ItemAjaxImgTPDsc(String sItemAjaxImgTPDsc) {
    	_sItemAjaxImgTPDsc = sItemAjaxImgTPDsc;
    }

    int _iWidth;

    public int get_Width() {
        return _iWidth;
    }

    public void set_Width(int iWidth) {
    	_iWidth = iWidth;
    }

    boolean _bUseYN;

    public boolean get_UseYN() {
        return _bUseYN;
    }

    public void set_UseYN(boolean bUseYN) {
    	_bUseYN = bUseYN;
    }

    public String NodeName()
    {
        return "ItemAjaxImg";
    }

    public Element Serialize(Document xmlDocument)
    {
        Element nodeItemAjaxImg = xmlDocument.createElement("ItemAjaxImg");
            nodeItemAjaxImg.setAttribute("ItemAjaxImgTP", _sItemAjaxImgTP);
            nodeItemAjaxImg.setAttribute("ItemAjaxImgTPDsc", _sItemAjaxImgTPDsc);
            nodeItemAjaxImg.setAttribute("Width", _iWidth + "");
            nodeItemAjaxImg.setAttribute("UseYN", CConvert.ConvertYN(_bUseYN));
        return nodeItemAjaxImg;
    }

    public void Deserialize(CFactory factory, Element nodeItemAjax)
    {
    	_sItemAjaxImgTP = nodeItemAjax.getAttribute("ItemAjaxImgTP");
    	_sItemAjaxImgTPDsc = nodeItemAjax.getAttribute("ItemAjaxImgTPDsc");
        // DOM getAttribute returns an empty string for a missing attribute, so a missing or
        // non-numeric Width makes parseInt throw NumberFormatException.
        _iWidth = Integer.parseInt(nodeItemAjax.getAttribute("Width"));
        _bUseYN = CConvert.ConvertYN(nodeItemAjax.getAttribute("UseYN"));
    }

    /**
     * Field-by-field equality. The type code and description are compared with equals on this
     * instance's values, so both must be non-null here, while the other's may be null.
     */
    public boolean Same(CItemAjaxImg itemAjaxImg)
    {
        if (_sItemAjaxImgTP.equals(itemAjaxImg._sItemAjaxImgTP) &&
            _sItemAjaxImgTPDsc.equals(itemAjaxImg._sItemAjaxImgTPDsc) &&
            _iWidth == itemAjaxImg._iWidth &&
            _bUseYN == itemAjaxImg._bUseYN) {
            return true;
        } else {
            return false;
        }
    }
}
