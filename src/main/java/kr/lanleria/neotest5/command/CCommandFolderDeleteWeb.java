/*
 * Deletes one folder inside a single transaction. The folder's NT5_FLD_ALL_LGRD rows where it is
 * LGRD_FLD_ID go first, then its NT5_FLD_PERM rows, and the NT5_FLD row itself goes last.
 * CheckPermission rejects the command unless the session user has FP0001 on that folder. The
 * folder reaches the command through the constructor or through XML deserialization, and its id
 * drives every step.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ALL_LGRD;
import kr.lanleria.neotest5.database.table.CNT5_FLD_PERM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderDeleteWeb extends CCommand {
  CFolder _folder;

  public CCommandFolderDeleteWeb(String sSessionKey, CFolder folder) {
    super(sSessionKey);
    _folder = folder;
  }

  public CCommandFolderDeleteWeb(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    super.CheckPermission(siteObject, database, queryConnection);
    // Checked against the folder being deleted, not its parent; failure throws
    // "Command_PermissionDenide" before any delete runs.
    if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0001", GetSessionUserID(), _folder.get_iFolderID()))
      throw new CNTException("Command_PermissionDenide");
  }

  protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database, IQueryConnection queryConnection) throws Exception {
    // Commit is reached only after all three deletes return without throwing.
    queryConnection.BeginTransaction();

    CNT5_FLD_ALL_LGRD cnt5_fld_lgrd = new CNT5_FLD_ALL_LGRD(database.CreateQueryBuilder());
    cnt5_fld_lgrd.set_LGRD_FLD_ID(_folder.get_iFolderID());
    database.Delete(queryConnection, cnt5_fld_lgrd);

    CNT5_FLD_PERM cnt5_fld_perm = new CNT5_FLD_PERM(database.CreateQueryBuilder());
    cnt5_fld_perm.set_FLD_ID(_folder.get_iFolderID());
    database.Delete(queryConnection, cnt5_fld_perm);

    // The folder row is removed after the rows that refer to its id.
    CNT5_FLD cnt5_fld = new CNT5_FLD(database.CreateQueryBuilder());
    cnt5_fld.set_FLD_ID(_folder.get_iFolderID());
    database.Delete(queryConnection, cnt5_fld);

    queryConnection.Commit();
    return CCommandResult.CreateSuccess();
  }

  public String CommandType() {
    return "CCommandFolderDeleteWeb";
  }

  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    nodeCommand.appendChild(_folder.Serialize(xmlDocument));
  }

  /**
   * Reuses an existing folder object or creates one through the factory. It then reads the first
   * child node, matching SerializeCommandData, which appends the folder as the command node's
   * child.
   */
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    if ( _folder == null )
      _folder = factory.CreateFolder();
    _folder.Deserialize(factory,(Element) nodeCommand.getFirstChild());
  }

  /**
   * Always true, whatever the other command's folder.
   */
  protected boolean DoSame(CCommand other) {
    //database가 같기때문에 같다고 보내도 상관없다.
    return true;
  }
}
