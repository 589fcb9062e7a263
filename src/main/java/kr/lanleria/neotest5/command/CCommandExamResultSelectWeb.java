/*
 * Reads the overall exam result for one item and returns it as a single data result.
 * ExecuteCommand runs the query for the stored item ID and requires at least one row. It then
 * fills a factory-created CExamResultWeb from the first row. Unlike the score lookup with the same
 * ID, a missing row is an error: it throws CNTException with the DataBase_CannotReadData key. The
 * XML hooks are empty, and DoSame always answers true.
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
import kr.lanleria.neotest5.webdata.CExamResultWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *
 * 시험 상세 결과 조회.
 */
public class CCommandExamResultSelectWeb extends CCommand {

    /**
     * Item whose result is read. Only the session-key constructor sets it; it stays 0 when the
     * command is built from XML.
     */
    int _iItemID;

    public CCommandExamResultSelectWeb( String sSessionKey, int itemID ) {
        super( sSessionKey );
        this._iItemID = itemID;
    }

    public CCommandExamResultSelectWeb( CFactory factory, Element xmlElement ) {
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

        CQueryHelper qh = database.get_nt5Select().GetQHExamResultSelectWeb( _iItemID );
        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader( queryConnection );

            // With zero rows the method throws here, so the caller never receives an empty result
            // object. Rows after the first are never read.
            if( dr.next() == false )
                throw new CNTException( "DataBase_CannotReadData" );

            CExamResultWeb result = siteObject.get_factory().CreateExamResultWeb();
            // Reads columns from the row dr currently points at, so this call must come after the
            // successful next() check above.
            database.get_nt5Read().TblExamResultReadWeb( dr, result );

            return new CCommandResultData( result );
        } finally {
            // Runs on both the return path and the exception path, including the throw for a
            // missing row.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
    }

    /**
     * @see kr.lanleria.neotest5.command.CCommand#CommandType()
     */
    @Override
    public String CommandType() {
        return "CCommandExamResultSelectWeb";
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
    protected void DeserializeCommandData( CFactory fact, Element element ) {
        return;
    }

    @Override
    protected boolean DoSame( CCommand command ) {
        // Returns true for any command, since no item IDs are compared.
        return true;
    }

}
