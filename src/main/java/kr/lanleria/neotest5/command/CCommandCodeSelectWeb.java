/*
 * Fetches one code record by ID in its web form and wraps it as the command result, failing with a
 * CNTException when no row matches. The ID is the command's only data and is carried as the
 * iCodeID attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCodeWeb;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCodeSelectWeb extends CCommand {

	int _iCodeID;
	
	public CCommandCodeSelectWeb(String sSessionKey, int iCodeID) {
		super(sSessionKey);
		_iCodeID = iCodeID;
	}

	public CCommandCodeSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHCodeSelectWeb(_iCodeID);
		
		ResultSet dr = null;
		
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			
			// Only the first row is read and any further rows are ignored; the reader is closed in
			// finally on both the throw path and the return path.
			if(!dr.next())
			{
				throw new CNTException("CodeSelect_ItemNotExist");
			}
			else
			{
				CCodeWeb code = new CCodeWeb();
				
				database.get_nt5Read().TblCodeReadWeb(dr, code);
				
				return new CCommandResultData(code);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}	
	}
	
	public String CommandType() {
		return "CommandCodeSelect";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		
		nodeCommand.setAttribute("iCodeID", _iCodeID+"");
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// Integer.parseInt throws NumberFormatException if the attribute is absent or is not a
		// whole number.
		_iCodeID = Integer.parseInt(nodeCommand.getAttribute("iCodeID"));
	}

	protected boolean DoSame(CCommand other) {
		
		// The cast assumes the other command is of this type; two commands match when their code
		// IDs are equal.
		CCommandCodeSelectWeb cmd = (CCommandCodeSelectWeb)other;
		
		if(_iCodeID == cmd._iCodeID)
		 return true;
		
		return false;
	}

}
