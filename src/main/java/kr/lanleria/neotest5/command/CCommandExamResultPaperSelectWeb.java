/*
 * Loads every result paper row for one exam set and returns them as a list result named
 * ListResultPaper. The session-key constructor stores the exam set ID. ExecuteCommand builds the
 * query from that ID, reads each row into a new CExamResultPaperWeb through the shared row reader,
 * and wraps the list. SerializeCommandData writes only an empty listExamPaper element, so the exam
 * set ID is not written out.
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
import kr.lanleria.neotest5.webdata.CExamResultPaperWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamResultPaperSelectWeb extends CCommand {
	
	/**
	 * Exam set whose papers are listed. Only the session-key constructor sets it, so it keeps the
	 * int default 0 when the command is built from XML.
	 */
	int _iExamSetID;
	public CCommandExamResultPaperSelectWeb( String sSessionKey, int examSetID ) {
		super( sSessionKey );
		_iExamSetID = examSetID;
	}
                
    public CCommandExamResultPaperSelectWeb( CFactory factory, Element xmlElement ) {
        super( factory, xmlElement );
    }

	@Override
	protected CCommandResult ExecuteCommand( CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection ) throws Exception {
       CQueryHelper qh = database.get_nt5Select().GetQHResultPaperSelectWeb( _iExamSetID );
                
        // Filled in row order. A query with no rows gives an empty list rather than an error.
        List listResultPaper = new ArrayList();                
        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader( queryConnection );
            while( dr.next() ) {            	
            	CExamResultPaperWeb paper = new CExamResultPaperWeb();
            	
            	// Copies the current row's columns into the paper created just above, so each list
            	// entry is a separate object.
            	database.get_nt5Read().TblExamResultPaperReadWeb( dr, paper );                        
            	
            	listResultPaper.add( paper );
            }
           
            CCommandResult result = new CCommandResultList( "ListResultPaper", listResultPaper );
            return result;
        } finally {
            // Runs on both success and failure. If ExecuteReader itself threw, dr is still null at
            // this point.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
	}

	@Override
	public String CommandType() {
		// Type name without the leading C of the class name.
		return "CommandExamResultPaperSelectWeb";
	}

	@Override
	protected void SerializeCommandData( Document xmlDocument, Element nodeCommand ) {
		Element xmlElement = xmlDocument.createElement("listExamPaper");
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
