/*
 * Lists the user groups matching a web-side condition, each with its permissions attached.
 * ExecuteCommand runs the group query built from _groupCondition and reads every row into a
 * CUserGroupWeb through three readers. For each group it runs a second query for that group's
 * permissions before moving to the next row. The groups are returned as a list result named
 * ListGroupResult. DeserializeCommandData and DoSame throw UnsupportedOperationException.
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
import kr.lanleria.neotest5.webdata.CPermissionWeb;
import kr.lanleria.neotest5.webdata.CUserGroupWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupListSelectWeb extends CCommand 
{
	CUserGroupWeb _groupCondition;

	public CCommandGroupListSelectWeb(final String sSessionKey,
			final CUserGroupWeb groupCondition) 
	{
		super(sSessionKey);
		_groupCondition = groupCondition;
	}

	public CCommandGroupListSelectWeb(final CFactory factory,
			final Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception 
	{
		// Create Query Helper
		final CQueryHelper qh = database.get_nt5Select().GetQHGroupListSelectWeb(_groupCondition);
		CQueryHelper qhPerm = null;
		final List listGroup = new ArrayList();
		ResultSet dr = null;
		ResultSet drPerm = null;
		try
		{
			// Fill List
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				// 그룹을 읽는다.
				final CUserGroupWeb userGroup = new CUserGroupWeb();
				// All three readers fill the same object from the current row.
				database.get_nt5Read().TblUserRead(dr, userGroup);
				database.get_nt5Read().TblUserGroupRead(dr, userGroup);
				database.get_nt5Read().TblUserGroupReadWeb(dr, userGroup);
				// 그룹의 권한을 추출한다.
				qhPerm = database.get_nt5Select().GetQHUserPermSelect(userGroup.get_iUserID());
				try 
				{
					// The permission reader opens while the group reader is still positioned, so
					// two result sets are open at once on queryConnection; the inner one is closed
					// in its finally before dr advances.
					drPerm = qhPerm.ExecuteReader(queryConnection);
					while(drPerm.next())
					{
						final CPermissionWeb permission = new CPermissionWeb();
						database.get_nt5Read().TblPermissionRead(drPerm, permission);
						userGroup.get_listUserPerm().add(permission);
					}
				} finally {
					qhPerm.CloseDbObject(qhPerm.get_dbCommand(), drPerm);
				}

				listGroup.add(userGroup);
			}
			// Create Result
			final CCommandResult result = new CCommandResultList("ListGroupResult", listGroup);
			return result;
		} finally {
			// Runs after the return value is built, so the reader is closed on both the normal
			// path and the exception path.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType()
	{
		return "CommandGroupListSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// Only an empty listGroup element is written; _groupCondition is not included in it.
		final Element xmlElement = xmlDocument.createElement("listGroup");
		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		throw new UnsupportedOperationException();
	}

	protected boolean DoSame(CCommand other)
	{
		throw new UnsupportedOperationException();
	}
}
