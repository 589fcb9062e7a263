/*
 * Loads one item history by ID and returns it as a data result, failing with a CNTException when
 * no row matches. The select query comes prebuilt from the database's select helper. Its first row
 * is mapped by the database's reader onto a CItemHistory created by the site's factory. The reader
 * and command are closed in a finally block whatever the outcome, and the ID travels through XML
 * as the iItemHistoryID attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemHistory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemHistorySelect extends CCommand {

  int _iItemHistoryID;

  //-------------------------------
  public CCommandItemHistorySelect(String sSessionKey, int iItemHistoryID) {
    super(sSessionKey);
    _iItemHistoryID = iItemHistoryID;
  }

  //-------------------------------
  public CCommandItemHistorySelect(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  //-------------------------------
  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

    CQueryHelper qh = database.get_nt5Select().GetQHItemHistorySelect(_iItemHistoryID);
    // Declared outside the try so the finally block can pass it to CloseDbObject; it is still null
    // there if ExecuteReader throws.
    ResultSet dr = null;

    try {
      //execute query..........................................................
      dr = qh.ExecuteReader(queryConnection);

      // Only the first row is read; any further rows are ignored.
      if (dr.next() == true) {
        //  dr read..........................................................
        CItemHistory itemHistory = siteObject.get_factory().CreateItemHistory();
        database.get_nt5Read().TblItemHistoryRead(dr, itemHistory);
        return new CCommandResultData(itemHistory);
      } else {
        // A missing row ends the command with an exception rather than an empty result, and the
        // finally block still closes the query.
        throw new CNTException("ItemHistory_NotExist");
      }
    }
    finally {
      //  close query..............................................................
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }

  public String CommandType() {
    return "CommandItemHistorySelect";
  }

  //--------------------------------------------------------------------------------
  //  serialize section
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    nodeCommand.setAttribute("iItemHistoryID", Integer.toString(_iItemHistoryID));
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    // A missing or non-numeric attribute makes parseInt throw NumberFormatException.
    _iItemHistoryID = Integer.parseInt(nodeCommand.getAttribute("iItemHistoryID"));
  }
//  serialize section
  //--------------------------------------------------------------------------------
  protected boolean DoSame(CCommand other) {
    CCommandItemHistorySelect cmd = (CCommandItemHistorySelect) other;
    // The other command must be a CCommandItemHistorySelect or the cast above throws. Commands are
    // the same when they request the same history ID.
    if (this._iItemHistoryID == cmd._iItemHistoryID) {
      return true;
    }
    return false;
  }
}
