/*
 * Returns the application server's current clock time as formatted text. It reads no database data
 * and ignores the connection. It has no parameters to serialize or compare.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

///<summary>서버의 시간을 알기 위한 커맨드입니다.</summary>
///<returns>서버의 현재시간이 문자열로 리턴됩니다.</returns>
public class CCommandServerTimeSelect extends CCommand {
    ///<summary>
    ///커맨드 생성자입니다.
    ///</summary>
    public CCommandServerTimeSelect() {
        // An empty session key, as in the other parameterless commands.
        super("");
    }

    public CCommandServerTimeSelect(CFactory p_factory, Element nodeCommand) {
        super(p_factory, nodeCommand);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject,
                                            CDatabase p_db, IQueryConnection p_queryConnection) {
        // The time comes from System.currentTimeMillis on the application server, not from the
        // database.
        Timestamp nowTime = new Timestamp(System.currentTimeMillis());

        // The pattern is 24-hour with seconds and has no milliseconds or zone, so two in the
        // afternoon shows as 14 in the hour field, not 02.
        return (new CCommandResultValue(CConvert.DateToString(nowTime, "yyyy-MM-dd HH:mm:ss")));
    }

    @Override
    public String CommandType() {
        return ("CommandServerTimeSelect");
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
        // Any instance of this type counts as the same, since there is no state to compare.
        return (p_other instanceof CCommandServerTimeSelect);
    }
}
