/*
 * Reads the detail row for one web item and returns it as a data result. It throws a CNTException
 * when the query returns no row. The item passed to the constructor only supplies the query key,
 * and the result is a new factory-made CItemWeb. Nothing is written to or read from XML, and any
 * two instances compare equal.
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
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CItemWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemSelectWeb extends CCommand
{
    /**
     * Query key source; only the session-key constructor sets it, since DeserializeCommandData
     * reads nothing.
     */
    CItemWeb _item;

    public CCommandItemSelectWeb(String sSessionKey, CItemWeb item)
    {
        super(sSessionKey);
        _item = item;
    }

    public CCommandItemSelectWeb(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    //======================================================================
    // Override Methods
    //======================================================================
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)	throws Exception
    {
        CQueryHelper qh = database.get_nt5Select().GetQHItemSelectWeb(_item);
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            // Only the first row is used; it fills a fresh CItemWeb, so _item itself is left
            // unchanged.
            if (dr.next())
            {
            	CItemWeb item = siteObject.get_factory().CreateItemWeb();
                database.get_nt5Read().TblItemDetailReadWeb(dr, item);
                return new CCommandResultData(item);
            }
            else
            {
                // No matching row is reported as an exception, not as a failed result.
                throw new CNTException("DataBase_CannotReadData");
            }
            
        }
        finally
        {
            // Closes the reader and command on both the return and the throw paths.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }	

    public String CommandType()
    {
        return "CommandItemSelectWeb";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
    }

    protected boolean DoSame(CCommand other)
    {
        return true;
    }
}
