/*
 * Wraps one JDBC Connection, obtained lazily from an IConnectionManager, together with a
 * transaction flag. BeginTransaction only sets the flag. Commit and Rollback act on the connection
 * and clear the flag. ReleaseConnection restores auto-commit before handing the connection back to
 * the manager.
 */
package kr.lanleria.common.database;

import java.sql.Connection;
import java.sql.SQLException;

import kr.lanleria.neotest5.logger.CLoggerDebug;

public class CQueryConnection implements IQueryConnection {
	IConnectionManager _connectionManager;
	Connection _dbConnection;
	boolean _dbTransaction = false;

	public CQueryConnection(IConnectionManager connectionManager) {
		_connectionManager = connectionManager;
	}
	public Connection getConnection() {
		// The connection is fetched once, on first use, and later calls reuse it.
		if (_dbConnection == null) {
			_dbConnection = _connectionManager.GetConnection();
		}
		return _dbConnection;
	}
	public boolean getTransaction() {
		return _dbTransaction;
	}
	public void BeginTransaction() {
		if (_dbTransaction)
			throw new RuntimeException("중복 트랜잭션 세팅");
		_dbTransaction = true;
	}

	public void Commit() {
		try {
			if (_dbTransaction == false)
				throw new RuntimeException("트랜잭션 없음");
			if (_dbConnection != null) {
				_dbConnection.commit();
			}
			_dbTransaction = false;
		} catch (Exception e) {
			CLoggerDebug.error(e);
			// The error is logged, then rethrown unchanged if it is already unchecked, otherwise
			// wrapped.
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	public void Rollback() {
		// Failures are logged and swallowed, and the flag is cleared either way.
		try {
			if (_dbTransaction)
				_dbConnection.rollback();
		} catch (Exception e) {
			CLoggerDebug.error(e);
		}
		_dbTransaction = false;
	}

	public void ReleaseConnection() {
		try {
			_dbConnection.setAutoCommit(true);
		} catch (SQLException e) {
		}		
		_connectionManager.ReleaseConnection(_dbConnection);
	}
	
	public void CheckDBValidation() {
		_connectionManager.CheckDBValidation(_dbConnection);
	}

	/**
	 * The new instance shares the manager but gets its own connection and transaction flag.
	 */
	public IQueryConnection NewAnotherQueryConnection(){
		return new CQueryConnection(_connectionManager);
	}

}
