/*
 * Wraps the connection pool chosen by the storage's extension name, and serializes Get and Release
 * on this wrapper's own lock before handing each call to that pool.
 */
package kr.lanleria.neotest5.databasex;

import java.sql.Connection;

import kr.lanleria.neotest5.database.CStorageInfo;
import kr.lanleria.neotest5.databasex.extpool.CExtPool;

public class CConnectionPoolExt
{
	private CExtPool _pool = null;
	
	public CConnectionPoolExt( CStorageInfo storageInfo )
	{
		String sExt = storageInfo.get_sExt();
		
		// If the name matches no known pool, getExtPool returns null, and later Get or Release
		// calls end in a NullPointerException.
		_pool = CExtPool.getExtPool( sExt );
	}
	
	public synchronized Connection Get()
	{
		Connection con = _pool.getConn();
		return con;
	}
	
	public synchronized void Release( Connection con )
	{
		_pool.releaseConn( con );
	}
}
