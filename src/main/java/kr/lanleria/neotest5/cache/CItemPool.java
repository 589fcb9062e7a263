/*
 * Caches items by numeric item ID in a pool whose sizes the caller gives, and fetches misses from
 * the server through the site object's command factory and executer. Get and Select answer from
 * the cache first, while SelectList always asks the server and stores every item it returns.
 * Insert and Update re-key items using the ID change set the server returns. Blob loading gathers
 * the empty blob IDs of an item and its related items, fetches them in one command and hands the
 * same blob dictionary to each. LoadBlob expects the related items to be cached already, which
 * LoadRelatedItem arranges.
 */
package kr.lanleria.neotest5.cache;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;

import kr.lanleria.neotest5.command.CCommandBlobListSelect;
import kr.lanleria.neotest5.command.CCommandItemInsert;
import kr.lanleria.neotest5.command.CCommandItemListSelect;
import kr.lanleria.neotest5.command.CCommandItemSelect;
import kr.lanleria.neotest5.command.CCommandItemUpdate;
import kr.lanleria.neotest5.commandresult.CCommandResultBlobListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultItemSelect;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.logger.CLoggerDebug;

public class CItemPool
{
	CSiteObject _siteObject;

	CCachePool _cachePool;

	public CItemPool(CSiteObject siteObject, int iRecommendPoolSize, int iMaxPoolSize)
	{
		_siteObject = siteObject;
		_cachePool = new CCachePool(iRecommendPoolSize, iMaxPoolSize);
	}

	public CItem Get(CItem.CTypedItemID typedItemID) throws Exception
	{
		synchronized (_cachePool)
		{
			// The existence check and the read share one lock, so the entry cannot be evicted in
			// between. Unlike the pool's own Get, a miss returns null instead of throwing.
			if (!_cachePool.IsExist(typedItemID.get_iItemID()))
				return null;
			else
				return (CItem) _cachePool.Get(typedItemID.get_iItemID());
		}
	}
	
	public CItem Select(String sSessionKey, CItem.CTypedItemID typedItemID) throws Exception
	{
		CItem itemCached = Get(typedItemID);
		if (itemCached != null)
		{
			return itemCached;
		}
		
		// The server call runs outside the lock, so two threads that miss on the same ID may both
		// fetch it, and the later Set replaces the earlier entry.
		CCommandItemSelect command = _siteObject.get_commandFactory().CreateItemSelect(sSessionKey, typedItemID);
		CCommandResultItemSelect result = (CCommandResultItemSelect) _siteObject.get_commandExecuter().Execute(command);

		if (result.IsSuccess() == false)
		{
			throw new CNTException("Item_InsertFailed");
		}

		
		synchronized (_cachePool)
		{
			_cachePool.Set(result.GetItem().get_iItemID(), result.GetItem());
		}

		return result.GetItem();
	}

	public List SelectList(String sSessionKey, List listTypedItemID) throws Exception
	{
		// Empty input returns a new empty list without a server call, which is what
		// LoadRelatedItem gets when every related item is cached.
		if (listTypedItemID.size() == 0)
		{
			return new ArrayList();
		}

		// There is no cache lookup: every requested item is fetched, and each returned item
		// overwrites its cache entry.
		CCommandItemListSelect command = _siteObject.get_commandFactory().CreateItemListSelect(sSessionKey, listTypedItemID);
		CCommandResultItemListSelect result = (CCommandResultItemListSelect) _siteObject.get_commandExecuter().Execute(command);

		List listItem = result.GetItemList();

		synchronized (_cachePool)
		{
			for (int i = 0; i < listItem.size(); i++)
			{
				_cachePool.Set(((CItem) listItem.get(i)).get_iItemID(), (CItem) listItem.get(i));
			}
		}

		return listItem;
	}

	public void Insert(String sSessionKey, CItem itemTemp) throws Exception
	{
		synchronized (_cachePool)
		{
			CCommandItemInsert command = _siteObject.get_commandFactory().CreateItemInsert(sSessionKey, itemTemp);
			CCommandResultData commandResult = (CCommandResultData) _siteObject.get_commandExecuter().Execute(command);

			// The change set must contain the item's current ID as decimal text; for example, ID
			// 12 needs the key "12". Otherwise the insert counts as failed and nothing is cached.
			if (((CItemIDChangeSet) commandResult.Data()).get_dicItemID().containsKey(Integer.toString(itemTemp.get_iItemID())) == false)
			{
				throw new CNTException("Item_InsertFailed");
			}

			itemTemp.UpdateItemID((CItemIDChangeSet) commandResult.Data());

			_cachePool.Set(itemTemp.get_iItemID(), itemTemp);
		}
	}

