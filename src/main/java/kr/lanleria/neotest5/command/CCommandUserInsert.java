/*
 * Creates a user by handing the stored CUser to the IOperationUser registered for its type, and
 * returns the new ID as a CCommandResultValue string. Serialization embeds the user's own XML as
 * the child of the command node.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationUser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserInsert extends CCommand
{
    CUser _user;
    
    public CCommandUserInsert(String sSessionKey, CUser user)
    {
        super(sSessionKey);
        
        _user = user;
    }
    
    public CCommandUserInsert(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        // The user's Type() picks the operation, so one command serves every user type the site
        // object provides an operation for.
        IOperationUser operationUser = siteObject.GetOperationUser(_user.Type());
        
        int iUserIDNew = operationUser.UserInsert(queryConnection, _user);
        
        return new CCommandResultValue(Integer.toString(iUserIDNew));
    }
    
    public String CommandType()
    {
        return "CommandUserInsert";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.appendChild(_user.Serialize(xmlDocument));
    }

    /**
     * An existing _user is reused; otherwise factory.CreateUser() supplies one. It is then filled
     * from the first child node, the element SerializeCommandData appends.
     */
    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        if(_user == null)
            _user = factory.CreateUser();
        _user.Deserialize(factory, (Element)nodeCommand.getFirstChild());
    }

    protected boolean DoSame(CCommand other)
    {
        // Equality is delegated to CUser.Same; the cast throws ClassCastException for another
        // command class.
        CCommandUserInsert cmd = (CCommandUserInsert)other;
        
        return _user.Same(cmd._user);
    }
}
