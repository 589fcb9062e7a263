/*
 * Reads every row of the permission list query into CPermissionWeb objects with TblPermissionRead
 * and returns them as the list result ListPermResult. The command carries nothing beyond the
 * session key. Serializing writes only an empty listUser element, and DoSame returns true for any
 * other instance of this class.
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
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CPermissionWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandPermissionListSelectWeb
  extends CCommand
{
  public CCommandPermissionListSelectWeb(String sSessionKey)
  {
    super(sSessionKey);
  }
  
  public CCommandPermissionListSelectWeb(CFactory factory, Element xmlElement)
  {
    super(factory, xmlElement);
  }
  
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
    throws Exception
  {
      
    // The query takes no arguments, so every execution asks for the same list.
    CQueryHelper qh = database.get_nt5Select().GetQHPermissionListSelectWeb();
    List list = new ArrayList();
    ResultSet dr = null;
    try {
      dr = qh.ExecuteReader(queryConnection);

      // With no rows, an empty list result is returned rather than an error.
      while (dr.next())
      {
        CPermissionWeb perm = new CPermissionWeb();

        database.get_nt5Read().TblPermissionRead(dr, perm);

        list.add(perm);
      }
      CCommandResult result = new CCommandResultList("ListPermResult", list);

      return result;
    } finally {	    	

      // Closes the command and reader on both the return path and the exception path.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }
  
  public String CommandType()
  {
    return "CommandPermissionListSelectWeb";
  }
  
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
    Element xmlElement = xmlDocument.createElement("listUser");
    nodeCommand.appendChild(xmlElement);
  }
  
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
    Element xmlElement = (Element)nodeCommand.getFirstChild();
    
  }
  
  protected boolean DoSame(CCommand other)
  {
    // The cast throws ClassCastException for another command type; since there are no parameters,
    // any two instances are the same.
    CCommandPermissionListSelectWeb ls = (CCommandPermissionListSelectWeb)other;
    
    return true;
  }
}
