/*
 * Checks a supervisor login for the current date and returns a token made from the room, user ID
 * and password. ExecuteCommand finds the supervisor's room assigned for today and compares the
 * stored password with the supplied one. On a match it returns the three values joined by
 * underscores. A wrong password gives a failed result, and a login ID with no assignment today
 * throws. The room ID found is kept in the command and goes into serialization and DoSame.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CDateTimeUtil;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * CCommandCBTLogin 
 * CBT 로그인
 */

public class CCommandCBTLogin extends CCommand {

	/**
	 * Null until ExecuteCommand or DeserializeCommandData sets it; the constructor with arguments
	 * leaves it unset, so the debug line logs "null" before the lookup.
	 */
	String _sRoomID;
    String _sLoginUserID;
    String _sPassword;

    /**
     * CCommandCBTLogin
     * @param sSessionKey
     * @param sLoginUserID
     * @param sPassword
     */
    public CCommandCBTLogin(String sSessionKey, String sLoginUserID, String sPassword)
    {
        super(sSessionKey);
      
        _sLoginUserID = sLoginUserID;
        _sPassword = sPassword;
    }
    
    public CCommandCBTLogin(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
    	CLoggerDebug.debug("CCommandCBTLogin RoomID / ID ::::::::::" + _sRoomID + " / " + _sLoginUserID);
    	CQueryHelper qh = new CQueryHelper();
		StringBuffer sql = new StringBuffer();
		sql.append("\n SELECT ER.EXAM_ROOM_ID , S.LOG_IN_ID, S.PWD  ");
		sql.append("\n FROM CBT_EXAM_ROOM  ER   ");
		sql.append("\n\tINNER JOIN CBT_EXAM_ROOM_SUPV ERS ON ER.EXAM_ROOM_ID = ERS.EXAM_ROOM_ID  ");
		sql.append("\n\tINNER JOIN CBT_SUPV S ON ERS.LOG_IN_ID = S.LOG_IN_ID  ");
		sql.append("\n WHERE S.LOG_IN_ID=? AND ERS.EXAM_DATE = ? ");
		
        qh.set_sQueryText(sql.toString());
        qh.get_dicParameters().add(_sLoginUserID);
        // Limits the match to assignments dated today by the server clock, in yyyyMMdd form.
        qh.get_dicParameters().add(CDateTimeUtil.getNow("yyyyMMdd"));

        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            // Only the first row is read; with several rooms on the same day, which row comes
            // first is left to the database because there is no ORDER BY.
            if (dr.next())
            {
                _sRoomID = CDataReaderUtil.GetString(dr, "EXAM_ROOM_ID");
                String sLoginUserID = CDataReaderUtil.GetString(dr, "LOG_IN_ID");
                String sPassword = CDataReaderUtil.GetString(dr, "PWD");

                // Exact, case-sensitive comparison of the supplied password with the stored PWD
                // value.
                if (!_sPassword.equals(sPassword))
                    return CCommandResult.CreateFailed("UserLogin_InvalidPassword");

                // For example, room "R01", user "sup1" and password "pw" give "R01_sup1_pw".
                return new CCommandResultValue(Encrypt(_sRoomID, sLoginUserID, sPassword));
            }
            else
                throw new CNTException("UserLogin_UserIDNotExist");
        }
        finally
        {
            // Closes the command and the reader on return and on exception alike.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }		
    }

    private String Encrypt(String sRoomID, String sLoginUserID, String sPassword) {
    	return new StringBuffer(String.valueOf(sRoomID)).append("_").append(sLoginUserID).append("_").append(sPassword).toString();
    }

    @Override
    public String CommandType()
    {
        return "CommandCBTLogin";
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
    {
        nodeCommand.setAttribute("RoomID", _sRoomID);
        nodeCommand.setAttribute("LoginUserID", _sLoginUserID);
        nodeCommand.setAttribute("Password", _sPassword);
    }

    @Override
    protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
    {
    	 _sRoomID = nodeCommand.getAttribute("RoomID");
        _sLoginUserID = nodeCommand.getAttribute("LoginUserID");
        _sPassword = nodeCommand.getAttribute("Password");
    }

	protected boolean DoSame(CCommand other)
	{
		// The cast throws ClassCastException for another command type; the room IDs are compared
		// null-safely because either side may not have been looked up yet.
		CCommandCBTLogin cmd = (CCommandCBTLogin) other;

		if (_sLoginUserID.equals(cmd._sLoginUserID) && _sPassword.equals(cmd._sPassword) && (_sRoomID == null ? cmd._sRoomID == null : _sRoomID.equals(cmd._sRoomID)))
			return true;
		return false;
	}
  
    /**
     * Returns the argument unchanged.
     */
    protected String encryptPwd(String pwd) throws Exception {
    	return pwd;
    }
}
