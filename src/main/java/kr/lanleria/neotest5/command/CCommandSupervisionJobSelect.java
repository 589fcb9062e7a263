/*
 * Loads one supervision job by ID together with all of its job items and returns them as one data
 * result. ExecuteCommand runs two queries in order on the same connection: first the job row,
 * which must exist, then every item row of that job, each read into a factory-made item and
 * appended to the job's item list. The job ID is the command's only state; it travels as an XML
 * attribute through SerializeCommandData and DeserializeCommandData and is the sole basis of
 * DoSame.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CSupervisionJob;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobSelect extends CCommand {

	/**
	 * ID of the job to load, and the only value compared in DoSame.
	 */
	int _iSupervisionJobID;
	
	public CCommandSupervisionJobSelect(String sSessionKey, int iSupervisionJobID) {
		super(sSessionKey);
		
		_iSupervisionJobID = iSupervisionJobID;
	}
	
	public CCommandSupervisionJobSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		// The job is created before any query so the item loop further down can append into its
		// list.
		CSupervisionJob supervisionJob = siteObject.get_factory().CreateSupervisionJob();
		CQueryHelper qhJob = database.get_nt5Select().GetQHSupervisionJobSelect(_iSupervisionJobID);
		ResultSet dr = null;
		
		try
		{
			dr = qhJob.ExecuteReader(queryConnection);
			// A missing job row stops the command with CNTException before the item query runs.
			if(dr.next() == false)
				throw new CNTException("SupervisionJob_ItemNotExist");
			database.get_nt5Read().TblSupervisionJobRead(dr, supervisionJob);
		}
		finally{
			qhJob.CloseDbObject(qhJob.get_dbCommand(), dr);				
		}
		
		CQueryHelper qhJobItem = database.get_nt5Select().GetQHSupervisionJobItemSelect(_iSupervisionJobID);
		try
		{
			dr = qhJobItem.ExecuteReader(queryConnection);
			// Zero item rows is allowed and yields a job with an empty item list.
			while(dr.next() == true){
				CSupervisionJobItem jobItem = siteObject.get_factory().CreateSupervisionJobItem();
				database.get_nt5Read().TblSupervisionJobItemRead(dr, jobItem);					
				supervisionJob.get_listSupervisionJobItem().add(jobItem);
			}
		}
		finally{
			qhJob.CloseDbObject(qhJobItem.get_dbCommand(), dr);				
		}		
		
		return new CCommandResultData(supervisionJob);
	}

	@Override
	public String CommandType() {
		return "CommandSupervisionJobSelect";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iSupervisionJobID", Integer.toString(_iSupervisionJobID));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// A non-numeric attribute value makes parseInt throw NumberFormatException.
		_iSupervisionJobID = Integer.parseInt(nodeCommand.getAttribute("iSupervisionJobID"));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionJobSelect cmd = (CCommandSupervisionJobSelect)other;
		if(_iSupervisionJobID == cmd._iSupervisionJobID)
			return true;
		return false;
	}

}
