/*
 * Replaces the permission rows for one folder and one user or group ID with the codes listed on a
 * folder object. Inside one transaction, ExecuteCommand first deletes every CNT5_FLD_PERM row
 * matching the menu ID as FLD_ID and the group ID as USR_ID. It then inserts one allowed row per
 * entry of the folder's permission list. Only the folder is serialized; the menu and group IDs are
 * set only through the session constructor.
 */
package kr.lanleria.neotest5.command;

import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD_PERM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderUserPermInsertWeb extends CCommand {

	CFolder _folder;
	int _iMenuID;
	int _iGroupID;
	
	public CCommandFolderUserPermInsertWeb(String sSessionKey, CFolder folder, int iMenuID, int iGroupID)
	{
		super(sSessionKey);
		this._folder = folder;
		this._iMenuID = iMenuID;
		this._iGroupID = iGroupID;
	}

	public CCommandFolderUserPermInsertWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	/**
	 * There is no CheckPermission override, so only the base class checks run before this.
	 */
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		queryConnection.BeginTransaction();
		
		List ListFolderPerm = this._folder.get_listFolderPerm();
		
		CNT5_FLD_PERM cnt5_perm= new CNT5_FLD_PERM(database.CreateQueryBuilder());
		
		// The same row object serves as both delete key and insert template, so FLD_ID and USR_ID
		// stay set for every insert.
		cnt5_perm.set_FLD_ID(this._iMenuID);
		cnt5_perm.set_USR_ID(this._iGroupID);
		database.Delete(queryConnection, cnt5_perm);
		
		// For example, a list of two codes gives one delete and two inserts, each with ALW_YN "Y";
		// an empty list leaves only the delete, so no rows remain for that folder and ID.
		for(int i = 0; i<ListFolderPerm.size();i++){
			// Each entry is turned into text by StringBuffer.append, so a non-string entry is
			// stored as its toString value.
			cnt5_perm.set_PERM_CD(new StringBuffer().append(ListFolderPerm.get(i)).toString());
			cnt5_perm.set_ALW_YN("Y");
			database.Insert(queryConnection, cnt5_perm);
		}
		queryConnection.Commit();
		
		return CCommandResult.CreateSuccess();
	}

	
	@Override
	public String CommandType() {
		return "CCommandFolderUserPermInsertWeb";
	}
	

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_folder.Serialize(xmlDocument));			
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		if (_folder == null) 
			_folder = factory.CreateFolder();
		_folder.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// Every other command counts as the same, whatever its type or data.
		return true;
	}

}
