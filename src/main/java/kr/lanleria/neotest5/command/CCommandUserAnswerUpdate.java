/*
 * Saves an edited user answer in one transaction. It updates the remaining seconds on the exam
 * answer row, deletes the stored attachment, multiple-choice, essay, short-answer, hotspot and
 * drag-and-drop rows, then writes each answer-data entry through an operation chosen by its type
 * code. Stored essay and speech question IDs are read first, so matching entries are updated
 * instead of inserted. Essay IDs left unmatched are deleted at the end. Operations record ID
 * changes in a shared CItemIDChangeSet, which the command returns after Commit.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_ANS;
import kr.lanleria.neotest5.dataoperation.IOperationUserAnswerData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerUpdate extends CCommand 
{
	/** 사용자 답안 객체 */
	protected CUserAnswer	_userAnswer;
	/**
	 * @param sSessionKey
	 * @param userAnswer
	 */
	public CCommandUserAnswerUpdate(String sSessionKey, CUserAnswer userAnswer)
	{
		super(sSessionKey);
		_userAnswer	=	userAnswer;
	}

	public CCommandUserAnswerUpdate(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	public String CommandType()
	{
		return	"CommandUserAnswerUpdate";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// Appends the answer's own XML as a child node; DeserializeCommandData finds it again by
		// the answer's NodeName.
		nodeCommand.appendChild(_userAnswer.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// An existing answer object is reused and filled in place; otherwise the factory creates
		// one.
		if(_userAnswer	==	null)
			_userAnswer	=	factory.CreateUserAnswer();
		_userAnswer.Deserialize(factory, (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _userAnswer.NodeName()));
	}

	protected boolean DoSame(CCommand other)
	{
		// Equality is delegated to the answers' Same method. Another command type throws
		// ClassCastException at the cast.
		CCommandUserAnswerUpdate	cmd	=	(CCommandUserAnswerUpdate)other;
		return	_userAnswer.Same(cmd._userAnswer);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// Everything from here to Commit runs in one transaction, and Commit is reached only if no
		// step throws.
		queryConnection.BeginTransaction();
		int	iUserAnswerID	=	_userAnswer.get_iUserAnswerID();
		CNT5_EXAM_ANS nt5ExamAns	=	new CNT5_EXAM_ANS(database.CreateQueryBuilder());
		nt5ExamAns.set_EXAM_ANS_ID(iUserAnswerID);
		nt5ExamAns.set_LFT_SEC(_userAnswer.get_iLeftTimeSecond());
		// Only the ID and the remaining seconds are set on the table object before Update.
		database.Update(queryConnection, nt5ExamAns);
		//기존 사용자 답안테이블들내의 사용자 답안 데이터들을 삭제한다.
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_ATCHFILE(queryConnection,iUserAnswerID);
		// The speech table is not in this delete list, so its stored rows remain for the select at
		// 346.
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_MCHO(queryConnection, iUserAnswerID);
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_ESAY(queryConnection, iUserAnswerID);
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_SHRT_ANS(queryConnection, iUserAnswerID);
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_HOTSPOT(queryConnection, iUserAnswerID);
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_DND(queryConnection, iUserAnswerID);
		//사용자 답안 테이블들에 추가하거나 갱신하거나 삭제해야 되는 사용자 답안 데이터의 처리를 위해
		//현재 테이블에 저장되어 있는 사용자 답안 데이터를 메모리 셋에 로딩한다.
		LinkedHashSet setUserAnswerDataEssayID	=	new LinkedHashSet();
		// Reads stored essay question IDs, as strings, after the deletes above have run in this
		// transaction.
		CQueryHelper	qh	=	database.get_nt5Utility().SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_ESAY(iUserAnswerID);
		ResultSet	dr	=	null;
		try
		{
			dr	=	qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				int iQuestionID	=	CDataReaderUtil.GetInt0(dr,"QST_ID");
				setUserAnswerDataEssayID.add((new StringBuffer(String.valueOf(iQuestionID))).toString());
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		LinkedHashSet setUserAnswerDataSpeechID	=	new LinkedHashSet();
		CQueryHelper qhQuestionSpeech	=	database.get_nt5Utility().SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_SPCH(iUserAnswerID);
		try
		{
			dr	=	qhQuestionSpeech.ExecuteReader(queryConnection);
			while(dr.next())
			{
				setUserAnswerDataSpeechID.add((new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr,"QST_ID")))).toString());
			}
		}
		finally
		{
			qhQuestionSpeech.CloseDbObject(qhQuestionSpeech.get_dbCommand(), dr);
		}
		/**
		 * 추가할 사용자 답안 데이터의 처리를 위해 사용될 Operation class 객체들 생성하기
		 */
		IOperationUserAnswerData operationDataQM	=	siteObject.GetOperationUserAnswer("QM"),
 								operationDataQS		=	siteObject.GetOperationUserAnswer("QS"),
 								operationDataQE		=	siteObject.GetOperationUserAnswer("QE"),
 								operationDataQP		=	siteObject.GetOperationUserAnswer("QP"),
 								operationDataQH		=	siteObject.GetOperationUserAnswer("QH"),
 								operationDataQD		=	siteObject.GetOperationUserAnswer("QD");
		//사용자 답안 데이터 테이블로부터 가져온 ID값과 사용자 답안 데이터의 ID값 변화를 저장하고 있기위해 임시로 사용할 저장 객체.
		CItemIDChangeSet itemIDChangeSet	=	new CItemIDChangeSet();
		// Keys are question IDs as decimal strings, and Hashtable enumeration order is not
		// defined, so operations run in no fixed order.
		Hashtable dicUserAnswerData	=	_userAnswer.get_dicUserAnswerData();
		//사용자 답안객체의 사용자 답안 데이터를 모두 순환시키면서 중복이면 갱신, 신규이면 추가, 중복 ID가 재배치 되었다면 ID를 변경한다.
		CQuestion.CUserAnswerData userAnswerData;
		String sType;
		Enumeration enumKeyValue	=	dicUserAnswerData.keys();
		while(enumKeyValue.hasMoreElements())
		{
			Object key	=	enumKeyValue.nextElement();
			userAnswerData	=	(CQuestion.CUserAnswerData)dicUserAnswerData.get(key);
			// A non-numeric key throws NumberFormatException and stops the save before Commit.
			int iQuestionID	=	Integer.parseInt((new StringBuffer()).append(key).toString());
			// The type code picks the operation, and an entry with any other code is skipped
			// without being written.
			sType	=	userAnswerData.get_typedItemID().get_sType();
			if("QM".equals(sType))
				operationDataQM.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			else if("QS".equals(sType))
				operationDataQS.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			else if("QE".equals(sType))
			{
				if(setUserAnswerDataEssayID.contains((new StringBuffer(String.valueOf(iQuestionID))).toString()))
				{
					// A matched essay ID is updated and removed from the set, so the set ends up
					// holding only stored essays that are absent from the answer.
					operationDataQE.UserAnswerDataUpdate(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
					//갱신한 ID는 사용자 답안 데이터ID메모리셋에서 제거한다.
					setUserAnswerDataEssayID.remove((new StringBuffer(String.valueOf(iQuestionID))).toString());
				}
				else
				{
					operationDataQE.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
				}
			}
			else if("QP".equals(sType))
			{
				if(setUserAnswerDataSpeechID.contains((new StringBuffer(String.valueOf(iQuestionID))).toString()))
				{
					// Matched speech IDs are updated but not removed, and no delete pass runs for
					// speech, so stored speech rows absent from the answer are kept.
					operationDataQP.UserAnswerDataUpdate(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
				}
				else
				{
					operationDataQP.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
				}
			}
			else if("QH".equals(sType))
				operationDataQH.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			else if("QD".equals(sType))
				operationDataQD.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
		}
		//실제로 사용자 답안 테이블로부터 삭제해야 되는 나머지 사용자 답안 데이터ID를 찾아내서 사용자 답안 테이블로부터 삭제한다.
		for(Iterator enumKeys = setUserAnswerDataEssayID.iterator();enumKeys.hasNext();)
		{
			// Deletes the leftover essays. For example, with stored IDs {3, 8} and essay 3 in the
			// answer, 3 is updated and 8 is deleted here.
			int iQuestionID	=	Integer.parseInt((new StringBuffer()).append(enumKeys.next()).toString());
			operationDataQE.UserAnswerDataDelete(queryConnection, iUserAnswerID, iQuestionID);
		}
		queryConnection.Commit();
		// The change set holds whatever ID changes the insert and update operations recorded.
		return	new CCommandResultData(itemIDChangeSet);
	}
}
