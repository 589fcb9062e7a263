/*
 * Updates one authoring-plan row from a CAuthoringPlan. The command is built either from a session
 * key and a plan, or from XML. ExecuteCommand copies the plan's ID, name, goal count, user and
 * start/end dates into a CNT5_GIVE_QST_PLAN row object, updates it on the given connection inside
 * a transaction, and returns a plain success result. The plan travels in XML as the command node's
 * first child: SerializeCommandData writes it and DeserializeCommandData reads it back.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAuthoringPlan;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_GIVE_QST_PLAN;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAuthoringPlanUpdate extends CCommand
{
	
	/**
	 * Plan whose values are written. It is set by the session-key constructor or filled in by
	 * DeserializeCommandData.
	 */
	CAuthoringPlan _authoringPlan;

	public CCommandAuthoringPlanUpdate(String sSessionKey, CAuthoringPlan authoringPlan)
	{
		super(sSessionKey);		
		_authoringPlan = authoringPlan;
	}

	public CCommandAuthoringPlanUpdate(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}


	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws Exception
	{
		//시험계획변경
		CNT5_GIVE_QST_PLAN nt5GiveQstPlan = new CNT5_GIVE_QST_PLAN (database.CreateQueryBuilder());
		
		nt5GiveQstPlan.set_GIVE_QST_PLAN_ID (_authoringPlan.get_iAuthoringPlanID());
		nt5GiveQstPlan.set_GIVE_QST_PLAN_NM (_authoringPlan.get_sName());
		nt5GiveQstPlan.set_GIVE_QST_PLAN_GOAL_CNT (_authoringPlan.get_iPlanCount());
		
		// The user column takes the plan's own user ID, not the session user's ID.
		nt5GiveQstPlan.set_USR_ID (_authoringPlan.get_iUserID());
		nt5GiveQstPlan.set_GIVE_QST_PLAN_ST_DTS (_authoringPlan.get_dStart());
		nt5GiveQstPlan.set_GIVE_QST_PLAN_END_DTS (_authoringPlan.get_dEnd());
		
		
		// The single update runs between BeginTransaction and Commit on the connection supplied by
		// the caller.
		queryConnection.BeginTransaction ();
		
		database.Update (queryConnection, nt5GiveQstPlan);
		
		queryConnection.Commit ();
		
		return CCommandResult.CreateSuccess();
	}

	public String CommandType()
	{
		return "CommandAuthoringPlanUpdate";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		
		nodeCommand.appendChild(_authoringPlan.Serialize(xmlDocument));		

	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A plan is created through the factory only when none exists; an existing object is
		// reused and overwritten by Deserialize.
		if(_authoringPlan == null){
			_authoringPlan = factory.CreateAuthoringPlan();
		}
		// The first child must be the element written by SerializeCommandData; a text node in that
		// position would fail the cast.
		_authoringPlan.Deserialize(factory, (Element)nodeCommand.getFirstChild());
		
	}
	
	protected boolean DoSame(CCommand other)
	{
		CCommandAuthoringPlanUpdate cmd = (CCommandAuthoringPlanUpdate)other;
		// Equality is delegated to the plans' Same. The other command is cast directly, so it must
		// be of this type.
		return _authoringPlan.Same(cmd._authoringPlan);
	}
}
