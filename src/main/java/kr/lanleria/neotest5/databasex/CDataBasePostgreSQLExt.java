/*
 * Supplies the PostgreSQL-specific select, search, utility and schema-updater helpers, along with
 * the generic query builder, for an extension-pooled database. CreateConnection opens a direct
 * JDBC connection from the storage's driver name, URL, login and password. Normal connection
 * traffic uses the inherited pool-backed GetConnection and ReleaseConnection instead. The check
 * query needs no FROM clause on PostgreSQL.
 */
package kr.lanleria.neotest5.databasex;

import java.sql.Connection;
import java.sql.DriverManager;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdater;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdaterPostgreSQL;
import kr.lanleria.neotest5.database.CNT5Search;
import kr.lanleria.neotest5.database.CNT5SearchPostgreSQL;
import kr.lanleria.neotest5.database.CNT5Select;
import kr.lanleria.neotest5.database.CNT5SelectPostgreSQL;
import kr.lanleria.neotest5.database.CNT5Utility;
import kr.lanleria.neotest5.database.CNT5UtilityPostgreSQL;
import kr.lanleria.neotest5.database.CStorageInfo;

public class CDataBasePostgreSQLExt extends CDatabaseExt
{
	public CDataBasePostgreSQLExt( CStorageInfo storageInfo )
	{
		super( storageInfo );
	}

	@Override
	protected Connection CreateConnection()
	{
		Connection dbConn = null;

		try 
		{ 
			// The driver class is loaded by name first so DriverManager can find a driver for the
			// URL; a failed load goes to the catch.
			Class.forName( _storageInfo.get_sJdbcDriverName() );
			
			dbConn = DriverManager.getConnection( 
					_storageInfo.get_sJdbcUrlString(), 
					_storageInfo.get_sLoginID(), 
					_storageInfo.get_sPassword() );
		}
		catch (Exception e) 
		{ 
			// Any exception here is turned into a CNTException holding the storage description and
			// the cause's message, so callers see one exception type for setup and connect errors.
			throw new CNTException("Fail get Connection !! \n"+_storageInfo.ToString()+"\n"+e.getMessage() );
		}

		return dbConn;
	}

	@Override
	public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater()
	{
		return new CDataBaseSchemaUpdaterPostgreSQL();
	}

	@Override
	protected CNT5Select CreateNT5Select()
	{
		return new CNT5SelectPostgreSQL();
	}
	
	@Override
	protected CNT5Search CreateNT5Search()
	{
		// The same search class is also used by the Access variant.
		return new CNT5SearchPostgreSQL();
	}
	
	@Override
	protected CNT5Utility CreateNT5Utility()
	{
		return new CNT5UtilityPostgreSQL();
	}

	@Override
	public CQueryBuilder CreateQueryBuilder() {
		return new CQueryBuilder();
	}

	@Override
	public String getCheckDBString()
	{
		return "select 1";
	}
}
