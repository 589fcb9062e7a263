/*
 * Reads the first row of the category version query built by GetQHCategoryVersionSelectWeb and
 * returns it as a data result, or throws DataBase_CannotReadData when there is no row. The flow
 * matches the ID-based select, but this query is built without arguments.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategoryVersion;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCategoryVersionSelectWeb extends CCommand {

	int _iCategoryVersionID;
	
	/**
	 * This constructor takes no ID, so the field stays 0 and is serialized as "0".
	 */
	public CCommandCategoryVersionSelectWeb(String sSessionKey) {
		super(sSessionKey);
	}
	
	public CCommandCategoryVersionSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
		CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		CQueryHelper qh = database.get_nt5Select().GetQHCategoryVersionSelectWeb();
		
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);

			if (dr.next()) {
				CCategoryVersion version = new CCategoryVersion();
				database.get_nt5Read().TblCategoryVersionRead(dr, version);
				return new CCommandResultData(version);
			}
			else {
				// An empty result is treated as an error here, not as a null data result.
				throw new CNTException("DataBase_CannotReadData");
			}
		}
		finally {
			// Closes the command and the reader whether a row was returned or an exception was
			// thrown.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {
		return "CommandCategoryVersionSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iCategoryVersionID", new StringBuffer().append(_iCategoryVersionID).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// The attribute must be present, since a missing one reads as an empty string and parseInt
		// throws.
		_iCategoryVersionID = Integer.parseInt(nodeCommand.getAttribute("iCategoryVersionID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryVersionSelectWeb cmd = (CCommandCategoryVersionSelectWeb)other;
		if(_iCategoryVersionID == cmd._iCategoryVersionID) return true;
		
		return false;
	}
}
