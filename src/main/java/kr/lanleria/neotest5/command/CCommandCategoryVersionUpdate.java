/*
 * Overwrites the name and description of an existing category version row inside a transaction and
 * reports success. The row is picked by the ID held in the carried CCategoryVersion. That object
 * crosses XML as the command element's first child, the same layout the insert command uses.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategoryVersion;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_SCM_VER;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCategoryVersionUpdate extends CCommand {
	CCategoryVersion _categoryVersion;

	public CCommandCategoryVersionUpdate(String sSessionKey, CCategoryVersion categoryVersion) {
		super(sSessionKey);
		_categoryVersion = categoryVersion;
	}

	public CCommandCategoryVersionUpdate(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
		CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		queryConnection.BeginTransaction();

		CNT5_CLS_SCM_VER nt5ClsScmVer;
		nt5ClsScmVer = new CNT5_CLS_SCM_VER(database.CreateQueryBuilder());
		// Unlike the insert, no sequence is drawn here. The caller's object must already carry the
		// ID of the row to change.
		nt5ClsScmVer.set_CLS_SCM_VER_ID(_categoryVersion.get_iCategoryVersionID());		
		nt5ClsScmVer.set_CLS_SCM_VER_NM(_categoryVersion.get_sName());
		nt5ClsScmVer.set_CLS_SCM_VER_DSC(_categoryVersion.get_sDescription());
		// Commit is reached only if Update returns without throwing.
		database.Update(queryConnection, nt5ClsScmVer);

		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandCategoryVersionUpdate";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_categoryVersion.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if(_categoryVersion == null) _categoryVersion = new CCategoryVersion();
		// A freshly deserialized command creates its own CCategoryVersion; the first child must be
		// an element or the cast fails.
		_categoryVersion.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryVersionUpdate cmd = (CCommandCategoryVersionUpdate)other;
		return this._categoryVersion.Same(cmd._categoryVersion);
	}
}
