/*
 * Records a score that a marker gives to one question of one user answer. Within a single
 * transaction it counts the existing marking-history rows for that answer and question. It then
 * updates or inserts the NT5_EXAM_QST_SCOR row depending on that count. Finally it appends a
 * marking-history entry stamped with the next order number, the session user and the current time.
 * The three integer fields travel through XML as iUserAnswerID, iQuestionID and iScore.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_MARK_HIST;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_QST_SCOR;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerScoringByMaker extends CCommand {
	int _iUserAnswerID;
	int _iQuestionID;
	int _iScore;

	public CCommandUserAnswerScoringByMaker(String sSessionKey,
			int iUserAnswerID, int iQuestionID, int iScore) {
		super(sSessionKey);

		_iUserAnswerID = iUserAnswerID;
		_iQuestionID = iQuestionID;
		_iScore = iScore;
	}

	public CCommandUserAnswerScoringByMaker(CFactory factory,
			Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		queryConnection.BeginTransaction();

		int iCountUserAnswerScore = database
				.get_nt5Utility()
				.SELECT_COUNT_FROM_NT5_EXAM_MARK_HIST(queryConnection,
						_iUserAnswerID, _iQuestionID);

		// Any history row for this answer and question is taken to mean a score row already
		// exists, so that row is updated; with none, a new score row is inserted. The count is
		// read before this command adds its own history entry.
		if (iCountUserAnswerScore > 0) {
			CNT5_EXAM_QST_SCOR nt5ExamQstScor = new CNT5_EXAM_QST_SCOR(database
					.CreateQueryBuilder());

			nt5ExamQstScor.set_EXAM_ANS_ID(_iUserAnswerID);
			nt5ExamQstScor.set_QST_ID(_iQuestionID);
			nt5ExamQstScor.set_SCOR(_iScore);

			database.Update(queryConnection, nt5ExamQstScor);
		} else {
			CNT5_EXAM_QST_SCOR nt5ExamQstScor = new CNT5_EXAM_QST_SCOR(database
					.CreateQueryBuilder());

			nt5ExamQstScor.set_EXAM_ANS_ID(_iUserAnswerID);
			nt5ExamQstScor.set_QST_ID(_iQuestionID);
			nt5ExamQstScor.set_SCOR(_iScore);

			database.Insert(queryConnection, nt5ExamQstScor);
		}

		// The next order number is the current maximum plus one; if the highest ORD so far is 2,
		// this entry gets 3.
		int iOrder = database
				.get_nt5Utility()
				.SELECT_MAX_ORD_FROM_NT5_EXAM_MARK_HIST(queryConnection,
						_iUserAnswerID, _iQuestionID) + 1;

		CNT5_EXAM_MARK_HIST nt5ExamMarkHist = new CNT5_EXAM_MARK_HIST(database
				.CreateQueryBuilder());

		nt5ExamMarkHist.set_EXAM_ANS_ID(_iUserAnswerID);
		nt5ExamMarkHist.set_QST_ID(_iQuestionID);
		nt5ExamMarkHist.set_ORD(iOrder);
		// GetSessionUserID is inherited from CCommand and ties this history entry to the user of
		// the command's session.
		nt5ExamMarkHist.set_MARKER_ID(GetSessionUserID());
		nt5ExamMarkHist.set_SCOR(_iScore);
		nt5ExamMarkHist
				.set_MARK_DTS(new Timestamp(System.currentTimeMillis()));

		database.Insert(queryConnection, nt5ExamMarkHist);

		// Commit is reached only if every read and write above succeeded; an exception propagates
		// without committing.
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return "CCommandUserAnswerScoringByMaker";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		nodeCommand.setAttribute("iUserAnswerID",
				new StringBuffer(String.valueOf(_iUserAnswerID)).toString());
		nodeCommand.setAttribute("iQuestionID",
				new StringBuffer(String.valueOf(_iQuestionID)).toString());
		nodeCommand.setAttribute("iScore",
				new StringBuffer(String.valueOf(_iScore)).toString());
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_iUserAnswerID = Integer.parseInt(nodeCommand
				.getAttribute("iUserAnswerID"));
		_iQuestionID = Integer.parseInt(nodeCommand
				.getAttribute("iQuestionID"));
		_iScore = Integer.parseInt(nodeCommand.getAttribute("iScore"));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		try {
			// A null argument makes the field access throw NullPointerException, and another
			// command type makes the cast throw ClassCastException; the catch turns both into
			// false.
			CCommandUserAnswerScoringByMaker commandUserAnswerScoringByMaker = (CCommandUserAnswerScoringByMaker) other;

			// The score must match too, so the same answer and question with a different score
			// count as different commands.
			if (_iUserAnswerID == commandUserAnswerScoringByMaker._iUserAnswerID
					&& _iQuestionID == commandUserAnswerScoringByMaker._iQuestionID
					&& _iScore == commandUserAnswerScoringByMaker._iScore)
				return true;
			else
				return false;

		} catch (RuntimeException re) {
			return false;
		}
	}

}
