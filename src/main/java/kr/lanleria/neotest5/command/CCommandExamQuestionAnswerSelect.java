/*
 * Loads the answer key of one exam as a list of per-question answer groups. ExecuteCommand runs
 * two ordered queries on the same connection: multiple-choice choices first, tagged "QM", then
 * short-answer correct answers, tagged "QS". Both sets of groups go into one
 * CListExamQuestionAnswer, which becomes the command result. Rows are grouped by noticing when the
 * question ID, and for short answers also the ORD column, changes between consecutive rows, so the
 * grouping relies on the ORDER BY clauses. The exam ID is the only state and travels through XML
 * as the iExamID attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CListExamQuestionAnswer;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamQuestionAnswerSelect extends CCommand
{

	public CCommandExamQuestionAnswerSelect(String sessionKey, int examID)
	{
		super(sessionKey);
		_iExamID = examID;
	}

	public CCommandExamQuestionAnswerSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	public String CommandType()
	{
		return "CommandExamQuestionAnswerSelect";
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_iExamID = CXmlElementUtil.GetAttribute(nodeCommand, "iExamID", _iExamID);
	}

	protected boolean DoSame(CCommand other)
	{
		CCommandExamQuestionAnswerSelect commandExamQuestionAnswerSelectOther = (CCommandExamQuestionAnswerSelect)other;
		// Two commands count as the same when they target the same exam ID.
		if (commandExamQuestionAnswerSelectOther == null || _iExamID != commandExamQuestionAnswerSelectOther._iExamID)
		{
			return false;
		}
		return true;
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CListExamQuestionAnswer listExamQuestionAnswer = new CListExamQuestionAnswer();
		CQueryHelper qh = new CQueryHelper();
		qh
				.set_sQueryText("SELECT QST_ID,CRT_ANS_YN,ANS,BLOB_ID_ANS_BODY FROM NT5_QST_MCHO_CHO_EXAM WHERE EXAM_ID=? ORDER BY QST_ID , ORD ");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(_iExamID)).toString());
		ResultSet dr = null;
		// The -1 start value means no group is open yet, so the first row opens a group before
		// listAnswer is used.
		int iQuestionID = -1;
		CItem.CTypedItemID typedItemID = null;
		CListExamQuestionAnswer.CExamQuestionAnswer examQuestionAnswer = null;
		ArrayList listAnswer = null;
		try
		{
			// Each row is one choice. Rows arrive sorted by QST_ID and then ORD, so all choices of
			// a question are consecutive and keep ORD order inside their list.
			for (dr = qh.ExecuteReader(queryConnection); dr.next();)
			{
				CQuestionMultipleChoice.CQuestionAnswerMultipleChoice answer = new CQuestionMultipleChoice.CQuestionAnswerMultipleChoice();
				answer.set_sKey(CDataReaderUtil.GetString(dr, "ANS"));
				// Only the exact string "Y" marks a correct choice; any other value, including
				// null, counts as not correct.
				answer.set_bCorrect("Y".equals(CDataReaderUtil.GetString(dr, "CRT_ANS_YN")));
				answer.set_iBlobAnswerBodyID(CDataReaderUtil.GetInt0(dr, "BLOB_ID_ANS_BODY"));
				// A change of QST_ID starts a new group. For example, rows for questions 7, 7, 9
				// give QM 7 with two choices and QM 9 with one.
				if (iQuestionID != CDataReaderUtil.GetInt0(dr, "QST_ID"))
				{
					iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
					typedItemID = new CItem.CTypedItemID("QM", iQuestionID);
					listAnswer = new ArrayList();
					examQuestionAnswer = new CListExamQuestionAnswer.CExamQuestionAnswer(typedItemID, listAnswer);
					listExamQuestionAnswer.get_listExamQuestionAnswer().add(examQuestionAnswer);
				}
				listAnswer.add(answer);
			}

		}
		finally
		{
			// Hands the reader and command to CloseDbObject whether or not reading threw.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		// The short-answer pass reuses the grouping variables, so each one is reset to its
		// starting state first.
		qh = new CQueryHelper();
		qh
				.set_sQueryText("SELECT QST_ID, ORD, SMILANS_NO, SHRT_ANS_ANS FROM NT5_QST_SHRT_ANS_CRT_ANS_EXAM WHERE EXAM_ID=? ORDER BY QST_ID , ORD, SMILANS_NO");
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(_iExamID)).toString());
		int iORD = -1;
		iQuestionID = -1;
		typedItemID = null;
		examQuestionAnswer = null;
		listAnswer = null;
		try
		{
			for (dr = qh.ExecuteReader(queryConnection); dr.next();)
			{
				CQuestionShort.CQuestionAnswerShort answer = new CQuestionShort.CQuestionAnswerShort();
				answer.set_sCorrectAnswer(CDataReaderUtil.GetString(dr, "SHRT_ANS_ANS"));
				// A new question opens a group and sets iORD to this row's ORD, so the ORD check
				// below does not open a second group for the same row.
				if (iQuestionID != CDataReaderUtil.GetInt0(dr, "QST_ID"))
				{
					iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
					iORD = CDataReaderUtil.GetInt0(dr, "ORD");
					typedItemID = new CItem.CTypedItemID("QS", iQuestionID);
					listAnswer = new ArrayList();
					examQuestionAnswer = new CListExamQuestionAnswer.CExamQuestionAnswer(typedItemID, listAnswer);
					listExamQuestionAnswer.get_listExamQuestionAnswer().add(examQuestionAnswer);
				}
				// Within one question, each distinct ORD becomes its own group, and rows that
				// share an ORD are collected together. For example, rows (3,1), (3,1), (3,2) give
				// two QS 3 entries holding two answers and one answer.
				if (iORD != CDataReaderUtil.GetInt0(dr, "ORD"))
				{
					iORD = CDataReaderUtil.GetInt0(dr, "ORD");
					typedItemID = new CItem.CTypedItemID("QS", iQuestionID);
					listAnswer = new ArrayList();
					examQuestionAnswer = new CListExamQuestionAnswer.CExamQuestionAnswer(typedItemID, listAnswer);
					listExamQuestionAnswer.get_listExamQuestionAnswer().add(examQuestionAnswer);
				}
				listAnswer.add(answer);
			}

		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return new CCommandResultData(listExamQuestionAnswer);
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		CXmlElementUtil.SetAttribute(nodeCommand, "iExamID", _iExamID);
	}

	int _iExamID;
}
