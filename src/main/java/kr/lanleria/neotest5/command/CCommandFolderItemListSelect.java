/*
 * Reads the items of one folder through the folder operation registered under "F", sorted by a
 * content field and direction and filtered by item type. The caller needs FP0005 on the folder.
 * Sort field, direction and filter are carried as XML attributes. An absent sort attribute falls
 * back to GetDefaultContentFieldSort, and a zero sort value becomes 1 before the query runs. The
 * items come back as a list result named FolderItemList.
 */
package kr.lanleria.neotest5.command;

import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CContentField;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemListSelect extends CCommand {
	int _iFolderID;

	/**
	 * Sort field code, turned to and from text by CContentField.Convert; a value of 0 is replaced
	 * with 1 at execution.
	 */
	int _eContentFieldSort;

	public int get_eContentFieldSort() {
		return this._eContentFieldSort;
	}

	public void set_eContentFieldSort(int value) {
		this._eContentFieldSort = value;
	}

	/**
	 * Stays false until set, both for the session constructor and for a missing attribute read
	 * through CConvert.ConvertYN.
	 */
	boolean _bSortAscending;

	public boolean is_bSortAscending() {
		return this._bSortAscending;
	}

	public void set_bSortAscending(boolean value) {
		this._bSortAscending = value;
	}

	String _sFilterItemType;

	public String get_sFilterItemType() {
		return this._sFilterItemType;
	}

	public void set_sFilterItemType(String value) {
		this._sFilterItemType = value;
	}

	public CCommandFolderItemListSelect(String sSessionKey, int iFolderID) {
		super(sSessionKey);
		// Empty filter by default; DoSame compares filters with equals, so an empty filter and a
		// null one count as different.
		this._sFilterItemType = "";
		
		_iFolderID = iFolderID;
		_eContentFieldSort=GetDefaultContentFieldSort();
	}

	/**
	 * Protected and overridable, so a subclass changes the default sort used by both the session
	 * constructor and deserialization when eContentSort is absent or empty.
	 */
	protected int GetDefaultContentFieldSort()
	{
		return 1;
	}

	// / Constructor
	public CCommandFolderItemListSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	// / Check User Permission
	protected void CheckPermission(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);

		if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
				"FP0005", GetSessionUserID(), _iFolderID))
			throw new CNTException("Command_PermissionDenide");
	}

	// / Execute Command
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// Zero is replaced by 1 here, so 0 never reaches FolderItemListSelect; every other value
		// passes through unchanged.
		if(this._eContentFieldSort==0)
			this._eContentFieldSort=1;
		
		// The operation is always looked up with type "F", whereas CCommandFolderListSelect picks
		// it from the first folder ID's type.
		IOperationFolder operationFolder = siteObject
				.GetOperationFolder("F");
		List listFolderItem = operationFolder.FolderItemListSelect(
				queryConnection, _iFolderID, this._eContentFieldSort, this._bSortAscending, this._sFilterItemType);

		return new CCommandResultList("FolderItemList", listFolderItem);
	}

	// / Command Type
	public String CommandType() {
		return "CommandFolderItemListSelect";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		nodeCommand.setAttribute("iFolderID", (new StringBuffer(
				String.valueOf(_iFolderID))).toString());
		nodeCommand.setAttribute("sFilterItemType", this._sFilterItemType);
		// The flag travels as text through CConvert.ConvertYN, which DeserializeCommandData
		// applies in the other direction.
		nodeCommand.setAttribute("bSortAscending", CConvert.ConvertYN(this._bSortAscending));
		nodeCommand.setAttribute("eContentSort", CContentField.Convert(this._eContentFieldSort));
	}

	protected void DeserializeCommandData(CFactory factory,
			Element nodeCommand) {
		_iFolderID = Integer.parseInt(nodeCommand.getAttribute("iFolderID"));
		this._sFilterItemType = nodeCommand.getAttribute("sFilterItemType");
		this._bSortAscending = CConvert.ConvertYN(nodeCommand.getAttribute("bSortAscending"));
		String eContentSort = (nodeCommand.getAttribute("eContentSort"));
		// DOM getAttribute returns an empty string for a missing attribute, so the length check
		// covers commands serialized without eContentSort.
		if(eContentSort==null || eContentSort.length()==0)
			this._eContentFieldSort=GetDefaultContentFieldSort();
		else
			this._eContentFieldSort = CContentField.Convert(eContentSort);
	}

	/**
	 * Equal when folder ID, filter text (compared null-safely), sort direction and sort field all
	 * match.
	 */
	protected boolean DoSame(CCommand other) {
		CCommandFolderItemListSelect cmd = (CCommandFolderItemListSelect) other;

		if ((_iFolderID == cmd._iFolderID)
				&& (this._sFilterItemType == null ? cmd._sFilterItemType == null
						: this._sFilterItemType.equals(cmd._sFilterItemType))
				&& (this._bSortAscending==cmd._bSortAscending)
				&& (this._eContentFieldSort==cmd._eContentFieldSort))
			return true;
		else
			return false;
	}
}
