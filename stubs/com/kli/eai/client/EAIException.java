/*
 * STAND-IN for the EAI messaging client's exception (com.kli.eai.client.EAIException), which is
 * not part of this project. See EAIConnection for why the stand-in client only ever throws it.
 */
package com.kli.eai.client;

public class EAIException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int _iErrno;

	public EAIException(int iErrno, String sMessage) {
		super(sMessage);
		_iErrno = iErrno;
	}

	/** Error number of the failure, e.g. EAIConnection.ERRNO_CONNECTION_REFUSED. */
	public int getErrno() {
		return _iErrno;
	}

	public String toString() {
		return getClass().getName() + " [errno " + _iErrno + "]: " + getMessage();
	}
}
