/*
 * Names the command type "CommandCodeStatus". Running, serializing, deserializing or comparing it
 * each throw a RuntimeException, so CommandType is its only method here that returns normally.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCodeStatus extends CCommand {

	/**
	 * Takes only a session key; the command carries no other data.
	 */
	public CCommandCodeStatus(String sSessionKey) {
		super(sSessionKey);
	}
	
	public CCommandCodeStatus(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception {
		throw new RuntimeException("The method or operation is not implemented.");
	}

	public String CommandType() {
		
		return "CommandCodeStatus";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		throw new RuntimeException("The method or operation is not implemented.");
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		throw new RuntimeException("The method or operation is not implemented.");
	}

	protected boolean DoSame(CCommand other) {
		throw new RuntimeException("The method or operation is not implemented.");
	}

}
