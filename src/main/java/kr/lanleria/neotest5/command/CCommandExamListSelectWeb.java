/*
 * Lists the exams in one folder for web use. The folder ID, sort order and user ID are passed to
 * the select helper to build the query. Each row is read into a CExamWeb, and the exams are
 * returned as "ListExam". These parameters are not written by serialization, which emits only an
 * empty "listExam" element, and deserializing or comparing throws. A command built from XML
 * therefore keeps folder 0 and null strings.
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
import kr.lanleria.neotest5.webdata.CExamWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandExamListSelectWeb extends CCommand
{
	int _iFolderID;
	String _sUserID;
	String _sOrder;
	
	public CCommandExamListSelectWeb(String sSessionKey, int folderID, String sOrder, String sUserID)
	{
		super(sSessionKey);
		_iFolderID = folderID;
		_sOrder = sOrder;
		_sUserID = sUserID;
	}

	public CCommandExamListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// The order and user strings go to the query builder unchanged; any checking happens
		// there.
		CQueryHelper qh = database.get_nt5Select().GetQHExamSelectListWeb(_iFolderID, _sOrder, _sUserID);
		List listExam = new ArrayList();
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				CExamWeb exam = new CExamWeb();
				database.get_nt5Read().TblExamReadWeb(dr, exam);
				listExam.add(exam);
			}
			CCommandResult result = new CCommandResultList("ListExam", listExam);
			return result;
		}
		finally
		{
			// The command and reader are closed even if a row fails to read.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType()
	{
		return "CommandExamListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("listExam");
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
