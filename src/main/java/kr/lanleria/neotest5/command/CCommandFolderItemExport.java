/*
 * Builds a CExportFormat for a list of folder items. ExecuteCommand runs other commands through
 * the site's command executer with the same session key: first the items, then their related
 * items, then the missing blobs, then the item owners. It also fills the export with folder item
 * copies, links, level count and answer symbols, and returns it wrapped in a CCommandResultData.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultBlobListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CExportFormat;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemExport extends CCommand {
  /**
   * Elements are CFolder.CFolderItem; each one's child typed item id names an item to export.
   */
  protected List _listFolderItem;

  public CCommandFolderItemExport(String sSessionKey, List listFolderItem) {
    super(sSessionKey);
    _listFolderItem = listFolderItem;
  }

  public CCommandFolderItemExport(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {


    // One typed item id per folder item, in list order, is passed to a single item-list select.
    List listTypedItemID =  new ArrayList();
    for(int i = 0; i < _listFolderItem.size(); i++) {
      CFolder.CFolderItem folderItem = (CFolder.CFolderItem)_listFolderItem.get(i);
      listTypedItemID.add(folderItem.get_typedItemIDChild());
    }
    CCommandResultItemListSelect resultListItem = (CCommandResultItemListSelect)siteObject.get_commandExecuter().Execute(
        siteObject.get_commandFactory().CreateItemListSelect(_sSessionKey,listTypedItemID));
    List listItem = resultListItem.GetItemList();

    // Related ids are gathered from every loaded item without removing duplicates, and are fetched
    // in one second select.
    List listRelatedTypedItemID = new ArrayList();
    for(int i = 0; i < listItem.size(); i++) {
      CItem item = (CItem)listItem.get(i);
      for(int j = 0; j < item.get_listRelatedItemID().size(); j++)
        listRelatedTypedItemID.add(item.get_listRelatedItemID().get(j));
    }

    List listItemRelated = new ArrayList();
    // The second select is skipped when no item has related items, leaving listItemRelated empty.
    if ( listRelatedTypedItemID.size() > 0) {
      CCommandResultItemListSelect resultListItemRelated = (CCommandResultItemListSelect)siteObject.get_commandExecuter().Execute(
          siteObject.get_commandFactory().CreateItemListSelect(_sSessionKey,listRelatedTypedItemID));
      for(int i = 0; i < resultListItemRelated.GetItemList().size(); i++) {
        listItemRelated.add(resultListItemRelated.GetItemList().get(i));
      }
    }

    // Collects blob ids reported by ListEmptyBlobID across both the main and the related items, so
    // one blob select covers them all.
    List listEmptyBlobID = new ArrayList();
    for(int i = 0; i < listItem.size(); i++) {
      CItem item = (CItem)listItem.get(i);
      for(int j = 0; j < item.ListEmptyBlobID().size(); j++)
        listEmptyBlobID.add(item.ListEmptyBlobID().get(j));
    }
    for(int i = 0; i < listItemRelated.size(); i++) {
      CItem itemRelated = (CItem)listItemRelated.get(i);
      for(int j = 0; j< itemRelated.ListEmptyBlobID().size(); j++)
        listEmptyBlobID.add(itemRelated.ListEmptyBlobID().get(j));
    }

    // When no blob id is missing the blob fetch is skipped; otherwise every item receives the
    // whole returned dictionary through SetBlob.
    if ( listEmptyBlobID.size() != 0) {

      CCommandBlobListSelect command = siteObject.get_commandFactory().CreateBlobListSelect(_sSessionKey, listEmptyBlobID);
      CCommandResultBlobListSelect commandResult = (CCommandResultBlobListSelect)siteObject.get_commandExecuter().Execute(command);
      Dictionary dicBlob = commandResult.get_dicBlob();
      for(int i = 0; i < listItem.size(); i++) {
        CItem item = (CItem)listItem.get(i);
        item.SetBlob(dicBlob);
      }
      for(int i = 0; i < listItemRelated.size(); i++) {
        CItem itemTarget = (CItem)listItemRelated.get(i);
        itemTarget.SetBlob(dicBlob);
      }
    }

    // Related items are added before the main items, so they come first in the export's item list.
    CExportFormat exportFormat = siteObject.get_factory().CreateExportFormat();
    for(int i = 0; i < listItemRelated.size(); i++) {
      CItem item = (CItem)listItemRelated.get(i);
      exportFormat.AddItem(item);
    }
    for(int i = 0; i < listItem.size(); i++) {
      CItem item = (CItem)listItem.get(i);
      exportFormat.AddItem(item);
    }
    // Clears the code id list of every item now in the export format.
    for(int i = 0; i < exportFormat.get_listItem().size(); i++)
    {
      CItem item = (CItem)exportFormat.get_listItem().get(i);
      item.get_listCodeID().clear();
    }

    // Adds the Duplicate() results rather than the command's own folder item objects.
    for(int i = 0; i < _listFolderItem.size(); i++) {
      CFolder.CFolderItem folderItem = (CFolder.CFolderItem)_listFolderItem.get(i);
      exportFormat.AddFolderItem((CFolder.CFolderItem)folderItem.Duplicate());
    }
    // Runs after all folder items are added, because each item is linked against the complete
    // export format.
    for(int i = 0; i < exportFormat.get_listItem().size(); i++)
    {
      CItem item = (CItem)exportFormat.get_listItem().get(i);
      item.UpdateFolderItemLink(exportFormat);
    }

    // The hashtable's values become the user id list for one user-list select, and each returned
    // user is added to the export.
    Hashtable setOwnerUserID = exportFormat.GetItemOwnerUserIDSet();
    CCommand cmdUserListSelect = siteObject.get_commandFactory().CreateUserListSelect(
        this._sSessionKey,
        new ArrayList(setOwnerUserID.values()));
    CCommandResultList resultUserListSelect =
        (CCommandResultList)siteObject.get_commandExecuter().Execute(cmdUserListSelect);
    for(int i = 0; i < resultUserListSelect.get_listT().size(); i++) {
      CUser user = (CUser)resultUserListSelect.get_listT().get(i);
      exportFormat.AddUser(user);
    }
    // The level count equals the number of entries in the level converter's int-to-string
    // dictionary.
    exportFormat.SetLevelCount(siteObject.get_levelConverter().get_dicLevelIntToString().size());
    exportFormat.ApplyAnswerSymbol( siteObject.get_answerSymbolConverter().get_dicAnswerSymbol() );

    return new CCommandResultData(exportFormat);
  }

  public String CommandType() {
    return "CommandFolderItemExport";
  }

  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    Element nodeListFolderItem = xmlDocument.createElement("ListFolderItem");
    nodeCommand.appendChild(nodeListFolderItem);

    //Item Xml만든다.
    for(int i=0; i < _listFolderItem.size(); i++) {
      CFolder.CFolderItem folderItem = (CFolder.CFolderItem)_listFolderItem.get(i);
      nodeListFolderItem.appendChild(folderItem.Serialize(xmlDocument));
    }
  }

  /**
   * Mirrors SerializeCommandData: each child of ListFolderItem is turned back into a folder item
   * through the factory.
   */
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    _listFolderItem = new ArrayList();
    Element nodeListFolderItem =(Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "ListFolderItem");
    for(int i = 0; i < nodeListFolderItem.getChildNodes().getLength(); i++) {
      Element nodeFolderItem = (Element) nodeListFolderItem.getChildNodes().item(i);
      CFolder.CFolderItem folderItem = (CFolder.CFolderItem)factory.CreateChildItemByXml(nodeFolderItem);
      _listFolderItem.add(folderItem);
    }
  }

  /**
   * The comparison is order-sensitive: the counts must match and each folder item must be Same as
   * the one at the same index.
   */
  protected boolean DoSame(CCommand other) {
    CCommandFolderItemExport cmdOther = (CCommandFolderItemExport)other;
    if ( cmdOther == null )
      return false;
    if ( cmdOther._listFolderItem.size() != _listFolderItem.size())
      return false;
    for( int i = 0; i <  _listFolderItem.size() ; i++) {
      if( ((CFolder.CFolderItem)cmdOther._listFolderItem.get(i)).Same(
        (CFolder.CFolderItem)_listFolderItem.get(i)) == false )
        return false;
    }
    return true;
  }


}
