/*
 * Checks a login ID and password against the user row found for that ID. On a match it returns a
 * value string built from the user ID, login ID and password. A wrong password gives a failed
 * result, but an unknown login ID throws a CNTException, so callers see two different failure
 * shapes. Both credentials are carried as attributes of the command node.
 */
package kr.lanleria.neotest5.command;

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

public class CCommandLogin extends CCommand
{
    /**
     * Login ID and password as given by the caller; both are compared, serialized and joined into
     * the returned value.
     */
    String _sLoginUserID;
    String _sPassword;

    public CCommandLogin(String sSessionKey, String sLoginUserID, String sPassword)
    {
        super(sSessionKey);
        _sLoginUserID = sLoginUserID;
        _sPassword = sPassword;
    }

    public CCommandLogin(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }



    //======================================================================
    // Override Methods
    //======================================================================
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)	throws Exception
    {
    	
    	CLoggerDebug.debug( new StringBuffer("CCommandLogin _sLoginUserID::::::::::").append(_sLoginUserID).toString());
        CQueryHelper qh = database.get_nt5Select().GetQHUserLoginSelect(_sLoginUserID);
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            // Only the first row returned for the login ID is checked.
            if (dr.next())
            {
            	CLoggerDebug.debug("CCommandLogin DATA exists!!!!!!");
                int iUserID = CDataReaderUtil.GetInt0(dr,"USR_ID" );
                // Stored password value; it is compared directly against the given one.
                String sPassword = CDataReaderUtil.GetString(dr,"PWD");
                
                CLoggerDebug.debug(new StringBuffer("CCommandLogin iUserID::::::::::").append(iUserID).toString());

                // String.equals is exact and case-sensitive, and throws if _sPassword is null.
                if (!_sPassword.equals(sPassword))
                {
                  return CCommandResult.CreateFailed("UserLogin_InvalidPassword");
                }
                // On success the value is the joined string from Encrypt, not the bare user ID.
                return new CCommandResultValue(Encrypt(iUserID, _sLoginUserID, _sPassword));
            }
            else
            {
                // An unknown login ID is an exception, unlike the failed result used for a wrong
                // password.
                throw new CNTException("UserLogin_UserIDNotExist");
            }
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    
    /**
     * Joins the three values with underscores, e.g. user ID 12, login "user1" and password "pw"
     * give "12_user1_pw".
     */
    private String Encrypt(int iUserID, String sLoginUserID, String sPassword)
    {
        return new StringBuffer().append(String.valueOf(iUserID)).append("_").append(sLoginUserID).append("_").append(sPassword).toString();
    }

    public String CommandType()
    {
        return "CommandLogin";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
    	// DeserializeCommandData reads the same two attribute names back.
    	nodeCommand.setAttribute("LoginUserID", _sLoginUserID);
    	nodeCommand.setAttribute("Password", _sPassword);
    }

    protected void  DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
       _sLoginUserID = nodeCommand.getAttribute("LoginUserID");
    	_sPassword = nodeCommand.getAttribute("Password");
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandLogin cmd = (CCommandLogin)other;
        // Two login commands match only when both the login ID and the password are equal.
        if (_sLoginUserID.equals(cmd._sLoginUserID) && _sPassword.equals(cmd._sPassword))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
