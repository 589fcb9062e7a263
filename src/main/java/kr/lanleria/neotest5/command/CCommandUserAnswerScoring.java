/*
 * Runs the scoring routine NP_SCOR_PROC for one user answer and job ID inside a transaction, then
 * reports success. The two fields come from the session-key constructor or from the iUserAnswerID
 * and sJobID XML attributes, which SerializeCommandData and DeserializeCommandData write and read
 * in the same form.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerScoring extends CCommand
{
	int _iUserAnswerID;
	String _sJobID; 
	
	public CCommandUserAnswerScoring(String sSessionKey, int iUserAnswerID, String sJobID)
	{
		super(sSessionKey);

		_iUserAnswerID = iUserAnswerID;
		_sJobID = sJobID;
	}

    public CCommandUserAnswerScoring(CFactory factory, Element xmlElement)
    {
    	super(factory, xmlElement);
    }
    
    
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception 
	{
		// Commit is reached only if NP_SCOR_PROC returns normally; an exception propagates out of
		// this method without committing.
		queryConnection.BeginTransaction( );

		database.get_nt5Utility().NP_SCOR_PROC(queryConnection, _iUserAnswerID, _sJobID);

		queryConnection.Commit();
		
		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() 
	{
		return "CommandUserAnswerScoring";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) 
	{
		nodeCommand.setAttribute("iUserAnswerID", new StringBuffer(String.valueOf(_iUserAnswerID)).toString());
		nodeCommand.setAttribute("sJobID", _sJobID);	
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		_iUserAnswerID = Integer.parseInt(nodeCommand.getAttribute("iUserAnswerID"));
		_sJobID = nodeCommand.getAttribute("sJobID");

	}

	@Override
	protected boolean DoSame(CCommand other) 
	{
		CCommandUserAnswerScoring cmdOther = (CCommandUserAnswerScoring) other;

		// Two commands are the same only when both the answer ID and the job ID match; job IDs are
		// compared by content with equals.
		if(cmdOther != null 
				&& cmdOther._iUserAnswerID == _iUserAnswerID
				&& cmdOther._sJobID.equals(_sJobID)
		)
			return true;
		else
			return false;
	}

	
}
