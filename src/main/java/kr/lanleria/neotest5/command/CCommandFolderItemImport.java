/*
 * Imports an export package into a target folder. Before the transaction it resolves each item's
 * classification code paths into local code IDs. Inside one transaction it registers users whose
 * GUID is not yet known, remaps question levels, answer symbols and item permission user IDs, and
 * inserts every item through the operation for its type, which records old-to-new item IDs in a
 * CItemIDChangeSet. It then writes a folder row for each folder item, pointing at the new item ID
 * and placed after the folder's current maximum order. The change set is the result. The level and
 * answer symbol maps are filled only by DeserializeCommandData; the public constructor leaves them
 * empty.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CExportFormat;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_USR;
import kr.lanleria.neotest5.database.table.CNT5_USR_PERM;
import kr.lanleria.neotest5.dataoperation.IOperationItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemImport extends CCommand {
	// - Data
	int _iFolderID;
	/**
	 * The package to import. ExecuteCommand changes its items and folder items in place while it
	 * rewrites their IDs.
	 */
	CExportFormat _exportFormat;

	/**
	 * Maps an exported level to a site level, both held as decimal strings. A level with no key is
	 * left unchanged.
	 */
	Dictionary _dicConvertLevel;
	/**
	 * Maps an exported answer symbol ID to a site answer symbol ID, as strings. An ID with no key
	 * is left unchanged.
	 */
	Dictionary _dicConvertAnswerSymbol;

	public CCommandFolderItemImport(String sSessionKey, int iFolderID,
			CExportFormat exportFormat) {
		super(sSessionKey);
		_dicConvertLevel = new Hashtable();
		_dicConvertAnswerSymbol = new Hashtable();

		_iFolderID = iFolderID;
		_exportFormat = exportFormat;
	}

	public CCommandFolderItemImport(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
		_dicConvertLevel = new Hashtable();
		_dicConvertAnswerSymbol = new Hashtable();
	}

	/**
	 * Besides the base checks, the session user must hold folder permission "FP0002" on the target
	 * folder, or a CNTException is thrown before anything is imported.
	 */
	protected void CheckPermission(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);

		if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
				"FP0002", GetSessionUserID(), this._iFolderID)) {
			throw new CNTException("Command_PermissionDenide");
		}
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// 0. 분류코드를 Code ID로 변환
		for (int i = 0; i < this._exportFormat.get_listItem().size(); i++) {
			CItem item = (CItem) this._exportFormat.get_listItem().get(i);
			// Code IDs carried in the package are thrown away. Only the CLS codes that resolve in
			// this database are added back as code IDs, and any code that returns -1 is dropped
			// without error. This lookup runs before BeginTransaction.
			item.get_listCodeID().clear();
			for (int j = 0; j < item.get_listCLSCode().size(); j++) {
				CItem.CItemCLSCode itemCLSCode = (CItem.CItemCLSCode) item
						.get_listCLSCode().get(j);
				int iCodeID = this.FindCodeIDFromCLSCode(database,
						queryConnection, itemCLSCode);
				if (-1 != iCodeID) {
					item.get_listCodeID().add("" + iCodeID);
				}
			}
		}

		// All inserts from the user step through the folder rows share this transaction. Commit is
		// reached only if every one of them finishes without throwing.
		queryConnection.BeginTransaction();

		// 1. User 등록
		Dictionary dicUserIDChangeSet = new Hashtable();

		for (int i = 0; i < this._exportFormat.get_listUser().size(); i++) {
			CUser user = (CUser) this._exportFormat.get_listUser().get(i);

			CQueryHelper qh = database.get_nt5Utility()
					.SELECT_USR_FROM_NT5_USR_WHERE_USR_GUID(user.get_sGUID());
			// Users are matched by GUID, not by their exported ID. For example, exported user 7
			// whose GUID already exists as local user 42 maps "7" to 42. An unknown GUID gets a
			// new ID from the "USR_ID" sequence, a user row, and one permission row per user
			// permission.
			Object oValue = qh.ExecuteScalar(queryConnection);

			if (null == oValue) {
				// Make new UserID
				int iUserIDNew = database.get_nt5Utility().GetNextSequence(
						queryConnection, "USR_ID");

				CNT5_USR nt5Usr = new CNT5_USR(database.CreateQueryBuilder());
				nt5Usr.set_USR_ID(iUserIDNew);
				nt5Usr.set_USR_TP(user.Type());
				nt5Usr.set_USR_NM(user.get_sName());
				nt5Usr.set_USR_GUID(user.get_sGUID());
				nt5Usr.set_STAT(user.get_sStatus());
				nt5Usr.set_USR_DSC(user.get_sDescription());
				database.Insert(queryConnection, nt5Usr);

				for (int j = 0; j < user.get_listUserPerm().size(); j++) {
					CUser.CUserPerm userFunction = (CUser.CUserPerm) user
							.get_listUserPerm().get(j);

					CNT5_USR_PERM nt5UsrFunc = new CNT5_USR_PERM(database
							.CreateQueryBuilder());
					nt5UsrFunc.set_USR_ID(iUserIDNew);
					nt5UsrFunc.set_PERM_CD(userFunction.get_sPermCode());
					nt5UsrFunc
							.set_ALW_YN(CConvert.ConvertYN(userFunction
									.is_bAllow()));
					database.Insert(queryConnection, nt5UsrFunc);
				}

				// The map stores the new ID as a string here and the scalar from the query as it
				// was returned above. Both are read back later through "" + value and
				// Integer.parseInt.
				dicUserIDChangeSet.put("" + user.get_iUserID(), "" + iUserIDNew);
			} else {
				dicUserIDChangeSet.put("" + user.get_iUserID(), oValue);
			}
		}

		// 2. 난이도, 정답기호, 권한 사용자 ID 변환
		for (int i = 0; i < this._exportFormat.get_listItem().size(); i++) {
			CItem item = (CItem) this._exportFormat.get_listItem().get(i);

			if (item instanceof CQuestion) {
				CQuestion question = (CQuestion) item;
				// Example: with the map {"3" -> "2"}, a question authored at level 3 becomes level
				// 2, while a question at level 5 with no key stays at 5. Mapped values must parse
				// as integers, or parseInt throws inside the transaction.
				if (((Hashtable) this._dicConvertLevel).containsKey(""
						+ question.get_iLevelAuthored())) {
					question.set_iLevelAuthored(Integer.parseInt(""
							+ this._dicConvertLevel.get(""
									+ question.get_iLevelAuthored())));
				}

				if (question instanceof CQuestionMultipleChoice) {
					CQuestionMultipleChoice qm = (CQuestionMultipleChoice) question;
					if (((Hashtable) this._dicConvertAnswerSymbol).containsKey(""
							+ qm.get_iAnswerSymbolID())) {
						qm
								.set_iAnswerSymbolID(Integer
										.parseInt(""
												+ this._dicConvertAnswerSymbol
														.get(""
																+ qm
																		.get_iAnswerSymbolID())));
					}
				}
			}

			for (int j = 0; j < item.get_listItemPerm().size(); j++) {
				CItem.CItemPerm itemPerm = (CItem.CItemPerm) item.get_listItemPerm().get(j);

				// Item permission user IDs are rewritten with the user map from step 1. A
				// permission whose user is not among the package users keeps its original ID.
				if (((Hashtable) dicUserIDChangeSet).containsKey(""
						+ itemPerm.get_iUserID())) {
					itemPerm.set_iUserID(Integer.parseInt(""
							+ dicUserIDChangeSet.get("" + itemPerm.get_iUserID())));
				}
			}
		}

		// 3. FOLDER ITEM SET
		for (int i = 0; i < this._exportFormat.get_listFolderItem().size(); i++) {
			CFolder.CFolderItem folderItem = (CFolder.CFolderItem) this._exportFormat
					.get_listFolderItem().get(i);
			// Every folder item becomes a non-deleted, non-link entry of the target folder,
			// stamped with the current time. These values are the ones written to the folder rows
			// in step 5.
			folderItem.set_bDeleted(false);
			folderItem.set_bLink(false);
			folderItem.set_dRegistered(new java.sql.Timestamp(System
					.currentTimeMillis()));
			folderItem.set_folder(new CFolder.CTypedFolderID(this._iFolderID,
					"F"));
		}

		// 4. Item Insert
		CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();

		for (int i = 0; i < this._exportFormat.get_listItem().size(); i++) {
			CItem item = (CItem) this._exportFormat.get_listItem().get(i);
			// The register and update users are always set to the session user, whatever the
			// package held.
			item.set_iRegistUserID(GetSessionUserID());
			item.set_iUpdateUserID(GetSessionUserID());

			// Item By Type Insert
			IOperationItem operationItem = null;
			
			operationItem = siteObject.GetOperationItem(item.Type());

			// ItemInsert receives the shared change set, where it records exported item IDs
			// against their new IDs. Step 5 reads that change set to repoint the folder rows.
			operationItem.ItemInsert(queryConnection, (CItem) item,
					itemIDChangeSet);
		}

		// 5. Fld_Item Insert
		CFolder.CFolderItem folderItem = null;
		for (int i = 0; i < this._exportFormat.get_listFolderItem().size(); i++) {
			folderItem = (CFolder.CFolderItem) this._exportFormat.get_listFolderItem()
					.get(i);

			// A folder item whose child ID was renumbered gets a new typed ID with the same type
			// and the new number. A child ID not in the change set is kept as exported.
			if (itemIDChangeSet.get_dicItemID().containsKey(
					"" + folderItem.get_typedItemIDChild().get_iItemID())) {
				folderItem.set_typedItemIDChild(new CItem.CTypedItemID(
						folderItem.get_typedItemIDChild().get_sType(),
						Integer
								.parseInt(""
										+ itemIDChangeSet.get_dicItemID()
												.get(
														""
																+ folderItem
																		.get_typedItemIDChild()
																		.get_iItemID()))));
			}

			// The maximum order is read again for every row on the same connection, so each row
			// lands after the ones inserted before it. For example, a folder with maximum order 10
			// receiving three items gives them 11, 12 and 13 in list order.
			int iOrd = database.get_nt5Utility().SELECT_MAX_ORD_FROM_NT5_FLD(
					queryConnection, folderItem.get_folder().get_iFolderID()) + 1;

			CNT5_FLD_ITEM nt5FldItem = new CNT5_FLD_ITEM(database
					.CreateQueryBuilder());
			nt5FldItem.set_FLD_ID(folderItem.get_folder().get_iFolderID());
			nt5FldItem.set_ITEM_ID(folderItem.get_typedItemIDChild()
					.get_iItemID());
			nt5FldItem.set_LNK_YN(CConvert.ConvertYN(folderItem.is_bLink()));
			nt5FldItem.set_ORD(iOrd);
			nt5FldItem.set_REG_DTS(folderItem.get_dRegistered());
			nt5FldItem.set_DEL_YN("N");
			database.Insert(queryConnection, nt5FldItem);
		}

		queryConnection.Commit();

		return new CCommandResultData(itemIDChangeSet);
	}

	/**
	 * Walks a "|"-separated code path one level at a time, looking each name up with the previous
	 * level's code ID as parent and starting from 0. It returns -1 for a blank path or as soon as
	 * any level is not found.
	 */
	protected int FindCodeIDFromCodeFullString(CDatabase database,
			IQueryConnection connection, String sCodeFullString)
			throws Exception {
		StringTokenizer tokenCodeName = new StringTokenizer(sCodeFullString
				.trim(), "|");
		if (tokenCodeName.countTokens() == 0)
			return -1;

		String[] arCodeName = new String[tokenCodeName.countTokens()];

		int i = 0;
		while (tokenCodeName.hasMoreTokens()) {
			arCodeName[i++] = tokenCodeName.nextToken();
		}

		int iCodeID = 0;
		for (i = 0; i < arCodeName.length; i++) {
			iCodeID = database.get_nt5Utility()
					.SELECT_CODE_ID_FROM_NT5_CLS_CD(connection, iCodeID,
							arCodeName[i]);
			if (-1 == iCodeID) {
				return -1;
			}
		}

		return iCodeID;
	}

	/**
	 * Uses the same level-by-level walk as FindCodeIDFromCodeFullString, but every lookup is
	 * limited to the code's category. Example: "A|B" finds A under parent 0, then B under A's ID,
	 * and returns B's ID.
	 */
	protected int FindCodeIDFromCLSCode(CDatabase database,
			IQueryConnection connection, CItem.CItemCLSCode itemCLSCode)
			throws Exception {
		int iCategoryID = itemCLSCode.get_CategoryID();
		String sCodeFullString = itemCLSCode.get_CodeFullString();

		StringTokenizer tokenCodeName = new StringTokenizer(sCodeFullString
				.trim(), "|");
		if (tokenCodeName.countTokens() == 0)
			return -1;

		String[] arCodeName = new String[tokenCodeName.countTokens()];

		int i = 0;
		while (tokenCodeName.hasMoreTokens()) {
			arCodeName[i++] = tokenCodeName.nextToken();
		}

		int iCodeID = 0;
		for (i = 0; i < arCodeName.length; i++) {
			iCodeID = database.get_nt5Utility()
					.SELECT_CODE_ID_FROM_NT5_CLS_CD(connection, iCategoryID,
							iCodeID, arCodeName[i]);
			if (-1 == iCodeID) {
				return -1;
			}
		}

		return iCodeID;
	}

	public String CommandType() {
		return "CommandFolderItemImport";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		// The folder ID and the package are written first. DeserializeCommandData reads them back
		// by attribute name and by the ExportFormat element.
		nodeCommand.setAttribute("iFolderID", "" + _iFolderID);
		nodeCommand.appendChild(_exportFormat.Serialize(xmlDocument));

		Element nodeConvertLevelList = xmlDocument
				.createElement("ConvertLevelList");
		nodeCommand.appendChild(nodeConvertLevelList);

		// Hashtable enumeration order is not defined, so ConvertLevel elements can come out in any
		// order. Both deserializing and DoSame work by key, so the order does not matter to them.
		Enumeration keys = _dicConvertLevel.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();

			Element nodeConvertLevel = xmlDocument
					.createElement("ConvertLevel");
			nodeConvertLevel.setAttribute("iLevelExportFormat", key);
			nodeConvertLevel.setAttribute("iLevelSiteObject",
					(String) _dicConvertLevel.get(key));

			nodeConvertLevelList.appendChild(nodeConvertLevel);
		}

		Element nodeConvertAnswerSymbolList = xmlDocument
				.createElement("ConvertAnswerSymbolList");
		nodeCommand.appendChild(nodeConvertAnswerSymbolList);

		keys = _dicConvertAnswerSymbol.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();

			Element nodeConvertAnswerSymbol = xmlDocument
					.createElement("ConvertAnswerSymbol");
			nodeConvertAnswerSymbol.setAttribute("iAnswerSymbolExportFormat",
					key);
			nodeConvertAnswerSymbol.setAttribute("iAnswerSymbolSiteObject",
					(String) _dicConvertAnswerSymbol.get(key));

			nodeConvertAnswerSymbolList.appendChild(nodeConvertAnswerSymbol);
		}
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

		_iFolderID = Integer.parseInt(nodeCommand.getAttribute("iFolderID"));

		Element nodeExportFormat = (Element) CXmlJavaUtil.selectSingleNode(
				nodeCommand, "ExportFormat");
		// The package object is created for the version given in the element's attribute, and its
		// own Deserialize then fills it.
		_exportFormat = factory.CreateExportFormat(Integer
				.parseInt(nodeExportFormat.getAttribute("version")));
		if (null != nodeExportFormat) {
			_exportFormat.Deserialize(factory, nodeExportFormat);
		}

		Element nodeConvertLevelList = (Element) CXmlJavaUtil
				.selectSingleNode(nodeCommand, "ConvertLevelList");
		if (null != nodeConvertLevelList) {
			// Each child is cast to Element, so these lists, like the answer symbol list below,
			// must contain only element children.
			for (int i = 0; i < nodeConvertLevelList.getChildNodes()
					.getLength(); i++) {
				Element nodeLevel = (Element) nodeConvertLevelList
						.getChildNodes().item(i);

				_dicConvertLevel.put(
						nodeLevel.getAttribute("iLevelExportFormat"), nodeLevel
								.getAttribute("iLevelSiteObject"));
			}
		}

		Element nodeConvertAnswerSymbolList = (Element) CXmlJavaUtil
				.selectSingleNode(nodeCommand, "ConvertAnswerSymbolList");
		if (null != nodeConvertAnswerSymbolList) {
			for (int i = 0; i < nodeConvertAnswerSymbolList.getChildNodes()
					.getLength(); i++) {
				Element nodeAnswerSymbol = (Element) nodeConvertAnswerSymbolList
						.getChildNodes().item(i);

				_dicConvertAnswerSymbol
						.put(
								nodeAnswerSymbol
										.getAttribute("iAnswerSymbolExportFormat"),
								nodeAnswerSymbol
										.getAttribute("iAnswerSymbolSiteObject"));
			}
		}
	}

	protected boolean DoSame(CCommand other) {
		if (other instanceof CCommandFolderItemImport) {
			CCommandFolderItemImport cmdOther = (CCommandFolderItemImport) other;

			// Folder ID and map sizes are compared first. Once the sizes are equal, checking that
			// every key of the other map is present here with an equal value proves the maps are
			// the same. The two packages are then compared with Same.
			if (cmdOther._iFolderID != this._iFolderID
					|| cmdOther._dicConvertLevel.size() != this._dicConvertLevel
							.size()
					|| cmdOther._dicConvertAnswerSymbol.size() != this._dicConvertAnswerSymbol
							.size())
				return false;

			{
				Enumeration keys = cmdOther._dicConvertLevel.keys();
				while (keys.hasMoreElements()) {
					String key = (String) keys.nextElement();

					if (!((Hashtable) this._dicConvertLevel).containsKey(key)
							|| !((String) this._dicConvertLevel.get(key))
									.equals((String) cmdOther._dicConvertLevel
											.get(key))) {
						return false;
					}
				}
			}

			{
				Enumeration keys = cmdOther._dicConvertAnswerSymbol.keys();
				while (keys.hasMoreElements()) {
					String key = (String) keys.nextElement();

					if (!((Hashtable) this._dicConvertAnswerSymbol).containsKey(key)
							|| !((String) this._dicConvertAnswerSymbol
									.get(key))
									.equals((String) cmdOther._dicConvertAnswerSymbol
											.get(key))) {
						return false;
					}
				}
			}

			return cmdOther._exportFormat.Same(this._exportFormat);
		} else {
			return false;
		}
	}
}
