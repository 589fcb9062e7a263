/*
 * Restores a trashed folder and reads folder trash rows. Recover loads the trash row, recreates
 * the folder's stored path through the "F" folder operation to get a parent ID, and then
 * reattaches the existing folder row under that parent and clears its deleted flag. It then passes
 * the folder and its new parent to a utility statement and deletes the folder trash row and the
 * NT5_TRASH row. Any folders created for the path are added to the caller's result.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResultRecover;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CTrash;
import kr.lanleria.neotest5.data.CTrashFolder;
import kr.lanleria.neotest5.database.table.CNT5_FLD;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;
import kr.lanleria.neotest5.database.table.CNT5_TRASH_FLD;

public class COperationTrashFolder extends COperationTrash
{
	public COperationTrashFolder(CSiteObject siteObject)
	{
		super(siteObject);
	}

	public boolean Recover(IQueryConnection queryConnection, int iUserID, int iTrashID, CCommandResultRecover commandResultRecover) throws Exception
	{
		// Returns false when no trash row exists or when the path cannot be resolved to a positive
		// parent ID.
		CTrashFolder trashFolder = _siteObject.get_factory().CreateTrashFolder();
		CQueryHelper qh = _database.get_nt5Select().GetQHTrashFolder(iTrashID);
		ResultSet dr = qh.ExecuteReader(queryConnection);
		try
		{
			if (!dr.next())
			{
				return false;
			}
			
			Read(dr, trashFolder);
		}
		finally
		{
			// The reader is closed before the path and update statements run on the same
			// connection.
			dr.close();
		}
		

		String sFolderPath = trashFolder.get_sFolderPath();
		IOperationFolder operationFolder = _siteObject.GetOperationFolder("F");
		ArrayList listFolder = new ArrayList();
		// FolderInsertPath resolves sFolderPath for iUserID and returns the parent folder ID,
		// filling listFolder with the folders it reports.
		int iParentID = operationFolder.FolderInsertPath(queryConnection, iUserID, sFolderPath, listFolder);
		
		// A non-positive ID stops the method here, before the folder row is touched and before
		// anything is added to the result.
		if (iParentID <= 0) return false;
		commandResultRecover.get_listFolder().addAll(listFolder);

		int iFolderID = trashFolder.get_iFolderID();
		
		CNT5_FLD nt5Fld = new CNT5_FLD(_database.CreateQueryBuilder());
		
		// The original folder row is reused: it keeps its FLD_ID, gets the resolved parent as
		// HGRD_FLD_ID, and has its DEL_YN cleared.
		nt5Fld.set_FLD_ID(iFolderID);
		nt5Fld.set_HGRD_FLD_ID(iParentID);
		nt5Fld.set_DEL_YN(CConvert.ConvertYN(false));
		
		_database.Update(queryConnection, nt5Fld);
		
		// Runs after the folder row points at its new parent, with both the folder ID and the
		// parent ID.
		_database.get_nt5Utility().INSERT_NT5_FLD_ALL_LGRD_ALL_RELATED_NEW_PARENT(queryConnection, iFolderID, iParentID);

		// Delete Trash Folder
		CNT5_TRASH_FLD nt5TrashFld = new CNT5_TRASH_FLD(_database.CreateQueryBuilder());
				
		// The folder trash row is deleted before the NT5_TRASH row with the same TRASH_ID.
		nt5TrashFld.set_TRASH_ID(iTrashID);
		_database.Delete(queryConnection, nt5TrashFld); 
		
		CNT5_TRASH nt5Trash = new CNT5_TRASH(_database.CreateQueryBuilder());
		
		nt5Trash.set_TRASH_ID(iTrashID);
		_database.Delete(queryConnection, nt5Trash); 
		
		return true;
	}

	// Read
	public void Read(ResultSet dr, CTrash trash) throws SQLException
	{
		// Anything other than a CTrashFolder is ignored, and its common columns are not read.
		if (!(trash instanceof CTrashFolder)) return;
		
		CTrashFolder trashFolder = (CTrashFolder)trash;
		
		super.Read(dr, trash);
		_database.get_nt5Read().TblTrashFolderRead(dr, trashFolder);
	}
	
		public void ReadMultiType(ResultSet dr, CTrash trash) throws SQLException
		{
			if (!(trash instanceof CTrashFolder)) return;
			
			CTrashFolder trashFolder = (CTrashFolder)trash;
			
			super.ReadMultiType(dr, trash);
			
			// TF_-prefixed columns carry the folder path and folder ID in a multi-type trash row.
			trashFolder.set_sFolderPath(CDataReaderUtil.GetString(dr, "TF_FLD_PATH"));
			trashFolder.set_iFolderID(CDataReaderUtil.GetInt0(dr, "TF_FLD_ID"));
		}
}
