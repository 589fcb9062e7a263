/*
 * Updates one user inside a database transaction, using the user operation that matches the user's
 * type. When the command is serialized, the user travels as a child XML element.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationUser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserUpdate extends CCommand
{
	CUser _user;
	
	public CCommandUserUpdate(String sSessionKey, CUser user)
	{
		super(sSessionKey);
		
		_user = user;
	}

	public CCommandUserUpdate(CFactory Factory, Element XmlElement)
	{
		super(Factory, XmlElement);
	}
	
	
	protected CCommandResult ExecuteCommand(CSiteObject SiteObject, CDatabase Database, IQueryConnection QueryConnection) throws Exception
	{
		// The user's type decides which operation object performs the update.
		IOperationUser userDB = SiteObject.GetOperationUser(_user.Type());
		
		QueryConnection.BeginTransaction();
		
		userDB.UserUpdate(QueryConnection, _user);
		
		QueryConnection.Commit();
		
		return CCommandResult.CreateSuccess();
	}
	
	public String CommandType()
	{
		return "CCommandUserUpdate";
	}
	
	protected void SerializeCommandData(Document XmlDocument, Element NodeCommand)
	{
		NodeCommand.appendChild(_user.Serialize(XmlDocument));
	}

	protected void DeserializeCommandData(CFactory Factory, Element NodeCommand)
	{
		// Reuse a user that is already set; otherwise get a new one from the factory before
		// filling it from XML.
		if (_user == null)
			_user = Factory.CreateUser();
		
		// The user element must be the command element's first child node, because a leading text
		// node would make this cast fail.
		_user.Deserialize(Factory, (Element)NodeCommand.getFirstChild());
	}
	
	protected boolean DoSame(CCommand Command)
	{
		CCommandUserUpdate cmd = (CCommandUserUpdate)Command;
		
		// Sameness is whatever the user's own Same decides, and the cast requires Command to be
		// this same command type.
		return _user.Same(cmd._user);
	}

}
