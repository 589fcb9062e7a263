/*
 * Adds a new item history row and returns its newly allocated ID as the command's result value.
 * Execution takes the next ITEM_HIST_ID sequence value and copies the item ID, user ID,
 * modification time and item XML from the held CItemHistory into a history table record. It then
 * inserts the record and commits. The CItemHistory travels through XML as the command node's first
 * child, and two commands compare equal when their histories are Same.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemHistory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_HIST;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemHistoryInsert extends CCommand {

  CItemHistory _ItemHistory;

  public CItemHistory get_ItemHistory() {
    return _ItemHistory;
  }

  public void set_ItemHistory(CItemHistory itemHistory) {
    _ItemHistory = itemHistory;
  }

  public CCommandItemHistoryInsert(String sSessionKey, CItemHistory ItemHistory) {
    super(sSessionKey);
    _ItemHistory = ItemHistory;
  }

  public CCommandItemHistoryInsert(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    // The sequence value is fetched before BeginTransaction, so it is obtained outside the
    // transaction that wraps the insert.
    int iItemHistoryIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "ITEM_HIST_ID");
    queryConnection.BeginTransaction();

    CNT5_ITEM_HIST nt5ItemHist = new CNT5_ITEM_HIST(database.CreateQueryBuilder());
    nt5ItemHist.set_ITEM_HIST_ID(iItemHistoryIDNew);
    nt5ItemHist.set_ITEM_ID(_ItemHistory.get_iItemID());
    nt5ItemHist.set_USR_ID(_ItemHistory.get_iUserID());
    // The history's modification time is what fills the REG_DTS column.
    nt5ItemHist.set_REG_DTS(_ItemHistory.get_dModified());
    nt5ItemHist.set_ITEM_XML(_ItemHistory.get_sItemXML());
    database.Insert(queryConnection, nt5ItemHist);

    queryConnection.Commit();

    // The new ID is returned as a decimal string, e.g. sequence value 42 gives "42".
    return new CCommandResultValue(Integer.toString(iItemHistoryIDNew));
  }

  public String CommandType() {
    return "CommandItemHistoryInsert";
  }

  //------------------
  //  serialize section
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

    nodeCommand.appendChild(_ItemHistory.Serialize(xmlDocument));
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

    if (_ItemHistory == null) {
      // The factory creates the history object when none exists, so Deserialize below can fill it
      // in place.
      _ItemHistory = factory.CreateItemHistory();
    }

    // The first child is read because SerializeCommandData appends the history as the only child.
    _ItemHistory.Deserialize(factory, (Element) nodeCommand.getFirstChild());
  }
  //  serialize section
  //------------------
  protected boolean DoSame(CCommand other) {
    CCommandItemHistoryInsert cmd = (CCommandItemHistoryInsert) other;
    return _ItemHistory.Same(cmd.get_ItemHistory());
  }
}
