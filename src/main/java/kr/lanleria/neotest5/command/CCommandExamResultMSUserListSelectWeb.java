/*
 * Lists the users behind one item's results for the web layer, narrowed by the IS_INFO string
 * handed to the query builder. Each row is read by the database's read set into a new
 * CExamResultUserWeb. The rows are returned in query order as the list "ListResultMSUser". The
 * item ID and IS_INFO are set by the session-key constructor and are not written to XML.
 * Serializing adds only an empty listExamUserMS element, and deserializing or comparing throws
 * UnsupportedOperationException.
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
import kr.lanleria.neotest5.webdata.CExamResultUserWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamResultMSUserListSelectWeb extends CCommand
{

	public CCommandExamResultMSUserListSelectWeb(String sSessionKey, int itemID, String IS_INFO)
	{
		super(sSessionKey);
		_iItemID = itemID;
		_IS_INFO = IS_INFO;
	}

	public CCommandExamResultMSUserListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHResultMSUserListSelectWeb(_iItemID, _IS_INFO);
		List listResultUser = new ArrayList();
		ResultSet dr = null;
		try
		{
			// An empty result set gives an empty list rather than an error.
			for (dr = qh.ExecuteReader(queryConnection); dr.next();)
			{
				CExamResultUserWeb user = new CExamResultUserWeb();
				database.get_nt5Read().TblExamResultUserReadWeb(dr, user);
				listResultUser.add(user);
			}

			CCommandResult result = new CCommandResultList("ListResultMSUser", listResultUser);
			return result;
		}
		finally
		{
			// Runs on success and on failure, handing both the reader and the helper's command to
			// CloseDbObject.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType()
	{
		return "CommandExamResultMSUserListSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("listExamUserMS");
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
	String _IS_INFO;
}
