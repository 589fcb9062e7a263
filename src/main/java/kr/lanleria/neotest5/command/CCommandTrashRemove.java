/*
 * Marks selected trash entries of the session user by setting ETNL_DEL_YN to the converted true
 * flag, issuing one update per entry. Entries are CTypedTrashID items carried in a
 * TypedTrashIDList element, written by SerializeCommandData and rebuilt by DeserializeCommandData.
 * Execution uses only each entry's trash ID plus the session user ID, so the type string has no
 * effect on the update. DoSame still compares the type at every position, along with the ID.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CXmlSerializeUtil;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CTrash.CTypedTrashID;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CCommandTrashRemove
    extends CCommand {
  /**
   * Holds CTypedTrashID items, set by the session-key constructor or rebuilt by
   * DeserializeCommandData.
   */
  ArrayList _listTypedTrashID;


  public CCommandTrashRemove(String sessionKey, ArrayList listTypedTrashID) {
          super(sessionKey);

          _listTypedTrashID = listTypedTrashID;
  }

  public CCommandTrashRemove(CFactory factory, Element xmlElement) {
          super(factory, xmlElement);

  }

  public String CommandType() {
          return "CommandTrashRemove";
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
          nodeCommand.appendChild(CXmlSerializeUtil.SerializeList(xmlDocument, "TypedTrashIDList",
                                                                  _listTypedTrashID));
  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
          if (_listTypedTrashID == null)
                  _listTypedTrashID = new ArrayList();

          // Clearing makes deserialization replace any existing entries rather than append to
          // them.
          _listTypedTrashID.clear();

          Element nodeTrashIDList = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "TypedTrashIDList");

          // Only Element children become entries, so whitespace text between them is skipped, and
          // entries keep document order.
          for (int i=0 ; i<nodeTrashIDList.getChildNodes().getLength() ; i++)
          {
                  Node xmlNode = nodeTrashIDList.getChildNodes().item(i);
                  if (xmlNode instanceof Element)
                  {
                          Element elemChild = (Element)xmlNode;

                          CTypedTrashID t = new CTypedTrashID();
                          t.Deserialize(factory, elemChild);
                          _listTypedTrashID.add(t);
                  }
          }
  }

  @Override
  protected boolean DoSame(CCommand other) {
          if (!(other instanceof CCommandTrashRemove))
                  return false;

          CCommandTrashRemove cmdOther = (CCommandTrashRemove)other;

          // Lists of different length, or the same entries in another order, make the commands
          // differ.
          if (_listTypedTrashID.size() != cmdOther._listTypedTrashID.size())
                  return false;

          for (int i=0 ; i<_listTypedTrashID.size() ; i++)
          {
                  CTypedTrashID typedTrashID = (CTypedTrashID)_listTypedTrashID.get(i);
                  CTypedTrashID typedTrashIDOther = (CTypedTrashID)cmdOther._listTypedTrashID.get(i);

                  if (typedTrashID.get_iTrashID() != typedTrashIDOther.get_iTrashID() ||
                          !typedTrashID.get_sTrashType().equals(typedTrashIDOther.get_sTrashType()) )
                          return false;
          }

          return true;
  }


  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
                                        IQueryConnection queryConnection) throws Exception {
          // An empty list issues no updates and still returns success.
          for (int i=0 ; i<_listTypedTrashID.size() ; i++)
          {
                  CTypedTrashID typedTrashID = (CTypedTrashID)_listTypedTrashID.get(i);

                  // Only the session user's own trash entries are marked, as TrashEmpty does.
                  CNT5_TRASH nt5Trash = new CNT5_TRASH(database.CreateQueryBuilder());
                  // TRASH_ID limits the update to one row, and because USR_ID must also match, an
                  // ID that belongs to another user matches nothing and is left unchanged.
                  nt5Trash.GetQueryBuilder().AddWhere("TRASH_ID", Integer.valueOf(typedTrashID.get_iTrashID()));
                  nt5Trash.GetQueryBuilder().AddWhere("USR_ID", Integer.valueOf(this.GetSessionUserID()));
                  nt5Trash.set_ETNL_DEL_YN(CConvert.ConvertYN(true));
                  database.Update(queryConnection, nt5Trash);
          }

          // Success is returned whatever number of rows the updates actually changed.
          return CCommandResult.CreateSuccess();
  }


}
