/*
 * Fetches exactly one user code by its master and sub code and returns it wrapped as a data
 * result. The command carries only these two key strings, not the whole condition object:
 * SerializeCommandData writes them as attributes, DeserializeCommandData reads the same attribute
 * names back, and DoSame compares them.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.Objects;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserCodeSelectWeb extends CCommand {

	CUserCodeWeb _userCodeCondition;
	String _sMasterCode;
	String _sSubCode;

	public CCommandUserCodeSelectWeb(String sSessionKey,
			CUserCodeWeb userCodeCondition) {
		super(sSessionKey);
		_userCodeCondition = userCodeCondition;
		// The keys are copied now, so changing the condition object after construction does not
		// change what the command queries.
		_sMasterCode = userCodeCondition.get_sMasterCode();
		_sSubCode = userCodeCondition.get_sSubCode();
	}

	public CCommandUserCodeSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// Both key parts are set by the constructor or read back from XML.
		CQueryHelper qh = database.get_nt5Select().GetQHUserCodeSelectWeb(
				_sMasterCode, _sSubCode);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			// An empty result is an error rather than a null result. If several rows match, only
			// the first is read.
			if (dr.next() == false)
				throw new CNTException("DataBase_CannotReadData");

			// Unlike the list command, the object comes from the site factory rather than a plain
			// constructor.
			CUserCodeWeb code = siteObject.get_factory().CreateUserCode();
			database.get_nt5Read().TblUserCodeReadWeb(dr, code);

			return new CCommandResultData(code);
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {
		return "CommandUserCodeSelect";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("sMasterCode", _sMasterCode);
		nodeCommand.setAttribute("sSubCode", _sSubCode);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// Under DOM rules a missing attribute reads back as an empty string, not null.
		_sMasterCode = nodeCommand.getAttribute("sMasterCode");
		_sSubCode = nodeCommand.getAttribute("sSubCode");
	}

	protected boolean DoSame(CCommand other) {
		CCommandUserCodeSelectWeb cmd = (CCommandUserCodeSelectWeb) other;
		// Objects.equals counts two null codes as equal, which the session constructor produces if
		// the condition's getters return null.
		if (Objects.equals(_sMasterCode, cmd._sMasterCode) && Objects.equals(_sSubCode, cmd._sSubCode))
			return true;
		return false;
	}
}
