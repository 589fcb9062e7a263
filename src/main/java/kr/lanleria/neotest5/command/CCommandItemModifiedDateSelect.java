/*
 * Returns the modification timestamp of one item as a string value result. ExecuteCommand reads
 * the date through the database utility using only the numeric item ID and formats it with
 * CConvert.DateToString. The type part of the typed ID is used only when serializing and in
 * DoSame.
 */
package kr.lanleria.neotest5.command;

import java.util.Date;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemModifiedDateSelect extends CCommand {
	CItem.CTypedItemID _typedItemID;

	public CCommandItemModifiedDateSelect(String sSessionKey, CItem.CTypedItemID typedItemID) {
		super(sSessionKey);
		_typedItemID = typedItemID;
	}

	public CCommandItemModifiedDateSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		Date dUpdated = database.get_nt5Utility().SELECT_MOD_DTS_FROM_NT5_ITEM(queryConnection, _typedItemID.get_iItemID());
		return new CCommandResultValue(CConvert.DateToString(dUpdated));
	}

	public String CommandType() {
		return "CommandItemModifiedDateSelect";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_typedItemID.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if (_typedItemID == null)
			_typedItemID = new CItem.CTypedItemID();
		// Reads the typed ID from the command node's first child, where SerializeCommandData
		// appends it; an existing ID object is reused rather than replaced.
		_typedItemID.Deserialize(factory, (Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other) {
		CCommandItemModifiedDateSelect cmd = (CCommandItemModifiedDateSelect) other;
		// The cast assumes other is this class; equality is delegated to the typed ID's Same.
		return _typedItemID.Same(cmd._typedItemID);
	}
}
