/*
 * Saves changes to an existing folder. The command carries a whole CFolder, and CheckPermission
 * requires FP0001 on that folder's ID. ExecuteCommand finds the folder operation for the folder's
 * type and calls FolderUpdate inside a transaction it begins and commits. The folder is serialized
 * as the only child element of the command node.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderUpdate extends CCommand {

	// 멤버 변수들
	CFolder _folder;
	
	public CCommandFolderUpdate(String sSessionKey, CFolder folder)
	{
		super(sSessionKey);
		this._folder = folder;
	}

	public CCommandFolderUpdate(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
		
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);

		// 권한체크
		// 수정할 폴더에 대한 권한
		if(!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, 
									"FP0001",
									this.GetSessionUserID(), 
									_folder.get_iFolderID()))
			throw new CNTException("Command_PermissionDenide");
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		queryConnection.BeginTransaction();
		// Type lookup and update share one expression, so the same folder object both chooses the
		// implementation and supplies the data.
		siteObject.GetOperationFolder(_folder.get_Type()).FolderUpdate(queryConnection, this._folder);
		// Commit is reached only when FolderUpdate returns normally.
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() { return "CommandFolderUpdate"; }

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_folder.Serialize(xmlDocument));			
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// An already-set folder is reused; otherwise the factory's CreateFolder supplies the
		// instance to fill.
		if (_folder == null) 
			_folder = factory.CreateFolder();
		// The first child is the folder element, since SerializeCommandData appends nothing else.
		_folder.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandFolderUpdate cmd = (CCommandFolderUpdate)other;
		return this._folder.Same(cmd._folder);
	}
}
