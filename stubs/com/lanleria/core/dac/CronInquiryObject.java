/*
 * STAND-IN for the ezWorks framework's data access object (com.lanleria.core.dac.CronInquiryObject),
 * which is not part of this project. The project's EzWorksConn extends it and EzWorksPool draws
 * every connection of an "ezWorks" storage from it. The real framework read its pools from its
 * own settings; this stand-in is a small JDBC connection pool configured by Java system
 * properties:
 *
 *   ezworks.url        JDBC URL of the default pool (required)
 *   ezworks.user       user name (optional)
 *   ezworks.password   password (optional)
 *   ezworks.driver     driver class to load first (optional; JDBC 4 drivers load themselves)
 *   ezworks.maxIdle    free connections kept open for reuse (optional, default 10)
 *
 * A named pool NAME (getConnection("NAME")) reads the same keys as ezworks.NAME.url,
 * ezworks.NAME.user and so on. Pools are shared by name across all objects and made on first
 * use. There is no upper limit on connections in use; a connection freed when maxIdle are
 * already kept is closed. A connection is checked (isValid) before it is handed out again, and
 * one left in a transaction is rolled back when it is freed.
 */
package com.lanleria.core.dac;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import com.lanleria.sql.ezConnection;

public class CronInquiryObject {

	private static final String PROPERTY_PREFIX = "ezworks.";

	private static final String DEFAULT_POOL = "";

	private static final int DEFAULT_MAX_IDLE = 10;

	/** Seconds isValid may take before a free connection counts as dead. */
	private static final int VALID_TIMEOUT = 5;

	/** Pools by name; "" is the default pool. */
	private static final Map _dicPool = new HashMap();

	/** Pool that getConnection() and freeConnection(ezConnection) use. */
	private String _sPoolName = DEFAULT_POOL;

	public CronInquiryObject() {
	}

	/**
	 * Takes a connection from the selected pool (the default pool unless a named call selected
	 * another), reusing a free one when there is one.
	 *
	 * @throws IllegalStateException when the pool has no URL setting or the database refuses
	 */
	public Connection getConnection() {
		return GetPool(GetPoolName()).Get();
	}

	/**
	 * Selects the named pool (null or "" is the default pool) and takes a connection from it. The
	 * selection stays until setDefaultPool or another named call.
	 */
	public Connection getConnection(String sPoolName) {
		SelectPool(sPoolName);
		return GetPool(sPoolName).Get();
	}

	/** Selects the default pool again. */
	public synchronized void setDefaultPool() {
		_sPoolName = DEFAULT_POOL;
	}

	/** Gives the connection back to the selected pool. Null is ignored. */
	public void freeConnection(ezConnection connection) {
		GetPool(GetPoolName()).Free(connection);
	}

	/** Selects the named pool and gives the connection back to it. Null is ignored. */
	public void freeConnection(ezConnection connection, String sPoolName) {
		SelectPool(sPoolName);
		GetPool(sPoolName).Free(connection);
	}

	private synchronized String GetPoolName() {
		return _sPoolName;
	}

	private synchronized void SelectPool(String sPoolName) {
		_sPoolName = sPoolName == null ? DEFAULT_POOL : sPoolName;
	}

	private static CPool GetPool(String sPoolName) {
		if (sPoolName == null)
			sPoolName = DEFAULT_POOL;
		synchronized (_dicPool) {
			CPool pool = (CPool) _dicPool.get(sPoolName);
			if (pool == null) {
				pool = new CPool(sPoolName);
				_dicPool.put(sPoolName, pool);
			}
			return pool;
		}
	}

	/** One pool: its settings and its free connections. */
	private static class CPool {

		private final String _sName;
		private final String _sPrefix;
		private final int _iMaxIdle;
		private final LinkedList _listIdle = new LinkedList();

		CPool(String sName) {
			_sName = sName;
			_sPrefix = DEFAULT_POOL.equals(sName) ? PROPERTY_PREFIX : PROPERTY_PREFIX + sName + ".";

			int iMaxIdle = DEFAULT_MAX_IDLE;
			String sMaxIdle = System.getProperty(_sPrefix + "maxIdle");
			if (sMaxIdle != null && sMaxIdle.trim().length() > 0) {
				try {
					iMaxIdle = Integer.parseInt(sMaxIdle.trim());
				} catch (NumberFormatException e) {
					throw new IllegalStateException("Bad number in " + _sPrefix + "maxIdle: " + sMaxIdle);
				}
			}
			_iMaxIdle = iMaxIdle;
		}

		Connection Get() {
			ezConnection connection;
			while ((connection = TakeIdle()) != null) {
				try {
					if (connection.isValid(VALID_TIMEOUT))
						return connection;
				} catch (SQLException e) {
					// Falls through to closing it.
				}
				CloseQuietly(connection);
			}
			return Open();
		}

		void Free(ezConnection connection) {
			if (connection == null)
				return;
			try {
				if (connection.isClosed())
					return;
				if (!connection.getAutoCommit()) {
					connection.rollback();
					connection.setAutoCommit(true);
				}
			} catch (SQLException e) {
				CloseQuietly(connection);
				return;
			}

			synchronized (this) {
				// A connection freed twice is kept once.
				if (_listIdle.contains(connection))
					return;
				if (_listIdle.size() < _iMaxIdle) {
					_listIdle.addLast(connection);
					return;
				}
			}
			CloseQuietly(connection);
		}

		private synchronized ezConnection TakeIdle() {
			return _listIdle.isEmpty() ? null : (ezConnection) _listIdle.removeFirst();
		}

		private ezConnection Open() {
			String sUrl = System.getProperty(_sPrefix + "url");
			if (sUrl == null || sUrl.trim().length() == 0)
				throw new IllegalStateException("No JDBC URL for ezWorks pool '" + _sName + "': set the system property "
						+ _sPrefix + "url");

			String sDriver = System.getProperty(_sPrefix + "driver");
			String sUser = System.getProperty(_sPrefix + "user");
			String sPassword = System.getProperty(_sPrefix + "password");
			try {
				if (sDriver != null && sDriver.trim().length() > 0)
					Class.forName(sDriver.trim());

				Connection connection = sUser == null
						? DriverManager.getConnection(sUrl.trim())
						: DriverManager.getConnection(sUrl.trim(), sUser, sPassword);
				return new ezConnection(connection);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("JDBC driver not found for ezWorks pool '" + _sName + "': " + sDriver, e);
			} catch (SQLException e) {
				throw new IllegalStateException("Cannot connect ezWorks pool '" + _sName + "': " + e.getMessage(), e);
			}
		}

		private static void CloseQuietly(Connection connection) {
			try {
				connection.close();
			} catch (SQLException e) {
				// Already unusable; nothing more to do.
			}
		}
	}
}
