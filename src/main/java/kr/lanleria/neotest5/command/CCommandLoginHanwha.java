/*
 * Authenticates a login ID and password through a stored-procedure call. On success it returns a
 * value string made of the user ID, the login ID and a fixed "1". ExecuteCommand reads USR_ID from
 * the first row. A value of 0 becomes a thrown CNTException, -1 (including no row at all) becomes
 * a failed result, and any other number becomes the joined string. The two fields come from the
 * string constructor or from the LoginUserID and Password attributes that SerializeCommandData
 * writes and DeserializeCommandData reads back.
 */
package kr.lanleria.neotest5.command;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandLoginHanwha
	extends CCommand
{
	String _sLoginUserID;
	String _sPassword;
	
	public CCommandLoginHanwha(String sSessionKey, String sLoginUserID, String sPassword)
	{
		super(sSessionKey);

		_sLoginUserID = sLoginUserID;
		_sPassword = sPassword;
	}

	public CCommandLoginHanwha(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		CLoggerDebug.debug("CCommandLoginHanwha _sLoginUserID::::::::::"+_sLoginUserID);
		// -1 is kept when the reader returns no row, which later becomes the invalid-password
		// failure rather than an exception.
		int iUserID = -1;
		CQueryHelper qh = database.get_nt5Utility().EXEC_NP_USR_LOGIN(_sLoginUserID, _sPassword);

		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			if (dr.next())
				iUserID = CDataReaderUtil.GetInt0(dr, "USR_ID");
			
			// A USR_ID of 0 is treated as an unknown login ID and raised as an exception, not
			// returned as a failed result.
			if (iUserID == 0)
				throw new CNTException("UserLogin_UserIDNotExist");
			
			if (iUserID == -1)
				return CCommandResult.CreateFailed("UserLogin_InvalidPassword");
			
			// The third part is the literal "1", not the password, so user 42 with login ID abc
			// yields "42_abc_1".
			return new CCommandResultValue(Encrypt(iUserID, _sLoginUserID, "1"));
		}
		finally
		{
			// Runs on every exit, including the throw for ID 0, so the command and reader are
			// always released.
			qh.CloseDbObject(qh.get_dbCommand(), dr);			
		}
	}

	private String Encrypt(int iUserID, String sLoginUserID, String sPassword)
	{
		// Joins the three parts with underscores; no hashing or cipher is applied.
		return new StringBuffer(String.valueOf(iUserID)).append("_").append(sLoginUserID).append("_").append(sPassword).toString();
	}

	@Override
	public String CommandType()
	{
		return "CommandLogin";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand)
	{
		nodeCommand.setAttribute("LoginUserID", _sLoginUserID);
		nodeCommand.setAttribute("Password", _sPassword);
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_sLoginUserID = nodeCommand.getAttribute("LoginUserID");
		_sPassword = nodeCommand.getAttribute("Password");
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		// Equality also accepts a CCommandLogin and compares its login ID and password fields with
		// these.
		if (other instanceof CCommandLogin)
		{
			CCommandLogin login = (CCommandLogin)other;
			return _sLoginUserID.equals(login._sLoginUserID) && _sPassword.equals(login._sPassword);
		}
		// Any command type other than the two handled here fails this cast with
		// ClassCastException.
		CCommandLoginHanwha cmd = (CCommandLoginHanwha)other;
		
		if (_sLoginUserID.equals(cmd._sLoginUserID) && _sPassword.equals(cmd._sPassword))
			return true;
		
		return false;
	}
	
	/**
	 * Hashes the value's bytes in the platform default charset with SHA-256 and returns 64
	 * lowercase hex characters.
	 */
	protected String encryptSHA256(String value) throws NoSuchAlgorithmException{
		String encryptData = "";
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		sha.update(value.getBytes());
		byte[] digest = sha.digest(); 
		for (int i = 0; i < digest.length; i++) { 
           // Masking with 0xFF maps negative bytes into 0–255, so byte -1 becomes "ff" rather than
           // a long negative hex string.
           String sHexString = Integer.toHexString(digest[i] & 0xFF).toLowerCase(); 
           if (sHexString.length() == 1) 
           	sHexString = "0".concat(sHexString);
            encryptData += sHexString;
          } 
		
		return encryptData;
	}
}
