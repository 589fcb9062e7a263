/*
 * Runs the parent answer-apply command. It then stamps LAST_APY_EXAM_ST_DTS with the current time
 * on the NT5_EXAM_ANS rows for the command's exam and examinee.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Element;

public class CCommandUserAnswerApplyHanwha extends CCommandUserAnswerApply
{

    public CCommandUserAnswerApplyHanwha(String sSessionKey, int iExamID, String sExaminee,
            String sExamineeName, String sExamneIp) {
        super(sSessionKey, iExamID, sExaminee, sExamineeName, sExamneIp);
    }

    public CCommandUserAnswerApplyHanwha( CFactory factory, Element xmlElement )
    {
        super( factory, xmlElement );
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject siteObject
                                          , CDatabase database
                                          , IQueryConnection queryConnection ) throws Exception
    {
        // The parent runs first, and its result is returned unchanged after the extra update.
        CCommandResult commandResult = super.ExecuteCommand( siteObject, database, queryConnection );

        CQueryHelper qh = new CQueryHelper();
        // Rows are matched by exam and examinee rather than by answer ID, so every row for that
        // pair gets the new time.
        qh.set_sQueryText("UPDATE NT5_EXAM_ANS SET LAST_APY_EXAM_ST_DTS = ? "
                + "WHERE EXAM_ID = ? AND EXAMNE = ? ");
        // Parameters are bound in placeholder order: time, then exam ID as a string, then
        // examinee.
        qh.get_dicParameters().add( new Timestamp( System.currentTimeMillis() ) );
        qh.get_dicParameters().add( new StringBuffer( String.valueOf( _iExamID ) ).toString() );
        qh.get_dicParameters().add( _sExaminee );
        qh.Execute(queryConnection);

        return commandResult;
    }
}
