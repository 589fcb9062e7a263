/*
 * Rewrites an existing group's name, description and member list in one transaction.
 * ExecuteCommand updates the USR row keyed by the group's ID and deletes every membership row
 * where that ID is the group. It then inserts one row per child ID and commits.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_USR;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupUpdate extends CCommand
{
	CUserGroup _group;

	public CCommandGroupUpdate(final String sSessionKey,
			final CUserGroup group)
	{
		super(sSessionKey);
		_group = group;
	}

	public CCommandGroupUpdate(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(final CSiteObject siteObject,
			final CDatabase database, final IQueryConnection queryConnection)
			throws Exception
	{
		queryConnection.BeginTransaction();

		// Only the ID, name and description are set on this row before Update.
		final CNT5_USR nt5Group = new CNT5_USR(database.CreateQueryBuilder());
		nt5Group.set_USR_ID(_group.get_iUserID());
		nt5Group.set_USR_NM(_group.get_sName());
		nt5Group.set_USR_DSC(_group.get_sDescription());
		database.Update(queryConnection, nt5Group);
		
		final CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(database
				.CreateQueryBuilder());
		nt5UsrGrpMember.set_USR_GRP_ID(_group.get_iUserID());
		
		// Membership is replaced, not merged: every current member row is removed first, so an
		// empty child list leaves the group with no members.
		database.Delete(queryConnection, nt5UsrGrpMember);
		
		int iUserID = -1;
		for (int i = 0; i < _group.get_listChildUserID().size(); i++)
		{
			// Child IDs are held as strings (NTExecuter callers) or as CTypedUserID (XML).
			iUserID = _group.get_listChildUserID().get(i) instanceof CUser.CTypedUserID
					? ((CUser.CTypedUserID) _group.get_listChildUserID().get(i)).get_iUserID()
					: Integer.parseInt((String) _group.get_listChildUserID().get(i));

			// The same row object is reused, so USR_GRP_ID stays from above and only USR_ID
			// changes. Example: children "4" and "9" insert (group, 4) and then (group, 9).
			nt5UsrGrpMember.set_USR_ID(iUserID);
			database.Insert(queryConnection, nt5UsrGrpMember);
		}
		
		queryConnection.Commit();
		// Returns a no-result success, unlike the insert command, which returns the new ID.
		return CCommandResultNoResult.CreateSuccess();
	}

	public String CommandType()
	{
		return "CommandGroupUpdate";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_group.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		if(_group == null)
			_group = factory.CreateGroup();
		
		_group.Deserialize(factory,
				(Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other)
	{
		final CCommandGroupUpdate cmd = (CCommandGroupUpdate) other;
		return _group.Same(cmd._group);
	}
}
