/*
 * Trash record for a folder. It adds the folder path and folder ID as attributes and nests the
 * folder's own XML as a child element of the Trash element.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CTrashFolder extends CTrash 
{

	String _sFolderPath;

	public String get_sFolderPath() {
		return _sFolderPath;
	}

	public void set_sFolderPath(String sFolderPath) {
		_sFolderPath = sFolderPath;
	}

	
	int _iFolderID;

	public int get_iFolderID() {
		return _iFolderID;
	}

	public void set_iFolderID(int iFolder) {
		_iFolderID = iFolder;
	}

	CFolder _folder;

	public CFolder get_folder() {
		return _folder;
	}

	public void set_folder(CFolder _Folder) {
		_folder = _Folder;
	}

	protected Element DoSerialize(Document xmlDocument, Element nodeTrash)
	{
		CXmlElementUtil.SetAttribute(nodeTrash, "sFolderPath", _sFolderPath);
		CXmlElementUtil.SetAttribute(nodeTrash, "iFolderID", _iFolderID);
		
		// _folder must be set before serializing, because a null folder throws
		// NullPointerException here.
		nodeTrash.appendChild(_folder.Serialize(xmlDocument));
		return nodeTrash;
	}


	protected void DoDeserialize(CFactory factory, Element nodeTrash)
	{
		_sFolderPath = CXmlElementUtil.GetAttribute(nodeTrash, "sFolderPath", "");
		_iFolderID = CXmlElementUtil.GetAttribute(nodeTrash, "iFolderID", 0);
		
		// The folder object comes from the factory and is then filled from the child element named
		// Folder. The nested element written by Serialize must therefore carry that name for a
		// round trip to work.
		_folder = factory.CreateFolder();
		_folder.Deserialize(factory, (Element)CXmlJavaUtil.selectSingleNode(nodeTrash, "Folder"));
	}

}
