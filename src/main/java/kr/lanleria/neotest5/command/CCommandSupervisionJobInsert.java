/*
 * Creates a supervision job and its item rows, then returns the new job ID as a string value
 * result. ExecuteCommand takes the next CHK_QST_JOB_ID sequence value and copies plan, code, user,
 * item count and start and end times into a job row. It then inserts one item row per entry in the
 * job's item list, all sharing the new ID, between BeginTransaction and Commit. The job travels in
 * XML as the command node's first child, and DoSame delegates to the job's own Same.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_JOB;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_JOB_ITEM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobInsert extends CCommand {
	
	CSupervisionJob _supervisionJob;
	
	public CCommandSupervisionJobInsert(String sSessionKey, CSupervisionJob supervisionJob) {
		super(sSessionKey);
		_supervisionJob = supervisionJob;
	}
	
	public CCommandSupervisionJobInsert(CFactory factory, Element xmlElement) { 
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// The ID is drawn before the transaction begins and reused for the job row and every item
		// row, which is how the items link to the new job.
		int iSupervisionJobIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "CHK_QST_JOB_ID");

		CNT5_CHK_QST_JOB nt5ChkQstJob = new CNT5_CHK_QST_JOB(database.CreateQueryBuilder());
		nt5ChkQstJob.set_CHK_QST_JOB_ID(iSupervisionJobIDNew);
		nt5ChkQstJob.set_CHK_QST_PLAN_ID(_supervisionJob.get_iSupervisionPlanID());
		nt5ChkQstJob.set_CLS_CD_ID(_supervisionJob.get_iCodeID());
		nt5ChkQstJob.set_USR_ID(_supervisionJob.get_iUserID());
		// The count is taken from the job as given, not from the size of its item list.
		nt5ChkQstJob.set_CHK_QST_JOB_ITEM_CNT(_supervisionJob.get_iItemCnt());
		nt5ChkQstJob.set_CHK_QST_JOB_ST_DTS(_supervisionJob.get_dStart());
		nt5ChkQstJob.set_CHK_QST_JOB_FNSH_DTS(_supervisionJob.get_dEnd());
		// The job row and all item rows share one transaction, so Commit makes them visible
		// together.
		queryConnection.BeginTransaction();
		database.Insert(queryConnection, nt5ChkQstJob);
		
		CSupervisionJobItem jobItem = null;
		// An empty list inserts the job row alone. Example: three items give one job insert plus
		// three item inserts, all carrying iSupervisionJobIDNew.
		for(int i=0; i<_supervisionJob.get_listSupervisionJobItem().size(); i++)
		{
			// The list is untyped, so each entry is cast to CSupervisionJobItem.
			jobItem = (CSupervisionJobItem)_supervisionJob.get_listSupervisionJobItem().get(i);
			// Each item gets a new row object with only the job and item IDs set.
			CNT5_CHK_QST_JOB_ITEM nt5ChkQstJobItem = new CNT5_CHK_QST_JOB_ITEM(database.CreateQueryBuilder());
			nt5ChkQstJobItem.set_CHK_QST_JOB_ID(iSupervisionJobIDNew);
			nt5ChkQstJobItem.set_ITEM_ID(jobItem.get_iItemID());
			database.Insert(queryConnection, nt5ChkQstJobItem);
		}
		queryConnection.Commit();
		

		// The ID is returned as text; for example, 17 becomes "17".
		return new CCommandResultValue(Integer.toString(iSupervisionJobIDNew));
	}
	public String CommandType() { return "CommandSupervisionJobInsert"; }
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_supervisionJob.Serialize(xmlDocument)); 
	}
	
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// An existing job object is reused if present; otherwise one is created before being
		// filled from the first child element.
		if(_supervisionJob == null)
			_supervisionJob = new CSupervisionJob();
		_supervisionJob.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}
	
	protected boolean DoSame(CCommand other) {	
		CCommandSupervisionJobInsert cmd = (CCommandSupervisionJobInsert)other;
		return _supervisionJob.Same(cmd._supervisionJob);
	}
}
