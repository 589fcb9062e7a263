/*
 * Wraps JDBC prepared statements by holding SQL text and an ordered parameter list, binding the
 * parameters by position, and running queries, updates, scalar reads and paged scrollable reads.
 * Every execute path except the two scrollable readers goes through CreateConnectionCommand,
 * either directly or via CreateTransactionCommand. The two scrollable readers prepare their own
 * scroll-insensitive statement instead. The most recently prepared statement stays in _dbCommand,
 * which CloseDbObject(ResultSet) relies on, so close a reader's result set before making the next
 * call on the same helper. Subclasses fill _sQueryText and _dicParameters in their constructors.
 */
package kr.lanleria.common.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.logger.CLoggerDebug;

/**
 * 쿼리 수행을 담당하는 부모 클래스므로 구체적으로 사용되지 않는다. 이 parent를 통해서 CQueryHelperSelect, CQueryHelperInsert,
 * CQueryHelperUpdate, CQueryHelperDelete들이 상속받도록 한다.
 * 
 */
public class CQueryHelper {

	PreparedStatement _dbCommand;
	String _sQueryText;
	/**
	 * Element i of this list binds to placeholder i+1; set_dicParameters replaces the list
	 * reference rather than filling it.
	 */
	List _dicParameters = new ArrayList();
	/**
	 * Only ExecuteReaderScroll assigns this, so it stays stale or zero after the other execute
	 * methods run.
	 */
	int _iTotalRowCount;

	public PreparedStatement get_dbCommand() {
		return _dbCommand;
	}

	public int get_iTotalRowCount() {
		return _iTotalRowCount;
	}

	public void set_iTotalRowCount(int totalRowCount) {
		_iTotalRowCount = totalRowCount;
	}

	public String get_sQueryText() {
		return _sQueryText;
	}

	public void set_sQueryText(String queryText) {
		_sQueryText = queryText;
	}

	public List get_dicParameters() {
		return _dicParameters;
	}

	protected void set_dicParameters(List parameters) {
		_dicParameters = parameters;
	}

	/**
	 * Each call replaces _dbCommand without closing the statement it held before.
	 */
	protected PreparedStatement CreateConnectionCommand(Connection dbConnection) throws SQLException {
		_dbCommand = dbConnection.prepareStatement(_sQueryText);

		CLoggerDebug.debug(new StringBuffer().append("sql = ").append(_sQueryText).toString());
		for (int paramIndex = 0; paramIndex < _dicParameters.size(); paramIndex++) {
			CLoggerDebug.debug(new StringBuffer().append("param[").append(paramIndex).append("] = ")
					.append(_dicParameters.get(paramIndex)).toString());

			// Timestamp(0) 은 NULL 로 바인딩한다.
			if (new Timestamp(0).equals(_dicParameters.get(paramIndex))) {
				_dbCommand.setObject(paramIndex + 1, null);
				continue;
			}

			Object value = _dicParameters.get(paramIndex);
			_dbCommand.setObject(paramIndex + 1, value);
		}

		return _dbCommand;
	}

	protected PreparedStatement CreateTransactionCommand(Connection dbConnection, boolean dbTransaction) throws SQLException {
		// Autocommit is only switched off here and never restored; when the flag is false, the
		// connection keeps whatever mode it already had.
		if (dbTransaction) {
			dbConnection.setAutoCommit(false);
		}
		_dbCommand = CreateConnectionCommand(dbConnection);
		return _dbCommand;
	}

	public ResultSet ExecuteReader(Connection dbConnection) throws SQLException {
		return CreateConnectionCommand(dbConnection).executeQuery();
	}

	public ResultSet ExecuteReader(Connection dbConnection, boolean dbTransaction) throws SQLException {
		return CreateTransactionCommand(dbConnection, dbTransaction).executeQuery();
	}

	/**
	 * The IQueryConnection overloads use the connection's own transaction flag to decide whether
	 * autocommit is turned off.
	 */
	public ResultSet ExecuteReader(IQueryConnection queryConnection) throws SQLException {
		return ExecuteReader(queryConnection.getConnection(), queryConnection.getTransaction());
	}

	public ResultSet ExecuteReaderScrollable(IQueryConnection queryConnection) throws SQLException {
		// Unlike CreateConnectionCommand, parameters here are bound exactly as given, so a
		// Timestamp(0) value is not turned into NULL, and autocommit is left untouched.
		_dbCommand = queryConnection.getConnection().prepareStatement(_sQueryText, ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY);

		CLoggerDebug.debug(new StringBuffer().append("sql = ").append(_sQueryText).toString());
		for (int paramIndex = 0; paramIndex < _dicParameters.size(); paramIndex++) {
			Object value = _dicParameters.get(paramIndex);
			_dbCommand.setObject(paramIndex + 1, value);
			CLoggerDebug.debug(new StringBuffer().append("param[").append(paramIndex).append("] = ")
					.append(_dicParameters.get(paramIndex)).toString());
		}

		return _dbCommand.executeQuery();
	}

