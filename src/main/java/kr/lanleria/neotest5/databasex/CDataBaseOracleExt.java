/*
 * Supplies the Oracle-specific select, search, utility and schema-updater helpers, along with the
 * generic query builder, for an extension-pooled database. CreateConnection opens a direct JDBC
 * connection from the stored driver, URL and credentials. Pooled connections still come from the
 * inherited GetConnection. The check query is Oracle-shaped because Oracle rejects a select
 * without a FROM clause.
 */
package kr.lanleria.neotest5.databasex;

import java.sql.Connection;
import java.sql.DriverManager;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdater;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdaterOracle;
import kr.lanleria.neotest5.database.CNT5Search;
import kr.lanleria.neotest5.database.CNT5SearchOracle;
import kr.lanleria.neotest5.database.CNT5Select;
import kr.lanleria.neotest5.database.CNT5SelectOracle;
import kr.lanleria.neotest5.database.CNT5Utility;
import kr.lanleria.neotest5.database.CNT5UtilityOracle;
import kr.lanleria.neotest5.database.CStorageInfo;

public class CDataBaseOracleExt extends CDatabaseExt
{
	public CDataBaseOracleExt( CStorageInfo storageInfo )
	{
		super( storageInfo );
	}

	protected CNT5Select CreateNT5Select()
	{
		// Oracle gets its own select variant, unlike the MSSQL and Access versions, which use the
		// plain CNT5Select.
		return new CNT5SelectOracle();
	}

	@Override
	protected CNT5Search CreateNT5Search()
	{
		return new CNT5SearchOracle();
	}

	@Override
	protected CNT5Utility CreateNT5Utility()
	{
		return new CNT5UtilityOracle();
	}

	@Override
	public CQueryBuilder CreateQueryBuilder() {
		return new CQueryBuilder();
	}

	@Override
	protected Connection CreateConnection()
	{
		Connection dbConn = null;

		try 
		{ 
			// Registers the configured JDBC driver with DriverManager by loading its class; a
			// wrong class name is caught below.
			Class.forName( _storageInfo.get_sJdbcDriverName() );
			
			dbConn = DriverManager.getConnection( 
					_storageInfo.get_sJdbcUrlString(), 
					_storageInfo.get_sLoginID(), 
					_storageInfo.get_sPassword() );
		}
		catch (Exception e) 
		{ 
			// Driver and connection errors alike are rethrown as CNTException carrying the storage
			// description plus the original message text.
			throw new CNTException("Fail get Connection !! \n"+_storageInfo.ToString()+"\n"+e.getMessage() );
		}

		return dbConn;
	}

	@Override
	public String getCheckDBString()
	{
		// DUAL is Oracle's one-row table, so this returns exactly one row when the connection
		// works.
		return "select 1 from dual";
	}

	@Override
	public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater()
	{
		return new CDataBaseSchemaUpdaterOracle();
	}
}
