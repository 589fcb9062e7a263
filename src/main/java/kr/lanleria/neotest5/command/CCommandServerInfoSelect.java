/*
 * Reports server information: a new CServerInfo gets a fixed version string and then each
 * SYS_CD/SYS_CD_VAL pair from the system-code query, and it is returned inside a
 * CCommandResultData. The command has no parameters. Serialization therefore writes and reads
 * nothing, and any two instances count as the same.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CServerInfo;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/// <summary>
/// 서버 정보
/// 서버의 정보를 가져온다.
/// </summary>
public class CCommandServerInfoSelect extends CCommand {

    /**
     * This constructor takes no arguments and passes an empty string as the session key to the
     * base command.
     */
    public CCommandServerInfoSelect() {
        super("");
    }

    public CCommandServerInfoSelect(CFactory p_factory, Element xmlElement) {
        super(p_factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject,
                                            CDatabase p_db, IQueryConnection p_queryConnection) throws Exception {
        CServerInfo objServerInfo;

        objServerInfo = new CServerInfo();

        // The version is a literal set before the query runs, so it is reported even when the code
        // table returns no rows.
        objServerInfo.set_sServerVersion("5.5.2009.3062");

        ResultSet dr = null;
        CQueryHelper qh = p_db.get_nt5Utility().SELECT_FROM_NT5_SYS_CD();
        try {
            dr = qh.ExecuteReader(p_queryConnection);
            while (dr.next()) {
                // Each row is handed to SetSystemCode as a code/value pair; what happens to a
                // repeated code is up to CServerInfo.
                objServerInfo.SetSystemCode(CDataReaderUtil.GetString(dr, "SYS_CD"), CDataReaderUtil.GetString(dr, "SYS_CD_VAL"));
            }
        } finally {
            // Because this runs in finally, the command and reader are released even when reading
            // throws; dr is still null here if ExecuteReader itself failed.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }


        return (new CCommandResultData(objServerInfo));
    }

    @Override
    public String CommandType() {
        return ("CommandServerInfoSelect");
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument,
                                        Element nodeCommand) {
    }

    @Override
    protected void DeserializeCommandData(CFactory p_factory,
                                          Element nodeCommand) {
    }

    @Override
    protected boolean DoSame(CCommand p_other) {
        // Only the type decides sameness, because the command has no fields.
        if (p_other instanceof CCommandServerInfoSelect) {
            return (true);
        } else {
            return (false);
        }
    }
}
