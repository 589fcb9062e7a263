/*
 * Deletes a supervision job by ID from two tables: first the item rows that refer to the job, then
 * the job row itself. The job ID is the only command state. It is serialized as the
 * iSupervisionJobID attribute, and DoSame matches two commands when their IDs are equal. Success
 * is returned once both deletes finish; affected row counts are not checked.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_JOB;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_JOB_ITEM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobDelete extends CCommand {
	
	int _iSupervisionJobID;
	
	public CCommandSupervisionJobDelete(String sSessionKey, int iSupervisionJobID) { 
		super(sSessionKey); 
		_iSupervisionJobID = iSupervisionJobID; 
	}
	
	public CCommandSupervisionJobDelete(CFactory factory, Element xmlElement) { super(factory, xmlElement); }
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// Items are removed before the job so that no item row is left referring to a job ID that
		// is already gone.
		CNT5_CHK_QST_JOB_ITEM nt5ChkQstJobItem = new CNT5_CHK_QST_JOB_ITEM(database.CreateQueryBuilder());
		// Only the job ID is set on this row object, so it is the sole key handed to the delete.
		nt5ChkQstJobItem.set_CHK_QST_JOB_ID(_iSupervisionJobID);

		database.Delete(queryConnection, nt5ChkQstJobItem);
		CNT5_CHK_QST_JOB nt5ChkQstJob = new CNT5_CHK_QST_JOB(database.CreateQueryBuilder());
		// A separate row object is built for the job table, keyed by the same ID.
		nt5ChkQstJob.set_CHK_QST_JOB_ID(_iSupervisionJobID);

		database.Delete(queryConnection, nt5ChkQstJob);
		
		return CCommandResult.CreateSuccess();
	}
	public String CommandType() { return "CommandSupervisionJobDelete"; }
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iSupervisionJobID", Integer.toString(_iSupervisionJobID));
	}
	
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_iSupervisionJobID = Integer.parseInt(nodeCommand.getAttribute("iSupervisionJobID"));
	}
	
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionJobDelete cmd = (CCommandSupervisionJobDelete)other;
		if(_iSupervisionJobID == cmd._iSupervisionJobID) return true;
		return false;
	}
    
}
