/*
 * Searches test takers that match a criteria object and returns every hit as a list named
 * ListResultUser. The CExamResultUserWeb passed to the constructor is used only to build the
 * query. Each returned row is read into a new CExamResultUserWeb. There is no paging, so every row
 * the query returns goes into the list. SerializeCommandData writes an empty listExamUser element,
 * while DeserializeCommandData and DoSame throw UnsupportedOperationException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 응시자 정보 검색
 */
public class CCommandExamResultUserListSelectWeb extends CCommand {	
	/**
	 * Search criteria handed to the query builder. This class keeps the reference and does not
	 * modify it.
	 */
	CExamResultUserWeb _resultUser;
	
	public CCommandExamResultUserListSelectWeb( String sSessionKey, CExamResultUserWeb resultUser ) {
		super( sSessionKey );		
		_resultUser = resultUser;
	}
	public CCommandExamResultUserListSelectWeb( CFactory factory, Element xmlElement ) {
        super( factory, xmlElement );
    }

	@Override
	protected CCommandResult ExecuteCommand( CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection ) throws Exception {
		
		// The criteria object's fields decide the query and therefore which users are returned.
		CQueryHelper qh = database.get_nt5Select().GetQHResultUserListSelectWeb( _resultUser );

        List listResultUser = new ArrayList();
        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader( queryConnection );
            
            // Reads until the result set is exhausted; zero rows give an empty list.
            while( dr.next() ) {            	
            	CExamResultUserWeb user = new CExamResultUserWeb();
            	
            	database.get_nt5Read().TblExamResultUserReadWeb( dr, user );            	
            	
            	listResultUser.add( user );
            }
           
            CCommandResult result = new CCommandResultList( "ListResultUser", listResultUser );
            return result;
        } finally {
            // Runs on success and failure alike. dr is null here if ExecuteReader threw.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
	}

	@Override
	public String CommandType() {
		return "CommandExamResultUserListSelectWeb";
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
