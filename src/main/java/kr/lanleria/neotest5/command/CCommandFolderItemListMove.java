/*
 * Moves a list of folder items from one folder to another as a serializable command.
 * CheckPermission requires permission code FP0002 on the target folder, and on the source folder
 * either FP0009 alone or FP0008 together with IP0001 on every listed item. ExecuteCommand relinks
 * each item inside one transaction and gives it an order value one past the target folder's
 * current maximum. The two folder IDs and the item list are written to XML and read back by the
 * serialize pair, and DoSame compares the same three values.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CChildItem;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemListMove extends CCommand {
	int _iFolderIDFrom;
	int _iFolderIDTo;
	/**
	 * Holds CFolder.CFolderItem entries: CheckPermission and ExecuteCommand cast each element to
	 * that type, while SerializeCommandData and DoSame treat them as CChildItem.
	 */
	List _listFolderItem;

	public CCommandFolderItemListMove(String sSessionKey, int iFolderIDFrom,
			int iFolderIDTo, List listChildItem) {
		super(sSessionKey);
		_iFolderIDFrom = iFolderIDFrom;
		_iFolderIDTo = iFolderIDTo;
		_listFolderItem = listChildItem;
	}

	/**
	 * Assigns none of the three fields itself; they are filled by DeserializeCommandData.
	 */
	public CCommandFolderItemListMove(CFactory factory, Element XmlElement) {
		super(factory, XmlElement);
	}

	protected void CheckPermission(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);

		// The target folder must pass FP0002 whatever the source rights are, and a failure throws
		// before any source check runs.
		int iSessionUserID = GetSessionUserID();
		if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
				"FP0002", iSessionUserID, _iFolderIDTo))
			throw new CNTException("Command_PermissionDenide");
		// Passing FP0009 on the source folder returns at once, so the per-item IP0001 checks below
		// are skipped entirely.
		if (database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
				"FP0009", iSessionUserID, _iFolderIDFrom))
			return;

		// Without FP0009 the source folder must at least pass FP0008, and then every listed item
		// must also pass IP0001; the first failing item throws.
		if (!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection,
				"FP0008", iSessionUserID, _iFolderIDFrom))
			throw new CNTException("Command_PermissionDenide");

		CFolder.CFolderItem folderItem = null;
		for (int i = 0; i < _listFolderItem.size(); i++) {
			folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
			if (!database.get_nt5Utility().CHECK_ITEM_PERM(queryConnection,
					"IP0001", iSessionUserID,
					folderItem.get_typedItemIDChild().get_iItemID()))
				throw new CNTException("Command_PermissionDenide");
		}
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// All item updates share one transaction, and Commit is reached only after every item has
		// been relinked.
		queryConnection.BeginTransaction();

		int iOrd;
		CFolder.CFolderItem folderItem = null;
		for (int i = 0; i < _listFolderItem.size(); i++) {
			folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
			// The maximum is re-read on each pass, so if the target's highest order is 7 and each
			// update stores iOrd as the new order, three items get 8, 9 and 10 in list order.
			iOrd = database.get_nt5Utility().SELECT_MAX_ORD_FROM_NT5_FLD(
					queryConnection, _iFolderIDTo) + 1;
			// A result of zero is taken to mean the item is not in the source folder, and
			// Folder_ItemNotExist is thrown before Commit.
			if (0 == database.get_nt5Utility()
					.UPDATE_FOLDER_ITEM_FROM_NT5_FLD_ITEM_WHERE_FLD_ID_AND_ITEM_ID(
							database, queryConnection, _iFolderIDFrom,
							folderItem.get_typedItemIDChild().get_iItemID(),
							_iFolderIDTo, iOrd, folderItem.is_bLink()))
				throw new CNTException("Folder_ItemNotExist");
		}

		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandFolderItemListMove";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		// IDs are stored as decimal text, which DeserializeCommandData reads back with
		// Integer.parseInt.
		nodeCommand.setAttribute("iFolderIDFrom", (new StringBuffer(
				String.valueOf(_iFolderIDFrom))).toString());
		nodeCommand.setAttribute("iFolderIDTo", (new StringBuffer(
				String.valueOf(_iFolderIDTo))).toString());

		// Each entry is serialized as a child of ListFolderItem and restored through
		// factory.CreateChildItemByXml in the same order.
		Element nodeListChildItem = xmlDocument
				.createElement("ListFolderItem");
		nodeCommand.appendChild(nodeListChildItem);

		CChildItem childItem = null;
		for (int i = 0; i < _listFolderItem.size(); i++) {
			childItem = (CChildItem) _listFolderItem.get(i);
			nodeListChildItem.appendChild(childItem.Serialize(xmlDocument));
		}
	}

	protected void DeserializeCommandData(CFactory factory,
			Element nodeCommand) {
		_iFolderIDFrom = Integer
				.parseInt(nodeCommand.getAttribute("iFolderIDFrom"));
		_iFolderIDTo = Integer.parseInt(nodeCommand
				.getAttribute("iFolderIDTo"));

		Element nodeListChildItem = (Element) CXmlJavaUtil.selectSingleNode(
				nodeCommand, "ListFolderItem");

		// Rebuilds the list fresh in document order, taking each child node of ListFolderItem as
		// an element.
		_listFolderItem = new ArrayList();
		Element nodeChildItem = null;
		for (int i = 0; i < nodeListChildItem.getChildNodes().getLength(); i++) {
			nodeChildItem = (Element) nodeListChildItem.getChildNodes().item(i);
			_listFolderItem.add(factory.CreateChildItemByXml(nodeChildItem));
		}
	}

	/**
	 * Equal only when both lists have the same length with pairwise Same items in the same order,
	 * both folder IDs match and the base Same agrees.
	 */
	protected boolean DoSame(CCommand other) {
		CCommandFolderItemListMove commandOther = (CCommandFolderItemListMove) other;
		if (_listFolderItem.size() != commandOther._listFolderItem.size())
			return false;
		for (int i = 0; i < _listFolderItem.size(); i++) {
			if (!((CChildItem) _listFolderItem.get(i)).Same(((CChildItem) commandOther._listFolderItem
					.get(i))))
				return false;
		}
		if ((_iFolderIDFrom == commandOther._iFolderIDFrom)
				&& (_iFolderIDTo == commandOther._iFolderIDTo)
				&& super.Same(other))
			return true;
		else
			return false;
	}
}
