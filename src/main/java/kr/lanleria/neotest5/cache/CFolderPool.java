/*
 * Caches folders fetched from the server through the site object's command factory and executer.
 * The pool keeps up to 1000 entries and retains the recently used ones. Reads try the cache first.
 * SelectRoot and SelectChildren store every folder the server returns, while Select returns a
 * folder fetched on a miss without storing it. Insert and Delete change both the server and the
 * cached parent's child-ID list. The lookup, insert and delete methods lock the pool and re-enter
 * that lock when they call Select or SelectRoot.
 */
package kr.lanleria.neotest5.cache;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.neotest5.command.CCommandFolderChildrenSelect;
import kr.lanleria.neotest5.command.CCommandFolderDelete;
import kr.lanleria.neotest5.command.CCommandFolderInsert;
import kr.lanleria.neotest5.command.CCommandFolderItemListInsert;
import kr.lanleria.neotest5.command.CCommandFolderRootSelect;
import kr.lanleria.neotest5.command.CCommandFolderSelect;
import kr.lanleria.neotest5.command.CCommandFolderUpdate;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;

public class CFolderPool
{
	CSiteObject _siteObject;

	CFolder _folderVirtualRoot;

	/**
	 * With a recommended size of 700 and a maximum of 1000, once 1000 folders are cached, the next
	 * store evicts every folder outside the last 300 or so accessed IDs.
	 */
	private CCachePool _cachePool = new CCachePool(700, 1000);

	public CFolderPool(CSiteObject siteObject)
	{
		_siteObject = siteObject;
	}

	public void Clear()
	{
		_cachePool.Clear();
	}

	public CFolder Select(String sSessionKey, int iFolderID) throws Exception
	{
		synchronized (_cachePool)
		{
			if (_cachePool.IsExist(iFolderID))
			{
				return (CFolder) _cachePool.Get(iFolderID);
			}
			else
			{
				return GetFolder(sSessionKey, new CFolder.CTypedFolderID(iFolderID, "F"));
			}
		}
	}

	private CFolder GetFolder(String sSessionKey, CFolder.CTypedFolderID typedFolderID) throws Exception
	{
		// The result is cast to CCommandResultData and its Data to CFolder, so any other result
		// type throws ClassCastException.
		CCommandFolderSelect command = _siteObject.get_commandFactory().CreateFolderSelect(sSessionKey, typedFolderID);
		CCommandResultData commandResult = (CCommandResultData) _siteObject.get_commandExecuter().Execute(command);
		return (CFolder) commandResult.Data();
	}

	public List SelectRoot(String sSessionKey) throws Exception
	{
		synchronized (_cachePool)
		{
			CCommandFolderRootSelect command = _siteObject.get_commandFactory().CreateFolderRootSelect(sSessionKey);
			CCommandResultList commandResult = (CCommandResultList) _siteObject.get_commandExecuter().Execute(command);

			CFolder folderChild = null;
			for (int i = 0; i < commandResult.get_listT().size(); i++)
			{
				folderChild = (CFolder) commandResult.get_listT().get(i);
				// Each root folder is cached so that a later Select, or an Insert under a root,
				// can find it.
				_cachePool.Set(folderChild.get_iFolderID(), folderChild);
			}

			return commandResult.get_listT();
		}
	}

	public List SelectChildren(String sSessionKey, int iFolderID) throws Exception
	{
		// Folder ID 0 stands for the root level. It is served by SelectRoot, which takes its own
		// lock.
		if (iFolderID == 0)
		{
			return SelectRoot(sSessionKey);
		}

		synchronized (_cachePool)
		{
			Hashtable dicFolder = new Hashtable();
			List listTypedFolderID = new ArrayList();
			// Select re-enters the same lock. On a hit, the pool's Get also records this parent as
			// recently used.
			CFolder folderParent = Select(sSessionKey, iFolderID);
			CFolder.CTypedFolderID typedFolderID = null;

			for (int i = 0; i < folderParent.get_listChildFolderID().size(); i++)
			{
				typedFolderID = (CFolder.CTypedFolderID) folderParent.get_listChildFolderID().get(i);

				if (_cachePool.IsExist(typedFolderID.get_iFolderID()))
				{
					// Cached children are keyed by their ID as decimal text, so a child listed
					// twice is kept once.
					dicFolder.put(new StringBuffer(String.valueOf(typedFolderID.get_iFolderID())).toString(), _cachePool.Get(typedFolderID.get_iFolderID()));
				}
				else
				{
					listTypedFolderID.add(typedFolderID);
				}
			}

			if (listTypedFolderID.size() == 0)
			{
				// This path runs only when every child is cached. The result comes from Hashtable
				// values, so its order is not the parent's child-list order.
				return new ArrayList(dicFolder.values());
			}

			// If even one child is missing, all children of the folder are fetched again and each
			// is cached. The server list is returned, and the entries gathered above are not part
			// of it.
			CCommandFolderChildrenSelect command = _siteObject.get_commandFactory().CreateFolderChildrenSelect(sSessionKey, iFolderID);
			CCommandResultList commandResult = (CCommandResultList) _siteObject.get_commandExecuter().Execute(command);
			
			CFolder folder = null;
			for (int i = 0; i < commandResult.get_listT().size(); i++)
			{
				folder = (CFolder) commandResult.get_listT().get(i);
				dicFolder.put(new StringBuffer(String.valueOf(folder.get_iFolderID())).toString(), folder);
				_cachePool.Set(folder.get_iFolderID(), folder);
			}
			return commandResult.get_listT();
		}
	}

