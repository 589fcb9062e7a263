/*
 * Loads a batch of items named by typed item IDs and fills in their related data. The IDs are
 * first grouped by their type string, and each type's operation object, looked up on the site
 * object, appends its own items to one shared result list. Six side queries then run over the full
 * ID list, and each returns a hashtable keyed by the item ID's decimal string. The lists in those
 * hashtables are attached to the matching loaded items. The ID list is set by the session
 * constructor or rebuilt from XML by DeserializeCommandData, and DoSame compares it position by
 * position.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultItemListSelect;
import kr.lanleria.neotest5.common.CXmlSerializeUtil;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationItem;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemListSelect extends CCommand {
	/**
	 * Typed item IDs to load, as CItem.CTypedItemID elements; their order matters to DoSame but
	 * not to loading, which regroups them by type.
	 */
	List _listTypedItemID;

	public CCommandItemListSelect(String sSessionKey, List listTypedItemID) {
		super(sSessionKey);
		_listTypedItemID = listTypedItemID;
	}

	public CCommandItemListSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	/**
	 * Example: input A:1, B:2, A:3 groups into {A:["1","3"], B:["2"]} with listItemIDAll
	 * ["1","2","3"]; type A's operation loads items 1 and 3 and type B's loads item 2. listItem is
	 * filled in the hashtable's key order, which is unspecified, so the output order need not
	 * match the input order.
	 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		Hashtable dicListTypedItemID = new Hashtable();
		List listItemIDAll = new ArrayList();
		CItem.CTypedItemID typedItemID = null;
		for (int i = 0; i < _listTypedItemID.size(); i++) {
			List listItemID = null;
			typedItemID = (CItem.CTypedItemID) _listTypedItemID.get(i);
			// Reusing the type's list means each type gets exactly one ItemListSelect call,
			// however many of its IDs appear.
			if (dicListTypedItemID.containsKey(typedItemID.get_sType())) {
				listItemID = (List) dicListTypedItemID.get(typedItemID.get_sType());
			} else {
				listItemID = new ArrayList();
				dicListTypedItemID.put(typedItemID.get_sType(), listItemID);
			}
			// IDs are stored as decimal strings because the side-query hashtables use the same
			// keys; a duplicate input ID is added to both lists again.
			listItemID.add(new StringBuffer(String.valueOf(typedItemID.get_iItemID())).toString());
			listItemIDAll.add(new StringBuffer(String.valueOf(typedItemID.get_iItemID())).toString());
		}
		// Shared output list that each type's ItemListSelect appends to; the size is only an
		// initial capacity.
		List listItem = new ArrayList(_listTypedItemID.size());
		Enumeration enumeration = dicListTypedItemID.keys();
		while (enumeration.hasMoreElements()) {
			String _key = enumeration.nextElement().toString();
			List _value = (List) dicListTypedItemID.get(_key);
			// The operation object is used without a null check, so every type string in the input
			// must resolve to an operation.
			IOperationItem operationItem = siteObject.GetOperationItem(_key);
			CLoggerDebug.debug("\n\n\t>> CCommandItemListSelect");
			operationItem.ItemListSelect(queryConnection, _value, listItem);
		}
		// Each side query runs once over all IDs regardless of type; an item with no rows in a
		// category gets no key in that hashtable.
		Hashtable dicListItemCode = ItemCodeSelect(queryConnection, database, listItemIDAll);
		Hashtable dicListItemCLSCode = ItemCLSCodeSelect(queryConnection, database, listItemIDAll);
		Hashtable dicListItemKeyword = ItemKeywordSelect(queryConnection, database, listItemIDAll);
		Hashtable dicListItemPerm = ItemPermSelect(queryConnection, database, listItemIDAll);
		Hashtable dicListItemAttachedFile = ItemAttachedFileSelect(queryConnection, database, listItemIDAll);
		Hashtable dicListItemExtAttr = ItemExtAttrSelect(queryConnection, database, listItemIDAll);
		CItem item = null;
		// A list is set only when its key exists, so an item with no rows for a category keeps
		// whatever list it already held.
		for (int i = 0; i < listItem.size(); i++) {
			item = (CItem) listItem.get(i);
			if (dicListItemCode.containsKey(new StringBuffer(String.valueOf(item.get_iItemID())).toString()))
				item.set_listCodeID((List) dicListItemCode.get(new StringBuffer(String.valueOf(item.get_iItemID())).toString()));
			if (dicListItemCLSCode.containsKey(new StringBuffer(String.valueOf(item.get_iItemID())).toString()))
				item.set_listCLSCode((List) dicListItemCLSCode.get(new StringBuffer(String.valueOf(item.get_iItemID())).toString()));
			if (dicListItemKeyword.containsKey(new StringBuffer(String.valueOf(item.get_iItemID())).toString()))
				item.set_listKeyword((List) dicListItemKeyword.get(new StringBuffer(String.valueOf(item.get_iItemID())).toString()));
			if (dicListItemPerm.containsKey(new StringBuffer(String.valueOf(item.get_iItemID())).toString()))
				item.set_listItemPerm((List) dicListItemPerm.get(new StringBuffer(String.valueOf(item.get_iItemID())).toString()));
			if (dicListItemAttachedFile.containsKey(new StringBuffer(String.valueOf(item.get_iItemID())).toString()))
				item.set_listAttachedFile((List) dicListItemAttachedFile.get(new StringBuffer(String.valueOf(item.get_iItemID())).toString()));
			if (dicListItemExtAttr.containsKey(new StringBuffer(String.valueOf(item.get_iItemID())).toString()))
				item.set_listItemExtAttr((List) dicListItemExtAttr.get(new StringBuffer(String.valueOf(item.get_iItemID())).toString()));
		}
		return new CCommandResultItemListSelect(listItem);
	}

	/**
	 * Builds one CItemCLSCode per consecutive run of rows that share item, scheme and leaf IDs,
	 * joining the run's CLS_CD_NM values with a trailing '|'. Example rows (5,10,20,'A'),
	 * (5,10,20,'B'), (5,11,30,'C') give key "5" -> [(10,"A|B|"), (11,"C|")]. Rows of one group
	 * that are not adjacent produce separate entries, so grouping depends on the query's row
	 * order.
	 */
	protected Hashtable ItemCLSCodeSelect(IQueryConnection queryConnection, CDatabase database, List listItemID) throws Exception {
		Hashtable dicListItemCLSCode = new Hashtable();
		CQueryHelper qh = database.get_nt5Select().GetQHItemCLSCodeSelect(listItemID);
		String sb = "";
		List listItemCLSCode = null;
		int iItemID = -1;
		// -1 marks that no row has been read yet; the flush test below checks this field for it.
		int iLastSCMCodeID = -1;
		int iLastCLSRootID = -1;
		int iLastItemID = -1;
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
				int iSCMCodeID = CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID");
				int iCLSRootID = CDataReaderUtil.GetInt0(dr, "LEAF_CLS_CD_ID");
				// a new item/scheme/leaf group starts: store the path names collected for the previous group
				if (-1 != iLastSCMCodeID && (iLastItemID != iItemID || iLastSCMCodeID != iSCMCodeID || iLastCLSRootID != iCLSRootID)) {
					// The finished group is filed under the previous row's item ID, because the
					// current row already belongs to the next group.
					if (dicListItemCLSCode.containsKey(new StringBuffer(String.valueOf(iLastItemID)).toString()))
						listItemCLSCode = (List) dicListItemCLSCode.get(new StringBuffer(String.valueOf(iLastItemID)).toString());
					else {
						listItemCLSCode = new ArrayList();
						dicListItemCLSCode.put(new StringBuffer(String.valueOf(iLastItemID)).toString(), listItemCLSCode);
					}
					listItemCLSCode.add(new CItem.CItemCLSCode(iLastSCMCodeID, sb));
					// Reset so the current row's name starts the new group's path.
					sb = "";
				}
				iLastSCMCodeID = iSCMCodeID;
				iLastCLSRootID = iCLSRootID;
				iLastItemID = iItemID;
				// Every row appends its name after any flush, so the first row of a new group
				// lands in the fresh path.
				sb = (new StringBuffer(String.valueOf(sb))).append(CDataReaderUtil.GetString(dr, "CLS_CD_NM")).append("|").toString();
			}
			// Flushes the final group, which the loop never stores because no row follows it;
			// iItemID equals the last row's item here. With no rows, sb is still the initial
			// literal and nothing is added.
			if (sb != "") {
				if (dicListItemCLSCode.containsKey(new StringBuffer(String.valueOf(iItemID)).toString()))
					listItemCLSCode = (List) dicListItemCLSCode.get(new StringBuffer(String.valueOf(iItemID)).toString());
				else {
					listItemCLSCode = new ArrayList();
					dicListItemCLSCode.put(new StringBuffer(String.valueOf(iItemID)).toString(), listItemCLSCode);
				}
				listItemCLSCode.add(new CItem.CItemCLSCode(iLastSCMCodeID, sb));
			}
			return dicListItemCLSCode;
		} finally {
			// Closes the command and reader whether the read returned or threw; every side query
			// below ends the same way.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**
	 * Maps each item ID string to its CLS_CD_ID values, also as decimal strings, in row order;
	 * repeated rows give repeated entries.
	 */
	protected Hashtable ItemCodeSelect(IQueryConnection queryConnection, CDatabase database, List listItemID) throws Exception {
		Hashtable dicListItemCode = new Hashtable();
		CQueryHelper qh = database.get_nt5Select().GetQHItemCodeSelect(listItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				int iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
				List listCodeID = null;
				if (dicListItemCode.containsKey(new StringBuffer(String.valueOf(iItemID)).toString()))
					listCodeID = (List) dicListItemCode.get(new StringBuffer(String.valueOf(iItemID)).toString());
				else {
					listCodeID = new ArrayList();
					dicListItemCode.put(new StringBuffer(String.valueOf(iItemID)).toString(), listCodeID);
				}
				listCodeID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"))).toString());
			}
			return dicListItemCode;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**
	 * Maps each item ID string to its SRCH_WRD keywords in row order.
	 */
	protected Hashtable ItemKeywordSelect(IQueryConnection queryConnection, CDatabase database, List listItemID) throws Exception {
		Hashtable dicListKeyword = new Hashtable();
		CQueryHelper qh = database.get_nt5Select().GetQHItemKeyword(listItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				int iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
				List listKeyword = null;
				if (dicListKeyword.containsKey(new StringBuffer(String.valueOf(iItemID)).toString()))
					listKeyword = (List) dicListKeyword.get(new StringBuffer(String.valueOf(iItemID)).toString());
				else {
					listKeyword = new ArrayList();
					dicListKeyword.put(new StringBuffer(String.valueOf(iItemID)).toString(), listKeyword);
				}
				listKeyword.add((new StringBuffer(String.valueOf(CDataReaderUtil.GetString(dr, "SRCH_WRD")))).toString());
			}
			return dicListKeyword;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**
	 * Maps each item ID string to CItemPerm objects, one per row.
	 */
	protected Hashtable ItemPermSelect(IQueryConnection queryConnection, CDatabase database, List listItemID) throws Exception {
		Hashtable dicListPerm = new Hashtable();
		CQueryHelper qh = database.get_nt5Select().GetQHItemPerm(listItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				int iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
				List listItemPerm = null;
				if (dicListPerm.containsKey(new StringBuffer(String.valueOf(iItemID)).toString()))
					listItemPerm = (List) dicListPerm.get(new StringBuffer(String.valueOf(iItemID)).toString());
				else {
					listItemPerm = new ArrayList();
					dicListPerm.put(new StringBuffer(String.valueOf(iItemID)).toString(), listItemPerm);
				}
				CItem.CItemPerm itemPerm = new CItem.CItemPerm();
				// The table reader reads the current row, so it has to run before the next
				// dr.next() moves the cursor.
				database.get_nt5Read().TblItemPermRead(dr, itemPerm);
				listItemPerm.add(itemPerm);
			}
			return dicListPerm;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**
	 * Maps each item ID string to its attached files; only BLOB_ID is read, and other fields keep
	 * their constructed values.
	 */
	protected Hashtable ItemAttachedFileSelect(IQueryConnection queryConnection, CDatabase database, List listItemID) throws Exception {
		Hashtable dicListAttachedFile = new Hashtable();
		CQueryHelper qh = database.get_nt5Select().GetQHItemAttachedFile(listItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				int iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
				List listAttachedFile = null;
				if (dicListAttachedFile.containsKey(new StringBuffer(String.valueOf(iItemID)).toString()))
					listAttachedFile = (List) dicListAttachedFile.get(new StringBuffer(String.valueOf(iItemID)).toString());
				else {
					listAttachedFile = new ArrayList();
					dicListAttachedFile.put(new StringBuffer(String.valueOf(iItemID)).toString(), listAttachedFile);
				}
				CItem.CAttachedFile attachedFile = new CItem.CAttachedFile();
				attachedFile.set_iBlobID(CDataReaderUtil.GetInt0(dr, "BLOB_ID"));
				listAttachedFile.add(attachedFile);
			}
			return dicListAttachedFile;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**
	 * Maps each item ID string to CItemExtAttr objects, one per row, each filled from the current
	 * row by the table reader.
	 */
	protected Hashtable ItemExtAttrSelect(IQueryConnection queryConnection, CDatabase database, List listItemID) throws Exception {
		Hashtable dicListExtAttr = new Hashtable();
		CQueryHelper qh = database.get_nt5Select().GetQHItemExtAttrSelect(listItemID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				int iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
				List listItemExtAttr = null;
				if (dicListExtAttr.containsKey(new StringBuffer(String.valueOf(iItemID)).toString()))
					listItemExtAttr = (List) dicListExtAttr.get(new StringBuffer(String.valueOf(iItemID)).toString());
				else {
					listItemExtAttr = new ArrayList();
					dicListExtAttr.put(new StringBuffer(String.valueOf(iItemID)).toString(), listItemExtAttr);
				}
				CItem.CItemExtAttr itemExtAttr = new CItem.CItemExtAttr();
				database.get_nt5Read().TblItemExtAttrRead(dr, itemExtAttr);
				listItemExtAttr.add(itemExtAttr);
			}
			return dicListExtAttr;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {
		return "CommandItemListSelect";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// Writes the typed ID list so that DeserializeCommandData can rebuild it.
		CXmlSerializeUtil.SerializeChild(xmlDocument, nodeCommand, _listTypedItemID);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// An existing list is cleared rather than replaced, so the same list object stays in use;
		// a missing one is created first.
		if (_listTypedItemID == null)
			_listTypedItemID = new ArrayList();
		else
			_listTypedItemID.clear();
		CXmlSerializeUtil.DeserializeChildTypedItemID(factory, nodeCommand, _listTypedItemID);
	}

	protected boolean DoSame(CCommand other) {
		// The cast assumes other is this class. Commands are equal only when both lists have the
		// same length and each pair at the same index is Same, so the same IDs in another order
		// compare unequal.
		CCommandItemListSelect cmd = (CCommandItemListSelect) other;
		if (_listTypedItemID.size() != cmd._listTypedItemID.size())
			return false;
		for (int i = 0; i < _listTypedItemID.size(); i++) {
			if (!((CItem.CTypedItemID) _listTypedItemID.get(i)).Same((CItem.CTypedItemID) cmd._listTypedItemID.get(i)))
				return false;
		}
		return true;
	}
}
