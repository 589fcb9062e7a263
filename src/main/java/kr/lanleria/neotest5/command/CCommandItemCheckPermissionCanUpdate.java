/*
 * Decides whether a user may update an item and returns the answer as a value converted by
 * CConvert.ConvertYN. The item's folder is looked up first. A user holding folder permission
 * FP0007 passes outright; otherwise both folder permission FP0006 and item permission IP0001 are
 * required. User and item IDs are the command's only data and are carried as XML attributes.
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

public class CCommandItemCheckPermissionCanUpdate extends CCommand 
{
	int _iUserID;
	int _iItemID;
	
	public CCommandItemCheckPermissionCanUpdate(String sessionKey, int iUserID, int iItemID)
	{
		super(sessionKey);
		_iUserID = iUserID;
		_iItemID = iItemID;
	}

	public CCommandItemCheckPermissionCanUpdate(CFactory factory, Element xmlElement) 
	{
		super(factory, xmlElement);
	}

	@Override
	public String CommandType() 
	{
		return "CommandItemCheckPermissionCanUpdate";
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,	IQueryConnection queryConnection) throws Exception 
	{
		return new CCommandResultValue(CConvert.ConvertYN(ItemCheckPermissionCanUpdate(database, queryConnection)));
	}

	private boolean ItemCheckPermissionCanUpdate(CDatabase database,	IQueryConnection queryConnection) throws Exception 
	{
		CNT5Utility nt5Utility = database.get_nt5Utility();
		// Both folder permission checks below are made against this folder, so it is resolved
		// once.
		int iFolderID = nt5Utility.SELECT_FLD_ID_FROM_FLD_ITEM(queryConnection, _iItemID);

		//관리자
		if (nt5Utility.CHECK_FOLDER_PERM(queryConnection, "FP0007", _iUserID, iFolderID)) 
		{
			return true;
		}

		//수정자
		if (nt5Utility.CHECK_FOLDER_PERM(queryConnection, "FP0006", _iUserID, iFolderID)
			&& nt5Utility.CHECK_ITEM_PERM(queryConnection, "IP0001", _iUserID,	_iItemID)) 
		{
			return true;
		}
		
		// Example: a user with FP0006 on the folder but without IP0001 on the item falls through
		// to here and is refused.
		return false;
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		CXmlElementUtil.SetAttribute(nodeCommand,"iUserID", _iUserID);
		CXmlElementUtil.SetAttribute(nodeCommand,"iItemID", _iItemID);
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		// Current field values act as defaults, so a missing attribute leaves 0 for a command
		// built from XML.
		_iUserID = CXmlElementUtil.GetAttribute(nodeCommand,"iUserID", _iUserID);
		_iItemID = CXmlElementUtil.GetAttribute(nodeCommand,"iItemID", _iItemID);
	}

	@Override
	protected boolean DoSame(CCommand other) 
	{
		try
	    {
		  CCommandItemCheckPermissionCanUpdate commanditemCheckPermissionCanUpdateOther = (CCommandItemCheckPermissionCanUpdate)other;
	  
		  // A null other casts without error and is rejected by the null check; an object of
		  // another class throws ClassCastException, which is caught and yields false.
		  if (commanditemCheckPermissionCanUpdateOther != null
				  && this._iUserID == commanditemCheckPermissionCanUpdateOther._iUserID
				  && this._iItemID == commanditemCheckPermissionCanUpdateOther._iItemID
				  )
		  {
			  return true;
		  }
		  else
		  {
			  return false;
		  }
	    }
	    catch (java.lang.RuntimeException re)
	    {
	    }
	  
	    return false;
	}
}
