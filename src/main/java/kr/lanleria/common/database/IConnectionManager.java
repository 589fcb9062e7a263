package kr.lanleria.common.database;

import java.sql.Connection;

/**
 * 기초 커넥션 매니져
 * 
 * 
 */
public interface IConnectionManager {

	Connection GetConnection();

	/**
	 * Counterpart of GetConnection, for giving back a connection it handed out.
	 */
	void ReleaseConnection(Connection connection);

	/**
	 * 커넥션이 살아있는지를 확인한다.
	 * 
	 * @param connection
	 */
	void CheckDBValidation(Connection connection);
}
