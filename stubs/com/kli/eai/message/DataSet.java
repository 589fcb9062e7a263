/*
 * STAND-IN for the EAI message data set (com.kli.eai.message.DataSet), which is not part of this
 * project: named string values carried by a request. See com.kli.eai.client.EAIConnection.
 */
package com.kli.eai.message;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataSet {

	private final Map _dicValue = new LinkedHashMap();

	public DataSet() {
	}

	/** Sets the named value; a later value for the same name replaces the earlier one. */
	public void setValue(String sName, String sValue) {
		_dicValue.put(sName, sValue);
	}
}
