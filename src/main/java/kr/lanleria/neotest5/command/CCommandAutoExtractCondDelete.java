/*
 * Deletes one auto-extract condition row by its ID inside a transaction, carrying the ID as an XML
 * attribute when the command is serialized.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_COND;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractCondDelete extends CCommand {
	/**
	 * ID of the condition row to delete, from the constructor or the "iAutoExtractCondID"
	 * attribute.
	 */
	int _iAutoExtractCondID;

	public CCommandAutoExtractCondDelete(String sSessionKey, int iAutoExtractCondID) {
		super(sSessionKey);

		_iAutoExtractCondID = iAutoExtractCondID;
	}

	public CCommandAutoExtractCondDelete(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		queryConnection.BeginTransaction();

		// Only the key column is set on the table object handed to Delete.
		CNT5_AUTO_EXTR_COND nt5AutoExtrCond = new CNT5_AUTO_EXTR_COND(database.CreateQueryBuilder());
		nt5AutoExtrCond.set_AUTO_EXTR_COND_ID(_iAutoExtractCondID);
		database.Delete(queryConnection, nt5AutoExtrCond);

		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandAutoExtractCondDelete";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// Written in decimal under the same attribute name DeserializeCommandData reads.
		nodeCommand.setAttribute("iAutoExtractCondID", Integer.toString(_iAutoExtractCondID));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_iAutoExtractCondID = Integer.parseInt(nodeCommand.getAttribute("iAutoExtractCondID"));
	}

	protected boolean DoSame(CCommand other) {
		// Compares only the condition ID; the argument is cast without a type check.
		CCommandAutoExtractCondDelete cd = (CCommandAutoExtractCondDelete) other;

		if (_iAutoExtractCondID == cd._iAutoExtractCondID) {
			return true;
		}

		return false;
	}
}
