/*
 * Reports the server version as a fixed string value. It needs no session, since the key is empty,
 * carries no data to serialize, and treats every instance as the same command.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGetVersion extends CCommand {

	public CCommandGetVersion()
	{
		// Passing an empty session key means the command is built without a session.
		super("");
	}

	public CCommandGetVersion(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {
			// The literal is returned unchanged on every call; the database and connection are not
			// touched.
			return new CCommandResultValue("5.5.2009.3062");
	}

	@Override
	public String CommandType() {
		return "CommandGetVersion";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	}

	@Override
	protected boolean DoSame(CCommand other) {
		return true;
	}

}
