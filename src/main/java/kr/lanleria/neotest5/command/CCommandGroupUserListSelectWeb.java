/*
 * Reads the users of a group for the web view. ExecuteCommand asks the database's select query set
 * for the group-user query keyed by the stored typed user's ID. It fills one CUserLogin per row
 * from both the user and the user-login columns and returns them as a list result named
 * ListGroupUserResult. Serializing writes only an empty listGroup element, while deserializing and
 * comparison throw UnsupportedOperationException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 그룹에 속한 Web상의 사용자 리스트를 가져온다.
 */
public class CCommandGroupUserListSelectWeb extends CCommand
{
  /**
   * Set only by the session-key constructor; ExecuteCommand takes its user ID as the key of the
   * group-user query.
   */
  CUser.CTypedUserID _typedUserID;

  @Override
  public String CommandType()
  {
    return "CommandGroupUserListSelectWeb";
  }

  public CCommandGroupUserListSelectWeb(String sSessionKey,CUser.CTypedUserID typedUserID)
  {
    super(sSessionKey);
    _typedUserID = typedUserID;
  }

  public CCommandGroupUserListSelectWeb(CFactory factory,Element xmlElement)
  {
    super(factory,xmlElement);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database,IQueryConnection queryConnection) throws Exception
  {
    // 그룹에 속한 사용자 리스트를 가져온다.
    CQueryHelper qh = database.get_nt5Select().GetQHGroupUserListSelectWeb( _typedUserID.get_iUserID());

    List listUser = new ArrayList();

    ResultSet dr = null;
    try
    {
      dr = qh.ExecuteReader(queryConnection);

      // Each row fills a single CUserLogin through two readers, user columns first and login
      // columns second, so the query's rows must carry both sets; no rows yields an empty list,
      // not null.
      while(dr.next())
      {
        CUserLogin userLogin = new CUserLogin();
        database.get_nt5Read().TblUserRead(dr, userLogin);
        database.get_nt5Read().TblUserLoginRead(dr,userLogin);
        listUser.add(userLogin);
      }

      CCommandResult result = new CCommandResultList("ListGroupUserResult",listUser);

      return result;
    } finally
    {
      // Runs after a normal return and after an exception alike, releasing the query command and
      // reader; dr is still null here if ExecuteReader itself threw.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument,Element nodeCommand)
  {
    Element xmlElement;

    xmlElement = xmlDocument.createElement("listGroup");

    nodeCommand.appendChild(xmlElement);
  }

  @Override
  protected void DeserializeCommandData(CFactory factory,Element nodeCommand)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  protected boolean DoSame(CCommand other)
  {
    throw new UnsupportedOperationException();
  }
}
