/*
 * Inserts a new supervision plan row and returns its newly assigned ID as a string value result.
 * ExecuteCommand takes the next value of the "CHK_QST_PLAN_ID" sequence, copies name, user, start,
 * end and department from the command's plan into a table object, and inserts it within a
 * transaction. The plan object is the command's only state and is serialized as a child element of
 * the command node.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CSupervisionPlan;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_PLAN;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionPlanInsert extends CCommand {

	/**
	 * Source of the inserted column values; its own ID field is never read here, since the
	 * sequence supplies the ID.
	 */
	CSupervisionPlan _supervisionPlan;
	
	public CCommandSupervisionPlanInsert(String sSessionKey, CSupervisionPlan supervisionPlan) {
		super(sSessionKey);
		_supervisionPlan = supervisionPlan;
	}	
	
	public CCommandSupervisionPlanInsert(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	public String CommandType() {
		return "CommandSupervisionPlanInsert";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_supervisionPlan.Serialize(xmlDocument));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if(_supervisionPlan == null)
			_supervisionPlan = factory.CreateSupervisionPlan();
		_supervisionPlan.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandSupervisionPlanInsert cmd = (CCommandSupervisionPlanInsert)other;
		return _supervisionPlan.Same(cmd._supervisionPlan);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// The ID is fetched before BeginTransaction, outside the transaction that wraps the
		// insert.
		int iSupervisionPlanID = database.get_nt5Utility().GetNextSequence(queryConnection, "CHK_QST_PLAN_ID");

		queryConnection.BeginTransaction();
		
		CNT5_CHK_QST_PLAN nt5ChkQstPlan = new CNT5_CHK_QST_PLAN(database.CreateQueryBuilder());
		nt5ChkQstPlan.set_CHK_QST_PLAN_ID(iSupervisionPlanID);
		nt5ChkQstPlan.set_CHK_QST_PLAN_NM(_supervisionPlan.get_sName());
		nt5ChkQstPlan.set_USR_ID(_supervisionPlan.get_iUserID());
		nt5ChkQstPlan.set_CHK_QST_PLAN_ST_DTS(_supervisionPlan.get_dStart());
		nt5ChkQstPlan.set_CHK_QST_PLAN_END_DTS(_supervisionPlan.get_dEnd());
		nt5ChkQstPlan.set_CHK_QST_DEPT(_supervisionPlan.get_sDept());
		
		database.Insert(queryConnection, nt5ChkQstPlan);
		
		queryConnection.Commit();
		// Example: a sequence value of 42 reaches the caller as the string "42".
		return new CCommandResultValue(Integer.toString(iSupervisionPlanID));		
	}
	

}
