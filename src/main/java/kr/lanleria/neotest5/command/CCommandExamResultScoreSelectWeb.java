/*
 * Fetches the detailed score record for one item and returns it as a single data result.
 * ExecuteCommand queries by the stored item ID and creates the score object through the site
 * factory. It fills that object from the first row only when a row exists. With no matching row it
 * still returns the unfilled factory object instead of failing. The XML hooks do nothing, and
 * DoSame treats any two commands as equal.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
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
public class CCommandExamResultScoreSelectWeb extends CCommand {

    /**
     * Item whose score is read. It stays 0 when the command is built from XML, because
     * DeserializeCommandData reads nothing.
     */
    int _iItemID;

    public CCommandExamResultScoreSelectWeb( String sSessionKey, int itemID ) {
        super( sSessionKey );
        this._iItemID = itemID;
    }

    public CCommandExamResultScoreSelectWeb( CFactory factory, Element xmlElement ) {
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

        CQueryHelper qh = database.get_nt5Select().GetQHExamResultScoreSelectWeb( _iItemID );
        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader( queryConnection );

            // Created before the row check, so an empty result still yields a non-null object in
            // whatever state the factory gives it.
            CExamResultScoreWeb score = siteObject.get_factory().CreateExamResultScoreWeb();

            // Only the first row is read; any further rows are ignored.
            if( dr.next() )
                database.get_nt5Read().TblExamResultScoreReadWeb( dr, score );

            return new CCommandResultData( score );
        } finally {
            // Reached whether or not reading threw. If ExecuteReader failed, dr is still null.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
    }

    /**
     * @see kr.lanleria.neotest5.command.CCommand#CommandType()
     */
    @Override
    public String CommandType() {
        // Unlike some sibling commands, this type name keeps the leading C.
        return "CCommandExamResultScoreSelectWeb";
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
        // Returns true for any command passed in, without comparing item IDs.
        return true;
    }

}
