/*
 * Loads every difficulty question for web use. ExecuteCommand runs the prepared select from the
 * database's select helper and reads each row into a new CDifficultyQuestion through the shared
 * row reader. It returns the questions as a list result named "ListDfctQuestion". The command
 * takes no parameters: serializing writes only an empty "listDfct" element, and deserializing or
 * comparing throws UnsupportedOperationException.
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
import kr.lanleria.neotest5.data.CDifficultyQuestion;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandDifficultyQuestionsListSelectWeb extends CCommand
{

	public CCommandDifficultyQuestionsListSelectWeb(String sSessionKey)
	{
		super(sSessionKey);
	}

	public CCommandDifficultyQuestionsListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHDifficultyQuestionsListSelectWeb();
		List listDfctQuestion = new ArrayList();
		ResultSet dr = null;
		// The finally block closes the command and reader even when reading a row throws; dr is
		// still null there if ExecuteReader itself fails.
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				CDifficultyQuestion dfctQuestion = new CDifficultyQuestion();
				database.get_nt5Read().TblDfctRead(dr, dfctQuestion);
				listDfctQuestion.add(dfctQuestion);
			}
			CCommandResult result = new CCommandResultList("ListDfctQuestion", listDfctQuestion);
			return result;
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType()
	{
		// The type string is shorter than the class name, so callers must match it exactly as
		// written here.
		return "CommandDfctListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("listDfct");
		nodeCommand.appendChild(xmlElement);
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
