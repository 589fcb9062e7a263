/*
 * Updates the inherited list of user-defined item ajax entries inside a transaction and returns
 * the IDs from the update operation. Without a current ajax path alias on the site, it does
 * nothing and returns an empty list.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultIntList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.COperationItemAjaxUserDef;
import kr.lanleria.neotest5.dataoperation.IOperationItemAjax;

import org.w3c.dom.Element;

public class CCommandItemAjaxUserDefListUpdate extends CCommandItemAjaxListUpdate
{
	public CCommandItemAjaxUserDefListUpdate(String sSessionKey, List listItemAjax)
	{
		super(sSessionKey, listItemAjax);
	}

	public CCommandItemAjaxUserDefListUpdate(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception 
	{
		// IsNullOrEmpty covers both a missing and an empty alias, the same two cases the insert
		// command checks by hand.
		if (CStringUtil.IsNullOrEmpty(siteObject.get_siteInfo().get_sPathAliasAjaxCurrent()))
		{
			return new CCommandResultIntList(new ArrayList());
		}
		else
		{
			// Commit is reached only if ItemAjaxUpdate returns normally; a thrown exception leaves
			// the transaction uncommitted here.
			queryConnection.BeginTransaction();

			IOperationItemAjax operationItemAjax = new COperationItemAjaxUserDef(siteObject);
			List listItemAjaxID = operationItemAjax.ItemAjaxUpdate(queryConnection, database, _listItemAjax);

			queryConnection.Commit();

			return new CCommandResultIntList(listItemAjaxID);
		}
	}

	@Override
	public String CommandType() 
	{
		return "CommandItemAjaxUserDefListUpdate";
	}
}
