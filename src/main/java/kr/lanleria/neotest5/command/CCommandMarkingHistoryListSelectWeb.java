/*
 * Loads the marking history for one question of one exam answer. Each row's mark time, score,
 * marker ID and marker login ID are mapped into a CMarkingHistoryWeb, and the list is returned as
 * "ListMarkingHistoryResult". Only the session-key constructor exists. Serialization,
 * deserialization and equality all throw UnsupportedOperationException, so the command can run
 * directly but cannot be rebuilt from XML or compared.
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
import kr.lanleria.neotest5.webdata.CMarkingHistoryWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandMarkingHistoryListSelectWeb
	extends CCommand
{
	/**
	 * Together with _iQuestionID, selects which history rows the query returns.
	 */
	int _iExamAnsID;
	int _iQuestionID;

	public CCommandMarkingHistoryListSelectWeb(String sSessionKey, int iExamAnsID, int iQuestionID)
	{
		super(sSessionKey);
		
		_iExamAnsID = iExamAnsID;
		_iQuestionID = iQuestionID;
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
		throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHMarkingHistoryListSelectWeb(_iExamAnsID, _iQuestionID);
		List markingHistoryList = new ArrayList();
		
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// Rows are appended in reader order; no sorting happens here.
			while(dr.next())
			{
				CMarkingHistoryWeb markingHistory = new CMarkingHistoryWeb();

				markingHistory.set_dMarkDate(CDataReaderUtil.GetDateTime(dr, "MARK_DTS"));
				// A float 0 is passed as the fallback for SCOR, so the score is never left unset.
				markingHistory.set_fScore(CDataReaderUtil.GetWithDefault(dr, "SCOR", (float)0));
				markingHistory.set_iMarkerID(CDataReaderUtil.GetInt1(dr, "MARKER_ID"));
				// The marker's login ID comes from the same row, so no second lookup per marker is
				// needed.
				markingHistory.set_sMarkerLoginID(CDataReaderUtil.GetString(dr, "LOG_IN_ID"));
				
				markingHistoryList.add(markingHistory);
			}

			return new CCommandResultList("ListMarkingHistoryResult", markingHistoryList);
		}
		finally
		{
			// Releases the command and reader on both return and exception.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType()
	{
		return "CommandMarkingHistoryListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// Any attempt to serialize this command fails at once.
		throw new UnsupportedOperationException();
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// Rebuilding from XML is unsupported, which matches the absence of an XML constructor.
		throw new UnsupportedOperationException();
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		// Comparing this command with another throws instead of returning a boolean.
		throw new UnsupportedOperationException();
	}
}
