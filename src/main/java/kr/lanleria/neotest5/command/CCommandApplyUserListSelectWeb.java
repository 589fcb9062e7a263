/*
 * Fetches rows of per-user exam answer data for one exam ID and one question ID, filtered by a
 * CUserApplyWeb condition, and returns them as a list. The caller supplies the session key, both
 * IDs and the condition. ExecuteCommand gets a prepared CQueryHelper from the nt5 select helper,
 * copies each result row into a new CUserApplyWeb, and wraps the list in a CCommandResultList. The
 * reader and command are closed in a finally block whether reading finishes or throws.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CUserApplyWeb;

public class CCommandApplyUserListSelectWeb extends CCommand
{
	/**
	 * Filter object passed unchanged to the query builder, along with the two IDs below.
	 */
	CUserApplyWeb	_condition;
	int _iExamID;
	int _iQuestionID;
	
    public CCommandApplyUserListSelectWeb(String sSessionKey, int iExamID, int iQuestionID, CUserApplyWeb condition)
    {
        super(sSessionKey);
        _condition = condition;
        _iExamID = iExamID;
        _iQuestionID = iQuestionID;
    }
    
    /**
     * Fields keep their Java defaults here (null condition, zero IDs) unless the base constructor
     * fills them from the XML element.
     */
    public CCommandApplyUserListSelectWeb(CFactory factory, org.w3c.dom.Element xmlElement)
    {
        super(factory, xmlElement);
    }

	@Override
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
		// All three inputs shape the SQL, so a caller changing the filter only needs to change the
		// condition object, not this method.
		CQueryHelper qh = database.get_nt5Select().GetQHApplyUserListSelectWeb(_iExamID, _iQuestionID, _condition);
        List listApplyList = new ArrayList();
        ResultSet dr = null;
        try
        {
            // Each row produces exactly one CUserApplyWeb, in the order the query returns them;
            // with no rows the loop body never runs and an empty list is returned.
            for (dr = qh.ExecuteReader(queryConnection); dr.next();)
            {
                CUserApplyWeb user = new CUserApplyWeb();
                user.set_iExamAnsID(CDataReaderUtil.GetInt0(dr,"EXAM_ANS_ID"));
                user.set_iExamID(CDataReaderUtil.GetInt0(dr,"EXAM_ID"));
                user.set_sExamNe(CDataReaderUtil.GetString(dr, "EXAMNE"));
                user.set_iEsayAnsCount(CDataReaderUtil.GetInt0(dr,"ESAY_ANS_CNT"));
                user.set_iScoreCount(CDataReaderUtil.GetInt0(dr,"ESAY_SCOR_CNT"));
                // a missing score sum is reported as -1
                user.set_fScoreSum(CDataReaderUtil.GetWithDefault(dr, "SCOR_SUM",-1.0f));
                listApplyList.add(user);
            }

            // The list is built fully before returning, because the finally block closes the
            // reader right after this line.
            return new CCommandResultList("ListApplyResult", listApplyList);
        }
        finally
        {
            // dr is still null if ExecuteReader throws, so CloseDbObject can receive a null reader
            // here.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    public String CommandType()
    {
        return "CommandApplyUserListSelectWeb";
    }
    
    protected void SerializeCommandData(org.w3c.dom.Document xmlDocument, org.w3c.dom.Element nodeCommand)
    {
        throw new UnsupportedOperationException();
    }

    protected void DeserializeCommandData(CFactory factory, org.w3c.dom.Element nodeCommand)
    {
        throw new UnsupportedOperationException();
    }

    protected boolean DoSame(CCommand other)
    {
        throw new UnsupportedOperationException();
    }
}
