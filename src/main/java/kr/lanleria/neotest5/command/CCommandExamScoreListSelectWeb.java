/*
 * Returns one page of exams for the score screen as a list named ListExamScoreResult. The page
 * number and page size come from the paging part of _searchInfo, and the query runs as a
 * scrollable read for that page. At most one page of rows becomes CExamScoreWeb objects. Each
 * object is filled first by the shared exam reader and then by listing-specific columns from the
 * same row. Afterwards the total row count from the query helper is written into the same paging
 * object, so the caller reads it through the object it passed in.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CExamScoreWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamScoreListSelectWeb extends CCommand{
	/**
	 * Search criteria plus paging state. Page settings are read from it, and the total row count
	 * is written back into it.
	 */
	CExamScoreWeb _searchInfo;
	public CCommandExamScoreListSelectWeb( String sSessionKey, CExamScoreWeb searchInfo ) {
		super( sSessionKey );
		_searchInfo = searchInfo;
	}
                
    public CCommandExamScoreListSelectWeb( CFactory factory, Element xmlElement ) {
        super( factory, xmlElement );
    }

	@Override
	protected CCommandResult ExecuteCommand( CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection ) throws Exception {
       CQueryHelper qh = database.get_nt5Select().GetQHExamScoreListSelectWeb( _searchInfo );
                
        List listExamScore= new ArrayList();                
        ResultSet dr = null;
        try {
        	int iGotoPage = _searchInfo.get_paging().get_iGotoPage();
            int iRowPerPage = _searchInfo.get_paging().get_iRowPerPage();

            // Scrollable read for the requested page. The total count is taken from the helper
            // after the loop.
            dr = qh.ExecuteReaderScroll( queryConnection, iGotoPage, iRowPerPage );

            int iRealRowCount = 0;
            // next() is evaluated before the count test, so on a full page the reader advances one
            // more row, which is then discarded. For example, with 10 rows per page and 25 matches
            // on page 1, only 10 objects are built.
            while( dr.next() && iRealRowCount < iRowPerPage  ) {            	
            	CExamScoreWeb exam = new CExamScoreWeb();
            	
            	// Fills the common exam fields first. The explicit column reads below then add
            	// this listing's fields from the same row.
            	database.get_nt5Read().TblExamRead( dr, exam );
            	                  	
            	exam.set_iItemID( CDataReaderUtil.GetInt0( dr, "ITEM_ID") );
                exam.set_sTitle(CDataReaderUtil.GetString( dr, "TITL" ) );
                exam.set_sAuthor( CDataReaderUtil.GetString( dr, "AUTHOR_NM" ));
                exam.set_iFolderID( CDataReaderUtil.GetInt0(dr, "FLD_ID" ));
                exam.set_sFolderName(CDataReaderUtil.GetString( dr, "FLD_NM") );
                exam.set_iApplyCount( CDataReaderUtil.GetInt0( dr, "APLY_CNT" ));               
                exam.set_iQuestionCount( CDataReaderUtil.GetInt0( dr, "QST_CNT") );
                
                listExamScore.add(exam);
                iRealRowCount++;
            }
           
            // Set even when the page is empty, so the caller learns the full match count and not
            // just this page's size.
            _searchInfo.get_paging().set_iTotalRowCount( qh.get_iTotalRowCount() );
            
            CCommandResult result = new CCommandResultList( "ListExamScoreResult", listExamScore );
            
            return result;
        } finally {
            // Runs whether or not reading threw. dr is null if ExecuteReaderScroll failed.
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }
	}

	@Override
	public String CommandType() {
		return "CommandExamScoreListSelectWeb";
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
