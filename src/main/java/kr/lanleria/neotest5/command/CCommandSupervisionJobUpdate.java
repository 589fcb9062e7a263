/*
 * Updates a supervision job's header row and resizes its set of job item rows to the requested
 * item count. ExecuteCommand first rejects a requested count below the count the utility returns
 * for the job, then loads the stored job and its items only to learn how many items exist now. In
 * one transaction it overwrites the job row with the command's job values, inserts or deletes item
 * rows by the difference, and commits. The job object is the command's state and travels in XML
 * under the command node.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_JOB;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_JOB_ITEM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobUpdate extends CCommand {

	/**
	 * Requested job state: its ID selects the rows and its other fields overwrite the stored job
	 * row.
	 */
	CSupervisionJob _supervisionJob;
	
	public CCommandSupervisionJobUpdate(String sSessionKey, CSupervisionJob supervisionJob) {
		super(sSessionKey);
		_supervisionJob = supervisionJob;
	}	
	
	public CCommandSupervisionJobUpdate(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		// for JobItem Update
		int iCheckedJobItemCount = database.get_nt5Utility().SELECT_COUNT_FROM_NT5_CHK_QST_JOB_ITEM(queryConnection, _supervisionJob.get_iSupervisionJobID());
		// Example: if the utility returns 5 for this job and the requested count is 3,
		// CNTException is thrown before any write.
		if(iCheckedJobItemCount > _supervisionJob.get_iItemCnt())
			throw new CNTException("SupervisionJob_CannotReduceJobItem");
		
		// This stored copy is used only for its item list size in iDiff; none of its fields are
		// written back.
		CSupervisionJob supervisionJob = siteObject.get_factory().CreateSupervisionJob();
		CQueryHelper qh = database.get_nt5Select().GetQHSupervisionJobSelect(_supervisionJob.get_iSupervisionJobID());
		ResultSet dr = null;
		try
		{		
			dr = qh.ExecuteReader(queryConnection);
			if(dr.next() == false)
				throw new CNTException("SupervisionJob_ItemNotExist");
			database.get_nt5Read().TblSupervisionJobRead(dr, supervisionJob);
		}
		finally{
			qh.CloseDbObject(dr);				
		}
		
		CQueryHelper qhJobItem = database.get_nt5Select().GetQHSupervisionJobItemSelect(_supervisionJob.get_iSupervisionJobID());
		try
		{
			dr = qhJobItem.ExecuteReader(queryConnection);
			while(dr.next() == true){
				CSupervisionJobItem jobItem = siteObject.get_factory().CreateSupervisionJobItem();
				database.get_nt5Read().TblSupervisionJobItemRead(dr, jobItem);					
				supervisionJob.get_listSupervisionJobItem().add(jobItem);
			}
		}
		finally{
			qhJobItem.CloseDbObject(dr);				
		}		
		
		// job
		CNT5_CHK_QST_JOB nt5ChkQstJob = new CNT5_CHK_QST_JOB(database.CreateQueryBuilder());
		
		nt5ChkQstJob.set_CHK_QST_JOB_ID(_supervisionJob.get_iSupervisionJobID());
		nt5ChkQstJob.set_CLS_CD_ID(_supervisionJob.get_iCodeID());
		nt5ChkQstJob.set_USR_ID(_supervisionJob.get_iUserID());
		nt5ChkQstJob.set_CHK_QST_JOB_ITEM_CNT(_supervisionJob.get_iItemCnt());
		nt5ChkQstJob.set_CHK_QST_JOB_ST_DTS(_supervisionJob.get_dStart());
		nt5ChkQstJob.set_CHK_QST_JOB_FNSH_DTS(_supervisionJob.get_dEnd());		
		
		// The transaction opens only after all reads and checks, so the header update and the item
		// inserts or deletes commit together.
		queryConnection.BeginTransaction();		
		database.Update(queryConnection, nt5ChkQstJob);
		
		// Example: requested 8 with 5 stored items gives iDiff 3 and up to three inserts;
		// requested 3 with 5 stored gives -2 and up to two deletes; equal counts change only the
		// header row.
		int iDiff = _supervisionJob.get_iItemCnt() - supervisionJob.get_listSupervisionJobItem().size();
		if(iDiff > 0) {
			// Asks for up to iDiff item IDs for the job's code; the loop follows the list size, so
			// fewer returned IDs mean fewer inserts.
			List listItemID = database.get_nt5Utility().SELECT_ITEMID_FROM_NT5_ITEM_NT5_CHK_QST_JOB(queryConnection, _supervisionJob.get_iCodeID(), iDiff);
			
			int iItemID = 0;
			for(int i = 0; i < listItemID.size() ; i++ ){
				// IDs come back as strings; a non-numeric one makes parseInt throw inside the open
				// transaction.
				iItemID = Integer.parseInt((String)listItemID.get(i));
				
				CNT5_CHK_QST_JOB_ITEM nt5ChkQstJobItem = new CNT5_CHK_QST_JOB_ITEM(database.CreateQueryBuilder());
				nt5ChkQstJobItem.set_CHK_QST_JOB_ID(_supervisionJob.get_iSupervisionJobID());
				nt5ChkQstJobItem.set_ITEM_ID(iItemID);
				database.Insert(queryConnection, nt5ChkQstJobItem);
			}
		}
		else if(iDiff < 0) {
			// The count passed is made positive with -iDiff; each returned item ID of this job is
			// then deleted.
			List listItemID = database.get_nt5Utility().SELECT_ITEMID_FROM_NT5_CHK_QST_JOB_ITEM_WHERE_CHK_QST_HIST_ID_IS_NULL(queryConnection, _supervisionJob.get_iSupervisionJobID(), -iDiff);
			
			int iItemID = 0;
			for(int i = 0; i < listItemID.size() ; i++ ){
				iItemID = Integer.parseInt((String)listItemID.get(i));
				
				CNT5_CHK_QST_JOB_ITEM nt5ChkQstJobItem = new CNT5_CHK_QST_JOB_ITEM(database.CreateQueryBuilder());
				nt5ChkQstJobItem.set_CHK_QST_JOB_ID(_supervisionJob.get_iSupervisionJobID());
				nt5ChkQstJobItem.set_ITEM_ID(iItemID);
				database.Delete(queryConnection, nt5ChkQstJobItem);				
			}
		}
		
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return "CommandSupervisionJobUpdate";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_supervisionJob.Serialize(xmlDocument));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if(_supervisionJob == null)
			_supervisionJob = new CSupervisionJob();
		// Reads the job from the command node's first child, where SerializeCommandData appends
		// it.
		_supervisionJob.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionJobUpdate cmd = (CCommandSupervisionJobUpdate)other;
		return _supervisionJob.Same(cmd._supervisionJob);
	}

}
