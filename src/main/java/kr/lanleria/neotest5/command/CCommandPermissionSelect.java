/*
 * Reads one permission by its code and returns it as a data result, mapping the row with the same
 * TblPermissionRead used by the permission list. Only the first row is used, and an empty result
 * throws CNTException. Serializing and deserializing both throw RuntimeException, so the command
 * is only usable when built with a session key and a code.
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
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CPermissionWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandPermissionSelect
  extends CCommand
{
  /**
   * The permission code used as the query key and as the only field DoSame compares.
   */
  String _sPermissionCode;
  
  public CCommandPermissionSelect(String sSessionKey, String sPermissionCode)
  {
    super(sSessionKey);
    _sPermissionCode = sPermissionCode;
  }
  
  public CCommandPermissionSelect(CFactory factory, Element xmlElement)
  {
    super(factory, xmlElement);
  }
  
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
    throws Exception
  {
    CQueryHelper qh = database.get_nt5Select().GetQHPermSelect(_sPermissionCode);
    ResultSet dr = null;
    try
    {
      dr = qh.ExecuteReader(queryConnection);
      // An empty result raises CNTException with the DataBase_CannotReadData key; any rows after
      // the first are ignored.
      if (!dr.next()) {
        throw new CNTException("DataBase_CannotReadData");
      }
      CPermissionWeb permission = new CPermissionWeb();
      database.get_nt5Read().TblPermissionRead(dr, permission);
      return new CCommandResultData(permission);
    }
    finally
    {
      // Closes the reader and command even when the read or the mapping throws.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }
  
  public String CommandType()
  {
    return "CCommandPermissionSelect";
  }
  
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
    throw new RuntimeException("NotImplements");
  }
  
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
    throw new RuntimeException("NotImplements");
  }
  
  protected boolean DoSame(CCommand other)
  {
    CCommandPermissionSelect cmd = (CCommandPermissionSelect)other;
    
    // A null code on this command throws NullPointerException here, while a null code on the other
    // command only gives false.
    return _sPermissionCode.equals(cmd._sPermissionCode);
  }
}
