/*
 * Creates a new authoring job record and returns its new ID. ExecuteCommand takes the next value
 * of the "GIVE_QST_JOB_ID" sequence, copies the plan ID, code ID, goal count, start and end times
 * and user ID from the CAuthoringJob into a CNT5_GIVE_QST_JOB record, and inserts it in a
 * transaction. The job itself is serialized as a child element of the command node and read back
 * from that node's first child.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAuthoringJob;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_GIVE_QST_JOB;

public class CCommandAuthoringJobInsert extends CCommand
{

    public CCommandAuthoringJobInsert(String sSessionKey, CAuthoringJob authoringJob)
    {
        super(sSessionKey);
        _authoringJob = authoringJob;
    }

    public CCommandAuthoringJobInsert(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
    {
        // The new ID comes from the sequence, so any job ID already set on the passed
        // CAuthoringJob is not used.
        int iAuthoringJobIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "GIVE_QST_JOB_ID");
        CNT5_GIVE_QST_JOB nt5GiveQstJob = new CNT5_GIVE_QST_JOB(database.CreateQueryBuilder());
        nt5GiveQstJob.set_GIVE_QST_JOB_ID(iAuthoringJobIDNew);
        nt5GiveQstJob.set_GIVE_QST_PLAN_ID(_authoringJob.get_iAuthoringPlanID());
        nt5GiveQstJob.set_CLS_CD_ID(_authoringJob.get_iCodeID());
        nt5GiveQstJob.set_GIVE_QST_JOB_GOAL_CNT(_authoringJob.get_iJobCount());
        nt5GiveQstJob.set_GIVE_QST_JOB_ST_DTS(_authoringJob.get_dStart());
        nt5GiveQstJob.set_GIVE_QST_JOB_FNSH_DTS(_authoringJob.get_dEnd());
        nt5GiveQstJob.set_USR_ID(_authoringJob.get_iUserID());
        queryConnection.BeginTransaction();
        database.Insert(queryConnection, nt5GiveQstJob);
        queryConnection.Commit();
        // The ID is returned as text, e.g. a sequence value of 42 gives a result value of "42".
        return new CCommandResultValue(Integer.toString(iAuthoringJobIDNew));
    }

    public String CommandType()
    {
        return "CommandAuthoringJobInsert";
    }

    protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand)
    {
        nodeCommand.appendChild(_authoringJob.Serialize(xmlDocument));
    }

    protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand)
    {
        // An existing job object is reused and overwritten; one is created only when none is set.
        if(_authoringJob == null)
            _authoringJob = new CAuthoringJob();
        // The job element must be the node's first child; a text node in that position, such as
        // whitespace, makes the cast throw ClassCastException.
        _authoringJob.Deserialize(factory, (org.w3c.dom.Element)nodeCommand.getFirstChild());
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandAuthoringJobInsert cmd = (CCommandAuthoringJobInsert)other;
        // Equality is delegated entirely to CAuthoringJob.Same.
        return _authoringJob.Same(cmd._authoringJob);
    }

    CAuthoringJob _authoringJob;
}
