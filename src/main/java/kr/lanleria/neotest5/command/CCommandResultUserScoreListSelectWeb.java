/*
 * Reads one user's score rows for one item and returns them as CResultExamUserScoreWeb objects in
 * a list named "ListResultUserScore". The query comes from GetQHUserScoreSelectListWeb with the
 * item ID and user ID. Each row is mapped by TblResultUserScoreReadWeb. Only the session-key
 * constructor sets those two filters, and deserialization and comparison are not supported.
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
import kr.lanleria.neotest5.webdata.CResultExamUserScoreWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandResultUserScoreListSelectWeb extends CCommand
{
	/**
	 * Item whose scores are read. Set only by the session-key constructor.
	 */
	int _iItemID;
	/**
	 * User filter, held as a string and passed unchanged to the query builder.
	 */
	String _sUserID;
	public CCommandResultUserScoreListSelectWeb(String sSessionKey,int itemID,String userID)
	{
		super(sSessionKey);
		_iItemID=itemID;
		_sUserID=userID;
	}
	public CCommandResultUserScoreListSelectWeb(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)throws Exception 
	{
		CQueryHelper qh=database.get_nt5Select().GetQHUserScoreSelectListWeb(_iItemID,_sUserID);
		List listResultScore=new ArrayList();
		ResultSet drResult=null;
		
		try
		{
			// Runs without a transaction. The rows are only read.
			drResult=qh.ExecuteReader(queryConnection);
			while(drResult.next())
			{
				CResultExamUserScoreWeb resultScore=new CResultExamUserScoreWeb();
				// Fills the new object from the reader's current row, one object per row.
				database.get_nt5Read().TblResultUserScoreReadWeb(drResult, resultScore);
				listResultScore.add(resultScore);
			}
			CCommandResult result=new CCommandResultList("ListResultUserScore", listResultScore);
			return result;
		}
		finally
		{
			// Closes the command and the reader whether reading finishes or throws. If
			// ExecuteReader threw, drResult is still null when passed.
			qh.CloseDbObject(qh.get_dbCommand(),drResult);
		}
	}
	public String CommandType() 
	{
		return "CommandResultUserScoreListSelectWeb";
	}
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		// Writes only an empty "listExamUserScore" element. Neither filter is written.
		Element nodeList=xmlDocument.createElement("listExamUserScore");
		nodeCommand.appendChild(nodeList);
	}
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		throw new UnsupportedOperationException();
	}
	protected boolean DoSame(CCommand otherCommand) 
	{
		throw new UnsupportedOperationException();
	}
}
