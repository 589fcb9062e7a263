/*
 * Lists the item permission rows for one user ID and returns them as a list named ListItemPerm.
 * ExecuteCommand builds the query from the user ID and fills one CItemPerm per row through the web
 * table reader. It closes the command and reader in finally, even when reading fails.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemPerm;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemPermListSelectWeb extends CCommand {
	/**
	 * In this class only the session constructor assigns this field.
	 */
	int _iUserID;

	public CCommandItemPermListSelectWeb(String sSessionKey, int userID) {
		super(sSessionKey);
		_iUserID = userID;
	}

	public CCommandItemPermListSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHItemPermListSelectWeb(_iUserID);
		List listItemPerm = new ArrayList();
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			// A query with no rows returns an empty list, not null.
			while (dr.next()) {
				CItemPerm perm = new CItemPerm();
				database.get_nt5Read().TblItemPermReadWeb(dr, perm);
				listItemPerm.add(perm);
			}
			CCommandResult result = new CCommandResultList("ListItemPerm", listItemPerm);
			return result;
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {
		return "CCommandItemPermListSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("listPermUser");
		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		throw new UnsupportedOperationException();
	}

	protected boolean DoSame(CCommand other) {
		throw new UnsupportedOperationException();
	}
}
