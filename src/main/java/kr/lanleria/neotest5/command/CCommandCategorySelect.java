/*
 * Loads one category and its items by ID. ExecuteCommand first reads the category row and fails
 * with a CNTException when none exists. It then reads every item row into a new item appended to
 * the category's list, and returns the filled category wrapped in CCommandResultData. Each reader
 * is closed in a finally block before the next query runs.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

public class CCommandCategorySelect extends CCommand {
	int _iCategoryID;

	public CCommandCategorySelect(String sSessionKey, int iCategoryID) {
		super(sSessionKey);
		_iCategoryID = iCategoryID;
	}

	public CCommandCategorySelect(CFactory factory, org.w3c.dom.Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CCategory category = siteObject.get_factory().CreateCategory(_iCategoryID);
		CQueryHelper qh = database.get_nt5Select().GetQHCategorySelect(_iCategoryID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			// Only the first row is read; a missing category stops the command before any items
			// are queried.
			if (dr.next()) {
				database.get_nt5Read().TblCategoryRead(dr, category);
			} else {
				throw new CNTException("Category_ItemNotExist");
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// The reader variable is reused for the item query; items keep the order in which the
		// query returns them.
		CQueryHelper qhItem = database.get_nt5Select().GetQHCategoryItemSelect(_iCategoryID);
		try {
			dr = qhItem.ExecuteReader(queryConnection);
			while (dr.next()) {
				CCategory.CCategoryItem categoryItem = category.CreateCategoryItem();
				database.get_nt5Read().TblCategoryItemRead(dr, categoryItem);
				category.get_listCategoryItem().add(categoryItem);
			}
		} finally {
			qhItem.CloseDbObject(qhItem.get_dbCommand(), dr);
		}

		return new CCommandResultData(category);
	}

	public String CommandType() {
		return "CommandCategorySelect";
	}

	protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand) {
		nodeCommand.setAttribute("iCategoryID", new StringBuffer().append(_iCategoryID).toString());
	}

	protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand) {
		// The ID comes back from the iCategoryID attribute; a missing or non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		_iCategoryID = Integer.parseInt(nodeCommand.getAttribute("iCategoryID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategorySelect cmd = (CCommandCategorySelect)other;
		if (_iCategoryID != cmd._iCategoryID) return false;
		return true;
	}
}
