/*
 * Removes one item history row by its numeric ID inside a transaction, and keeps that ID as an XML
 * attribute so the command can be rebuilt. Execution builds a history table record, sets only its
 * ID and hands it to the database delete. Equality between two of these commands depends only on
 * that ID.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_HIST;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemHistoryDelete extends CCommand {

  int _iItemHistoryID;

  public CCommandItemHistoryDelete(String sSessionKey, int iItemHistoryID) {
    super(sSessionKey);
    _iItemHistoryID = iItemHistoryID;
  }

  public CCommandItemHistoryDelete(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    queryConnection.BeginTransaction();
    //---------------------------------------------

    CNT5_ITEM_HIST nt5ItemHist = new CNT5_ITEM_HIST(database.CreateQueryBuilder());
    // Only the history ID is filled in before the record is passed to Delete.
    nt5ItemHist.set_ITEM_HIST_ID(_iItemHistoryID);
    database.Delete(queryConnection, nt5ItemHist);

    //---------------------------------------------
    queryConnection.Commit();
    return CCommandResult.CreateSuccess();
  }

  public String CommandType() {
    return "CommandItemHistoryDelete";
  }

  //------------------
//  serialize section
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    // The ID is written as a decimal attribute, e.g. 15 becomes iItemHistoryID="15".
    nodeCommand.setAttribute("iItemHistoryID", Integer.toString(_iItemHistoryID));
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    // A missing or non-numeric iItemHistoryID attribute makes parseInt throw
    // NumberFormatException.
    _iItemHistoryID = Integer.parseInt(nodeCommand.getAttribute("iItemHistoryID"));
  }
  //  serialize section
  //------------------
  protected boolean DoSame(CCommand other) {
    CCommandItemHistoryDelete cmd = (CCommandItemHistoryDelete) other;
    // The cast above throws unless the other command is a CCommandItemHistoryDelete. Two such
    // commands are the same when their history IDs are equal.
    if (this._iItemHistoryID == cmd._iItemHistoryID) {
      return true;
    }
    return false;
  }
}
