/*
 * Writes an edited code's ID, parent, category, depth and name to its table row inside a
 * transaction, then reports plain success. The code object is the command's payload and is
 * serialized as a single child element of the command node.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_CD;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCodeUpdate extends CCommand {

	CCode _code;
	
	public CCommandCodeUpdate(String sSessionKey, CCode code) {
		super(sSessionKey);
		_code = code;
	}

	public CCommandCodeUpdate(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		// The transaction is committed only after the update returns; an exception from Update
		// skips Commit and propagates to the caller.
		queryConnection.BeginTransaction();
		
		//Copy the CCode into an NT5_CLS_CD record
		
		CNT5_CLS_CD nt5ClsCd = new CNT5_CLS_CD(database.CreateQueryBuilder());
		nt5ClsCd.set_CLS_CD_ID(_code.get_iCodeID());
		// A parent ID of zero or less leaves HGRD_CLS_CD_ID unset on the record.
		if(_code.get_iParentID() > 0)
			nt5ClsCd.set_HGRD_CLS_CD_ID(_code.get_iParentID());
		nt5ClsCd.set_CLS_SCM_ID(_code.get_iCategoryID());
		nt5ClsCd.set_CLS_GRD(_code.get_iDepth());
		nt5ClsCd.set_CLS_CD_NM(_code.get_sName());
		
		database.Update(queryConnection, nt5ClsCd);
		
		queryConnection.Commit();
		
		return CCommandResultNoResult.CreateSuccess();
	}

	public String CommandType() {

		return "CommandCodeUpdate";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {

		nodeCommand.appendChild(_code.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	
		if(_code == null)
			_code = new CCode();
		
		// The code must be the command node's first child node; any other first node fails the
		// Element cast.
		_code.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other) {

		CCommandCodeUpdate cmd = (CCommandCodeUpdate)other;
		// Casts without a type check and leaves the equality test to CCode.Same.
		return _code.Same(cmd._code);
	}

}
