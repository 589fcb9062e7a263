package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_GRD;

/**
 * Appends new items to a category, numbering them after the highest grade that already exists.
 */
public class CCommandCategoryItemInsertWeb extends CCommand {
	int _iCategoryID;
	String _sCategoryItemNames[];
	CNT5_CLS_GRD cnt5_cls_grd = null;

	public CCommandCategoryItemInsertWeb(String sSessionKey, int categoryID, String[] caetgoryItems) {
		super(sSessionKey);

		_iCategoryID = categoryID;
		_sCategoryItemNames = caetgoryItems;

	}

	public CCommandCategoryItemInsertWeb(CFactory factory, org.w3c.dom.Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		int rowCount = 0;

		queryConnection.BeginTransaction();

		// 기존에 분류항목이 있으면 가져온다.
		CQueryHelper qhItem = database.get_nt5Select().GetQHCategoryItemSelect(_iCategoryID);
		// Rows come in grade order, so the last one read holds the highest grade.
		ResultSet dr = qhItem.ExecuteReader(queryConnection);
		try {
			while (dr.next()) {
				rowCount = dr.getInt("CLS_GRD");
			}
		} finally {
			qhItem.CloseDbObject(qhItem.get_dbCommand(), dr);
		}

		// Grades continue from the highest existing grade. For example, with grades 1 and 3 left and
		// 2 names, the new items get grades 4 and 5.
		int i = 0;
		for (i = 0; i < _sCategoryItemNames.length; i++) {
			cnt5_cls_grd = new CNT5_CLS_GRD(database.CreateQueryBuilder());
			cnt5_cls_grd.set_CLS_GRD(++rowCount);
			cnt5_cls_grd.set_CLS_GRD_NM(_sCategoryItemNames[i]);
			cnt5_cls_grd.set_CLS_SCM_ID(_iCategoryID);
			database.Insert(queryConnection, cnt5_cls_grd);
		}

		queryConnection.Commit();

		// Returns null rather than a CCommandResult.
		return null;
	}

	public String CommandType() {
		return "CommandCategoryItemInsertWeb";
	}

	protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand) {
		// Only the category ID is written here. The item names are not.
		nodeCommand.setAttribute("categoryID", Integer.toString(_iCategoryID));
	}

	protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand) {
		_iCategoryID = Integer.parseInt(nodeCommand.getAttribute("categoryID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryItemInsertWeb cmd = (CCommandCategoryItemInsertWeb)other;
		if (_iCategoryID != cmd._iCategoryID) return false;
		return true;
	}
}
