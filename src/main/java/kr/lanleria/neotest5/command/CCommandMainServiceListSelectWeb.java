/*
 * Runs the main-service list query built from an item filter. It reads every row into a new
 * CItemTmpWeb through TblItemMainReadWeb and returns them as a list result named "List". The XML
 * form is only an empty "list" child element, and deserialization restores no field. Equality
 * ignores the filter, so any two such commands are reported as the same.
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
import kr.lanleria.neotest5.webdata.CItemTmpWeb;
import kr.lanleria.neotest5.webdata.CItemWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandMainServiceListSelectWeb
	extends CCommand
{
	/**
	 * Query filter, assigned only by the session-key constructor.
	 */
	CItemWeb _item;
	
	public CCommandMainServiceListSelectWeb(String sSessionKey, CItemWeb item)
	{
		super(sSessionKey);
		
		_item = item;
	}

	public CCommandMainServiceListSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
		throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHMainServiceListSelectWeb(_item);
		List list = new ArrayList();
		
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
	
			// Reads all rows with no paging limit, so the list size equals the result-set size.
			while(dr.next())
			{
				CItemTmpWeb item = new CItemTmpWeb();
				
				// Unlike the count variant, uses TblItemMainReadWeb to fill each item.
				database.get_nt5Read().TblItemMainReadWeb(dr, item);
				list.add(item);
			}
	
			CCommandResult result = new CCommandResultList("List", list);
			return result;
		}
		finally
		{
			// Runs on both normal return and exceptions, so the reader never stays open.
			qh.CloseDbObject(qh.get_dbCommand(), dr);			
		}
	}

	@Override
	public String CommandType()
	{
		return "CCommandMainServiceListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		Element xmlElement = xmlDocument.createElement("list");
		
		nodeCommand.appendChild(xmlElement);
	}
	
	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// Reads the first child but assigns nothing from it.
		Element xmlElement = (Element) nodeCommand.getFirstChild();
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		// A different command type throws ClassCastException here; otherwise the result is always
		// true.
		CCommandMainServiceListSelectWeb ls = (CCommandMainServiceListSelectWeb)other;
		
		return true;
	}
}
