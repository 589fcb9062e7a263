package kr.lanleria.common.database;

import java.sql.Connection;

/**
 * 일반적인 DB접속에 관한 것만을 util로 모은 패턴
 * 
 * 
 */
public interface IQueryConnection {

	Connection getConnection();

	void ReleaseConnection();

	/**
	 * When this returns true, CQueryHelper turns off auto-commit on the connection.
	 */
	boolean getTransaction();

	void BeginTransaction();

	void Rollback();

	void Commit();

	void CheckDBValidation();

	IQueryConnection NewAnotherQueryConnection();
}
