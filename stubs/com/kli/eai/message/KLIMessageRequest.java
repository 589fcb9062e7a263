/*
 * STAND-IN for the EAI request message (com.kli.eai.message.KLIMessageRequest), which is not part
 * of this project: routing fields and the data set of one request. See
 * com.kli.eai.client.EAIConnection.
 */
package com.kli.eai.message;

public class KLIMessageRequest {

	private String _sSourceSystem;
	private String _sTargetSystem;
	private String _sTargetType;
	private String _sServiceName;
	private DataSet _dataSet;

	public KLIMessageRequest() {
	}

	public void set_SourceSystem(String sSourceSystem) {
		_sSourceSystem = sSourceSystem;
	}

	public void set_TargetSystem(String sTargetSystem) {
		_sTargetSystem = sTargetSystem;
	}

	public void set_TargetType(String sTargetType) {
		_sTargetType = sTargetType;
	}

	public void set_ServiceName(String sServiceName) {
		_sServiceName = sServiceName;
	}

	public void setDataSet(DataSet dataSet) {
		_dataSet = dataSet;
	}
}
