/*
 * Inserts a new folder and returns its generated id as a string result value. CheckPermission lets
 * users holding UP0002 through unconditionally; anyone else needs FP0004 on the intended parent
 * folder. The insert itself is delegated to the site's operation folder chosen by the folder's
 * type, inside a transaction that ExecuteCommand opens and commits.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderInsert extends CCommand {
  CFolder _folder;
  public CCommandFolderInsert(String sSessionKey, CFolder folderTemp) {
    super(sSessionKey);
    _folder = folderTemp;
  }

  public CCommandFolderInsert(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  protected void CheckPermission(CSiteObject siteObject, CDatabase database,
      IQueryConnection queryConnection) throws Exception {
    super.CheckPermission(siteObject, database, queryConnection);

    boolean isAdmin = database.get_nt5Utility().CHECK_USER_PERM(queryConnection, "UP0002", this.GetSessionUserID());
    if ( isAdmin == true )
      return;

    // Checked on the parent id because the new folder has no id of its own yet.
    if ( database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0004", this.GetSessionUserID(), _folder.get_iParentID()) == false )
    {
        throw new CNTException("Command_PermissionDenide");
    }
  }


  protected CCommandResult ExecuteCommand(
      CSiteObject siteObject,
      CDatabase database,
      IQueryConnection queryConnection) throws Exception {

    queryConnection.BeginTransaction();

    kr.lanleria.neotest5.data.CFolder folder = _folder;
    // The type string of the folder's typed id selects which operation folder performs the insert;
    // that object also returns the new id.
    int iFolderIDNew = siteObject.GetOperationFolder(_folder.get_TypedFolderID().get_sType())
        .FolderInsert(queryConnection, folder);

    queryConnection.Commit();
    // For a new id of 42 the result value is the string "42".
    return new CCommandResultValue(Integer.toString(iFolderIDNew));

  }

  public String CommandType() {
    return "CommandFolderInsert";
  }

  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    nodeCommand.appendChild(_folder.Serialize(xmlDocument));
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    if ( _folder == null )
      _folder = new CFolder();
    _folder.Deserialize(factory,(Element) nodeCommand.getFirstChild());
  }

  /**
   * Unlike the delete commands, equality here depends on the folder data: the other command is
   * cast and the two folders are compared with Same.
   */
  protected boolean DoSame(CCommand other) {
    //데이타도 비교해야한다.
    CCommandFolderInsert cmd = (CCommandFolderInsert)other;
    return _folder.Same(cmd._folder);
  }
}
