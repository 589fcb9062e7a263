/*
 * Deletes one voice item by its blob ID, within one transaction. It first removes the stored blob
 * through the blob operation chosen by CBlobFile's type. It then removes every NO_VOC_ITM row
 * whose BLOB_ID_VOC matches. Only the blob ID is serialized, as the iBlobID attribute.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_NO_VOC_ITM;
import kr.lanleria.neotest5.dataoperation.IOperationBlob;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandVoiceQuestionTypeItemDeleteWeb extends CCommand
{
	int _iNo;
	int _iLength;
	int _iBlobID;
	
	String _ori_fileName;
	String _new_fileName;
	String _sFile;

	public CCommandVoiceQuestionTypeItemDeleteWeb(String sSessionKey,int iBlobID)
	{
		super(sSessionKey);
		_iBlobID = iBlobID;
	}

	public CCommandVoiceQuestionTypeItemDeleteWeb(CFactory Factory, Element XmlElement)
	{
		super(Factory, XmlElement);
	}


	protected CCommandResult ExecuteCommand(CSiteObject SiteObject, CDatabase Database, IQueryConnection QueryConnection) throws Exception
	{
		
		// An empty CBlobFile is built only so its BlobType can select the blob operation; none of
		// its other fields are read here.
		CBlobFile file = new CBlobFile();
		
		
		QueryConnection.BeginTransaction();

		// BlobFile delete
		IOperationBlob baseDB = SiteObject.GetOperationBlob(file.BlobType());	
		baseDB.BlobDelete(QueryConnection, _iBlobID);

		// NO_VOC_ITM Tbl Delete
		CNT5_NO_VOC_ITM cnt5_no_voc_itm = new CNT5_NO_VOC_ITM(Database.CreateQueryBuilder());
		// Only BLOB_ID_VOC is set on the table object, so the delete matches rows by blob ID
		// rather than by item number or type.
		cnt5_no_voc_itm.set_BLOB_ID_VOC(_iBlobID);
		Database.Delete(QueryConnection, cnt5_no_voc_itm);
		
		// Commit runs only after both deletes return; a throw from either one skips it.
		QueryConnection.Commit();
			 
		return CCommandResult.CreateSuccess();
	}
	
	public String CommandType()
	{
		return "CommandVoiceQuestionTypeItemDeleteWeb";
	}
	
	protected void SerializeCommandData(Document XmlDocument, Element NodeCommand)
	{
		NodeCommand.setAttribute("iBlobID", new StringBuffer().append(_iBlobID).toString());
	}

	protected void DeserializeCommandData(CFactory Factory, Element NodeCommand)
	{
		// A missing or non-numeric iBlobID attribute makes parseInt throw NumberFormatException.
		_iBlobID	= Integer.parseInt(NodeCommand.getAttribute("iBlobID"));
	}
	protected boolean DoSame(CCommand Command)
	{
		CCommandVoiceQuestionTypeItemDeleteWeb cmd = (CCommandVoiceQuestionTypeItemDeleteWeb)Command;
		
		if( _iBlobID == cmd._iBlobID )
			return true;
		else
			return false;
	}
}
