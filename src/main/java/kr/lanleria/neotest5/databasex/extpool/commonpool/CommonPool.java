/*
 * Keeps one lazily created pool instance, built with double-checked locking on a private lock
 * object, and routes getConn and releaseConn through the setHTConn and removeHTConn bookkeeping
 * inherited from CExtPool.
 */
package kr.lanleria.neotest5.databasex.extpool.commonpool;

import java.sql.Connection;

import kr.lanleria.neotest5.databasex.extpool.CExtPool;

public class CommonPool extends CExtPool {
	/**
	 * Volatile, so a thread that sees a non-null value in the unsynchronized first check also sees
	 * a fully constructed instance.
	 */
	private static volatile CommonPool pool = null;
	private static Object synchKey = new Object();
	
	//*********************************************************************************************
	// Constructors
	//*********************************************************************************************
	private CommonPool() {}

	//*********************************************************************************************
	// Public Methods
	//*********************************************************************************************
	public static CExtPool getInstance() {
		if (pool == null) {
			synchronized(synchKey) {
				if (pool == null) pool = new CommonPool();
			}
		}
		return pool;
	}

	public Connection getConn() {
		Connection conn = null;
		setHTConn(conn);
		return null;
	}

	public void releaseConn(Connection conn) {
		removeHTConn(conn);
	}
}
