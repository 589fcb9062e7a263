/*
 * Reads a single user or group by its typed ID and returns it wrapped in a CCommandResultData. The
 * type string in CTypedUserID picks the IOperationUser, and the numeric ID is passed to that
 * operation's UserSelect. The typed ID is the only command state. It goes to XML through
 * CTypedUserID's own serialization and is read back from a TypedUserID child element.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationUser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 사용자 정보 조회
 *
 */
public class CCommandUserSelect extends CCommand
{
	/**
	 * The type and the ID together identify the target, since the type decides which operation
	 * reads the ID.
	 */
	CUser.CTypedUserID _typedUserID;
	
	public CCommandUserSelect(String sSessionKey, CUser.CTypedUserID typedUserID)
	{
		super(sSessionKey);
		
		_typedUserID = typedUserID;
	}
	
	public CCommandUserSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		IOperationUser operationUser = siteObject.GetOperationUser(_typedUserID.get_sType());
		CUser user = operationUser.UserSelect(queryConnection, _typedUserID.get_iUserID());
		
		return new CCommandResultData(user);
	}
	
	public String CommandType()
	{
		return "CCommandUserSelect";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		_typedUserID.Serialize(nodeCommand);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A new CTypedUserID is always created and filled from the TypedUserID element found under
		// the command node.
		Element xmlTypedUserID = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "TypedUserID");

        _typedUserID = new CUser.CTypedUserID();
        _typedUserID.Deserialize(xmlTypedUserID);
	}

	protected boolean DoSame(CCommand other)
	{
		// Both type and ID must match. The cast throws ClassCastException for another command
		// class, and a null other throws NullPointerException when its field is read.
		CCommandUserSelect cmd = (CCommandUserSelect)other;

		if(_typedUserID.get_sType().equals(cmd._typedUserID.get_sType()) &&
		   _typedUserID.get_iUserID() == cmd._typedUserID.get_iUserID())
			return true;
		else
			return false;
	}

}
