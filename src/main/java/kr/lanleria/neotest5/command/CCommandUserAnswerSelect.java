/*
 * Loads one user answer by ID and builds its per-question answer data through a fixed run of
 * queries on one connection. The header row comes first, then the multiple-choice, short-answer,
 * essay and speech rows, and last the attachment files. Every answer-data entry is stored in the
 * answer's dictionary under its item or question ID as a decimal string, so later passes either
 * merge into or replace entries from earlier ones. Each query's reader is closed in a finally
 * block before the next query starts, and the finished CUserAnswer is returned wrapped in a
 * CCommandResultData.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.data.CQuestionSpeech;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationBlob;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 사용자 답안을 조회한다.
 * 사용자 답안 데이터인 CQuestion.CUserAnswerData의 파생 클래스 객체들이
 * 몇개의 쿼리 실행을 통해 만들어 진다.
 * 
 */
public class CCommandUserAnswerSelect extends CCommand
{
	/**
	 * The user answer ID passed to every query. It is set by the session constructor or by
	 * DeserializeCommandData, and travels in XML as the "iUserAnswerID" attribute.
	 */
	int _iUserAnswerID;
	
	/**
	 * @param sSessionKey
	 * @param iUserAnswerID
	 */
	public CCommandUserAnswerSelect(String sSessionKey, int iUserAnswerID)
	{
		super(sSessionKey);
		_iUserAnswerID	=	iUserAnswerID;
	}

