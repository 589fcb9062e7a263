/*
 * Abstract base for question item operations, built on top of the common item operations. It
 * reads, inserts and updates the CNT5_QST row, which holds the body, hint and explanation blobs,
 * the allocated score and an authored level. The base item columns are always handled first
 * through the superclass. It also manages the attachment files of a user's answer to a question.
 * Existing attachments are always deleted before new ones are written, so an insert replaces any
 * earlier set.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.database.table.CNT5_QST;
import kr.lanleria.neotest5.database.table.CNT5_USR_ANS_ITM_ATCHFILE;

abstract class COperationQuestion extends COperationItem implements IOperationUserAnswerData {

	public COperationQuestion(CSiteObject siteObject) {
		super(siteObject);
	}

	@Override
	protected void Read(ResultSet dr, CItem item) throws Exception {
		CQuestion question = (CQuestion) item;
		if (question == null) {
			throw new CNTException("Item_DiffrentType");
		}

		super.Read(dr, item);
		_database.get_nt5Read().TblQuestionRead(dr, question);
	}

	@Override
	public int ItemInsert(IQueryConnection queryConnection, CItem item,
			CItemIDChangeSet itemIDChangeSet) throws Exception {
		CQuestion question = (CQuestion) item;
		if (question == null) {
			throw new CNTException("Item_DiffrentType");
		}

		int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

		CNT5_QST nt5Qst = new CNT5_QST(_database.CreateQueryBuilder());
		nt5Qst.set_QST_ID(iItemIDNew);
		nt5Qst.set_BLOB_ID_BODY(InsertBlob(queryConnection,
				question.get_blobBody(), itemIDChangeSet));
		nt5Qst.set_BLOB_ID_HINT(InsertBlob(queryConnection,
				question.get_blobHint(), itemIDChangeSet));
		nt5Qst.set_BLOB_ID_EXPN(InsertBlob(queryConnection,
				question.get_blobComment(), itemIDChangeSet));
		nt5Qst.set_PNT(question.get_fAllocScore());
		// An authored level of 0 is stored as a NULL GIVE_QST_DFCT_ID; any other value is stored
		// as it is.
		if(question.get_iLevelAuthored() == 0) {
			nt5Qst.SetCustomField("GIVE_QST_DFCT_ID", null);
		} else {
			nt5Qst.set_GIVE_QST_DFCT_ID(question.get_iLevelAuthored());
		}
		_database.Insert(queryConnection, nt5Qst);

		return iItemIDNew;
	}

	@Override
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld,
			CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID)
			throws Exception {
		CQuestion questionNew = (CQuestion) itemNew;
		if (questionNew == null) {
			throw new CNTException("Item_DiffrentType");
		}

		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet,
				iUserID);

		CQuestion questionOld = (CQuestion) itemOld;
		if (questionOld == null) {
			throw new CNTException("Item_DiffrentType");
		}

		UpdateBlob(queryConnection, questionOld.get_blobBody(),
				questionNew.get_blobBody());
		UpdateBlob(queryConnection, questionOld.get_blobHint(),
				questionNew.get_blobHint());
		UpdateBlob(queryConnection, questionOld.get_blobComment(),
				questionNew.get_blobComment());

		// This update row sets only the ID, score and level; the blob contents are updated through
		// UpdateBlob above.
		CNT5_QST nt5Qst = new CNT5_QST(_database.CreateQueryBuilder());
		nt5Qst.set_QST_ID(questionNew.get_iItemID());
		nt5Qst.set_PNT(questionNew.get_fAllocScore());
		if(questionNew.get_iLevelAuthored() == 0) {
			nt5Qst.SetCustomField("GIVE_QST_DFCT_ID", null);
		} else {
			nt5Qst.set_GIVE_QST_DFCT_ID(questionNew.get_iLevelAuthored());
		}
		_database.Update(queryConnection, nt5Qst);
	}

	public abstract boolean UserAnswerDataIsExist(IQueryConnection queryConnection,
			int iUserAnswerID, int iQuestionID) throws Exception;

	public void UserAnswerDataInsert(IQueryConnection queryConnection,
			int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData,
			CItemIDChangeSet itemIDChangeSet) throws Exception {
		if (userAnswerData == null) {
			throw new CNTException("Item_DiffrentType");
		}

		// 기존 데이터를 Clearing한다.
		UserAnswerDataDelete(queryConnection, iUserAnswerID,
				userAnswerData.get_typedItemID().get_iItemID());

		if (userAnswerData.get_listAttachFile().size() > 0) {
			for (int i = 0; i < userAnswerData.get_listAttachFile().size(); ++i) {
				CBlobFile blobFile = (CBlobFile) (userAnswerData.get_listAttachFile()
						.get(i));
				CNT5_USR_ANS_ITM_ATCHFILE nt5UsrAnsItmAttachFile = new CNT5_USR_ANS_ITM_ATCHFILE(
						_database.CreateQueryBuilder());
				nt5UsrAnsItmAttachFile.set_EXAM_ANS_ID(iUserAnswerID);
				nt5UsrAnsItmAttachFile.set_QST_ID(userAnswerData
						.get_typedItemID().get_iItemID());
				nt5UsrAnsItmAttachFile.set_BLOB_ID_ATCHFILE(InsertUserFileBlob(
						queryConnection, blobFile, itemIDChangeSet));
				nt5UsrAnsItmAttachFile.set_ORD(i + 1);
				_database.Insert(queryConnection, nt5UsrAnsItmAttachFile);
			}
		}
	}

	public void UserAnswerDataUpdate(IQueryConnection queryConnection,
			int iUserAnswerID, CQuestion.CUserAnswerData userAnswerData,
			CItemIDChangeSet itemIDChangeSet) throws Exception {
		if (userAnswerData == null) {
			throw new CNTException("Item_DiffrentType");
		}

		// Update is the same delete followed by UserAnswerDataInsert, which also clears the rows
		// before writing.
		UserAnswerDataDelete(queryConnection, iUserAnswerID,
				userAnswerData.get_typedItemID().get_iItemID());
		UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData,
				itemIDChangeSet);
	}

	public void UserAnswerDataDelete(IQueryConnection queryConnection,
			int iUserAnswerID, int iQuestionID) throws Exception {
		CNT5_USR_ANS_ITM_ATCHFILE nt5UsrAnsItmAttachFile = new CNT5_USR_ANS_ITM_ATCHFILE(
				_database.CreateQueryBuilder());
		nt5UsrAnsItmAttachFile.set_EXAM_ANS_ID(iUserAnswerID);
		nt5UsrAnsItmAttachFile.set_QST_ID(iQuestionID);
		_database.Delete(queryConnection, nt5UsrAnsItmAttachFile);
	}
}
