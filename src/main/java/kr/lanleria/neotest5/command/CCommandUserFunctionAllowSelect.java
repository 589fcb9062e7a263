/*
 * Builds a map from permission code to allow flag for one user by reading two queries in turn on
 * the same connection: first the permissions that come from the user's groups, then the user's
 * own. Both passes put into the same Hashtable, so when a code is returned by both, the user's own
 * flag is the one that remains. The user ID is the only command data, carried as the iUserID
 * attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.Hashtable;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultDicValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserFunctionAllowSelect extends CCommand {

	int _iUserID;

	public CCommandUserFunctionAllowSelect(String sSessionKey, int iUserID) {
		super(sSessionKey);
		_iUserID = iUserID;
	}

	public CCommandUserFunctionAllowSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		Hashtable dicUserAllFunction = new Hashtable();

		CQueryHelper qhGroupFunction = database.get_nt5Select()
				.GetQHUserAllGroupPerm(_iUserID);
		ResultSet dr = null;
		try {
			dr = qhGroupFunction.ExecuteReader(queryConnection);
			// When several group rows share a permission code, the last one read wins.
			while (dr.next()) {
				dicUserAllFunction.put(CDataReaderUtil.GetString(dr, "PERM_CD"),
						CDataReaderUtil.GetString(dr, "ALW_YN"));
			}
		} finally {
			qhGroupFunction.CloseDbObject(qhGroupFunction.get_dbCommand(), dr);			
		}
		
		CQueryHelper qhUserFunction = database.get_nt5Select().GetQHUserPerm(
				_iUserID);
		try {
			// dr is reused here; the first reader was already closed in the finally above.
			dr = qhUserFunction.ExecuteReader(queryConnection);
			while (dr.next()) {
				String sPermCode = CDataReaderUtil.GetString(dr, "PERM_CD");

				// This overwrites any group value. If the groups gave PERM_A=N and the user row
				// gives PERM_A=Y, the result holds Y.
				dicUserAllFunction.put(sPermCode, CDataReaderUtil.GetString(dr, "ALW_YN"));
			}
		} finally {
			qhUserFunction.CloseDbObject(qhUserFunction.get_dbCommand(), dr);				
		}
		
		CCommandResultDicValue result = new CCommandResultDicValue(
				dicUserAllFunction);
		return result;
	}

	public String CommandType() {
		return "CCommandUserFunctionAllowSelect";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iUserID", Integer.toString(_iUserID));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// An absent attribute reads as an empty string, which parseInt rejects with
		// NumberFormatException.
		_iUserID = Integer.parseInt(nodeCommand
				.getAttribute("iUserID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandUserFunctionAllowSelect otherCommand = (CCommandUserFunctionAllowSelect) other;
		if (_iUserID == otherCommand._iUserID)
			return true;
		return false;

	}
}
