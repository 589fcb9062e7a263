/*
 * Removes one group membership, then recomputes the user's rows in the all-group table in the same
 * transaction, and finally returns the result of a user-select command for that group.
 * GetUserGroupIDList gives the groups directly above an ID, and the Hashtable records every ID
 * found with a searched flag. FindAllNotSearchedUserGroupIDList hands the unsearched IDs to the
 * next round until none are left. Group IDs travel as decimal strings throughout, so keys read
 * from the database and keys built from ints land on the same entry.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_USR_ALL_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Removes a user from one group, then rebuilds the user's rows in the all-group table: his own row
 * and every group reachable through parent groups.
 */
public class CCommandUserGroupMemberDelete extends CCommand
{
	int _iUserGroupID;//사용자그룹 id
	int _iUserLoginID;//사용자Login id

	public CCommandUserGroupMemberDelete(String sSessionKey, int iUserGroupID, int iUserLoginID)
	{
		super(sSessionKey);
		_iUserGroupID = iUserGroupID;
		_iUserLoginID = iUserLoginID;
	}
	public CCommandUserGroupMemberDelete(CFactory factory, Element xmlElement) 
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		queryConnection.BeginTransaction();
		
		//1. 현재의 그룹에 삭제한다.
		CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(database.CreateQueryBuilder());
		nt5UsrGrpMember.set_USR_GRP_ID(_iUserGroupID);
		nt5UsrGrpMember.set_USR_ID(_iUserLoginID);
		database.Delete(queryConnection, nt5UsrGrpMember);
		
		//2. 사용자가 상위그룹까지 포함하여 속한 모든 사용자그룹ID를 구한다
		Hashtable dicUserGroupID = new Hashtable();//모든 사용자그룹ID, false(조사되지 않은 사용자그룹ID)
		// Runs after the delete on the same connection, so the removed group is not found here as
		// a direct membership.
		List listUserGroup = GetUserGroupIDList(database, queryConnection, _iUserLoginID);		
		for(int i=0; i < listUserGroup.size(); i++)
		{			
			dicUserGroupID.put(listUserGroup.get(i), new Boolean(false));
		}
		
		List listUserGroupNotSearched = FindAllNotSearchedUserGroupIDList(dicUserGroupID);
		// Example: after the delete, user 10 is in group 3, and group 3 is in group 1. Round one
		// walks 3, adds 1 and marks 3 searched. Round two walks 1, finds nothing and marks it. The
		// loop ends with {3, 1}, and rows (3,10), (1,10) and (10,10) are then inserted.
		while(listUserGroupNotSearched.size() > 0)
		{
			for(int i=0; i< listUserGroupNotSearched.size(); i++)
			{
				int iUserGroupID = Integer.parseInt("" + listUserGroupNotSearched.get(i));
				
				// The membership query is reused with a group ID, so the groups returned are those
				// the group itself belongs to.
				listUserGroup = GetUserGroupIDList(database, queryConnection, iUserGroupID);
				for(int j=0; j<listUserGroup.size(); j++)
				{
					// Already known IDs keep their flag, so a group met again, even through a
					// cycle, is never walked twice and the loop ends.
					if(!dicUserGroupID.containsKey(listUserGroup.get(j)))
						dicUserGroupID.put(listUserGroup.get(j), new Boolean(false));
				}
				
				// The key is built the same way as the query's string keys, so this marks the
				// existing entry instead of adding a new one.
				dicUserGroupID.put((iUserGroupID+""), new Boolean(true));				
			}
			
			listUserGroupNotSearched = FindAllNotSearchedUserGroupIDList(dicUserGroupID);
		}//while 구조 끝
		
		// The user's own row stays in the set, so his own rights keep counting.
		dicUserGroupID.put(_iUserLoginID + "", new Boolean(true));

		//3. 구해진 사용자그룹ID들을 사용자그룹횡단테블에 입력시킨다.
		CNT5_USR_ALL_GRP nt5UsrAllGrpDelete = new CNT5_USR_ALL_GRP(database.CreateQueryBuilder());
		// All existing rows for the user are cleared first, so the table ends up holding exactly
		// the computed set.
		nt5UsrAllGrpDelete.set_USR_ID(_iUserLoginID);
		database.Delete(queryConnection, nt5UsrAllGrpDelete);
		
		Enumeration keys = dicUserGroupID.keys();
		while(keys.hasMoreElements())
		{
			int iUserGroupID = Integer.parseInt((String)keys.nextElement());
			
			CNT5_USR_ALL_GRP nt5UsrAllGrp = new CNT5_USR_ALL_GRP(database.CreateQueryBuilder());
			nt5UsrAllGrp.set_USR_GRP_ID(iUserGroupID);
			nt5UsrAllGrp.set_USR_ID(_iUserLoginID);
			database.Insert(queryConnection, nt5UsrAllGrp);
			
		}
		
		queryConnection.Commit();		
		
		// Runs after the commit as a separate command through the site's executer. Its result, not
		// a plain success, is what the caller receives.
		return siteObject.get_commandExecuter().Execute(
				siteObject.get_commandFactory().CreateUserSelect(_sSessionKey,
						new CUser.CTypedUserID("UG", _iUserGroupID)));
	}
	private List FindAllNotSearchedUserGroupIDList(Dictionary dicUserGroupID)
	{
		List listNotSearched = new ArrayList();
		
		Enumeration keys = dicUserGroupID.keys();
		while(keys.hasMoreElements())
		{
			String key = (String)keys.nextElement();
			
			// Unboxes each stored Boolean. Every value is put as a Boolean, so the cast cannot
			// fail.
			if((Boolean)dicUserGroupID.get(key) == false)
				listNotSearched.add(key);
			
		}
		
		return listNotSearched;
	}
	private static List GetUserGroupIDList(CDatabase database, IQueryConnection queryConnection, int iUserID) throws Exception
	{
		List listAllUserGroup = new ArrayList();

		CQueryHelper qh = database.get_nt5Utility().SELECT_USR_GRP_ID_FROM_NT5_USR_GRP_MEMBER(iUserID);
		
		ResultSet dr = null;
		try 
		{
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next())
			{
				// Stored as a string so it matches the keys used everywhere else in the walk.
				listAllUserGroup.add(""+CDataReaderUtil.GetInt0(dr, "USR_GRP_ID"));
			}
			return listAllUserGroup;
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}					
	}	
	public String CommandType()
	{
		return "CommandUserGroupMemberDelete";
	}
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		nodeCommand.setAttribute("iUserGroupID", _iUserGroupID+"");
		nodeCommand.setAttribute("iUserLoginID", _iUserLoginID+"");
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		_iUserGroupID = Integer.parseInt(nodeCommand.getAttribute("iUserGroupID"));
		_iUserLoginID = Integer.parseInt(nodeCommand.getAttribute("iUserLoginID"));
	}

	protected boolean DoSame(CCommand other) 
	{
		CCommandUserGroupMemberDelete cmdOther = (CCommandUserGroupMemberDelete)other;
		if(cmdOther != null && cmdOther._iUserGroupID == _iUserGroupID && cmdOther._iUserLoginID == _iUserLoginID)
			return true;
		return false;		
	}
}
