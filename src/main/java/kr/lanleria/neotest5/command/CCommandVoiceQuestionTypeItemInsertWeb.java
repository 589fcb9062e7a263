/*
 * Stores an uploaded voice file as a new item of a voice question type. It first checks that the
 * stored file name stays inside the data folder. It then describes the file as a blob with a disk
 * path and a download URL, inserts the blob to get its new ID, and asks the database for the next
 * item number within the type. Finally it inserts the NO_VOC_ITM row linking blob, number and
 * type. All database work shares one transaction, which is rolled back and the exception rethrown
 * on any failure. The XML form carries every constructor argument as an attribute.
 */
package kr.lanleria.neotest5.command;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_NO_VOC_ITM;
import kr.lanleria.neotest5.dataoperation.IOperationBlob;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandVoiceQuestionTypeItemInsertWeb extends CCommand
{
	int _iVoiceID;
	int _iLength;
	
	String _ori_fileName;
	String _new_fileName;
	String _sFile;

	public CCommandVoiceQuestionTypeItemInsertWeb(String sSessionKey,int iVoiceID,String ori_fileName,String new_fileName,int iLength,String sFile)
	{
		super(sSessionKey);
		_iVoiceID = iVoiceID;
		_iLength = iLength;
		_ori_fileName = ori_fileName;
		_new_fileName=new_fileName;
		_sFile = sFile;
	}

	public CCommandVoiceQuestionTypeItemInsertWeb(CFactory Factory, Element XmlElement)
	{
		super(Factory, XmlElement);
	}


	protected CCommandResult ExecuteCommand(CSiteObject SiteObject, CDatabase Database, IQueryConnection QueryConnection) throws Exception
	{
		
		CBlobFile blob = new CBlobFile();
		
		// Names that would resolve outside the data folder are rejected before any database work
		// starts.
		if (!isInsideFolder("/htdocs/data/", String.valueOf(_new_fileName)))
			throw new IllegalArgumentException("new_fileName");
		
		// The blob keeps the original upload name, while the path and URL use the new name. For
		// "a1.mp3" they become "/htdocs/data/a1.mp3" and "/nt5/data/a1.mp3".
		blob.set_sFileName(_ori_fileName);
		blob.set_sFilePath(new StringBuffer().append("/htdocs/data/").append(_new_fileName).toString());
		blob.set_sDownloadURL(new StringBuffer().append("/nt5/data/").append(_new_fileName).toString());
		blob.set_iBlobLength(_iLength);
		
		int iNoNew = 0;
		ResultSet dr = null;
		CQueryHelper qh = null;
		
		QueryConnection.BeginTransaction();
    	
		try{
			
			CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();
			
			
			 // BLOB_ID생성
	    	IOperationBlob baseDB = SiteObject.GetOperationBlob(blob.BlobType());	
			// The blob ID returned here is what the item row points to through BLOB_ID_VOC.
			int iBlobIDNew = baseDB.BlobInsert(QueryConnection, blob, itemIDChangeSet);
		
			
			qh = Database.get_nt5Select().getQHNextVoiceQuestionTypeItemNoByVoiceID(_iVoiceID);
			
			dr = qh.ExecuteReader(QueryConnection);
			// A row with iNoNew 4 gives item number 4. A value of 0 (also what getInt returns for
			// SQL NULL) or no row at all gives 1, so the first item of a type is numbered 1.
			if( dr.next() )
			{
				iNoNew = dr.getInt("iNoNew"); 
				if( iNoNew == 0 )
					iNoNew = 1;
			}
			else
				iNoNew = 1;	
			
			CNT5_NO_VOC_ITM cnt5_no_voc_itm = new CNT5_NO_VOC_ITM(Database.CreateQueryBuilder());
			cnt5_no_voc_itm.set_BLOB_ID_VOC(iBlobIDNew);
			cnt5_no_voc_itm.set_NO(iNoNew);
			cnt5_no_voc_itm.set_NO_VOC_DSC("");
			cnt5_no_voc_itm.set_NO_VOC_TP_ID(_iVoiceID);
			Database.Insert(QueryConnection, cnt5_no_voc_itm);
			
			QueryConnection.Commit();
		}catch(Exception e){
	    	// Undoes the blob insert and any item insert together, then passes the original
	    	// exception on to the caller.
	    	QueryConnection.Rollback();
	    	throw e;
	    }finally{						
			// qh is still null if the blob insert threw, and in that case there is nothing to
			// close.
			if (qh != null)
				qh.CloseDbObject(qh.get_dbCommand(), dr);
	    }
			
		return CCommandResult.CreateSuccess();
	}
	
	
	/**
	 * True only when sName resolves strictly below sBase after both are normalized. With base
	 * "/htdocs/data/", "a.mp3" gives "/htdocs/data/a.mp3" and is accepted, while "../x" gives
	 * "/htdocs/x" and is rejected. An empty name or "." resolves to the base itself and fails the
	 * equals check. An absolute name such as "/x" replaces the base and fails startsWith, which
	 * compares whole path elements, so "/htdocs/database" is not inside "/htdocs/data".
	 */
	static boolean isInsideFolder(String sBase, String sName){
		Path base = Paths.get(sBase).normalize();
		Path target = base.resolve(sName).normalize();
		return !target.equals(base) && target.startsWith(base);
	}
	
	private String getFileName(String sFileName){
		String sFileNameWithoutExt = "";
		String sFileNameExt ="";
		
		if(sFileName.lastIndexOf('.') < 0 ){
			sFileNameWithoutExt.substring(0, sFileName.lastIndexOf('.'));
			sFileNameExt.substring(sFileName.lastIndexOf('.'));
		}
		sFileName = new StringBuffer().append(sFileNameWithoutExt).append(sFileNameExt).toString();
		
		return sFileName;
	}
	
	public String CommandType()
	{
		return "CommandVoiceQuestionTypeItemInsertWeb";
	}
	
	protected void SerializeCommandData(Document XmlDocument, Element NodeCommand)
	{
		NodeCommand.setAttribute("iLength",	new StringBuffer().append(_iLength).toString());
		NodeCommand.setAttribute("ori_fileName",	new StringBuffer().append(_ori_fileName).toString());
		NodeCommand.setAttribute("new_fileName",	new StringBuffer().append(_new_fileName).toString());
		NodeCommand.setAttribute("sFile",	_sFile);
		NodeCommand.setAttribute("iVoiceID", new StringBuffer().append(_iVoiceID).toString());
	}

	protected void DeserializeCommandData(CFactory Factory, Element NodeCommand)
	{
		// If iLength or iVoiceID is missing, getAttribute returns an empty string and parseInt
		// throws NumberFormatException.
		_iLength	= Integer.parseInt(NodeCommand.getAttribute("iLength"));
		_ori_fileName	= NodeCommand.getAttribute("ori_fileName");
		_new_fileName	= NodeCommand.getAttribute("new_fileName");
		_sFile	= NodeCommand.getAttribute("sFile");
		_iVoiceID	= Integer.parseInt(NodeCommand.getAttribute("iVoiceID"));
	}
	protected boolean DoSame(CCommand Command)
	{
		CCommandVoiceQuestionTypeItemInsertWeb cmd = (CCommandVoiceQuestionTypeItemInsertWeb)Command;
		
		// All five serialized values must match, and the equals calls require the three strings on
		// this command to be non-null.
		if( _iLength == cmd._iLength
		 && _ori_fileName.equals(cmd._ori_fileName)
		 && _new_fileName.equals(cmd._new_fileName)
		 && _sFile.equals(cmd._sFile)
		 && _iVoiceID == cmd._iVoiceID )
			return true;
		else
			return false;
	}

}
