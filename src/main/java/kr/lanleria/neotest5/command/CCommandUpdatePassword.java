/*
 * Changes a login's password after checking the old one. It reads PWD from NT5_USR_LOGIN for the
 * given LOG_IN_ID. Only when a row exists and its value equals the supplied old password does it
 * reuse the same query helper to run an UPDATE with the new password. The result is a failure
 * keyed "UNKNOWN" whenever no row was updated, and success otherwise. The user ID and both
 * passwords travel as attributes of the command node.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.Objects;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUpdatePassword extends CCommand
{

	private static final long serialVersionUID = -8514309422889465054L;

	/**
	 * Set by the four-argument constructor or by DeserializeCommandData; the session-only
	 * constructor leaves all three null.
	 */
	String _sUserID;
	String _sPasswordOld;
	String _sPasswordNew;
	
	public CCommandUpdatePassword(String sSessionKey) {
		super(sSessionKey);
	}
	
	public CCommandUpdatePassword(String sSessionKey, String sUserID, String sPasswordOld, String sPasswordNew) {
        super(sSessionKey);
        
        _sUserID = sUserID;
        _sPasswordOld = sPasswordOld;
        _sPasswordNew = sPasswordNew;
	}

	public CCommandUpdatePassword(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		
		CQueryHelper qh = new CQueryHelper();
	    qh.set_sQueryText("SELECT PWD FROM NT5_USR_LOGIN WHERE LOG_IN_ID = ?");
	    qh.get_dicParameters().add(_sUserID);

		ResultSet dr = null;
	    try {
	        // Stays 0 unless the UPDATE runs. A missing login, a wrong old password and an update
	        // that touches no row therefore all end in the same failure.
	        int updateCnt = 0;
	        dr = qh.ExecuteReader(queryConnection);
			// Only the first returned row is checked.
			if (dr.next()) {
	        	String oldPwd = CDataReaderUtil.GetString(dr, "PWD");
	        	// the new password is stored only when the old one matches
	        	if (oldPwd.equals(this._sPasswordOld)) {
	        		// Clearing drops the user ID bound for the SELECT, so the UPDATE binds its two
	        		// parameters in order: new password, then user ID.
	        		qh.get_dicParameters().clear();
        		    qh.set_sQueryText("UPDATE NT5_USR_LOGIN SET PWD = ? WHERE LOG_IN_ID = ? ");
        		    qh.get_dicParameters().add(this._sPasswordNew);
        		    qh.get_dicParameters().add(this._sUserID);
        		    updateCnt = qh.Execute(queryConnection);
	        	}
			}
	        
		    if (updateCnt == 0)
	        	return CCommandResult.CreateFailed("UNKNOWN");
		    
	    } finally {
	    	// Runs on both the failure return and the success path, closing the reader and the
	    	// helper's command.
	    	qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return "CommandUpdatePassword";
	}
	
	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("UserID", _sUserID);
		nodeCommand.setAttribute("PasswordOld", _sPasswordOld);
		nodeCommand.setAttribute("PasswordNew", _sPasswordNew);
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_sUserID = nodeCommand.getAttribute("UserID");
		_sPasswordOld = nodeCommand.getAttribute("PasswordOld");
		_sPasswordNew = nodeCommand.getAttribute("PasswordNew");
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandUpdatePassword cmd = (CCommandUpdatePassword)other;
		
        // Objects.equals treats two nulls as equal, so two commands built with only a session key
        // compare as the same.
        if(Objects.equals(_sUserID, cmd._sUserID) &&
        		Objects.equals(_sPasswordOld, cmd._sPasswordOld) &&
        		Objects.equals(_sPasswordNew, cmd._sPasswordNew)) 
        	return true;
        
        return false;
	}

}
