/*
 * Loads one authoring plan by ID and returns it as a CCommandResultData. ExecuteCommand runs the
 * prepared select from the nt5 select helper, throws CNTException when no row is found, and
 * otherwise fills a factory-created CAuthoringPlan from the first row through the nt5 read helper.
 * The reader is closed in a finally block, and the ID round-trips through XML as the
 * iAuthoringPlanID attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAuthoringPlan;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

public class CCommandAuthoringPlanSelect extends CCommand
{

    public CCommandAuthoringPlanSelect(String sSessionKey, int iAuthoringPlanID)
    {
        super(sSessionKey);
        _iAuthoringPlanID = iAuthoringPlanID;
    }

    public CCommandAuthoringPlanSelect(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
    {
        CQueryHelper qh = database.get_nt5Select().GetQHAuthoringPlanSelect(_iAuthoringPlanID);
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            // Only the first row is read; an empty result is reported as the
            // "AuthoringPlan_ItemNotExist" error rather than as a null result.
            if(!dr.next())
                throw new CNTException("AuthoringPlan_ItemNotExist");
            // The site's factory decides the concrete object that is filled.
            CAuthoringPlan authoringPlan = siteObject.get_factory().CreateAuthoringPlan();
            // Must run inside the try, before the finally block closes the reader the row data
            // comes from.
            database.get_nt5Read().TblAuthoringPlanRead(dr, authoringPlan);
            return new CCommandResultData(authoringPlan);
        }
        finally
        {
            // dr is still null if ExecuteReader throws, so CloseDbObject can receive a null reader
            // here.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    public String CommandType()
    {
        return "CommandAuthoringPlanSelect";
    }

    protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand)
    {
        nodeCommand.setAttribute("iAuthoringPlanID", Integer.toString(_iAuthoringPlanID));
    }

    protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand)
    {
        _iAuthoringPlanID = Integer.parseInt(nodeCommand.getAttribute("iAuthoringPlanID"));
    }

    protected boolean DoSame(CCommand other)
    {
        // The cast throws ClassCastException if other is a different command type.
        CCommandAuthoringPlanSelect cmd = (CCommandAuthoringPlanSelect)other;
        if(_iAuthoringPlanID == cmd._iAuthoringPlanID)
            return true;
        else
            return false;
    }

    int _iAuthoringPlanID;
}
