/*
 * Marks all trash rows of the session user by setting ETNL_DEL_YN to the converted true flag in a
 * single update. The command carries no data, so serialization writes and reads nothing, and any
 * two TrashEmpty commands count as the same.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_TRASH;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandTrashEmpty
    extends CCommand {

  public CCommandTrashEmpty(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	public CCommandTrashEmpty(String sessionKey) {
    super(sessionKey);
  }

  public String CommandType() {
    return "CommandTrashEmpty";
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

  }

  @Override
  protected boolean DoSame(CCommand other) {

    // With no fields to compare, the type alone decides sameness.
    return other instanceof CCommandTrashEmpty;
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
                                        IQueryConnection queryConnection) throws Exception {

    CNT5_TRASH nt5Trash = new CNT5_TRASH(database.CreateQueryBuilder());
	// USR_ID is the only condition, so every trash row of this user is covered by one update
	// rather than a chosen subset.
	nt5Trash.GetQueryBuilder().AddWhere("USR_ID", Integer.valueOf(this.GetSessionUserID()));    
    nt5Trash.set_ETNL_DEL_YN(CConvert.ConvertYN(true));
    database.Update(queryConnection, nt5Trash);

    return CCommandResult.CreateSuccess();
  }
}
