/*
 * Fetches folders for a list of typed folder IDs and can hide folders that none of the user's
 * groups may see. CheckPermission requires FP0005 on the whole ID list and, if visibility checking
 * is on, turns it off for a user passing UP0002, which changes what ExecuteCommand returns.
 * ExecuteCommand loads the folders through the operation for the first ID's type and, while the
 * flag is still set, keeps only folders carrying an allowing FP0010 entry for one of the user's
 * groups. The ID list is written as children of ListTypedFolderID, and nothing is written for an
 * empty list.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderListSelect extends CCommand {
	List _listTypedFolderID;

	/**
	 * Starts true in both constructors; CheckPermission may clear it, and ExecuteCommand reads it
	 * to decide whether to filter.
	 */
	boolean _bCheckPermFolderVisible;

	public boolean get_bCheckPermFolderVisible() {
		return this._bCheckPermFolderVisible;
	}

	public void set_bCheckPermFolderVisible(boolean value) {
		this._bCheckPermFolderVisible = value;
	}

	public CCommandFolderListSelect(String sSessionKey,
			List listTypedFolderID) {
		super(sSessionKey);
		this._bCheckPermFolderVisible = true;
		_listTypedFolderID = listTypedFolderID;
	}

	// / Constructor
	public CCommandFolderListSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
		this._bCheckPermFolderVisible = true;
	}

	// / Check User Permission
	protected void CheckPermission(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);
		// Folder IDs go to CHECK_FOLDER_PERM as decimal strings in one call for the whole list
		// rather than one check per folder.
		List listFolderID = new ArrayList();
		CFolder.CTypedFolderID typedFolderID = null;
		for (int i = 0; i < _listTypedFolderID.size(); i++) {
			typedFolderID = (CFolder.CTypedFolderID) _listTypedFolderID.get(i);
			listFolderID.add((new StringBuffer(String.valueOf(typedFolderID
					.get_iFolderID()))).toString());
		}
		int iSessionUserID = GetSessionUserID();
		if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
				"FP0005", GetSessionUserID(), listFolderID))
			throw new CNTException("Command_PermissionDenide");
		// Clearing the flag changes the command itself, so a user passing UP0002 gets every
		// fetched folder back unfiltered.
		if (this._bCheckPermFolderVisible) {
			if (database.get_nt5Utility().CHECK_USER_PERM(queryConnection,
					"UP0002", iSessionUserID))
				this._bCheckPermFolderVisible = false;
		}
	}

	// / Execute Command
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// An empty ID list returns an empty FolderList without touching any folder operation,
		// which also keeps get(0) below from running on an empty list.
		if (_listTypedFolderID.size() == 0)
			return new CCommandResultList("FolderList", new ArrayList());
		// Only the first ID's type picks the operation, and the whole list is passed to that one
		// operation whatever types the other entries have.
		IOperationFolder operationFolder = siteObject
				.GetOperationFolder (( (CFolder.CTypedFolderID) _listTypedFolderID
						.get(0)).get_sType());
		List listFolder = operationFolder.FolderSelectList(queryConnection,
				_listTypedFolderID);

		List listResultFolder;
		if (this._bCheckPermFolderVisible) {
			listResultFolder = new ArrayList();
			int iUserID = GetSessionUserID();
			// Group IDs are loaded once and reused for every folder in the loop.
			List listUserGroupID = GetListUserGroupID(database,
					queryConnection, iUserID);
			for (int i = 0; i < listFolder.size(); i++) {
				CFolder folder = (CFolder) listFolder.get(i);
				if (CheckFolderPermAllow(folder, listUserGroupID, "FP0010"))
					listResultFolder.add(folder);
			}
		} else
			listResultFolder = listFolder;

		return new CCommandResultList("FolderList", listResultFolder);
	}

	private static List GetListUserGroupID(CDatabase database,
			IQueryConnection queryConnection, int iUserID) throws Exception {
		List listUserGroupID = new ArrayList();
		CQueryHelper qh = database.get_nt5Utility()
				.SELECT_USR_GRP_ID_FROM_NT5_USR_GRP_MEMBER(iUserID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);

			// Group IDs are kept as decimal strings, which CheckFolderPermAllow parses back to
			// int.
			while (dr.next()) {
				listUserGroupID.add((new StringBuffer(String.valueOf(CDataReaderUtil.GetInt1(
						dr, "USR_GRP_ID")))).toString());
			}
			return listUserGroupID;
		} finally {
			// Closes the command and the reader whether reading succeeds or throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**
	 * The group ID is compared with each entry's get_iUserID, and a match also needs the same code
	 * and is_bAllow; a non-allowing entry is just skipped, so it cannot cancel an allow found for
	 * another group. No groups or no entries gives false.
	 */
	private static boolean CheckFolderPermAllow(CFolder folder,
			List listUserGroupID, String sPermCode) {
		for (int i = 0; i < listUserGroupID.size(); i++) {
			// Each group ID is parsed back to int and checked against every permission entry. An
			// allowing entry on any group is enough.
			int iUserID = Integer.parseInt(new StringBuffer().append(
					listUserGroupID.get(i)).toString());
			for (int j = 0; j < folder.get_listFolderPerm().size(); j++) {
				CFolder.CFolderPerm folderPerm = (CFolder.CFolderPerm) folder
						.get_listFolderPerm().get(j);
				// Example: groups "3" and "8" with entries (8, FP0010, deny) and (8, FP0010,
				// allow) return true at the second entry.
				if (iUserID == folderPerm.get_iUserID()
						&& sPermCode.equals(folderPerm.get_sPermCode()) && folderPerm.is_bAllow())
					return true;
			}
		}
		return false;
	}

	// / Command Type
	public String CommandType() {
		return "CommandFolderListSelect";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		if (_listTypedFolderID.size() == 0)
			return;

		Element child = xmlDocument.createElement("ListTypedFolderID");

		CFolder.CTypedFolderID typedFolderID = null;
		for (int i = 0; i < _listTypedFolderID.size(); i++) {
			typedFolderID = (CFolder.CTypedFolderID) _listTypedFolderID.get(i);
			child.appendChild(typedFolderID.Serialize(xmlDocument));
		}

		nodeCommand.appendChild(child);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// Reuses an existing list by clearing it, or else creates one, so the field is not null
		// once this has run.
		if (_listTypedFolderID == null)
			_listTypedFolderID = new ArrayList();
		else
			_listTypedFolderID.clear();

		Element child = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand,
				"ListTypedFolderID");
		// A missing ListTypedFolderID leaves the list empty, which is what SerializeCommandData
		// writes for an empty list, so the round trip holds.
		if (child == null)
			return;
		Element grandChild = null;

		for (int i = 0; i < child.getChildNodes().getLength(); i++) {
			grandChild = (Element) child.getChildNodes().item(i);
			CFolder.CTypedFolderID typedFolderID = new CFolder.CTypedFolderID();
			typedFolderID.Deserialize(factory, grandChild);

			_listTypedFolderID.add(typedFolderID);
		}
	}

	/**
	 * Equal when both ID lists have the same length and pairwise Same entries in order; the
	 * visibility flag plays no part.
	 */
	protected boolean DoSame(CCommand other) {
		CCommandFolderListSelect folderListSelect = (CCommandFolderListSelect) other;
		if (_listTypedFolderID.size() != folderListSelect._listTypedFolderID
				.size())
			return false;
		for (int i = 0; i < _listTypedFolderID.size(); i++) {
			if (!((CFolder.CTypedFolderID) _listTypedFolderID.get(i))
					.Same(((CFolder.CTypedFolderID) folderListSelect._listTypedFolderID
							.get(i))))
				return false;
		}

		return true;
	}
}
