/*
 * Singleton pool that takes connections from one EzWorksConn created in the private constructor.
 * Each connection's hash code is logged, and the connection is registered with the inherited
 * CExtPool tracking before it is handed out, or removed from that tracking before it is freed.
 */
package kr.lanleria.neotest5.databasex.extpool.ezworks;

import com.lanleria.sql.ezConnection;

import java.sql.Connection;

import kr.lanleria.neotest5.databasex.extpool.CExtPool;
import kr.lanleria.neotest5.logger.CLoggerDebug;

public class EzWorksPool extends CExtPool {
	private EzWorksConn ezWorksConn = null;
	private static volatile EzWorksPool pool = null;
	private static Object synchKey = new Object();

	//*********************************************************************************************
	// Constructors
	//*********************************************************************************************
	private EzWorksPool() {
		ezWorksConn = new EzWorksConn();
	}

	//*********************************************************************************************
	// Public Methods
	//*********************************************************************************************
	public static CExtPool getInstance() {
		if (pool == null) {
			synchronized(synchKey) {
				if (pool == null) pool = new EzWorksPool();
			}
		}
		return pool;
	}

	public Connection getConn() {
		Connection conn = ezWorksConn.getConnection();
		// Calling conn.hashCode() here means a null connection from getConnection throws
		// NullPointerException before it is tracked.
		CLoggerDebug.debug(new StringBuffer("NT5_EzWorksPool_Connection [").append(conn.hashCode()).append("]").toString());
		setHTConn(conn);
		return conn;
	}

	public Connection getConn(String connName) {
		Connection conn = ezWorksConn.getConnection(connName);
		CLoggerDebug.debug(new StringBuffer("NT5_EzWorksPool_Connection [").append(conn.hashCode()).append("]").toString());
		setHTConn(conn);
		// Runs after the named lookup and resets the shared EzWorksConn through setDefaultPool;
		// the named release method does the same after freeing.
		ezWorksConn.setDefaultPool();
		return conn;
	}

	public void releaseConn(Connection conn) {
		CLoggerDebug.debug(new StringBuffer("NT5_EzWorksPool_Release [").append(conn.hashCode()).append("]").toString());
		removeHTConn(conn);
		// Any Connection that is not an ezConnection throws ClassCastException here, after
		// removeHTConn has already run.
		ezWorksConn.freeConnection((ezConnection) conn);
	}

	public void releaseConn(Connection conn, String connName) {
		removeHTConn(conn);
		ezWorksConn.freeConnection((ezConnection) conn, connName);
		ezWorksConn.setDefaultPool();
	}
}
