/*
 * Inserts one item of any type together with its blobs and returns the set of item ID changes that
 * the insert records. Execution sets the session user as both registering and updating user. The
 * item operation for the item's type then inserts it inside a transaction. In XML the blob list is
 * written before the item node. Deserialization rebuilds the blobs, indexes them by blob ID,
 * creates the item from its "Item" node and attaches the blob map to it.
 */
package kr.lanleria.neotest5.command;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationItem;
import kr.lanleria.neotest5.util.CSerializeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemInsert extends CCommand {
  private CItem     _item ;
  public CCommandItemInsert(String sSessionKey, CItem item) {
    super(sSessionKey);
   _item = item;
  }
  public CCommandItemInsert(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    queryConnection.BeginTransaction();
    //---------------------------------------------
    IOperationItem  itemOperation = siteObject.GetOperationItem(_item.Type());
    // Both user IDs come from the session, replacing whatever values the item carried.
    _item.set_iRegistUserID(GetSessionUserID());
    _item.set_iUpdateUserID(GetSessionUserID());
    // ItemInsert fills this change set, and it is returned to the caller as the command's result
    // data.
    CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();
    itemOperation.ItemInsert(queryConnection, _item, itemIDChangeSet);
    //---------------------------------------------
    queryConnection.Commit();
    return new CCommandResultData(itemIDChangeSet);
  }
  public String CommandType() {
    return "CommandItemInsert";
  }
//------------------
//  serialize section
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
      // The blobs are serialized separately from the item, using the list the item reports through
      // ListBlob.
      nodeCommand.appendChild(CSerializeUtil.SerializeListBlob(xmlDocument, _item.ListBlob()));
      nodeCommand.appendChild(_item.Serialize(xmlDocument));
  }
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
      // Keys are blob IDs as decimal strings, e.g. a blob with ID 7 is stored under "7".
      Dictionary dictBlob =  new Hashtable();

      // Both the blob list and the item node are looked up by name, so neither depends on child
      // order when read back.
      List blobList = CSerializeUtil.DeserializeListBlob(factory, CXmlJavaUtil.selectSingleNode(nodeCommand, "BlobList")) ;

      for( int i = 0; i < blobList.size(); i ++ )
      {
          CBlob blob  = (CBlob)blobList.get(i);
          dictBlob.put(new StringBuffer(String.valueOf(blob.get_iBlobID())).toString(), blob);
      }

      _item = factory.CreateItemByXml((Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "Item"));

      // The blob map is attached only after the item exists, since the item is created from XML
      // just above.
      _item.SetBlob(dictBlob);
  }
//  serialize section
  //------------------
  protected boolean DoSame(CCommand other) {
    CCommandItemInsert cmd = (CCommandItemInsert) other;
    return _item.Same(cmd._item);
  }

}
