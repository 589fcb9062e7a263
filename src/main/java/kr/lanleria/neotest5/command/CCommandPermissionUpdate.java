/*
 * Writes a permission's code and description to the database inside a transaction. The
 * CPermissionWeb held by the command is the whole payload: its values are copied into a CNT5_PERM
 * row that database.Update applies. The same object is serialized as a child element, rebuilt from
 * the first child on deserialize, and compared with Same in DoSame.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_PERM;
import kr.lanleria.neotest5.webdata.CPermissionWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandPermissionUpdate extends CCommand
{
 /**
  * The permission being saved; it is set by the session-key constructor or created during
  * deserialization.
  */
 CPermissionWeb _permission;
 public CCommandPermissionUpdate(String sSessionKey, CPermissionWeb permission)
 {
  super(sSessionKey);
  _permission = permission;
 }
 
 public CCommandPermissionUpdate(CFactory factory, Element xmlElement)
 {
  super(factory, xmlElement);
 }
 
 protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
   throws Exception
      {
   // If Update throws, Commit is never reached and the exception leaves this method with the
   // transaction still begun.
   queryConnection.BeginTransaction();
                  
   
   
     // Only the code and description are set on the row object; which row Update changes is
     // decided by CNT5_PERM and database.Update.
     CNT5_PERM nt5Perm = new CNT5_PERM(database.CreateQueryBuilder());                         
     nt5Perm.set_PERM_CD(_permission.get_sPermCode());                                         
     nt5Perm.set_PERM_DSC(_permission.get_sPermDescription());                                 
     
     database.Update(queryConnection, nt5Perm);
     
   queryConnection.Commit();
  return CCommandResultNoResult.CreateSuccess();
 }
 
 public String CommandType()                                                       
   {
     return "CommandPermissionUpdate";
   }
 
 protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)          
   {
     nodeCommand.appendChild(_permission.Serialize(xmlDocument));                           
   }
 
 protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
   {	 
     // An existing permission object is reused and filled in; a new one is created only when none
     // is held yet.
     if (_permission == null) {                
       _permission = new CPermissionWeb();                                    
     } 
     
	    // The first child must be an Element; a text node in that position, such as whitespace,
	    // makes this cast throw ClassCastException.
	    _permission.Deserialize(factory, (Element)nodeCommand.getFirstChild());         
   }
 
 protected boolean DoSame(CCommand other)
  {
    CCommandPermissionUpdate cmd = (CCommandPermissionUpdate)other;
    
   // Equality is delegated to CPermissionWeb.Same; a null _permission here throws
   // NullPointerException.
   return _permission.Same(cmd._permission);
  }
}
