/*
 * Updates a batch of items, each reached through a folder item entry, replacing the stored item
 * with a new version supplied by the caller. CheckPermission accepts an entry whose folder passes
 * FP0007, or passes FP0006 while the item passes IP0001. ExecuteCommand loads each stored item and
 * its related blobs, pairs it by ID with the new item from _listItem and passes both to the item
 * operation for its type. Items, their blobs and folder items are serialized as three lists, and
 * on reading the blobs are reattached to items by blob ID.
 */
package kr.lanleria.neotest5.command;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationItem;
import kr.lanleria.neotest5.util.CListFolderItemUtil;
import kr.lanleria.neotest5.util.CListUtil;
import kr.lanleria.neotest5.util.CSerializeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemListUpdate extends CCommand {
	/**
	 * Folder item entries; they drive both the permission checks and the order in which items are
	 * updated.
	 */
	List _listFolderItem;

	/**
	 * New item versions; every folder item's child ID must match one of these, found by FindItem.
	 */
	List _listItem;

	public CCommandFolderItemListUpdate(String sSessionKey,
			List listFolderItem, List listItem) {
		super(sSessionKey);
		_listFolderItem = listFolderItem;
		_listItem = listItem;
	}

	// / Constructor
	public CCommandFolderItemListUpdate(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	// / Check User Permission
	protected void CheckPermission(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);
		int iSessionUserID = GetSessionUserID();
		// Each entry must satisfy one of the two rules; the first entry that satisfies neither
		// throws and ends the whole check.
		CFolder.CFolderItem folderItem;
		for (int i = 0; i < _listFolderItem.size(); i++) {
			folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
			if (database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
					"FP0007", iSessionUserID, folderItem.get_folder()
							.get_iFolderID()))
				continue;
			if (database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
					"FP0006", iSessionUserID, folderItem.get_folder()
							.get_iFolderID())
					&& database.get_nt5Utility().CHECK_ITEM_PERM(
							queryConnection, "IP0001", iSessionUserID,
							folderItem.get_typedItemIDChild().get_iItemID()))
				continue;
			throw new CNTException("Command_PermissionDenide");
		}
	}

	// / Execute Command
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// One change set instance is passed to every ItemUpdate call in the batch.
		CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();
		CFolder.CFolderItem folderItem = null;
		CItem itemNew;
		CItem itemOld;
		IOperationItem operationItem;

		for (int i = 0; i < _listFolderItem.size(); i++) {
			folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
			// The item operation is chosen per entry from the child's type string, so one batch
			// can mix item types.
			operationItem = siteObject.GetOperationItem(folderItem
					.get_typedItemIDChild().get_sType());

			itemOld = operationItem.ItemSelect(queryConnection, folderItem
					.get_typedItemIDChild().get_iItemID());
			// The stored item's related blobs are loaded before ItemUpdate receives it as the old
			// version.
			siteObject.get_itemPool().LoadRelatedBlob(siteObject.GetSessionKey(), itemOld);
			// An entry with no matching item in _listItem makes FindItem throw, and entries
			// earlier in the loop have already been passed to ItemUpdate on this connection.
			itemNew = FindItem(folderItem.get_typedItemIDChild().get_iItemID());

			// The session user is set as the updater on the new item before it is stored.
			itemNew.set_iUpdateUserID(GetSessionUserID());

			operationItem.ItemUpdate(queryConnection, itemOld, itemNew,
					itemIDChangeSet, GetSessionUserID());
		}

		return CCommandResult.CreateSuccess();
	}

	/**
	 * Linear search that returns the first item with that ID, so with duplicate IDs in _listItem
	 * the later ones are never used.
	 */
	private CItem FindItem(int iItemID) {
		CItem item = null;
		for (int i = 0; i < _listItem.size(); i++) {
			item = (CItem) _listItem.get(i);
			if (item.get_iItemID() == iItemID)
				return item;
		}
		throw new CNTException("FolderItemList_ItemNotFound");
	}

	// / Command Type
	public String CommandType() {
		return "CommandFolderItemListUpdate";
	}

	// / List of inputs
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		// Blobs held inside the items are written as their own list next to the items;
		// DeserializeCommandData rejoins them by blob ID.
		nodeCommand.appendChild(CSerializeUtil.SerializeListBlobInListItem(
				xmlDocument, _listItem));
		nodeCommand.appendChild(CSerializeUtil.SerializeListItem(xmlDocument,
				_listItem));
		nodeCommand.appendChild(CSerializeUtil.SerializeListFolderItem(
				xmlDocument, _listFolderItem));
	}

	// / List of inputs
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_listItem = CSerializeUtil.DeserializeListItem(factory,
				CXmlJavaUtil.selectSingleNode(nodeCommand, "ItemList"));

		// Blobs are keyed by their ID as decimal text, and each item picks its blobs from this
		// table via SetBlob; a later blob with the same ID replaces the earlier one in the table.
		Dictionary dictBlob = new Hashtable();
		List blobList = CSerializeUtil.DeserializeListBlob(factory, CXmlJavaUtil
				.selectSingleNode(nodeCommand, "BlobList"));
		CBlob blob;
		for (int i = 0; i < blobList.size(); i++) {
			blob = (CBlob) blobList.get(i);
			dictBlob.put((new StringBuffer(String.valueOf(blob.get_iBlobID())))
					.toString(), blob);
		}
		CItem item = null;
		for (int i = 0; i < _listItem.size(); i++) {
			item = (CItem) _listItem.get(i);
			item.SetBlob(dictBlob);
		}

		_listFolderItem = CSerializeUtil.DeserializeListFolderItem(factory,
				CXmlJavaUtil.selectSingleNode(nodeCommand, "FolderItemList"));
	}

	/**
	 * Equal when the folder item lists match by CListFolderItemUtil.SameFolderItem and the item
	 * lists match by CListUtil.SameItem.
	 */
	protected boolean DoSame(CCommand other) {
		CCommandFolderItemListUpdate commandFolderItemListUpdateOther = (CCommandFolderItemListUpdate) other;

		if (CListFolderItemUtil.SameFolderItem(_listFolderItem,
				commandFolderItemListUpdateOther._listFolderItem)
				&& CListUtil.SameItem(_listItem,
						commandFolderItemListUpdateOther._listItem))
			return true;
		else
			return false;
	}
}
