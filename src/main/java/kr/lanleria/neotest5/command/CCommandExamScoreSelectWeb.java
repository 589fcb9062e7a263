/*
 * Loads one exam's score summary by exam ID and returns it as a single data result. ExecuteCommand
 * requires at least one row and throws CNTException when there is none. It then fills a new
 * CExamScoreWeb, first through the shared exam reader and then with item, title, author, folder
 * name, apply count and question count columns from that same row. SerializeCommandData writes an
 * empty listExamScore element, while DeserializeCommandData and DoSame throw
 * UnsupportedOperationException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CExamScoreWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamScoreSelectWeb extends CCommand{
	/**
	 * Exam to load and the only query parameter. SerializeCommandData does not write it.
	 */
	int _iExamID;
	public CCommandExamScoreSelectWeb( String sSessionKey, int iExamID ) {
		super( sSessionKey );
		_iExamID = iExamID;
	}
                
    public CCommandExamScoreSelectWeb( CFactory factory, Element xmlElement ) {
        super( factory, xmlElement );
    }

	@Override
	protected CCommandResult ExecuteCommand( CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection ) throws Exception {
       CQueryHelper qh = database.get_nt5Select().GetQHExamScoreSelectWeb( _iExamID );
       ResultSet dr = null;
                
      
        try {
        	dr = qh.ExecuteReader( queryConnection );
        	
        	// A missing exam is treated as an error rather than returned as a null result.
        	if( dr.next() == false )
        		throw new CNTException( "DataBase_CannotReadData" );      
        	
        	// Built with the plain constructor, not the site factory, the same way the list
        	// command builds its rows.
        	CExamScoreWeb scoreExam = new CExamScoreWeb();
        	
        	// Must run while dr is on the first row. The column reads below add fields from that
        	// same row.
        	database.get_nt5Read().TblExamRead( dr, scoreExam );
        	
        	scoreExam.set_iItemID( CDataReaderUtil.GetInt0( dr, "ITEM_ID") );
            scoreExam.set_sTitle(CDataReaderUtil.GetString( dr, "TITL" ) );
            scoreExam.set_sAuthor( CDataReaderUtil.GetString( dr, "AUTHOR_NM" ));                            
            scoreExam.set_sFolderName(CDataReaderUtil.GetString( dr, "FLD_NM") );
            scoreExam.set_iApplyCount( CDataReaderUtil.GetInt0( dr, "APLY_CNT" ));               
            scoreExam.set_iQuestionCount( CDataReaderUtil.GetInt0( dr, "QST_CNT") );                                   
            
            
            return new CCommandResultData( scoreExam );
        } finally {
            // Reached on both paths, including the throw for a missing row.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
	}

	@Override
	public String CommandType() {
		return "CommandExamScoreSelectWeb";
	}

	@Override
	protected void SerializeCommandData( Document xmlDocument, Element nodeCommand ) {
		Element xmlElement = xmlDocument.createElement("listExamScore");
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
