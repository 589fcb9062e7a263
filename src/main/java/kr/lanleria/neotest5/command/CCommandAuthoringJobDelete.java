/*
 * Deletes one authoring job record by ID, but only when it has no job items left. ExecuteCommand
 * counts the job's items through the nt5 utility helper, throws CNTException if any exist, and
 * otherwise deletes the CNT5_GIVE_QST_JOB record inside a transaction it begins and commits. The
 * job ID travels through XML as the iAuthoringJobID attribute and is the only value DoSame
 * compares.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_GIVE_QST_JOB;

public class CCommandAuthoringJobDelete extends CCommand
{

    public CCommandAuthoringJobDelete(String sSessionKey, int iAuthoringJobID)
    {
        super(sSessionKey);
        _iAuthoringJobID = iAuthoringJobID;
    }

    public CCommandAuthoringJobDelete(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
    {
        // a job that still has authored items cannot be deleted
        int iAuthoredJobCount = database.get_nt5Utility().SELECT_COUNT_FROM_NT5_GIVE_QST_JOB_ITEM(queryConnection, _iAuthoringJobID);
        // Example: a count of 0 continues to the delete, a count of 1 or more throws; the check
        // runs before BeginTransaction, so a rejected delete never opens a transaction.
        if(iAuthoredJobCount > 0)
            throw new CNTException("AuthoringJob_JobItemNotLeft");
        CNT5_GIVE_QST_JOB nt5GiveQstJob = new CNT5_GIVE_QST_JOB(database.CreateQueryBuilder());
        // Only the ID is set on the record before it is passed to Delete.
        nt5GiveQstJob.set_GIVE_QST_JOB_ID(_iAuthoringJobID);
        queryConnection.BeginTransaction();
        database.Delete(queryConnection, nt5GiveQstJob);
        queryConnection.Commit();
        return CCommandResult.CreateSuccess();
    }

    public String CommandType()
    {
        return "CommandAuthoringJobDelete";
    }

    protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand)
    {
        nodeCommand.setAttribute("iAuthoringJobID", Integer.toString(_iAuthoringJobID));
    }

    protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand)
    {
        // Integer.parseInt throws NumberFormatException when the attribute is absent or not a
        // number.
        _iAuthoringJobID = Integer.parseInt(nodeCommand.getAttribute("iAuthoringJobID"));
    }

    protected boolean DoSame(CCommand other)
    {
        // The cast throws ClassCastException if other is a different command type.
        CCommandAuthoringJobDelete cmd = (CCommandAuthoringJobDelete)other;
        if(_iAuthoringJobID == cmd._iAuthoringJobID)
            return true;
        else
            return false;
    }

    int _iAuthoringJobID;
}
