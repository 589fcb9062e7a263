/*
 * Inserts a single condition row in the older CAutoExtract model, where one question type and the
 * folder, code, count and difficulty flag live on the condition row itself. The condition ID comes
 * from the caller's object rather than a sequence, and the same ID is returned as the command's
 * value result once the insert commits.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_COND;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractCondInsert extends CCommand {
	/**
	 * Condition to insert, from the constructor or rebuilt from the command node's first child.
	 */
	CAutoExtract.CAutoExtractCondition _autoExtractCondition;

	public CCommandAutoExtractCondInsert(String sSessionKey, CAutoExtract.CAutoExtractCondition autoExtractCondition) {
		super(sSessionKey);

		_autoExtractCondition = autoExtractCondition;
	}

	public CCommandAutoExtractCondInsert(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		queryConnection.BeginTransaction();

		CNT5_AUTO_EXTR_COND nt5AutoExtrCond = new CNT5_AUTO_EXTR_COND(database.CreateQueryBuilder());
		// The ID is taken as supplied by the caller; no sequence is drawn here.
		nt5AutoExtrCond.set_AUTO_EXTR_COND_ID(_autoExtractCondition.get_iConditionID());
		nt5AutoExtrCond.set_TITL(_autoExtractCondition.get_sTitle());
		nt5AutoExtrCond.set_QST_TP(_autoExtractCondition.get_sQuestionType());
		nt5AutoExtrCond
				.set_AUTH_FNSH_USE_YN(CConvert.ConvertYN(_autoExtractCondition.is_bAuthoringFinished()));
		nt5AutoExtrCond.set_FLD_ID(_autoExtractCondition.get_iFolderID());
		nt5AutoExtrCond.set_CLS_CD_ID(_autoExtractCondition.get_iCodeID());
		nt5AutoExtrCond.set_QST_CNT(_autoExtractCondition.get_iQuestionCount());
		nt5AutoExtrCond.set_DFCT_USE_YN(CConvert.ConvertYN(_autoExtractCondition.is_bUseDifficultyDegree()));
		database.Insert(queryConnection, nt5AutoExtrCond);

		queryConnection.Commit();

		// Returns the inserted ID as a decimal string, e.g. condition 17 gives "17".
		return new CCommandResultValue(Integer.toString(_autoExtractCondition.get_iConditionID()));
	}

	public String CommandType() {
		return "CommandAutoExtractCondInsert";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// The condition is written as the first child, which is where DeserializeCommandData reads
		// it back.
		nodeCommand.appendChild(_autoExtractCondition.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// Built directly rather than through the factory, unlike the template in the update
		// command.
		_autoExtractCondition = new CAutoExtract.CAutoExtractCondition();
		_autoExtractCondition.Deserialize(factory, (Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other) {
		// Equality is delegated to the condition's Same; the argument is cast without a type
		// check.
		CCommandAutoExtractCondInsert ci = (CCommandAutoExtractCondInsert) other;

		return _autoExtractCondition.Same(ci._autoExtractCondition);
	}
}
