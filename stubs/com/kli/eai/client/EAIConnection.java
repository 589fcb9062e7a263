/*
 * STAND-IN for the client of the EAI message broker (com.kli.eai.client.EAIConnection), which is
 * not part of this project. The variant site's single sign-on (CCommandLoginSSOHanwha) sends the
 * user's SSO token through it to the sign-in service, which answers with the login ID.
 *
 * The sign-in service is not rebuilt here, and a stand-in must not let anyone in by itself: it
 * does not answer for the service. connectRequestor always fails as a refused connection would
 * (EAIException, errno ERRNO_CONNECTION_REFUSED), so the caller logs it and finds no login ID.
 * The connection settings are only kept.
 */
package com.kli.eai.client;

import java.util.ArrayList;
import java.util.List;

import com.kli.eai.message.KLIMessageRequest;
import com.kli.eai.message.KLIMessageResponse;

public class EAIConnection {

	/** Errno of a refused connection (ECONNREFUSED on Linux). */
	public static final int ERRNO_CONNECTION_REFUSED = 111;

	/** "host:port/queue" of each connection added. */
	private final List _listConnectionInfo = new ArrayList();

	private boolean _bDisplayDebugMsg = false;

	private boolean _bDisplayDebugMsgResponseMsg = false;

	public EAIConnection() {
	}

	public void resetConnectionInfo() {
		_listConnectionInfo.clear();
	}

	public void addConnectionInfo(String sHost, int iPort, String sQueueName) {
		_listConnectionInfo.add(sHost + ":" + iPort + "/" + sQueueName);
	}

	public void setDisplayDebugMsg(boolean bDisplay) {
		_bDisplayDebugMsg = bDisplay;
	}

	public void setDisplayDebugMsg_ResponseMsg(boolean bDisplay) {
		_bDisplayDebugMsgResponseMsg = bDisplay;
	}

	/**
	 * Always throws: no EAI broker can be reached from this build.
	 */
	public KLIMessageResponse connectRequestor(KLIMessageRequest request) throws EAIException {
		if (_bDisplayDebugMsg || _bDisplayDebugMsgResponseMsg)
			System.out.println("EAIConnection (stand-in) : request to " + _listConnectionInfo + " refused");
		throw new EAIException(ERRNO_CONNECTION_REFUSED, "Connection refused: " + _listConnectionInfo
				+ " (stand-in EAI client, no EAI service in this build)");
	}
}
