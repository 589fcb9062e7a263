/*
 * Overwrites an existing item history row with the values held in a CItemHistory, inside a
 * transaction. Execution fills a history table record with the history's own ID, item ID, user ID,
 * modification time and item XML, then passes it to the database update. Unlike the insert command
 * it allocates no new ID and returns a plain success. The history travels through XML as the
 * command node's first child.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemHistory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_HIST;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemHistoryUpdate extends CCommand {

  CItemHistory _ItemHistory;

  //-------------------------------
  public CCommandItemHistoryUpdate(String sSessionKey, CItemHistory ItemHistory) {
    super(sSessionKey);
    _ItemHistory = ItemHistory;
  }

  //-------------------------------
  public CCommandItemHistoryUpdate(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  //-------------------------------
  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

    queryConnection.BeginTransaction();

    CNT5_ITEM_HIST nt5ItemHist = new CNT5_ITEM_HIST(database.CreateQueryBuilder());
    // The row's ID comes from the history object itself, so the object must already carry the ID
    // of the row to overwrite.
    nt5ItemHist.set_ITEM_HIST_ID(_ItemHistory.get_iItemHistoryID());
    nt5ItemHist.set_ITEM_ID(_ItemHistory.get_iItemID());
    nt5ItemHist.set_USR_ID(_ItemHistory.get_iUserID());
    nt5ItemHist.set_REG_DTS(_ItemHistory.get_dModified());
    nt5ItemHist.set_ITEM_XML(_ItemHistory.get_sItemXML());
    database.Update(queryConnection, nt5ItemHist);

    queryConnection.Commit();

    return CCommandResult.CreateSuccess();
  }

  public String CommandType() {
    return "CommandItemHistoryUpdate";
  }

  //------------------
  //  serialize section
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

    nodeCommand.appendChild(_ItemHistory.Serialize(xmlDocument));
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

    if (_ItemHistory == null) {
      // Here the history is created with its constructor rather than through the factory, then
      // filled from the first child element.
      _ItemHistory = new CItemHistory();
    }

    _ItemHistory.Deserialize(factory, (Element) nodeCommand.getFirstChild());
  }
  //  serialize section
  //------------------
  protected boolean DoSame(CCommand other) {
    CCommandItemHistoryUpdate cmd = (CCommandItemHistoryUpdate) other;
    // The other command must be a CCommandItemHistoryUpdate or the cast above throws.
    return _ItemHistory.Same(cmd._ItemHistory);
  }
}
