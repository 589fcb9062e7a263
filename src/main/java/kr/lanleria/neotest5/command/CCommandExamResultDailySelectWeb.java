/*
 * Lists daily exam-result rows for one item for the web layer. ExecuteCommand gets a ready query
 * helper from the database's select set and lets the database's read set fill one
 * CExamResultDailyWeb per row. The rows are returned as the named list "ListResultDaily". The item
 * ID is not written out: serializing adds only an empty listExamDaily element, and deserializing
 * or comparing throws UnsupportedOperationException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CExamResultDailyWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamResultDailySelectWeb extends CCommand
{

	public CCommandExamResultDailySelectWeb(String sSessionKey, int itemID)
	{
		super(sSessionKey);
		_iItemID = itemID;
	}

	public CCommandExamResultDailySelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHResultDailySelectWeb(_iItemID);
		List listResultDaily = new ArrayList();
		ResultSet dr = null;
		try
		{
			// Every row becomes one entry, in the order the query returns them. A query with no
			// rows gives an empty list, not an error.
			for (dr = qh.ExecuteReader(queryConnection); dr.next();)
			{
				CExamResultDailyWeb daily = new CExamResultDailyWeb();
				database.get_nt5Read().TblExamResultDailyReadWeb(dr, daily);
				listResultDaily.add(daily);
			}

			// The result is built inside the try, so the finally block runs after the list is
			// complete on the normal path and also when reading fails.
			CCommandResult result = new CCommandResultList("ListResultDaily", listResultDaily);
			return result;
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType()
	{
		return "CommandExamResultDailySelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("listExamDaily");
		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		throw new UnsupportedOperationException();
	}

	protected boolean DoSame(CCommand other)
	{
		throw new UnsupportedOperationException();
	}

	int _iItemID;
}
