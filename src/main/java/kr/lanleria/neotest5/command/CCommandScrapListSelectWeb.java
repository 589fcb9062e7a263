/*
 * Returns one page of scrap rows that match the filter in _scrap, as a list named "List". It also
 * writes the total row count into that same _scrap's paging object, so a caller holding the scrap
 * can read the total after execution. The query comes from GetQHScrapListSelectWeb, and a
 * scrolling reader opens it at the requested page.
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
import kr.lanleria.neotest5.webdata.CScrapWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandScrapListSelectWeb extends CCommand
{
	
	/**
	 * Holds both the filter and the paging state. Execution reads the page settings from it and
	 * writes the total back into it.
	 */
	CScrapWeb _scrap;
	public CCommandScrapListSelectWeb(String sSessionKey,CScrapWeb scrap)
	{
		super(sSessionKey);
		_scrap=scrap;
		
	}
	public CCommandScrapListSelectWeb(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
		
	}
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		
		CQueryHelper qh=database.get_nt5Select().GetQHScrapListSelectWeb(_scrap);
		List list=new ArrayList();
		ResultSet drResult=null;
		try
		{
			int iGotoPage=_scrap.get_paging().get_iGotoPage();
			int iRowPerPage=_scrap.get_paging().get_iRowPerPage();
			// The reader is opened at the requested page with the given page size, and the query
			// helper tracks the total count.
			drResult=qh.ExecuteReaderScroll(queryConnection,iGotoPage, iRowPerPage);
			int iRealRowCount=0;
			// Stops at iRowPerPage rows even if the reader has more. With a page size of 10 and 25
			// rows left, 10 scraps are read. next() runs before the count check, so the reader
			// also moves onto the 11th row.
			while(drResult.next()&&iRealRowCount<iRowPerPage)
			{
				CScrapWeb scrap=new CScrapWeb();
				database.get_nt5Read().TblScrapReadWeb(drResult, scrap);
				list.add(scrap);
				iRealRowCount++;
			}
			// The total is copied after reading, from the count the query helper recorded.
			_scrap.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
				
			CCommandResult result=new CCommandResultList("List",list);
			return result;
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(),drResult);
		}
		
	}
	@Override
	public String CommandType()
	{
		return "CCommandScrapListSelectWeb";
	}
	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		// Writes only an empty "list" element. The filter and paging in _scrap are not written.
		Element nodeCT=xmlDocument.createElement("list");
		nodeCommand.appendChild(nodeCT);
	}
	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		Element nodeCT=(Element)nodeCommand.getFirstChild();
		
	}
	@Override
	protected boolean DoSame(CCommand otherCommand) 
	{
		CCommandScrapListSelectWeb ls=(CCommandScrapListSelectWeb)otherCommand;
		return true;
	}
}
