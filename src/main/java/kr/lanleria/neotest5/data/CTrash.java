/*
 * Models one trash record and converts it to and from a single Trash XML element. Serialize writes
 * the shared attributes (trash ID, user ID, type, deletion date, permanent-delete flag) and then
 * passes the same element to DoSerialize. Deserialize reads those attributes back and then calls
 * DoDeserialize, so subclasses add their own data to the same element through these two hooks. The
 * nested typed ID pairs a trash ID with a type string and round-trips through its own element.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CDateTimeUtil;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CTrash implements IXmlSerializable
{
	/**
	 * Pairs a trash ID with its type code and stores both as attributes of a TypedTrashID element;
	 * missing attributes read back as 0 and "".
	 */
	public static class CTypedTrashID implements IXmlSerializable
	{
		int _iTrashID;
		
		public int get_iTrashID() {
			return _iTrashID;
		}
		String _sTrashType;

		public String get_sTrashType() {
			return _sTrashType;
		}

		public CTypedTrashID()
		{
			
		}
		public CTypedTrashID(int iTrashID, String sTrashType)
		{
			_iTrashID = iTrashID;
			_sTrashType = sTrashType;
		}
		
		@Override
		public String NodeName() {
			return "TypedTrashID";
		}

		@Override
		public Element Serialize(Document xmlDocument) {
			Element nodeTypedTrashID = xmlDocument.createElement(NodeName());
			CXmlElementUtil.SetAttribute(nodeTypedTrashID, "iTrashID", _iTrashID);
			CXmlElementUtil.SetAttribute(nodeTypedTrashID, "sTrashType", _sTrashType);
			return nodeTypedTrashID;
		}

		@Override
		public void Deserialize(CFactory factory, Element nodeTypedTrashID) {
			_iTrashID = CXmlElementUtil.GetAttribute(nodeTypedTrashID, "iTrashID", 0);
			_sTrashType = CXmlElementUtil.GetAttribute(nodeTypedTrashID, "sTrashType", "");
		}
		
	}
	
	/**
	 * Short type codes that callers can place in sTrashType; none of the serialization code here
	 * reads them.
	 */
	public static final String TypeFolder = "TF";
	public static final String TypeFolderItem = "TFI";
	public static final String TypeChildItem = "TCI";

	int _iTrashID;
	
	public int get_iTrashID() {
		return _iTrashID;
	}

	public void set_iTrashID(int iTrashID) {
		_iTrashID = iTrashID;
	}


	int _iUserID;

	public int get_iUserID() {
		return _iUserID;
	}

	public void set_iUserID(int iUserID) {
		_iUserID = iUserID;
	}
	
	String _sTrashType;

	public String get_sTrashType() {
		return _sTrashType;
	}


	public void set_sTrashType(String sType) {
		_sTrashType = sType;
	}


	java.util.Date _dDeleted;
	
	public java.util.Date get_dDeleted() {
		return _dDeleted;
	}

	public void set_dDeleted(java.util.Date dDeleted) {
		_dDeleted = dDeleted;
	}


	boolean _bEternalDeleted;
	
	public boolean is_bEternalDeleted() {
		return _bEternalDeleted;
	}

	public void set_bEternalDeleted(boolean bEternal) {
		_bEternalDeleted = bEternal;
	}

	/**
	 * Protected, so only subclasses or code in this package, such as a factory, can create
	 * instances.
	 */
	protected CTrash()
	{
	}
	
	@Override
	public String NodeName() {
		return "Trash";
	}

	@Override
	public Element Serialize(Document xmlDocument) {
		Element nodeTrash = xmlDocument.createElement(NodeName());
		CXmlElementUtil.SetAttribute(nodeTrash, "iTrashID", _iTrashID);
		CXmlElementUtil.SetAttribute(nodeTrash, "iUserID", _iUserID);
		CXmlElementUtil.SetAttribute(nodeTrash, "sTrashType", _sTrashType);
		CXmlElementUtil.SetAttribute(nodeTrash, "dDeleted", _dDeleted);
		CXmlElementUtil.SetAttribute(nodeTrash, "bEternalDeleted", _bEternalDeleted);
		
		// The hook runs after the base attributes are set, and its return value is the element the
		// caller receives.
		return DoSerialize(xmlDocument, nodeTrash);
	}

	@Override
	public void Deserialize(CFactory factory, Element nodeTrash) {
		_iTrashID = CXmlElementUtil.GetAttribute(nodeTrash, "iTrashID", 0);
		_iUserID = CXmlElementUtil.GetAttribute(nodeTrash, "iUserID", 0);
		// Unlike the other fields, a missing sTrashType falls back to the field's current value
		// rather than a fixed default, which is null on a freshly built object.
		_sTrashType = CXmlElementUtil.GetAttribute(nodeTrash, "sTrashType", _sTrashType);
		// A missing deletion date becomes CDateTimeUtil.dDateTimeMin.
		_dDeleted = CXmlElementUtil.GetAttribute(nodeTrash, "dDeleted", CDateTimeUtil.dDateTimeMin);
		_bEternalDeleted = CXmlElementUtil.GetAttribute(nodeTrash, "bEternalDeleted", false);
		// The hook runs last, so subclass code can rely on the base fields already being read.
		DoDeserialize(factory, nodeTrash);
	}


	/**
	 * By default no subclass data is added, and the element is returned unchanged.
	 */
	protected Element DoSerialize(Document xmlDocument, Element nodeTrash)
	{
		return nodeTrash;
	}

	protected void DoDeserialize(CFactory factory, Element node)
	{
	}

}
