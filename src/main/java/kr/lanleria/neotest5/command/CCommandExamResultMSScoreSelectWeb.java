/*
 * Fetches the score summary of one item for the web layer, narrowed by the IS_INFO string passed
 * to the query builder. ExecuteCommand expects at least one row, reads only the first into a
 * factory-made CExamResultScoreWeb and returns it as the command data. Neither field is written to
 * or read from XML, and DoSame treats any two such commands as the same.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CExamResultScoreWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamResultMSScoreSelectWeb extends CCommand
{

	public CCommandExamResultMSScoreSelectWeb(String sSessionKey, int itemID, String IS_INFO)
	{
		super(sSessionKey);
		_iItemID = itemID;
		_IS_INFO = IS_INFO;
	}

	public CCommandExamResultMSScoreSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHMSExamResultScoreSelectWeb(_iItemID, _IS_INFO);
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// An empty result raises CNTException with the DataBase_CannotReadData key instead of
			// returning empty data. Rows after the first are ignored.
			if (!dr.next())
			{
				throw new CNTException("DataBase_CannotReadData");
			}
			else
			{
				CExamResultScoreWeb result = siteObject.get_factory().CreateExamResultScoreWeb();
				database.get_nt5Read().TblExamResultScoreReadWeb(dr, result);
				return new CCommandResultData(result);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType()
	{
		return "CCommandExamResultMSScoreSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{}

	protected boolean DoSame(CCommand other)
	{
		return true;
	}

	int _iItemID;
	String _IS_INFO;
}
