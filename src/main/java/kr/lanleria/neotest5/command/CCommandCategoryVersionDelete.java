/*
 * Deletes one category version row by its ID inside a transaction and reports success. The command
 * is built either from a session key and an ID or from XML. Across XML the ID travels as the
 * iCategoryVersionID attribute, written by SerializeCommandData and read back by
 * DeserializeCommandData.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_SCM_VER;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCategoryVersionDelete extends CCommand {

	/**
	 * Has no initializer, because a Java field initializer runs after the superclass constructor
	 * and would overwrite any value assigned while that constructor runs.
	 */
	int _iCategoryVersionID;
	
	public CCommandCategoryVersionDelete(String sSessionKey, int iCategoryVersionID) {
		super(sSessionKey);
		_iCategoryVersionID = iCategoryVersionID;
	}
	
	public CCommandCategoryVersionDelete(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
		CDatabase database, IQueryConnection queryConnection) throws Exception {

		queryConnection.BeginTransaction();

		CNT5_CLS_SCM_VER nt5ClsScmVer;
		// Only the key column is filled in on the table object before the delete.
		nt5ClsScmVer = new CNT5_CLS_SCM_VER(database.CreateQueryBuilder());
		nt5ClsScmVer.set_CLS_SCM_VER_ID(_iCategoryVersionID);
		database.Delete(queryConnection, nt5ClsScmVer);
		
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandCategoryVersionDelete";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iCategoryVersionID", new StringBuffer().append(_iCategoryVersionID).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// DOM getAttribute returns an empty string for a missing attribute, so parseInt throws
		// NumberFormatException when iCategoryVersionID is absent.
		_iCategoryVersionID = Integer.parseInt(nodeCommand.getAttribute("iCategoryVersionID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandCategoryVersionDelete cmd = (CCommandCategoryVersionDelete)other;
		if(_iCategoryVersionID == cmd._iCategoryVersionID) return true;
		
		return false;
	}

}
