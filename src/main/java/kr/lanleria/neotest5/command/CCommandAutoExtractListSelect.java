/*
 * Loads the auto-extraction types whose IDs are given in a list, and returns them as a list result
 * named ListAutoExtractResult. The IDs are held as strings. SerializeCommandData writes each one
 * as an AutoExtractID attribute on an AutoExtract element under one ListAutoExtract element.
 * DeserializeCommandData reads them back in the same order, which is what lets DoSame compare the
 * two lists position by position.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractListSelect extends CCommand
{
	// Members
	List _listAutoExtractID;

	// Constructor
	public CCommandAutoExtractListSelect(String sSessionKey, List listAutoExtractID)
	{
		super(sSessionKey);
		_listAutoExtractID = listAutoExtractID;
	}

	public CCommandAutoExtractListSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	// Command Process
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// Get AutoExtract
		CQueryHelper qh = database.get_nt5Select().GetQHAutoExtractSelect(_listAutoExtractID);

		// The result holds one entry per returned row, in query order, regardless of how many IDs
		// were asked for.
		List listAutoExtract = new ArrayList();
		ResultSet dr = null;

		try
		{
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next())
			{
				CAutoExtract autoExtract = siteObject.get_factory().CreateAutoExtract();
				
				database.get_nt5Read().TblAutoExtractRead(dr, autoExtract);

				listAutoExtract.add(autoExtract);
			}
			
			CCommandResult result = new CCommandResultList("ListAutoExtractResult", listAutoExtract);
			return result;
		}
		finally
		{
			// The reader and command are closed even when reading a row throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	// Command Data
	public String CommandType() { return "CommandAutoExtractListSelect"; }

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
		Element xmlElement = xmlDocument.createElement("ListAutoExtract");
		Element child;
		
		int autoExtract = 0;
		for (int i = 0; i < _listAutoExtractID.size(); i++)
		{
			// Each entry must be a numeric String, since it is cast and parsed. Parsing and then
			// reprinting normalizes the text, for example "007" is written as "7".
			autoExtract = Integer.parseInt((String)_listAutoExtractID.get(i));
			
			child = xmlDocument.createElement("AutoExtract");
			child.setAttribute("AutoExtractID", Integer.toString(autoExtract));
			xmlElement.appendChild(child);
		}
		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_listAutoExtractID = new ArrayList();
		// The ListAutoExtract element must be the first child. Every node beneath it is cast to
		// Element and must carry an integer AutoExtractID attribute.
		Element xmlElement = (Element)nodeCommand.getFirstChild();
		Element child = null;
		
		for (int i = 0; i < xmlElement.getChildNodes().getLength(); i++)
		{
			child = (Element)xmlElement.getChildNodes().item(i);
			int iAutoExtractID = Integer.parseInt(child.getAttribute("AutoExtractID"));
			// IDs are stored back as strings so the list has the same element type as one passed
			// to the constructor.
			_listAutoExtractID.add(Integer.toString(iAutoExtractID));
		}
	}

	protected boolean DoSame(CCommand other)
    {
        CCommandAutoExtractListSelect ls = (CCommandAutoExtractListSelect)other;
        // Comparison is order-sensitive: ["3","5"] and ["5","3"] count as different even though
        // they name the same types.
        if (_listAutoExtractID.size() != ls._listAutoExtractID.size())
            return false;
        for (int i = 0; i < _listAutoExtractID.size(); i++)
        {
            if (!Objects.equals(_listAutoExtractID.get(i), ls._listAutoExtractID.get(i)))
                return false;
        }
        return true;
	}
}
