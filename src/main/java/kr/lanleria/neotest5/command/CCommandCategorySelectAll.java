/*
 * Loads every category with all its items using two queries. The first query fills three
 * collections keyed by the category ID as a string: a list of IDs for the item query, a Hashtable
 * for looking up categories, and a Vector that keeps the query's row order. Each row of the item
 * query is then appended to its category through the Hashtable, and the result list is rebuilt in
 * Vector order.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

public class CCommandCategorySelectAll extends CCommand {
	public CCommandCategorySelectAll(String sSessionKey) {
		super(sSessionKey);
	}

	public CCommandCategorySelectAll(CFactory factory, org.w3c.dom.Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		List listCategoryID = new ArrayList();
		Hashtable dicCategory = new Hashtable();
		CQueryHelper qh = database.get_nt5Select().GetQHCategorySelectAll();
		Vector vCategoryID = new Vector();
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				CCategory category = siteObject.get_factory().CreateCategory();
				database.get_nt5Read().TblCategoryRead(dr, category);
				listCategoryID.add(new StringBuffer().append(category.get_iCategoryID()).toString());
				dicCategory.put(new StringBuffer().append(category.get_iCategoryID()).toString(), category);
				vCategoryID.add(new StringBuffer().append(category.get_iCategoryID()).toString());
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		// The item query is skipped when no categories were read, which leaves an empty result
		// list.
		if (listCategoryID.size() > 0) {
			CQueryHelper qhItem = database.get_nt5Select().GetQHCategoryItemSelectList(listCategoryID);
			try {
				dr = qhItem.ExecuteReader(queryConnection);
				while (dr.next()) {
					int iCategoryID = CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID");
					// Each item row is matched to its category by the CLS_SCM_ID column, converted
					// to the same string key that was used to fill the Hashtable.
					CCategory category = (CCategory)dicCategory.get(new StringBuffer().append(iCategoryID).toString());
					CCategory.CCategoryItem categoryItem = category.CreateCategoryItem();
					database.get_nt5Read().TblCategoryItemRead(dr, categoryItem);
					category.get_listCategoryItem().add(categoryItem);
				}
			} finally {
				qhItem.CloseDbObject(qhItem.get_dbCommand(), dr);
			}
		}

		// 처리결과 작성
		ArrayList arrList = new ArrayList();
		// Rebuilds the list in first-query order; for example, categories read as 7 then 3 come
		// out as 7 then 3, whatever order the item rows arrived in.
		int size = vCategoryID.size();
		for (int i = 0; i < size; i++) {
			arrList.add(dicCategory.get((String)vCategoryID.get(i)));
		}
		return new CCommandResultList("CategoryList", arrList);
	}

	public String CommandType() {
		return "CommandCategorySelectAll";
	}

	/**
	 * The command has no fields, so nothing is written or read.
	 */
	protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand) {
	}

	protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand) {
	}

	/**
	 * With no data to compare, any two commands of the same CommandType are equal.
	 */
	protected boolean DoSame(CCommand other) {
		return CommandType().equals(other.CommandType());
	}
}
