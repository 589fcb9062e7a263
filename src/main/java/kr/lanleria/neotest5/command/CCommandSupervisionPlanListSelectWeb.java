/*
 * Returns one page of supervision plans matching web search conditions, together with the total
 * match count. ExecuteCommand builds the query from the condition object, runs it as a scrollable
 * reader positioned by the page number and page size in the condition's paging, reads at most one
 * page of rows, then writes the query helper's total row count back into that same paging object.
 * The condition object is therefore both input and output of the command.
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
import kr.lanleria.neotest5.webdata.CSupervisionPlanWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionPlanListSelectWeb extends CCommand {
	
	/**
	 * Search conditions plus paging; ExecuteCommand writes the total row count into its paging.
	 */
	CSupervisionPlanWeb _planCondition;
	
	public CCommandSupervisionPlanListSelectWeb(String sSessionKey, CSupervisionPlanWeb planCondition) {
		super(sSessionKey);
		
		_planCondition = planCondition;
	}	
	
	public CCommandSupervisionPlanListSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionPlanSelectWeb(_planCondition);
		List listSupervisionPlan = new ArrayList();
		ResultSet dr = null;
		
		try {
			int iGotoPage = _planCondition.get_paging().get_iGotoPage();
			int iRowPerPage = _planCondition.get_paging().get_iRowPerPage();
			dr = qh.ExecuteReaderScroll(queryConnection, iGotoPage, iRowPerPage);
			
			int iRealRowCount = 0;
			// dr.next() runs before the counter test, which uses the value before increment: with
			// iRowPerPage 10, rows pass at counts 0 to 9 and the eleventh test stops the loop, so
			// at most 10 plans are read; a page size of 0 reads none.
			while (dr.next() && (iRealRowCount++ < iRowPerPage)) {
				CSupervisionPlanWeb supervisionPlan = new CSupervisionPlanWeb();
				database.get_nt5Read().TblSupervisionPlanRead(dr, supervisionPlan);
				database.get_nt5Read().TblSupervisionPlanReadWeb(dr, supervisionPlan);

				listSupervisionPlan.add(supervisionPlan);
			}
			
			// The total is set after the page is read, so callers read it from the condition
			// object once execution returns.
			_planCondition.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
			return new CCommandResultList("ListSupervisionPlan", listSupervisionPlan);
		}
		finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);				
		}
		
	}

	@Override
	public String CommandType() {
		return "CCommandSupervisionPlanListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("listGroup");		
		nodeCommand.appendChild(xmlElement); 
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		Element xmlElement = (Element)nodeCommand.getFirstChild();
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionPlanListSelectWeb ls = (CCommandSupervisionPlanListSelectWeb)other;
		return true;
	}

}
