/*
 * Extends the base user storage for groups with a USR_GRP row holding the group depth and
 * USR_GRP_MEMBER rows listing child user IDs. On insert and update the base USR and USR_PERM
 * writes run first, and the ID they use becomes the group ID. Deleting clears member rows in both
 * directions, then USR_ALL_GRP and USR_GRP, and only then the base rows. UserSelect reads the
 * group row and then its members on the same connection, but it does not load permission rows.
 * UserListSelectExtention runs one member query for many groups and adds each row to the matching
 * group in a hashtable keyed by the group ID as a decimal string.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserGroup;
import kr.lanleria.neotest5.database.table.CNT5_USR_ALL_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;

public class COperationUserGroup extends COperationUser
{
    public COperationUserGroup(CSiteObject siteObject)
    {
        super(siteObject);
    }

    public CUser UserSelect(IQueryConnection queryConnection, int iUserID) throws Exception
    {
        // The factory makes an empty group, which the two queries below fill.
        CUserGroup userGroup = this._siteObject.get_factory().CreateGroup();

        // >> USR_GRP
        CQueryHelper qh = this._database.get_nt5Select().GetQHUserGroupSelect(iUserID);
        // reading
        ResultSet dr = null;

        try
        {
            dr = qh.ExecuteReader(queryConnection);
            if (!dr.next())
            {
                // A group ID with no row fails with this message key; the finally block still
                // closes the reader.
                throw new CNTException("DataBase_CannotReadData");
            }

            this.UserRead(dr, userGroup);
        }
        finally
        {
            // The first reader is closed here before dr is reused for the member query.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }

        // >> USR_GRP_MEMBER
        CQueryHelper qhGrpMember = this._database.get_nt5Select().GetQHUserGroupMemberSelect(iUserID);
        // reading
        try
        {
            dr = qhGrpMember.ExecuteReader(queryConnection);
            while (dr.next())
            {
                CUser.CTypedUserID typedUserID = new CUser.CTypedUserID();
                typedUserID.set_sType(CDataReaderUtil.GetString(dr, "USR_TP"));
                typedUserID.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
                // Members are appended to the list and it is not cleared first, so it should be
                // empty when this runs.
                userGroup.get_listChildUserID().add(typedUserID);
            }
        }
        finally
        {
            qhGrpMember.CloseDbObject(qhGrpMember.get_dbCommand(), dr);
        }

        return userGroup;
    }

    /**
     * dicUser must map each group ID, as a decimal string, to a CUserGroup already loaded;
     * listUserID gives the IDs used in the member query.
     */
    public void UserListSelectExtention(IQueryConnection queryConnection, Hashtable dicUser, List listUserID) throws Exception
    {
        super.UserListSelectExtention(queryConnection, dicUser, listUserID);

        // >> USR_GRP_MEMBER
        CQueryHelper qh = this._database.get_nt5Select().GetQHUserGroupMemberSelect(listUserID);

        // reading
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);

            while (dr.next())
            {
                int iUserGroupID = CDataReaderUtil.GetInt0(dr, "USR_GRP_ID");
                // The key is built as a decimal string, so group 17 is looked up as "17". Rows for
                // groups not in dicUser are skipped.
                if (!dicUser.containsKey(new StringBuffer().append(iUserGroupID).toString()))
                {
                    continue;
                }
                CUserGroup userGroup = (CUserGroup) dicUser.get(new StringBuffer().append(iUserGroupID).toString());
                if (userGroup == null)
                {
                    continue;
                }

                CUser.CTypedUserID typedUserID = new CUser.CTypedUserID();
                typedUserID.set_sType(CDataReaderUtil.GetString(dr, "USR_TP"));
                typedUserID.set_iUserID(CDataReaderUtil.GetInt0(dr, "USR_ID"));
                // Rows for one group may arrive at any point in the reader, and each is appended
                // to that group's list.
                userGroup.get_listChildUserID().add(typedUserID);
            }
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    public void UserRead(ResultSet dr, CUser user) throws Exception
    {
        // A user that is not a CUserGroup throws ClassCastException here; the early return is
        // taken only when user is null.
        CUserGroup userGroup = (CUserGroup) user;
        if (userGroup == null)
        {
            return;
        }

        // Base columns are read before the group columns, from the same current row.
        super.UserRead(dr, user);
        this._database.get_nt5Read().TblUserGroupRead(dr, userGroup);
    }

    public int UserInsert(IQueryConnection queryConnection, CUser user) throws Exception
    {
        // The cast comes before any write, so a user of the wrong type fails before any row is
        // inserted.
        CUserGroup userGroup = (CUserGroup) user;

        // >> User
        int iUserIDNew = super.UserInsert(queryConnection, user);

        // >> USR_GRP
        CNT5_USR_GRP nt5UsrGrp = new CNT5_USR_GRP(this._database.CreateQueryBuilder());
        nt5UsrGrp.set_USR_GRP_ID(iUserIDNew);
        nt5UsrGrp.set_USR_GRP_GRD(userGroup.get_iGroupDepth());
        this._database.Insert(queryConnection, nt5UsrGrp);

        // >> USR_GRP_MEMBER
        CUser.CTypedUserID typedItemID = null;
        // Only each child's ID is stored; its type in CTypedUserID is not written to the member
        // row.
        for (int i = 0; i < userGroup.get_listChildUserID().size(); i++)
        {
            typedItemID = (CUser.CTypedUserID) userGroup.get_listChildUserID().get(i);

            CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(this._database.CreateQueryBuilder());
            nt5UsrGrpMember.set_USR_GRP_ID(iUserIDNew);
            nt5UsrGrpMember.set_USR_ID(typedItemID.get_iUserID());
            this._database.Insert(queryConnection, nt5UsrGrpMember);
        }

        return iUserIDNew;
    }

    public void UserUpdate(IQueryConnection queryConnection, CUser user) throws Exception
    {
        // Cast before the base update, so a wrong type changes no rows.
        CUserGroup userGroup = (CUserGroup) user;

        // >> User
        super.UserUpdate(queryConnection, user);

        // >> USR_GRP
        CNT5_USR_GRP nt5UsrGrp = new CNT5_USR_GRP(this._database.CreateQueryBuilder());
        nt5UsrGrp.set_USR_GRP_ID(userGroup.get_iUserID());
        nt5UsrGrp.set_USR_GRP_GRD(userGroup.get_iGroupDepth());
        this._database.Update(queryConnection, nt5UsrGrp);

        // >> USR_GRP_MEMBER
        CNT5_USR_GRP_MEMBER nt5UsrGrpMemberDelete = new CNT5_USR_GRP_MEMBER(this._database.CreateQueryBuilder());
        nt5UsrGrpMemberDelete.set_USR_GRP_ID(userGroup.get_iUserID());
        // Deleting by group ID clears every member row of this group, so the loop below fully
        // replaces the member list.
        this._database.Delete(queryConnection, nt5UsrGrpMemberDelete);


        CUser.CTypedUserID typedItemID = null;
        for (int i = 0; i < userGroup.get_listChildUserID().size(); i++)
        {
            typedItemID = (CUser.CTypedUserID) userGroup.get_listChildUserID().get(i);

            CNT5_USR_GRP_MEMBER nt5UsrGrpMember = new CNT5_USR_GRP_MEMBER(this._database.CreateQueryBuilder());
            nt5UsrGrpMember.set_USR_GRP_ID(userGroup.get_iUserID());
            nt5UsrGrpMember.set_USR_ID(typedItemID.get_iUserID());
            this._database.Insert(queryConnection, nt5UsrGrpMember);
        }
    }

    /**
     * Order is member rows (where this group is the parent and where it is a member), then its
     * USR_ALL_GRP rows, then the group row, then the base USR_PERM and USR rows.
     */
    public void UserDelete(IQueryConnection queryConnection, int iUserID) throws Exception
    {
        // >> USR_GRP_MEMBER
        CNT5_USR_GRP_MEMBER nt5UsrGrpMemberDelete = new CNT5_USR_GRP_MEMBER(this._database.CreateQueryBuilder());
        nt5UsrGrpMemberDelete.set_USR_GRP_ID(iUserID);
        // This filter sets USR_GRP_ID, removing the rows that list this group's children.
        this._database.Delete(queryConnection, nt5UsrGrpMemberDelete);

        CNT5_USR_GRP_MEMBER nt5UsrGrpMemberOfDelete = new CNT5_USR_GRP_MEMBER(this._database.CreateQueryBuilder());
        nt5UsrGrpMemberOfDelete.set_USR_ID(iUserID);
        // This filter sets USR_ID, removing the rows where this group is itself a member of
        // another group.
        this._database.Delete(queryConnection, nt5UsrGrpMemberOfDelete);

        // >> USR_ALL_GRP: its members no longer count as in it
        CNT5_USR_ALL_GRP nt5UsrAllGrpDelete = new CNT5_USR_ALL_GRP(this._database.CreateQueryBuilder());
        nt5UsrAllGrpDelete.set_USR_GRP_ID(iUserID);
        this._database.Delete(queryConnection, nt5UsrAllGrpDelete);

        // >> USR_GRP
        CNT5_USR_GRP nt5UsrGrp = new CNT5_USR_GRP(this._database.CreateQueryBuilder());
        nt5UsrGrp.set_USR_GRP_ID(iUserID);
        this._database.Delete(queryConnection, nt5UsrGrp);

        // The base call removes the permission rows and the USR row last.
        super.UserDelete(queryConnection, iUserID);
    }
}
