/*
 * Moves a list of folder entries to the trash in one transaction, after a permission check on each
 * entry. Each entry holds its folder and a typed child item. Execution deletes the item itself
 * only when the entry is not a link. It then writes a trash header row and a trash folder-item
 * row, and removes the folder-item row. The list travels as a FolderItemList XML element, and two
 * commands match when their lists match entry by entry in order.
 */
package kr.lanleria.neotest5.command;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;
import kr.lanleria.neotest5.database.table.CNT5_TRASH_FLD_ITEM;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;
import kr.lanleria.neotest5.dataoperation.IOperationItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemListDelete extends CCommand {
  /**
   * Elements are cast to CFolder.CFolderItem wherever the list is read, so an element of any other
   * type fails with ClassCastException.
   */
  List _listFolderItem;

  public CCommandFolderItemListDelete(String sSessionKey, List listFolderItem) {
    super(sSessionKey);
    _listFolderItem = listFolderItem;
  }

  public CCommandFolderItemListDelete(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  @Override
  protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    super.CheckPermission(siteObject, database, queryConnection);
    int iSessionUserID = GetSessionUserID();
    for (int i = 0; i < _listFolderItem.size(); i++) {
      CFolder.CFolderItem folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
      // An entry passes at once when the user holds FP0009 on its folder. Otherwise it needs both
      // FP0008 on the folder and IP0001 on the child item. The first entry that fails both routes
      // aborts the whole command.
      if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0009", iSessionUserID, folderItem.get_folder().get_iFolderID())) {
        if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0008", iSessionUserID, folderItem.get_folder().get_iFolderID())
            || !(database.get_nt5Utility().CHECK_ITEM_PERM(queryConnection, "IP0001", iSessionUserID, folderItem.get_typedItemIDChild()
                .get_iItemID()))) {
          throw new CNTException("Command_PermissionDenide");
        }
      }
    }
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    // One transaction covers every entry, and Commit is reached only after the last one, so an
    // exception partway through leaves nothing committed by this method.
    queryConnection.BeginTransaction();
    CFolder.CFolderItem folderItem = null;
    for (int i = 0; i < _listFolderItem.size(); i++) {
      folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
      int iFolderID = folderItem.get_folder().get_iFolderID();
      int iItemID = folderItem.get_typedItemIDChild().get_iItemID();

      // a linked entry only removes the folder reference, not the item itself
      if (!siteObject.get_database().get_nt5Utility().IS_LINKED_FOLDER_ITEM(queryConnection, iFolderID, iItemID)) {
        // The delete goes to the item operation chosen by the child item's type string.
        IOperationItem operationItem = siteObject.GetOperationItem(folderItem.get_typedItemIDChild().get_sType());
        operationItem.ItemDelete(queryConnection, folderItem.get_typedItemIDChild().get_iItemID());
      }

      IOperationFolder operationFolder = siteObject.GetOperationFolder(folderItem.get_folder().get_sType());
      // The folder path is read here, before the folder-item row is removed, and is stored on the
      // trash detail row below.
      String sFolderParentPath = GetPathString(queryConnection, iFolderID, operationFolder);

      // Each entry gets its own trash ID from the TRASH_ID sequence, and the header and detail
      // rows that follow share it.
      int iTrashID = database.get_nt5Utility().GetNextSequence(queryConnection, "TRASH_ID");

      CNT5_TRASH nt5Trash = new CNT5_TRASH(database.CreateQueryBuilder());
      nt5Trash.set_TRASH_ID(iTrashID);
      nt5Trash.set_TRASH_TP("TFI");
      nt5Trash.set_USR_ID(GetSessionUserID());
      // The deletion time is taken per entry from the server clock, so entries in one list can
      // carry slightly different times.
      nt5Trash.set_DEL_DTS(new Timestamp(System.currentTimeMillis()));
      nt5Trash.set_ETNL_DEL_YN(CConvert.ConvertYN(false));
      database.Insert(queryConnection, nt5Trash);

      CNT5_TRASH_FLD_ITEM nt5TrashFldItem = new CNT5_TRASH_FLD_ITEM(database.CreateQueryBuilder());
      nt5TrashFldItem.set_TRASH_ID(iTrashID);
      nt5TrashFldItem.set_ITEM_ID(iItemID);
      // The link flag and the original registration date are copied from the entry, so the trash
      // row keeps the folder-item attributes that the delete below discards.
      nt5TrashFldItem.set_LNK_YN(CConvert.ConvertYN(folderItem.is_bLink()));
      nt5TrashFldItem.set_REG_DTS(folderItem.get_dRegistered());
      nt5TrashFldItem.set_FLD_PATH(sFolderParentPath);
      database.Insert(queryConnection, nt5TrashFldItem);

      // The row to delete is identified only by folder ID and item ID.
      CNT5_FLD_ITEM nt5FldItem = new CNT5_FLD_ITEM(database.CreateQueryBuilder());
      nt5FldItem.set_FLD_ID(folderItem.get_folder().get_iFolderID());
      nt5FldItem.set_ITEM_ID(folderItem.get_typedItemIDChild().get_iItemID());
      database.Delete(queryConnection, nt5FldItem);
    }

    queryConnection.Commit();

    return CCommandResult.CreateSuccess();
  }

  @Override
  protected String GetPathString(IQueryConnection queryConnection, int iFolderID, IOperationFolder operationFolder) throws SQLException {
    return operationFolder.GetPathString(queryConnection, GetSessionUserID(), iFolderID);
  }

  @Override
  public String CommandType() {
    return "CommandFolderItemListDelete";
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    // An empty list writes no FolderItemList element, and deserializing that gives back an empty
    // list.
    if (_listFolderItem.size() == 0) {
      return;
    }

    Element nodeFolderItemList = xmlDocument.createElement("FolderItemList");
    CFolder.CFolderItem folderItem = null;
    for (int i = 0; i < _listFolderItem.size(); i++) {
      folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
      nodeFolderItemList.appendChild(folderItem.Serialize(xmlDocument));
    }
    nodeCommand.appendChild(nodeFolderItemList);
  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    // Creating the list or clearing an existing one makes a second deserialization replace the
    // entries instead of appending to them.
    if (_listFolderItem == null) {
      _listFolderItem = new ArrayList();
    } else {
      _listFolderItem.clear();
    }

    Element nodeFolderItemList = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "FolderItemList");
    if (nodeFolderItemList == null) {
      return;
    }

    Element nodeFolderItem = null;
    // Each child node of FolderItemList is cast to Element and turned into a folder item through
    // the factory.
    for (int i = 0; i < nodeFolderItemList.getChildNodes().getLength(); i++) {
      nodeFolderItem = (Element) nodeFolderItemList.getChildNodes().item(i);
      CFolder.CFolderItem folderItem = factory.CreateFolderItem();
      folderItem.Deserialize(factory, nodeFolderItem);
      _listFolderItem.add(folderItem);
    }
  }

  @Override
  protected boolean DoSame(CCommand other) {
    // The caller must pass the same command class, or the cast fails. Order matters: lists [A, B]
    // and [B, A] differ at index 0 and so are not the same.
    CCommandFolderItemListDelete cmd = (CCommandFolderItemListDelete) other;
    if (_listFolderItem.size() != cmd._listFolderItem.size()) {
      return false;
    }

    for (int i = 0; i < _listFolderItem.size(); i++) {
      if (!((CFolder.CFolderItem) _listFolderItem.get(i)).Same((CFolder.CFolderItem) cmd._listFolderItem.get(i))) {
        return false;
      }
    }
    return true;
  }
}
