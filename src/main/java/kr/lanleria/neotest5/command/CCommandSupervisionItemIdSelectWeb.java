/*
 * Runs the supervision item-ID query built from a job condition and returns each row as a history
 * object inside a named list result. ExecuteCommand gets a prepared query helper from the select
 * layer and reads each row into a new CSupervisionHist through the read layer. The helper's
 * command and reader are released in a finally block whether reading succeeds or throws.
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
import kr.lanleria.neotest5.data.CSupervisionHist;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionItemIdSelectWeb extends CCommand {
	
	/**
	 * Query condition handed to the select layer; it is set by the session-key constructor.
	 */
	CSupervisionJob _itemSelect;
	
	public CCommandSupervisionItemIdSelectWeb(String sSessionKey, CSupervisionJob itemSelect) { 
		super(sSessionKey); 
		_itemSelect = itemSelect; 
	}
	
	public CCommandSupervisionItemIdSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// The helper owns the database command, which is why the finally block closes it through
		// the helper.
		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionItemIdSelectWeb(_itemSelect);
		
		List listSupervisionItemId = new ArrayList();
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// A query with no rows gives an empty list, not an exception.
			while(dr.next()) {
				// Each row needs its own object because every object stays in the list; reusing
				// one would leave all entries holding the last row.
				CSupervisionHist hist = new CSupervisionHist();
				database.get_nt5Read().TblItemIdReadWeb(dr, hist);
				listSupervisionItemId.add(hist);
			}
			
			// Callers find the rows under the name "ListSupervisionItemId".
			CCommandResult result = new CCommandResultList("ListSupervisionItemId", listSupervisionItemId);
			
			return result;
		}
		finally
		{
			// If ExecuteReader threw, dr is still null when this runs.
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
	}
	
	public String CommandType() { return "CCommandSupervisionItemIdSelectWeb"; }
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("listJobItem");
		nodeCommand.appendChild(xmlElement);
	}
	
	protected void  DeserializeCommandData(CFactory factory, Element nodeCommand) {
		Element xmlElement = (Element) nodeCommand.getFirstChild();
	}
	
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionItemIdSelectWeb ls = (CCommandSupervisionItemIdSelectWeb) other;
		return true;
	}
    
}
