/*
 * Fetches one blob by ID through the blob operation registered for its type and wraps it in a
 * CCommandResultBlobSelect.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultBlobSelect;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationBlob;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandBlobSelect extends CCommand
{
    int _iBlobID;
    /**
     * Defaults to "Binary" when the two-argument constructor or the XML constructor is used.
     */
    String _sBlobType = "Binary";

    public CCommandBlobSelect(String sSessionKey, int iBlobID)
    {
        super(sSessionKey);
        _iBlobID = iBlobID;
    }

    public CCommandBlobSelect(String sSessionKey, int iBlobID, String sBlobType)
    {
        super(sSessionKey);
        _iBlobID = iBlobID;
        _sBlobType = sBlobType;
    }

    public CCommandBlobSelect(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        IOperationBlob operationBlob = siteObject.GetOperationBlob(_sBlobType);
        return new CCommandResultBlobSelect(operationBlob.BlobSelect(queryConnection, _iBlobID));
    }

    public String CommandType()
    {
        return "CommandBlobSelect";
    }

    /**
     * Only the blob ID is written, and DeserializeCommandData reads only that attribute, so a
     * command rebuilt from XML keeps the type "Binary".
     */
    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.setAttribute("iBlobID", Integer.toString(_iBlobID));
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        _iBlobID = Integer.parseInt(nodeCommand.getAttribute("iBlobID"));
    }

    /**
     * Compares IDs only, so two commands for the same ID with different blob types count as the
     * same.
     */
    protected boolean DoSame(CCommand other)
    {
        CCommandBlobSelect cmd = (CCommandBlobSelect)other;
        if (this._iBlobID == cmd._iBlobID)
        {
            return true;
        }
        return false;
    }
}
