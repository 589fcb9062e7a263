/*
 * Adds one membership row to NT5_USR_GRP_MEMBER inside a single transaction and rejects a pair
 * that already exists. It then recomputes every group the member reaches. ExecuteCommand expands
 * memberships level by level through GetUserGroupIDList. Its shared work set is a Hashtable that
 * maps decimal-string IDs to Boolean flags, and FindAllNotSearchedUserGroupIDList picks the
 * entries still to expand. The member's NT5_USR_ALL_GRP rows are deleted and rewritten from that
 * set before commit. The result comes from running the command built by CreateUserSelect for the
 * group.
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
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_USR_ALL_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Adds one user to a user group, then rebuilds that user's rows in NT5_USR_ALL_GRP: his own row
 * and every group the user is in, directly or through groups nested inside groups.
 */
public class CCommandUserGroupMemberInsert extends CCommand
{
    /**
     * The target group ID and the member ID. The serialization methods write and read them as the
     * iUserGroupID and iUserLoginID attributes.
     */
    int _iUserGroupID;
    int _iUserLoginID;
    
    public CCommandUserGroupMemberInsert(String sSessionKey, int iUserGroupID, int iUserLoginID)
    {
        super(sSessionKey);
        
        _iUserGroupID = iUserGroupID;
        _iUserLoginID = iUserLoginID;
    }
    
    public CCommandUserGroupMemberInsert(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        // The transaction opens before the existence check, so the check, the insert, the delete
        // and the re-inserts all run on one connection and are committed together.
        queryConnection.BeginTransaction();
        
        // A repeated membership is rejected before anything is written. The throw happens before
        // Commit, so nothing from this command is committed.
        if(database.get_nt5Utility().IS_EXIST_USR_GRP_MEMBER(queryConnection, _iUserGroupID, _iUserLoginID))
            throw new CNTException("UserGroupMember_UserAlreadyExist");
        
        CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(database.CreateQueryBuilder());
        nt5UsrGrpMember.set_USR_GRP_ID(_iUserGroupID);
        nt5UsrGrpMember.set_USR_ID(_iUserLoginID);
        database.Insert(queryConnection, nt5UsrGrpMember);
        
        // Keys are group IDs as decimal strings, the same form GetUserGroupIDList returns. false
        // means the group's own parent groups are not yet looked up; true means they have been.
        Hashtable dicUserGroupID = new Hashtable();
        // The seed is the member's direct groups, which now include _iUserGroupID because of the
        // insert above.
        List listUserGroup = GetUserGroupIDList(database, queryConnection, _iUserLoginID);
        for(int i = 0; i < listUserGroup.size(); i++)
        {
            dicUserGroupID.put(listUserGroup.get(i), new Boolean(false));
        }
        List listUserGroupNotSearched = FindAllNotSearchedUserGroupIDList(dicUserGroupID);
        // Each pass expands every group still marked false and marks it true, and it adds only IDs
        // not yet present, so the loop ends even if groups contain each other in a cycle. Example:
        // member 7 is in group 10, and 10 is in group 20. The set starts as {10:false}. Pass one
        // adds 20:false and marks 10. Pass two finds nothing for 20 and marks it. No false entries
        // remain, so the loop stops.
        while(listUserGroupNotSearched.size() > 0)
        {
            for(int i = 0; i < listUserGroupNotSearched.size(); i++)
            {
                int iUserGroupID = Integer.parseInt(listUserGroupNotSearched.get(i) + "");
                listUserGroup = GetUserGroupIDList(database, queryConnection, iUserGroupID);
                for(int j = 0; j < listUserGroup.size(); j++)
                    if(!dicUserGroupID.containsKey(listUserGroup.get(j)))
                        dicUserGroupID.put(listUserGroup.get(j), new Boolean(false));
                // The key is rebuilt from the parsed int, so it matches the stored string only
                // when that string is a plain decimal. IDs from GetUserGroupIDList come from int
                // values, so they always are.
                dicUserGroupID.put(iUserGroupID + "", new Boolean(true));
            }
            listUserGroupNotSearched = FindAllNotSearchedUserGroupIDList(dicUserGroupID);
        }
        
        // The user's own row stays in the set, so his own rights keep counting.
        dicUserGroupID.put(_iUserLoginID + "", new Boolean(true));

        // Deleting by USR_ID alone removes every closure row of this member, so the set written
        // below fully replaces the old rows.
        CNT5_USR_ALL_GRP nt5UsrAllGrpDelete = new CNT5_USR_ALL_GRP(database.CreateQueryBuilder());
        nt5UsrAllGrpDelete.set_USR_ID(_iUserLoginID);
        database.Delete(queryConnection, nt5UsrAllGrpDelete);
        
        // One row is inserted per key. Hashtable keys are unique, so no pair is inserted twice.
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
        
        // The commit comes first, so the group is read back only after every change above has been
        // committed. The read uses the same session key and the type "UG".
        return siteObject.get_commandExecuter().Execute(siteObject.get_commandFactory().CreateUserSelect(_sSessionKey, new CUser.CTypedUserID("UG", _iUserGroupID)));
    }
    
    /**
     * Returns a snapshot list of the keys still marked false, in Hashtable enumeration order; an
     * empty list stops the loop in ExecuteCommand. Because the result is a separate list, the
     * caller can change the table while walking it.
     */
    private List FindAllNotSearchedUserGroupIDList(Dictionary dicUserGroupID)
    {
        List listNotSearched = new ArrayList();
        
        Enumeration keys = dicUserGroupID.keys();
        while(keys.hasMoreElements())
        {
            String key = (String)keys.nextElement();
            if(!(Boolean)dicUserGroupID.get(key))
                listNotSearched.add(key);
        }
        
        return listNotSearched;
    }
    
    /**
     * Reads the USR_GRP_ID of every membership row for iUserID and returns them as decimal
     * strings. The query helper and reader are closed in finally even when reading fails.
     */
    private static List GetUserGroupIDList(CDatabase database, IQueryConnection queryConnection, int iUserID) throws Exception {
        List listAllUserGroup = new ArrayList();
        
        CQueryHelper qh = database.get_nt5Utility().SELECT_USR_GRP_ID_FROM_NT5_USR_GRP_MEMBER(iUserID);
        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader(queryConnection);
            while (dr.next())
            {
                listAllUserGroup.add(CDataReaderUtil.GetInt0(dr, "USR_GRP_ID") + "");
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
        return "CommandUserGroupMemberInsert";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.setAttribute("iUserGroupID", _iUserGroupID + "");
        nodeCommand.setAttribute("iUserLoginID", _iUserLoginID + "");
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        _iUserGroupID = Integer.parseInt(nodeCommand.getAttribute("iUserGroupID"));
        _iUserLoginID = Integer.parseInt(nodeCommand.getAttribute("iUserLoginID"));
    }

    protected boolean DoSame(CCommand other)
    {
        // A null other casts to null and fails the check. An object of another command class makes
        // the cast throw ClassCastException.
        CCommandUserGroupMemberInsert cmdOther = (CCommandUserGroupMemberInsert)other;
        
        if(   cmdOther != null
           && cmdOther._iUserGroupID == _iUserGroupID
           && cmdOther._iUserLoginID == _iUserLoginID)
            return true;
        else
            return false;
    }
}
