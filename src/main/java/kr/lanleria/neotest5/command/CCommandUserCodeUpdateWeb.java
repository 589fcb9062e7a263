/*
 * Writes one common code row from a CUserCodeWeb and returns a plain success result. Master code,
 * sub code, name, description and use flag are copied into a table object, which is passed to the
 * database update inside a transaction.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_COMM_CD;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserCodeUpdateWeb extends CCommand {

	CUserCodeWeb _code;

	public CCommandUserCodeUpdateWeb(String sSessionKey, CUserCodeWeb code) {
		super(sSessionKey);
		_code = code;
	}

	public CCommandUserCodeUpdateWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		queryConnection.BeginTransaction();
		
		// The table object is built on a query builder from the same database that then runs the
		// update.
		CNT5_COMM_CD nt5CommCode = new CNT5_COMM_CD(database
				.CreateQueryBuilder());
		nt5CommCode.set_MAST_CD(_code.get_sMasterCode());
		nt5CommCode.set_SUB_CD(_code.get_sSubCode());
		nt5CommCode.set_COMM_CD_NM(_code.get_sName());
		nt5CommCode.set_COMM_CD_DSC(_code.get_sDesc());
		nt5CommCode.set_USE_YN(_code.get_sUseYN());
		database.Update(queryConnection, nt5CommCode);
				
		// The update is committed only after it succeeded. If Update throws, the method leaves
		// before reaching this line.
		queryConnection.Commit();
		
		return CCommandResultNoResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandUserCodeUpdate";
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
		return true;
	}
}
