/*
 * Supplies the Access-specific helpers for an extension-pooled database: plain select and utility
 * helpers, an Access query builder, an Access schema updater and a trivial check query.
 * CreateConnection builds nothing and returns null. Callers still get connections, because the
 * inherited GetConnection takes them from the extension pool.
 */
package kr.lanleria.neotest5.databasex;

import java.sql.Connection;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CQueryBuilderAccess;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdater;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdaterAccess;
import kr.lanleria.neotest5.database.CNT5Search;
import kr.lanleria.neotest5.database.CNT5SearchPostgreSQL;
import kr.lanleria.neotest5.database.CNT5Select;
import kr.lanleria.neotest5.database.CNT5Utility;
import kr.lanleria.neotest5.database.CStorageInfo;

public class CDataBaseAccessExt extends CDatabaseExt
{
	public CDataBaseAccessExt( CStorageInfo storageInfo )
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
		// Search reuses the PostgreSQL implementation, since no Access-specific search class is
		// used here.
		return new CNT5SearchPostgreSQL();
	}

	@Override
	protected CNT5Utility CreateNT5Utility()
	{
		return new CNT5Utility();
	}

	@Override
	public CQueryBuilder CreateQueryBuilder() {
		return new CQueryBuilderAccess();
	}

	// Access storage has no direct JDBC connection here; connections come from the pool.
	@Override
	protected Connection CreateConnection()
	{
		Connection dbConn = null;
		
		return dbConn;
	}

	@Override
	public String getCheckDBString()
	{
		// A FROM-less select is enough to show the connection can run a statement.
		return "select 1";
	}

	@Override
	public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater()
	{
		return new CDataBaseSchemaUpdaterAccess();
	}
}
