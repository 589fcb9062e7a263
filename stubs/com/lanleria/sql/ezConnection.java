/*
 * STAND-IN for the ezWorks framework's pooled connection (com.lanleria.sql.ezConnection), which is
 * not part of this project. It is a java.sql.Connection that hands every call on to the real JDBC
 * connection it wraps; CronInquiryObject (also a stand-in) opens, pools and frees them.
 * close() closes the real connection; a closed connection is dropped when it is freed.
 */
package com.lanleria.sql;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class ezConnection implements Connection {

	private final Connection _connection;

	/**
	 * @param connection the real JDBC connection, not null
	 */
	public ezConnection(Connection connection) {
		if (connection == null)
			throw new NullPointerException("connection");
		_connection = connection;
	}

	public void close() throws SQLException {
		_connection.close();
	}

	public Statement createStatement() throws SQLException {
		return _connection.createStatement();
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return _connection.prepareStatement(sql);
	}

	public CallableStatement prepareCall(String sql) throws SQLException {
		return _connection.prepareCall(sql);
	}

	public String nativeSQL(String sql) throws SQLException {
		return _connection.nativeSQL(sql);
	}

	public void setAutoCommit(boolean autoCommit) throws SQLException {
		_connection.setAutoCommit(autoCommit);
	}

	public boolean getAutoCommit() throws SQLException {
		return _connection.getAutoCommit();
	}

	public void commit() throws SQLException {
		_connection.commit();
	}

	public void rollback() throws SQLException {
		_connection.rollback();
	}

	public boolean isClosed() throws SQLException {
		return _connection.isClosed();
	}

	public DatabaseMetaData getMetaData() throws SQLException {
		return _connection.getMetaData();
	}

	public void setReadOnly(boolean readOnly) throws SQLException {
		_connection.setReadOnly(readOnly);
	}

	public boolean isReadOnly() throws SQLException {
		return _connection.isReadOnly();
	}

	public void setCatalog(String catalog) throws SQLException {
		_connection.setCatalog(catalog);
	}

	public String getCatalog() throws SQLException {
		return _connection.getCatalog();
	}

	public void setTransactionIsolation(int level) throws SQLException {
		_connection.setTransactionIsolation(level);
	}

	public int getTransactionIsolation() throws SQLException {
		return _connection.getTransactionIsolation();
	}

	public SQLWarning getWarnings() throws SQLException {
		return _connection.getWarnings();
	}

	public void clearWarnings() throws SQLException {
		_connection.clearWarnings();
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
		return _connection.createStatement(resultSetType, resultSetConcurrency);
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return _connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
		return _connection.prepareCall(sql, resultSetType, resultSetConcurrency);
	}

	public Map<String, Class<?>> getTypeMap() throws SQLException {
		return _connection.getTypeMap();
	}

	public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
		_connection.setTypeMap(map);
	}

	public void setHoldability(int holdability) throws SQLException {
		_connection.setHoldability(holdability);
	}

	public int getHoldability() throws SQLException {
		return _connection.getHoldability();
	}

	public Savepoint setSavepoint() throws SQLException {
		return _connection.setSavepoint();
	}

	public Savepoint setSavepoint(String name) throws SQLException {
		return _connection.setSavepoint(name);
	}

	public void rollback(Savepoint savepoint) throws SQLException {
		_connection.rollback(savepoint);
	}

	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		_connection.releaseSavepoint(savepoint);
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return _connection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return _connection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
		return _connection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
		return _connection.prepareStatement(sql, autoGeneratedKeys);
	}

	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
		return _connection.prepareStatement(sql, columnIndexes);
	}

	public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
		return _connection.prepareStatement(sql, columnNames);
	}

	public Clob createClob() throws SQLException {
		return _connection.createClob();
	}

	public Blob createBlob() throws SQLException {
		return _connection.createBlob();
	}

	public NClob createNClob() throws SQLException {
		return _connection.createNClob();
	}

	public SQLXML createSQLXML() throws SQLException {
		return _connection.createSQLXML();
	}

	public boolean isValid(int timeout) throws SQLException {
		return _connection.isValid(timeout);
	}

	public String getSchema() throws SQLException {
		return _connection.getSchema();
	}

	public void setSchema(String schema) throws SQLException {
		_connection.setSchema(schema);
	}

	public void abort(Executor executor) throws SQLException {
		_connection.abort(executor);
	}

	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		_connection.setNetworkTimeout(executor, milliseconds);
	}

	public int getNetworkTimeout() throws SQLException {
		return _connection.getNetworkTimeout();
	}

	public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
		return _connection.createArrayOf(typeName, elements);
	}

	public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
		return _connection.createStruct(typeName, attributes);
	}

	public void setClientInfo(String name, String value) throws SQLClientInfoException {
		_connection.setClientInfo(name, value);
	}

	public void setClientInfo(Properties properties) throws SQLClientInfoException {
		_connection.setClientInfo(properties);
	}

	public String getClientInfo(String name) throws SQLException {
		return _connection.getClientInfo(name);
	}

	public Properties getClientInfo() throws SQLException {
		return _connection.getClientInfo();
	}

	/** Gives this wrapper, or the real connection (or what it unwraps to), e.g. a driver's own class. */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (iface.isInstance(this))
			return iface.cast(this);
		if (iface.isInstance(_connection))
			return iface.cast(_connection);
		return _connection.unwrap(iface);
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this) || iface.isInstance(_connection) || _connection.isWrapperFor(iface);
	}
}
