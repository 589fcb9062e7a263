/*
 * Stores users in the USR and USR_PERM tables through the site's database object, leaving
 * subclasses to add their own tables and supply UserSelect. Every method works on a query
 * connection passed in by the caller and opens none of its own. UserInsert draws a new ID from the
 * USR_ID sequence and writes it to the USR row and to every permission row. UserUpdate replaces
 * the whole permission set by deleting the user's rows and inserting the list again. UserDelete
 * removes permission rows before the USR row, and subclasses call these base methods from their
 * own overrides.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_USR;
import kr.lanleria.neotest5.database.table.CNT5_USR_PERM;

abstract public class COperationUser implements IOperationUser
{
    /**
     * Kept so subclasses can reach the factory and the database through the same site object.
     */
    protected CSiteObject _siteObject;
    /**
     * Read from the site object once, in the constructor, and used by every insert, update and
     * delete below.
     */
    protected CDatabase   _database;

    // Constructor
    public COperationUser(CSiteObject siteObject)
    {
        this._siteObject = siteObject;
        this._database = this._siteObject.get_database();
    }

    /**
     * Each subclass loads the user for this ID with its own tables, so the base class has no
     * default.
     */
    abstract public CUser UserSelect(IQueryConnection queryConnection, int iUserID) throws Exception;

    /**
     * Appends one CUserPerm for each row of the permission query to the user's existing list and
     * never clears it, so a second call adds the rows again. Only an ALW_YN of exactly "Y" counts
     * as allowed; "N", a lower-case "y" or a null value all give false.
     */
    protected void UserFunctionSelect(IQueryConnection queryConnection, CUser user) throws SQLException
    {
        CQueryHelper qh = this._database.get_nt5Select().GetQHUserPerm(user.get_iUserID());
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            while (dr.next())
            {
                CUser.CUserPerm userFunction = new CUser.CUserPerm();
                userFunction.set_sPermCode(CDataReaderUtil.GetString(dr, "PERM_CD"));
                userFunction.set_bAllow("Y".equals(CDataReaderUtil.GetString(dr, "ALW_YN")));
                user.get_listUserPerm().add(userFunction);
            }
        }
        finally
        {
            // Runs in finally, so the command and reader are closed even when reading a row
            // throws.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    public void UserRead(ResultSet dr, CUser user) throws Exception
    {
        // Fills only the shared USR columns; subclasses call this first and then read their own
        // columns from the same row.
        this._database.get_nt5Read().TblUserRead(dr, user);
    }

    /**
     * Ignores any ID already on the user and returns the sequence value. For example, if the
     * sequence gives 42, the USR row and every permission row get USR_ID 42, and the caller must
     * use 42 from then on.
     */
    public int UserInsert(IQueryConnection queryConnection, CUser user) throws Exception
    {
        // get new user id
        int iUserIDNew = this._database.get_nt5Utility().GetNextSequence(queryConnection, "USR_ID");

        // >> USR
        CNT5_USR nt5Usr = new CNT5_USR(this._database.CreateQueryBuilder());
        nt5Usr.set_USR_ID(iUserIDNew);
        // The type is written only here; UserUpdate never sets USR_TP, so a user's type stays as
        // it was inserted.
        nt5Usr.set_USR_TP(user.Type());
        nt5Usr.set_USR_NM(user.get_sName());
        nt5Usr.set_USR_GUID(user.get_sGUID());
        nt5Usr.set_STAT(user.get_sStatus());
        nt5Usr.set_USR_DSC(user.get_sDescription());
        this._database.Insert(queryConnection, nt5Usr);

        // >> USR_PERM
        CUser.CUserPerm userFunction = null;
        // An empty permission list writes the USR row alone.
        for (int i = 0; i < user.get_listUserPerm().size(); i++)
        {
            userFunction = (CUser.CUserPerm) user.get_listUserPerm().get(i);
            CNT5_USR_PERM nt5UsrFunc = new CNT5_USR_PERM(this._database.CreateQueryBuilder());
            nt5UsrFunc.set_USR_ID(iUserIDNew);
            nt5UsrFunc.set_PERM_CD(userFunction.get_sPermCode());
            // Stored as a flag that UserFunctionSelect later reads as allowed only when it equals
            // "Y".
            nt5UsrFunc.set_ALW_YN(CConvert.ConvertYN(userFunction.is_bAllow()));
            this._database.Insert(queryConnection, nt5UsrFunc);
        }

        return iUserIDNew;
    }

    /**
     * Works on the ID already on the user, whereas UserInsert makes a new one.
     */
    public void UserUpdate(IQueryConnection queryConnection, CUser user) throws Exception
    {
        // >> USR
        CNT5_USR nt5Usr = new CNT5_USR(this._database.CreateQueryBuilder());
        nt5Usr.set_USR_ID(user.get_iUserID());
        nt5Usr.set_USR_NM(user.get_sName());
        nt5Usr.set_USR_GUID(user.get_sGUID());
        nt5Usr.set_STAT(user.get_sStatus());
        nt5Usr.set_USR_DSC(user.get_sDescription());
        this._database.Update(queryConnection, nt5Usr);

        // >> USR_PERM
        CNT5_USR_PERM nt5UsrFuncDelete = new CNT5_USR_PERM(this._database.CreateQueryBuilder());
        nt5UsrFuncDelete.set_USR_ID(user.get_iUserID());
        // The filter sets only USR_ID, so this removes every permission row of the user. A code
        // dropped from the list therefore disappears, and the loop below writes the full set
        // again.
        this._database.Delete(queryConnection, nt5UsrFuncDelete);

        CUser.CUserPerm userFunction = null;
        for (int i = 0; i < user.get_listUserPerm().size(); i++)
        {
            userFunction = (CUser.CUserPerm) user.get_listUserPerm().get(i);

            CNT5_USR_PERM nt5UsrFunc = new CNT5_USR_PERM(this._database.CreateQueryBuilder());
            nt5UsrFunc.set_USR_ID(user.get_iUserID());
            nt5UsrFunc.set_PERM_CD(userFunction.get_sPermCode());
            nt5UsrFunc.set_ALW_YN(CConvert.ConvertYN(userFunction.is_bAllow()));
            this._database.Insert(queryConnection, nt5UsrFunc);
        }
    }

    /**
     * Each filter sets only USR_ID, so every permission row for the ID is removed, and then the
     * USR row.
     */
    public void UserDelete(IQueryConnection queryConnection, int iUserID) throws Exception
    {
        // >> USR_PERM
        CNT5_USR_PERM nt5UsrFuncDelete = new CNT5_USR_PERM(this._database.CreateQueryBuilder());
        nt5UsrFuncDelete.set_USR_ID(iUserID);
        this._database.Delete(queryConnection, nt5UsrFuncDelete);

        // >> USR
        CNT5_USR nt5Usr = new CNT5_USR(this._database.CreateQueryBuilder());
        nt5Usr.set_USR_ID(iUserID);
        this._database.Delete(queryConnection, nt5Usr);
    }

    /**
     * Does nothing here; COperationUserGroup overrides it and calls it first before adding members
     * to groups already loaded into dicUser.
     */
    public void UserListSelectExtention(IQueryConnection queryConnection, Hashtable dicUser, List listUserLoginID) throws Exception
    {
    }
}
