/*
 * Records a web-entered score for one essay question of one answer record. ExecuteCommand first
 * reads, outside any transaction, whether a score row already exists and the highest mark history
 * order. In one transaction it then updates or inserts the NT5_EXAM_QST_SCOR row and appends an
 * NT5_EXAM_MARK_HIST entry with the next order, the current time and the session user as marker.
 * Serialization, deserialization and DoSame all throw, so the command can only be built with the
 * session-key constructor and executed; it cannot be sent as XML or compared.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.sql.Timestamp;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_MARK_HIST;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_QST_SCOR;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerEssayScoringWeb extends CCommand
{
    int _iExamAnswerID;
    int _iQuestionID;
    /**
     * Stored both as the current score and in the new history entry.
     */
    float _fScore;

    public CCommandUserAnswerEssayScoringWeb(String sSessionKey
                                            , int iExamAnswerID
                                            , int iQuestionID
                                            , float fScore )
    {
        super( sSessionKey );
        _iExamAnswerID = iExamAnswerID;
        _iQuestionID   = iQuestionID;
        _fScore        = fScore;
    }

    public CCommandUserAnswerEssayScoringWeb( CFactory factory, Element xmlElement )
    {
        super( factory, xmlElement );
    }

    @Override protected CCommandResult ExecuteCommand( CSiteObject siteObject
                                                     , CDatabase database
                                                     , IQueryConnection queryConnection ) throws Exception
    {
        boolean isExistUserAnswerScore = false;
        int iMaxOrder = 0;

        CQueryHelper qh = database.get_nt5Select().GetQHUserAnswerScoreSelect( _iExamAnswerID
                                                                             , _iQuestionID );
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader( queryConnection );
            // Only the presence of a row matters; it decides between update and insert below.
            if ( dr.next() )
            {
                isExistUserAnswerScore = true;
            }
            else
            {
                isExistUserAnswerScore = false;
            }
        }
        finally
        {
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }

        qh = database.get_nt5Select().GetQHMarkHistoryMaxOrderSelect( _iExamAnswerID
                                                                    , _iQuestionID );
        try
        {
            dr = qh.ExecuteReader( queryConnection );
            // When the query returns no row, iMaxOrder stays 0.
            if ( dr.next() )
            {
                iMaxOrder = CDataReaderUtil.GetInt1( dr, "MAX_ORD" );
            }
        }
        finally
        {
            qh.CloseDbObject( qh.get_dbCommand(), dr );
        }

        // Both reads above finish before the transaction starts, so only the two writes below are
        // committed together.
        queryConnection.BeginTransaction();

        {
            CNT5_EXAM_QST_SCOR nt5ExamQstScor = new CNT5_EXAM_QST_SCOR( database.CreateQueryBuilder() );

            nt5ExamQstScor.set_EXAM_ANS_ID( _iExamAnswerID );
            nt5ExamQstScor.set_QST_ID( _iQuestionID );
            nt5ExamQstScor.set_SCOR( _fScore );

            // When a score row already exists, it is overwritten in place; earlier scores survive
            // only in the mark history.
            if ( isExistUserAnswerScore )
            {
                database.Update( queryConnection, nt5ExamQstScor );
            }
            else
            {
                database.Insert( queryConnection, nt5ExamQstScor );
            }
        }

        {
            CNT5_EXAM_MARK_HIST nt5ExamMarkHistory = new CNT5_EXAM_MARK_HIST( database.CreateQueryBuilder() );
            nt5ExamMarkHistory.set_EXAM_ANS_ID( _iExamAnswerID );
            nt5ExamMarkHistory.set_MARK_DTS( new Timestamp( System.currentTimeMillis() ) );
            nt5ExamMarkHistory.set_MARKER_ID( GetSessionUserID() );
            // Pre-increment gives the next order. For example, an existing maximum of 3 gives 4,
            // and no prior row gives 1.
            nt5ExamMarkHistory.set_ORD( ++iMaxOrder );
            nt5ExamMarkHistory.set_QST_ID( _iQuestionID );
            nt5ExamMarkHistory.set_SCOR( _fScore );

            database.Insert( queryConnection, nt5ExamMarkHistory );
        }

        queryConnection.Commit();

        return CCommandResult.CreateSuccess();
    }

    @Override
    public String CommandType()
    {
        return "CommandUserAnswerEssayScoringWeb";
    }

    @Override
    protected void SerializeCommandData( Document xmlDocument, Element nodeCommand )
    {
        // This command cannot be written to XML.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void DeserializeCommandData( CFactory factory, Element nodeCommand )
    {
        // This command cannot be rebuilt from XML, so the factory constructor leaves its fields
        // unset.
        throw new UnsupportedOperationException();
    }

    @Override
    protected boolean DoSame( CCommand other )
    {
        throw new UnsupportedOperationException();
    }

}
