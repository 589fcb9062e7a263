/*
 * Inserts new items and then adds folder entries for them in one transaction, after checking
 * insert permission once per distinct target folder. Items go in first, so that the ID each one is
 * assigned is recorded in a change set. Folder entries that point to a recorded client-side ID are
 * rewritten to the new ID. Each entry row is then written with the next order number in its
 * folder. The change set is returned, and items, their blobs and the folder entries travel as
 * separate XML lists that are rejoined on deserialization.
 */
package kr.lanleria.neotest5.command;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ITEM;
import kr.lanleria.neotest5.dataoperation.IOperationItem;
import kr.lanleria.neotest5.util.CListFolderItemUtil;
import kr.lanleria.neotest5.util.CListUtil;
import kr.lanleria.neotest5.util.CSerializeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemListInsert extends CCommand {
  List _listFolderItem;
  List _listItem;

  public CCommandFolderItemListInsert(String sSessionKey, List listFolderItem, List listItem) {
    super(sSessionKey);
    _listFolderItem = listFolderItem;
    _listItem = listItem;
  }

  public CCommandFolderItemListInsert(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  @Override
  protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    super.CheckPermission(siteObject, database, queryConnection);

    // The Hashtable works as a set keyed by folder ID as a string. Entries into folders 5, 5 and 7
    // therefore cause two checks, not three, and the keys come out in no fixed order.
    Hashtable setFolderID = new Hashtable();
    CFolder.CFolderItem folderItem = null;
    for (int i = 0; i < _listFolderItem.size(); i++) {
      folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
      setFolderID.put(new StringBuffer(String.valueOf(folderItem.get_folder().get_iFolderID())).toString(),
          new StringBuffer(String.valueOf(folderItem.get_folder().get_iFolderID())).toString());
    }

    Enumeration keys = setFolderID.keys();
    int iFolderID;
    while (keys.hasMoreElements()) {
      iFolderID = Integer.parseInt((String) keys.nextElement());
      // folder 2 is exempt from the insert permission check
      if (iFolderID == 2 || database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0002", GetSessionUserID(), iFolderID)) {
        continue;
      }
      // The first folder that is neither exempt nor granted FP0002 aborts the whole command.
      throw new CNTException("Command_PermissionDenide");
    }
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    queryConnection.BeginTransaction();

    CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();
    CItem item = null;
    for (int i = 0; i < _listItem.size(); i++) {
      item = (CItem) _listItem.get(i);
      // Both user IDs are overwritten with the session user, whatever the client sent.
      item.set_iRegistUserID(GetSessionUserID());
      item.set_iUpdateUserID(GetSessionUserID());

      IOperationItem operationItem = siteObject.GetOperationItem(item.Type());
      // One change set is shared by all inserts, so the loop below sees every client-to-assigned
      // ID pair.
      operationItem.ItemInsert(queryConnection, item, itemIDChangeSet);
    }

    CFolder.CFolderItem folderItem = null;
    for (int i = 0; i < _listFolderItem.size(); i++) {
      folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);

      // replace client-side item IDs with the IDs assigned on insert
      if (itemIDChangeSet.get_dicItemID().containsKey(
          new StringBuffer(String.valueOf(folderItem.get_typedItemIDChild().get_iItemID())).toString())) {
        // Only the item ID changes and the type string is kept. If the set maps "7" to "1234", an
        // entry pointing to item 7 now points to 1234. Entries whose ID is not in the set keep
        // their ID.
        folderItem.set_typedItemIDChild(new CItem.CTypedItemID(folderItem.get_typedItemIDChild().get_sType(), Integer.parseInt(new StringBuffer()
            .append(itemIDChangeSet.get_dicItemID().get(
                new StringBuffer(String.valueOf(folderItem.get_typedItemIDChild().get_iItemID())).toString())).toString())));
      }

      // The order is the folder's current maximum plus one. It is queried per entry on the same
      // connection inside the transaction, so two entries into a folder whose maximum is 4 get 5
      // and then 6.
      int iOrd = database.get_nt5Utility().SELECT_MAX_ORD_FROM_NT5_FLD(queryConnection, folderItem.get_folder().get_iFolderID()) + 1;

      CNT5_FLD_ITEM nt5FldItem = new CNT5_FLD_ITEM(database.CreateQueryBuilder());
      nt5FldItem.set_FLD_ID(folderItem.get_folder().get_iFolderID());
      nt5FldItem.set_ITEM_ID(folderItem.get_typedItemIDChild().get_iItemID());
      nt5FldItem.set_LNK_YN(CConvert.ConvertYN(folderItem.is_bLink()));
      nt5FldItem.set_ORD(iOrd);
      // The registration date comes from the entry as sent, not from the server clock.
      nt5FldItem.set_REG_DTS(folderItem.get_dRegistered());
      nt5FldItem.set_DEL_YN("N");
      database.Insert(queryConnection, nt5FldItem);
    }

    queryConnection.Commit();
    // The caller gets the change set, so it can map its own IDs to the stored ones.
    return new CCommandResultData(itemIDChangeSet);
  }

  @Override
  public String CommandType() {
    return "CommandFolderItemInsert";
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    // Blobs are written as their own list ahead of the items, and deserialization rebuilds them
    // into a lookup keyed by blob ID.
    nodeCommand.appendChild(CSerializeUtil.SerializeListBlobInListItem(xmlDocument, _listItem));
    nodeCommand.appendChild(CSerializeUtil.SerializeListItem(xmlDocument, _listItem));
    nodeCommand.appendChild(CSerializeUtil.SerializeListFolderItem(xmlDocument, _listFolderItem));
  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    _listItem = CSerializeUtil.DeserializeListItem(factory, CXmlJavaUtil.selectSingleNode(nodeCommand, "ItemList"));
    Dictionary dictBlob = new Hashtable();
    List blobList = CSerializeUtil.DeserializeListBlob(factory, CXmlJavaUtil.selectSingleNode(nodeCommand, "BlobList"));
    for (int i = 0; i < blobList.size(); i++) {
      CBlob blob = (CBlob) blobList.get(i);
      // Blob IDs become string keys, and a later blob with the same ID replaces an earlier one in
      // the dictionary.
      dictBlob.put(new StringBuffer(String.valueOf(blob.get_iBlobID())).toString(), blob);
    }

    CItem item = null;
    for (int i = 0; i < _listItem.size(); i++) {
      item = (CItem) _listItem.get(i);
      item.SetBlob(dictBlob);
    }

    _listFolderItem = CSerializeUtil.DeserializeListFolderItem(factory, CXmlJavaUtil.selectSingleNode(nodeCommand, "FolderItemList"));
  }

  @Override
  protected boolean DoSame(CCommand other) {
    // Both the folder entry lists and the item lists must match through their utility comparisons,
    // and the cast needs the same command class.
    CCommandFolderItemListInsert commandFolderItemListInsertOther = (CCommandFolderItemListInsert) other;
    if (CListFolderItemUtil.SameFolderItem(_listFolderItem, commandFolderItemListInsertOther._listFolderItem)
        && CListUtil.SameItem(_listItem, commandFolderItemListInsertOther._listItem)) {
      return true;
    }
    return false;
  }
}
