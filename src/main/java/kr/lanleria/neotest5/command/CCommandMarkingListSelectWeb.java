/*
 * Pages through exams awaiting marking, using the filter and paging held in a CMarkingWeb search
 * object. A scrolled reader positioned at the requested page supplies rows. Each row becomes a new
 * CMarkingWeb holding exam fields plus item ID, title, author, folder and three counts. Afterwards
 * the query helper's total row count is written back into the caller's paging object.
 * Serialization, deserialization and equality all throw UnsupportedOperationException.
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
import kr.lanleria.neotest5.webdata.CMarkingWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandMarkingListSelectWeb
	extends CCommand
{
	/**
	 * Serves as both query filter and paging holder; ExecuteCommand writes the total row count
	 * into it.
	 */
	CMarkingWeb _searchInfo;
	
	public CCommandMarkingListSelectWeb(String sSessionKey, CMarkingWeb searchInfo)
	{
		super(sSessionKey);

		_searchInfo = searchInfo;
	}

	public CCommandMarkingListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
		throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHMarkingListSelectWeb(_searchInfo);
		List markingExamList = new ArrayList();
		
		ResultSet dr = null;
		try
		{
			// Page number and page size drive the scrolled reader, for example page 3 with 20 rows
			// per page.
			int iGotoPage = _searchInfo.get_paging().get_iGotoPage();
			int iRowPerPage = _searchInfo.get_paging().get_iRowPerPage();
			
			// The scroll call positions the reader at the requested page using these two values.
			dr = qh.ExecuteReaderScroll(queryConnection, iGotoPage, iRowPerPage);
	
			int iRealRowCount = 0;
			
			// dr.next() is evaluated before the count check, so at most iRowPerPage items are
			// built even if the reader holds more rows.
			while(dr.next() && iRealRowCount < iRowPerPage)
			{
				CMarkingWeb exam = new CMarkingWeb();
				
				// TblExamRead fills the exam fields first; the setters below add the remaining
				// columns.
				database.get_nt5Read().TblExamRead(dr, exam);
				
				exam.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
				exam.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
				exam.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
				exam.set_sFolderName(CDataReaderUtil.GetString(dr, "FLD_NM"));
				
				// Applicant, marking and essay counts default through GetInt0 like the item ID.
				exam.set_iApplyCount(CDataReaderUtil.GetInt0(dr, "APLY_CNT"));
				exam.set_iMarkingCount(CDataReaderUtil.GetInt0(dr, "MRK_CNT"));
				exam.set_iEssayCount(CDataReaderUtil.GetInt0(dr, "ESAY_CNT"));
				
				markingExamList.add(exam);
				
				iRealRowCount++;
			}

			// The total is taken from the query helper, not from iRealRowCount, which counts only
			// this page.
			_searchInfo.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
			return new CCommandResultList("ListExamScoreResult", markingExamList);
		}
		finally
		{
			// Releases the command and reader even if paging or reading fails.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType()
	{
		return "CommandMarkingListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// This command has no XML form, so serializing it fails immediately.
		throw new UnsupportedOperationException();
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		throw new UnsupportedOperationException();		
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		throw new UnsupportedOperationException();
	}
}
