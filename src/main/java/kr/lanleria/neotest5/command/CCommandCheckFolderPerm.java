/*
 * Asks the database utility whether a user holds a permission code on a folder and returns the
 * boolean as a value result, converted by CConvert.ConvertYN. The command opens no transaction and
 * makes a single CHECK_FOLDER_PERM call on the given connection. Its three inputs cross XML as the
 * sPermCode, iUserID and iFolderID attributes.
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

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCheckFolderPerm extends CCommand {

	/**
	 * May be null; DoSame treats two null codes as equal.
	 */
	String _sPermCode;
	int    _iUserID;
	int    _iFolderID;

	public CCommandCheckFolderPerm(String sSessionKey, String sPermCode, int iUserID, int iFolderID) {
		super(sSessionKey);
		_sPermCode  = sPermCode;
		_iUserID    = iUserID;
		_iFolderID  = iFolderID;
	}

	public CCommandCheckFolderPerm(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
		CDatabase database, IQueryConnection queryConnection) throws Exception {

		boolean bResult = database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, _sPermCode, _iUserID, _iFolderID);

		return new CCommandResultValue(CConvert.ConvertYN(bResult));
	}

	public String CommandType() {
		return "CommandCheckFolderPerm";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		CXmlElementUtil.SetAttribute(nodeCommand, "sPermCode", _sPermCode);
		CXmlElementUtil.SetAttribute(nodeCommand, "iUserID"  , _iUserID);
		CXmlElementUtil.SetAttribute(nodeCommand, "iFolderID", _iFolderID);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// Each field's current value is passed to GetAttribute along with its attribute name. The
		// fields have no initializers, so whatever they hold when this runs is what gets passed.
		_sPermCode = CXmlElementUtil.GetAttribute(nodeCommand, "sPermCode", _sPermCode);
		_iUserID   = CXmlElementUtil.GetAttribute(nodeCommand, "iUserID"  , _iUserID);
		_iFolderID = CXmlElementUtil.GetAttribute(nodeCommand, "iFolderID", _iFolderID);
	}

	protected boolean DoSame(CCommand other) {
		CCommandCheckFolderPerm commandCheckFolderPermOther = (CCommandCheckFolderPerm)other;
		
		// Two commands are the same when the permission codes match, with null matching null, and
		// the user and folder IDs are equal.
		if((_sPermCode == null ? commandCheckFolderPermOther._sPermCode == null : _sPermCode.equals(commandCheckFolderPermOther._sPermCode))
				&& _iUserID == commandCheckFolderPermOther._iUserID
				&& _iFolderID == commandCheckFolderPermOther._iFolderID)
			return true;
		
		return false;
	}

}
