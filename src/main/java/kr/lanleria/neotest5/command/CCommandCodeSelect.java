/*
 * Fetches one classification code by ID along with the IDs of its direct children. ExecuteCommand
 * runs the code query and lets the read helper fill a factory-made CCode from the first row. It
 * then runs a child-ID query and appends each ID as a string to the same object's child list. Each
 * reader is closed in its own finally block, and the filled CCode is returned as the result data.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//코드항목자세하게선택
public class CCommandCodeSelect extends CCommand
{

	public String CommandType()
	{
		return "CommandCodeSelect";
	}

	public CCommandCodeSelect(String sSessionKey, int iCodeID)
	{
		super(sSessionKey);
		_iCodeID = iCodeID;
	}

	public CCommandCodeSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// create the query
		CQueryHelper qh = database.get_nt5Select().GetQHCodeSelect(_iCodeID);

		// create a new regular "code"
		CCode code = siteObject.get_factory().CreateCode();

		ResultSet dr = null;
		try
		{
			// execute the query
			dr = qh.ExecuteReader(queryConnection);

			// An empty result raises CNTException with "CodeSelect_ItemNotExist". The finally
			// block still closes the reader, and the child query never runs.
			if (!dr.next())
			{
				throw new CNTException("CodeSelect_ItemNotExist");
			}

			// read the code
			database.get_nt5Read().TblCodeRead(dr, code);
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// Load the children of the node.
		// create the query
		CQueryHelper qhChildID = database.get_nt5Select().GetQHCodeChildIDSelect(_iCodeID);

		try
		{
			dr = qhChildID.ExecuteReader(queryConnection);

			while (dr.next())
			{
				// Child IDs are stored as decimal strings, e.g. 27 becomes "27".
				code.get_listChildCodeID().add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"))).toString());
			}
		}
		finally
		{
			qhChildID.CloseDbObject(qhChildID.get_dbCommand(), dr);
		}

		return new CCommandResultData(code);
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.setAttribute("iCodeID", new StringBuffer(String.valueOf(_iCodeID)).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_iCodeID = Integer.parseInt(nodeCommand.getAttribute("iCodeID"));
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		// The cast assumes other is also a CCommandCodeSelect.
		CCommandCodeSelect cmd = (CCommandCodeSelect) other;

		if (_iCodeID == cmd._iCodeID)
			return true;

		return false;
	}

	int _iCodeID;

}
