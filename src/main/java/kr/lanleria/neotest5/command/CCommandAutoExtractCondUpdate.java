/*
 * Updates one stored auto-extraction condition row from a CAutoExtractCondition, and carries that
 * condition through XML so the command can be serialized, rebuilt and compared. A command is built
 * either from a session key and a condition, or from XML, where DeserializeCommandData fills in
 * the condition. ExecuteCommand then copies the condition's fields into a CNT5_AUTO_EXTR_COND row
 * object, updates it inside one transaction and returns a plain success result.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_COND;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractCondUpdate extends CCommand
{
	// Members
	CAutoExtract.CAutoExtractCondition _autoExtractCondition;
	
	// Constructor
	public CCommandAutoExtractCondUpdate(String sSessionKey, CAutoExtract.CAutoExtractCondition autoExtractCondition)
	{
		super(sSessionKey);
		_autoExtractCondition = autoExtractCondition;
	}

	public CCommandAutoExtractCondUpdate(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	// Command Process
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// Update Condition
		queryConnection.BeginTransaction();
		
		CNT5_AUTO_EXTR_COND condition = new CNT5_AUTO_EXTR_COND(database.CreateQueryBuilder());

		// The condition ID is the key of the updated row. The setters after it pass title,
		// question type, folder, code, count and the two YN flags to the row as given. A folder or
		// code ID of 0 is passed on, not skipped as in the insert command.
		condition.set_AUTO_EXTR_COND_ID(_autoExtractCondition.get_iConditionID());
		condition.set_TITL(_autoExtractCondition.get_sTitle());
		condition.set_QST_TP(_autoExtractCondition.get_sQuestionType());
		condition.set_AUTH_FNSH_USE_YN(CConvert.ConvertYN(_autoExtractCondition.is_bAuthoringFinished()));
		condition.set_FLD_ID(_autoExtractCondition.get_iFolderID());
		condition.set_CLS_CD_ID(_autoExtractCondition.get_iCodeID());
		condition.set_QST_CNT(_autoExtractCondition.get_iQuestionCount());
		condition.set_DFCT_USE_YN(CConvert.ConvertYN(_autoExtractCondition.is_bUseDifficultyDegree()));
		// Only this condition row is changed. The per-difficulty question counts stored for the
		// condition are not touched, and neither is the parent type ID.
		database.Update(queryConnection, condition);
		
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	// Command Data
	public String CommandType() { return "CommandAutoExtractCondUpdate"; }

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
		// The serialized condition becomes the first child of the command node, which is the
		// position DeserializeCommandData reads back.
		nodeCommand.appendChild(_autoExtractCondition.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A command rebuilt from XML has no condition yet, so one is created before Deserialize
		// fills it.
		if (_autoExtractCondition == null)
			_autoExtractCondition = new CAutoExtract.CAutoExtractCondition();
		// The first child must be the condition element written by SerializeCommandData, or the
		// cast to Element fails.
		_autoExtractCondition.Deserialize(factory, (Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other)
    {
        CCommandAutoExtractCondUpdate cu = (CCommandAutoExtractCondUpdate)other;
        return _autoExtractCondition.Same(cu._autoExtractCondition);
	}
}
