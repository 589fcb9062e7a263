/*
 * Deletes one item, chosen by a type and an ID, inside a transaction, and carries that typed ID
 * through XML so the command can be rebuilt from its serialized form. Execution asks the site
 * object for the item operation that handles the type, then has that operation delete the ID.
 * Serialization appends the typed ID as a child of the command node, and deserialization reads it
 * back from the node's first child.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemDelete extends CCommand {

  CItem.CTypedItemID _typedItemID;

  public CCommandItemDelete(String sSessionKey, CItem.CTypedItemID typedItemID) {
    super(sSessionKey);
    _typedItemID = typedItemID;
  }

  public CCommandItemDelete(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    queryConnection.BeginTransaction();
    //---------------------------------------------

    siteObject.GetOperationItem(_typedItemID.get_sType()).ItemDelete(queryConnection, _typedItemID.get_iItemID());

    //---------------------------------------------
    queryConnection.Commit();
    return CCommandResult.CreateSuccess();
  }

  public String CommandType() {
    return "CommandItemDelete";
  }

  //------------------
//  serialize section
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

    nodeCommand.appendChild(_typedItemID.Serialize(xmlDocument));
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

    // On deserialization the field may still be unset, so an empty typed ID is created here to be
    // filled in place.
    if (_typedItemID == null) {
      _typedItemID = new CItem.CTypedItemID();
    }

    // The first child is read because SerializeCommandData appends the typed ID as the only child.
    // A text node in that place would make the Element cast throw.
    _typedItemID.Deserialize(factory,  (Element) nodeCommand.getFirstChild());
  }
  //  serialize section
  //------------------
  protected boolean DoSame(CCommand other) {
    CCommandItemDelete cmd = (CCommandItemDelete) other;
    // The other command must be a CCommandItemDelete or the cast above throws. Commands match when
    // their typed IDs are Same.
    return _typedItemID.Same(cmd._typedItemID);
  }
}
