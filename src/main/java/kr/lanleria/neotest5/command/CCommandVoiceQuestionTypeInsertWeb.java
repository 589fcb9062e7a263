/*
 * Creates a new voice question type row from a name. The new ID comes from the "NO_VOC_TP_ID"
 * sequence. The row's registration and modification times come from one clock reading, and the
 * insert runs in its own transaction. Only the name crosses the XML form, as the sName attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_NO_VOC_TP;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandVoiceQuestionTypeInsertWeb extends CCommand
{
	
	String _name;
	
	public CCommandVoiceQuestionTypeInsertWeb(String sSessionKey,String sName)
	{
		super(sSessionKey);
		_name = sName;
	}

	public CCommandVoiceQuestionTypeInsertWeb(CFactory Factory, Element XmlElement)
	{
		super(Factory, XmlElement);
	}


	protected CCommandResult ExecuteCommand(CSiteObject SiteObject, CDatabase Database, IQueryConnection QueryConnection) throws Exception
	{
		
		 // The ID is drawn before BeginTransaction, outside the transaction that wraps the insert.
		 int iCodeIDNew =	Database.get_nt5Utility().GetNextSequence(QueryConnection, "NO_VOC_TP_ID");
		 
		 // One timestamp feeds both REG_DTS and MOD_DTS, so a new row shows identical creation and
		 // modification times.
		 Timestamp dtsReg = new Timestamp(System.currentTimeMillis());
		 
		 QueryConnection.BeginTransaction();
		 
		 CNT5_NO_VOC_TP cnt5_no_voc_tp = new CNT5_NO_VOC_TP(Database.CreateQueryBuilder());
		 cnt5_no_voc_tp.set_NO_VOC_TP_ID(iCodeIDNew);
		 cnt5_no_voc_tp.set_NO_VOC_TP_NM(_name);
		 cnt5_no_voc_tp.set_REG_DTS(dtsReg);
		 cnt5_no_voc_tp.set_MOD_DTS(dtsReg);
		 Database.Insert(QueryConnection, cnt5_no_voc_tp);
		
		QueryConnection.Commit();
			 
		return CCommandResult.CreateSuccess();
	}
	
	public String CommandType()
	{
		return "CommandVoiceQuestionTypeInsertWeb";
	}
	
	protected void SerializeCommandData(Document XmlDocument, Element NodeCommand)
	{
		NodeCommand.setAttribute("sName",	_name);
	}

	protected void DeserializeCommandData(CFactory Factory, Element NodeCommand)
	{
		// A missing attribute yields an empty string rather than null, so DoSame's equals call
		// still has a value after deserializing.
		_name	= NodeCommand.getAttribute("sName");
	}
	protected boolean DoSame(CCommand Command)
	{
		CCommandVoiceQuestionTypeInsertWeb cmd = (CCommandVoiceQuestionTypeInsertWeb)Command;
		
		// Insert commands compare only by name, since the ID and timestamps are produced at
		// execution time.
		return _name.equals(cmd._name);
	}

}
