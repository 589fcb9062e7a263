/*
 * Stores login users: the base class writes USR and USR_PERM, and this class adds a USR_LOGIN row
 * with login ID, password, contact and address fields. On insert it also writes a USR_ALL_GRP row
 * that pairs the new user ID with itself. UserSelect reads the login row, then loads permissions
 * through the base UserFunctionSelect on the same connection. Deleting removes USR_ALL_GRP and
 * group membership rows and the USR_LOGIN row before the base rows; update rewrites only the
 * USR_LOGIN fields along with the base rows.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.database.table.CNT5_USR_ALL_GRP;
import kr.lanleria.neotest5.database.table.CNT5_USR_GRP_MEMBER;
import kr.lanleria.neotest5.database.table.CNT5_USR_LOGIN;

public class COperationUserLogin extends COperationUser {
	public COperationUserLogin(CSiteObject siteObject)
	{
		super(siteObject);
	}
	
	// >> User
    public CUser UserSelect(IQueryConnection queryConnection, int iUserID) throws Exception
	{
	   CQueryHelper qh = this._siteObject.get_database().get_nt5Select().GetQHUserLoginSelect(iUserID);
	   // reading
	   ResultSet dr = null;

	   try
	   {
		   dr = qh.ExecuteReader(queryConnection);
		   if (!dr.next())
		   {
			   // A missing row throws a plain Exception with no message, unlike the group's
			   // CNTException; finally still closes the reader.
			   throw new Exception();
		   }

		   CUser user = this._siteObject.get_factory().CreateUserLogin(); 
		   this.UserRead(dr, user);
		   // The permission query runs while this reader is still open; it is closed only in
		   // finally.
		   this.UserFunctionSelect(queryConnection, user);
		   return user;
	   }
	   finally
	   {
		   qh.CloseDbObject(qh.get_dbCommand(), dr);
	   }
	}

	// UserRead
	public void UserRead(ResultSet dr, CUser user) throws Exception
	{
		// A user that is not a CUserLogin throws ClassCastException; the return is taken only when
		// user is null.
		CUserLogin userLogin = (CUserLogin)user;
		if (userLogin == null)
		{
			return;
		}

		super.UserRead(dr, user);
		this._siteObject.get_database().get_nt5Read().TblUserLoginRead(dr, userLogin);
	}

	// UserInsert 
	public int UserInsert(IQueryConnection queryConnection, CUser user) throws Exception
	{
		// Cast before the base insert, so a wrong type fails before any row is written.
		CUserLogin userLogin = (CUserLogin)user;

		// >> User
		int iUserIDNew = super.UserInsert(queryConnection, user);

		// >> USR_LOGIN
		CNT5_USR_LOGIN nt5UsrLogin = new CNT5_USR_LOGIN(this._siteObject.get_database().CreateQueryBuilder());
		nt5UsrLogin.set_USR_ID(iUserIDNew);
		nt5UsrLogin.set_LOG_IN_ID(userLogin.get_sLoginID());
		// The password is written exactly as the object holds it; nothing here transforms it.
		nt5UsrLogin.set_PWD(userLogin.get_sPassword());
		nt5UsrLogin.set_EMAIL(userLogin.get_sEMail());
		nt5UsrLogin.set_CMPCT_PHNNO(userLogin.get_sCellulerPhone());
		nt5UsrLogin.set_OFFC_PHNNO(userLogin.get_sOfficePhone());
		nt5UsrLogin.set_DEPT(userLogin.get_sOfficeName());
		nt5UsrLogin.set_ADDR_BAS(userLogin.get_sAddress());
		nt5UsrLogin.set_ADDR_DTL(userLogin.get_sAddressDetail());
		nt5UsrLogin.set_POSTNO(userLogin.get_sPostCode());
		this._siteObject.get_database().Insert(queryConnection, nt5UsrLogin);

		// >> USR_ALL_GRP: the user's own row, through which his own rights count
		CNT5_USR_ALL_GRP nt5UsrAllGrp = new CNT5_USR_ALL_GRP(this._database.CreateQueryBuilder());
		nt5UsrAllGrp.set_USR_ID(iUserIDNew);
		// Both columns get the same value, for example new ID 42 gives the row USR_ID 42,
		// USR_GRP_ID 42.
		nt5UsrAllGrp.set_USR_GRP_ID(iUserIDNew);
		this._database.Insert(queryConnection, nt5UsrAllGrp);

		return iUserIDNew;
	}

	// UserUpdate 
	public void UserUpdate(IQueryConnection queryConnection, CUser user) throws Exception
	{
		// Update leaves USR_ALL_GRP alone, so the self row written on insert stays in place.
		CUserLogin userLogin = (CUserLogin)user;

		// >> User
		super.UserUpdate(queryConnection, user);

		// >> UserLogin
		CNT5_USR_LOGIN nt5UsrLogin = new CNT5_USR_LOGIN(this._siteObject.get_database().CreateQueryBuilder());
		nt5UsrLogin.set_USR_ID(user.get_iUserID());
		nt5UsrLogin.set_LOG_IN_ID(userLogin.get_sLoginID());
		nt5UsrLogin.set_PWD(userLogin.get_sPassword());
		nt5UsrLogin.set_EMAIL(userLogin.get_sEMail());
		nt5UsrLogin.set_CMPCT_PHNNO(userLogin.get_sCellulerPhone());
		nt5UsrLogin.set_OFFC_PHNNO(userLogin.get_sOfficePhone());
		nt5UsrLogin.set_DEPT(userLogin.get_sOfficeName());
		nt5UsrLogin.set_ADDR_BAS(userLogin.get_sAddress());
		nt5UsrLogin.set_ADDR_DTL(userLogin.get_sAddressDetail());
		nt5UsrLogin.set_POSTNO(userLogin.get_sPostCode());
		this._siteObject.get_database().Update(queryConnection, nt5UsrLogin);
	}

	// UserDelete 
	public void UserDelete(IQueryConnection queryConnection, int iUserID) throws Exception
	{
		// >> USR_ALL_GRP
		CNT5_USR_ALL_GRP nt5UsrAllGrp = new CNT5_USR_ALL_GRP(this._database.CreateQueryBuilder());
		nt5UsrAllGrp.set_USR_ID(iUserID);
		// The filter sets only USR_ID, so this removes the self row and any other USR_ALL_GRP row
		// that names this user.
		this._database.Delete(queryConnection, nt5UsrAllGrp);

		// >> USR_GRP_MEMBER
		CNT5_USR_GRP_MEMBER nt5UsrGrpMemberDelete = new CNT5_USR_GRP_MEMBER(this._database.CreateQueryBuilder());
		nt5UsrGrpMemberDelete.set_USR_ID(iUserID);
		// Removes the user from every group that lists him as a member.
		this._database.Delete(queryConnection, nt5UsrGrpMemberDelete);

		// >> USR_LOGIN
		CNT5_USR_LOGIN nt5UsrLogin = new CNT5_USR_LOGIN(this._siteObject.get_database().CreateQueryBuilder());
		nt5UsrLogin.set_USR_ID(iUserID);
		this._siteObject.get_database().Delete(queryConnection, nt5UsrLogin);
			
		// The base call removes the permission rows and the USR row last.
		super.UserDelete(queryConnection, iUserID);
	}
}
