/*
 * Reads one supervision history record by id. The id comes from the constructor or from an XML
 * attribute. ExecuteCommand runs the select for it, fills a factory-created CSupervisionHist from
 * the first row through TblSupervisionHistRead, and returns it as CCommandResultData; it throws
 * when no row exists.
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
import kr.lanleria.neotest5.data.CSupervisionHist;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

///<summary>
///CCommandSupervisionHistSelect
///Reads a single supervision history record by its ID.
///</summary>
public class CCommandSupervisionHistSelect extends CCommand {
    int _iSuperviaionHistID;

    public CCommandSupervisionHistSelect(String sSessionKey,
                                         int supervisionHistID) {
        super(sSessionKey);

        _iSuperviaionHistID = supervisionHistID;
    }

    public CCommandSupervisionHistSelect(CFactory p_factory, Element xmlElement) {
        super(p_factory, xmlElement);
    }

    @Override
    public String CommandType() {
        return ("CommandSupervisionHistSelect");
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument,
                                        Element nodeCommand) {
        // Serialization always writes the iSupervisionHistID attribute name.
        nodeCommand.setAttribute("iSupervisionHistID",
                Integer.toString(_iSuperviaionHistID));
    }

    @Override
    protected void DeserializeCommandData(CFactory p_factory,
                                          Element nodeCommand) {
        // A missing attribute gives an empty string, which is what the isEmpty test below checks
        // for.
        String sHistID = nodeCommand.getAttribute("iSupervisionHistID");
        // fall back to the misspelled attribute name for older senders
        if (sHistID.isEmpty())
            sHistID = nodeCommand.getAttribute("iSuperviaionHistID");
        // If neither attribute is present, parseInt gets an empty string and throws
        // NumberFormatException.
        _iSuperviaionHistID =
                Integer.parseInt(sHistID);
    }

    @Override
    protected boolean DoSame(CCommand p_other) {
        CCommandSupervisionHistSelect cmd =
                (CCommandSupervisionHistSelect) p_other;
        // Two selects are the same when they ask for the same id.
        if (_iSuperviaionHistID == cmd._iSuperviaionHistID) {
            return (true);
        } else {
            return (false);
        }
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject,
                                            CDatabase p_db, IQueryConnection p_queryConnection) throws Exception {
        ResultSet dr = null;

        CQueryHelper qh =
                p_db.get_nt5Select().GetQHSupervisionHistSelect(_iSuperviaionHistID);
        try {
            dr = qh.ExecuteReader(p_queryConnection);

            // An empty result turns into a CNTException with the DataBase_CannotReadData key,
            // instead of an empty result.
            if (dr.next() == false) {
                throw new CNTException("DataBase_CannotReadData");
            }

            CSupervisionHist supervisionHist =
                p_siteObject.get_factory().CreateSupervisionHist();
            // Only the first row is read; any further rows are left unread.
            p_db.get_nt5Read().TblSupervisionHistRead(dr, supervisionHist);

            return (new CCommandResultData(supervisionHist));

        } finally {
            // This runs on both the return and the throw paths, including the no-row exception
            // above.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

}
