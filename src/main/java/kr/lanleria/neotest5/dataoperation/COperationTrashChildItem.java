/*
 * Restores a trashed child item by relinking it under its parent and reads child-item trash rows.
 * Recover loads the trash row, looks up the parent's item type, and sends passage and paper
 * parents to helpers. Those helpers insert a link row with an order value, clear the item's DEL_YN
 * flag, and return a child-item object that Recover adds to the caller's result. Only after a
 * handled parent type does Recover delete the child-item trash row and then the NT5_TRASH row.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResultRecover;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CChildItem;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CPaper;
import kr.lanleria.neotest5.data.CPassage;
import kr.lanleria.neotest5.data.CTrash;
import kr.lanleria.neotest5.data.CTrashChildItem;
import kr.lanleria.neotest5.database.table.CNT5_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_PAP_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_PSG_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;
import kr.lanleria.neotest5.database.table.CNT5_TRASH_LGRD_ITEM;

public class COperationTrashChildItem extends COperationTrash
{
	public COperationTrashChildItem(CSiteObject siteObject)
	{
		super(siteObject);
	}

	///////////////////////////////////////////////////////////////////////////////
	// Recover
	public boolean Recover(IQueryConnection queryConnection, int iUserID, int iTrashID, CCommandResultRecover commandResultRecover)
		throws SQLException 
	{
		// Returns false without deleting anything when no trash row exists for iTrashID or when
		// the parent's type is not one of the four codes checked below.
		CTrashChildItem trashChildItem = _siteObject.get_factory().CreateTrashChildItem();
		CQueryHelper qh = _database.get_nt5Select().GetQHTrashChildItem(iTrashID);
		ResultSet dr = qh.ExecuteReader(queryConnection);
		try
		{
			if (!dr.next())
			{
				return false;
			}
		
			// Fills the parent ID, item ID, item type and link flag that the steps below rely on.
			Read(dr, trashChildItem);
		}
		finally
		{
			// The reader and its command are closed before the parent type lookup runs on the same connection.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		// The parent's ITEM_TP comes from NT5_ITEM, using the parent ID stored in the trash row,
		// and chooses the recovery path.
		String sParentItemType = _database.get_nt5Utility().SELECT_ITEM_TP_FROM_NT5_ITEM_WHERE_ITEM_ID(queryConnection, trashChildItem.get_iParentItemID());
		
		if ("PSG".equals(sParentItemType))
		{
			commandResultRecover.get_listChildItem().add(RecoverPassageItem(queryConnection, trashChildItem));
		}
		else if ("P".equals(sParentItemType))
		{
			commandResultRecover.get_listChildItem().add(RecoverPaperItem(queryConnection, trashChildItem));
		}
		else if ("E".equals(sParentItemType))
		{
			commandResultRecover.get_listChildItem().add(RecoverExamItem(queryConnection, trashChildItem));
		}
		else if ("ES".equals(sParentItemType))
		{
			commandResultRecover.get_listChildItem().add(RecoverExamSetItem(queryConnection, trashChildItem));
		}
		else
		{
			return false;
		}
			
		// The trash rows are removed only after the item has been relinked: first the child-item
		// trash row, then the NT5_TRASH row with the same TRASH_ID.
		CNT5_TRASH_LGRD_ITEM nt5TrashLgrdItem = new CNT5_TRASH_LGRD_ITEM(_database.CreateQueryBuilder());

		nt5TrashLgrdItem.set_TRASH_ID(iTrashID);
		_database.Delete(queryConnection, nt5TrashLgrdItem); 
		
		CNT5_TRASH nt5Trash = new CNT5_TRASH(_database.CreateQueryBuilder());
		
		nt5Trash.set_TRASH_ID(iTrashID);
		_database.Delete(queryConnection, nt5Trash); 
		
		return true;
	}

	private CChildItem RecoverPassageItem(IQueryConnection queryConnection, CTrashChildItem trashChildItem) 
		throws java.sql.SQLException 
	{
		// The value returned by the passage's max-order query is stored directly as the new link
		// row's ORD.
		int iOrd = _database.get_nt5Utility().SELECT_MAX_ORD_FROM_NT5_PSG_ITEM_WHERE_PSG_ID(queryConnection, trashChildItem.get_iParentItemID());
		
		CNT5_PSG_ITEM nt5PsgItem = new CNT5_PSG_ITEM(_database.CreateQueryBuilder());
		
		nt5PsgItem.set_PSG_ID(trashChildItem.get_iParentItemID());
		nt5PsgItem.set_LGRD_ITEM_ID(trashChildItem.get_iItemID());
		// The restored link row keeps the link flag recorded when the item was trashed.
		nt5PsgItem.set_LNK_YN(CConvert.ConvertYN(trashChildItem.is_bLink()));
		nt5PsgItem.set_ORD(iOrd);
		
		_database.Insert(queryConnection, nt5PsgItem);

		CNT5_ITEM nt5Item = new CNT5_ITEM(_database.CreateQueryBuilder());
				
		nt5Item.set_ITEM_ID(trashChildItem.get_iItemID());
		// Writing DEL_YN as the false value clears the item's deleted state, so the item counts as
		// live again.
		nt5Item.set_DEL_YN(CConvert.ConvertYN(false));
		
		_database.Update(queryConnection, nt5Item);
		
		// Describes the restored link for the caller: the link flag, the child's typed ID and the
		// passage ID.
		return new CPassage.CPassageItem(trashChildItem.is_bLink(),
											 new CItem.CTypedItemID(trashChildItem.get_sItemType(), trashChildItem.get_iItemID()),
											 trashChildItem.get_iParentItemID());
	}

	/**
	 * Follows the same steps as RecoverPassageItem but uses the paper tables, and builds its
	 * result through setters.
	 */
	private CChildItem RecoverPaperItem(IQueryConnection queryConnection, CTrashChildItem trashChildItem) throws java.sql.SQLException 
	{
		// The value returned by the paper's max-order query is stored directly as the new link
		// row's ORD.
		int iOrd = _database.get_nt5Utility().SELECT_MAX_ORD_FROM_NT5_PAP_ITEM_WHERE_PAP_ID(queryConnection, trashChildItem.get_iParentItemID());
		
		CNT5_PAP_ITEM nt5PapItem = new CNT5_PAP_ITEM(_database.CreateQueryBuilder());
		
		nt5PapItem.set_PAP_ID(trashChildItem.get_iParentItemID());
		nt5PapItem.set_LGRD_ITEM_ID(trashChildItem.get_iItemID());
		nt5PapItem.set_LNK_YN(CConvert.ConvertYN(trashChildItem.is_bLink()));
		nt5PapItem.set_ORD(iOrd);
		
		_database.Insert(queryConnection, nt5PapItem);
		
		CNT5_ITEM nt5Item = new CNT5_ITEM(_database.CreateQueryBuilder());
				
		nt5Item.set_ITEM_ID(trashChildItem.get_iItemID());
		nt5Item.set_DEL_YN(CConvert.ConvertYN(false));
		
		_database.Update(queryConnection, nt5Item);
		
		CPaper.CPaperItem paperItem = new CPaper.CPaperItem();
		
		paperItem.set_bLink(trashChildItem.is_bLink());
		paperItem.set_iPaperID(trashChildItem.get_iParentItemID());
		paperItem.set_typedItemIDChild(new CItem.CTypedItemID(trashChildItem.get_sItemType(), trashChildItem.get_iItemID()));
		
		return paperItem;
	}

	private CChildItem RecoverExamItem(IQueryConnection queryConnection, CTrashChildItem trashChildItem) {	return null; }
	private CChildItem RecoverExamSetItem(IQueryConnection queryConnection, CTrashChildItem trashChildItem) { return null; }
	
	
	///////////////////////////////////////////////////////////////////////////////
	// Read
	public void Read(ResultSet dr, CTrash trash) throws SQLException
	{
		// Any trash that is not a CTrashChildItem is ignored entirely, so not even the common
		// columns are read.
		if (!(trash instanceof CTrashChildItem)) return;
		
		CTrashChildItem trashChildItem = (CTrashChildItem)trash;
		
		super.Read(dr, trash);
		// The base trash columns are read first and the child-item table columns second.
		_database.get_nt5Read().TblTrashChildItemRead(dr, trashChildItem);
	}

	public void ReadMultiType(ResultSet dr, CTrash trash) throws SQLException
	{
		if (!(trash instanceof CTrashChildItem)) return;
		
		CTrashChildItem trashChildItem = (CTrashChildItem)trash;
		
		super.ReadMultiType(dr, trash);
		
		// The TLI_ and TLII_ column prefixes are how this kind's fields are told apart from the
		// other trash kinds in a multi-type row.
		trashChildItem.set_iParentItemID(CDataReaderUtil.GetInt0(dr, "TLI_HGRD_ITEM_ID"));
		trashChildItem.set_iItemID(CDataReaderUtil.GetInt0(dr, "TLI_ITEM_ID"));
		trashChildItem.set_sItemType(CDataReaderUtil.GetString(dr, "TLII_ITEM_TP"));
		trashChildItem.set_bLink(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "TLI_LNK_YN")));
	}
}
