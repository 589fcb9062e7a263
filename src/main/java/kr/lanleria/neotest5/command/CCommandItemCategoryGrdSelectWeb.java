/*
 * Reads the code rows linked to one item and returns them as a list of CCode objects under the
 * name "ListExam". Each row is mapped into a fresh CCode by TblCodeRead. Only the constructor
 * taking an item ID sets up the query input. The XML side writes no item ID, and the read-back and
 * comparison methods throw UnsupportedOperationException.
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
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemCategoryGrdSelectWeb extends CCommand 
{
	int _iItemID;
	
	public  CCommandItemCategoryGrdSelectWeb(String sSessionKey, int itemID)
	{
		super(sSessionKey);
		this._iItemID = itemID;
	}

	public CCommandItemCategoryGrdSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,	CDatabase database,	IQueryConnection queryConnection) throws Exception 
	{
		CQueryHelper qh = database.get_nt5Select().GetQHItemCategoryGrdSelectListWeb(_iItemID);
		CCommandResult result; 
		List listItem = new ArrayList();

		ResultSet dr = null;							 
		try 
		{
			// An empty result still yields a result holding an empty list.
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) 
			{
				CCode code = new CCode();
				database.get_nt5Read().TblCodeRead(dr, code);
				listItem.add(code);												
			}
			result = new CCommandResultList("ListExam", listItem);															
		} 
		finally 
		{
			// The reader and command are closed whether reading succeeds or throws; result is only
			// assigned on success, so it is returned after the finally block.
			qh.CloseDbObject( qh. get_dbCommand(), dr);
		}
		return result;
	}

	@Override
	public String CommandType() 
	{
		return "CommandItemCategoryGrdSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		// Adds an empty listItem element; the item ID itself is not written.
		Element xmlElement = xmlDocument.createElement("listItem");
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
