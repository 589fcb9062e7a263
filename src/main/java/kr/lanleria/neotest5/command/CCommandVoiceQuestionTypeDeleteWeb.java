/*
 * Deletes a voice question type together with its items in a single transaction. Both deletes use
 * table objects with only the type ID set. The first removes the NO_VOC_ITM rows carrying that
 * NO_VOC_TP_ID, and the second removes the NO_VOC_TP row itself. Only the ID is serialized, as the
 * iVoiceID attribute.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_NO_VOC_ITM;
import kr.lanleria.neotest5.database.table.CNT5_NO_VOC_TP;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandVoiceQuestionTypeDeleteWeb extends CCommand
{
	
	int		_iVoiceID;

	public CCommandVoiceQuestionTypeDeleteWeb(String sSessionKey,int iVoiceID)
	{
		super(sSessionKey);
		_iVoiceID = iVoiceID;
	}

	public CCommandVoiceQuestionTypeDeleteWeb(CFactory Factory, Element XmlElement)
	{
		super(Factory, XmlElement);
	}


	protected CCommandResult ExecuteCommand(CSiteObject SiteObject, CDatabase Database, IQueryConnection QueryConnection) throws Exception
	{
		
		QueryConnection.BeginTransaction();
		
		// NO_VOC_ITM Tbl Delete
		CNT5_NO_VOC_ITM cnt5_no_voc_itm = new CNT5_NO_VOC_ITM(Database.CreateQueryBuilder());
		cnt5_no_voc_itm.set_NO_VOC_TP_ID(_iVoiceID);
		Database.Delete(QueryConnection, cnt5_no_voc_itm);
		
		//NO_VOC_TP Tbl Delete
		 CNT5_NO_VOC_TP cnt5_no_voc_tp = new CNT5_NO_VOC_TP(Database.CreateQueryBuilder());
		 cnt5_no_voc_tp.set_NO_VOC_TP_ID(_iVoiceID);
		 Database.Delete(QueryConnection, cnt5_no_voc_tp);
		
		// Commit is reached only when neither delete threw, so both removals become visible
		// together.
		QueryConnection.Commit();
			 
		return CCommandResult.CreateSuccess();
	}
	
	public String CommandType()
	{
		return "CommandVoiceQuestionTypeDeleteWeb";
	}
	
	protected void SerializeCommandData(Document XmlDocument, Element NodeCommand)
	{
		NodeCommand.setAttribute("iVoiceID",	new StringBuffer().append(_iVoiceID).toString());
	}

	protected void DeserializeCommandData(CFactory Factory, Element NodeCommand)
	{
		// A missing or non-numeric iVoiceID attribute makes parseInt throw NumberFormatException.
		_iVoiceID	= Integer.parseInt(NodeCommand.getAttribute("iVoiceID"));
	}
	protected boolean DoSame(CCommand Command)
	{
		// Two commands count as the same when they target the same type ID.
		CCommandVoiceQuestionTypeDeleteWeb cmd = (CCommandVoiceQuestionTypeDeleteWeb)Command;
		
		if( _iVoiceID == cmd._iVoiceID )
			return true;
		else
			return false;
	}	
}
