/*
 * Base for the trash-bin operations. It keeps the site object and its database, reads the trash
 * columns every trash kind shares, and flags trash rows as permanently deleted. Each subclass
 * handles one kind of trash: it implements Recover and extends Read and ReadMultiType with the
 * columns of its own trash table, calling these base versions first.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResultRecover;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CTrash;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;

public abstract class COperationTrash implements IOperationTrash
{
	protected CSiteObject _siteObject;
	
	/**
	 * Taken from the site object in the constructor and shared by every subclass query.
	 */
	protected CDatabase _database = null;
	

	public COperationTrash(CSiteObject siteObject)
	{
		_siteObject = siteObject;
		_database = _siteObject.get_database();
	}
	
	
	public void Read(ResultSet dr, CTrash trash) throws SQLException
	{
		// Reads the common NT5_TRASH fields through the table reader. Subclasses call this before
		// reading their own table.
		_database.get_nt5Read().TblTrashRead(dr, trash);
	}

	public abstract boolean Recover(IQueryConnection queryConnection, int iUserID, int iTrashID, CCommandResultRecover commandResultRecover) throws Exception;

	/**
	 * Does not delete the row; it sets ETNL_DEL_YN through an update keyed by TRASH_ID. Returns
	 * true if at least one row changed and false if none did, for example when the ID is unknown.
	 */
	public boolean EternalDelete(IQueryConnection queryConnection, int iTrashID) throws SQLException
	{
		CNT5_TRASH nt5Trash = new CNT5_TRASH(_database.CreateQueryBuilder());
				
		nt5Trash.set_TRASH_ID(iTrashID);
		nt5Trash.set_ETNL_DEL_YN(CConvert.ConvertYN(true));

		if (_database.Update(queryConnection, nt5Trash) > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Reads the shared NT5_TRASH columns by name from a row that may join several trash tables.
	 * Subclasses read their own prefixed columns from the same row.
	 */
	public void ReadMultiType(ResultSet dr, CTrash trash) throws SQLException
	{
		// NT5_TRASH
		trash.set_iTrashID(CDataReaderUtil.GetInt0(dr, "TRASH_ID"));
		trash.set_sTrashType(CDataReaderUtil.GetString(dr, "TRASH_TP"));
		trash.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
		trash.set_dDeleted(CDataReaderUtil.GetDateTime(dr, "DEL_DTS"));
	}
}
