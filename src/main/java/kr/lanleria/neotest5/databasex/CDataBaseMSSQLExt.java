/*
 * Supplies the MSSQL-specific select, search, utility, query-builder and schema-updater helpers
 * for an extension-pooled database. It also opens direct JDBC connections from the storage
 * settings. Pooled access still goes through the inherited GetConnection and ReleaseConnection, so
 * CreateConnection is a separate path that reads the driver, URL, login and password from
 * _storageInfo.
 */
package kr.lanleria.neotest5.databasex;

import java.sql.Connection;
import java.sql.DriverManager;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdater;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdaterMSSQL;
import kr.lanleria.neotest5.database.CNT5Search;
import kr.lanleria.neotest5.database.CNT5SearchMSSQL;
import kr.lanleria.neotest5.database.CNT5Select;
import kr.lanleria.neotest5.database.CNT5Utility;
import kr.lanleria.neotest5.database.CNT5UtilityMSSQL;
import kr.lanleria.neotest5.database.CStorageInfo;
import kr.lanleria.neotest5.logger.CLoggerDebug;

public class CDataBaseMSSQLExt extends CDatabaseExt
{
	public CDataBaseMSSQLExt( CStorageInfo storageInfo )
	{
		super( storageInfo );
	}

	@Override
	protected CNT5Select CreateNT5Select()
	{
		return new CNT5Select();
	}
	
	@Override
	protected CNT5Search CreateNT5Search()
	{
		return new CNT5SearchMSSQL();
	}
	
	@Override
	protected CNT5Utility CreateNT5Utility()
	{
		return new CNT5UtilityMSSQL();
	}

	@Override
	public CQueryBuilder CreateQueryBuilder() {
		return new CQueryBuilder();
	}
	
	@Override
	protected Connection CreateConnection()
	{
		// The log text names the non-pooled class, so searches for this message should use that
		// name.
		CLoggerDebug.debug("CDataBaseMSSQL.CreateConnection()");	
		Connection dbConn = null;

		try 
		{ 
			// Loading the driver class by name lets it register with DriverManager before the URL
			// is resolved; a missing class falls into the catch below.
			Class.forName( _storageInfo.get_sJdbcDriverName() );
			
			dbConn = DriverManager.getConnection( 
					_storageInfo.get_sJdbcUrlString(), 
					_storageInfo.get_sLoginID(), 
					_storageInfo.get_sPassword() );
		}
		catch (Exception e) 
		{ 
			// Every failure, from driver loading or connecting, becomes a CNTException whose
			// message holds the storage description and the cause's message; the cause object
			// itself is not passed on.
			throw new CNTException("Fail get Connection !! \n"+_storageInfo.ToString()+"\n"+e.getMessage() );
		}

		return dbConn;
	}

	@Override
	public String getCheckDBString()
	{
		return "select 1";
	}

	@Override
	public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater()
	{
		return new CDataBaseSchemaUpdaterMSSQL();
	}
}
