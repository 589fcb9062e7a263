/*
 * Deletes one supervision plan row identified by the plan object the command carries.
 * ExecuteCommand copies only the plan ID into a table object and deletes it within a transaction
 * opened and committed around that single call. The plan travels in XML as the command node's
 * first child, and DoSame defers to the plan's own Same comparison.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CSupervisionPlan;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_PLAN;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionPlanDelete extends CCommand {

	/**
	 * Only the plan ID is used when executing, though the whole plan is serialized.
	 */
	CSupervisionPlan _supervisionPlan;
	
	public CCommandSupervisionPlanDelete(String sSessionKey, CSupervisionPlan supervisionPlan) {
		super(sSessionKey);
		_supervisionPlan = supervisionPlan;
	}	
	
	public CCommandSupervisionPlanDelete(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		CNT5_CHK_QST_PLAN nt5ChkQstPlan = new CNT5_CHK_QST_PLAN(database.CreateQueryBuilder());
		nt5ChkQstPlan.set_CHK_QST_PLAN_ID(_supervisionPlan.get_iSupervisionPlanID());
		
		// Commit is reached only if the delete returns without throwing.
		queryConnection.BeginTransaction();
		database.Delete(queryConnection, nt5ChkQstPlan);
		queryConnection.Commit();
		
		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return "CommandSupervisionPlanDelete";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_supervisionPlan.Serialize(xmlDocument));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// A command rebuilt from XML may have no plan yet, so the factory makes one before it is
		// filled from the child element.
		if(_supervisionPlan == null)
			_supervisionPlan = factory.CreateSupervisionPlan();
		_supervisionPlan.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionPlanDelete cmd = (CCommandSupervisionPlanDelete)other;
		return _supervisionPlan.Same(cmd._supervisionPlan);
	}

}
