/*
 * STAND-IN for the EAI response message (com.kli.eai.message.KLIMessageResponse), which is not
 * part of this project. The sign-in service puts its answer ("|"-separated telegram) where
 * get_ServiceName reads it. The stand-in EAIConnection never returns a response, so nothing here
 * is ever filled. See com.kli.eai.client.EAIConnection.
 */
package com.kli.eai.message;

public class KLIMessageResponse {

	private String _sServiceName;

	public KLIMessageResponse() {
	}

	public String get_ServiceName() {
		return _sServiceName;
	}
}
