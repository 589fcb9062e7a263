/*
 * Rewrites an existing authoring job record from a CAuthoringJob. ExecuteCommand first counts the
 * items already authored for the job and refuses a goal count below that number with CNTException.
 * It then copies every field, including the job ID that identifies the record, into a
 * CNT5_GIVE_QST_JOB and updates it inside a transaction it begins and commits. Serialization nests
 * the job's own XML as the command node's first child.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAuthoringJob;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_GIVE_QST_JOB;

public class CCommandAuthoringJobUpdate extends CCommand
{

    public CCommandAuthoringJobUpdate(String sSessionKey, CAuthoringJob authoringJob)
    {
        super(sSessionKey);
        _authoringJob = authoringJob;
    }

    public CCommandAuthoringJobUpdate(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
    {
        // the goal count may not drop below the number of items already authored
        int iAuthoredCount = database.get_nt5Select().SELECT_COUNT_FROM_NT5_GIVE_QST_JOB_ITEM(queryConnection, _authoringJob.get_iAuthoringJobID());
        // Example: with 5 items authored, a goal count of 4 throws
        // "AuthoringJob_CannotReduceJobItem", while 5 or more is accepted, since equality passes.
        if(iAuthoredCount > _authoringJob.get_iJobCount())
            throw new CNTException("AuthoringJob_CannotReduceJobItem");
        CNT5_GIVE_QST_JOB nt5GiveQstJob = new CNT5_GIVE_QST_JOB(database.CreateQueryBuilder());
        // Every column is set, so a field left unset on the CAuthoringJob is written with whatever
        // that object holds.
        nt5GiveQstJob.set_GIVE_QST_JOB_ID(_authoringJob.get_iAuthoringJobID());
        nt5GiveQstJob.set_GIVE_QST_PLAN_ID(_authoringJob.get_iAuthoringPlanID());
        nt5GiveQstJob.set_CLS_CD_ID(_authoringJob.get_iCodeID());
        nt5GiveQstJob.set_GIVE_QST_JOB_GOAL_CNT(_authoringJob.get_iJobCount());
        nt5GiveQstJob.set_GIVE_QST_JOB_ST_DTS(_authoringJob.get_dStart());
        nt5GiveQstJob.set_GIVE_QST_JOB_FNSH_DTS(_authoringJob.get_dEnd());
        nt5GiveQstJob.set_USR_ID(_authoringJob.get_iUserID());
        // The count check above runs before the transaction starts, so a rejected update opens
        // none.
        queryConnection.BeginTransaction();
        database.Update(queryConnection, nt5GiveQstJob);
        queryConnection.Commit();
        return CCommandResult.CreateSuccess();
    }

    public String CommandType()
    {
        return "CommandAuthoringJobUpdate";
    }

    protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand)
    {
        nodeCommand.appendChild(_authoringJob.Serialize(xmlDocument));
    }

    protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand)
    {
        // An existing job object is reused and overwritten; otherwise the factory creates one.
        if(_authoringJob == null)
            _authoringJob = factory.CreateAuthoringJob();
        // The job element must be the node's first child; a text node there makes the cast throw
        // ClassCastException.
        _authoringJob.Deserialize(factory, (org.w3c.dom.Element)nodeCommand.getFirstChild());
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandAuthoringJobUpdate cmd = (CCommandAuthoringJobUpdate)other;
        // Equality is delegated entirely to CAuthoringJob.Same.
        return _authoringJob.Same(cmd._authoringJob);
    }

    CAuthoringJob _authoringJob;
}
