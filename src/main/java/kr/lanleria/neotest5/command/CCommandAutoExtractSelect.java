/*
 * Loads one auto-extraction record by its ID and returns it as a data result, throwing when no row
 * matches. The ID is the command's only data. It travels as the iAutoExtractID attribute on the
 * command node and is the value DoSame compares.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractSelect extends CCommand
{
	// Members
	int _iAutoExtractConditionID;

	// Constructor
	public CCommandAutoExtractSelect(String sSessionKey, int iAutoExtractConditionID)
	{
		super(sSessionKey);
		_iAutoExtractConditionID = iAutoExtractConditionID;
	}
	
	public CCommandAutoExtractSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	// Command Process
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// Read AutoExtract Data
		CQueryHelper qh = database.get_nt5Select().GetQHAutoExtractSelect(_iAutoExtractConditionID);

		// Only the first row is read, and a second matching row would not be used.
		ResultSet dr = null;

		try
	    {
			dr = qh.ExecuteReader(queryConnection);
	        if (dr.next())
	        {		        
	            CAutoExtract autoExtract = siteObject.get_factory().CreateAutoExtract();
	            database.get_nt5Read().TblAutoExtractRead(dr, autoExtract);
	
		        return new CCommandResultData(autoExtract);
	        }
	        else
	        {
	        	// A missing record raises CNTException with the key AutoExtract_ItemNotExist
	        	// instead of returning an empty result. The finally block still closes the reader.
	        	throw new CNTException("AutoExtract_ItemNotExist");
	        }	        
	    }
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	// Command Data
	public String CommandType() { return "CommandAutoExtractSelect"; }

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
		// The ID is written as an attribute of the command node itself, not as a child element,
		// and DeserializeCommandData reads the same attribute back.
		nodeCommand.setAttribute("iAutoExtractID", Integer.toString(_iAutoExtractConditionID));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// The attribute must hold an integer, or parseInt throws NumberFormatException.
		_iAutoExtractConditionID = Integer.parseInt(nodeCommand.getAttribute("iAutoExtractID"));
	}

	protected boolean DoSame(CCommand other)
    {
        CCommandAutoExtractSelect cmd = (CCommandAutoExtractSelect)other;
        if (_iAutoExtractConditionID == cmd._iAutoExtractConditionID)
            return true;
        return false;
	}
}
