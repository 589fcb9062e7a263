/*
 * Loads, inserts, updates, deletes, exports and restores passages, which are items that own an
 * ordered list of child items. Each child is either a link to an item that lives on its own or a
 * copy that belongs to the passage, as recorded in LNK_YN. The base item operation handles the
 * common item columns. This class adds the passage row (header and body blobs), the PSG_ITEM rows
 * that hold the children, and the related item IDs. Delete, export and restore first walk the
 * copied children and pass each one to the operation for its item type, and only then handle the
 * passage itself.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CPassage;
import kr.lanleria.neotest5.database.table.CNT5_PSG;
import kr.lanleria.neotest5.database.table.CNT5_PSG_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;
import kr.lanleria.neotest5.database.table.CNT5_TRASH_LGRD_ITEM;

public class COperationPassage extends COperationItem {
	public COperationPassage(CSiteObject siteObject) {
		super(siteObject);
	}

	@Override
	public CItem ItemSelect(IQueryConnection queryConnection,
			int iItemID) throws Exception {
		CQueryHelper qh = _database.get_nt5Select().GetQHPassageSelect(iItemID);
		CPassage passage = _siteObject.get_factory().CreatePassage(iItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			if (!dr.next()) {
				throw new CNTException("DataBase_CannotReadData");
			}
			Read(dr, passage);
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		CQueryHelper qhPassageItem = _database.get_nt5Select()
				.GetQHPassageItemSelect(iItemID);
		try {
			dr = qhPassageItem.ExecuteReader(queryConnection);
			while (dr.next()) {
				CPassage.CPassageItem passageItem = passage.CreatePassageItem();
				passageItem.set_typedItemIDChild(_database.get_nt5Read()
						.ReadTypedItemID(dr));
				_database.get_nt5Read().TblPassageItemRead(dr, passageItem);
				// The child rows do not set the owning passage, so it is filled in from the
				// passage being built.
				passageItem.set_iPassageID(passage.get_iItemID());
				passage.get_listPassageItem().add(passageItem);
			}
		} finally {
			qhPassageItem.CloseDbObject(qhPassageItem.get_dbCommand(), dr);
		}

		CQueryHelper qhRelatedTypedItemID = _database.get_nt5Select()
				.GetQHPassageRelatedTypedItemID(iItemID);
		try {
			dr = qhRelatedTypedItemID.ExecuteReader(queryConnection);
			while (dr.next()) {
				passage.get_listRelatedItemID().add(
						_database.get_nt5Read().ReadTypedItemID(dr));
			}
		} finally {
			qhRelatedTypedItemID.CloseDbObject(
					qhRelatedTypedItemID.get_dbCommand(), dr);
		}

		return passage;
	}

	@Override
	public void ItemListSelect(IQueryConnection queryConnection,
			List listItemID, List listItem) throws Exception {
		// Maps the passage ID, as a string, to the CPassage built for it; later queries use it to
		// find the owner of each row.
		Hashtable dicItem = new Hashtable();
		CQueryHelper qhPassage = _database.get_nt5Select()
				.GetQHPassageSelect(listItemID);
		ResultSet dr = null;
		try {
			dr = qhPassage.ExecuteReader(queryConnection);
			while (dr.next()) {
				CPassage Passage = _siteObject.get_factory()
						.CreatePassage(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
				Read(dr, Passage);
				// A repeated passage row is logged as a warning and dropped, so the first row read
				// for an ID wins.
				if (dicItem.containsKey(String.valueOf(Passage.get_iItemID()))) {
					_siteObject.get_logger().LogTimed(
							"WARNING",
							"COperationPassage.ItemListSelect(): dicItem already has a key, "
									+ Passage.get_iItemID() + ".");
				} else {
					dicItem.put(String.valueOf(Passage.get_iItemID()), Passage);
				}
			}
		} finally {
			qhPassage.CloseDbObject(qhPassage.get_dbCommand(), dr);
		}

		CQueryHelper qhPassageItem = _database.get_nt5Select()
				.GetQHPassageItemSelect(listItemID);
		try {
			dr = qhPassageItem.ExecuteReader(queryConnection);
			while (dr.next()) {
				CPassage passage = (CPassage) dicItem.get(String.valueOf(
						CDataReaderUtil.GetInt0(dr, "PSG_ID")));
				CPassage.CPassageItem passageItem = passage
						.CreatePassageItem();
				passageItem.set_typedItemIDChild(_database.get_nt5Read()
						.ReadTypedItemID(dr));
				_database.get_nt5Read().TblPassageItemRead(dr, passageItem);
				passageItem.set_iPassageID(passage.get_iItemID());
				passage.get_listPassageItem().add(passageItem);
			}
		} finally {
			qhPassageItem.CloseDbObject(qhPassageItem.get_dbCommand(), dr);
		}

		CQueryHelper qhRelatedTypedItemID = _database.get_nt5Select()
				.GetQHPassageRelatedTypedItemID(listItemID);
		try {
			dr = qhRelatedTypedItemID.ExecuteReader(queryConnection);
			while (dr.next()) {
				CPassage passage = (CPassage) dicItem.get(String.valueOf(
						CDataReaderUtil.GetInt0(dr, "PSG_ID")));
				passage.get_listRelatedItemID()
						.add(_database.get_nt5Read().ReadTypedItemID(dr));
			}
		} finally {
			qhRelatedTypedItemID.CloseDbObject(
					qhRelatedTypedItemID.get_dbCommand(), dr);
		}

		// Passages are appended in Hashtable iteration order, which need not match the order of
		// listItemID.
		Iterator iterator = dicItem.values().iterator();
		while (iterator.hasNext()) {
			listItem.add((CItem) iterator.next());
		}
	}

	@Override
	protected void Read(ResultSet dr, CItem item) throws Exception {
		// The base item columns are read first, then the passage columns from the same row.
		super.Read(dr, item);
		CPassage passage = (CPassage) item;
		_database.get_nt5Read().TblPassageRead(dr, passage);
	}

	@Override
	public int ItemInsert(IQueryConnection queryConnection, CItem item,
			CItemIDChangeSet itemIDChangeSet) throws Exception {
		CPassage passage = (CPassage) item;
		if (passage == null) {
			throw new CNTException("Item_DiffrentType");
		}

		int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);
		CNT5_PSG nt5Psg = new CNT5_PSG(_database.CreateQueryBuilder());
		nt5Psg.set_PSG_ID(iItemIDNew);
		nt5Psg.set_BLOB_ID_DREC(InsertBlob(queryConnection,
				passage.get_blobPassageHeader(), itemIDChangeSet));
		nt5Psg.set_BLOB_ID_BODY(InsertBlob(queryConnection,
				passage.get_blobPassageBody(), itemIDChangeSet));
		_database.Insert(queryConnection, nt5Psg);

		// ORD is numbered from 1 in list order; three children get ORD 1, 2 and 3.
		int iSeq = 0;
		CPassage.CPassageItem passageItem = null;
		for (int i = 0; i < passage.get_listPassageItem().size(); i++) {
			passageItem = (CPassage.CPassageItem) passage.get_listPassageItem()
					.get(i);
			CNT5_PSG_ITEM nt5PsgItem = new CNT5_PSG_ITEM(
					_database.CreateQueryBuilder());
			nt5PsgItem.set_PSG_ID(iItemIDNew);

			iSeq++;
			nt5PsgItem.set_ORD(iSeq);
			nt5PsgItem
					.set_LNK_YN(CConvert.ConvertYN(passageItem.is_bLink()));

			// A temporary child ID is replaced with the real ID stored in itemIDChangeSet under
			// the temp ID's string form. The child must therefore have been inserted and recorded
			// first; otherwise the lookup yields null, the string becomes "null", and parseInt
			// throws.
			if (passageItem.get_typedItemIDChild().IsTempID()) {
				nt5PsgItem.set_LGRD_ITEM_ID(Integer.parseInt(""
						+ itemIDChangeSet.get_dicItemID().get(
								String.valueOf(passageItem
										.get_typedItemIDChild().get_iItemID()))));
			} else {
				nt5PsgItem.set_LGRD_ITEM_ID(passageItem
						.get_typedItemIDChild().get_iItemID());
			}

			try {
				_database.Insert(queryConnection, nt5PsgItem);
			} catch (Exception ex) {
				throw ex;
			}
		}

		return iItemIDNew;
	}

	@Override
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld,
			CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID)
			throws Exception {
		CPassage passageOld = (CPassage) itemOld;
		CPassage passageNew = (CPassage) itemNew;
		if (passageOld == null || passageNew == null) {
			throw new CNTException("Item_DiffrentType");
		}

		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet,
				iUserID);

		UpdateBlob(queryConnection, passageOld.get_blobPassageHeader(),
				passageNew.get_blobPassageHeader());
		UpdateBlob(queryConnection, passageOld.get_blobPassageBody(),
				passageNew.get_blobPassageBody());

		// 삭제된 문제들을 추출해 낸다.
		ArrayList listPassageItemDeleted = GetPassageItemDeleted(
				passageOld.get_listPassageItem(),
				passageNew.get_listPassageItem());

		// Only PSG_ID is set on this row object, so this delete clears the passage's child rows
		// before they are written again below.
		CNT5_PSG_ITEM nt5PsgItemDel = new CNT5_PSG_ITEM(
				_database.CreateQueryBuilder());
		nt5PsgItemDel.set_PSG_ID(itemNew.get_iItemID());
		_database.Delete(queryConnection, nt5PsgItemDel);

		// 삭제된 문제 항목을 휴지통으로 옮기는 루틴
		CPassage.CPassageItem passageItem = null;
		for (int i = 0; i < listPassageItemDeleted.size(); i++) {
			passageItem = (CPassage.CPassageItem) listPassageItemDeleted.get(i);

			// Each removed child gets its own TRASH_ID from the TRASH_ID sequence, plus a trash
			// header of type "TFI" stamped with the user and the current time. The child ID, its
			// link flag and its parent passage are stored in CNT5_TRASH_LGRD_ITEM.
			int iTrashID = _database.get_nt5Utility().GetNextSequence(
					queryConnection, "TRASH_ID");
			CNT5_TRASH nt5Trash = new CNT5_TRASH(
					_database.CreateQueryBuilder());
			nt5Trash.set_TRASH_ID(iTrashID);
			nt5Trash.set_TRASH_TP("TFI");
			nt5Trash.set_USR_ID(iUserID);
			nt5Trash.set_DEL_DTS(new Timestamp(System.currentTimeMillis()));
			nt5Trash.set_ETNL_DEL_YN(CConvert.ConvertYN(false));
			_database.Insert(queryConnection, nt5Trash);

			CNT5_TRASH_LGRD_ITEM nt5TrashLgrdItem = new CNT5_TRASH_LGRD_ITEM(
					_database.CreateQueryBuilder());
			nt5TrashLgrdItem.set_TRASH_ID(iTrashID);
			nt5TrashLgrdItem.set_ITEM_ID(passageItem.get_typedItemIDChild()
					.get_iItemID());
			nt5TrashLgrdItem.set_LNK_YN(CConvert.ConvertYN(passageItem
					.is_bLink()));
			nt5TrashLgrdItem.set_HGRD_ITEM_ID(passageItem.get_iPassageID());
			_database.Insert(queryConnection, nt5TrashLgrdItem);

			CNT5_PSG_ITEM nt5PsgItem = new CNT5_PSG_ITEM(
					_database.CreateQueryBuilder());
			nt5PsgItem.set_PSG_ID(passageItem.get_iPassageID());
			nt5PsgItem.set_LGRD_ITEM_ID(passageItem.get_typedItemIDChild()
					.get_iItemID());
			_database.Delete(queryConnection, nt5PsgItem);

			// Only a copied child is deleted through the operation for its own type; a linked
			// child is left in place.
			if (!passageItem.is_bLink()) {
				//복사된 항목에 대한 삭제(from DB, actually)
				IOperationItem operationItem =
						_siteObject.GetOperationItem(passageItem.get_typedItemIDChild()
								.get_sType());
				operationItem.ItemDelete(queryConnection, passageItem.get_typedItemIDChild()
						.get_iItemID());
			}
		}

		// The new list is written with ORD restarting at 1, and temp IDs are mapped the same way
		// as in ItemInsert.
		int iSeq = 0;
		for (int i = 0; i < passageNew.get_listPassageItem().size(); i++) {
			passageItem = (CPassage.CPassageItem) passageNew
					.get_listPassageItem().get(i);
			CNT5_PSG_ITEM nt5PsgItem = new CNT5_PSG_ITEM(
					_database.CreateQueryBuilder());
			nt5PsgItem.set_PSG_ID(itemNew.get_iItemID());

			iSeq++;
			nt5PsgItem.set_ORD(iSeq);
			nt5PsgItem
					.set_LNK_YN(CConvert.ConvertYN(passageItem.is_bLink()));

			if (passageItem.get_typedItemIDChild().IsTempID()) {

				// Local ID일때만 Local Item과의 Mapping 작업 처리
				nt5PsgItem.set_LGRD_ITEM_ID(Integer.parseInt(""
						+ itemIDChangeSet.get_dicItemID().get(
								String.valueOf(passageItem
										.get_typedItemIDChild().get_iItemID()))));
			} else {
				nt5PsgItem.set_LGRD_ITEM_ID(passageItem
						.get_typedItemIDChild().get_iItemID());
			}
			_database.Insert(queryConnection, nt5PsgItem);
		}
	}

	/**
	 * Returns the old children whose child item ID is not among the new list's child IDs; only the
	 * ID is compared, not the type. For example, old children 10, 11 and 12 with new children 11,
	 * 12 and 13 yield [10].
	 */
	private ArrayList GetPassageItemDeleted(List listPassageItemOld,
			List listPassageItemNew) {
		Hashtable dicPassageItemNew = GetDicPassageItem(listPassageItemNew);

		// 삭제된 문제들을 추출해 낸다.
		ArrayList listPassageItemDeleted = new ArrayList();
		int position = 0;
		while (position < listPassageItemOld.size()) {
			CPassage.CPassageItem passageItem = (CPassage.CPassageItem) listPassageItemOld
					.get(position);
			if ((dicPassageItemNew.containsKey(""
					+ passageItem.get_typedItemIDChild().get_iItemID()))) {

			} else {
				listPassageItemDeleted.add(passageItem);
			}
			++position;
		}

		return listPassageItemDeleted;
	}

	/**
	 * Keys each child by the string form of its child item ID; if an ID repeats, the later entry
	 * overwrites the earlier one.
	 */
	private Hashtable GetDicPassageItem(List listPassageItemNew) {
		Hashtable dicPassageItem = new Hashtable();
		int position = 0;
		while (position < listPassageItemNew.size()) {
			CPassage.CPassageItem passageItem = (CPassage.CPassageItem) listPassageItemNew
					.get(position);
			dicPassageItem.put(""
					+ passageItem.get_typedItemIDChild().get_iItemID(),
					passageItem);
			++position;
		}

		return dicPassageItem;
	}

	@Override
	public void ItemDelete(IQueryConnection queryConnection, int iItemID)
			throws Exception {

		List listTypedPassageItem =
				new ArrayList();
		CQueryHelper qh = _database.get_nt5Select().GetQHPassageItemSelect(iItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next()) {
				if (!CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN"))) {
					listTypedPassageItem.add(_database
							.get_nt5Read().ReadTypedItemID(dr));
				}
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		CItem.CTypedItemID typedItemID = null;
		for (int i = 0; i < listTypedPassageItem.size(); i++) {
			typedItemID = (CItem.CTypedItemID) (listTypedPassageItem.get(i));
			_siteObject.GetOperationItem(typedItemID.get_sType()).ItemDelete(queryConnection,
					typedItemID.get_iItemID());
		}
		super.ItemDelete(queryConnection, iItemID);
	}

	@Override
	public CItem ItemExport(IQueryConnection queryConnection, int iItemID,
			List listItem) throws Exception {
		// The base export returns the passage with its children. Each child is exported through
		// the operation for its type, and the passage is pointed at the exported copy's ID. The
		// child is marked as not linked, since the export carries it as a copy, and it is added to
		// listItem.
		CItem item = super.ItemExport(queryConnection, iItemID, listItem);
		if (!(item instanceof CPassage)) {
			throw new CNTException("Item_DiffrentType");
		}

		CPassage passage = (CPassage) item;
		Hashtable dicItem =
				new Hashtable();
		for (int i = 0; i < passage.get_listPassageItem().size(); i++) {
			CPassage.CPassageItem passageItem =
					(CPassage.CPassageItem) passage.get_listPassageItem().get(i);
			CItem.CTypedItemID typedItemID = passageItem.get_typedItemIDChild();
			IOperationItem operationItem = _siteObject.GetOperationItem(typedItemID.get_sType());
			// Keys of dicItem are the IDs of children already exported in this call, and a child
			// whose ID is already a key is not exported again.
			if (!dicItem.containsKey(String.valueOf(typedItemID.get_iItemID()))) {
				CItem itemChild = operationItem.ItemExport(queryConnection,
						typedItemID.get_iItemID(), listItem);
				passageItem.set_typedItemIDChild(new CItem.CTypedItemID(
						typedItemID.get_sType(), itemChild.get_iItemID()));
				passageItem.set_bLink(false);
				dicItem.put(String.valueOf(itemChild.get_iItemID()), itemChild);
				listItem.add(itemChild);
			}
		}
		return passage;
	}

	@Override
	public void FolderItemRestore(IQueryConnection queryConnection, int iUserID,
			int iFolderID, int iItemID) throws Exception {

		List listTypedItemID =
				new ArrayList();
		CQueryHelper qh = _database.get_nt5Select().GetQHPassageItemSelect(iItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next()) {
				if (!CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "LNK_YN"))) {
					listTypedItemID.add(_database
							.get_nt5Read().ReadTypedItemID(dr));
				}
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		CItem.CTypedItemID typedItemID = null;
		for (int i = 0; i < listTypedItemID.size(); i++) {
			typedItemID = (CItem.CTypedItemID) (listTypedItemID.get(i));
			_siteObject.GetOperationItem(typedItemID.get_sType()).FolderItemRestore(queryConnection,
					iUserID, iFolderID,
					typedItemID.get_iItemID());
		}
		super.FolderItemRestore(queryConnection, iUserID, iFolderID, iItemID);
	}

}
