/*
 * Deletes a folder identified by an ID plus a type string. The permission check requires folder
 * permission FP0001 for the session user on that folder. ExecuteCommand then asks the site object
 * for the folder operation that matches the type and runs its delete inside a transaction. The
 * typed ID is serialized as a child element and compared by ID and type in DoSame.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *  폴더 삭제
 */
public class CCommandFolderDelete extends CCommand
{
	/** 폴더의 타입을 더한 ID */
	CFolder.CTypedFolderID _typedFolderID;

	/************************************************************************/
	/* 생성자                                                                */
	/************************************************************************/

	public CCommandFolderDelete(String sSessionKey, CFolder.CTypedFolderID typedFolderID)
	{
		super(sSessionKey);

		_typedFolderID = typedFolderID;
	}

	/************************************************************************/
	/* 서버에서 실행하는 경우                                                */
	/************************************************************************/

	/** 역직렬화시 사용 */
	public CCommandFolderDelete(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	/** 명령 처리 전에 권한 체크 */
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		super.CheckPermission(siteObject, database, queryConnection);

		// Runs after the base checks; a failed check throws CNTException Command_PermissionDenide.
		if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0001", GetSessionUserID(), _typedFolderID.get_iFolderID()))
			throw new CNTException("Command_PermissionDenide");
	}

	/** 명령 실행 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		queryConnection.BeginTransaction();

		// The type string selects the IOperationFolder implementation, so how a delete spreads to
		// other data depends on that operation, not on this command.
		IOperationFolder operationFolder = siteObject.GetOperationFolder(_typedFolderID.get_sType());
		operationFolder.FolderDelete(queryConnection, GetSessionUserID(), _typedFolderID.get_iFolderID() );

		// Commit is reached only if FolderDelete returns normally.
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	/** 명령 타입 */
	public String CommandType() { return "CommandFolderDelete"; }

	/** 명령의 파라미터들(해당되는것)을 xml로 직렬화 */
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// The typed ID becomes a child element of the command node; DeserializeCommandData reads
		// it back from the first child.
		nodeCommand.appendChild(_typedFolderID.Serialize(xmlDocument));
	}

	/** xml로부터 파라미터들(해당되는것)을 역직렬화 */
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_typedFolderID = new CFolder.CTypedFolderID();
		// Expects that element to be the node's first child; if another node, such as a whitespace
		// text node, comes first, the cast throws ClassCastException.
		_typedFolderID.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	/** 같은 명령인지 확인 */
	protected boolean DoSame(CCommand other)
	{
		CCommandFolderDelete cmd = (CCommandFolderDelete)other;
		// Two commands are the same when their ids name the same folder of the same type.
		if(_typedFolderID==cmd._typedFolderID) return true;
		// Reached only when the references differ; if exactly one side is null, the commands
		// differ.
		if(_typedFolderID==null || cmd._typedFolderID==null) return false;
		if(java.util.Objects.equals(_typedFolderID.get_iFolderID(), cmd._typedFolderID.get_iFolderID())
			&& java.util.Objects.equals(_typedFolderID.get_sType(), cmd._typedFolderID.get_sType())) return true;

		return false;
	}
}
