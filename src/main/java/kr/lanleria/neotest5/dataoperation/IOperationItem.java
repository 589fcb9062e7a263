/*
 * Declares item storage operations on a caller's connection: select, insert, update, delete,
 * restore, export, and lookups of an item's codes, keywords, permissions, attached files, CLS
 * codes and extended attributes.
 */
package kr.lanleria.neotest5.dataoperation;

import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;

/**
 * Insert and update take a CItemIDChangeSet, and ItemUpdate also gets the current item, the new
 * item and an int changedIndicator. ItemListSelect returns nothing and puts its results into the
 * itemList argument. ItemExport takes a list of files along with the ID. FolderItemRestore takes
 * the new folder, the item and the previous folder.
 */
public interface IOperationItem {
	// Select
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
	
	// Insert
	public int ItemInsert(IQueryConnection queryConnection,CItem item, CItemIDChangeSet changeSet) throws Exception;
	
	// Update
	public void ItemUpdate(IQueryConnection queryConnection,CItem item, CItem itemNew, CItemIDChangeSet changeSet, int changedIndicator) throws Exception;
	
	// Delete
	public void ItemDelete(IQueryConnection queryConnection,int iItemID) throws Exception;
	
	// Folder Item Restore
	public void FolderItemRestore(IQueryConnection queryConnection, int iFolderNew, int iItemID, int iFolderPrev) throws Exception;
	
	// Restore
	public void ItemRestore(IQueryConnection queryConnection,int iItemID) throws Exception;
	
	// ItemListSelect
	public void ItemListSelect(IQueryConnection queryConnection,List listItemID,List itemList) throws Exception;
	
	// Item Export
	public CItem ItemExport(IQueryConnection queryConnection, int iItemID, List listFile) throws Exception;
	
	// Item Code Select
	public List ItemCodeSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
	
	// Item Keyword Select
	public List ItemKeywordSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
	
	// Item Perm Select
	public List ItemPermSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
	
	// Item Attached File Select
	public List ItemAttachedFileSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
	
	// Item CLS Code Select
	public List ItemCLSCodeSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
	
	// Item Ext Attr Select
	public List ItemExtAttrSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
}
