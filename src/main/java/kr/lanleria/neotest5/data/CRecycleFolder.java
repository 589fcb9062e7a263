/*
 * Deletion record for a whole CFolder. It adds the folder to the base attributes, nests the
 * folder's own XML inside the record element, and reads it back through the factory.
 */
package kr.lanleria.neotest5.data;

import java.sql.Timestamp;

import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CRecycleFolder extends CRecycle 
{
	
	public String Type()
	{
		return "RF";
	}

	CFolder _folder;
	
	
	public CFolder get_folder()
	{
		return _folder;
	}
	public void set_folder(CFolder folder)
	{
		this._folder = folder;
	}
	
	
	public String NodeName()
	{
		return "RecycleFolder";
	}
	
	/**
	 * A folder must be set first. Its element is appended as the only child, and Deserialize finds
	 * that child by the folder's NodeName.
	 */
	public Element Serialize(Document xmlDocument) 
	{
		Element xmlElement = super.Serialize(xmlDocument);
		xmlElement.setAttribute("sRecycledType", Type());
		xmlElement.appendChild(_folder.Serialize(xmlDocument));
		
		return xmlElement;
	}
	public void Deserialize(CFactory factory,Element xmlElement) 
	{
		super.Deserialize(factory,xmlElement);
		_folder = factory.CreateFolder();
		Element nodeFolder = (Element) CXmlJavaUtil.selectSingleNode(xmlElement,_folder.NodeName());
		_folder.Deserialize(factory,nodeFolder);
		
	}

	
	
	
	public boolean Same(CRecycle recycleOther)
	{
		// The cast throws ClassCastException when the other record is not a CRecycleFolder.
		CRecycleFolder recycleFolderOther = (CRecycleFolder) recycleOther;
		if(super.Same(recycleOther)&& _folder.Same(recycleFolderOther._folder))
			return true;
		else
			return false;
	}
	
	/**
	 * Both dates are set to the current time and the user ID to -1, and no folder is attached, so
	 * set_folder must be called before Serialize or Same.
	 */
	public static CRecycleFolder CreateDefaultRecycleFolder()
	{
		CRecycleFolder recycleFolder = new CRecycleFolder();
		recycleFolder.set_bEternalDeleted(false);
		recycleFolder.set_dtDeletedDate(new Timestamp( System.currentTimeMillis() ));
		recycleFolder.set_dtEternalDeletedDate(new Timestamp( System.currentTimeMillis() ));
		recycleFolder.set_iUserID(-1);
		
		return recycleFolder;
	}

}