	/**
	 * This constructor does not assign _iUserAnswerID itself, so the field stays 0 unless
	 * DeserializeCommandData sets it.
	 */
	public CCommandUserAnswerSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	public String CommandType() {return "CCommandUserAnswerSelect";}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// Writes the ID as a decimal string, for example 42 becomes "42", which
		// DeserializeCommandData parses back.
		nodeCommand.setAttribute("iUserAnswerID", (new StringBuffer(String.valueOf(_iUserAnswerID))).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// DOM getAttribute returns an empty string for a missing attribute, and parseInt then
		// throws NumberFormatException.
		_iUserAnswerID				=	Integer.parseInt(nodeCommand.getAttribute("iUserAnswerID"));
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CUserAnswer				userAnswer	=	siteObject.get_factory().CreateUserAnswer();
		ResultSet						dr			=	null;
		// The header query must find a row before any answer data is loaded.
		CQueryHelper			qhUserAnswer= database.get_nt5Select().GetQHUserAnswerSelect(_iUserAnswerID);
		try
		{
			dr	=	qhUserAnswer.ExecuteReader(queryConnection);
			//로딩하려는 UserAnswer 테이블은 데이타가 존재하지 않을 수도 있다.
			if(!dr.next())
			{
				// With no header row the command stops here, so none of the answer-data queries
				// run.
				throw	new CNTException("UserAnswerApply_UserAnswerNotFound");
			}
			// Only the first header row is read into userAnswer.
			database.get_nt5Read().TblUserAnswerRead(dr, userAnswer);
		}
		finally
		{
			// Closes the command and reader even when the not-found exception is thrown. The dr
			// variable is reused by the later queries.
			qhUserAnswer.CloseDbObject(qhUserAnswer.get_dbCommand(), dr);
		}
		/**
		 * 사용자 답안객체 생성...
		 */
		CQueryHelper	qh;
		qh	=	database.get_nt5Select().GetQHUserAnswerDataMultipleChoiceListSelect(_iUserAnswerID);
		try
		{
			dr	=	qh.ExecuteReader(queryConnection);
			// Several rows can belong to one item. Rows for the same item ID are folded into a
			// single entry. For example, rows for item 7 with keys "A" and "B" first put entry "7"
			// and then append "B", which gives the key list ["A","B"].
			while(dr.next())
			{
				CItem.CTypedItemID	typeItemID	=	new CItem.CTypedItemID();
				CQuestionMultipleChoice.CUserAnswerDataMultipleChoice	userAnswerDataMultipleChoice	=	new CQuestionMultipleChoice.CUserAnswerDataMultipleChoice(typeItemID);
				database.get_nt5Read().TblUserAnswerDataMultipleChoice(dr, userAnswerDataMultipleChoice);
				if(userAnswer.get_dicUserAnswerData().containsKey((new StringBuffer(String.valueOf(userAnswerDataMultipleChoice.get_typedItemID().get_iItemID()))).toString()))
				{
					// The entry already stored under this item ID is cast to multiple-choice data,
					// and only its key list grows.
					CQuestionMultipleChoice.CUserAnswerDataMultipleChoice isUserAnswerDataMultipleChoice	=	(CQuestionMultipleChoice.CUserAnswerDataMultipleChoice)userAnswer.get_dicUserAnswerData().get((new StringBuffer(String.valueOf(userAnswerDataMultipleChoice.get_typedItemID().get_iItemID()))).toString());
					String userAnswerKey	=	null;
					for(int i = 0; i < userAnswerDataMultipleChoice.get_listUserAnswerKey().size();i++)
					{
						userAnswerKey	=	(String)userAnswerDataMultipleChoice.get_listUserAnswerKey().get(i);
						isUserAnswerDataMultipleChoice.get_listUserAnswerKey().add(userAnswerKey);
					}
				}
				else
				{
					userAnswer.get_dicUserAnswerData().put((new StringBuffer(String.valueOf(userAnswerDataMultipleChoice.get_typedItemID().get_iItemID()))).toString(), userAnswerDataMultipleChoice);
				}
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		// Short answers are merged the same way as multiple choice: a repeated item ID appends its
		// strings to the existing entry's list.
		qh	=	database.get_nt5Select().GetQHUserAnswerDataShortListSelect(_iUserAnswerID);
		try
		{
			dr	=	qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				CItem.CTypedItemID	typeItemID	=	new CItem.CTypedItemID();
				CQuestionShort.CUserAnswerDataShort	userAnswerDataShort	=	new CQuestionShort.CUserAnswerDataShort(typeItemID);
				database.get_nt5Read().TblUserAnswerDataShort(dr, userAnswerDataShort);
				if(userAnswer.get_dicUserAnswerData().containsKey((new StringBuffer(String.valueOf(userAnswerDataShort.get_typedItemID().get_iItemID()))).toString()))
				{
					CQuestionShort.CUserAnswerDataShort isUserAnswerDataShort	=	(CQuestionShort.CUserAnswerDataShort)userAnswer.get_dicUserAnswerData().get((new StringBuffer(String.valueOf(userAnswerDataShort.get_typedItemID().get_iItemID()))).toString());
					for(int i =0; i < userAnswerDataShort.get_listUserAnswerShort().size();i++)
					{
						String userAnswerShort	=	(String)userAnswerDataShort.get_listUserAnswerShort().get(i);
						isUserAnswerDataShort.get_listUserAnswerShort().add(userAnswerShort);
					}
				}
				else
				{
					userAnswer.get_dicUserAnswerData().put((new StringBuffer(String.valueOf(userAnswerDataShort.get_typedItemID().get_iItemID()))).toString(), userAnswerDataShort);
				}
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		qh	=	database.get_nt5Select().GetQHUserAnswerDataEssayListSelect(_iUserAnswerID);
		try
		{
			dr	=	qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				CItem.CTypedItemID	typeItemID	=	new CItem.CTypedItemID();
				CQuestionEssay.CUserAnswerDataEssay	userAnswerDataEssay	=	new CQuestionEssay.CUserAnswerDataEssay(typeItemID);
				database.get_nt5Read().TblUserAnswerDataEssay(dr, userAnswerDataEssay);
				// Essay rows are put without merging, so a later row with the same item ID
				// replaces whatever entry that key held.
				userAnswer.get_dicUserAnswerData().put((new StringBuffer(String.valueOf(userAnswerDataEssay.get_typedItemID().get_iItemID()))).toString(), userAnswerDataEssay);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		qh	=	database.get_nt5Select().GetQHUserAnswerDataSpeechListSelect(_iUserAnswerID);
		try
		{
			dr	=	qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				CItem.CTypedItemID	typeItemID	=	new CItem.CTypedItemID();
				CQuestionSpeech.CUserAnswerDataSpeech	userAnswerDataSpeech	=	new CQuestionSpeech.CUserAnswerDataSpeech(typeItemID);
				database.get_nt5Read().TblUserAnswerDataSpeech(dr, userAnswerDataSpeech);
				// Speech rows also overwrite by key, just as essay rows do.
				userAnswer.get_dicUserAnswerData().put((new StringBuffer(String.valueOf(userAnswerDataSpeech.get_typedItemID().get_iItemID()))).toString(), userAnswerDataSpeech);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		// Attachments are loaded last because they attach to the entries built above, or create
		// bare entries for questions that have none.
		LoadUserAnswerDataAttachFile(siteObject, database, queryConnection, userAnswer);
		return	new CCommandResultData(userAnswer);
	}

	protected boolean DoSame(CCommand other)
	{
		// The cast throws ClassCastException for a different command type, so the null check only
		// covers a null argument.
		CCommandUserAnswerSelect	cmd	=	(CCommandUserAnswerSelect) other;
		if(cmd != null && cmd._iUserAnswerID	==	_iUserAnswerID)
			return	true;
		return	false;
	}
	/**
	 *  선택한 사용자 답안 객체에 첨부화일 정보들을 Loading.
	 * @param siteObject
	 * @param database
	 * @param queryConnection
	 * @param userAnswer
	 */
	protected void LoadUserAnswerDataAttachFile(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer userAnswer) throws Exception
	{
		CQueryHelper qhAnswerData	=	database.get_nt5Select().GetQHUserAnswerDataAttachFileListSelect(userAnswer.get_iUserAnswerID());
		siteObject.get_siteInfo().GetAliasPath(siteObject.get_siteInfo().get_sPathAliasAttachFile());
		// The -1 sentinel ensures the first row always starts a new question group.
		int iQuestionID	=	-1;
		String sItemType	=	"";
		int	iBlobUserAnswerDataID	=	0;
		IOperationBlob operation	=	siteObject.GetOperationBlob("File");

		ResultSet dr=	null;
		try
		{
			dr	=	qhAnswerData.ExecuteReader(queryConnection);
			List listAttachFile	=	null;
			while(dr.next())
			{
				// A new attachment list starts whenever QST_ID differs from the previous row. Rows
				// with QST_ID 5, 5, 9 give question 5 two files and question 9 one. If a question
				// reappears after another one, it gets a fresh list that replaces its earlier
				// list.
				if(iQuestionID != CDataReaderUtil.GetInt0(dr, "QST_ID"))
				{
					iQuestionID	=	CDataReaderUtil.GetInt0(dr,"QST_ID");
					sItemType	=	CDataReaderUtil.GetString(dr,"ITEM_TP");
					listAttachFile	=	new ArrayList(); 
					if(userAnswer.get_dicUserAnswerData().containsKey((new StringBuffer(String.valueOf(iQuestionID))).toString()))
					{
						CQuestion.CUserAnswerData userAnswerData	=	(CQuestion.CUserAnswerData)userAnswer.get_dicUserAnswerData().get((new StringBuffer(String.valueOf(iQuestionID))).toString());
						userAnswerData.set_listAttachFile(listAttachFile);
					}
					else
					{
						// A question with attachments but no answer data gets a base
						// CUserAnswerData, typed by ITEM_TP, that holds only the file list.
						CQuestion.CUserAnswerData userAnswerData	=	new CQuestion.CUserAnswerData();
						userAnswerData.set_typedItemID( new CItem.CTypedItemID(sItemType, iQuestionID));
						userAnswerData.set_listAttachFile(listAttachFile);
						userAnswer.get_dicUserAnswerData().put((new StringBuffer(String.valueOf(iQuestionID))).toString(), userAnswerData);
					}
				}
				iBlobUserAnswerDataID	=	CDataReaderUtil.GetInt0(dr, "BLOB_ID_ATCHFILE");
				// Each attachment row runs a separate blob lookup on the same connection while dr
				// is still open.
				CBlobFile blobfile	=	(CBlobFile)operation.BlobSelect(queryConnection, iBlobUserAnswerDataID);
				// The download URL comes from this row, not from the blob lookup.
				blobfile.set_sDownloadURL(CDataReaderUtil.GetString(dr, "DOWN_URL"));
				listAttachFile.add(blobfile);
			}
		}
		finally
		{
			qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
		}
	}
}
