/*
 * Asks the database utility whether a user holds a permission code on an item and returns the
 * boolean as a value result, converted by CConvert.ConvertYN. It works like the folder permission
 * check: no transaction and one CHECK_ITEM_PERM call on the given connection. The inputs cross XML
 * as the sPermCode, iUserID and iItemID attributes.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.CNT5Utility;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCheckItemPerm extends CCommand {

	/**
	 * May be null. It is written and read like the two IDs, and DoSame treats two null codes as
	 * equal.
	 */
	String _sPermCode;
	int    _iUserID;
	int    _iItemID;

	public CCommandCheckItemPerm(String sSessionKey, String sPermCode, int iUserID, int iItemID) {
		super(sSessionKey);
		_sPermCode  = sPermCode;
		_iUserID    = iUserID;
		_iItemID  = iItemID;
	}

	public CCommandCheckItemPerm(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
		CDatabase database, IQueryConnection queryConnection) throws Exception {

		CNT5Utility nt5Utility = database.get_nt5Utility();

		boolean bResult = nt5Utility.CHECK_ITEM_PERM(queryConnection, _sPermCode, _iUserID, _iItemID);

		return new CCommandResultValue(CConvert.ConvertYN(bResult));
	}

	public String CommandType() {
		return "CommandCheckItemPerm";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		CXmlElementUtil.SetAttribute(nodeCommand, "sPermCode", _sPermCode);
		CXmlElementUtil.SetAttribute(nodeCommand, "iUserID"  , _iUserID);
		CXmlElementUtil.SetAttribute(nodeCommand, "iItemID", _iItemID);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// The current field values are handed to GetAttribute next to each attribute name. The
		// fields have no initializers, so the values are whatever the fields hold when this runs.
		_sPermCode = CXmlElementUtil.GetAttribute(nodeCommand, "sPermCode", _sPermCode);
		_iUserID   = CXmlElementUtil.GetAttribute(nodeCommand, "iUserID"  , _iUserID);
		_iItemID = CXmlElementUtil.GetAttribute(nodeCommand, "iItemID", _iItemID);
	}

	protected boolean DoSame(CCommand other) {
		CCommandCheckItemPerm commandCheckItemPermOther = (CCommandCheckItemPerm)other;
		
		// Two commands are the same when other is non-null, the permission codes match with null
		// matching null, and both IDs are equal.
		if(commandCheckItemPermOther != null
				&& (_sPermCode == null ? commandCheckItemPermOther._sPermCode == null : _sPermCode.equals(commandCheckItemPermOther._sPermCode))
				&& _iUserID == commandCheckItemPermOther._iUserID
				&& _iItemID == commandCheckItemPermOther._iItemID)
			return true;
		
		return false;
	}

}
