/*
 * Runs a list query built from a user-code condition and turns each returned row into its own
 * CUserCodeWeb, handing all of them back as one named list result. The select helper supplies the
 * query, the read helper copies each row's columns into the object, and the finally block closes
 * reader and command whether reading finishes or throws.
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
import kr.lanleria.neotest5.webdata.CUserCodeWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserCodeListSelectWeb extends CCommand {

	CUserCodeWeb _userCodeCondition;
	
	public CCommandUserCodeListSelectWeb(String sSessionKey, CUserCodeWeb userCodeCondition)
	{
		super(sSessionKey);
		_userCodeCondition = userCodeCondition;
	}

	public CCommandUserCodeListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(
		CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection
		) throws Exception 
	{
		CQueryHelper qh = database.get_nt5Select().GetQHUserCodeListSelectWeb(_userCodeCondition);
		
		// Raw list of CUserCodeWeb. It stays empty, not null, when the query returns no rows.
		List listUserCode = new ArrayList();
		
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next())
			{
				// A new object per row, because the read helper fills the object it is given and
				// reusing one would make every entry the same.
				CUserCodeWeb userCode = new CUserCodeWeb();
				database.get_nt5Read().TblUserCodeReadWeb(dr, userCode);
				listUserCode.add(userCode);
			}

			CCommandResultList result = new CCommandResultList("ListUserCodeResult", listUserCode);
			return result;
		}
		finally
		{
			// Runs on every exit, including when ExecuteReader threw and dr is still null.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType()
	{
		return "CommandUserCodeListSelectWeb";
	}
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("listUserCode");
		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		Element xmlElement = (Element)nodeCommand.getFirstChild();

	}

	protected boolean DoSame(CCommand other) 
	{
		CCommandUserCodeListSelectWeb ls = (CCommandUserCodeListSelectWeb)other;
		return true;
	}
}
