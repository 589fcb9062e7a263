/*
 * Saves a whole category, its header row and the full list of its items, in one transaction.
 * ExecuteCommand updates the scheme row, then passes the category ID and item count to
 * DELETE_NT5_CLS_GRD_FOR_GRD_OVER. It then writes each item as a grade row keyed by the category
 * ID and the item's depth. The category travels as a single child XML element.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_GRD;
import kr.lanleria.neotest5.database.table.CNT5_CLS_SCM;

public class CCommandCategoryUpdate extends CCommand {
	CCategory _category;

	public CCommandCategoryUpdate(String sSessionKey, CCategory category) {
		super(sSessionKey);

		_category = category;
	}

	public CCommandCategoryUpdate(CFactory factory, org.w3c.dom.Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		queryConnection.BeginTransaction();

		// 분류체계를 수정한다.
		CNT5_CLS_SCM nt5ClsScm = new CNT5_CLS_SCM(database.CreateQueryBuilder());
		nt5ClsScm.set_CLS_SCM_ID(_category.get_iCategoryID());
		nt5ClsScm.set_CLS_SCM_VER_ID(_category.get_iCategoryVersionID());
		nt5ClsScm.set_CLS_SCM_NM(_category.get_sName());
		nt5ClsScm.set_CLS_SCM_DSC(_category.get_sDescription());
		database.Update(queryConnection, nt5ClsScm);

		// Runs before the item rows are written, with the list size as its count argument.
		database.get_nt5Utility().DELETE_NT5_CLS_GRD_FOR_GRD_OVER(queryConnection, _category.get_iCategoryID(), _category.get_listCategoryItem().size());

		CCategory.CCategoryItem categoryItem = null;
		int i = 0;
		for (i = 0; i < _category.get_listCategoryItem().size(); i++) {
			categoryItem = (CCategory.CCategoryItem)_category.get_listCategoryItem().get(i);
			CNT5_CLS_GRD nt5ClsGrd = new CNT5_CLS_GRD(database.CreateQueryBuilder());
			nt5ClsGrd.set_CLS_SCM_ID(_category.get_iCategoryID());
			nt5ClsGrd.set_CLS_GRD_NM(categoryItem.get_sName());
			nt5ClsGrd.set_CLS_GRD(categoryItem.get_iDepth());
			// Update then insert: an item whose grade row is found is renamed, and when Update
			// reports 0 the row is inserted instead. For example, with existing grades 1 and 2 and
			// three items of depth 1 to 3, grades 1 and 2 are updated and grade 3 is inserted.
			if (database.Update(queryConnection, nt5ClsGrd) == 0) {
				database.Insert(queryConnection, nt5ClsGrd);
			}
		}

		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandCategoryUpdate";
	}

	protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand) {
		nodeCommand.appendChild(_category.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand) {
		if (_category == null) _category = new CCategory();
		// Expects the category element as the first child node, as SerializeCommandData appends
		// it.
		_category.Deserialize(factory, (org.w3c.dom.Element)nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryUpdate cmd = (CCommandCategoryUpdate)other;
		return _category.Same(cmd._category);
	}
}
