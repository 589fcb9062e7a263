/*
 * Fetches one voice question item row by blob ID and returns it wrapped as a data result. The
 * select helper builds the query, and the read helper maps the first row into a
 * CVoiceQuestionTypeItemWeb. Any later rows are ignored. In XML form only the blob ID is carried,
 * as the iBlobID attribute.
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
import kr.lanleria.neotest5.data.CVoiceQuestionTypeItemWeb;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandVoiceQuestionBlobSelectWeb extends CCommand
{
	/**
	 * Holds the item read by the most recent ExecuteCommand. It is not written by
	 * SerializeCommandData.
	 */
	CVoiceQuestionTypeItemWeb questionTypeItemWeb; 
	
	int _iBlobID;

	
	public CCommandVoiceQuestionBlobSelectWeb(String sSessionKey,int iBlobID)
	{
		super(sSessionKey);
		_iBlobID = iBlobID;
	}

	public CCommandVoiceQuestionBlobSelectWeb(CFactory Factory, Element XmlElement)
	{
		super(Factory, XmlElement);
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject SiteObject, CDatabase Database, IQueryConnection QueryConnection) throws Exception
	{
		
		CQueryHelper qh = Database.get_nt5Select().GetQHVoiceQuestionBlobSelectWeb(_iBlobID); 
		ResultSet dr = null;

		try
		{
			dr = qh.ExecuteReader(QueryConnection);

			// A missing row is treated as an error rather than an empty result, reported with the
			// "DataBase_CannotReadData" key.
			if (dr.next())
			{
				questionTypeItemWeb = new CVoiceQuestionTypeItemWeb();
				
				Database.get_nt5Read().TblVoiceQuestionTypeItemReadWeb(dr, questionTypeItemWeb);
			}
			else
				throw new CNTException("DataBase_CannotReadData");
		}
		finally
		{
			// Runs on success and on any throw alike, so the command and reader are closed on
			// every path.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		return new CCommandResultData(questionTypeItemWeb);
	}
	
	public String CommandType()
	{
		return "CommandVoiceQuestionBlobSelectWeb";
	}
	
	protected void SerializeCommandData(Document XmlDocument, Element NodeCommand)
	{
		NodeCommand.setAttribute("iBlobID", new StringBuffer().append(_iBlobID).toString());
	}

	protected void DeserializeCommandData(CFactory Factory, Element NodeCommand)
	{
		// getAttribute returns an empty string for a missing attribute, so parseInt throws
		// NumberFormatException when iBlobID is absent or not a number.
		_iBlobID	= Integer.parseInt(NodeCommand.getAttribute("iBlobID"));
	}
	protected boolean DoSame(CCommand Command)
	{
		CCommandVoiceQuestionBlobSelectWeb cmd = (CCommandVoiceQuestionBlobSelectWeb)Command;
		
		if( _iBlobID == cmd._iBlobID )
			return true;
		else
			return false;
	}

}
