/*
 * Removes the listed users from a group without touching the group row itself. Inside one
 * transaction, ExecuteCommand deletes one membership row per child ID, matched on both the group's
 * ID and that user ID. It then commits and returns success. Permission rows are left alone.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupUserDeleteWeb extends CCommand
{
	CUserGroup _group;

	public CCommandGroupUserDeleteWeb(final String sSessionKey,
			final CUserGroup group)
	{
		super(sSessionKey);
		_group = group;
	}

	public CCommandGroupUserDeleteWeb(CFactory factory, Element xmlElement)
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
			// String.valueOf lets any element type through, so a non-typed entry is parsed from
			// its text form; text that is not a number throws NumberFormatException before Commit.
			iUserID = _group.get_listChildUserID().get(i) instanceof CUser.CTypedUserID
					? ((CUser.CTypedUserID) _group.get_listChildUserID().get(i)).get_iUserID()
					: Integer.parseInt(String.valueOf(_group.get_listChildUserID().get(i)));

			final CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(database
					.CreateQueryBuilder());
			// Both keys are set, so each delete is limited to that one user's link to this group.
			nt5UsrGrpMember.set_USR_GRP_ID(_group.get_iUserID());
			nt5UsrGrpMember.set_USR_ID(iUserID);
			database.Delete(queryConnection, nt5UsrGrpMember);
		}
		
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}

	public String CommandType()
	{
		return "CommandGroupUserDeleteWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_group.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// Reuses an existing group or gets an empty one from the factory, then fills it from the
		// first child element.
		if(_group == null)
			_group = factory.CreateGroup();
		
		_group.Deserialize(factory,
				(Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other)
	{
		final CCommandGroupUserDeleteWeb cmd = (CCommandGroupUserDeleteWeb) other;
		return _group.Same(cmd._group);
	}
}
