/*
 * Builds one export package from a list of folder items. For each folder item it exports the child
 * item through the operation for the child's type, strips code IDs and related item IDs, and adds
 * the item and any extra items the export returned to a shared CExportFormat, followed by a
 * duplicate of the folder item. After the loop it fetches the owner users gathered in the package
 * by running a user list command, adds them, and records the site's level count and answer
 * symbols. The folder item list travels as XML through SerializeCommandData and
 * DeserializeCommandData, and DoSame compares it item by item in order.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CExportFormat;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemExportStaticLink extends CCommand {

	/**
	 * Holds CFolder.CFolderItem entries, set by the public constructor or rebuilt by
	 * DeserializeCommandData; ExecuteCommand, SerializeCommandData and DoSame all assume it is
	 * non-null.
	 */
	List _listFolderItem; // CFolderItem

	protected CCommandFolderItemExportStaticLink(CFactory factory,
			Element xmlElement) {
		super(factory, xmlElement);
	}

	public CCommandFolderItemExportStaticLink(String sessionKey,
			List listFolderItem) {
		super(sessionKey);
		_listFolderItem = listFolderItem;
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// A single export format collects the items, folder items and users for every folder item
		// in the list, and it is returned as the command result.
		CExportFormat exportFormat = siteObject.get_factory()
				.CreateExportFormat();

		for (int i = 0; i < this._listFolderItem.size(); i++) {
			CFolder.CFolderItem folderItem = (CFolder.CFolderItem) this._listFolderItem
					.get(i);

			// 1. Export From Database
			List listItem = new ArrayList();
			IOperationItem operationItem = siteObject
					.GetOperationItem(folderItem.get_typedItemIDChild()
							.get_sType());
			// ItemExport returns the main item and can also fill listItem with further items; how
			// those extra items are added depends on the main item's type below.
			CItem item = operationItem.ItemExport(queryConnection, folderItem
					.get_typedItemIDChild().get_iItemID(), listItem);

			// 2. 지문은 Child 지문까지 Data추가
			if("P".equals(item.TypedItemID().get_sType())) {
				for (int z = 0; z < listItem.size(); z++) {
					CItem itemTemp = (CItem) listItem.get(z);
					// 불필요한 CODE정보와 연결문항들은 제거
					itemTemp.get_listCodeID().clear();
					itemTemp.get_listRelatedItemID().clear();

					exportFormat.AddItemPaperItem(itemTemp);
				}
				listItem.clear();
			}
			
			// 3. 최초 Item을 추가
			listItem.add(item);
			
			// 4. 불필요한 CODE정보와 연결문항들은 제거
			for (int j = 0; j < listItem.size(); j++) {
				// Each item added here, the main item included, has its code IDs and related item
				// IDs emptied before it enters the package.
				CItem itemTemp = (CItem) listItem.get(j);

				// 불필요한 CODE정보와 연결문항들은 제거
				itemTemp.get_listCodeID().clear();
				itemTemp.get_listRelatedItemID().clear();
				
				// 5. Item을 추가
				exportFormat.AddItem(itemTemp);
			}
			
			// 6. 최초 폴더 아이템
			exportFormat.AddFolderItem((CFolder.CFolderItem) folderItem
					.Duplicate());

			// 7. Clear ChangedItemID
			exportFormat.ClearItemIDChangeSet();
		}
		
		// User 복사
		Hashtable setOwnerUserID = exportFormat.GetItemOwnerUserIDSet();
		// The owner user IDs collected while items were added are turned into full user records by
		// a user list select command, run through the site's command executer with this command's
		// session key.
		CCommand cmdUserListSelect = siteObject.get_commandFactory()
				.CreateUserListSelect(_sSessionKey,
						new ArrayList(setOwnerUserID.values()));
		CCommandResultList resultUserListSelect = (CCommandResultList) siteObject
				.get_commandExecuter().Execute(cmdUserListSelect);

		for (int i = 0; i < resultUserListSelect.get_listT().size(); i++) {
			CUser user = (CUser) resultUserListSelect.get_listT().get(i);
			exportFormat.AddUser(user);
		}

		// The level count stored in the package is the number of entries in the site's
		// int-to-string level map.
		exportFormat.SetLevelCount(siteObject.get_levelConverter()
				.get_dicLevelIntToString().size());
		exportFormat.ApplyAnswerSymbol(siteObject.get_answerSymbolConverter()
				.get_dicAnswerSymbol());

		return new CCommandResultData(exportFormat);
	}

	public String CommandType() {
		return "CommandFolderItemExportStaticLink";
	}

	/**
	 * Writes the serialized form of each folder item under one ListFolderItem element.
	 * DeserializeCommandData reads them back in the same order, and that order matters to DoSame.
	 */
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		Element nodeListFolderItem = xmlDocument
				.createElement("ListFolderItem");
		nodeCommand.appendChild(nodeListFolderItem);

		for (int i = 0; i < this._listFolderItem.size(); i++) {
			CFolder.CFolderItem folderItem = (CFolder.CFolderItem) this._listFolderItem
					.get(i);

			nodeListFolderItem.appendChild(folderItem.Serialize(xmlDocument));
		}
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		this._listFolderItem = new ArrayList();
		Element nodeListFolderItem = ((Element) CXmlJavaUtil.selectSingleNode(
				nodeCommand, "ListFolderItem"));

		// Every child node is cast to Element, so ListFolderItem must hold only element children;
		// a whitespace text node between them makes the cast throw.
		for (int i = 0; i < nodeListFolderItem.getChildNodes().getLength(); i++) {
			Element nodeFolderItem = (Element) nodeListFolderItem
					.getChildNodes().item(i);
			CFolder.CFolderItem folderItem = (CFolder.CFolderItem) factory
					.CreateChildItemByXml(nodeFolderItem);

			this._listFolderItem.add(folderItem);
		}
	}

	/**
	 * Two commands match only when both lists have the same length and the folder items at each
	 * index are Same, so the same items in another order do not match.
	 */
	protected boolean DoSame(CCommand other) {
		CCommandFolderItemExportStaticLink cmdOther = other instanceof CCommandFolderItemExportStaticLink
				? (CCommandFolderItemExportStaticLink) other : null;
		if (null == cmdOther)
			return false;

		if (cmdOther._listFolderItem.size() != _listFolderItem.size())
			return false;

		for (int i = 0; i < _listFolderItem.size(); i++) {
			if (!((CFolder.CFolderItem) cmdOther._listFolderItem.get(i))
					.Same((CFolder.CFolderItem) _listFolderItem.get(i)))
				return false;
		}

		return true;
	}
}
