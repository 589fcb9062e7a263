/*
 * Reads the result summary of one item for the web layer, narrowed by the ISINFO string. When the
 * query yields a row, ExecuteCommand creates a factory-made CExamResultWeb and stores a user count
 * taken from ISINFO. It then lets the database's read set fill that same object from the first
 * row. The fields are not serialized, and DoSame returns true for any other command.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.StringTokenizer;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CExamResultWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamResultMSSelectWeb extends CCommand
{

	public CCommandExamResultMSSelectWeb(String sSessionKey, int itemID, String ISINFO)
	{
		super(sSessionKey);
		_iItemID = itemID;
		_ISINFO = ISINFO;
	}

	public CCommandExamResultMSSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHMSExamResultSelectWeb(_iItemID, _ISINFO);
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// This stays null when the query returns no row, so the returned data can hold null
			// instead of an exception being thrown.
			CExamResultWeb result = null;
			if (dr.next())
			{
				result = siteObject.get_factory().CreateExamResultWeb();
				int tot_UserCnt = 0;
				// The user count is the number of comma-separated tokens. "u1,u2,u3" gives 3, and
				// null or "" gives 0. StringTokenizer skips empty tokens, so "u1,,u2" gives 2.
				if (_ISINFO != null && !_ISINFO.equals(""))
				{
					StringTokenizer st = new StringTokenizer(_ISINFO, ",");
					tot_UserCnt = st.countTokens();
				}
				result.set_iTotUsrCnt(tot_UserCnt);
				database.get_nt5Read().TblMSExamResultReadWeb(dr, result);
			}
			return new CCommandResultData(result);
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType()
	{
		return "CCommandExamResultMSSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{}

	protected boolean DoSame(CCommand other)
	{
		return true;
	}

	String _ISINFO;
	int _iItemID;
}
