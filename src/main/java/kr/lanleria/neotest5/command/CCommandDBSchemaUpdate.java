/*
 * Brings the database schema up to date. It reads the stored schema version, asks the updater
 * whether updates exist past that version, and runs them if so. The command has no payload, so
 * serialization writes nothing and any two instances compare equal.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDataBaseSchemaUpdater;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandDBSchemaUpdate extends CCommand {

	public CCommandDBSchemaUpdate() {
		super("");
	}
	
	public CCommandDBSchemaUpdate(CFactory factory, Element Element) {
		super(factory, Element);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception {

		int iVersion = GetDBSchemaVersion(database, queryConnection);
		
		CDataBaseSchemaUpdater updater = database.CreateDatabaseSchemaUpdater();
		if(updater.IsExistSchemaUpdate(iVersion))
		{
			updater.SchemaUpdate(database, queryConnection, iVersion);
		}
		
		// The result is success whether or not an update ran.
		return CCommandResult.CreateSuccess();
	}

	private int GetDBSchemaVersion(CDatabase database, IQueryConnection queryConnection)
		throws Exception
	{
		//DB schema version stored in SYS_CD
		String sVersion = database.get_nt5Utility().SELECT_SYS_CD(queryConnection, "DB_SCHEMA_VERSION");
		
		// Null and empty text both count as no version; a non-numeric stored value makes
		// Integer.parseInt throw.
		if(sVersion == null || "".equals(sVersion))
		{
			//No version recorded yet: store one and return the version before it
			database.get_nt5Utility().INSERT_SYS_CD(queryConnection, "DB_SCHEMA_VERSION", "201030811");
			
			return 201030810;
		}
		else
		{
			return Integer.parseInt(sVersion);
		}		
	}

	public String CommandType() {
		return "CommandDBSchemaUpdate";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	}

	protected boolean DoSame(CCommand other) {
		// There is no data to compare, so every other command matches, whatever its type.
		return true;
	}

}
