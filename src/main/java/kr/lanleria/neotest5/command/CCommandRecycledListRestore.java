/*
 * Restores a batch of recycle-bin entries for the session user inside one transaction, branching
 * on each entry's concrete class. A CRecycleFolder is restored through the folder operation, and
 * its row in CNT5_RCY_FLD is then deleted. A CRecycleFolderItem is restored through the item
 * operation. The list uses the same "ListRecycled" XML form as the delete command, and DoSame
 * requires equal size and pairwise Same entries.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CRecycle;
import kr.lanleria.neotest5.data.CRecycleFolder;
import kr.lanleria.neotest5.data.CRecycleFolderItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_RCY_FLD;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandRecycledListRestore extends CCommand
{
	/**
	 * Entries to restore, each a CRecycle subclass, read with casts.
	 */
	List _listRecycle;
	public CCommandRecycledListRestore(String sSessionKey, List listRecycle)
	{
		super(sSessionKey);
		_listRecycle=listRecycle;
	}
	public CCommandRecycledListRestore(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)throws Exception
	{
		queryConnection.BeginTransaction();
		for(int i=0;i<_listRecycle.size();i++)
		{
			CRecycle r=(CRecycle) _listRecycle.get(i);
			// The session user set here is read back through get_iUserID as the user argument of
			// both restore calls.
			r.set_iUserID(GetSessionUserID());
			// An entry that is neither a CRecycleFolder nor a CRecycleFolderItem matches no branch
			// and is passed over.
			if(r instanceof CRecycleFolder )
			{
				CRecycleFolder recyclefolder=(CRecycleFolder) r;
				// The folder operation is chosen by the type string in the folder's typed ID, and
				// the folder is restored by its folder ID.
				siteObject.GetOperationFolder(recyclefolder.get_folder().get_TypedFolderID().get_sType()).FolderRestore(queryConnection,recyclefolder.get_iUserID(),recyclefolder.get_folder().get_iFolderID());
				
				// After the restore, the recycle-folder row is deleted with only FLD_ID set, using
				// the same connection so it joins this transaction. The query builder and Delete
				// come from siteObject's database.
				CNT5_RCY_FLD rcf=new CNT5_RCY_FLD(siteObject.get_database().CreateQueryBuilder());
				rcf.set_FLD_ID(recyclefolder.get_folder().get_iFolderID());
				siteObject.get_database().Delete(queryConnection, rcf);
				
			}
			else if(r instanceof CRecycleFolderItem )
			{
				CRecycleFolderItem recycleFolderItem=(CRecycleFolderItem)r;
				// The item operation is chosen by the child item's type string. It receives the
				// parent folder's ID and the child item's ID.
				siteObject.GetOperationItem(recycleFolderItem.get_folderItem().get_typedItemIDChild().get_sType()).FolderItemRestore(queryConnection,recycleFolderItem.get_iUserID(),recycleFolderItem.get_folderItem().get_folder().get_iFolderID(),recycleFolderItem.get_folderItem().get_typedItemIDChild().get_iItemID());
			}
		}
		// Both kinds of restore and the recycle-folder deletes commit together here.
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}
	public String CommandType()
	{
		return "CommandRecycledListRestore";
	}
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element nodeListRecycled=xmlDocument.createElement("ListRecycled");
		nodeCommand.appendChild(nodeListRecycled);
				
		for(int i=0;i<_listRecycle.size();i++)
		{
			CRecycle recycled=(CRecycle)_listRecycle.get(i);
			nodeListRecycled.appendChild(recycled.Serialize(xmlDocument));
		}
	}
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// Clearing an existing list keeps repeated deserialization from piling up entries.
		if(_listRecycle==null)
			_listRecycle=new ArrayList();
		else
			_listRecycle.clear();
		
		Element nodeListRecycleFolder=(Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "ListRecycled");
		if(nodeListRecycleFolder==null)
			return;
		for(int i=0;i<nodeListRecycleFolder.getChildNodes().getLength();i++)
		{
			Element nodeRecycled=(Element)nodeListRecycleFolder.getChildNodes().item(i);
			// The factory chooses the subclass from the element, and Deserialize then fills it.
			// This decides which branch of ExecuteCommand the entry takes.
			CRecycle recycled=factory.CreateRecycleByXml(factory, nodeRecycled);
			recycled.Deserialize(factory, nodeRecycled);
			_listRecycle.add(recycled);
		}
	}
	protected boolean DoSame(CCommand otherCommand)
	{
		CCommandRecycledListRestore recycledListDelete=(CCommandRecycledListRestore)otherCommand;
		if(_listRecycle.size()!=recycledListDelete._listRecycle.size())
			return false;
		
		// Walks from the last entry to the first. The result matches a forward walk because any
		// mismatch returns false at once.
		for(int i=_listRecycle.size()-1;i>=0;i--)
		{
			if(((CRecycle)_listRecycle.get(i)).Same((CRecycle)recycledListDelete._listRecycle.get(i))==false)
			{
				return false;
			}
		}
		return true;
	}
}
