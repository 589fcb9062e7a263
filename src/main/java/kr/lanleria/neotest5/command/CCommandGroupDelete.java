/*
 * Deletes a group, identified by a typed user id, from every table this command touches, inside
 * one transaction. ExecuteCommand issues six deletes keyed on the same numeric ID: permissions,
 * memberships where the ID is the group, memberships where it is a member, all-group rows, the
 * group row and last the user row. It then commits and returns success. The ID arrives through the
 * session-key constructor, or through DeserializeCommandData when the command is rebuilt from XML,
 * and SerializeCommandData writes it back the same way.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_USR;
import kr.lanleria.neotest5.database.table.CNT5_USR_ALL_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;
import kr.lanleria.neotest5.database.table.CNT5_USR_PERM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupDelete extends CCommand
{
	/**
	 * Group to delete; its get_iUserID value is used as USR_ID or USR_GRP_ID in each of the
	 * deletes below.
	 */
	CUser.CTypedUserID _typedUserID;

	public CCommandGroupDelete(final String sSessionKey,
			final CUser.CTypedUserID typedUserID)
	{
		super(sSessionKey);
		_typedUserID = typedUserID;
	}

	public CCommandGroupDelete(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(final CSiteObject siteObject,
			final CDatabase database, final IQueryConnection queryConnection)
			throws Exception
	{
		// The six deletes run inside this transaction, and Commit is reached only after all of
		// them return.
		queryConnection.BeginTransaction();

		final CNT5_USR_PERM nt5UsrPerm = new CNT5_USR_PERM(database
				.CreateQueryBuilder());
		// Only USR_ID is set, so every permission row of the group is matched, whatever its code.
		nt5UsrPerm.set_USR_ID(_typedUserID.get_iUserID());
		database.Delete(queryConnection, nt5UsrPerm);

		final CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(
				database.CreateQueryBuilder());
		// This matches rows where the ID is the group; rows where it is the member of another
		// group go next.
		nt5UsrGrpMember.set_USR_GRP_ID(_typedUserID.get_iUserID());
		database.Delete(queryConnection, nt5UsrGrpMember);

		final CNT5_USR_GRP_MEMBER nt5UsrGrpMemberOf = new CNT5_USR_GRP_MEMBER(
				database.CreateQueryBuilder());
		nt5UsrGrpMemberOf.set_USR_ID(_typedUserID.get_iUserID());
		database.Delete(queryConnection, nt5UsrGrpMemberOf);

		// Its members no longer count as in it, so its rights stop reaching them.
		final CNT5_USR_ALL_GRP nt5UsrAllGrp = new CNT5_USR_ALL_GRP(database.CreateQueryBuilder());
		nt5UsrAllGrp.set_USR_GRP_ID(_typedUserID.get_iUserID());
		database.Delete(queryConnection, nt5UsrAllGrp);

		final CNT5_USR_GRP nt5UsrGrp = new CNT5_USR_GRP(database
				.CreateQueryBuilder());
		nt5UsrGrp.set_USR_GRP_ID(_typedUserID.get_iUserID());
		database.Delete(queryConnection, nt5UsrGrp);

		// The USR row goes last, after every other row keyed by the same ID has been removed.
		final CNT5_USR nt5Group = new CNT5_USR(database.CreateQueryBuilder());
		nt5Group.set_USR_ID(_typedUserID.get_iUserID());
		database.Delete(queryConnection, nt5Group);

		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}

	public String CommandType()
	{
		return "CommandGroupDelete";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		// Writes the ID straight onto the command element; DeserializeCommandData reads it back
		// from that same element.
		_typedUserID.Serialize(nodeCommand);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_typedUserID = new CUser.CTypedUserID();
		_typedUserID.Deserialize(nodeCommand);
	}

	protected boolean DoSame(CCommand other)
	{
		final CCommandGroupDelete cmd = (CCommandGroupDelete) other;
		return _typedUserID.Same(cmd._typedUserID);
	}
}
