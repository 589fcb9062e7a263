/*
 * Reads one count row for a supervision plan and returns it wrapped as a single data result. The
 * plan ID is the only command state. The session-key constructor sets it, SerializeCommandData
 * writes it as the iSupervisionPlanID attribute and DeserializeCommandData parses it back, so both
 * must use the same attribute name. DoSame treats two commands as the same when their plan IDs
 * match.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CSupervisionJobContentCntWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobContentCntWeb extends CCommand {
	
	public CCommandSupervisionJobContentCntWeb(String sSessionKey, int supervisionPlanID) {
		super(sSessionKey);
		_iSuperviaionPlanID = supervisionPlanID;
	}//public CCommandSupervisionJobContentCntWeb
	
	public CCommandSupervisionJobContentCntWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}//public CCommandSupervisionJobContentCntWeb
	
	public String CommandType() { return "CCommandSupervisionJobContentCntWeb"; }	
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// Example: plan 42 is written as iSupervisionPlanID="42".
		nodeCommand.setAttribute("iSupervisionPlanID", Integer.toString(_iSuperviaionPlanID));
	}//protected void SerializeCommandData
	
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// getAttribute returns an empty string for a missing attribute, and parseInt then throws
		// NumberFormatException, as it does for any non-numeric text.
		_iSuperviaionPlanID = Integer.parseInt(nodeCommand.getAttribute("iSupervisionPlanID"));
	}//protected void DeserializeCommandData

	protected boolean DoSame(CCommand other) {
		// The cast throws ClassCastException if other is a different command type.
		CCommandSupervisionJobContentCntWeb cmd = (CCommandSupervisionJobContentCntWeb)other;
		if(_iSuperviaionPlanID == cmd._iSuperviaionPlanID) return true;
		return false;
	}//protected boolean DoSame
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionJobContetnCntWeb(_iSuperviaionPlanID);
		
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			// An empty result is reported as a CNTException with the DataBase_CannotReadData key
			// instead of being returned as zero counts.
			if( !dr.next() ) throw new CNTException("DataBase_CannotReadData");
			
			CSupervisionJobContentCntWeb supervisionJobCnt = new CSupervisionJobContentCntWeb();
			// Only the first row is read; any further rows are ignored.
			database.get_nt5Read().TblSupervisionJobContentCntReadWeb(dr, supervisionJobCnt);

			return new CCommandResultData(supervisionJobCnt);
		}finally {qh.CloseDbObject(qh.get_dbCommand(), dr);}
	}//protected CCommandResult ExecuteCommand
	
	/**
	 * Plan ID filter; every method here uses the field under this spelling.
	 */
	int _iSuperviaionPlanID;
}//public class CCommandSupervisionJobContentCntWeb
