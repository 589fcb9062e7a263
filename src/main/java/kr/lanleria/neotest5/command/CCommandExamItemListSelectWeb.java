/*
 * Fetches one page of exam items matching the filter in a CItemTmpWeb. ExecuteCommand reads the
 * page number and page size from the item's paging object and opens a scrolling reader at that
 * page. It builds each row into a factory-made CItemTmpWeb and returns them as "ListExamItem". It
 * also writes the query's total row count back into the same paging object. Only an empty
 * "listExamItem" element is serialized, and deserializing or comparing throws.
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
import kr.lanleria.neotest5.webdata.CItemTmpWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamItemListSelectWeb extends CCommand
{

	 /**
	  * The caller's object is kept by reference, so the total row count set during execution is
	  * visible to the caller afterwards.
	  */
	 CItemTmpWeb _item;
	
	public CCommandExamItemListSelectWeb(String sSessionKey, CItemTmpWeb item)
	{
		super(sSessionKey);
		_item = item;
	}

	public CCommandExamItemListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHExamItemSelectListWeb(_item);
		List listExamItem = new ArrayList();
		ResultSet dr = null;
		try
		{
			int iGotoPage = _item.get_paging().get_iGotoPage();
			int iRowPerPage = _item.get_paging().get_iRowPerPage();
			dr = qh.ExecuteReaderScroll(queryConnection, iGotoPage, iRowPerPage);

			int iRealRowCount = 0;
			// The counter caps the page at iRowPerPage rows; for example, with page 3 and 20 rows
			// per page, at most 20 items are read even if the reader has more.
			while(dr.next() && iRealRowCount < iRowPerPage)
			{
				// Rows are built through the site factory, so the factory decides the concrete
				// item class.
				CItemTmpWeb exam = siteObject.get_factory().CreateItemTmpWeb();
				database.get_nt5Read().TblItemTmpReadWeb(dr, exam);
				listExamItem.add(exam);
				iRealRowCount++;
			}
			// The total comes from the query helper after the reader ran, so a pager can compute
			// page counts, e.g. 45 rows at 20 per page gives 3 pages.
			_item.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
			CCommandResult result = new CCommandResultList("ListExamItem", listExamItem);
			return result;
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType()
	{
		return "CommandExamItemListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("listExamItem");
		nodeCommand.appendChild(xmlElement);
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
