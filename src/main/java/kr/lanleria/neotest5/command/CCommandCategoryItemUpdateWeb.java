/*
 * Renames one item of a category. ExecuteCommand updates the grade row keyed by the category ID
 * and the item's depth, setting its name, in its own transaction. The item travels as a child XML
 * element and the category ID as an attribute; SerializeCommandData writes them and
 * DeserializeCommandData reads them back in the same layout.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_GRD;

public class CCommandCategoryItemUpdateWeb extends CCommand {
	CCategory.CCategoryItem _categoryItem = null;

	int _iCategoryID;

	public CCommandCategoryItemUpdateWeb(String sSessionKey, int iCategoryID, CCategory.CCategoryItem categoryItem) {
		super(sSessionKey);

		_iCategoryID = iCategoryID;
		_categoryItem = categoryItem;
	}
	public CCommandCategoryItemUpdateWeb(CFactory factory, org.w3c.dom.Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		queryConnection.BeginTransaction();

		// 분류항목을 수정한다.
		CNT5_CLS_GRD nt5ClsGrd = new CNT5_CLS_GRD(database.CreateQueryBuilder());
		nt5ClsGrd.set_CLS_SCM_ID(_iCategoryID);
		nt5ClsGrd.set_CLS_GRD_NM(_categoryItem.get_sName());
		// The item's depth is used as the grade, so it picks which row is updated; the name is the
		// only value changed.
		nt5ClsGrd.set_CLS_GRD(_categoryItem.get_iDepth());
		database.Update(queryConnection, nt5ClsGrd);

		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandCategoryItemUpdateWeb";
	}

	protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand) {
		nodeCommand.appendChild(_categoryItem.Serialize(xmlDocument));
		nodeCommand.setAttribute("iCategoryID", Integer.toString(_iCategoryID));
	}

	protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand) {
		if (_categoryItem == null) 
			_categoryItem = new CCategory.CCategoryItem();
		// Reads the first child node as the item element, which matches SerializeCommandData
		// appending it as the only child.
		_categoryItem.Deserialize(factory, (org.w3c.dom.Element)nodeCommand.getFirstChild());
		_iCategoryID = Integer.parseInt(nodeCommand.getAttribute("iCategoryID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryItemUpdateWeb cmd = (CCommandCategoryItemUpdateWeb)other;
		// Item equality is decided by CCategoryItem.Same first, then the category IDs are
		// compared.
		if (_categoryItem.Same(cmd._categoryItem) == false) return false;
		if (_iCategoryID != cmd._iCategoryID) return false;
		return true;
	}
}
