/*
 * Reads the per-question scores recorded for one exam answer sheet. ExecuteCommand builds a SELECT
 * on NT5_EXAM_QST_SCOR through the database's query builder, filtered by EXAM_ANS_ID. Every row
 * becomes one CExamAnswerQuestionScore in a single CListExamAnswerQuestionScore. The answer-sheet
 * ID is the only state used in the query and round-trips through XML as the iExamAnswerID
 * attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CQueryHelperSelect;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CExamAnswerQuestionScore;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CListExamAnswerQuestionScore;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_QST_SCOR;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamQuestionScoreSelect extends CCommand
{

	public CCommandExamQuestionScoreSelect(String sessionKey, int examAnswerID)
	{
		super(sessionKey);
		_iExamAnswerID = examAnswerID;
	}

	public CCommandExamQuestionScoreSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	public String CommandType()
	{
		return "CommandExamQuestionScoreSelect";
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_iExamAnswerID = CXmlElementUtil.GetAttribute(nodeCommand, "iExamAnswerID", _iExamAnswerID);
	}

	protected boolean DoSame(CCommand other)
	{
		CCommandExamQuestionScoreSelect commandExamQuestionScoreSelectOther = (CCommandExamQuestionScoreSelect)other;
		// Commands count as the same when they ask for the same answer-sheet ID.
		if (commandExamQuestionScoreSelectOther == null || _iExamAnswerID != commandExamQuestionScoreSelectOther._iExamAnswerID)
		{
			return false;
		}
		return true;
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CListExamAnswerQuestionScore listExamAnswerQuestionScore = new CListExamAnswerQuestionScore();
		CNT5_EXAM_QST_SCOR NT5_EXAM_QST_SCOR = new CNT5_EXAM_QST_SCOR(database.CreateQueryBuilder());
		NT5_EXAM_QST_SCOR.set_EXAM_ANS_ID(_iExamAnswerID);
		// The query is assembled field by field, and these field names are the columns the reader
		// below asks for by name.
		CQueryBuilder qb = database.CreateQueryBuilder();
		qb.set_sTableName("NT5_EXAM_QST_SCOR");
		qb.AddField("EXAM_ANS_ID");
		qb.AddField("QST_ID");
		qb.AddField("SCOR");
		qb.AddField("OX");
		qb.AddField("MARK_OPN");
		// Only rows of this one answer sheet are selected. No ordering is added, so entries follow
		// whatever order the database returns.
		qb.AddWhere("EXAM_ANS_ID", new Integer(_iExamAnswerID));
		CQueryHelperSelect qh = new CQueryHelperSelect(qb);
		// The reader is opened before the try, so a failure inside ExecuteReader never reaches the
		// finally block below.
		ResultSet dr = qh.ExecuteReader(queryConnection);
		try
		{
			while (dr.next())
			{
				int iExamAnswerID = CDataReaderUtil.GetInt0(dr, "EXAM_ANS_ID");
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// SCOR is read as a double, so fractional scores are kept.
				double dScore = CDataReaderUtil.GetDouble0(dr, "SCOR");
				String sOX = CDataReaderUtil.GetString(dr, "OX");
				// The flag is true when either CConvert.ConvertYN or CConvert.ConvertOX returns
				// true for the stored OX text.
				boolean bOX = CConvert.ConvertYN(sOX) || CConvert.ConvertOX(sOX);
				// MARK_OPN text is passed through unchanged as the correction string.
				String sCorrection = CDataReaderUtil.GetString(dr, "MARK_OPN");
				listExamAnswerQuestionScore.get_listExamAnswerQuestionScore().add(new CExamAnswerQuestionScore(
						iExamAnswerID,
						iQuestionID,
						dScore,
						bOX,
						sCorrection));
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return new CCommandResultData(listExamAnswerQuestionScore);
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		CXmlElementUtil.SetAttribute(nodeCommand, "iExamAnswerID", _iExamAnswerID);
	}

	int _iExamAnswerID;
}
