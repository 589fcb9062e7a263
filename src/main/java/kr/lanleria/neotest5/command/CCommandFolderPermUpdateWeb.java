/*
 * Writes one folder permission row for a user on a folder. The command carries the folder ID and a
 * permission object holding the user ID, allow flag and permission code. CheckPermission requires
 * the session user to hold FP0001 on that folder, and ExecuteCommand maps the permission onto a
 * CNT5_FLD_PERM row and inserts it. The folder ID is serialized as an attribute and the permission
 * as the single child element, which DeserializeCommandData reads back.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD_PERM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderPermUpdateWeb extends CCommand {
	
	// Member variables
	CFolder.CFolderPerm _perm;
	int _iFldID;
	
	public CCommandFolderPermUpdateWeb(String sSessionKey, int iFldID, CFolder.CFolderPerm perm)
	{
		super(sSessionKey);
		this._iFldID = iFldID;
		this._perm = perm;
	}

	public CCommandFolderPermUpdateWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);
		if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0001", GetSessionUserID(), this._iFldID))
			throw new CNTException("Command_PermissionDenide");
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
	throws Exception {

		// The row is built from a query builder supplied by the database and filled field by field
		// before a single Insert; no transaction is begun here.
		CNT5_FLD_PERM nt5Perm = new CNT5_FLD_PERM(database.CreateQueryBuilder());
		nt5Perm.set_USR_ID(this._perm.get_iUserID());
		nt5Perm.set_FLD_ID(this._iFldID);
		// The boolean allow flag is converted by CConvert.ConvertYN before it is stored in ALW_YN.
		nt5Perm.set_ALW_YN(CConvert.ConvertYN(this._perm.is_bAllow()));
		nt5Perm.set_PERM_CD(this._perm.get_sPermCode());
		database.Insert(queryConnection, nt5Perm);
		
		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return "CCommandFolderPermUpdateWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iFldID", new StringBuffer(String.valueOf(this._iFldID)).toString());
		nodeCommand.appendChild(_perm.Serialize(xmlDocument));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		this._iFldID = Integer.parseInt(nodeCommand.getAttribute("iFldID"));
		if (_perm == null )
			this._perm = new CFolder.CFolderPerm();
		// getFirstChild finds the permission because SerializeCommandData appends only that
		// element; the folder ID is an attribute, not a child node.
		this._perm.Deserialize(factory, (Element)(nodeCommand.getFirstChild()));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandFolderPermUpdateWeb cmd = (CCommandFolderPermUpdateWeb)other;
		// The cast requires another CCommandFolderPermUpdateWeb; two commands match only when the
		// folder ID matches and the permission objects report Same.
		return this._iFldID == cmd._iFldID && this._perm.Same(cmd._perm);
	}

}
