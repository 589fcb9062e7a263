/*
 * Restores trashed folder items and reads folder-item trash rows. Recover goes through
 * getTrashItem, then FolderInsertPath to recreate the item's stored folder path, then
 * RecoverFolderItem. That last step clears the item's deleted flag, inserts a new folder-item row
 * under the resolved parent, deletes the two trash rows and adds a folder-item description to the
 * caller's result. The loading and restoring steps are protected, so subclasses can reuse them.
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
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CTrash;
import kr.lanleria.neotest5.data.CTrashFolderItem;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;
import kr.lanleria.neotest5.database.table.CNT5_TRASH_FLD_ITEM;

public class COperationTrashFolderItem extends COperationTrash
{
	public COperationTrashFolderItem(CSiteObject siteObject)
	{
		super(siteObject);
	}


	/**
	 * Returns false when no trash row exists or when the stored path does not resolve to a
	 * positive parent ID; in both cases nothing is restored.
	 */
	public boolean Recover(IQueryConnection queryConnection, int iUserID, int iTrashID, CCommandResultRecover commandResultRecover) throws Exception
	{
		CTrashFolderItem trashFolderItem = getTrashItem(queryConnection, iTrashID);
		if (trashFolderItem == null) return false;
		
		
		IOperationFolder operationFolder = _siteObject.GetOperationFolder("F");
		ArrayList listFolder = new ArrayList();
		// The folder is resolved from the path saved in the trash row, so a path whose folders no
		// longer exist is recreated for iUserID.
		int iParentID = operationFolder.FolderInsertPath(queryConnection, iUserID, trashFolderItem.get_sFolderPath(), listFolder);
		
		if (iParentID <= 0) return false;
		commandResultRecover.get_listFolder().addAll(listFolder);

		RecoverFolderItem(queryConnection, iTrashID, iParentID, trashFolderItem, commandResultRecover);
		
		return true;
	}


	/**
	 * Returns null when no trash row exists for iTrashID. The reader is closed on every path.
	 */
	protected CTrashFolderItem getTrashItem(IQueryConnection queryConnection, int iTrashID) throws SQLException 
	{
		CQueryHelper qh = _database.get_nt5Select().GetQHTrashFolderItem(iTrashID);
		ResultSet dr = qh.ExecuteReader(queryConnection);
		try
		{
			if (!dr.next())
			{
				return null;
			}

			// The object is created only after a row is found, which is why an empty result gives
			// null and not an empty object.
			CTrashFolderItem trashFolderItem = _siteObject.get_factory().CreateTrashFolderItem();

			Read(dr, trashFolderItem);
			
			return trashFolderItem;
		}
		finally
		{
			dr.close();
		}
	}

	
	protected void RecoverFolderItem(IQueryConnection queryConnection, int iTrashID, int iParentID, CTrashFolderItem trashFolderItem, CCommandResultRecover commandResultRecover) 
		throws java.sql.SQLException, Exception 
	{
		// Clearing DEL_YN on NT5_ITEM makes the item live again before it is linked back into a
		// folder.
		CNT5_ITEM nt5Item = new CNT5_ITEM(_database.CreateQueryBuilder());
				
		nt5Item.set_ITEM_ID(trashFolderItem.get_iItemID());
		nt5Item.set_DEL_YN(CConvert.ConvertYN(false));
		
		_database.Update(queryConnection, nt5Item);

		// The value returned by the max-order query for the parent folder is stored directly as
		// ORD.
		int iOrd = _database.get_nt5Utility().SELECT_MAX_ORD_FROM_NT5_FLD(queryConnection, iParentID);

		CNT5_FLD_ITEM nt5FldItem = new CNT5_FLD_ITEM(_database.CreateQueryBuilder());
		
		nt5FldItem.set_FLD_ID(iParentID);
		nt5FldItem.set_DEL_YN(CConvert.ConvertYN(false));
		nt5FldItem.set_ITEM_ID(trashFolderItem.get_iItemID());
		nt5FldItem.set_LNK_YN(CConvert.ConvertYN(trashFolderItem.is_bLink()));
		// The new folder-item row keeps the registration time and link flag saved in the trash row
		// rather than taking new values.
		nt5FldItem.set_REG_DTS(trashFolderItem.get_dRegistered());
		nt5FldItem.set_ORD(iOrd);
		
		_database.Insert(queryConnection, nt5FldItem);
		
		// Delete Trash Folder Item
		CNT5_TRASH_FLD_ITEM nt5TrashFldItem = new CNT5_TRASH_FLD_ITEM(_database.CreateQueryBuilder());
		
		nt5TrashFldItem.set_TRASH_ID(iTrashID);
		// The folder-item trash row is removed before the NT5_TRASH row with the same TRASH_ID.
		_database.Delete(queryConnection, nt5TrashFldItem);

		CNT5_TRASH nt5Trash = new CNT5_TRASH(_database.CreateQueryBuilder());
		
		nt5Trash.set_TRASH_ID(iTrashID);
		_database.Delete(queryConnection, nt5Trash);
		
		// Describes the restored entry for the caller using the resolved parent as an "F" typed
		// folder and the saved registration time.
		CFolder.CFolderItem folderItemID = new CFolder.CFolderItem(trashFolderItem.is_bLink(),
														new CItem.CTypedItemID(trashFolderItem.get_sItemType(), trashFolderItem.get_iItemID()),
														new CFolder.CTypedFolderID(iParentID, "F"),
														trashFolderItem.get_dRegistered(),
														false);
		commandResultRecover.get_listFolderItem().add(folderItemID);
	}

	// Read
	public void Read(ResultSet dr, CTrash trash) throws SQLException
	{
		// Any trash that is not a CTrashFolderItem is skipped without reading anything.
		if (!(trash instanceof CTrashFolderItem)) return;
		
		CTrashFolderItem trashFolderItem = (CTrashFolderItem)trash;
		
		super.Read(dr, trash);
		
		_database.get_nt5Read().TblTrashFolderItemRead(dr, trashFolderItem);
	}

	public void ReadMultiType(ResultSet dr, CTrash trash) throws SQLException
	{
		if (!(trash instanceof CTrashFolderItem)) return;
		
		CTrashFolderItem trashFolderItem = (CTrashFolderItem)trash;
		
		super.ReadMultiType(dr, trash);
		
		// The TFI_ and TFII_ prefixes select this kind's path, item, link, type and registration
		// columns from a multi-type trash row.
		trashFolderItem.set_sFolderPath(CDataReaderUtil.GetString(dr, "TFI_FLD_PATH"));
		trashFolderItem.set_iItemID(CDataReaderUtil.GetInt0(dr, "TFI_ITEM_ID"));
		trashFolderItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "TFI_LNK_YN")));
		trashFolderItem.set_sItemType(CDataReaderUtil.GetString(dr, "TFII_ITEM_TP"));
		trashFolderItem.set_dRegistered(CDataReaderUtil.GetDateTime(dr, "TFI_REG_DTS"));
	}
}
