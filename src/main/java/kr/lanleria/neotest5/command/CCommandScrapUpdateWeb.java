/*
 * Updates one CNT5_SCRAP row inside a transaction, using the carried CScrapWeb's folder, item and
 * user IDs and its memo. The scrap date is not set here. The scrap travels in XML as the first
 * child of the command node, as in the other scrap commands.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_SCRAP;
import kr.lanleria.neotest5.webdata.CScrapWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandScrapUpdateWeb extends CCommand
{
	CScrapWeb _scrap;
	public CCommandScrapUpdateWeb(String sSessionKey,CScrapWeb scrap)
	{
		super(sSessionKey);
		_scrap=scrap;
	}
	public CCommandScrapUpdateWeb(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		queryConnection.BeginTransaction();
		// Sets the three IDs and the memo. Update then writes the table object on this connection.
		CNT5_SCRAP table_scrap =new CNT5_SCRAP(database.CreateQueryBuilder());
		table_scrap.set_FLD_ID(_scrap.get_iFolderID());
		table_scrap.set_ITEM_ID(_scrap.get_iItemID());
		table_scrap.set_USR_ID(_scrap.get_iUserID());
		table_scrap.set_SCRAP_MEMO(_scrap.get_sScrapMemo());
		database.Update(queryConnection,table_scrap);
		// The update takes effect only on this commit.
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}
	@Override
	public String CommandType()
	{
		return "CCommandScrapUpdateWeb";
	}
	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		// The scrap element is appended directly under the command node.
		nodeCommand.appendChild(_scrap.Serialize(xmlDocument));
	}
	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		if(_scrap==null)
			_scrap=factory.CreateScrapWeb();
		// Reads the scrap from the command node's first child node, which must be an element. An
		// existing scrap object is refilled in place.
		_scrap.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}
	@Override
	protected boolean DoSame(CCommand otherCommand) 
	{
		// Every other command compares the same.
		return true;
	}
}
