/*
 * Saves one item's answer like the parent and, in the same transaction, appends a row to the user
 * answer log through InsertUsrAnsLog. The upsert is repeated here rather than inherited, so edits
 * to the parent's ExecuteCommand must be mirrored. After the save, the log values are derived from
 * the answer type. Multiple-choice and short answers become one delimited string. An essay answer
 * becomes the blob ID found in the change set filled by the save.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationUserAnswerData;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Element;

public class CCommandUserAnswerDataInsertHanwha extends CCommandUserAnswerDataInsert {
    public CCommandUserAnswerDataInsertHanwha(CFactory factory, Element xmlElement) {
        super(factory, xmlElement);
    }

    public CCommandUserAnswerDataInsertHanwha(String sSessionKey, int iUserAnswerID,
            CQuestion.CUserAnswerData userAnswerData) {
        super(sSessionKey, iUserAnswerID, userAnswerData);
    }

    protected CCommandResult ExecuteCommand( CSiteObject siteObject
                                           , CDatabase database
                                           , IQueryConnection queryConnection ) throws Exception
    {
        queryConnection.BeginTransaction();

        // Must be filled by the update or insert before the essay branch below reads its blob
        // mapping.
        CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();

        IOperationUserAnswerData operationUserAnswer = siteObject.GetOperationUserAnswer( _userAnswerData.get_typedItemID()
                                                                                                          .get_sType() );

        if ( operationUserAnswer.UserAnswerDataIsExist( queryConnection
                                                      , _iUserAnswerID
                                                      , _userAnswerData.get_typedItemID()
                                                                       .get_iItemID() ) )
        {
            operationUserAnswer.UserAnswerDataUpdate( queryConnection
                                                    , _iUserAnswerID
                                                    , _userAnswerData
                                                    , itemIDChangeSet);
        }
        else
        {
            operationUserAnswer.UserAnswerDataInsert( queryConnection
                                                    , _iUserAnswerID
                                                    , _userAnswerData
                                                    , itemIDChangeSet );
        }

        // insert usr_ans_log
        String ansQMorQS = "";
        // ansQMorQS stays "" unless the type is "QM" or "QS". This value stays -1 unless the essay
        // blob lookup finds a mapping.
        int ansQEBlobId = -1;

        String sType = _userAnswerData.get_typedItemID().get_sType();
        // Each chosen key is followed by char 7. For example, keys "2" and "4" give "2", char 7,
        // "4", char 7. An empty list leaves "".
        if (sType.equals("QM")) {
            CQuestionMultipleChoice.CUserAnswerDataMultipleChoice userAnswerData = (CQuestionMultipleChoice.CUserAnswerDataMultipleChoice) _userAnswerData;
            for(int i=0; i < userAnswerData.get_listUserAnswerKey().size() ; i++) {
                String sUserAnswerKey = (String) userAnswerData.get_listUserAnswerKey().get(i);
                ansQMorQS = new StringBuffer(String.valueOf(ansQMorQS)).append(sUserAnswerKey).append((char)7).toString();
            }

        } else if (sType.equals("QS")) {
            // Short answers use the same char-7-terminated format over the list of short answer
            // texts.
            CQuestionShort.CUserAnswerDataShort userAnswerData = (CQuestionShort.CUserAnswerDataShort) _userAnswerData;
            for(int i=0; i < userAnswerData.get_listUserAnswerShort().size() ; i++) {
                String sUserAnswerKey = (String) userAnswerData.get_listUserAnswerShort().get(i);
                ansQMorQS = new StringBuffer(String.valueOf(ansQMorQS)).append(sUserAnswerKey).append((char)7).toString();
            }

        } else if (sType.equals("QE")) {
            CQuestionEssay.CUserAnswerDataEssay userAnswerData = (CQuestionEssay.CUserAnswerDataEssay) _userAnswerData;
            // Change-set keys and values are strings. The essay's blob ID is looked up by its
            // decimal text, and the mapped value is parsed back to int. With no entry, the log
            // gets -1.
            if ( itemIDChangeSet.get_dicBlobID().get(new StringBuffer().append(userAnswerData.get_iBlobUserAnswerEssayID()).toString()) != null ) {
                ansQEBlobId = Integer.parseInt((String)itemIDChangeSet.get_dicBlobID().get(new StringBuffer().append(userAnswerData.get_iBlobUserAnswerEssayID()).toString()));
            }
        }

        int iItemID = _userAnswerData.get_typedItemID().get_iItemID();


        CLoggerDebug.debug(new StringBuffer(">> _iUserAnswerID : ").append(_iUserAnswerID).toString());
        CLoggerDebug.debug(new StringBuffer(">> iItemID : ").append(iItemID).toString());
        CLoggerDebug.debug(new StringBuffer(">> ansQMorQS : ").append(ansQMorQS).toString());
        CLoggerDebug.debug(new StringBuffer(">> ansQEBlobId : ").append(ansQEBlobId).toString());

        // Goes through the site object's database rather than the database parameter. It uses the
        // same query connection, so the log row shares the transaction and commits with the
        // answer.
        siteObject.get_database().get_nt5Select().InsertUsrAnsLog(queryConnection,
                                                                  _iUserAnswerID,
                                                                  iItemID ,
                                                                  ansQMorQS,
                                                                  ansQEBlobId);

        queryConnection.Commit();

        return new CCommandResultData( itemIDChangeSet );
    }
}
