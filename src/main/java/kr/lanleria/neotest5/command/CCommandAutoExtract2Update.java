/*
 * Saves an auto-extract template in one transaction by updating its header row and then rebuilding
 * all of its conditions. Existing difficulty counts, question types and conditions for the
 * template are deleted, and each condition in the object is reinserted with a new sequence ID
 * together with its difficulty counts and question types. Because of this, condition IDs change on
 * every save. The template travels through serialization as a child element of the command node.
 */
package kr.lanleria.neotest5.command;

import java.util.Enumeration;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract2;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_COND;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_QST_TP;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_TP;
import kr.lanleria.neotest5.database.table.CNT5_DFCT_QST_CNT;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtract2Update extends CCommand {
	/**
	 * Template to save, set by the first constructor or by DeserializeCommandData.
	 */
	CAutoExtract2 _autoExtract;

	public CCommandAutoExtract2Update(String sSessionKey, CAutoExtract2 autoExtract) {
		super(sSessionKey);

		_autoExtract = autoExtract;
	}

	public CCommandAutoExtract2Update(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// The deletes and inserts below only take effect together at the Commit after the loop.
		queryConnection.BeginTransaction();

		CNT5_AUTO_EXTR_TP nt5AutoExtr = new CNT5_AUTO_EXTR_TP(database.CreateQueryBuilder());
		nt5AutoExtr.set_AUTO_EXTR_TP_ID(_autoExtract.get_iAutoExtractID());
		nt5AutoExtr.set_ORD(_autoExtract.get_iOrder());
		nt5AutoExtr.set_TITL(_autoExtract.get_sTitle());
		nt5AutoExtr.set_REGDTS(_autoExtract.get_dtRegistered());
		// The owner is taken from the session, not from the template object.
		nt5AutoExtr.set_USR_ID(GetSessionUserID());
		database.Update(queryConnection, nt5AutoExtr);

		// Difficulty counts and question types are keyed by condition ID (see their inserts
		// below), so they are removed before the conditions they belong to.
		database.get_nt5Utility().DELETE_NT5_DFCTBY_QSR_CNT_WHERE_AUTO_EXTR_TP_ID(queryConnection,
				_autoExtract.get_iAutoExtractID());
		database.get_nt5Utility().DELETE_NT5_AUTO_EXTR_QST_TP_WHERE_AUTO_EXTR_TP_ID(queryConnection,
				_autoExtract.get_iAutoExtractID());
		database.get_nt5Utility().DELETE_NT5_AUTO_EXTR_COND_WHERE_AUTO_EXTR_TP_ID(queryConnection,
				_autoExtract.get_iAutoExtractID());

		for (int i = 0; i < _autoExtract.get_listCondition().size(); i++) {
			CAutoExtract2.CCondition condition = (CAutoExtract2.CCondition) _autoExtract.get_listCondition().get(i);

			// Each condition gets a fresh ID from the sequence; any ID already on the object is
			// not reused.
			int iAutoExtractCondIDNew = database.get_nt5Utility().GetNextSequence(queryConnection,
					"AUTO_EXTR_COND_ID");

			CNT5_AUTO_EXTR_COND nt5AutoExtrCond = new CNT5_AUTO_EXTR_COND(database.CreateQueryBuilder());
			nt5AutoExtrCond.set_AUTO_EXTR_COND_ID(iAutoExtractCondIDNew);
			nt5AutoExtrCond.set_AUTO_EXTR_TP_ID(_autoExtract.get_iAutoExtractID());
			// Order is the 1-based list position, e.g. the third condition gets 3.
			nt5AutoExtrCond.set_AUTO_EXTR_COND_ORD(i + 1);
			nt5AutoExtrCond.set_TITL(condition.get_sTitle());
			nt5AutoExtrCond.set_QST_CNT(condition.get_iQuestionCount());
			nt5AutoExtrCond.set_DFCT_USE_YN(CConvert.ConvertYN(condition.is_bUseDifficulty()));
			nt5AutoExtrCond.set_AUTO_DFCT_YN(CConvert.ConvertYN(condition.is_bAutoDifficulty()));
			nt5AutoExtrCond.set_AUTO_DFCT(condition.get_iAutoDifficultyLevel());

			if (condition.is_bUseAuthoringFinished()) {
				nt5AutoExtrCond.set_AUTH_FNSH_USE_YN("");
			} else {
				nt5AutoExtrCond.set_AUTH_FNSH_USE_YN(CConvert.ConvertYN(condition.is_bAuthoringFinished()));
			}

			// Folder and code are written only when positive; 0 leaves the column unset.
			if (condition.get_iFolderID() > 0) {
				nt5AutoExtrCond.set_FLD_ID(condition.get_iFolderID());
			}
			if (condition.get_iCodeID() > 0) {
				nt5AutoExtrCond.set_CLS_CD_ID(condition.get_iCodeID());
			}
			database.Insert(queryConnection, nt5AutoExtrCond);

			// Difficulty counts are saved only when difficulty is in use; keys and values are
			// parsed as ints, so a non-numeric entry throws before Commit.
			if (condition.is_bUseDifficulty()) {
				Enumeration eKey = condition.get_dicDegree().keys();
				while (eKey.hasMoreElements()) {
					String sKey = (String) eKey.nextElement();
					String sValue = (String) condition.get_dicDegree().get(sKey);

					CNT5_DFCT_QST_CNT nt5DfcQstCnt = new CNT5_DFCT_QST_CNT(database.CreateQueryBuilder());
					nt5DfcQstCnt.set_AUTO_EXTR_COND_ID(iAutoExtractCondIDNew);
					nt5DfcQstCnt.set_DFCT_ID(Integer.parseInt(sKey));
					nt5DfcQstCnt.set_QST_CNT(Integer.parseInt(sValue));
					database.Insert(queryConnection, nt5DfcQstCnt);
				}
			}

			// A null type list simply writes no question-type rows.
			if (condition.get_listQuestionType() != null) {
				for (int j = 0; j < condition.get_listQuestionType().size(); j++) {
					String sQuestionType = (String) condition.get_listQuestionType().get(j);

					CNT5_AUTO_EXTR_QST_TP nt5AutoExtrQstTp = new CNT5_AUTO_EXTR_QST_TP(database.CreateQueryBuilder());
					nt5AutoExtrQstTp.set_AUTO_EXTR_COND_ID(iAutoExtractCondIDNew);
					nt5AutoExtrQstTp.set_QST_TP(sQuestionType);
					database.Insert(queryConnection, nt5AutoExtrQstTp);
				}
			}
		}

		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	public String CommandType() {
		return "CommandAutoExtract2Update";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_autoExtract.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// The first child is taken as the template element; with no child, _autoExtract is left as
		// it was.
		Element nodeAutoExtract = (Element) nodeCommand.getFirstChild();
		if (nodeAutoExtract == null) {
			return;
		}

		_autoExtract = factory.CreateAutoExtract2();
		_autoExtract.Deserialize(factory, nodeAutoExtract);
	}

	/**
	 * Equal only to another update command whose template compares as Same.
	 */
	protected boolean DoSame(CCommand obj) {
		if (!(obj instanceof CCommandAutoExtract2Update)) {
			return false;
		}

		CCommandAutoExtract2Update cmdOther = (CCommandAutoExtract2Update) obj;

		if (cmdOther == null) {
			return false;
		}

		if (_autoExtract.Same(cmdOther._autoExtract)) {
			return true;
		}

		return false;
	}
}
