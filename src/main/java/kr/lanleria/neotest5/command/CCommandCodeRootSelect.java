/*
 * Loads the top-grade codes of one category together with the IDs of their direct children. A
 * first query fills three views of the same CCode objects: an ordered list, a list of string IDs,
 * and a Hashtable keyed by string ID. A second query runs only when that ID list is not empty.
 * Each child row it returns is attached to its parent through the Hashtable. The result is the
 * ordered list under the name "CodeList".
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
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

//코드 최 상단 그레드 선택함
public class CCommandCodeRootSelect extends CCommand
{
	public String CommandType()
	{
		return "CommandCodeRootSelect";
	}

	public CCommandCodeRootSelect(String sSessionKey, int iCategoryID)
	{
		super(sSessionKey);
		_iCategoryID = iCategoryID;
	}

	public CCommandCodeRootSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// listCode keeps the query order for the result, listCodeID feeds the child query, and
		// dicCode gives lookup by ID while children are attached.
		List listCode = new ArrayList();
		List listCodeID = new ArrayList();
		Hashtable dicCode = new Hashtable();

		// create the query
		CQueryHelper qh = database.get_nt5Select().GetQHCodeRootSelect(_iCategoryID);

		ResultSet dr = null;
		try
		{
			// execute the query
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next())
			{
				CCode code = siteObject.get_factory().CreateCode();

				// read it as a record
				code.set_iCodeID(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"));
				code.set_iCategoryID(CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID"));
				code.set_iDepth(CDataReaderUtil.GetInt0(dr, "CLS_GRD"));
				code.set_sName(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));

				// add it to the list
				listCode.add(code);
				listCodeID.add(new StringBuffer(String.valueOf(code.get_iCodeID())).toString());

				// add it to the dictionary
				dicCode.put(new StringBuffer(String.valueOf(code.get_iCodeID())).toString(), code);
			}
		}
		finally
		{
			// Closes the first reader before dr is reused for the child query.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// now, execute the child list query
		if (listCodeID.size() > 0)
		{
			CQueryHelper qhChildID = database.get_nt5Select().GetQHCodeChildIDSelectList(listCodeID);
			try
			{
				dr = qhChildID.ExecuteReader(queryConnection);

				while (dr.next())
				{
					int iParentID = CDataReaderUtil.GetInt0(dr, "HGRD_CLS_CD_ID");

					// Every child row's HGRD_CLS_CD_ID must be one of the root IDs; otherwise get
					// returns null and the next line throws NullPointerException.
					CCode code = (CCode) dicCode.get(new StringBuffer(String.valueOf(iParentID)).toString());

					// Example: roots 5 and 8 with child rows (5, 12) and (5, 13) give code 5 the
					// entries "12" and "13" and add nothing to code 8.
					code.get_listChildCodeID().add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"))).toString());
				}
			}
			finally
			{
				qhChildID.CloseDbObject(qhChildID.get_dbCommand(), dr);
			}
		}

		// refresh the list entries from the dictionary
		for (int i = 0; i < listCode.size(); i++)
		{
			listCode.set(i, dicCode.get(new StringBuffer(String.valueOf(((CCode) listCode.get(i)).get_iCodeID())).toString()));
		}

		return new CCommandResultList("CodeList", listCode);
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.setAttribute("iCategoryID", new StringBuffer(String.valueOf(_iCategoryID)).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_iCategoryID = Integer.parseInt(nodeCommand.getAttribute("iCategoryID"));
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		CCommandCodeRootSelect codeRootOther = (CCommandCodeRootSelect) other;

		if (_iCategoryID == codeRootOther._iCategoryID)
			return true;

		return false;
	}

	int _iCategoryID;
}
