/*
 * Deletes one authoring plan record by ID inside a transaction and reports success. ExecuteCommand
 * sets only the plan ID on a CNT5_GIVE_QST_PLAN record and passes it to Delete between
 * BeginTransaction and Commit. The ID is serialized as the iAuthoringPlanID attribute and is the
 * only value DoSame compares.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_GIVE_QST_PLAN;

public class CCommandAuthoringPlanDelete extends CCommand
{

	public CCommandAuthoringPlanDelete(String sSessionKey, int iAuthoringPlanID)
    {
        super(sSessionKey);
        _iAuthoringPlanID = iAuthoringPlanID;
    }
    
    public CCommandAuthoringPlanDelete(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
    {
    	CNT5_GIVE_QST_PLAN nt5GiveQstPlan = new CNT5_GIVE_QST_PLAN(database.CreateQueryBuilder());
        // Only the ID is set on the record before it is passed to Delete.
        nt5GiveQstPlan.set_GIVE_QST_PLAN_ID(_iAuthoringPlanID);
        
        queryConnection.BeginTransaction();
        database.Delete(queryConnection, nt5GiveQstPlan);
        queryConnection.Commit();
        // Success is returned once Commit completes; an exception from Delete or Commit propagates
        // instead.
        return CCommandResult.CreateSuccess();
    }
    
    public String CommandType()
    {
        return "CommandAuthoringPlanDelete";
    }

    protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand)
    {
        nodeCommand.setAttribute("iAuthoringPlanID", Integer.toString(_iAuthoringPlanID));
    }

    protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand)
    {
        // Integer.parseInt throws NumberFormatException when the attribute is absent or not a
        // number.
        _iAuthoringPlanID = Integer.parseInt(nodeCommand.getAttribute("iAuthoringPlanID"));
    }

    protected boolean DoSame(CCommand other)
    {
        // The cast throws ClassCastException if other is a different command type.
        CCommandAuthoringPlanDelete cmd = (CCommandAuthoringPlanDelete)other;
        if(_iAuthoringPlanID == cmd._iAuthoringPlanID)
            return true;
        else
            return false;
    }
    
    int _iAuthoringPlanID;
}
