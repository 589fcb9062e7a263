/*
 * Lists supervision history entries for one item ID for web display. ExecuteCommand runs a single
 * query keyed by that ID, fills one CSupervisionHistWeb per row through two read calls, and
 * returns them as a list result named "ListSupervisionOpn".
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

public class CCommandSupervisionOpnListWeb extends CCommand {
	
	/**
	 * Item ID passed to the query; set by the session-key constructor.
	 */
	int _itemID;
	
	public CCommandSupervisionOpnListWeb(String sSessionKey, int itemID) {
		super(sSessionKey);
		
		_itemID = itemID;
	}
	
	public CCommandSupervisionOpnListWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionOpnListWeb(_itemID);
		List listSupervisionOpn = new ArrayList();
		ResultSet dr = null;
		
		try {
			dr = qh.ExecuteReader(queryConnection);
			
			while (dr.next()) {
				CSupervisionHistWeb supervisionHist = new CSupervisionHistWeb();
				// Both readers work on the same current row: the first fills the history fields,
				// the second fills further fields from that row into the same object.
				database.get_nt5Read().TblSupervisionHistRead(dr, supervisionHist);
				database.get_nt5Read().TblSupervisionHistOpnWeb(dr, supervisionHist);

				listSupervisionOpn.add(supervisionHist);
			}
			// An empty result set gives an empty list, not an error; the return sits inside try so
			// the finally block still closes the reader and command.
			CCommandResult result = new CCommandResultList("ListSupervisionOpn", listSupervisionOpn);
			return result;
		}
		finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);				
		}
	}

	@Override
	public String CommandType() {
		return "CCommandSupervisionOpnListWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// Only an empty "listOpn" element is written under the command node.
		Element xmlElement = xmlDocument.createElement("listOpn");		
		nodeCommand.appendChild(xmlElement); 
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		Element xmlElement = (Element)nodeCommand.getFirstChild();
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionOpnListWeb ls = (CCommandSupervisionOpnListWeb)other;
		return true;
	}

}