	public CFolder get_folderVirtualRoot()
	{
		return _folderVirtualRoot;
	}

	public void set_folderVirtualRoot(CFolder virtualRoot)
	{
		_folderVirtualRoot = virtualRoot;
	}

	public void Insert(String sSessionKey, CFolder folderTemp) throws Exception
	{
		synchronized (_cachePool)
		{
			// Any entry under the pre-insert ID is dropped before the server assigns the real one;
			// after set_iFolderID the old key could no longer be reached.
			_cachePool.Remove(folderTemp.get_iFolderID());

			CCommandFolderInsert command = _siteObject.get_commandFactory().CreateFolderInsert(sSessionKey, folderTemp);
			CCommandResultValue commandResultValue = (CCommandResultValue) _siteObject.get_commandExecuter().Execute(command);

			// The server returns the new ID as text. Non-numeric text makes parseInt throw
			// NumberFormatException after the server insert has already happened.
			folderTemp.set_iFolderID(Integer.parseInt(commandResultValue.get_sValue()));

			_cachePool.Set(folderTemp.get_iFolderID(), folderTemp);

			// The parent must already be cached, for example by SelectRoot or SelectChildren.
			// Otherwise Get throws CNTException CachePool_ItemNotExist, even though the new folder
			// is already stored.
			CFolder folderParent = (CFolder) _cachePool.Get(folderTemp.get_iParentID());
			folderParent.get_listChildFolderID().add(folderTemp.get_TypedFolderID());
		}
	}

	public void Update(String sSessionKey, CFolder folder) throws Exception
	{
		CCommandFolderUpdate command = _siteObject.get_commandFactory().CreateFolderUpdate(sSessionKey, folder);
		CCommandResult commandResult = _siteObject.get_commandExecuter().Execute(command);

		// Only the server is updated here; no cached entry is touched.
		if (commandResult.IsSuccess() == false)
		{
			throw new CNTException("Folder_UpdateFailed");
		}
	}

	public void Delete(String sSessionKey, CFolder.CTypedFolderID typedFolderID) throws Exception
	{

		// The server delete runs first and outside the lock, and a failed result throws before the
		// cache is changed.
		CCommandFolderDelete command = _siteObject.get_commandFactory().CreateFolderDelete(sSessionKey, typedFolderID);
		CCommandResult commandResult = _siteObject.get_commandExecuter().Execute(command);

		if (commandResult.IsSuccess() == false)
		{
			throw new CNTException("Folder_DeleteFailed");
		}

		synchronized (_cachePool)
		{
			// The folder and its parent are looked up after the delete. If either is not cached,
			// Select asks the server for it. A parent fetched that way is not stored, so the
			// child-list edit below changes only that returned object.
			CFolder folderCurrent = Select(sSessionKey, typedFolderID.get_iFolderID());

			CFolder folderParent = Select(sSessionKey, folderCurrent.get_iParentID());
			_cachePool.Remove(folderCurrent.get_iFolderID());

			CFolder.CTypedFolderID typedChildFolderID = null;
			// Only the first child entry with a matching ID is removed, and the loop then stops,
			// so the index shift caused by the removal never reaches it.
			for (int i = 0; i < folderParent.get_listChildFolderID().size(); i++)
			{
				typedChildFolderID = (CFolder.CTypedFolderID) folderParent.get_listChildFolderID().get(i);
				if (typedChildFolderID.get_iFolderID() == typedFolderID.get_iFolderID())
				{
					folderParent.get_listChildFolderID().remove(typedChildFolderID);
					break;
				}
			}
		}
	}

	public CItemIDChangeSet InsertItemOnFolder(String sSessionKey, CFolder folder, CItem item, boolean bLink) throws Exception
	{

		// The item goes through the item pool first, which inserts it on the server and re-keys it
		// under the ID from the returned change set.
		_siteObject.get_itemPool().Insert(sSessionKey, item);
		List listItem = new ArrayList();
		// The item itself travels with the folder link only if it still reports a temporary ID
		// after that insert.
		if (item.IsTempID())
		{
			listItem.add(item);
		}

		List listFolderItem = new ArrayList();
		listFolderItem.add(folder.CreateFolderItem(item, bLink));

		CCommandFolderItemListInsert command = _siteObject.get_commandFactory().CreateFolderItemListInsert(sSessionKey, listFolderItem, listItem);
		CCommandResultData commandResult = (CCommandResultData) _siteObject.get_commandExecuter().Execute(command);

		// This returns the server's ID change set; the folder cache is not updated here.
		return (CItemIDChangeSet) commandResult.Data();
	}
}
