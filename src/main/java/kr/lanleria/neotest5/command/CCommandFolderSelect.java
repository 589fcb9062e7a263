/*
 * Reads one folder for the session user. CheckPermission requires read permission on the folder
 * ID. ExecuteCommand selects the folder operation by the folder's type and returns the folder it
 * loads, wrapped in a data result. Serialization writes the folder ID twice, as an iFolderID
 * attribute and as a TypedFolderID child element. Deserialization prefers the child and falls back
 * to the attribute when the child is absent.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderSelect extends CCommand {
	
	//////////////////////////////////////////////////////////////////////////////////////
	// 멤버변수
	CFolder.CTypedFolderID	_typedFolderID;

	//////////////////////////////////////////////////////////////////////////////////////
	// 생성자
	public CCommandFolderSelect(String sSessionKey, CFolder.CTypedFolderID typedFolderID)
	{
		super(sSessionKey);
		_typedFolderID = typedFolderID;
	}

	public CCommandFolderSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////////
	// 오버라이드
	
	@Override
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);

		// 폴더 읽기 권한
		if(!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
								"FP0005",
								this.GetSessionUserID(),
								_typedFolderID.get_iFolderID())) {
			throw new CNTException("Command_PermissionDenide");
		}
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		IOperationFolder operationFolder = siteObject.GetOperationFolder(_typedFolderID.get_sType());
		// The whole typed ID is passed, not just the number, so the operation receives the type as
		// well.
		CFolder folder = operationFolder.FolderSelect(queryConnection,this._typedFolderID);
		return new CCommandResultData(folder);
	}
	

	//////////////////////////////////////////////////////////////////////////////////////
	// 프로토
	@Override
	public String CommandType() { return "CommandFolderSelect"; }

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// This attribute copy means a reader that only looks at iFolderID still finds the folder
		// number.
		nodeCommand.setAttribute("iFolderID", Integer.toString(_typedFolderID.get_iFolderID()));
		nodeCommand.appendChild(_typedFolderID.Serialize(xmlDocument));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) { 
		// The child is looked up by the literal name TypedFolderID and is null when the command
		// node has no such child.
		Element xeTypedFolderID = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "TypedFolderID");
		// An existing typed ID object is reused and overwritten; a new one is created only when
		// none is set.
		if(_typedFolderID == null)
			_typedFolderID = new CFolder.CTypedFolderID();
		if (xeTypedFolderID != null)
				_typedFolderID.Deserialize(factory, xeTypedFolderID);
		else
			_typedFolderID.set_iFolderID(CXmlElementUtil.GetAttribute(nodeCommand, "iFolderID", -1));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandFolderSelect commandFolderSelectOther = (CCommandFolderSelect)other;
		// The cast requires the other command to be a CCommandFolderSelect; only the typed folder
		// IDs are compared.
		return this._typedFolderID.Same(commandFolderSelectOther._typedFolderID);
	}
}
