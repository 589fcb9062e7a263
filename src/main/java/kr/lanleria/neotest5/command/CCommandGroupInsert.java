/*
 * Creates a user group with a freshly drawn ID, its member links and its permission grants.
 * ExecuteCommand takes the next USR_ID sequence value. Then, in one transaction, it inserts a USR
 * row typed UG, a USR_GRP row with grade 0, one membership row per child ID and one allowed
 * permission row per code. It commits and returns the new ID as a string. _group comes from the
 * session-key constructor, or is filled from the command element's first child in
 * DeserializeCommandData.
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
import kr.lanleria.neotest5.database.table.CNT5_USR;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;
import kr.lanleria.neotest5.database.table.CNT5_USR_PERM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupInsert extends CCommand
{
	/**
	 * Group to create; its own ID is not read, since ExecuteCommand assigns one from the sequence.
	 */
	CUserGroup _group;

	public CCommandGroupInsert(final String sSessionKey,
			final CUserGroup group)
	{
		super(sSessionKey);
		_group = group;
	}

	public CCommandGroupInsert(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(final CSiteObject siteObject,
			final CDatabase database, final IQueryConnection queryConnection)
			throws Exception
	{
		// The ID is drawn before BeginTransaction and is used as both USR_ID and USR_GRP_ID in
		// every row below.
		final int iGroupIDNew = database.get_nt5Utility().GetNextSequence(
				queryConnection, "USR_ID");

		queryConnection.BeginTransaction();

		final CNT5_USR nt5Usr = new CNT5_USR(database.CreateQueryBuilder());
		nt5Usr.set_USR_ID(iGroupIDNew);
		nt5Usr.set_USR_NM(_group.get_sName());
		nt5Usr.set_STAT(_group.get_sStatus());
		// UG is the USR_TP value this command writes for the rows it creates.
		nt5Usr.set_USR_TP("UG");
		nt5Usr.set_USR_DSC(_group.get_sDescription());
		nt5Usr.set_USR_GUID(_group.get_sGUID());
		database.Insert(queryConnection, nt5Usr);
		
		final CNT5_USR_GRP nt5UsrGrp = new CNT5_USR_GRP(database
				.CreateQueryBuilder());
		nt5UsrGrp.set_USR_GRP_ID(iGroupIDNew);
		nt5UsrGrp.set_USR_GRP_GRD(0);
		database.Insert(queryConnection, nt5UsrGrp);
		
		// Example: a list holding "12" and a CTypedUserID for 15 yields member rows (new ID, 12)
		// and (new ID, 15).
		int iUserID = -1;
		for (int i = 0; i < _group.get_listChildUserID().size(); i++)
		{
			// Child IDs are held as strings (NTExecuter callers) or as CTypedUserID (XML). A
			// non-numeric string throws NumberFormatException before Commit, after earlier rows
			// were inserted in the open transaction.
			iUserID = _group.get_listChildUserID().get(i) instanceof CUser.CTypedUserID
					? ((CUser.CTypedUserID) _group.get_listChildUserID().get(i)).get_iUserID()
					: Integer.parseInt((String) _group.get_listChildUserID().get(i));
			
			final CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(database
					.CreateQueryBuilder());
			nt5UsrGrpMember.set_USR_GRP_ID(iGroupIDNew);
			nt5UsrGrpMember.set_USR_ID(iUserID);
			database.Insert(queryConnection, nt5UsrGrpMember);
		}
		
		String sPermCode = null;
		for (int i = 0; i < _group.get_listUserPerm().size(); i++)
		{
			// Codes as strings (NTExecuter callers) or as CUserPerm (XML).
			sPermCode = _group.get_listUserPerm().get(i) instanceof CUser.CUserPerm
					? ((CUser.CUserPerm) _group.get_listUserPerm().get(i)).get_sPermCode()
					: (String) _group.get_listUserPerm().get(i);
			
			final CNT5_USR_PERM nt5UsrGrpPerm = new CNT5_USR_PERM(database
					.CreateQueryBuilder());
			nt5UsrGrpPerm.set_USR_ID(iGroupIDNew);
			nt5UsrGrpPerm.set_PERM_CD(sPermCode);
			// Every listed code is stored as allowed (Y); this command writes no denied rows.
			nt5UsrGrpPerm.set_ALW_YN("Y");
			database.Insert(queryConnection, nt5UsrGrpPerm);
		}

		queryConnection.Commit();
		// The new ID goes back only in the result value; the _group object is not updated with it.
		return new CCommandResultValue(Integer.toString(iGroupIDNew));
	}

	public String CommandType()
	{
		return "CommandGroupInsert";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_group.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A group already set by the constructor is reused and refilled; otherwise the factory
		// supplies an empty one.
		if(_group == null)
			_group = factory.CreateGroup();
		
		_group.Deserialize(factory,
				(Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other)
	{
		final CCommandGroupInsert cmd = (CCommandGroupInsert) other;
		return _group.Same(cmd._group);
	}
}
