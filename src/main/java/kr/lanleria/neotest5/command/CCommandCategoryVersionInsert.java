/*
 * Inserts a new category version row and returns its newly drawn ID as a string result. The ID
 * comes from the CLS_SCM_VER_ID sequence, and the name and description come from the carried
 * CCategoryVersion. That object crosses XML as the command element's first child.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategoryVersion;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_SCM_VER;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCategoryVersionInsert extends CCommand {
	/**
	 * Has no initializer, so a value set while the superclass constructor runs is not overwritten
	 * afterwards; DeserializeCommandData creates the object when it finds null here.
	 */
	CCategoryVersion _categoryVersion;

	public CCommandCategoryVersionInsert(String sSessionKey, CCategoryVersion categoryVersion) {
		super(sSessionKey);
		_categoryVersion = categoryVersion;
	}

	public CCommandCategoryVersionInsert(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
		CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		// The sequence is read before BeginTransaction, so the ID is drawn even if the insert
		// later fails; any ID already held by _categoryVersion is ignored.
		int iCategoryVersionIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "CLS_SCM_VER_ID");

		queryConnection.BeginTransaction();

		CNT5_CLS_SCM_VER nt5ClsScmVer;
		nt5ClsScmVer = new CNT5_CLS_SCM_VER(database.CreateQueryBuilder());
		nt5ClsScmVer.set_CLS_SCM_VER_ID(iCategoryVersionIDNew);		
		nt5ClsScmVer.set_CLS_SCM_VER_NM(_categoryVersion.get_sName());
		nt5ClsScmVer.set_CLS_SCM_VER_DSC(_categoryVersion.get_sDescription());
		database.Insert(queryConnection, nt5ClsScmVer);

		queryConnection.Commit();
		// For a new ID of 105 the result value is the string "105".
		return new CCommandResultValue(Integer.toString(iCategoryVersionIDNew));
	}

	public String CommandType() {
		return "CommandCategoryVersionInsert";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_categoryVersion.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if(_categoryVersion == null) _categoryVersion = new CCategoryVersion();
		// The command element's first child must be the serialized category version element; a
		// text node in that spot would fail the cast.
		_categoryVersion.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryVersionInsert cmd = (CCommandCategoryVersionInsert)other;
		return this._categoryVersion.Same(cmd._categoryVersion);
	}

}
