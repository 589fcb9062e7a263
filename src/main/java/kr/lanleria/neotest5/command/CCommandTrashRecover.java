/*
 * Recovers a list of trash entries, each a CTypedTrashID with a numeric ID and a type string,
 * inside one transaction. For each entry, the site object supplies the IOperationTrash for its
 * type, and that operation's Recover call handles the item for the session user. Every Recover
 * call writes into one shared CCommandResultRecover, which is returned after Commit. The list
 * travels through XML as a TypedTrashIDList element, written by SerializeCommandData and rebuilt
 * by DeserializeCommandData.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultRecover;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.common.CXmlSerializeUtil;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CTrash.CTypedTrashID;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationTrash;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CCommandTrashRecover
    extends CCommand {

  /**
   * Holds CTypedTrashID items, set by the session-key constructor or rebuilt by
   * DeserializeCommandData.
   */
  ArrayList _listTypedTrashID;


  public CCommandTrashRecover(String sessionKey, ArrayList listTypedTrashID) {
    super(sessionKey);
    _listTypedTrashID = listTypedTrashID;
  }

  public CCommandTrashRecover(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

  public String CommandType() {
    return "CommandTrashRecover";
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

	  // Clearing makes deserialization replace any existing entries instead of appending to them.
	  _listTypedTrashID.clear();

	  Element nodeTrashIDList = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "TypedTrashIDList");

	  // Only Element children become entries, so text nodes between them are skipped, and entries
	  // keep document order.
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

	  if (!(other instanceof CCommandTrashRecover))
		  return false;

	  CCommandTrashRecover cmdOther = (CCommandTrashRecover)other;

	  // Order matters, so the same IDs in a different order make two commands differ.
	  if (_listTypedTrashID.size() != cmdOther._listTypedTrashID.size())
		  return false;

	  for (int i=0 ; i<_listTypedTrashID.size() ; i++)
	  {
		  CTypedTrashID typedTrashID = (CTypedTrashID)_listTypedTrashID.get(i);
		  CTypedTrashID typedTrashIDOther = (CTypedTrashID)cmdOther._listTypedTrashID.get(i);

		  // An index matches only when both the ID and the type string are equal.
		  if (typedTrashID.get_iTrashID() != typedTrashIDOther.get_iTrashID() ||
			  !typedTrashID.get_sTrashType().equals(typedTrashIDOther.get_sTrashType()) )
			  return false;
	  }

	  return true;
  }


  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
                                        IQueryConnection queryConnection) throws Exception {

      // One result object is passed to every Recover call, so the caller receives a single
      // combined result.
      CCommandResultRecover commandResultRecover = new CCommandResultRecover();

      queryConnection.BeginTransaction();

      for (int i=0 ; i<_listTypedTrashID.size() ; i++)
      {
          CTypedTrashID typedTrashID = (CTypedTrashID)_listTypedTrashID.get(i);

          // The entry's type string selects which operation performs the recovery.
          IOperationTrash operationTrash = siteObject.GetOperationTrash(typedTrashID.get_sTrashType());
            
          // An unknown type rolls back the whole transaction before throwing. For example, with
          // three entries where the third type has no operation, the first two recoveries are
          // undone too.
          if (operationTrash == null) {
        	  CLoggerDebug.debug("operationTrash == null , trashType : " + typedTrashID.get_sTrashType() + ", " + typedTrashID.get_iTrashID() + ", " + i + ", " + _listTypedTrashID.size());
        	  queryConnection.Rollback();
        	  throw new CNTException("Trash_CanNotRecover");
        	  
          }

          // When Recover reports false, the command stops with the same error key as an unknown
          // type.
          if (!operationTrash.Recover(queryConnection, this.GetSessionUserID(), typedTrashID.get_iTrashID(), commandResultRecover)) {
        	  throw new CNTException("Trash_CanNotRecover");
          }
      }

      // The commit is reached only after every entry has been recovered.
      queryConnection.Commit();

      return commandResultRecover;
  }


}
