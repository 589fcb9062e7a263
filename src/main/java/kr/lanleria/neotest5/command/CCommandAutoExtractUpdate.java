/*
 * Saves an edited auto-extract definition in a single transaction. The header row is updated
 * first, and every condition and difficulty-count row for that ID is deleted. The conditions are
 * then written again from _autoExtract, each with a new ID. The command can be built directly from
 * a session key and data, or rebuilt from XML through DeserializeCommandData.
 * SerializeCommandData, DeserializeCommandData and DoSame all work on the same _autoExtract.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_COND;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_TP;
import kr.lanleria.neotest5.database.table.CNT5_DFCT_QST_CNT;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractUpdate extends CCommand
{
    /**
     * The definition to save. It is set by the first constructor, or filled by
     * DeserializeCommandData when the command is built from XML. ExecuteCommand also writes the
     * new condition IDs back into its conditions.
     */
    CAutoExtract _autoExtract;

    public CCommandAutoExtractUpdate(String sSessionKey, CAutoExtract autoExtract)
    {
        super(sSessionKey);
        _autoExtract = autoExtract;
    }

    public CCommandAutoExtractUpdate(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    /**
     * The header row is keyed by the existing auto-extract ID and stamped with the session user.
     */
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        // The transaction is opened before the header update, so the delete and the reinsert of
        // the conditions commit together at the end.
        queryConnection.BeginTransaction();

        {
            // Table NT5_AUTO_EXTR_TP의 값을 저장한다. 
            CNT5_AUTO_EXTR_TP nt5AutoExtrTp = new CNT5_AUTO_EXTR_TP(database.CreateQueryBuilder());
            nt5AutoExtrTp.set_AUTO_EXTR_TP_ID(_autoExtract.get_iAutoExtractID());
            nt5AutoExtrTp.set_ORD(_autoExtract.get_iOrder());
            nt5AutoExtrTp.set_TITL(_autoExtract.get_sTitle());
            nt5AutoExtrTp.set_REGDTS(_autoExtract.get_dtRegistered());
            nt5AutoExtrTp.set_USR_ID(this.GetSessionUserID());
            database.Update(queryConnection, nt5AutoExtrTp);
        }

        {
            // Table NT5_DFCT_QST_CNT에서 해당 ID에 대한 데이터 삭제
            database.get_nt5Utility().DELETE_NT5_DFCTBY_QSR_CNT_WHERE_AUTO_EXTR_TP_ID(queryConnection, _autoExtract.get_iAutoExtractID());
            // Table NT5_AUTO_EXTR_COND에서 해당 ID에 대한 데이터 삭제
            database.get_nt5Utility().DELETE_NT5_AUTO_EXTR_COND_WHERE_AUTO_EXTR_TP_ID(queryConnection, _autoExtract.get_iAutoExtractID());
        }

        {
            // The order is 1-based and follows list position, so three conditions get ORD 1, 2 and
            // 3 whatever order they had before.
            int conditionOrd = 0;

            for (int conditionIndex = 0; conditionIndex < _autoExtract.get_listAutoExtractCondition().size(); conditionIndex++)
            {
                CAutoExtract.CAutoExtractCondition condition = (CAutoExtract.CAutoExtractCondition)_autoExtract.get_listAutoExtractCondition().get(conditionIndex);
                conditionOrd++;

                // Every condition gets a fresh sequence ID, even one that already had an ID,
                // because all old condition rows were deleted above.
                int iNewCondID = database.get_nt5Utility().GetNextSequence(queryConnection, "AUTO_EXTR_COND_ID");
                {
                    // Table NT5_AUTO_EXTR_COND에 삽입
                    CNT5_AUTO_EXTR_COND nt5AutoExtrCond = new CNT5_AUTO_EXTR_COND(database.CreateQueryBuilder());
                    nt5AutoExtrCond.set_AUTO_EXTR_COND_ID(iNewCondID);
                    nt5AutoExtrCond.set_AUTO_EXTR_COND_ORD(conditionOrd);
                    nt5AutoExtrCond.set_TITL(condition.get_sTitle());
                    // An empty question type leaves QST_TP unset on the row instead of storing an
                    // empty string.
                    if (condition.get_sQuestionType().length() > 0)
                    {
                        nt5AutoExtrCond.set_QST_TP(condition.get_sQuestionType());
                    }
                    nt5AutoExtrCond.set_AUTH_FNSH_USE_YN(CConvert.ConvertYN(condition.is_bAuthoringFinished()));
                    // Folder and code IDs of zero or less mean none, so FLD_ID and CLS_CD_ID are
                    // left unset.
                    if (condition.get_iFolderID() > 0)
                    {
                        nt5AutoExtrCond.set_FLD_ID(condition.get_iFolderID());
                    }
                    if (condition.get_iCodeID() > 0)
                    {
                        nt5AutoExtrCond.set_CLS_CD_ID(condition.get_iCodeID());
                    }
                    nt5AutoExtrCond.set_DFCT_USE_YN(CConvert.ConvertYN(condition.is_bUseDifficultyDegree()));
                    nt5AutoExtrCond.set_QST_CNT(condition.get_iQuestionCount());
                    nt5AutoExtrCond.set_AUTO_EXTR_TP_ID(this._autoExtract.get_iAutoExtractID());
                    database.Insert(queryConnection, nt5AutoExtrCond);
                }
                // 자동 생성의 ConditionID를 지정하여 준다. 
                condition.set_iConditionID(iNewCondID);

                // Table NT5_DFCT_QST_CNT에 삽입
                for (int degreeIndex = 0; condition.is_bUseDifficultyDegree() && degreeIndex < condition.get_listDegreeQuestionCount().size(); degreeIndex++)
                {
                    CAutoExtract.CAutoExtractCondition.CDegreeQuestionCount dqc = (CAutoExtract.CAutoExtractCondition.CDegreeQuestionCount)condition.get_listDegreeQuestionCount().get(degreeIndex);
                    {
                        CNT5_DFCT_QST_CNT nt5DfcQstCnt = new CNT5_DFCT_QST_CNT(database.CreateQueryBuilder());
                        nt5DfcQstCnt.set_AUTO_EXTR_COND_ID(condition.get_iConditionID());
                        nt5DfcQstCnt.set_DFCT_ID(dqc.get_iDifficultyID());
                        nt5DfcQstCnt.set_QST_CNT(dqc.get_iQuestionCount());
                        database.Insert(queryConnection, nt5DfcQstCnt);
                    }
                }

            }
        }

        // Commit 수행 
        queryConnection.Commit();
        return CCommandResult.CreateSuccess();
    }

    public String CommandType()
    {
        return "CommandAutoExtractUpdate";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.appendChild(_autoExtract.Serialize(xmlDocument));
    }

    /**
     * When the command is built from XML, _autoExtract is null, so the factory creates it. The
     * child element whose name matches that object's NodeName is then passed to Deserialize.
     */
    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        if (_autoExtract == null)
        {
            _autoExtract = factory.CreateAutoExtract();
        }
        Element child = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _autoExtract.NodeName());
        _autoExtract.Deserialize(factory, child);
    }

    /**
     * Casts without a type check, so other must be a CCommandAutoExtractUpdate. Equality is left
     * to CAutoExtract.Same.
     */
    protected boolean DoSame(CCommand other)
    {
        CCommandAutoExtractUpdate eu = (CCommandAutoExtractUpdate)other;
        return _autoExtract.Same(eu._autoExtract);
    }
}
