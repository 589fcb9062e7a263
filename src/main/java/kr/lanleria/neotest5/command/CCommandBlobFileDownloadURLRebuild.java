package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Command that does nothing: it has no data to serialize, and executing it returns a plain success.
 */
public class CCommandBlobFileDownloadURLRebuild extends CCommand
{
    public CCommandBlobFileDownloadURLRebuild(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        return CCommandResult.CreateSuccess();
    }

    public String CommandType()
    {
        return "CommandBlobFileDownloadURLRebuild";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        return;
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        return;
    }

    protected boolean DoSame(CCommand other)
    {
        return false;
    }
}
