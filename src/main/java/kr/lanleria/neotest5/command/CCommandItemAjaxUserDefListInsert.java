/*
 * Inserts the inherited list of user-defined item ajax entries inside a transaction and returns
 * the new ajax IDs, but only when the site has a current ajax path alias configured.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultIntList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.COperationItemAjaxUserDef;
import kr.lanleria.neotest5.dataoperation.IOperationItemAjax;

import org.w3c.dom.Element;

public class CCommandItemAjaxUserDefListInsert extends CCommandItemAjaxListInsert
{
	public CCommandItemAjaxUserDefListInsert(String sSessionKey, List listItemAjax)
	{
		super(sSessionKey, listItemAjax);
	}

	public CCommandItemAjaxUserDefListInsert(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,	CDatabase database,	IQueryConnection queryConnection) throws Exception 
	{
		String sPathAliasAjaxCurren = siteObject.get_siteInfo().get_sPathAliasAjaxCurrent();
		List listItemAjaxID;
		
		// A null or empty alias skips the database entirely and returns an empty ID list.
		if (null != sPathAliasAjaxCurren && sPathAliasAjaxCurren.length() >= 1)
		{
			// The insert runs between BeginTransaction and Commit; if ItemAjaxInsert throws,
			// Commit is not reached.
			queryConnection.BeginTransaction();

			IOperationItemAjax operationItemAjax = new COperationItemAjaxUserDef(siteObject);
			listItemAjaxID = operationItemAjax.ItemAjaxInsert(queryConnection, database, _listItemAjax);

			queryConnection.Commit(); 

			return new CCommandResultIntList(listItemAjaxID);
		}
		else
		{
			return new CCommandResultIntList(new ArrayList());
		}
	}

	@Override
	public String CommandType() 
	{
		return "CommandItemAjaxUserDefListInsert";
	}
}
