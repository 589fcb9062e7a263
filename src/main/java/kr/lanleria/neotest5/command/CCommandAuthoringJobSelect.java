/*
 * Loads one authoring job by ID and returns it as a CCommandResultData. ExecuteCommand runs the
 * prepared select from the nt5 select helper, throws CNTException when no row comes back, and
 * otherwise fills a factory-created CAuthoringJob from the first row through the nt5 read helper.
 * The ID is serialized as the iAuthoringJobID attribute and is what DoSame compares.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAuthoringJob;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

public class CCommandAuthoringJobSelect extends CCommand
{

    public CCommandAuthoringJobSelect(String sSessionKey, int iAuthoringJobID)
    {
        super(sSessionKey);
        _iAuthoringJobID = iAuthoringJobID;
    }

    public CCommandAuthoringJobSelect(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
    {
        CQueryHelper qh = database.get_nt5Select().GetQHAuthoringJobSelect(_iAuthoringJobID);
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            // Only the first row is read; an empty result is reported as the
            // "AuthoringJob_ItemNotExist" error rather than as a null result.
            if(!dr.next())
                throw new CNTException("AuthoringJob_ItemNotExist");
            // The site's factory decides the concrete object that is filled.
            CAuthoringJob authoringJob = siteObject.get_factory().CreateAuthoringJob();
            // Must run inside the try, before the finally block closes the reader the row data
            // comes from.
            database.get_nt5Read().TblAuthoringJobRead(dr, authoringJob);
            return new CCommandResultData(authoringJob);
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    public String CommandType()
    {
        return "CommandAuthoringJobSelect";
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
        CCommandAuthoringJobSelect cmd = (CCommandAuthoringJobSelect)other;
        if(_iAuthoringJobID == cmd._iAuthoringJobID)
            return true;
        else
            return false;
    }

    int _iAuthoringJobID;
}
