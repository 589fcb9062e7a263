/*
 * Stores and loads folders in the NT5 tables: it inserts, updates, moves, soft-deletes into trash,
 * restores, and reads folders along with their allowed item types, permissions and child IDs.
 * Writes build table row objects from a query builder supplied by _database and pass them to
 * Insert, Update or Delete on the caller's IQueryConnection. Reads run a CQueryHelper reader and
 * close it in a finally block. After an insert, delete or move, nt5Utility calls keep the folder
 * structure rows in step with HGRD_FLD_ID. FolderInsertPath walks a slash path and creates missing
 * folders through FolderCreate, which copies the parent's settings and calls FolderInsert.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CDateTimeUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ITEMTP;
import kr.lanleria.neotest5.database.table.CNT5_FLD_PERM;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;
import kr.lanleria.neotest5.database.table.CNT5_TRASH_FLD;
import kr.lanleria.neotest5.logger.CLoggerDebug;

public class COperationFolder implements IOperationFolder {
	/**
	 * Supplies the factory for new CFolder objects and the per-type operation objects that restore
	 * and create dispatch to.
	 */
	protected CSiteObject _siteObject = null;
	protected CDatabase _database = null;

	public COperationFolder(CSiteObject siteObject) {
		_siteObject = siteObject;
		_database = siteObject.get_database();
	}

	public int FolderInsert(IQueryConnection queryConnection,
			CFolder folder) throws Exception {
		// The ID is drawn from the "FLD_ID" sequence before any row is written, so the folder row,
		// its item type rows, its permission rows and the structure call all share it; the same
		// value is returned to the caller.
		int iFolderIDNew = _database.get_nt5Utility().GetNextSequence(queryConnection, "FLD_ID");
		CNT5_FLD nt5Fld = new CNT5_FLD(_database
						.CreateQueryBuilder());
		nt5Fld.set_FLD_ID(iFolderIDNew);
		nt5Fld.set_FLD_TP(folder.get_Type());
		nt5Fld.set_FLD_NM(folder.get_sName());
		nt5Fld.set_PBLC_YN(CConvert.ConvertYN(folder.is_bPublic()));
		nt5Fld.set_FLD_TP(folder.get_Type());
		nt5Fld.set_DEL_YN(CConvert.ConvertYN(folder.is_bDeleted()));
		// A parent ID of 0 or below leaves HGRD_FLD_ID unset on the row, so the folder is stored
		// without a parent.
		if(folder.get_iParentID()>0){
			nt5Fld.set_HGRD_FLD_ID(folder.get_iParentID());
		}
		_database.Insert(queryConnection, nt5Fld);	
		
		// Each allowed type becomes one CNT5_FLD_ITEMTP row. The list elements are cast to String,
		// and an empty list writes no rows.
		List ListAllowItemType = folder.get_listAllowItemType();
		for (int i = 0; i < ListAllowItemType.size(); i++) {
			String sItemType = (String) ListAllowItemType.get(i);

			CNT5_FLD_ITEMTP nt5FldItemtp = new CNT5_FLD_ITEMTP(
					_database.CreateQueryBuilder());
			nt5FldItemtp.set_FLD_ID(iFolderIDNew);
			nt5FldItemtp.set_ITEMTP(sItemType);
			_database.Insert(queryConnection,nt5FldItemtp);
		}
		// Each CFolderPerm becomes one CNT5_FLD_PERM row holding the user ID, the permission code
		// and the Y/N allow flag.
		List ListFolderPerm = folder.get_listFolderPerm();
		for (int i = 0; i < ListFolderPerm.size(); i++) {
			CFolder.CFolderPerm folderPerm = (CFolder.CFolderPerm) ListFolderPerm
					.get(i);

			CNT5_FLD_PERM nt5FldPerm = new CNT5_FLD_PERM(
					_database.CreateQueryBuilder());
			nt5FldPerm.set_FLD_ID(iFolderIDNew);
			nt5FldPerm.set_USR_ID(folderPerm.get_iUserID());
			nt5FldPerm.set_PERM_CD(folderPerm.get_sPermCode());
			nt5FldPerm.set_ALW_YN(CConvert.ConvertYN(folderPerm.is_bAllow()));
			_database.Insert(queryConnection,nt5FldPerm);
		}
		// This runs only after the folder row exists and gets the parent ID exactly as given,
		// including 0 for a folder with no parent.
		_database.get_nt5Utility().INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID(queryConnection,folder.get_iParentID(), iFolderIDNew);

		return iFolderIDNew;
	}

	/**
	 * Rewrites the folder's own columns but not HGRD_FLD_ID. Item types and permissions are
	 * replaced wholesale: all existing rows for the folder are deleted and the lists are
	 * re-inserted, so an empty list leaves the folder with none.
	 */
	public void FolderUpdate(IQueryConnection queryConnection,
			CFolder folder) throws Exception {
		CNT5_FLD nt5Fld = new CNT5_FLD(
				_database.CreateQueryBuilder());
		nt5Fld.set_FLD_ID(folder.get_iFolderID());
		nt5Fld.set_FLD_TP(folder.get_Type());
		nt5Fld.set_FLD_NM(folder.get_sName());
		nt5Fld.set_PBLC_YN(CConvert.ConvertYN(folder.is_bPublic()));
		nt5Fld.set_FLD_TP(folder.get_Type());
		nt5Fld.set_DEL_YN(CConvert.ConvertYN(folder.is_bDeleted()));		
		_database.Update(queryConnection,nt5Fld);	
		
		// Only FLD_ID is set on this row object, so the delete matches every item type row of the
		// folder.
		CNT5_FLD_ITEMTP nt5FldItemtpDelete = new CNT5_FLD_ITEMTP(
				_database.CreateQueryBuilder());
		nt5FldItemtpDelete.set_FLD_ID(folder.get_iFolderID());
		_database.Delete(queryConnection,nt5FldItemtpDelete);	

		List ListAllowItemType = folder.get_listAllowItemType();
		for (int i = 0; i < ListAllowItemType.size(); i++) {
			String sItemType = (String) ListAllowItemType.get(i);

			CNT5_FLD_ITEMTP nt5FldItemtp = new CNT5_FLD_ITEMTP(
					_database.CreateQueryBuilder());
			nt5FldItemtp.set_FLD_ID(folder.get_iFolderID());
			nt5FldItemtp.set_ITEMTP(sItemType);
			_database.Insert(queryConnection,nt5FldItemtp);
		}

		// As with item types, permission rows are cleared by FLD_ID before the current list is
		// written back.
		CNT5_FLD_PERM nt5FldPermDelete = new CNT5_FLD_PERM(_database
				.CreateQueryBuilder());
		nt5FldPermDelete.set_FLD_ID(folder.get_iFolderID());
		_database.Delete(queryConnection,nt5FldPermDelete);

		List ListFolderPerm = folder.get_listFolderPerm();
		for (int i = 0; i < ListFolderPerm.size(); i++) {
			CFolder.CFolderPerm folderPerm = (CFolder.CFolderPerm) ListFolderPerm
					.get(i);

			CNT5_FLD_PERM nt5FldPerm = new CNT5_FLD_PERM(_database
					.CreateQueryBuilder());
			nt5FldPerm.set_FLD_ID(folder.get_iFolderID());
			nt5FldPerm.set_USR_ID(folderPerm.get_iUserID());
			nt5FldPerm.set_PERM_CD(folderPerm.get_sPermCode());
			nt5FldPerm.set_ALW_YN(CConvert.ConvertYN(folderPerm.is_bAllow()));

			_database.Insert(queryConnection,nt5FldPerm);
		}
	}

	/**
	 * Soft-deletes a folder: it records a trash entry with the folder's parent path, marks the
	 * folder deleted and detaches it from its parent and structure rows.
	 */
	public void FolderDelete(IQueryConnection queryConnection,
			int iUserID, int iFolderID) throws Exception {
		// The parent path is built here, before the update below sets HGRD_FLD_ID to null, because
		// afterwards the chain needed to rebuild it is gone.
		int iParentID = _database.get_nt5Utility().SELECT_HGRD_FLD_ID_FROM_NT5_FLD_WHERE_FLD_ID(queryConnection, iFolderID);
		String sFolderParentPath = GetPathString(queryConnection,iUserID, iParentID);

		int iTrashID = _database.get_nt5Utility().GetNextSequence(queryConnection, "TRASH_ID");

		CNT5_TRASH nt5Trash = new CNT5_TRASH(
				_database.CreateQueryBuilder());
		nt5Trash.set_TRASH_ID(iTrashID);
		nt5Trash.set_TRASH_TP("TF");
		nt5Trash.set_USR_ID(iUserID);
		nt5Trash.set_DEL_DTS(CDateTimeUtil.getNow());
		// New trash entries start as not eternally deleted; FolderRestore checks the
		// eternal-deletion state and does nothing once it is set.
		nt5Trash.set_ETNL_DEL_YN(CConvert.ConvertYN(false));
		_database.Insert(queryConnection,nt5Trash);

		CNT5_TRASH_FLD nt5TrashFld = new CNT5_TRASH_FLD(
				_database.CreateQueryBuilder());
		nt5TrashFld.set_TRASH_ID(iTrashID);
		nt5TrashFld.set_FLD_ID(iFolderID);
		nt5TrashFld.set_FLD_PATH(sFolderParentPath);
		_database.Insert(queryConnection,nt5TrashFld);

		// FLD_ID = @폴더ID;UPDATE.포인터.HGRD_FLD_ID = null;
		// FLD_ID = @폴더ID; UPDATE.DEL_YN = 'Y';
		
		CNT5_FLD nt5Fld = new CNT5_FLD(_database
				.CreateQueryBuilder());
		nt5Fld.set_FLD_ID(iFolderID);
		// SetCustomField is used to write an explicit null, which cuts the folder off from its
		// parent.
		nt5Fld.SetCustomField("HGRD_FLD_ID", null);
		nt5Fld.set_DEL_YN("Y");
		_database.Update(queryConnection,nt5Fld);
		// Removes the structure rows that tie the folder to its former parents, matching the null
		// parent set just above.
		_database.get_nt5Utility().DELETE_NT5_FLD_ALL_LGRD_ALL_RELATED_OLD_PARENT(queryConnection,iFolderID);	
	}

	/**
	 * Changes the parent in three steps whose order matters: update HGRD_FLD_ID, delete the
	 * structure rows for the old parent, then insert those for iParentIDNew. Inserting before the
	 * delete would let the delete remove the new rows too.
	 */
	public void FolderMove(IQueryConnection queryConnection,
			int iFolderID, int iParentIDNew) throws Exception {
		// UPDATE 쿼리 만들기
		CNT5_FLD nt5Fld = new CNT5_FLD(_database
				.CreateQueryBuilder());
		nt5Fld.set_HGRD_FLD_ID(iParentIDNew);
		nt5Fld.set_FLD_ID(iFolderID);
		_database.Update(queryConnection,nt5Fld);

		//구조 DELETE 쿼리 만들기
		_database.get_nt5Utility().DELETE_NT5_FLD_ALL_LGRD_ALL_RELATED_OLD_PARENT(queryConnection,iFolderID);
		//구조 INSERT 쿼리 만들기

		_database.get_nt5Utility().INSERT_NT5_FLD_ALL_LGRD_ALL_RELATED_NEW_PARENT(queryConnection,iFolderID, iParentIDNew);
	}

	public void FolderRestore(IQueryConnection queryConnection,
			int iUserID, int iFolderID) throws Exception {
		// A folder that is eternally deleted is left untouched, and so are its items and child
		// folders.
		if (_siteObject.get_database().get_nt5Utility().IS_ETERNAL_DELETED_FOLDER(queryConnection,iFolderID))
		{
			return;
		}

		CNT5_FLD nt5fld = new CNT5_FLD(_database
				.CreateQueryBuilder());
		nt5fld.set_FLD_ID(iFolderID);
		// Only DEL_YN is reset here; HGRD_FLD_ID, which FolderDelete cleared, is not written.
		nt5fld.set_DEL_YN("N");
		_database.Update(queryConnection,nt5fld);

		// 하위 아이템들 만들기
		List listFolderItem = new ArrayList();

		// The item query takes fixed sort arguments and an empty type filter. Rows with LNK_YN =
		// 'Y' are skipped below, so only non-link items are restored.
		CQueryHelper qhFolderItem = _database.get_nt5Select()
				.GetQHFolderItemListSelect(iFolderID, 11, true, "");
		ResultSet dr = null;
		try {
			dr = qhFolderItem.ExecuteReader(queryConnection);
			while (dr.next()) {
				if (CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN")))
					continue;
				CItem.CTypedItemID typedItemID = _database.get_nt5Read().ReadTypedItemID(dr);
				listFolderItem.add(typedItemID);
			}
		} finally {
			// All IDs are collected and the reader is closed before any item restore runs, so no
			// nested query starts while this reader is open on the same connection.
			qhFolderItem.CloseDbObject(qhFolderItem.get_dbCommand(),dr);
		}
		for (int i = 0; i < listFolderItem.size(); i++) {
			CItem.CTypedItemID typedFolderItem = (CItem.CTypedItemID) listFolderItem
					.get(i);
			// Each item is restored by the operation object registered for its own type, not by
			// this class.
			_siteObject.GetOperationItem(typedFolderItem.get_sType())
					.FolderItemRestore(queryConnection, iUserID, iFolderID,
							typedFolderItem.get_iItemID());
		}
		
		List listFolder = new ArrayList();
		// The same dr variable is reused for the child query; the earlier reader has already been
		// closed in the finally block above.
		CQueryHelper qhFolderChildren = _database.get_nt5Select()
				.GetQHFolderChildrenSelect(iFolderID);
		try {
			dr = qhFolderChildren.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder folder = _siteObject.get_factory().CreateFolder();
				_database.get_nt5Read().TblFolderRead(dr, folder);
				listFolder.add(folder);
			}
		} finally {
			
			qhFolderChildren.CloseDbObject(qhFolderChildren.get_dbCommand(),dr);
		}
		for (int i = 0; i < listFolder.size(); i++) {
			CFolder folder = (CFolder) listFolder.get(i);
			// Restoring recurses through the operation for each child's type, so the whole subtree
			// is restored and the recursion goes as deep as the tree.
			_siteObject.GetOperationFolder(folder.get_Type()).FolderRestore(
					queryConnection, iUserID,folder.get_iFolderID() );
		}

	}
	/**
	 * Returns a new list with one CTypedItemID per row of the folder's typed item ID query; the
	 * list is empty when the folder has none.
	 */
	public List FolderItemTypedIteIDList(IQueryConnection queryConnection,int iFolderID)throws Exception
	{
		CQueryHelper qh=_database.get_nt5Select().GetQHFolderItemTypedItemIDList(iFolderID);
		List listFolderItemID = new ArrayList();
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				CItem.CTypedItemID typedItemID =new CItem.CTypedItemID();
				_database.get_nt5Read().TblItemTypedItemIDRead(dr,typedItemID);
				listFolderItemID.add(typedItemID);
			}
			return listFolderItemID;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
	}

	/**
	 * Loads a folder with four queries in turn: the folder row, its allowed item types, its
	 * permissions and its child folder IDs, each added to the lists on the folder object.
	 */
	public CFolder FolderSelect(IQueryConnection queryConnection,
			CFolder.CTypedFolderID typedFolderID) throws Exception {
		CQueryHelper qh = _database.get_nt5Select().GetQHFolderSelect(
				typedFolderID.get_iFolderID());
		CFolder folder = _siteObject.get_factory().CreateFolder(0);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			// A missing folder ends the call with CNTException "Folder_ItemNotExist" before the
			// other three queries run.
			if (!dr.next())
                throw new CNTException("Folder_ItemNotExist");
			_database.get_nt5Read().TblFolderRead(dr, folder);
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}

		CQueryHelper qhFolderAllowItemType = _database.get_nt5Select()
				.GetQHFolderAllowItemType(typedFolderID.get_iFolderID());
		try {
			dr = qhFolderAllowItemType.ExecuteReader(queryConnection);
			while (dr.next()) {
				folder.get_listAllowItemType().add(
						CDataReaderUtil.GetString(dr, "ITEMTP"));
			}
		} finally {
			qhFolderAllowItemType.CloseDbObject(qhFolderAllowItemType.get_dbCommand(),dr);
		}

		CQueryHelper qhFolderPerm = _database.get_nt5Select()
				.GetQHFolderPermSelect(typedFolderID.get_iFolderID());
		try {
			dr = qhFolderPerm.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder.CFolderPerm folderPerm = new CFolder.CFolderPerm();
				_database.get_nt5Read().TblFolderPermRead(dr, folderPerm);
				folder.get_listFolderPerm().add(folderPerm);
			}
		} finally {

			qhFolderPerm.CloseDbObject(qhFolderPerm.get_dbCommand(),dr);
		}

		CQueryHelper qhFolderChildID = _database.get_nt5Select()
				.GetQHFolderChildIDSelect(typedFolderID.get_iFolderID());
		try {			
			dr = qhFolderChildID.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder.CTypedFolderID typedFolderIDChild = new CFolder.CTypedFolderID();
				_database.get_nt5Read().TblFolderTypedFolderIDRead(dr,typedFolderIDChild );
				folder.get_listChildFolderID().add(typedFolderIDChild);
			}
			
			// The return sits inside the try, so the finally still closes the child ID reader
			// before the folder is handed back.
			return folder;
		} finally {
			qhFolderChildID.CloseDbObject(qhFolderChildID.get_dbCommand(),dr);
		}
	}
	/**
	 * Returns CFolderItem objects from the factory, filled in the order the query's sort and
	 * filter produce.
	 */
	public List FolderItemListSelect(IQueryConnection queryConnection,
			int iFolderID, int eSortField, boolean bAscending,String sFilterItemType) throws Exception
	{
		CQueryHelper qh=_database.get_nt5Select().GetQHFolderItemListSelect(iFolderID, eSortField, bAscending, sFilterItemType);
		List listFolderItemID = new ArrayList();
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder.CFolderItem folderItem = _siteObject.get_factory().CreateFolderItem();
				_database.get_nt5Read().TblFolderItemRead(dr,folderItem);
				listFolderItemID.add(folderItem);
			}			
			return listFolderItemID;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
	}
	/**
	 * Batch form of FolderSelect: four queries in all, whatever the number of folders, each taking
	 * the ID list as decimal strings (ID 42 becomes "42").
	 */
	public List FolderSelectList(IQueryConnection queryConnection,
			List listTypedFolderID) throws Exception {
		List listFolderID = new ArrayList();
		for (int i = 0; i < listTypedFolderID.size(); i++) {
			CFolder.CTypedFolderID typedFolderID = (CFolder.CTypedFolderID) listTypedFolderID
					.get(i);
			listFolderID.add(new StringBuffer().append(typedFolderID.get_iFolderID()).toString());
		}

		// The folders are keyed by the same string form of their ID, so each row of the later
		// queries can find its folder through its FLD_ID column without a scan.
		Dictionary dicFolder = new Hashtable();
		List listFolder = new ArrayList();
		
		CQueryHelper qhFolder = _database.get_nt5Select().GetQHFolderSelect(
				listFolderID);
		ResultSet dr = null;
		try {
			dr = qhFolder.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder folder = _siteObject.get_factory().CreateFolder(0);
				_database.get_nt5Read().TblFolderRead(dr, folder);
				dicFolder.put(new StringBuffer().append(folder.get_iFolderID()).toString(), folder);
				listFolder.add(folder);
			}
		} finally {
			qhFolder.CloseDbObject(qhFolder.get_dbCommand(),dr);
		}

		CQueryHelper qhFolderAllowItemType = _database.get_nt5Select()
				.GetQHFolderAllowItemType(listFolderID);
		try {
			dr = qhFolderAllowItemType.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder folder = (CFolder) dicFolder.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "FLD_ID")).toString());
				folder.get_listAllowItemType().add(
						CDataReaderUtil.GetString(dr, "ITEMTP"));
			}
		} finally {

			qhFolderAllowItemType.CloseDbObject(qhFolderAllowItemType.get_dbCommand(),dr);
		}

		CQueryHelper qhFolderPerm = _database.get_nt5Select()
				.GetQHFolderPermSelect(listFolderID);
		try {
			dr = qhFolderPerm.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder.CFolderPerm folderPerm = new CFolder.CFolderPerm();
				_database.get_nt5Read().TblFolderPermRead(dr, folderPerm);
				CFolder folder = (CFolder) dicFolder.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "FLD_ID")).toString());
				folder.get_listFolderPerm().add(folderPerm);
			}
		} finally {

			qhFolderPerm.CloseDbObject(qhFolderPerm.get_dbCommand(),dr);
		}
		
		CQueryHelper qhFolderChildID = _database.get_nt5Select()
				.GetQHFolderChildIDSelect(listFolderID);
		try {			
			dr = qhFolderChildID.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder.CTypedFolderID typedFolderID = new CFolder.CTypedFolderID();
				_database.get_nt5Read().TblFolderTypedFolderIDRead(dr,typedFolderID );
				// Child ID rows are matched to their parent through HGRD_FLD_ID, not FLD_ID,
				// because the row's own FLD_ID is the child's.
				CFolder folder =(CFolder) dicFolder.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "HGRD_FLD_ID")).toString());
				folder.get_listChildFolderID().add(typedFolderID);
			}
		} finally {
			qhFolderChildID.CloseDbObject(qhFolderChildID.get_dbCommand(),dr);
		}
		// Puts into each slot the dictionary entry for the slot folder's ID, so result order
		// follows the first query. If that query returned an ID twice, both slots end up holding
		// the one object stored last for it.
		for (int i = 0; i < listFolder.size(); i++) {
			listFolder
					.set(i,
							dicFolder.get(new StringBuffer(
									String.valueOf(((CFolder) listFolder.get(i))
											.get_iFolderID())).toString()));
		}

		return listFolder;
	}

	/**
	 * Same four-query batch load as FolderSelectList, except the first query comes from
	 * GetQHFolderRootSelectList and also takes iUserID. Only folders it returns get filled and
	 * returned.
	 */
	public List FolderRootSelectList(IQueryConnection queryConnection,
			List listTypedFolderID,int iUserID) throws Exception {
		List listFolderID = new ArrayList();
		for (int i = 0; i < listTypedFolderID.size(); i++) {
			CFolder.CTypedFolderID typedFolderID = (CFolder.CTypedFolderID) listTypedFolderID
					.get(i);
			listFolderID.add(new StringBuffer().append(typedFolderID.get_iFolderID()).toString());
		}

		Dictionary dicFolder = new Hashtable();
		List listFolder = new ArrayList();
		
		CQueryHelper qhFolder = _database.get_nt5Select().GetQHFolderRootSelectList(
				listFolderID,iUserID);
		ResultSet dr = null;
		try {
			dr = qhFolder.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder folder = _siteObject.get_factory().CreateFolder(0);
				_database.get_nt5Read().TblFolderRead(dr, folder);
				dicFolder.put(new StringBuffer().append(folder.get_iFolderID()).toString(), folder);
				listFolder.add(folder);
			}
		} finally {
			qhFolder.CloseDbObject(qhFolder.get_dbCommand(),dr);
		}

		CQueryHelper qhFolderAllowItemType = _database.get_nt5Select()
				.GetQHFolderAllowItemType(listFolderID);
		try {
			dr = qhFolderAllowItemType.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder folder = (CFolder) dicFolder.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "FLD_ID")).toString());
				folder.get_listAllowItemType().add(
						CDataReaderUtil.GetString(dr, "ITEMTP"));
			}
		} finally {

			qhFolderAllowItemType.CloseDbObject(qhFolderAllowItemType.get_dbCommand(),dr);
		}

		CQueryHelper qhFolderPerm = _database.get_nt5Select()
				.GetQHFolderPermSelect(listFolderID);
		try {
			dr = qhFolderPerm.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder.CFolderPerm folderPerm = new CFolder.CFolderPerm();
				_database.get_nt5Read().TblFolderPermRead(dr, folderPerm);
				CFolder folder = (CFolder) dicFolder.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "FLD_ID")).toString());
				folder.get_listFolderPerm().add(folderPerm);
			}
		} finally {

			qhFolderPerm.CloseDbObject(qhFolderPerm.get_dbCommand(),dr);
		}
		
		CQueryHelper qhFolderChildID = _database.get_nt5Select()
				.GetQHFolderChildIDSelect(listFolderID);
		try {			
			dr = qhFolderChildID.ExecuteReader(queryConnection);
			while (dr.next()) {
				CFolder.CTypedFolderID typedFolderID = new CFolder.CTypedFolderID();
				_database.get_nt5Read().TblFolderTypedFolderIDRead(dr,typedFolderID );
				CFolder folder =(CFolder) dicFolder.get(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "HGRD_FLD_ID")).toString());
				folder.get_listChildFolderID().add(typedFolderID);
			}
		} finally {
			qhFolderChildID.CloseDbObject(qhFolderChildID.get_dbCommand(),dr);
		}
		for (int i = 0; i < listFolder.size(); i++) {
			listFolder
					.set(i,
							dicFolder.get(new StringBuffer(
									String.valueOf(((CFolder) listFolder.get(i))
											.get_iFolderID())).toString()));
		}

		return listFolder;
	}
	
	/**
	 * Builds a child under folderParent and inserts it. Permissions are copied through
	 * duplicate(); allowed item types are copied as the same String references.
	 */
	public CFolder FolderCreate(IQueryConnection queryConnection,
			CFolder folderParent, String sFolderName) throws Exception {
		CFolder folder = _siteObject.get_factory().CreateFolder();
		folder.set_iParentID(folderParent.get_iFolderID());
		folder.set_sName(sFolderName);
		for (int i = 0; i < folderParent.get_listFolderPerm().size(); i++) {
			CFolder.CFolderPerm folderParentPerm = (CFolder.CFolderPerm) folderParent.get_listFolderPerm().get(i);
			folder.get_listFolderPerm().add(folderParentPerm.duplicate());
		}
		// 부모의 listAllowItemType을 새로만든 Folder객체에 옮겨주는 작업
		for (int i = 0; i < folderParent.get_listAllowItemType().size(); i++) {
			String sAllowItemType = (String) folderParent.get_listAllowItemType().get(i);
			folder.get_listAllowItemType().add(sAllowItemType);
		}

		int iFolderIDNew = FolderInsert(queryConnection,folder);
		// Returns null when FolderInsert yields an ID of 0 or below; otherwise the new ID is set
		// on the folder before it is returned.
		if (iFolderIDNew <= 0)
			return null;
		folder.set_iFolderID(iFolderIDNew);

		return folder;
	}

	/**
	 * Builds a path by walking up HGRD_FLD_ID and prefixing "/" and FLD_NM for each folder. It
	 * stops after adding the user's base folder, at ID 0, or when no row is found. Example: base
	 * folder 1 "Home", then 5 "A", then 9 "B"; starting at 9 gives "/B", then "/A/B", then
	 * "/Home/A/B" and returns at ID 1.
	 */
	public String GetPathString(IQueryConnection queryConnection,
			int iUserID, int iFolderID) throws SQLException {
		// The base folder ID is looked up once from the user and starting folder and ends the walk
		// when it is reached; the ID is logged for debugging.
		int iBasicUserFolderID = _database.get_nt5Utility().SELECT_BAS_FLD_ID_FROM_NT5_BAS_USR_FLD_NT5_FLD_ALL_LGRD(queryConnection,iUserID, iFolderID);
		CLoggerDebug.debug(
				new StringBuffer("GetPathString iBasicUserFolderID : ").append(iBasicUserFolderID).toString());

		String sFolderParentPath = "";
		while (!(iFolderID == 0)) {
			CQueryHelper qh = _database.get_nt5Select().GetQHFolderSelect(iFolderID);			
			// The reader is opened outside the try, so if ExecuteReader throws, the finally has
			// nothing to close.
			ResultSet dr = qh.ExecuteReader(queryConnection);
			try {
				if (dr.next()) {
					sFolderParentPath = new StringBuffer("/").append(
							CDataReaderUtil.GetString(dr, "FLD_NM")).append(
							sFolderParentPath).toString();
					if (iBasicUserFolderID == iFolderID)
						return sFolderParentPath;
					iFolderID = CDataReaderUtil.GetInt0(dr, "HGRD_FLD_ID");
				} else
					return sFolderParentPath;
			} finally {
				qh.CloseDbObject(qh.get_dbCommand(), dr);
			}
		}
		return sFolderParentPath;
	}

	// 해당 Path의 최하위 Folder ID를 반환
	public int FolderInsertPath(IQueryConnection queryConnection,
			int iUserID, String sFolderPath, List listFolder) throws Exception {
		// A leading slash makes element 0 empty, so "/Home/A/B" splits into "", "Home", "A", "B".
		// "Home" without a slash or "/" alone gives at most one element, and the method returns
		// -1.
		String[] arFolderPath = sFolderPath.split("/");
		if (1 >= arFolderPath.length)
			return -1;


		// The second element names one of the user's base folders; -1 is returned when no positive
		// ID is found for that name.
		int iParentID = _database.get_nt5Utility().SELECT_FLD_ID_FROM_BAS_USR_FLD(queryConnection,iUserID, arFolderPath[1]);

		if (iParentID <= 0)
			return -1;
		// New folders are created through the operation registered for type "F", while parents are
		// read with this instance's FolderSelect.
		IOperationFolder operationFolder=_siteObject.GetOperationFolder("F");

		for (int i = 2; i < arFolderPath.length; i++) {
			// For each later segment, the child with that name under the current parent is reused
			// when found. Otherwise it is created with the parent's permissions and item types and
			// added to listFolder, so the caller learns which folders are new.
			int iFolderID = _database.get_nt5Utility().SELECT_FLD_ID_FROM_FLD_WHERE_HGRD_FLD_ID(queryConnection,iParentID, arFolderPath[i]);
			if (iFolderID <= 0) {
				CFolder folderParent = FolderSelect(queryConnection,new CFolder.CTypedFolderID(iParentID,"F"));
				CFolder folder = operationFolder.FolderCreate(queryConnection,folderParent, arFolderPath[i]);
				iParentID = folder.get_iFolderID();
				listFolder.add(folder);
			} else {
				iParentID = iFolderID;
			}
		}

		// This is the deepest folder's ID; for a path with only a base folder such as "/Home", it
		// is the base folder's ID.
		return iParentID;
	}

}
