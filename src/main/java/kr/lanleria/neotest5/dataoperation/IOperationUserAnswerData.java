/*
 * Declares storage operations for a question's user answer data. The existence check is keyed by
 * user and question, while insert, update and delete are scoped by test ID. Insert and update also
 * take a CItemIDChangeSet.
 */
package kr.lanleria.neotest5.dataoperation;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;

public interface IOperationUserAnswerData {
	public boolean UserAnswerDataIsExist(IQueryConnection conn, int iUserID, int iQuestionID) throws Exception;
	public void UserAnswerDataInsert(IQueryConnection conn, int testID, CQuestion.CUserAnswerData data, CItemIDChangeSet changeSet) throws Exception;
	public void UserAnswerDataUpdate(IQueryConnection conn, int testID, CQuestion.CUserAnswerData data, CItemIDChangeSet changeSet) throws Exception;
	public void UserAnswerDataDelete(IQueryConnection conn, int testID, int iQuestionID) throws Exception;
}