	public void Update(String sSessionKey, CItem item) throws Exception
	{
		synchronized (_cachePool)
		{
			CCommandItemUpdate command = _siteObject.get_commandFactory().CreateItemUpdate(sSessionKey, item);
			CCommandResultData commandResult = (CCommandResultData) _siteObject.get_commandExecuter().Execute(command);

			// The entry must be removed before UpdateItemID, because afterwards the entry under
			// the old ID could no longer be addressed. The cache then holds item.Duplicate()
			// rather than the caller's object.
			_cachePool.Remove(item.get_iItemID());
			item.UpdateItemID((CItemIDChangeSet) commandResult.Data());
			_cachePool.Set(item.get_iItemID(), item.Duplicate());
		}
	}

	public void Delete(CItem.CTypedItemID typedItemID)
	{
		throw new RuntimeException();
	}

	public void LoadBlob(String sSessionKey, CItem item) throws Exception
	{
		// Nothing is fetched if the item reports its blobs as already loaded.
		if (item.IsBlobLoaded())
			return;

		List listEmptyBlobID = item.ListEmptyBlobID();

		CItem.CTypedItemID typedItemID = null;
		for (int i = 0; i < item.get_listRelatedItemID().size(); i++)
		{
			typedItemID = (CItem.CTypedItemID) item.get_listRelatedItemID().get(i);

			// A related item missing from the cache is only logged here, and the Get below then
			// throws CNTException CachePool_ItemNotExist, so LoadRelatedItem should run first.
			if (_cachePool.IsExist(typedItemID.get_iItemID()) == false)
			{
				try
				{
					throw new CNTException("CachePool_ItemNotExist");
				}
				catch (CNTException e)
				{
					CLoggerDebug.error(e);
				}
			}

			CItem itemRelated;
			synchronized (_cachePool)
			{
				itemRelated = (CItem) _cachePool.Get(typedItemID.get_iItemID());
			}

			// Empty blob IDs from every related item are appended to the item's list, so one
			// command fetches them all.
			listEmptyBlobID.addAll(itemRelated.ListEmptyBlobID());
		}

		if (listEmptyBlobID.size() == 0)
			return;

		CCommandBlobListSelect command = _siteObject.get_commandFactory().CreateBlobListSelect(sSessionKey, listEmptyBlobID);
		CCommandResultBlobListSelect commandResult = (CCommandResultBlobListSelect) _siteObject.get_commandExecuter().Execute(command);

		// The same blob dictionary goes to the item and then to each related item, which is read
		// from the cache again.
		item.SetBlob(commandResult.get_dicBlob());

		for (int i = 0; i < item.get_listRelatedItemID().size(); i++)
		{
			CItem itemRelated;
			synchronized (_cachePool)
			{
				itemRelated = (CItem) _cachePool.Get(((CItem.CTypedItemID) item.get_listRelatedItemID().get(i)).get_iItemID());
			}
			itemRelated.SetBlob(commandResult.get_dicBlob());
		}
	}

	public void LoadRelatedBlob(String sSessionKey, CItem item) throws Exception
	{
		List listEmptyBlobID = new ArrayList();

		listEmptyBlobID = item.ListEmptyBlobID();

		// Unlike LoadBlob, this method has no IsBlobLoaded shortcut and fetches the related items
		// fresh from the server, which also refreshes their cache entries.
		List listItemRelated = SelectList(sSessionKey, item.get_listRelatedItemID());

		CItem itemRelated = null;
		for (int i = 0; i < listItemRelated.size(); i++)
		{
			itemRelated = (CItem) listItemRelated.get(i);
			for (int j = 0; j < itemRelated.ListEmptyBlobID().size(); j++)
			{
				listEmptyBlobID.add(itemRelated.ListEmptyBlobID().get(j));
			}
		}

		if (listEmptyBlobID.size() == 0)
			return;

		CCommandBlobListSelect command = _siteObject.get_commandFactory().CreateBlobListSelect(sSessionKey, listEmptyBlobID);
		CCommandResultBlobListSelect commandResult = (CCommandResultBlobListSelect) _siteObject.get_commandExecuter().Execute(command);

		Dictionary dicBlob = commandResult.get_dicBlob();
		item.SetBlob(dicBlob);

		CItem itemTarget = null;
		for (int i = 0; i < listItemRelated.size(); i++)
		{
			itemTarget = (CItem) listItemRelated.get(i);
			itemTarget.SetBlob(dicBlob);
		}
	}

	public void LoadRelatedItem(String sSessionKey, CItem item) throws Exception
	{
		List listItemIDNotLoaded = new ArrayList();

		CItem.CTypedItemID typedItemID = null;
		for (int i = 0; i < item.get_listRelatedItemID().size(); i++)
		{
			typedItemID = (CItem.CTypedItemID) item.get_listRelatedItemID().get(i);

			if (_cachePool.IsExist(typedItemID.get_iItemID()) == false)
			{
				listItemIDNotLoaded.add(typedItemID);
			}
		}

		// The returned list is discarded; the call is made only so that SelectList caches the
		// missing related items.
		SelectList(sSessionKey, listItemIDNotLoaded);
	}

	public boolean Contains(CItem.CTypedItemID _typedItemID)
	{
		return _cachePool.IsExist(_typedItemID.get_iItemID());
	}
}
