/*
 * Replaces the audio file behind one voice question item. It fills a new blob record for the new
 * file under /htdocs/data/ and reads the stored blob with the same ID. Then, inside one
 * transaction, it updates the blob and the NO_VOC_ITM row for this voice type and item number.
 * SerializeCommandData writes seven attributes, DeserializeCommandData reads the same seven back,
 * and DoSame compares all seven fields.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;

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

public class  CCommandVoiceQuestionTypeItemUpdateWeb extends CCommand {

	int 							_iVoiceID;
	int								_iBlobID;
	int								_iNo;
	int								_iLength;
	String							_ori_fileName;
	String							_new_fileName;
	String							_sFile;
	
	/**
	 * The argument order differs from the attribute order used in serialization: iLength comes
	 * after the two file names here, so callers must keep that order.
	 */
	public CCommandVoiceQuestionTypeItemUpdateWeb(String sSessionKey, int iVoiceId, int iBlobId , int iNo, String ori_fileName,String new_fileName ,int iLength, String sFile) {
		super(sSessionKey);
		_iVoiceID = iVoiceId;
		_iBlobID = iBlobId;
		_iNo = iNo;
		_iLength = iLength;
		_ori_fileName = ori_fileName;
		_new_fileName = new_fileName;
		_sFile			=	sFile;
	}

	public CCommandVoiceQuestionTypeItemUpdateWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception 
	{
		
		// The new blob keeps the original file name, while the path and URL use the new name. For
		// example, "a.mp3" gives "/htdocs/data/a.mp3" and "/nt5/data/a.mp3".
		// Names that resolve outside /htdocs/data/ are refused, as the insert does.
		if (!CCommandVoiceQuestionTypeItemInsertWeb.isInsideFolder("/htdocs/data/", String.valueOf(_new_fileName)))
			throw new IllegalArgumentException("new_fileName");
		// The new blob reuses the existing blob ID, so BlobUpdate rewrites that record in place
		// rather than adding one.
		CBlobFile blobNew = new CBlobFile(_iBlobID);
		blobNew.set_sFileName(_ori_fileName);
		blobNew.set_sFilePath(new StringBuffer( "/htdocs/data/" ).append(_new_fileName).toString());
		// The update time is taken from the server clock at execution, not from the caller.
		blobNew.set_dUpdated(new Timestamp(System.currentTimeMillis()));
		blobNew.set_sDownloadURL(new StringBuffer( "/nt5/data/" ).append(_new_fileName).toString());
		blobNew.set_iBlobLength(_iLength);
		
		// The old blob is read as stored. It is passed to BlobUpdate alongside the fully filled
		// new blob.
		CBlobFile blobOld = (CBlobFile) siteObject.GetOperationBlob(blobNew.BlobType()).BlobSelect(queryConnection, _iBlobID);

		// The transaction starts only after the old blob has been read, so that select runs
		// outside it.
		queryConnection.BeginTransaction();

		// Update Blob
		IOperationBlob operationBlob = siteObject.GetOperationBlob(blobNew.BlobType());
		operationBlob.BlobUpdate(queryConnection, blobOld, blobNew);		
		
		// The item row is rebuilt from the command fields alone: NO_VOC_DSC is set to an empty
		// string on every update, so any stored description for the item is replaced.
		CNT5_NO_VOC_ITM tableNO_VOC_ITM = new CNT5_NO_VOC_ITM(database.CreateQueryBuilder());
		tableNO_VOC_ITM.set_BLOB_ID_VOC(_iBlobID);
		tableNO_VOC_ITM.set_NO_VOC_DSC("");
		tableNO_VOC_ITM.set_NO_VOC_TP_ID(_iVoiceID);
		tableNO_VOC_ITM.set_NO(_iNo);
		database.Update(queryConnection, tableNO_VOC_ITM);		
		
		// Commit is reached only if both the blob update and the item update return without
		// throwing.
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandVoiceQuestionTypeItemUpdateWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// Integer fields become decimal text, which DeserializeCommandData parses back with
		// Integer.parseInt.
		nodeCommand.setAttribute("iVoiceID", new StringBuffer(String.valueOf(_iVoiceID)).toString());
		nodeCommand.setAttribute("iBlobID", new StringBuffer(String.valueOf(_iBlobID)).toString());
		nodeCommand.setAttribute("iNo", new StringBuffer(String.valueOf(_iNo)).toString());
		nodeCommand.setAttribute("iLength", new StringBuffer(String.valueOf(_iLength)).toString());
		// String.valueOf turns a null name into the text "null", so a null name comes back from
		// deserialization as that four-letter string, not as null.
		nodeCommand.setAttribute("ori_fileName", new StringBuffer(String.valueOf(_ori_fileName)).toString());
		nodeCommand.setAttribute("new_fileName", new StringBuffer(String.valueOf(_new_fileName)).toString());
		nodeCommand.setAttribute("sFile", _sFile);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// getAttribute returns an empty string for a missing attribute, so a missing numeric
		// attribute makes parseInt throw NumberFormatException.
		_iVoiceID = Integer.parseInt(nodeCommand.getAttribute("iVoiceID"));
		_iBlobID = Integer.parseInt(nodeCommand.getAttribute("iBlobID"));
		_iNo = Integer.parseInt(nodeCommand.getAttribute("iNo"));
		_iLength = Integer.parseInt(nodeCommand.getAttribute("iLength"));
		_ori_fileName = nodeCommand.getAttribute("ori_fileName");
		_new_fileName = nodeCommand.getAttribute("new_fileName");
		_sFile = nodeCommand.getAttribute("sFile");
	}

	protected boolean DoSame(CCommand other) {
		// The cast assumes the caller only compares commands of this class; any other CCommand
		// throws ClassCastException.
		CCommandVoiceQuestionTypeItemUpdateWeb cmd = (CCommandVoiceQuestionTypeItemUpdateWeb) other;
		if (_iVoiceID == cmd._iVoiceID && _iBlobID == cmd._iBlobID && _iNo == cmd._iNo
				&& _iLength == cmd._iLength && _ori_fileName.equals(cmd._ori_fileName) 
				&& _new_fileName.equals(cmd._new_fileName) && _sFile.equals(cmd._sFile)) 
			return true;
		else
			return false;
	}
}
