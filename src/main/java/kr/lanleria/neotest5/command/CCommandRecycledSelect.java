/*
 * Lists the session user's recycle bin by querying two recycle operations, "RF" and "RFI". It
 * appends the second result to the first, so folder entries come first, and wraps the combined
 * list in CCommandResultRecycledSelect. The command carries nothing but the session key, so
 * serialization writes nothing and any two instances compare the same.
 */
package kr.lanleria.neotest5.command;

import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultRecycledSelect;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandRecycledSelect extends CCommand
{
	public String CommandType()
	{
		return "CommandRecycledSelect";
	}
	public CCommandRecycledSelect(String sSessionKey)
	{
		super(sSessionKey);
		
	}
	public CCommandRecycledSelect(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)throws Exception
	{
		List listRecycled=siteObject.GetOperationRecycle("RF").RecycleSelect(queryConnection,GetSessionUserID());
		// Queries the same user with the second operation key.
		List listRecycledFolderItem=siteObject.GetOperationRecycle("RFI").RecycleSelect(queryConnection,GetSessionUserID());
		// Items are added to the list returned by the first operation, so that list must accept
		// add. With three folders and two items, the result has five entries, folders first.
		for(int i=0;i<listRecycledFolderItem.size();i++)
		{
			listRecycled.add(listRecycledFolderItem.get(i));
		}
		return new CCommandResultRecycledSelect(listRecycled);
	}
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		
	}
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		
	}
	protected boolean DoSame(CCommand otherCommand)
	{
		// Sameness rests only on the command's class.
		if(otherCommand instanceof CCommandRecycledSelect)
			return true;
		return false;
	}
}
