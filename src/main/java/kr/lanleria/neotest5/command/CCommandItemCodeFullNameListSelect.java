/*
 * Builds the full category path of each leaf code attached to one item, returning CCode objects
 * whose name is the path joined with ">". Rows come from one query and are grouped by runs of
 * equal LEAF_CLS_CD_ID. The grouping therefore relies on the query returning each leaf's rows
 * together and in path order.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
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

public class CCommandItemCodeFullNameListSelect extends CCommand
{
	int _iItemID;

	public CCommandItemCodeFullNameListSelect( String sSessionKey, int iItemID)
	{
		super(sSessionKey);
		_iItemID = iItemID;
	}

	public CCommandItemCodeFullNameListSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
  		CQueryHelper qh = database.get_nt5Select().GetQHItemCodeFullStringSelect(_iItemID);
  				
		ResultSet dr = null;
		try 
		{
			dr = qh.ExecuteReader(queryConnection);
			
			// -1 marks that no row has been read yet, so the first row never closes a group.
			int iLastLeafCodeID = -1;
			List listItemCode = new ArrayList();
			StringBuffer sb = new StringBuffer();
			
			while (dr.next()) 
			{
				int iLeafCodeID = CDataReaderUtil.GetInt0( dr, "LEAF_CLS_CD_ID");
				
				// A change of leaf ID closes the previous group: the trailing ">" is cut off and
				// the path becomes that code's name. Example: rows (5,"A"), (5,"B"), (7,"C") give
				// code 5 "A>B", then code 7 "C".
				if (-1 != iLastLeafCodeID && iLastLeafCodeID != iLeafCodeID)
				{
	  				CCode code = siteObject.get_factory().CreateCode();
					code.set_iCodeID( iLastLeafCodeID);
					code.set_sName( sb.delete(sb.length()-1,sb.length()).toString() );
	  				listItemCode.add(code);
					// Passing capacity as the end is allowed because StringBuffer.delete clamps it
					// to the length, so this empties the buffer.
					sb.delete(0, sb.capacity());
				}

				sb.append( CDataReaderUtil.GetString( dr, "CLS_CD_NM"));
				sb.append(">");
				
				iLastLeafCodeID = iLeafCodeID;
			}
			// Flushes the last group, which no leaf change closes; with no rows the buffer is
			// empty and the list stays empty.
			if(sb.length() != 0)
			{
  				CCode code = siteObject.get_factory().CreateCode();
				code.set_iCodeID( iLastLeafCodeID);
				code.set_sName( sb.delete(sb.length()-1,sb.length()).toString() );
  				listItemCode.add(code);
				sb.delete(0, sb.capacity());
			}
			
  			return new CCommandResultList("CodeFullNameList", listItemCode);
			
		} 
		finally 
		{
  			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	public String CommandType() 
	{
		return "CCommandItemCodeFullNameListSelect";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		// Written as a decimal string, which DeserializeCommandData reads back with
		// Integer.parseInt.
		nodeCommand.setAttribute("iItemID", new StringBuffer(String.valueOf(_iItemID)).toString());
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		this._iItemID = Integer.parseInt(nodeCommand.getAttribute("iItemID"));
	}

	@Override
	protected boolean DoSame(CCommand other) 
	{
		CCommandItemCodeFullNameListSelect cmd = (CCommandItemCodeFullNameListSelect)other;

		// Only the item ID is compared.
		if ( _iItemID == cmd._iItemID )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
