/*
 * Loads a single supervision plan by its ID and returns it as a data result. ExecuteCommand runs
 * one select, reads the first row into a factory-created plan, and throws CNTException when no row
 * exists. The plan ID is the only state, carried as the "iSupervisionPlanID" XML attribute and
 * compared in DoSame.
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
import kr.lanleria.neotest5.data.CSupervisionPlan;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionPlanSelect extends CCommand {

	/**
	 * Plan ID to load; serialized under the attribute "iSupervisionPlanID".
	 */
	int _iSuperviaionPlanID;
	
	public CCommandSupervisionPlanSelect(String sSessionKey, int supervisionPlanID) {
		super(sSessionKey);
		
		_iSuperviaionPlanID = supervisionPlanID;
	}
	
	public CCommandSupervisionPlanSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	public String CommandType(){
		return "CommandSupervisionPlanSelect";
	}
	
	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iSupervisionPlanID", Integer.toString(_iSuperviaionPlanID));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_iSuperviaionPlanID = Integer.parseInt(nodeCommand.getAttribute("iSupervisionPlanID"));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionPlanSelect cmd = (CCommandSupervisionPlanSelect)other;
		if(_iSuperviaionPlanID == cmd._iSuperviaionPlanID)
			return true;
		return false;
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionPlanSelect(_iSuperviaionPlanID);
		ResultSet dr = null;
		
		try
		{
			dr = qh.ExecuteReader(queryConnection);	
			// Only the first row is read; any further rows are left unread.
			if(dr.next() == true)
			{
				CSupervisionPlan supervisionPlan = siteObject.get_factory().CreateSupervisionPlan();
				database.get_nt5Read().TblSupervisionPlanRead(dr, supervisionPlan);
				
				return new CCommandResultData(supervisionPlan);
			}
			else
			{
				throw new CNTException("SupervisionPlan_ItemNotExist");
			}
		}
		finally
		{
			// Runs after both the return and the throw above, so the reader and command are closed
			// before the result or exception leaves the method.
			qh.CloseDbObject(qh.get_dbCommand(), dr);			
		}
	}

}
