/*
 * Returns one page of supervision jobs matching a web condition as a named list, and writes the
 * total row count back into the condition's paging object. ExecuteCommand reads the page number
 * and page size from that paging object and opens a scrollable reader for that page. It then reads
 * rows until the page is full or the rows run out. Each row is filled into a new
 * CSupervisionJobWeb, first by the base job reader and then by the web job reader.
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
import kr.lanleria.neotest5.webdata.CSupervisionJobWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobListSelectWeb extends CCommand {
	
	/**
	 * Filter and paging state; after execution its paging object also holds the total row count.
	 */
	CSupervisionJobWeb _supervisionJobCondition;
	
	public CCommandSupervisionJobListSelectWeb(String sSessionKey, CSupervisionJobWeb supervisionJobCondition) { 
		super(sSessionKey); 
		_supervisionJobCondition = supervisionJobCondition; 
	}
	
	public CCommandSupervisionJobListSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionJobListSelectWeb(_supervisionJobCondition);
		
		List listSupervisionJob = new ArrayList();
		ResultSet dr = null;
		try	{
			// A null paging object throws here, before the reader is opened, and the finally block
			// still runs with dr null.
			int iGotoPage  = _supervisionJobCondition.get_paging().get_iGotoPage();
			int iRowPerPage = _supervisionJobCondition.get_paging().get_iRowPerPage();
			dr = qh.ExecuteReaderScroll(queryConnection, iGotoPage, iRowPerPage);
			
			int iRealRowCount = 0;
			// dr.next() is evaluated before the count check, so when the page fills the reader is
			// advanced one extra row. Example: with 10 rows per page, at most 10 entries are added
			// even if more rows follow.
			while(dr.next() && iRealRowCount < iRowPerPage) {
				CSupervisionJobWeb supervisionJob = new CSupervisionJobWeb();
				database.get_nt5Read().TblSupervisionJobRead(dr, supervisionJob);

				database.get_nt5Read().TblSupervisionJobReadWeb(dr, supervisionJob);
				listSupervisionJob.add(supervisionJob);
				
				iRealRowCount++;
			}
			
			// The total is read from the helper after the rows and stored on the caller's
			// condition object, so the caller reads it through the object it passed in.
			_supervisionJobCondition.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
			
			// Callers find the page under the name "ListSupervisionJob".
			return new CCommandResultList("ListSupervisionJob", listSupervisionJob);
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
	}
	
	public String CommandType() { return "CCommandSupervisionJobListSelectWeb"; }
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("listJob");
		nodeCommand.appendChild(xmlElement);
	}
	
	protected void  DeserializeCommandData(CFactory factory, Element nodeCommand) {
		Element xmlElement = (Element) nodeCommand.getFirstChild();
	}
	
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionJobListSelectWeb ls = (CCommandSupervisionJobListSelectWeb) other;
		return true;
	}
    
}
