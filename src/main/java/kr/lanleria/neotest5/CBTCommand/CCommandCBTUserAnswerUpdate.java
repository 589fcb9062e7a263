/*
 * Records a CBT examinee's answer, first making sure an EXAM_ANS row exists for the exam and
 * examinee. ExecuteCommand looks up that row's ID. When none is found, it takes the next
 * EXAM_ANS_ID sequence value and inserts a new row in its own transaction. It then hands the rest
 * of the work to the parent answer-update command. The found or created ID is stored on the shared
 * _userAnswer, so the parent call sees it.
 */
package kr.lanleria.neotest5.CBTCommand;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.command.CCommandUserAnswerUpdate;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_ANS;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Element;

public class CCommandCBTUserAnswerUpdate extends CCommandUserAnswerUpdate {

	public CCommandCBTUserAnswerUpdate(String sSessionKey, CUserAnswer userAnswer) {
		super(sSessionKey, userAnswer);
	}
	
	public CCommandCBTUserAnswerUpdate(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);		
	}
	
	@Override
	public String CommandType() {		
		return "CommandCBTUserAnswerUpdate";
	}
	
	/**
	 * Two commands match when their user answers report Same; the comparison is left to
	 * CUserAnswer.
	 */
	protected boolean DoSame(CCommandCBTUserAnswerUpdate command) {		 
		return this._userAnswer.Same(command._userAnswer);		
	}
		
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		{
			// A result of zero or less means no existing row; it is still stored on the answer and
			// then replaced in the branch below.
			int iUserAnswerID = database.get_nt5Utility().SELECT_EXAM_ANS_ID_FROM_EXAM_ANS(queryConnection, _userAnswer.get_iExamID(), _userAnswer.get_sExaminee());
			_userAnswer.set_iUserAnswerID(iUserAnswerID);

			CLoggerDebug.debug(new StringBuffer("========== CommandCBTUserAnswerUpdate EXAM_ID:").append(_userAnswer.get_iExamID()).append("  EXAMNE:").append(_userAnswer.get_sExaminee()).append("    ==========").toString());
			if (iUserAnswerID <= 0)
			{
				iUserAnswerID = database.get_nt5Utility().GetNextSequence(queryConnection, "EXAM_ANS_ID");
				_userAnswer.set_iUserAnswerID(iUserAnswerID);
				// The transaction covers only the insert; the ID lookup and the sequence call run
				// before it begins.
				queryConnection.BeginTransaction();
				CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS(database.CreateQueryBuilder());
				nt5ExamAns.set_EXAM_ANS_ID(_userAnswer.get_iUserAnswerID());
				nt5ExamAns.set_EXAM_ID(_userAnswer.get_iExamID());
				nt5ExamAns.set_EXAMNE_NM(_userAnswer.get_sExamineeName());
				nt5ExamAns.set_EXAMNE(_userAnswer.get_sExaminee());
				nt5ExamAns.set_APY_EXAM_ST_DTS(_userAnswer.get_dStart());
				nt5ExamAns.set_APY_EXAM_STAT(_userAnswer.get_sStatus());
				nt5ExamAns.set_LFT_TIME_TP(_userAnswer.get_eLeftTimeType());
				nt5ExamAns.set_LFT_SEC(_userAnswer.get_iLeftTimeSecond());
				nt5ExamAns.set_SFF_INFO(_userAnswer.get_sShuffleInfo());
				nt5ExamAns.set_ExamneIp(_userAnswer.get_sExamneIp());
				// This second status call comes after the answer's own status is set, so the
				// inserted row is stored with "F".
				nt5ExamAns.set_APY_EXAM_STAT("F");

				int updateCnt = database.Insert(queryConnection, nt5ExamAns);
				// An insert count below 1 rolls back and fails the command without ever calling
				// the parent update.
				if (updateCnt < 1)
				{
					CLoggerDebug.debug("========== CommandCBTUserAnswerUpdate fail==========");
					queryConnection.Rollback();
					return CCommandResult.CreateFailed("UserAnswerApply_UserAnswerNotFound");
				}
				queryConnection.Commit();				
				CLoggerDebug.debug(new StringBuffer("========== CommandCBTUserAnswerUpdate create answerId=").append(iUserAnswerID).append(" ==========").toString());
			}
		}
		
		// The parent's result is discarded; once it returns without throwing, this command reports
		// success.
		super.ExecuteCommand(siteObject, database, queryConnection);

		CLoggerDebug.debug("========== CommandCBTUserAnswerUpdate success==========");
		return CCommandResult.CreateSuccess();
	}

}
