/*
 * Returns one page of exam user results for the web layer. The caller's CExamUserResultWeb does
 * two jobs: it is the filter handed to the select-query builder, and it holds the paging state.
 * Its goto page and rows-per-page drive a scrolling reader, and after reading, the total row count
 * is written back into that same paging object. Each row is read into a fresh factory-made
 * CExamUserResultWeb, and the page is returned as the list "ListExamResult".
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
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamResultListSelectWeb extends CCommand
{

	public CCommandExamResultListSelectWeb(String sSessionKey, CExamUserResultWeb result)
	{
		super(sSessionKey);
		_result = result;
	}

	public CCommandExamResultListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHExamResultSelectListWeb(_result);
		List listExamResult = new ArrayList();
		ResultSet dr = null;
		try
		{
			int iGotoPage = _result.get_paging().get_iGotoPage();
			int iRowPerPage = _result.get_paging().get_iRowPerPage();
			// The scrolling reader is positioned from the requested page and page size; the loop
			// below still caps the count itself.
			dr = qh.ExecuteReaderScroll(queryConnection, iGotoPage, iRowPerPage);
			// dr.next() is tested before the counter. With 10 rows per page, at most 10 results
			// are added even if the reader holds more rows.
			for (int iRealRowCount = 0; dr.next() && iRealRowCount < iRowPerPage; iRealRowCount++)
			{
				CExamUserResultWeb result = siteObject.get_factory().CreateExamUserResultWeb();
				database.get_nt5Read().TblExamUserResultReadWeb(dr, result);
				listExamResult.add(result);
			}

			// This writes into the caller's own paging object, so callers read the total from the
			// object they passed in.
			_result.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
			return new CCommandResultList("ListExamResult", listExamResult);
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType()
	{
		return "CommandExamResultListSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("listExamResult");
		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		throw new UnsupportedOperationException();
	}

	protected boolean DoSame(CCommand other)
	{
		throw new UnsupportedOperationException();
	}

	CExamUserResultWeb _result;
}
