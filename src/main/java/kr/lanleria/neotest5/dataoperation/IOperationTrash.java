/*
 * Declares trash operations: recover an entry into a folder, delete it for good, and fill a CTrash
 * from a result set.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResultRecover;
import kr.lanleria.neotest5.data.CTrash;

/**
 * Recover reports into a CCommandResultRecover and returns a boolean. EternalDelete returns a
 * boolean and, like both read methods, throws only SQLException. The read methods take a ResultSet
 * that the caller supplies.
 */
public interface IOperationTrash {
	// Recover
	public boolean Recover(IQueryConnection queryConnection, int iTrashID, int iFolderID, CCommandResultRecover result) throws Exception;

    // EternalDelete
    public boolean EternalDelete(IQueryConnection queryConnection, int iTrashID) throws SQLException;
    
    // Read
    public void Read(ResultSet dr, CTrash trash) throws SQLException;
    
    // Read
    public void ReadMultiType(ResultSet dr, CTrash trash) throws SQLException;

}
