/*
 * Declares folder storage operations on a caller's connection: single and list selects, insert,
 * update, delete, move, restore, listing a folder's items, creating folders by path or name, and
 * building a path string.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.SQLException;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.data.CFolder;

/**
 * FolderDelete and FolderRootSelectList each take an extra recycle folder ID. FolderItemListSelect
 * pages from iFrom and sorts by a named field, ascending or descending. FolderInsertPath takes a
 * root ID, a path string and a list, and returns an int. GetPathString throws only SQLException,
 * while the others may throw any Exception.
 */
public interface IOperationFolder {
	// Select
	public CFolder FolderSelect(IQueryConnection queryConnection, CFolder.CTypedFolderID folderID) throws Exception;

	// Insert
	public int FolderInsert(IQueryConnection queryConnection, CFolder folder) throws Exception;

	// Update
	public void FolderUpdate(IQueryConnection queryConnection, CFolder folder) throws Exception;

	// Delete
	public void FolderDelete(IQueryConnection queryConnection,int iFolderID, int iParentFolderIDRecycle) throws Exception;

	// FolderMove
	public void FolderMove(IQueryConnection queryConnection, int iFolderID, int iParentFolderID) throws Exception;

	// Restore
	public void FolderRestore(IQueryConnection queryConnection, int iFolderID, int iParentFolderID) throws Exception;

	// FolderItemTypedIteIDList
	public List FolderItemTypedIteIDList(IQueryConnection queryConnection, int iFolderID) throws Exception ;

	// FolderItemListSelect
	public List FolderItemListSelect(IQueryConnection queryConnection, int iFolderID, int iFrom, boolean bDesc, String sSortField) throws Exception ;

	// FolderSelectList
	public List FolderSelectList(IQueryConnection queryConnection, List listFolderID) throws Exception;

	// FolderRootSelectList
	public List FolderRootSelectList(IQueryConnection queryConnection, List listFolderID, int iFolderIDRecycle) throws Exception;

	// InsertPath
	public int FolderInsertPath(IQueryConnection queryConnection, int iRootFolderID, String sPath, List folderList) throws Exception;

	// FolderCreate
	public CFolder FolderCreate(IQueryConnection queryConnection, CFolder folder, String sName) throws Exception;

	// GetPathString
	public String GetPathString(IQueryConnection queryConnection, int iFolderID, int iRootFolderID) throws SQLException;
}
