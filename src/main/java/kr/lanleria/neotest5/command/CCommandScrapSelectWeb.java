/*
 * Reads a single scrap. It uses the same query builder as the list command, with the carried
 * CScrapWeb as the filter, and maps the first row into a factory-made CScrapWeb. The result is
 * returned as CCommandResultData. With no rows it throws CNTException "DataBase_CannotReadData",
 * and rows after the first are not read.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CScrapWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandScrapSelectWeb extends CCommand
{
	CScrapWeb _scrap;
	public CCommandScrapSelectWeb(String sSessionKey,CScrapWeb scrap)
	{
		super(sSessionKey);
		_scrap=scrap;
	}
	public CCommandScrapSelectWeb(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
		
	}
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		// The result object comes from the site's factory, separate from the filter in _scrap.
		CScrapWeb scrapInfo=siteObject.get_factory().CreateScrapWeb();
		CQueryHelper qh=database.get_nt5Select().GetQHScrapListSelectWeb(_scrap);
		ResultSet drResult=null;
		try
		{
			// A plain reader without paging. Only its first row is used.
			drResult=qh.ExecuteReader(queryConnection);
			// Empty results fail here, before any mapping.
			if(drResult.next()==false)
				throw new CNTException("DataBase_CannotReadData");
			database.get_nt5Read().TblScrapReadWeb(drResult, scrapInfo);				
		}
		finally
		{
			// The reader is closed before the filled object is returned, so the result holds no
			// database resources.
			qh.CloseDbObject(qh.get_dbCommand(),drResult);
		}
		
		return new CCommandResultData(scrapInfo);
	}
	@Override
	public String CommandType()
	{
		return "CCommandScrapSelectWeb";
	}
	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		// Writes only an empty "list" element. The filter in _scrap is not written.
		Element nodeCT=xmlDocument.createElement("list");
		nodeCommand.appendChild(nodeCT);
	}
	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		Element nodeCT=(Element)nodeCommand.getFirstChild();
		
	}
	@Override
	protected boolean DoSame(CCommand otherCommand) 
	{
		CCommandScrapSelectWeb ls=(CCommandScrapSelectWeb)otherCommand;
		return true;
	}
}
