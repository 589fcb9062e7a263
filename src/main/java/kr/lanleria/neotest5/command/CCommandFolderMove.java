/*
 * Moves one folder under a new parent folder, as a command that can also be carried as XML.
 * CheckPermission requires two folder permissions, one on the folder being moved and one on the
 * destination parent. ExecuteCommand then picks the folder operation by the folder's type and
 * performs the move inside a transaction it begins and commits itself. The typed folder ID and the
 * new parent ID are the whole state: serialization writes them and DoSame compares them.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderMove extends CCommand {

	// 멤버 변수들
	CFolder.CTypedFolderID	_typedFolderID;
	/**
	 * Destination parent folder ID; it is checked against permission code FP0004 and passed
	 * unchanged to FolderMove.
	 */
	int					_iParentIDNew;  

	public CCommandFolderMove(String sSessionKey, CFolder.CTypedFolderID typedFolderID, int iParentIDNew)
	{
		super(sSessionKey);
		_typedFolderID = typedFolderID;
		_iParentIDNew = iParentIDNew;
	}

	public CCommandFolderMove(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);

		// 권한체크
		// 이동할 폴더 이동 권한
		if(!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0001", this.GetSessionUserID(), _typedFolderID.get_iFolderID()))
			throw new CNTException("Command_PermissionDenide");
		
		// 새 상위 폴더에 대한 쓰기 권한
		if(!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0004", GetSessionUserID(), _iParentIDNew))
			throw new CNTException("Command_PermissionDenide");
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// The move runs between BeginTransaction and Commit, so the folder operation's changes are
		// committed together only when FolderMove returns without throwing.
		queryConnection.BeginTransaction();
		// The operation implementation is looked up from the folder's type string, so folders of
		// different types can move through different implementations.
		IOperationFolder operationFolder = siteObject.GetOperationFolder(_typedFolderID.get_sType());
		operationFolder.FolderMove(queryConnection, _typedFolderID.get_iFolderID(), _iParentIDNew);
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() { return "CommandFolderMove"; }

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// The parent ID goes into an attribute and the typed folder ID into a child element, which
		// DeserializeCommandData finds again by its node name.
		nodeCommand.setAttribute("iParentIDNew", Integer.toString(this._iParentIDNew));
		nodeCommand.appendChild(_typedFolderID.Serialize(xmlDocument));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		this._iParentIDNew = Integer.parseInt(nodeCommand.getAttribute("iParentIDNew"));
		this._typedFolderID = new CFolder.CTypedFolderID();
		this._typedFolderID.Deserialize(factory, (Element)(CXmlJavaUtil.selectSingleNode(nodeCommand, this._typedFolderID.NodeName())));
	}

@Override
protected boolean DoSame(CCommand other) {
	// The cast means the other command must be a CCommandFolderMove; two moves are the same only
	// if both the folder and the destination parent match.
	CCommandFolderMove cmd = (CCommandFolderMove)other;
	if(this._typedFolderID.Same(cmd._typedFolderID) && this._iParentIDNew == cmd._iParentIDNew)
		return true;
	else 
		return false;
}
}
