/*
 * Finish command whose final status comes from an extra sApplyExamStat XML attribute instead of
 * being fixed at "F". ExecuteCommand repeats the parent's flow without calling it: the status
 * check for "A" or "F", one transaction updating end time, status and remaining seconds, optional
 * short-answer scoring, then commit. Edits to the parent's ExecuteCommand therefore do not reach
 * this class and must be mirrored here.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;
import java.util.Date;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_ANS;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Element;

public class CCommandUserAnswerApplyFinishHanwha extends CCommandUserAnswerApplyFinish {
    /**
     * Status written to APY_EXAM_STAT; only DeserializeCommandData sets it.
     */
    String _sApplyExamStat;

    public CCommandUserAnswerApplyFinishHanwha(String sSessionKey, int iUserAnswerID) {
        super(sSessionKey, iUserAnswerID);
    }

    public CCommandUserAnswerApplyFinishHanwha(CFactory factory, Element xmlElement) {
        super(factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
            IQueryConnection queryConnection) throws Exception {

        String status = database.get_nt5Utility().GetUserAnswerStatus(queryConnection, _iUserAnswerID);
        CLoggerDebug.debug(new StringBuffer(">>> status : ").append(status).toString());

        if ("A".equals(status) == false && "F".equals(status) == false) {
            throw new CNTException("UserAnswerApply_NotSupportedFinishStatus");
        }

        queryConnection.BeginTransaction();

        Date dApplyFinish = new Timestamp(System.currentTimeMillis());

        CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS(database.CreateQueryBuilder());
        nt5ExamAns.set_EXAM_ANS_ID(_iUserAnswerID);
        nt5ExamAns.set_APY_EXAM_END_DTS(dApplyFinish);
        // Writes the deserialized status. For example, an empty attribute becomes "F", which is
        // what gets stored.
        nt5ExamAns.set_APY_EXAM_STAT(_sApplyExamStat);
        /** 남은 시간 업데이트 **/
        nt5ExamAns.set_LFT_SEC(_iLeftSecond);
        database.Update(queryConnection, nt5ExamAns);

        CLoggerDebug.debug(new StringBuffer("finish acme > marking_proc_yn : ").append(_sMarkingProcYn).toString());

        // As in the parent, only an explicit "N" skips the scoring procedure.
        if ("N".equals(_sMarkingProcYn) == false) {
            database.get_nt5Utility().NP_SCOR_PROC(queryConnection, _iUserAnswerID, "SHORT");
        }

        queryConnection.Commit();
        return new CCommandResultValue(CConvert.DateToString(dApplyFinish, "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
        // The parent first fills the answer ID, marking flag and remaining seconds; this class
        // adds only the status attribute.
        super.DeserializeCommandData(factory, nodeCommand);
        _sApplyExamStat = nodeCommand.getAttribute("sApplyExamStat");
        // DOM getAttribute returns "" for an absent attribute, so a missing sApplyExamStat
        // defaults to "F", the parent's fixed status.
        if (_sApplyExamStat.equals("")) {
            _sApplyExamStat = "F";
        }

        CLoggerDebug.debug(new StringBuffer("sMarkingProcYn : ").append(_sApplyExamStat).toString());
    }
}
