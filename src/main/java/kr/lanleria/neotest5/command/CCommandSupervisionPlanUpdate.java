/*
 * Updates one NT5_CHK_QST_PLAN row from a supervision plan, copying the plan's fields onto a row
 * object and running the update inside its own transaction. The plan comes from the session-key
 * constructor. Otherwise DeserializeCommandData builds it through the factory and reads it from
 * the command node's first child, the position where SerializeCommandData appends it. DoSame
 * compares two commands only through the plan's Same check.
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

public class CCommandSupervisionPlanUpdate
    extends CCommand {

  /**
   * Set by the session-key constructor or filled in by DeserializeCommandData.
   */
  CSupervisionPlan _supervisionPlan;


  public CCommandSupervisionPlanUpdate(String sSessionKey,
                                       CSupervisionPlan supervisionPlan) {

          super(sSessionKey);
          _supervisionPlan = supervisionPlan;
  }

  /**
   * No plan is assigned here, and DeserializeCommandData creates one through the factory while the
   * field is still null.
   */
  public CCommandSupervisionPlanUpdate(CFactory factory, Element xmlElement) {

          super(factory, xmlElement);

  }


  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
                                        IQueryConnection queryConnection) throws Exception {

          CNT5_CHK_QST_PLAN nt5ChkQstPlan = new CNT5_CHK_QST_PLAN(database.CreateQueryBuilder());

          // Each plan getter feeds one column, and the plan ID is set along with the other five
          // values.
          nt5ChkQstPlan.set_CHK_QST_PLAN_ID(_supervisionPlan.get_iSupervisionPlanID());
          nt5ChkQstPlan.set_CHK_QST_PLAN_NM(_supervisionPlan.get_sName());
          nt5ChkQstPlan.set_USR_ID(_supervisionPlan.get_iUserID());
          nt5ChkQstPlan.set_CHK_QST_PLAN_ST_DTS(_supervisionPlan.get_dStart());
          nt5ChkQstPlan.set_CHK_QST_PLAN_END_DTS(_supervisionPlan.get_dEnd());
          nt5ChkQstPlan.set_CHK_QST_DEPT(_supervisionPlan.get_sDept());

          // Update sits between BeginTransaction and Commit, so success is returned only after the
          // change is committed; an exception from Update leaves this method before Commit.
          queryConnection.BeginTransaction();
          database.Update(queryConnection, nt5ChkQstPlan);
          queryConnection.Commit();

          return CCommandResult.CreateSuccess();
  }

  public String CommandType() {
          return "CommandSupervisionPlanUpdate";
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
      nodeCommand.appendChild(_supervisionPlan.Serialize(xmlDocument));
  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
      if (_supervisionPlan == null)
              _supervisionPlan = factory.CreateSupervisionPlan();

      // The plan is read from the first child, because SerializeCommandData appends it as the
      // node's only child.
      _supervisionPlan.Deserialize(factory, (Element)nodeCommand.getFirstChild());
  }

  @Override
  protected boolean DoSame(CCommand other) {
          CCommandSupervisionPlanUpdate cmd = (CCommandSupervisionPlanUpdate)other;

          // Sameness rests entirely on the plan's own Same method.
          return _supervisionPlan.Same(cmd._supervisionPlan);
  }
}
