/*
 * Deletes one item of a category together with its code rows, inside one transaction.
 * ExecuteCommand removes the code rows through the utility call and a keyed delete, then the
 * item's grade row, and commits only after all three deletes. The two integer IDs are the only
 * data: SerializeCommandData and DeserializeCommandData carry them as XML attributes, and DoSame
 * compares them.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_CD;
import kr.lanleria.neotest5.database.table.CNT5_CLS_GRD;

public class CCommandCategoryItemDeleteWeb extends CCommand {
	int _iCategoryID;
	int _iCategoryItemID;

	public CCommandCategoryItemDeleteWeb(String sSessionKey, int iCategoryID, int iCategoryItemID) {
		super(sSessionKey);
		_iCategoryID = iCategoryID;
		_iCategoryItemID = iCategoryItemID;
	}

	public CCommandCategoryItemDeleteWeb(CFactory factory, org.w3c.dom.Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		queryConnection.BeginTransaction();

		// Runs first, with the same category ID and item ID that key the two deletes below.
		database.get_nt5Utility().DELETE_NT5_CLS_CD_ALL_LGRD_BY_CLS_SCM_ID_AND_CLS_GRD(queryConnection, _iCategoryID, _iCategoryItemID);

		// 분류항목을 삭제한다.
		CNT5_CLS_CD nt5ClsCd = new CNT5_CLS_CD(database.CreateQueryBuilder());
		nt5ClsCd.set_CLS_SCM_ID(_iCategoryID);
		nt5ClsCd.set_CLS_GRD(_iCategoryItemID);
		database.Delete(queryConnection, nt5ClsCd);

		// The grade row is deleted last, after the code rows keyed by the same category ID and
		// grade.
		CNT5_CLS_GRD nt5ClsGrd = new CNT5_CLS_GRD(database.CreateQueryBuilder());
		nt5ClsGrd.set_CLS_SCM_ID(_iCategoryID);
		nt5ClsGrd.set_CLS_GRD(_iCategoryItemID);
		database.Delete(queryConnection, nt5ClsGrd);
		// If any delete throws, execution never reaches Commit.
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandCategoryItemDeleteWeb";
	}

	protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand) {
		nodeCommand.setAttribute("iCategoryID", new StringBuffer().append(_iCategoryID).toString());
		nodeCommand.setAttribute("iCategoryItemID", new StringBuffer().append(_iCategoryItemID).toString());
	}

	protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand) {
		// A missing or non-numeric attribute makes Integer.parseInt throw NumberFormatException.
		_iCategoryID = Integer.parseInt(nodeCommand.getAttribute("iCategoryID"));
		_iCategoryItemID = Integer.parseInt(nodeCommand.getAttribute("iCategoryItemID"));
	}

	/**
	 * Casts other to this class, so it must only be called with a command of the same type; two
	 * commands are equal when both IDs match.
	 */
	protected boolean DoSame(CCommand other) {
		CCommandCategoryItemDeleteWeb cmd = (CCommandCategoryItemDeleteWeb)other;
		if (_iCategoryID != cmd._iCategoryID) return false;
		if (_iCategoryItemID != cmd._iCategoryItemID) return false;
		return true;
	}
}
