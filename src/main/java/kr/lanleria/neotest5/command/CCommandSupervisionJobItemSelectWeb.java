/*
 * Selects a supervision job's items together with their history data and returns them as a named
 * list. The CSupervisionHistWeb condition held in _iSupervisionJobID is handed to the select
 * layer. Each row is read twice into one object: first by the history reader, then by the web
 * history reader. The helper's command and reader are closed in a finally block.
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
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CSupervisionHistWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobItemSelectWeb extends CCommand {
	
	/**
	 * Holds the CSupervisionHistWeb condition passed to the session-key constructor, not an
	 * integer.
	 */
	CSupervisionHistWeb _iSupervisionJobID;
	
	public CCommandSupervisionJobItemSelectWeb(String sSessionKey, CSupervisionHistWeb supervisionHistCondition) { 
		super(sSessionKey); 
		_iSupervisionJobID = supervisionHistCondition; 
	}
	
	public CCommandSupervisionJobItemSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionPlanJobItemSelectWeb(_iSupervisionJobID);
		
		List listSupervisionJobItem = new ArrayList();
		ResultSet dr = null;
		try	{
			dr = qh.ExecuteReader(queryConnection);
			// A query with no rows gives an empty list.
			while(dr.next()) {
				CSupervisionHistWeb supervisionHistWeb = new CSupervisionHistWeb();

				// Both readers fill the same object from the current row, so fields set by the
				// second call overwrite any the first also set.
				database.get_nt5Read().TblSupervisionHistRead(dr, supervisionHistWeb);
				database.get_nt5Read().TblSupervisionHistReadWeb(dr, supervisionHistWeb);
				listSupervisionJobItem.add(supervisionHistWeb);
			}
			
			// Callers find the rows under the name "ListSupervisionJobItem".
			CCommandResult result = new CCommandResultList("ListSupervisionJobItem", listSupervisionJobItem);
			
			return result;
		}
		finally
		{
			// If ExecuteReader threw, dr is still null when this runs.
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
	}

	public String CommandType() { return "CCommandSupervisionJobItemSelectWeb"; }
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("listJobItem");
		nodeCommand.appendChild(xmlElement);
	}
	
	protected void  DeserializeCommandData(CFactory factory, Element nodeCommand) {
		Element xmlElement = (Element) nodeCommand.getFirstChild();
	}
	
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionJobItemSelectWeb ls = (CCommandSupervisionJobItemSelectWeb) other;
		return true;
	}
    
}
