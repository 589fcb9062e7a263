/*
 * Clears answer symbol data through three utility deletes that take no filter arguments: item rows
 * first, then symbol rows, then a call given the same "ANS_SYM_ID" key that
 * CCommandAnswerSymbolInsertDefault passes to GetNextSequence. It has no data of its own beyond
 * the session key.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAnswerSymbolDelete extends CCommand {
	@Override
	public String CommandType() {
		return "CommandAnswerSymbolDelete";
	}
	
	public CCommandAnswerSymbolDelete() {
		super("");
	}

	public CCommandAnswerSymbolDelete(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// Items go before symbols, the reverse of the insert order. Under CCommand.Execute, a
		// failure in any of the three calls leads to Rollback on the shared connection.
		database.get_nt5Utility().DELETE_NT5_ANS_SYM_ITEM(queryConnection);
		database.get_nt5Utility().DELETE_NT5_ANS_SYM(queryConnection);
		database.get_nt5Utility().DELETE_NT5_CONS_NO(queryConnection, "ANS_SYM_ID");
		
		return CCommandResult.CreateSuccess();
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// With no fields of its own, Same compares only the command type and the session key.
		return true;
	}

}
