/*
 * Loads the categories of one category version from a query that returns several rows per
 * category. Rows are merged into one CCategoryWeb per CLS_SCM_ID, kept in a Hashtable keyed by the
 * ID as a string, and TblCategoryReadWeb reads every row into the object for its category. The
 * objects are then copied into a list in the Hashtable's key order, which is not the order in
 * which the query returned them.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CCategoryWeb;

public class CCommandCategorySelectAllWeb extends CCommand {
	int _iCategoryVersionID;

	public CCommandCategorySelectAllWeb(String sSessionKey, int iCategoryVersionID) {
		super(sSessionKey);
		_iCategoryVersionID = iCategoryVersionID;
	}

	public CCommandCategorySelectAllWeb(CFactory factory, org.w3c.dom.Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		Hashtable dicCategory = new Hashtable();

		CQueryHelper qh = database.get_nt5Select().GetQHCategorySelectAllWeb(_iCategoryVersionID);
		CCategoryWeb categoryWeb = null;
		ResultSet dr = null;
		boolean isNewCategory = false;

		int iCls_scm_id = 0;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				// The column value selects the existing object, while a new object is stored under
				// the ID that TblCategoryReadWeb reads into it.
				iCls_scm_id = CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID");
				isNewCategory = false;
				// 같은 분류의 행이 여러 번 오므로 이미 읽은 분류에 이어서 읽는다.
				if (dicCategory.containsKey(new StringBuffer().append(iCls_scm_id).toString())) {
					categoryWeb = (CCategoryWeb)dicCategory.get(new StringBuffer().append(iCls_scm_id).toString());
				} else {
					categoryWeb = new CCategoryWeb();
					isNewCategory = true;
				}
				// Called for every row, new or repeated, so each repeated row adds to the category
				// already read. For example, rows for categories 5, 5 and 8 give two objects, with
				// the second row of 5 read into the first object.
				database.get_nt5Read().TblCategoryReadWeb(dr, categoryWeb);
				if (isNewCategory) {
					dicCategory.put(new StringBuffer().append(categoryWeb.get_iCategoryID()).toString(), categoryWeb);
					categoryWeb = null;
				}
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		List listCategory = new ArrayList();
		Set set = dicCategory.keySet();
		Iterator keys = set.iterator();
		categoryWeb = null;
		while (keys.hasNext()) {
			categoryWeb = (CCategoryWeb)dicCategory.get((String)keys.next());
			listCategory.add(categoryWeb);
		}

		return new CCommandResultList("CategoryList", listCategory);
	}

	public String CommandType() {
		return "CCommandCategorySelectAllWeb";
	}

	protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand) {
		nodeCommand.setAttribute("iCategoryVersionID", new StringBuffer().append(_iCategoryVersionID).toString());
	}

	protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand) {
		// The version ID comes back from the attribute written above; a missing or non-numeric
		// value makes Integer.parseInt throw NumberFormatException.
		_iCategoryVersionID = Integer.parseInt(nodeCommand.getAttribute("iCategoryVersionID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategorySelectAllWeb cmd = (CCommandCategorySelectAllWeb)other;
		if (_iCategoryVersionID != cmd._iCategoryVersionID) return false;
		return true;
	}
}
