/*
 * Keeps objects in a Hashtable keyed by integer ID, together with a queue of recently used IDs.
 * Get and Set push the ID onto that queue. When Set finds the table at the maximum size, it calls
 * Shrink, which keeps only the entries whose IDs are still in the queue. Apart from Remove, the
 * pool does no locking of its own, so callers synchronize on the instance.
 */
package kr.lanleria.neotest5.cache;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import kr.lanleria.common.utility.Queue;
import kr.lanleria.neotest5.common.CNTException;

class CCachePool
{

	int _iMaxPoolSize;
	int _iRecommendPoolSize;
	int _iRememberLastItemSize;
	Hashtable _dicItem = new Hashtable();
	Queue _queueLastAccess = new Queue();

	public CCachePool(int iRecommendPoolSize, int iMaxPoolSize)
	{
		_iRecommendPoolSize = iRecommendPoolSize;
		_iMaxPoolSize = iMaxPoolSize;
		// This is the length of the recent-access queue; with 700 and 1000 it is 300.
		_iRememberLastItemSize = iMaxPoolSize - iRecommendPoolSize;
	}

	public Object Get(int iID)
	{

		if (!IsExist(iID))
		{
			throw new CNTException("CachePool_ItemNotExist");
		}

		Enqueue(iID);
		return _dicItem.get(new Integer(iID));
	}

	private void Enqueue(int iID)
	{
		// One entry is dequeued before enqueuing once the count exceeds the limit, so with a limit
		// of 300 the queue grows to 301 entries and then stays there. A repeated ID takes several
		// slots, which leaves fewer distinct survivors for Shrink.
		if (_queueLastAccess.count() > _iRememberLastItemSize)
			_queueLastAccess.Dequeue();
		_queueLastAccess.Enqueue(new Integer(iID));
	}

	public void Set(int iID, Object t)
	{
		// Shrink runs before the new ID is enqueued, so the item being stored is never itself
		// evicted by this call.
		if (_dicItem.size() >= _iMaxPoolSize)
		{
			Shrink();
		}
		Enqueue(iID);
		_dicItem.put(new Integer(iID), t);
	}

	public void Remove(int iID)
	{
		if (!IsExist(iID))
		{
			return;
		}

		synchronized (_dicItem)
		{
			// Remove leaves the ID in the access queue, where it only affects which keys survive a
			// later Shrink.
			_dicItem.remove(new Integer(iID));
		}
	}

	public boolean IsExist(int iID)
	{
		return _dicItem.containsKey(new Integer(iID));
	}

	// Evicts every cached entry whose ID is not among the recently accessed IDs
	private void Shrink()
	{
		// The keys are copied into a separate set first, because removing from the Hashtable while
		// iterating its own key set would break that iteration.
		Set setLast = new HashSet();
		Set set = _dicItem.keySet();
		Iterator keys = set.iterator();

		Integer key = null;
		while (keys.hasNext())
		{
			key = (Integer) keys.next();
			setLast.add(key);
		}

		keys = _queueLastAccess.getIterator();
		while (keys.hasNext())
		{
			key = (Integer) keys.next();
			setLast.remove(key);
		}

		keys = setLast.iterator();
		while (keys.hasNext())
		{
			key = (Integer) keys.next();
			Remove(key);
		}
	}

	public void Clear()
	{
		_queueLastAccess.clear();
		_dicItem.clear();
	}
}
