/*
 * Lists the session user's trash and attaches full folder objects to folder entries. Rows from the
 * trash query are each built into a type-specific CTrash through the factory and the matching
 * IOperationTrash. The folder IDs of CTrashFolder entries are then fetched with a
 * CCommandFolderListSelect run directly on the same connection. The fetched folders are indexed by
 * ID and assigned back to their entries before the list is wrapped in a
 * CCommandResultTrashListSelect. DoSame always returns false, so no two TrashSelect commands are
 * ever treated as the same.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.commandresult.CCommandResultTrashListSelect;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CFolder.CTypedFolderID;
import kr.lanleria.neotest5.data.CTrash;
import kr.lanleria.neotest5.data.CTrashFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationTrash;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandTrashSelect
    extends CCommand {

  public CCommandTrashSelect(CFactory factory, Element xmlElement) {
          super(factory, xmlElement);

  }

  public CCommandTrashSelect(String sessionKey) {
          super(sessionKey);

  }

  public String CommandType() {
          return "CommandTrashSelect";
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

  }

  @Override
  protected boolean DoSame(CCommand other) {

          return false;
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject,
                                        CDatabase database, IQueryConnection queryConnection) throws Exception {
          CQueryHelper qh = database.get_nt5Select().GetQHTrashSelect(this.GetSessionUserID());
          ArrayList    listTrash = new ArrayList();

          // The query is bound to the session user ID, so only that user's trash is read.
          ResultSet dr = qh.ExecuteReader(queryConnection);

          try {
          while(dr.next()) {
                  String sTrashType = CDataReaderUtil.GetString(dr, "TRASH_TP");
                  // TRASH_TP chooses both the CTrash subclass and the operation that reads the
                  // rest of the same row into it.
                  CTrash trash = siteObject.get_factory().CreateTrash(sTrashType);

                  IOperationTrash operationTrash = siteObject.GetOperationTrash(sTrashType);
                  operationTrash.ReadMultiType(dr, trash);

                  listTrash.add(trash);
          }
          } finally {
                  // Closing in finally releases the reader and command even when building an entry
                  // throws.
                  qh.CloseDbObject(qh.get_dbCommand(), dr);
          }

          ArrayList listTypedFolderID = new ArrayList();
          for (int i=0 ; i<listTrash.size() ; i++)
          {
                  CTrash trash = (CTrash)listTrash.get(i);
                  if (trash instanceof CTrashFolder)
                  {
                          CTrashFolder trashFolder = (CTrashFolder)trash;
                          // Folder entries are collected with the type "F" for the folder list
                          // command; an empty list is still passed on when the trash holds no
                          // folders.
                          listTypedFolderID.add(new CTypedFolderID(trashFolder.get_iFolderID(), "F"));
                  }
          }

          CCommandFolderListSelect commandFolderListSelect =
                  siteObject.get_commandFactory().CreateFolderListSelect(_sSessionKey, listTypedFolderID);
          commandFolderListSelect.set_bCheckPermFolderVisible(false);
          // The folder command runs on the current connection, and its result list holds the
          // CFolder objects read below.
          CCommandResultList result = (CCommandResultList)commandFolderListSelect.ExecuteDirect(siteObject, database,
                  queryConnection);

          Hashtable dicFolder = new Hashtable();
          for (int i=0 ; i<result.get_listT().size() ; i++)
          {
                  CFolder folder = (CFolder)result.get_listT().get(i);

                  // Keys are the folder ID as a string, for example 42 becomes "42", and the
                  // lookup below builds its key the same way.
                  dicFolder.put(""+folder.get_iFolderID(), folder);
          }

          for (int i=0 ; i<listTrash.size() ; i++)
          {
                  CTrash trash = (CTrash)listTrash.get(i);
                  if (trash instanceof CTrashFolder)
                  {
                          CTrashFolder trashFolder = (CTrashFolder)trash;

                          // If a folder is absent from the result, the entry gets a null folder,
                          // because Hashtable.get returns null for a missing key.
                          trashFolder.set_folder((CFolder)dicFolder.get(""+trashFolder.get_iFolderID()));
                  }
          }

          return new CCommandResultTrashListSelect(listTrash);
  }

}
