/*
 * Loads one examinee's stored answer for an exam and returns it as a data result. The exam ID and
 * examinee come either from the session-key constructor or from the iExamID and sExaminee XML
 * attributes, which SerializeCommandData and DeserializeCommandData write and read in the same
 * form. ExecuteCommand runs the prepared select, copies at most the first row into an answer
 * object made by the factory, and closes the command and reader in every case.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.Objects;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerFind extends CCommand
{
	int _iExamID;
	String _sExaminee;

	public CCommandUserAnswerFind(String sSessionKey, int iExamID, String sExaminee)
	{
		super(sSessionKey);

		_iExamID = iExamID;
		_sExaminee = sExaminee;
	}

    public CCommandUserAnswerFind(CFactory factory, Element xmlElement)
    {
    	super(factory, xmlElement);
    }


	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception 
	{
		CQueryHelper qh = database.get_nt5Select().GetQHUserAnswerFind(_iExamID, _sExaminee);
		ResultSet dr = null;

		try
		{
			dr = qh.ExecuteReader(queryConnection );
			
			CUserAnswer userAnswer = siteObject.get_factory().CreateUserAnswer();

			// Only the first row is read; when nothing matches, the result still wraps the empty
			// object made by the factory, so it is never null.
			if(dr.next())
			{
				database.get_nt5Read().TblUserAnswerRead(dr, userAnswer);
			}

			return new CCommandResultData(userAnswer);
		}
		finally
		{
			// Runs on success and on failure; dr is still null here if ExecuteReader threw.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType() 
	{	
		return "CommandUserAnswerFind";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) 
	{
		nodeCommand.setAttribute("iExamID", new StringBuffer(String.valueOf(_iExamID)).toString());
		nodeCommand.setAttribute("sExaminee", _sExaminee);
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		// parseInt throws NumberFormatException when the attribute is missing or not a whole
		// number.
		_iExamID = Integer.parseInt(nodeCommand.getAttribute("iExamID"));
		_sExaminee = nodeCommand.getAttribute("sExaminee");
	}

	@Override
	protected boolean DoSame(CCommand other) 
	{
		if(other instanceof CCommandUserAnswerFind)
		{
			CCommandUserAnswerFind cmdOther = (CCommandUserAnswerFind) other;

			// Objects.equals lets two commands whose examinee is null compare equal instead of
			// throwing.
			if(
					cmdOther._iExamID == _iExamID
					&& Objects.equals(cmdOther._sExaminee, _sExaminee)
			)
				return true;
			else
				return false;
		}
		else
			return false;
	}

}
