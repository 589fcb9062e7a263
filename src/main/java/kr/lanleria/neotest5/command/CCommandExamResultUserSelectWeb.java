/*
 * Looks up a single test taker that matches a criteria object and returns it as a data result.
 * ExecuteCommand builds the query from the criteria. When at least one row comes back, it creates
 * a result object through the site factory and fills it from that first row. When no row comes
 * back, the data result wraps null, so callers must handle a null payload.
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
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 응시자 정보 검색
 */
public class CCommandExamResultUserSelectWeb extends CCommand {	
	/**
	 * Criteria used to build the lookup query. The returned record is a separate object, created
	 * only when a row exists.
	 */
	CExamResultUserWeb _resultUser; 
	public CCommandExamResultUserSelectWeb( String sSessionKey, CExamResultUserWeb resultUser ) {
		super( sSessionKey );
		_resultUser = resultUser;
	}
                
    public CCommandExamResultUserSelectWeb( CFactory factory, Element xmlElement ) {
        super( factory, xmlElement );
    }

	@Override
	protected CCommandResult ExecuteCommand( CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection ) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHResultUserSelectWeb( _resultUser );       
        
        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader( queryConnection );
            
            // Stays null when the query returns no rows.
            CExamResultUserWeb item = null;
            // Only the first row is used, even if the criteria match several users.
            if( dr.next() ) {
            	item = siteObject.get_factory().CreateExamResultUserWeb();
                database.get_nt5Read().TblExamResultScoreReadWeb( dr, item );
            }

            return new CCommandResultData( item );
        } finally {
            // Reached on every path. dr is null here if ExecuteReader threw.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
	}

	@Override
	public String CommandType() {
		return "CommandExamResultUserSelectWeb";
	}

	@Override
	protected void SerializeCommandData( Document xmlDocument, Element nodeCommand ) {
		Element xmlElement = xmlDocument.createElement("listExamUser");
        nodeCommand.appendChild( xmlElement );

	}

	@Override
	protected void DeserializeCommandData( CFactory factory, Element nodeCommand ) {
		 throw new UnsupportedOperationException();
		
	}

	@Override
	protected boolean DoSame( CCommand other ) {
		 throw new UnsupportedOperationException();
		
	}

}
