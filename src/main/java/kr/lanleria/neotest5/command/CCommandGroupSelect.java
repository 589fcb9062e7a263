/*
 * Loads a single group by ID together with its permission list. ExecuteCommand runs the group
 * query. If a row comes back, it fills a CUserGroupWeb from that row, runs a second query for the
 * permissions and adds one CPermissionWeb per row. It returns the group wrapped in a data result.
 * When no row matches, it throws CNTException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CPermissionWeb;
import kr.lanleria.neotest5.webdata.CUserGroupWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupSelect extends CCommand
{
	CUser.CTypedUserID _typedUserID;

	public CCommandGroupSelect(final String sSessionKey,
			final CUser.CTypedUserID typedUserID)
	{
		super(sSessionKey);
		_typedUserID = typedUserID;
	}

	public CCommandGroupSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(final CSiteObject siteObject,
			final CDatabase database, final IQueryConnection queryConnection)
			throws Exception
	{
		// create empty group to fill
		final CUserGroupWeb group = new CUserGroupWeb();

		// make query helper for select group
		final CQueryHelper qh = database.get_nt5Select().GetQHGroupSelect(_typedUserID.get_iUserID());
		CQueryHelper qhPerm = null;
		ResultSet dr = null;
		ResultSet drPerm = null;
		try
		{
			// get data
			dr = qh.ExecuteReader(queryConnection);
			
			// read data
			if (dr.next()) 
			{
				// read group
				database.get_nt5Read().TblUserRead(dr, group);
				database.get_nt5Read().TblGroupRead(dr, group);
				
				// get user permission
				qhPerm = database.get_nt5Select().GetQHUserPermSelect(group.get_iUserID());
				try
				{
					drPerm = qhPerm.ExecuteReader(queryConnection);
					while(drPerm.next())
					{
						final CPermissionWeb permission = new CPermissionWeb();
						database.get_nt5Read().TblPermissionRead(drPerm, permission);
						group.get_listUserPerm().add(permission);
					}
				} finally {
					// Closes the permission reader even if reading a row fails; the group reader
					// is closed by the outer finally.
					qhPerm.CloseDbObject(qhPerm.get_dbCommand(), drPerm);
				}
			} else {
				// No matching group: the outer finally still closes the reader before the
				// exception leaves.
				throw new CNTException();
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// create result
		return new CCommandResultData(group);
	}

	public String CommandType()
	{
		return "CommandGroupSelect";
	}

	/**
	 * The group's id travels as a TypedUserID child element.
	 */
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		final Element xmlTypedUserID = xmlDocument.createElement("TypedUserID");
		_typedUserID.Serialize(xmlTypedUserID);
		nodeCommand.appendChild(xmlTypedUserID);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_typedUserID = new CUser.CTypedUserID();
		// Looks up the TypedUserID child by name, so the command element may hold other children
		// besides it.
		_typedUserID.Deserialize((Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "TypedUserID"));
	}

	protected boolean DoSame(CCommand other)
	{
		final CCommandGroupSelect cmd = (CCommandGroupSelect) other;
		// Compares the ids by value, and is also true when both are null.
		if(_typedUserID == cmd._typedUserID)
			return true;
		if(_typedUserID == null || cmd._typedUserID == null)
			return false;

		return _typedUserID.Same(cmd._typedUserID);
	}
}
