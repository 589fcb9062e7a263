/*
 * Reads one category version by ID and returns it as a data result. GetQHCategoryVersionSelect
 * builds the query for the ID, and ExecuteReader runs it on the given connection.
 * TblCategoryVersionRead then copies the current row into a new CCategoryVersion.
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

public class CCommandCategoryVersionSelect extends CCommand {

	int _iCategoryVersionID;
	
	public CCommandCategoryVersionSelect(String sSessionKey, int iCategoryVersionID) {
		super(sSessionKey);
		_iCategoryVersionID = iCategoryVersionID;
	}
	
	public CCommandCategoryVersionSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
		CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		CQueryHelper qh = database.get_nt5Select().GetQHCategoryVersionSelect(_iCategoryVersionID);
		
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);

			// Only the first row is read. When the query returns no row, a CNTException with the
			// DataBase_CannotReadData key is thrown instead of an empty result.
			if (dr.next()) {
				CCategoryVersion version = new CCategoryVersion();
				database.get_nt5Read().TblCategoryVersionRead(dr, version);
				return new CCommandResultData(version);
			}
			else {
				throw new CNTException("DataBase_CannotReadData");
			}
		}
		finally {
			// Runs on both the return and the throw and closes the command and the reader; dr is
			// still null here if ExecuteReader itself threw.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {
		return "CommandCategoryVersionSelect";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iCategoryVersionID", new StringBuffer().append(_iCategoryVersionID).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// A missing attribute reads as an empty string and makes parseInt throw.
		_iCategoryVersionID = Integer.parseInt(nodeCommand.getAttribute("iCategoryVersionID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryVersionSelect cmd = (CCommandCategoryVersionSelect)other;
		if(_iCategoryVersionID == cmd._iCategoryVersionID) return true;
		
		return false;
	}
}
