package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemHistory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemHistoryUpdate extends CCommand {

  CItemHistory _ItemHistory = null;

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

    queryConnection.Commit();

    return CCommandResult.CreateSuccess();
  }

  public String CommandType() {
    return "CommandItemHistoryUpdate";
  }

  //------------------
  //  serialize section
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

    // The history is written as the only child node so DeserializeCommandData can read it back
    // with getFirstChild.
    nodeCommand.appendChild(_ItemHistory.Serialize(xmlDocument));
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

    // Reuses an existing history object when one is set; otherwise creates a new one to fill.
    if (_ItemHistory == null) {
      _ItemHistory = new CItemHistory();
    }

    _ItemHistory.Deserialize(factory, (Element) nodeCommand.getFirstChild());
  }
  //  serialize section
  //------------------
  protected boolean DoSame(CCommand other) {
    // The cast requires other to be a CCommandItemHistoryUpdate. The comparison is delegated to
    // CItemHistory.Same.
    CCommandItemHistoryUpdate cmd = (CCommandItemHistoryUpdate) other;
    return _ItemHistory.Same(cmd._ItemHistory);
  }
}
