/*
 * Deletes a batch of recycle-bin entries for the session user inside one transaction. The entry
 * list is set by the session-key constructor or rebuilt by DeserializeCommandData. Each entry is
 * handed to the recycle operation that its own Type() selects. In XML the list is a "ListRecycled"
 * element with one child element per entry, and DoSame compares two lists entry by entry in order.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CRecycle;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandRecycledListDelete extends CCommand
{
	/**
	 * Entries to delete, each a CRecycle. The list is raw, so every read casts.
	 */
	List _listRecycle;
	
	public String CommandType()
	{
		return "CommandRecycledListDelete";
	}
	CCommandRecycledListDelete(String sSessionKey, List listRecycled)
	{
		super(sSessionKey);
		_listRecycle=listRecycled;
	}
	CCommandRecycledListDelete(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,IQueryConnection queryConnection)throws Exception 
	{
		// All deletes share this transaction, and Commit runs only after the loop. An exception
		// from any entry therefore skips the commit here.
		queryConnection.BeginTransaction();
		for(int i=0;i<_listRecycle.size();i++)
		{
			CRecycle recycled=(CRecycle)_listRecycle.get(i);
			// Stamps the session user onto each entry before the operation sees it, replacing any
			// user ID the entry carried in from XML.
			recycled.set_iUserID(GetSessionUserID());
			// The operation is looked up per entry, so one batch can mix entry types.
			siteObject.GetOperationRecycle(recycled.Type()).RecycleDelete(queryConnection,recycled);
		}
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		Element nodeListRecycle=xmlDocument.createElement("ListRecycled");
		nodeCommand.appendChild(nodeListRecycle);
		for(int i=0;i<_listRecycle.size();i++)
		{
			CRecycle recycled=(CRecycle)_listRecycle.get(i);
			nodeListRecycle.appendChild(recycled.Serialize(xmlDocument));
		}
	}
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		
		// Reusing and clearing the list means a second deserialization replaces the entries
		// instead of appending to them.
		if(_listRecycle==null)
			_listRecycle=new ArrayList();
		else
			_listRecycle.clear();
		Element nodeListRecycled=(Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "ListRecycled");
		// With no "ListRecycled" element the list stays empty, and execution only begins and
		// commits the transaction.
		if(nodeListRecycled==null)
			return;
		for(int i=0;i<nodeListRecycled.getChildNodes().getLength();i++)
		{
			Element nodeRecycled=(Element)nodeListRecycled.getChildNodes().item(i);
			// The factory picks the concrete CRecycle subclass from the element, and Deserialize
			// then fills it from the same element.
			CRecycle recycled=factory.CreateRecycleByXml(factory, nodeRecycled);
			recycled.Deserialize(factory, nodeRecycled);
			_listRecycle.add(recycled);
		}
		
	}
	protected boolean DoSame(CCommand otherCommand)
	{
		CCommandRecycledListDelete recycledListDelete=(CCommandRecycledListDelete)otherCommand;
		// Order counts: two lists holding the same entries in a different order are not the same.
		if( _listRecycle.size()!= recycledListDelete._listRecycle.size())
			return false;
		for(int i=0;i<_listRecycle.size();i++)
		{
			CRecycle rc=(CRecycle )_listRecycle.get(i);
			if(rc.Same((CRecycle )recycledListDelete._listRecycle.get(i))==false)
				return false;
		}
		return true;
	}
}
