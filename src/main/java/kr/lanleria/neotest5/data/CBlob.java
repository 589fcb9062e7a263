/*
 * Base for binary, file or text content. It keeps a blob's ID, MIME type, length, status, update
 * date, width, height and info, and writes them as attributes of a Blob element whose BlobType
 * attribute names the concrete kind. Subclasses supply that kind through BlobType, a fresh
 * instance for Duplicate through CreateCloneType, and the content accessors. New, modified or
 * converted blobs draw negative temporary IDs from a static counter shared by all instances.
 * UpdateItemID replaces an ID through a change-set map.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class CBlob implements IXmlSerializable 
{
	// #region Statics
	protected static int _iTempBlobIdentityID = 0;
	protected static int GetNextTempBlobID()
	{
		return --_iTempBlobIdentityID;
	}

	public static String ParseBlobType(String sBlobType) throws CNTException
	{
		// Accepts only the three exact, case-sensitive names; anything else, including null,
		// throws CNTException.
		if("File".equals(sBlobType)) return "File";
		else if("Binary".equals(sBlobType)) return "Binary";
		else if("Text".equals(sBlobType)) return "Text";
		else
			throw new CNTException("Blob_NotSupportType");
	}

	public static String BlobTypeToString(String eBlobType)
	{
		// Accepts the same three names as ParseBlobType and returns the matching literal.
		if(eBlobType.equals("File")) return "File";
		if(eBlobType.equals("Binary")) return "Binary";
		if(eBlobType.equals("Text")) return "Text";

		throw new CNTException("Blob_NotSupportType");
	}

	public static String ParseBlobType(Element xmlElement) throws CNTException
	{
		return ParseBlobType(xmlElement.getAttribute("BlobType"));
	}
	// #endregion

	// #region Members
	int _iBlobID;
	String _sMimeType;
	// #endregion

	// #region Accessors
	public int get_iBlobID()
	{
		return _iBlobID;
	}

	public String get_sMimeType()
	{
		return _sMimeType;
	}
	public void set_sMimeType(String mimeType)
	{
		this._sMimeType = mimeType;
	}

	int _iBlobLength;
	public int get_iBlobLength()
	{
		return _iBlobLength;
	}
	public void set_iBlobLength(int blobLength)
	{
		this._iBlobLength = blobLength;
	}

	public abstract String BlobType();

	Date _dUpdated;
	public Date get_dUpdated()
	{
		return this._dUpdated;
	}
	public void set_dUpdated(Date updated)
	{
		this._dUpdated = updated;
	}

	String _sStatus = "Y";
	public String get_sStatus()
	{
		return _sStatus;
	}
	public void set_sStatus(String status)
	{
		this._sStatus = status;
	}

	int _iHeight;
	public int get_iHeight()
	{
		return _iHeight;
	}
	public void set_iHeight(int height)
	{
		this._iHeight = height;
	}

	int _iWidth;	
	public int get_iWidth()
	{
		return _iWidth;
	}
	public void set_iWidth(int width)
	{
		this._iWidth = width;
	}

	String _sInfo = "";
	public String get_sInfo(){
		return _sInfo;
	}
	public void set_sInfo(String info){
		this._sInfo = info;
	}
	// #endregion

	public CBlob()
	{
		// A blob created without an ID gets the next negative temporary ID.
		this(GetNextTempBlobID());
	}

	public CBlob(int iBlobID)
	{
		this._iBlobID = iBlobID;
	}

	public CBlob(CFactory factory, Element xmlElement)
	{
		Deserialize(factory, xmlElement);
	}

	public void SetModified()
	{
		// Only a positive ID is swapped for a temporary one. A blob whose ID is already temporary
		// or zero keeps it, so repeated calls do not use up counter values.
		if(_iBlobID > 0)
			_iBlobID = GetNextTempBlobID();
	}
	public void Assign(CBlob blobOther)
	{
		// Copies only the ID and status; MIME type, size, dimensions, date and info stay as they
		// are.
		this._iBlobID = blobOther._iBlobID;
		this._sStatus = blobOther._sStatus;
	}

	public abstract CBlob CreateCloneType();
	public CBlob Duplicate()
	{
		// The copy keeps the original's ID rather than drawing a temporary one.
		CBlob blob = CreateCloneType();
		blob._iBlobID = this._iBlobID;
		blob.set_sStatus(_sStatus);
		blob.set_sMimeType(_sMimeType);
		blob.set_dUpdated(_dUpdated);
		blob.set_iBlobLength(_iBlobLength);
		blob.set_iWidth(_iWidth);
		blob.set_iHeight(_iHeight);
		blob.set_sInfo(_sInfo);

		return blob;
	}

	public boolean Same(CBlob blobOther)
	{
		if(this._iBlobID != blobOther._iBlobID) return false;
		if(!this._sMimeType.equals(blobOther._sMimeType)) return false;
		if(!this._sStatus.equals(blobOther._sStatus)) return false;
		// Update dates are compared through their CConvert.DateToString text.
		if(!CConvert.DateToString(_dUpdated).equals(CConvert.DateToString(blobOther.get_dUpdated()))) return false;
		if(this._iBlobLength != blobOther._iBlobLength) return false;
		if(this._iWidth != blobOther._iWidth) return false;
		if(this._iHeight != blobOther._iHeight) return false;
		if(this._sInfo == null ? blobOther._sInfo != null : !this._sInfo.equals(blobOther._sInfo)) return false;

		return true;
	}

	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
	{
		// The change set maps old ID strings to new ID strings; a blob with ID -4 and the entry
		// "-4" -> "127" becomes 127. IDs absent from the map stay unchanged.
		if(itemIDChangeSet.get_dicBlobID().containsKey( Integer.toString(_iBlobID) ) ==  true)
			_iBlobID = Integer.parseInt((String)itemIDChangeSet.get_dicBlobID().get( Integer.toString(_iBlobID) ) ); //import BlobID Change
	}

	public String NodeName()
	{
		return "Blob";
	}
	public Element Serialize( Document xmlDocument )
	{
		Element xmlElement = xmlDocument.createElement(NodeName());
		xmlElement.setAttribute("BlobType", BlobType());
		xmlElement.setAttribute("iBlobID", Integer.toString(_iBlobID));
		xmlElement.setAttribute("sMimeType", _sMimeType);
		xmlElement.setAttribute("iBlobLength",""+this._iBlobLength);
		xmlElement.setAttribute("sStatus", _sStatus);
		xmlElement.setAttribute("dUpdated", CConvert.DateToString(this._dUpdated));
		xmlElement.setAttribute("iWidth", Integer.toString(this._iWidth));
		xmlElement.setAttribute("iHeight", Integer.toString(this._iHeight));
		xmlElement.setAttribute("sInfo", this._sInfo);

		return xmlElement;
	}

	public void Deserialize( CFactory factory, Element xmlElement )
	{
		// Rejects elements not named Blob, or whose BlobType differs from this subclass's kind.
		// Numeric attributes go through Integer.parseInt, so a missing or non-numeric value throws
		// NumberFormatException.
		if(NodeName().equals(xmlElement.getNodeName()) == false)
			throw new CNTException("Deserialize_DiffrentNode");
		if(BlobType().equals(xmlElement.getAttribute("BlobType")) == false)
			throw new CNTException("Blob_NotSupportType");

		_iBlobID = Integer.parseInt(xmlElement.getAttribute("iBlobID"));
		_sMimeType = xmlElement.getAttribute("sMimeType");
		_iBlobLength = Integer.parseInt(xmlElement.getAttribute("iBlobLength"));
		_sStatus = xmlElement.getAttribute("sStatus");
		_dUpdated = CConvert.StringToDate(xmlElement.getAttribute("dUpdated"));
		_sStatus = xmlElement.getAttribute("sStatus");

		_iWidth = Integer.parseInt(xmlElement.getAttribute("iWidth"));
		_iHeight = Integer.parseInt(xmlElement.getAttribute("iHeight"));
		_sInfo = xmlElement.getAttribute("sInfo");
	}

	public abstract byte[] GetBinary();
	public abstract void SetBinary(byte[] binary);
	public abstract String GetText();
	public String ToString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("BlobID='").append(get_iBlobID()).append("' ");
		sb.append("BlobType='").append(BlobType()).append("' ");
		sb.append("MimeType='").append(get_sMimeType()).append("' ");
		sb.append("Length='").append(get_iBlobLength()).append("' ");

		return sb.toString();
	}

	public abstract boolean IsEmpty();

	/**
	 * Unlike SetModified, this always assigns a new temporary ID, even when the current one is
	 * already temporary, and returns it.
	 */
	public int ToTempID()
	{
		_iBlobID = GetNextTempBlobID();
		return _iBlobID;
	} 
}
