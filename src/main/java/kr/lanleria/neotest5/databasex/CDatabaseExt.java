/*
 * Base for the database variants whose connections come from an extension pool instead of being
 * opened per request. The static GetDataBase factory maps the storage type number to a concrete
 * subclass. Each instance builds its own pool wrapper, and GetConnection and ReleaseConnection
 * route through that wrapper.
 */
package kr.lanleria.neotest5.databasex;

import java.sql.Connection;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.CStorageInfo;

public abstract class CDatabaseExt extends CDatabase
{
	/**
	 * Field initializers run after the superclass constructor returns, so this sees whatever
	 * _storageInfo that constructor assigned.
	 */
	private CConnectionPoolExt _connectionPool = new CConnectionPoolExt( _storageInfo );
	
	protected CDatabaseExt( CStorageInfo storageInfo )
	{
		super( storageInfo );
	}
	
	@Override
	public Connection GetConnection()
	{
		return _connectionPool.Get();
	}

	@Override
	public void ReleaseConnection( Connection dbConnection )
	{
		// A null connection is ignored, so callers can release unconditionally in cleanup code.
		if ( dbConnection == null )
			return;
		
		_connectionPool.Release( dbConnection );
	}
	
	// Storage types: 1 = MSSQL, 2 = Oracle, 3 = Access, 4 = PostgreSQL
	public static CDatabase GetDataBase( CStorageInfo storageInfo )
		throws CNTException
	{
		switch( storageInfo.get_storageType() )
		{
			case 1:
				return new CDataBaseMSSQLExt( storageInfo );
			case 2:
				return new CDataBaseOracleExt( storageInfo );
			case 3:
				return new CDataBaseAccessExt( storageInfo );
			case 4:
				return new CDataBasePostgreSQLExt( storageInfo );
			// Any other type number, such as 0 or 5, is rejected with this message key.
			default:
				throw new CNTException( "Storage_NotSupportType" );
		}
	}	
}
