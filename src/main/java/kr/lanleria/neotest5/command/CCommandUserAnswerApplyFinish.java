/*
 * Marks one user answer record as finished. ExecuteCommand first checks that the record's status
 * is "A" or "F". In one transaction it then stamps the end time, sets the status to "F", stores
 * the remaining seconds and, unless the marking flag is "N", runs the short-answer scoring
 * procedure before committing. The finish time is returned as a "yyyy-MM-dd HH:mm:ss" string. The
 * fields are filled either by the constructor, which sets only the answer ID, or by
 * DeserializeCommandData from XML attributes. SerializeCommandData writes the same attribute
 * names, so the two must stay in step.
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerApplyFinish extends CCommand
{
    /**
     * Key of the NT5_EXAM_ANS row to finish, and the only field DoSame compares.
     */
    int _iUserAnswerID;
    /**
     * "N" skips scoring. Any other value lets scoring run, including null from the session-key
     * constructor and "" after deserializing a missing attribute.
     */
    String _sMarkingProcYn;
    /**
     * Remaining seconds written to LFT_SEC; stays 0 unless deserialized from a parsable attribute.
     */
    int _iLeftSecond;

    public CCommandUserAnswerApplyFinish( String sSessionKey
                                        , int iUserAnswerID )
    {
        super( sSessionKey );
        _iUserAnswerID = iUserAnswerID;
    }

    public CCommandUserAnswerApplyFinish( CFactory factory, Element xmlElement )
    {
        super( factory, xmlElement );
    }

    @Override protected CCommandResult ExecuteCommand( CSiteObject siteObject
                                                     , CDatabase database
                                                     , IQueryConnection queryConnection ) throws Exception
    {
        CLoggerDebug.debug( new StringBuffer( "_sMarkingProcYn : " ).append( _sMarkingProcYn )
                                                                                         .toString() );

        {
            // The status is read before the transaction begins. Only "A" and "F" pass, so a record
            // already at "F" can be finished again, which overwrites its stored end time.
            String status = database.get_nt5Utility().GetUserAnswerStatus( queryConnection, _iUserAnswerID );
            if ( "A".equals( status ) == false && "F".equals( status ) == false )
            {
                throw new CNTException( "UserAnswerApply_NotSupportedFinishStatus" );
            }
        }

        queryConnection.BeginTransaction();

        // One timestamp serves both the stored end time and the returned string, so the two always
        // match.
        Date dApplyFinish = new Timestamp( System.currentTimeMillis() );
        {
            CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS( database.CreateQueryBuilder() );

            nt5ExamAns.set_EXAM_ANS_ID( _iUserAnswerID );
            nt5ExamAns.set_APY_EXAM_END_DTS( dApplyFinish );
            nt5ExamAns.set_APY_EXAM_STAT( "F" );
            /** 남은 시간 업데이트 **/
            nt5ExamAns.set_LFT_SEC(_iLeftSecond);
            database.Update( queryConnection, nt5ExamAns );
        }

        // Scoring runs inside the same transaction as the update, so the commit below covers both
        // writes.
        if ( "N".equals( _sMarkingProcYn ) == false )
        {
            database.get_nt5Utility().NP_SCOR_PROC( queryConnection, _iUserAnswerID, "SHORT" );
        }

        queryConnection.Commit();

        return new CCommandResultValue( CConvert.DateToString( dApplyFinish, "yyyy-MM-dd HH:mm:ss" ) );
    }

    public String CommandType()
    {
        return "CommandUserAnswerApplyFinish";
    }

    @Override protected void SerializeCommandData( Document xmlDocument, Element nodeCommand )
    {
        nodeCommand.setAttribute( "iUserAnswerID", new StringBuffer( String.valueOf( _iUserAnswerID ) ).toString() );
        nodeCommand.setAttribute( "sMarkingProcYn", _sMarkingProcYn );
        nodeCommand.setAttribute( "iLeftSecond", String.valueOf( _iLeftSecond ) );
    }

    @Override protected void DeserializeCommandData( CFactory factory, Element nodeCommand )
    {
        _iUserAnswerID = Integer.parseInt( nodeCommand.getAttribute( "iUserAnswerID" ) );
        _sMarkingProcYn = nodeCommand.getAttribute( "sMarkingProcYn" );

        String sLeftSecond = nodeCommand.getAttribute( "iLeftSecond" );

        // Normalizes a null attribute value to "", which still counts as "not N", so scoring runs.
        if ( _sMarkingProcYn == null )
        {
            _sMarkingProcYn = "";
        }
        // An empty or missing iLeftSecond keeps the current value, which is 0 for a fresh command.
        // An unparsable value is logged and ignored in the same way instead of failing
        // deserialization.
        if ( sLeftSecond != null
                && !sLeftSecond.equals( "" ) )
        {
            try
            {
                _iLeftSecond = Integer.parseInt( sLeftSecond );
            }
            catch ( Exception e )
            {
                CLoggerDebug.error( e );
            }
        }
        CLoggerDebug.debug( new StringBuffer( "nodeName : " ).append(nodeCommand.getNodeName() )
                                                             .append( " : " )
                                                             .append( _iUserAnswerID )
                                                             .append( " : " )
                                                             .append( _sMarkingProcYn )
                                                             .toString() );
    }

    /**
     * Two finish commands count as the same when they target the same answer ID, whatever their
     * marking flag or remaining time.
     */
    @Override protected boolean DoSame( CCommand other )
    {
        CCommandUserAnswerApplyFinish cmd = (CCommandUserAnswerApplyFinish)other;
        if ( _iUserAnswerID == cmd._iUserAnswerID )
        {
            return true;
        }
        return false;
    }

}
