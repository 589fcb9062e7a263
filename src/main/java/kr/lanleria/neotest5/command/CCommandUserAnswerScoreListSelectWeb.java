/*
 * Lists the per-item score rows of one exam answer for web display. The prepared select runs with
 * the exam ID and answer ID, and each row becomes a CUserAnswerScoreWeb, added in result-set
 * order. The rows are returned in a list result under the key ListUserAnswerScoreListResult.
 * SerializeCommandData, DeserializeCommandData and DoSame each throw
 * UnsupportedOperationException, so this command cannot be written to XML, read back or compared.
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
import kr.lanleria.neotest5.webdata.CUserAnswerScoreWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerScoreListSelectWeb extends CCommand
{
	int _iExamID;
	int _iExamAnswerID;

	public CCommandUserAnswerScoreListSelectWeb(String sSessionKey, int iExamID, int iExamAnswerID)
	{
		super(sSessionKey);

		_iExamID = iExamID;
		_iExamAnswerID = iExamAnswerID;
	}

    public CCommandUserAnswerScoreListSelectWeb(CFactory factory, Element xmlElement)
    {
    	super(factory, xmlElement);
    }


	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception 
	{
		CQueryHelper qh = database.get_nt5Select().GetQHUserAnswerScoreListSelectWeb(_iExamID, _iExamAnswerID);
		// Raw list whose entries are all CUserAnswerScoreWeb objects built in the loop below.
		List listUserAnswerScore = new ArrayList();
		ResultSet dr = null;

		try
		{
			dr = qh.ExecuteReader(queryConnection);

			while(dr.next())
			{
				CUserAnswerScoreWeb exam = new CUserAnswerScoreWeb();

				exam.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));

				exam.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));

				exam.set_iOrder(CDataReaderUtil.GetInt0(dr, "ORD"));
				exam.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
				// PNT falls back to 0 but SCOR falls back to -1, so an item with no score stays
				// distinct from one scored 0.
				exam.set_dPoint(CDataReaderUtil.GetWithDefault(dr, "PNT", (double)0));
				exam.set_dScore(CDataReaderUtil.GetWithDefault(dr,"SCOR", (double)-1));				

				listUserAnswerScore.add(exam);
			}
		
			return new CCommandResultList("ListUserAnswerScoreListResult", listUserAnswerScore);
		}
		finally
		{
			// Closes the command and reader whether the loop finished or threw; dr is null if
			// ExecuteReader failed.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType() 
	{	
		return "CommandUserAnswerScoreListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	protected boolean DoSame(CCommand other) 
	{
		throw new UnsupportedOperationException();
	}
}
