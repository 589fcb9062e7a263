/*
 * Deletes one user identified by a typed ID. Its type picks the IOperationUser that performs the
 * deletion, and its numeric part is the ID passed to that operation. The deletion runs between
 * BeginTransaction and Commit on the caller's connection, and two commands match when their typed
 * IDs are Same.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationUser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserDelete extends CCommand 
{
	CUser.CTypedUserID _typedUserID;

	public CCommandUserDelete(String sSessionKey, CUser.CTypedUserID typedUserID)
	{
		super(sSessionKey);
		_typedUserID = typedUserID;
	}

	public CCommandUserDelete(CFactory factory, Element xmlElement) 
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		// The operation is looked up before the transaction opens, so a failure here happens
		// outside it.
		IOperationUser operationUser = siteObject.GetOperationUser(_typedUserID.get_sType());

		queryConnection.BeginTransaction();
		operationUser.UserDelete(queryConnection, _typedUserID.get_iUserID());
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	public String CommandType() 
	{
		return "CCommandUserDelete";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		// DeserializeCommandData reads this back from a TypedUserID child of the node, so both
		// sides must keep that element name in step.
		_typedUserID.Serialize(nodeCommand);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		// A new ID object is created and then filled from the TypedUserID child, as UserSelect reads
		// it; the command node's own sType is the command type.
		_typedUserID = new CUser.CTypedUserID();
		_typedUserID.Deserialize((Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "TypedUserID"));
	}

	protected boolean DoSame(CCommand other) 
	{
		CCommandUserDelete cmd = (CCommandUserDelete)other;
		return _typedUserID.Same(cmd._typedUserID);
	}
}
