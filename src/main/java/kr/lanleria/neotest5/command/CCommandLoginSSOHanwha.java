/*
 * Logs a user in from an SSO token. decryptToken sends the token and client IP over an EAI
 * connection and parses a pipe-separated reply into a login ID. ExecuteCommand then looks that ID
 * up and returns "userID_loginID_IP". The token and IP come from the constructor or from the
 * EncData and IP attributes that SerializeCommandData and DeserializeCommandData exchange. Any
 * failure in the EAI step yields an empty login ID, which still goes through the same lookup.
 */
package kr.lanleria.neotest5.command;

import com.lanleria.util.log.Syslog;
import com.kli.eai.client.EAIConnection;
import com.kli.eai.client.EAIException;
import com.kli.eai.message.DataSet;
import com.kli.eai.message.KLIMessageRequest;
import com.kli.eai.message.KLIMessageResponse;

import java.sql.ResultSet;
import java.util.ArrayList;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CArrayUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webext.NTSiteConfig;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandLoginSSOHanwha
	extends CCommand
{
	/**
	 * Token sent unchanged in the EAI request as token_value.
	 */
	String _sEncData;
	/**
	 * Client IP, sent to EAI as USER_IP and also used as the third part of the result value.
	 */
	String _sIP;
	
	public CCommandLoginSSOHanwha(String sSessionKey, String sEncData, String sIP)
	{
		super(sSessionKey);

		_sEncData = sEncData;
		_sIP = sIP;
	}

	public CCommandLoginSSOHanwha(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		// Must run before the query, because the login ID exists only in the EAI reply.
		String sLoginUserID = decryptToken(_sEncData);
		
		CLoggerDebug.debug(new StringBuffer("CCommandLoginSSOHanwha _sIP:::").append(_sIP).toString());
		
		CQueryHelper qh = database.get_nt5Select().GetQHUserLoginSelect(sLoginUserID);
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// Unlike the password login, a missing row throws here instead of yielding a failed
			// result.
			if (!dr.next()) throw new CNTException("UserLogin_UserIDNotExist");
			int iUserID = CDataReaderUtil.GetInt0(dr, "USR_ID");
			CLoggerDebug.debug(new StringBuffer("CCommandLogin iUserID::::::::::").append(String.valueOf(iUserID)).toString());
			
			// A USR_ID of zero or below returns the failed result under the invalid-password key.
			if (iUserID <= 0) return CCommandResult.CreateFailed("UserLogin_InvalidPassword");
			
			// User 42 with login ID abc gives "42_abc_" followed by the stored IP string.
			return new CCommandResultValue(Encrypt(iUserID, sLoginUserID, _sIP));
		}
		finally { qh.CloseDbObject(qh.get_dbCommand(), dr); }
	}

	private String Encrypt(int iUserID, String sLoginUserID, String sPassword)
	{
		return new StringBuffer(String.valueOf(iUserID)).append("_").append(sLoginUserID).append("_").append(sPassword).toString();
	}

	@Override
	public String CommandType()
	{
		return "CommandLoginSSOHanwha";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand)
	{
		nodeCommand.setAttribute("EncData", _sEncData);
		nodeCommand.setAttribute("IP", _sIP);
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_sEncData = nodeCommand.getAttribute("EncData");
		_sIP = nodeCommand.getAttribute("IP");
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		// Casts without a type check and compares only IP and token.
		CCommandLoginSSOHanwha cmd = (CCommandLoginSSOHanwha)other;
		
		if (_sIP.equals(cmd._sIP) && _sEncData.equals(cmd._sEncData))
			return true;
		
		return false;
	}

		// Resolves the login ID of an SSO token through EAI; empty on failure
		private String decryptToken(String token) {
			// The EAI host comes from site configuration, and both connection entries below use
			// it.
			String eaiHost =  NTSiteConfig.getEtcValue("/site/etc/eaiHost/@value");
			String hostIP = this._sIP;
			String login_user_id = "";

			CLoggerDebug.debug(new StringBuffer("\n\n").append(eaiHost).append(" : ").append(hostIP).toString());

			try {
				EAIConnection tmp_eaiCon = new EAIConnection();
				//Connection Port 추가시 1.데이터 연동 L4 , 2.응답 L4 SET
				tmp_eaiCon.resetConnectionInfo();
				// Registers the same host on two ports, each paired with its own queue name.
				tmp_eaiCon.addConnectionInfo(eaiHost, 33001, "qFromClient_A");
				tmp_eaiCon.addConnectionInfo(eaiHost, 33002, "qFromClient_B");

				// Turns off the library's debug output for both the request and the response.
				tmp_eaiCon.setDisplayDebugMsg(false);
				tmp_eaiCon.setDisplayDebugMsg_ResponseMsg(false);

				KLIMessageRequest requestMessage = new KLIMessageRequest();
				requestMessage.set_SourceSystem("VOD");
				requestMessage.set_TargetSystem("EBIZK");
				requestMessage.set_TargetType("JSP");
				requestMessage.set_ServiceName("efp_telegram.asp");

				DataSet data = new DataSet();
				data.setValue("SYSTEM_CODE", "20");
				data.setValue("token_value", token);
				data.setValue("USER_IP", hostIP);
				requestMessage.setDataSet(data);

				//connectRequestor 함수 호출
				KLIMessageResponse responseMessage = tmp_eaiCon.connectRequestor(requestMessage);
				// The decoded telegram is read from the response's service-name field, not from a
				// data set.
				String decryptToken  = responseMessage.get_ServiceName(); //응답받은 TELEGRAM 데이터

				CLoggerDebug.debug(new StringBuffer("\n decryptToken : ").append(decryptToken).append("\n").toString());

				// Splits on "|". Index 1 must hold the success flag and index 2 the login ID, so a
				// reply of "x|Y|abc" yields abc.
				ArrayList alToken = CArrayUtil.stringToArray(decryptToken, "|");

				//SUCCESS_YN(1), LOGIN_ID(2)
				String successYn =  (String)alToken.get(1);
				// Any flag other than "Y" leaves the login ID empty.
				login_user_id = successYn.equals("Y")?(String)alToken.get(2):"";

			} catch( EAIException ex ) {
				//예외발생시 예외처리를 수행
				int tmp_errorCode = ex.getErrno();
				// Only logs the error code and message, so a failed call falls through to return
				// the empty string.
				Syslog.error("EAIException > "+tmp_errorCode + " : " + ex.toString());
			} catch( Exception ex ) {
				// Also covers a short reply (index out of range) or a null field, which likewise
				// end as an empty login ID.
				Syslog.error("Exception > "+ex.toString());
			}
			return login_user_id;
		}
}
