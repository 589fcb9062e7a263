/*
 * Declares the user-record operations run against an IQueryConnection: select, insert, update and
 * delete by user ID, plus UserRead, which fills a CUser from a ResultSet row.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.data.CUser;

public interface IOperationUser {
	public CUser UserSelect(IQueryConnection connection, int iUserID) throws Exception;
	public void UserRead(ResultSet resultSet, CUser user) throws Exception;
	public int UserInsert(IQueryConnection connection, CUser user) throws Exception;
	public void UserUpdate(IQueryConnection connection, CUser user) throws Exception;
	public void UserDelete(IQueryConnection connection, int iUserID) throws Exception;
	
	/**
	 * Takes its criteria as an untyped Hashtable and is handed the caller's List instead of
	 * returning one.
	 */
	public void UserListSelectExtention(IQueryConnection connection, Hashtable htKeyValue, List listUser) throws Exception;
}
