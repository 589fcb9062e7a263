/*
 * Lists every voice question item belonging to one voice question type. The select helper builds
 * the query for the type ID, and the read helper maps each row into a fresh
 * CVoiceQuestionTypeItemWeb. The collected list is returned under the name "dataList". Unlike the
 * single blob select, no matching rows is not an error, and the result is simply an empty list.
 * Only the type ID is serialized, as iVoiceID.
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
import kr.lanleria.neotest5.data.CVoiceQuestionTypeItemWeb;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandVoiceQuestionTypeItemSelectAllWeb extends CCommand
{
	
	int _iVoiceID;

	
	public CCommandVoiceQuestionTypeItemSelectAllWeb(String sSessionKey,int iVoiceID)
	{
		super(sSessionKey);
		_iVoiceID = iVoiceID;
	}

	public CCommandVoiceQuestionTypeItemSelectAllWeb(CFactory Factory, Element XmlElement)
	{
		super(Factory, XmlElement);
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject SiteObject, CDatabase Database, IQueryConnection QueryConnection) throws Exception
	{
		
		CQueryHelper qh = Database.get_nt5Select().GetQHVoiceQuestionTypeItemListWeb(_iVoiceID); 
		
		List list = new ArrayList();
		ResultSet dr = null;
		
		try
		{
			dr = qh.ExecuteReader(QueryConnection);
			
			while(dr.next())
			{
				// A new object is made per row, so each list entry holds its own row's values
				// instead of sharing one instance.
				CVoiceQuestionTypeItemWeb questionTypeItemWeb = new CVoiceQuestionTypeItemWeb();

				Database.get_nt5Read().TblVoiceQuestionTypeItemReadWeb(dr, questionTypeItemWeb);
				
				list.add(questionTypeItemWeb);
			}
		}
		finally
		{
			// Closes the command and reader even when reading a row throws, and before the list is
			// returned on success.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		return new CCommandResultList("dataList", list);
	}
	
	public String CommandType()
	{
		return "CommandVoiceQuestionTypeItemSelectAllWeb";
	}
	
	protected void SerializeCommandData(Document XmlDocument, Element NodeCommand)
	{
		NodeCommand.setAttribute("iVoiceID",	Integer.toString(_iVoiceID));
	}

	protected void DeserializeCommandData(CFactory Factory, Element NodeCommand)
	{
		// A missing iVoiceID attribute arrives as an empty string and makes parseInt throw
		// NumberFormatException.
		_iVoiceID	= Integer.parseInt(NodeCommand.getAttribute("iVoiceID"));
	}
	protected boolean DoSame(CCommand Command)
	{
		CCommandVoiceQuestionTypeItemSelectAllWeb cmd = (CCommandVoiceQuestionTypeItemSelectAllWeb)Command;
		
		// Two list commands are the same when they ask for the same type ID.
		if( _iVoiceID == cmd._iVoiceID)
			return true;
		else
			return false;
	}

}
