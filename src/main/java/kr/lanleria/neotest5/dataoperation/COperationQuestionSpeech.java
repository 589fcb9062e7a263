/*
 * Loads, inserts, updates and deletes speech questions. It extends the inherited question handling
 * with a second record that holds recording settings and two blob references. It also keeps
 * per-answer records that point at recorded answer blobs. Each operation runs the inherited
 * question step first and then the speech step on the same connection, so the base item's ID is
 * known when the speech record is written. Type mismatches are reported as CNTException
 * "Item_DiffrentType" instead of the raw runtime exception.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionSpeech;
import kr.lanleria.neotest5.database.table.CNT5_QST_SPCH;
import kr.lanleria.neotest5.database.table.CNT5_USR_ANS_ITM_SPCH;

public class COperationQuestionSpeech extends COperationQuestion {
    
    public COperationQuestionSpeech(CSiteObject siteObject) {
        super(siteObject);
    }

    //-------------------------------------------------------------------
    // COperationItem override
    //-------------------------------------------------------------------
    // 공통 Select
    public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception {
        CQueryHelper qhQuestion = _database.get_nt5Select().GetQHQuestionSpeechSelect(iItemID);

        ResultSet dr = null;
        try {
            dr = qhQuestion.ExecuteReader(queryConnection);

            // An ID with no row throws CNTException "DataBase_CannotReadData" rather than
            // returning null, so callers never receive an empty item.
            if(dr.next() == false) throw new CNTException("DataBase_CannotReadData");

            CQuestionSpeech qp = _siteObject.get_factory().CreateQuestionSpeech(iItemID);
            Read(dr, qp);
            return qp;

        } finally {
            // This runs on both the return path and the throw path, so the command and reader are
            // released even when no row is found or Read fails; dr is still null if ExecuteReader
            // itself threw.
            qhQuestion.CloseDbObject(qhQuestion.get_dbCommand(), dr);
        }        
    }

    /**
     * Fetches all requested IDs in one query and appends one speech question per returned row to
     * the caller's listItem, in the query's row order. IDs with no row add nothing, and an empty
     * result leaves listItem unchanged without an error.
     */
    public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception {
        CQueryHelper qhQuestion = _database.get_nt5Select().GetQHQuestionSpeechSelect(listItemID);

        ResultSet dr = null;
        try {
            dr = qhQuestion.ExecuteReader(queryConnection);

            while(dr.next()) {
                // The ID is taken from each row rather than from listItemID, so every object
                // matches the row it is filled from.
                int iItemID = CDataReaderUtil.GetInt0(dr, "ITEM_ID");
                CQuestionSpeech qp = _siteObject.get_factory().CreateQuestionSpeech(iItemID);
                Read(dr, qp);
                listItem.add(qp);
            }

        } finally {
            qhQuestion.CloseDbObject(qhQuestion.get_dbCommand(), dr);
        }        
    }

    /**
     * Casting before super.Read makes a non-speech item fail before any field is filled. The catch
     * turns that ClassCastException, and any other runtime exception from either reader, into
     * CNTException "Item_DiffrentType".
     */
    protected void Read(ResultSet dr, CItem item) throws Exception {
        try {
            CQuestionSpeech question = (CQuestionSpeech) item;
            super.Read(dr, item);

            _database.get_nt5Read().TblQuestionSpeechRead(dr, question);
        } catch (RuntimeException re) {
            throw new CNTException("Item_DiffrentType");
        }
    }

    // 공통 Insert
    public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception {
        try {
            CQuestionSpeech question = (CQuestionSpeech)item;

            // The base insert runs first and returns the new item ID, which becomes the speech
            // row's QST_ID. The same itemIDChangeSet is passed to the inherited step and to both
            // blob inserts.
            int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

            // Insert CNT5_QST_SPCH
            CNT5_QST_SPCH nt5QstSpch = new CNT5_QST_SPCH(_database.CreateQueryBuilder());
            nt5QstSpch.set_QST_ID(iItemIDNew);
            // InsertBlob stores each blob and returns its ID, which is kept in the speech row. The
            // correct-answer blob is inserted before the grading blob.
            nt5QstSpch.set_BLOB_ID_CRT_ANS(InsertBlob(queryConnection, question.get_blobCorrectAnswer(), itemIDChangeSet));
            nt5QstSpch.set_BLOB_ID_MARK_STD(InsertBlob(queryConnection, question.get_blobGradingPoint(), itemIDChangeSet));
            nt5QstSpch.set_REC_AUTO_ST_INTVL_SEC(question.get_iAutoStartInterval());
            nt5QstSpch.set_REC_FRB_SEC(question.get_iRecordingSeconds());
            nt5QstSpch.set_REC_FRB_NOT(question.get_iRecordingCount());
            nt5QstSpch.set_REC_BITS(question.get_iBits());
            nt5QstSpch.set_REC_FREQ(question.get_iFrequency());
            nt5QstSpch.set_REC_FILE_TP(question.get_sFileType());
            nt5QstSpch.set_REC_CHS(question.get_iChannels());
            
            // The speech row is written last, after its blobs, so it carries the IDs that
            // InsertBlob returned.
            _database.Insert(queryConnection, nt5QstSpch);
            return iItemIDNew;
        } catch (RuntimeException re) {
            throw new CNTException("Item_DiffrentType");
        }
    }

    //-------------------------------------------------------------------
    // COperationItem override
    //-------------------------------------------------------------------
    // 공통 Update
    public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception {
        try {
            // Both items are cast before the base update, so a wrong type fails before anything is
            // written.
            CQuestionSpeech questionSpeechOld = (CQuestionSpeech)itemOld;
            CQuestionSpeech questionSpeechNew = (CQuestionSpeech)itemNew;
            super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);
            
            // Update
            CNT5_QST_SPCH nt5QstSpch = new CNT5_QST_SPCH(_database.CreateQueryBuilder());
            // The row is keyed by the new item's ID, and each setter below runs only when the new
            // value differs from the old one.
            nt5QstSpch.set_QST_ID(questionSpeechNew.get_iItemID());
            
            if(questionSpeechNew.get_iAutoStartInterval() != questionSpeechOld.get_iAutoStartInterval())
                nt5QstSpch.set_REC_AUTO_ST_INTVL_SEC(questionSpeechNew.get_iAutoStartInterval());

            if(questionSpeechNew.get_iRecordingSeconds() != questionSpeechOld.get_iRecordingSeconds())
                nt5QstSpch.set_REC_FRB_SEC(questionSpeechNew.get_iRecordingSeconds());

            if(questionSpeechNew.get_iRecordingCount() != questionSpeechOld.get_iRecordingCount())
                nt5QstSpch.set_REC_FRB_NOT(questionSpeechNew.get_iRecordingCount());

            if(questionSpeechNew.get_iBits() != questionSpeechOld.get_iBits())
                nt5QstSpch.set_REC_BITS(questionSpeechNew.get_iBits());

            if(questionSpeechNew.get_iFrequency() != questionSpeechOld.get_iFrequency())
                nt5QstSpch.set_REC_FREQ(questionSpeechNew.get_iFrequency());

            // This is a null-safe string compare. Null against null counts as unchanged, while
            // null against "wav", or "wav" against null, counts as changed and assigns the new
            // value, which may be null.
            if(questionSpeechNew.get_sFileType() == null ? questionSpeechOld.get_sFileType() != null
                    : !questionSpeechNew.get_sFileType().equals(questionSpeechOld.get_sFileType()))
                nt5QstSpch.set_REC_FILE_TP(questionSpeechNew.get_sFileType());

            if(questionSpeechNew.get_iChannels() != questionSpeechOld.get_iChannels())
                nt5QstSpch.set_REC_CHS(questionSpeechNew.get_iChannels());

            _database.Update(queryConnection, nt5QstSpch);

            // Update BlobData
            UpdateBlob(queryConnection, questionSpeechOld.get_blobCorrectAnswer(), questionSpeechNew.get_blobCorrectAnswer());
            UpdateBlob(queryConnection, questionSpeechOld.get_blobGradingPoint(), questionSpeechNew.get_blobGradingPoint());
        } catch (RuntimeException re) {
            throw new CNTException("Item_DiffrentType");
        }        
    }
    
    //-------------------------------------------------------------------
    // COperationQuestion override
    //-------------------------------------------------------------------
    // 시험 응답 - 공통 사용자 답변
    public boolean UserAnswerDataIsExist(IQueryConnection queryConnection,
            int iUserAnswerID, int iQuestionID) throws Exception {
        // Returns true when the speech-answer query yields at least one row for this answer and
        // question, and false for an empty result.
        CQueryHelper qh = _database.get_nt5Select().GetQHUserAnswerDataSpeechSelect(iUserAnswerID, iQuestionID);

        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader(queryConnection);

            if (dr.next()) return true;
            else return false;
        } finally {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    
    public void UserAnswerDataInsert(IQueryConnection queryConnection, int iUserAnswerID,
            CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception {
        // The base answer is written outside the try, so a runtime exception from it propagates
        // unchanged instead of becoming "Item_DiffrentType".
        super.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
        try {
            // When the answer holds no recorded blob, the method returns after writing only the
            // base answer, and no speech row is created.
            CQuestionSpeech.CUserAnswerDataSpeech userAnswerDataspeech = (CQuestionSpeech.CUserAnswerDataSpeech)userAnswerData;

            // 답변파일이 나중에라도 올라가면 넣어라
            if(userAnswerDataspeech.get_blobUserAnswerSpeech() == null)
                return;

            // The speech row links the answer ID, the question ID and the blob ID returned by
            // InsertBlob, so it exists only for answers that came with a recording.
            CNT5_USR_ANS_ITM_SPCH nt5UsrAnsItmSpch = new CNT5_USR_ANS_ITM_SPCH(_database.CreateQueryBuilder());
            nt5UsrAnsItmSpch.set_EXAM_ANS_ID(iUserAnswerID);
            nt5UsrAnsItmSpch.set_QST_ID(userAnswerDataspeech.get_typedItemID().get_iItemID());
            nt5UsrAnsItmSpch.set_BLOB_ID_USR_ANS( InsertBlob(queryConnection, userAnswerDataspeech.get_blobUserAnswerSpeech(), itemIDChangeSet) );

            _database.Insert(queryConnection, nt5UsrAnsItmSpch);
        } catch (RuntimeException re) {
            throw new CNTException("Item_DiffrentType");
        }
    }

    /**
     * For answer data that is not a speech answer, this deletes the speech row for this answer and
     * question and does not call the inherited update; speech answers are handed to the inherited
     * update.
     */
    public void UserAnswerDataUpdate(IQueryConnection queryConnection, int iUserAnswerID,
            CQuestion.CUserAnswerData userAnswerData, CItemIDChangeSet itemIDChangeSet) throws Exception {
        // User Answer가 음성 답변이 아닌 경우 Delete
        if(userAnswerData instanceof CQuestionSpeech.CUserAnswerDataSpeech == false) {
            CNT5_USR_ANS_ITM_SPCH nt5UsrAnsItmSpch = new CNT5_USR_ANS_ITM_SPCH(_database.CreateQueryBuilder());
            nt5UsrAnsItmSpch.set_EXAM_ANS_ID(iUserAnswerID);
            // The row is keyed by answer ID and the question ID from the answer data, the same key
            // that UserAnswerDataInsert writes.
            nt5UsrAnsItmSpch.set_QST_ID(userAnswerData.get_typedItemID().get_iItemID());
            _database.Delete(queryConnection, nt5UsrAnsItmSpch);
        } else {
            super.UserAnswerDataUpdate(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
        }
    }

    public void UserAnswerDataDelete(IQueryConnection queryConnection,  int iUserAnswerID, int iQuestionID) throws Exception {
        // The inherited delete runs first, then the speech row with the same answer and question
        // key is deleted.
        super.UserAnswerDataDelete(queryConnection, iUserAnswerID, iQuestionID);

        CNT5_USR_ANS_ITM_SPCH nt5UsrAnsItmSpch = new CNT5_USR_ANS_ITM_SPCH(_database.CreateQueryBuilder());
        nt5UsrAnsItmSpch.set_EXAM_ANS_ID(iUserAnswerID);
        nt5UsrAnsItmSpch.set_QST_ID(iQuestionID);
        _database.Delete(queryConnection, nt5UsrAnsItmSpch);
    }    
}
