/*
 * Fetches the detailed score for one item as a single data result and fails when no row exists. It
 * uses the same score query as CCommandExamResultScoreSelectWeb, keyed by the item ID. On success
 * it fills a factory-created CExamResultScoreWeb from the first row and wraps it in
 * CCommandResultData. With zero rows it throws CNTException instead of returning an unfilled
 * object. The XML hooks do nothing, and DoSame returns true for any command.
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
import kr.lanleria.neotest5.webdata.CExamResultScoreWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 
 * 시험 상세 결과 조회.
 */
public class CCommandExamUserResultScoreSelectWeb extends CCommand {

    /**
     * Item ID passed to the score query. Only the session-key constructor sets it.
     */
    int _iItemID;
    String _sUsrInfo;
    public CCommandExamUserResultScoreSelectWeb( String sSessionKey, int itemID ,String usrInfo) {
        super( sSessionKey );
        this._iItemID = itemID;
        this._sUsrInfo = usrInfo;
    }

    public CCommandExamUserResultScoreSelectWeb( CFactory factory, Element xmlElement ) {
        super( factory, xmlElement );
    }

    /**
     * @see kr.lanleria.neotest5.command.CCommand#ExecuteCommand(
     * kr.lanleria.neotest5.config.CSiteObject,
     * kr.lanleria.neotest5.database.CDatabase,
     * kr.lanleria.common.database.IQueryConnection)
     */
    @Override
    protected CCommandResult ExecuteCommand( CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection )
            throws Exception {

       
        // Assigned only inside the try, so the finally block sees null if ExecuteReader throws.
        ResultSet dr = null;
        CQueryHelper qh = database.get_nt5Select().GetQHExamResultScoreSelectWeb( _iItemID );
        try {
            dr = qh.ExecuteReader( queryConnection );

            // An empty result is an error here, whereas CCommandExamResultScoreSelectWeb returns
            // an unfilled object.
            if( dr.next() == false )
            {
                throw new CNTException("DataBase_CannotReadData");
            }

            CExamResultScoreWeb result = siteObject.get_factory().CreateExamResultScoreWeb();
            // Fills from the first row only; extra rows are not read.
            database.get_nt5Read().TblExamResultScoreReadWeb( dr, result );

            return new CCommandResultData( result );
        } finally {
            // Runs on the return path and on every exception path.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
    }

    /**
     * @see kr.lanleria.neotest5.command.CCommand#CommandType()
     */
    @Override
    public String CommandType() {
        // Type name that keeps the leading C of the class name.
        return "CCommandExamUserResultScoreSelectWeb";
    }

    /**
     * @see kr.lanleria.neotest5.command.CCommand#SerializeCommandData(
     * org.w3c.dom.Document, org.w3c.dom.Element)
     */
    @Override
    protected void SerializeCommandData( Document xmlDocument, Element nodeCommand ) {
        return;
    }

    /**
     * @see kr.lanleria.neotest5.command.CCommand#DeserializeCommandData(
     * CFactory, org.w3c.dom.Element)
     */
    @Override
    protected void DeserializeCommandData( CFactory fact, Element element ){
        return;
    }

    @Override
    protected boolean DoSame( CCommand command ) {
        // Returns true for any command, without comparing item ID or user info.
        return true;
    }


}
