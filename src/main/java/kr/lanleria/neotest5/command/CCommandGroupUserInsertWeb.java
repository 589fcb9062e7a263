/*
 * Adds users to an existing group and grants each added user the listed permission codes. Inside
 * one transaction, ExecuteCommand inserts a membership row (group ID, user ID) per child. For that
 * same user it inserts one allowed permission row per code. It then commits and returns the
 * group's ID as a string.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;
import kr.lanleria.neotest5.database.table.CNT5_USR_PERM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupUserInsertWeb extends CCommand
{
	CUserGroup _group;

	public CCommandGroupUserInsertWeb(final String sSessionKey,
			final CUserGroup group)
	{
		super(sSessionKey);
		_group = group;
	}

	public CCommandGroupUserInsertWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(final CSiteObject siteObject,
			final CDatabase database, final IQueryConnection queryConnection)
			throws Exception
	{
		queryConnection.BeginTransaction();

		int iUserID = -1;
		for (int i = 0; i < _group.get_listChildUserID().size(); i++)
		{
			// Entries that are not CTypedUserID are turned into text with String.valueOf and
			// parsed as integers.
			iUserID = _group.get_listChildUserID().get(i) instanceof CUser.CTypedUserID
					? ((CUser.CTypedUserID) _group.get_listChildUserID().get(i)).get_iUserID()
					: Integer.parseInt(String.valueOf(_group.get_listChildUserID().get(i)));

			final CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(database
					.CreateQueryBuilder());
			nt5UsrGrpMember.set_USR_GRP_ID(_group.get_iUserID());
			nt5UsrGrpMember.set_USR_ID(iUserID);
			database.Insert(queryConnection, nt5UsrGrpMember);
			
			// The permission rows go to the member's USR_ID, not the group's. Example: 2 children
			// and 3 codes insert 2 membership rows and 6 permission rows.
			String sPermCode = null;
			for (int jIndex = 0; jIndex < _group.get_listUserPerm().size(); jIndex++)
			{
				// A CUserPerm gives its code; any other entry is cast to String, so an entry of
				// another type throws ClassCastException.
				sPermCode = _group.get_listUserPerm().get(jIndex) instanceof CUser.CUserPerm
						? ((CUser.CUserPerm) _group.get_listUserPerm().get(jIndex)).get_sPermCode()
						: (String) _group.get_listUserPerm().get(jIndex);

				final CNT5_USR_PERM nt5UsrGrpPerm = new CNT5_USR_PERM(database
						.CreateQueryBuilder());
				nt5UsrGrpPerm.set_USR_ID(iUserID);
				nt5UsrGrpPerm.set_PERM_CD(sPermCode);
				// Every grant is written as allowed (Y).
				nt5UsrGrpPerm.set_ALW_YN("Y");
				database.Insert(queryConnection, nt5UsrGrpPerm);
			}

		}
		
		queryConnection.Commit();
		// Returns the existing group ID that was passed in, not a newly assigned one.
		return new CCommandResultValue(Integer.toString(_group.get_iUserID()));
	}

	public String CommandType()
	{
		return "CommandGroupUserInsertWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_group.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// Keeps a group set by the constructor, or else takes an empty one from the factory.
		if(_group == null)
			_group = factory.CreateGroup();
		
		_group.Deserialize(factory,
				(Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other)
	{
		final CCommandGroupUserInsertWeb cmd = (CCommandGroupUserInsertWeb) other;
		return _group.Same(cmd._group);
	}
}
