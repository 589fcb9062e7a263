/*
 * Creates a new authoring plan record and returns its new ID. ExecuteCommand takes the next value
 * of the "GIVE_QST_PLAN_ID" sequence, copies the name, goal count, start and end times and user ID
 * from the CAuthoringPlan into a CNT5_GIVE_QST_PLAN record, and inserts it in a transaction it
 * begins and commits. The plan is serialized as a child element of the command node and read back
 * from that node's first child, with DoSame delegating to CAuthoringPlan.Same.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAuthoringPlan;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_GIVE_QST_PLAN;

public class CCommandAuthoringPlanInsert extends CCommand
{

    public CCommandAuthoringPlanInsert(String sSessionKey, CAuthoringPlan authoringPlan)
    {
        super(sSessionKey);
        _authoringPlan = authoringPlan;
    }

    public CCommandAuthoringPlanInsert(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
    {
        // The new ID comes from the sequence, so any plan ID already on the passed CAuthoringPlan
        // is not used.
        int iAuthoringPlanIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "GIVE_QST_PLAN_ID");
        CNT5_GIVE_QST_PLAN nt5GiveQstPlan = new CNT5_GIVE_QST_PLAN(database.CreateQueryBuilder());
        nt5GiveQstPlan.set_GIVE_QST_PLAN_ID(iAuthoringPlanIDNew);
        nt5GiveQstPlan.set_GIVE_QST_PLAN_NM(_authoringPlan.get_sName());
        nt5GiveQstPlan.set_GIVE_QST_PLAN_GOAL_CNT(_authoringPlan.get_iPlanCount());
        nt5GiveQstPlan.set_GIVE_QST_PLAN_ST_DTS(_authoringPlan.get_dStart());
        nt5GiveQstPlan.set_GIVE_QST_PLAN_END_DTS(_authoringPlan.get_dEnd());
        nt5GiveQstPlan.set_USR_ID(_authoringPlan.get_iUserID());
        queryConnection.BeginTransaction();
        database.Insert(queryConnection, nt5GiveQstPlan);
        queryConnection.Commit();
        // The ID is returned as text, e.g. a sequence value of 7 gives a result value of "7".
        return new CCommandResultValue(Integer.toString(iAuthoringPlanIDNew));
    }

    public String CommandType()
    {
        return "CommandAuthoringPlanInsert";
    }

    protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand)
    {
        nodeCommand.appendChild(_authoringPlan.Serialize(xmlDocument));
    }

    protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand)
    {
        // An existing plan object is reused and overwritten; otherwise the factory creates one.
        if(_authoringPlan == null)
            _authoringPlan = factory.CreateAuthoringPlan();
        // The plan element must be the node's first child; a text node there makes the cast throw
        // ClassCastException.
        _authoringPlan.Deserialize(factory, (org.w3c.dom.Element)nodeCommand.getFirstChild());
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandAuthoringPlanInsert cmd = (CCommandAuthoringPlanInsert)other;
        return _authoringPlan.Same(cmd._authoringPlan);
    }

    CAuthoringPlan _authoringPlan;
}