	public ResultSet ExecuteReaderScroll(IQueryConnection queryConnection, int iGotoPage, int iRowPerPage) throws SQLException {
		_dbCommand = queryConnection.getConnection().prepareStatement(_sQueryText, ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY);

		CLoggerDebug.debug(new StringBuffer().append("sql = ").append(_sQueryText).toString());
		for (int paramIndex = 0; paramIndex < _dicParameters.size(); paramIndex++) {
			Object value = _dicParameters.get(paramIndex);
			_dbCommand.setObject(paramIndex + 1, value);
			CLoggerDebug.debug(new StringBuffer().append("param[").append(paramIndex).append("] = ")
					.append(_dicParameters.get(paramIndex)).toString());
		}

		ResultSet rs = _dbCommand.executeQuery();
		rs.setFetchSize(iRowPerPage);
		// Moving to the last row and reading its number gives the total row count, and beforeFirst
		// then rewinds the set so that paging starts from a known position.
		rs.last();
		_iTotalRowCount = rs.getRow();
		rs.beforeFirst();

		// set first fetch row number
		int currPage = Math.max(1, Math.min(iGotoPage, (_iTotalRowCount + iRowPerPage - 1) / iRowPerPage));
		// Example: with 35 rows, 10 per page and iGotoPage 7, the page count is (35+9)/10=4, so
		// currPage is 4 and startRow is 30. absolute(30) then puts the cursor on row 30, so the
		// caller's next() returns row 31. With no rows, currPage becomes 1 and the cursor stays
		// before the first row.
		int startRow = (currPage - 1) * iRowPerPage;
		if (startRow > 0) {
			rs.absolute(startRow);
		}

		// return scroll result set
		return rs;
	}

	/**
	 * Returns the first column of the first row, with String values trimmed, or null when the
	 * query returns no rows. The statement and result set are closed even when the query throws.
	 */
	public Object ExecuteScalar(Connection dbConnection) throws SQLException {
		ResultSet resultSet = null;
		Object returnObject = null;
		try {
			resultSet = CreateConnectionCommand(dbConnection).executeQuery();
			if (resultSet.next()) {
				returnObject = resultSet.getObject(1);
				if (returnObject != null && returnObject instanceof String) {
					returnObject = ((String) returnObject).trim();
				}
			}
		} finally {
			CloseDbObject(_dbCommand, resultSet);
		}
		return returnObject;
	}

	public Object ExecuteScalar(Connection dbConnection, boolean dbTransaction) throws SQLException {
		ResultSet resultSet = null;
		Object returnObject = null;
		try {
			resultSet = CreateTransactionCommand(dbConnection, dbTransaction).executeQuery();
			if (resultSet.next()) {
				returnObject = resultSet.getObject(1);
				if (returnObject != null && returnObject instanceof String) {
					returnObject = ((String) returnObject).trim();
				}
			}
		} finally {
			CloseDbObject(_dbCommand, resultSet);
		}
		return returnObject;
	}

	public Object ExecuteScalar(IQueryConnection queryConnection) throws SQLException {
		return ExecuteScalar(queryConnection.getConnection(), queryConnection.getTransaction());
	}

	/**
	 * Returns the executeUpdate count; the finally block closes the statement whether or not the
	 * update succeeds.
	 */
	public int Execute(Connection dbConnection) throws SQLException {
		int returnInt = 0;
		try {
			returnInt = CreateConnectionCommand(dbConnection).executeUpdate();
		} finally {
			CloseDbObject(_dbCommand);
		}
		return returnInt;
	}

	public int Execute(Connection dbConnection, boolean dbTransaction) throws SQLException {
		int returnInt = 0;
		try {
			returnInt = CreateTransactionCommand(dbConnection, dbTransaction).executeUpdate();
		} finally {
			CloseDbObject(_dbCommand);
		}
		return returnInt;
	}

	public int Execute(IQueryConnection queryConnection) throws SQLException {
		return Execute(queryConnection.getConnection(), queryConnection.getTransaction());
	}

	public void CloseDbObject(PreparedStatement dbCommand) {
		CloseDbObject(dbCommand, null);
	}

	/**
	 * Pairs the given result set with the last prepared statement, which the ExecuteReader methods
	 * leave open.
	 */
	public void CloseDbObject(ResultSet resultSet) {
		CloseDbObject(_dbCommand, resultSet);
	}

	/**
	 * The result set is closed before its statement, and any exception thrown while closing is
	 * swallowed so that the second close still runs.
	 */
	public void CloseDbObject(PreparedStatement dbCommand, ResultSet resultSet) {
		if (resultSet != null) {
			try {
				resultSet.close();
			} catch (Exception ex) {
			}
		}
		if (dbCommand != null) {
			try {
				dbCommand.close();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Removes entries by index from the end, emptying the list object this helper currently
	 * references.
	 */
	public void ClearParameter() {
		for (int i = _dicParameters.size() - 1; i > -1; i--) {
			_dicParameters.remove(i);
		}
	}

	/**
	 * 아무 동작도 하지 않는다.
	 */
	public void TraceQuery() {
	}
}
