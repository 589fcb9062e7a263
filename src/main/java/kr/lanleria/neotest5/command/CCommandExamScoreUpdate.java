/*
 * Records a change to one question's correct answer in one exam by appending a row to the answer
 * modification history. ExecuteCommand first reads the current highest order number for that exam
 * and question and closes the reader. Then, inside a transaction, it inserts a history row that
 * holds the next order number, the new answer text, the current time and the session user. Success
 * is returned only after the commit.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.sql.Timestamp;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CRT_ANSMODHIST;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamScoreUpdate extends CCommand{	
	/**
	 * Exam and question that together select the history sequence the new row extends.
	 */
	int _iExamID;
	int _iQuestionID;
	/**
	 * Answer text stored as given in the MODITM column.
	 */
	String _sChangedAnswer;
	
	public CCommandExamScoreUpdate( String sSessionKey, int iExamID, int iQuestionID, String sChangedAnswer ) {
		super( sSessionKey );
		_iExamID = iExamID;
		_iQuestionID = iQuestionID;
		_sChangedAnswer = sChangedAnswer;
	}
	
	public CCommandExamScoreUpdate( CFactory factory, Element xmlElement ) {
        super( factory, xmlElement );
    }

	@Override
	protected CCommandResult ExecuteCommand( CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection ) throws Exception {
		
		 CQueryHelper qh = database.get_nt5Select().GetQHCrtAnsModifyHistoryMaxOrderSelect( _iExamID, _iQuestionID );
		 ResultSet dr = null;
		 // Starts at 0, so when no row is found the first history entry gets order 1.
		 int iMaxOrder = 0;
		 try {
			 dr = qh.ExecuteReader( queryConnection );
			 
			 // Replaces the 0 default. After the increment below, an existing maximum of 3 yields
			 // order 4.
			 if(dr.next())
				 iMaxOrder =  CDataReaderUtil.GetInt1( dr, "MAX_ORD" );
			 
			 			
		 } finally {
			 // Only the reader is passed here, unlike the two-argument close in the select
			 // commands. The read is finished before the transaction begins.
			 qh.CloseDbObject( dr );
		 }
		
		// The transaction opened here covers only the insert; the commit below ends it.
		queryConnection.BeginTransaction();
		CNT5_CRT_ANSMODHIST nt5CrtAnsHist = new CNT5_CRT_ANSMODHIST( database.CreateQueryBuilder() );
		
		nt5CrtAnsHist.set_QST_ID( _iQuestionID );
		// The next order is max + 1, so entries for the same exam and question are numbered in
		// sequence.
		iMaxOrder++;
		nt5CrtAnsHist.set_ORD( iMaxOrder );
		nt5CrtAnsHist.set_EXAM_ID( _iExamID );
		nt5CrtAnsHist.set_MODDTS( new Timestamp( System.currentTimeMillis() ) );
		nt5CrtAnsHist.set_MODITM( _sChangedAnswer );
		// Attributes the change to the user of this command's session.
		nt5CrtAnsHist.set_USR_ID( GetSessionUserID() );
		
		database.Insert( queryConnection , nt5CrtAnsHist );
		
		// If Insert throws, execution never reaches this commit and the exception leaves the
		// method.
		queryConnection.Commit();
		
        return CCommandResultNoResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return "CommandExamScoreUpdate";
	}

	@Override
	protected void SerializeCommandData( Document xmlDocument, Element nodeCommand ) {
		throw new UnsupportedOperationException();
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
