/*
 * Loads every auto-extract template owned by the session user, then runs three follow-up queries
 * that attach conditions, per-difficulty question counts and question types to those templates.
 * Templates are held in one Hashtable keyed by the decimal string of their ID, and the same ID
 * list filters each follow-up query. Conditions must be loaded before counts and types, because
 * those two passes locate their target condition by searching the template's condition list. Rows
 * whose template or condition was not loaded are skipped, and a user with no templates gets an
 * empty list without further queries.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract2;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtract2ListSelect extends CCommand {
	public CCommandAutoExtract2ListSelect(String sSessionKey) {
		super(sSessionKey);
	}

	public CCommandAutoExtract2ListSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws SQLException {
		ArrayList listAutoExtract = new ArrayList();

		CQueryHelper qh = database.get_nt5Select().GetQHAutoExtractByUserSelect(GetSessionUserID());

		// Key is the template ID as a string, e.g. ID 42 becomes "42"; FindAutoExtract builds the
		// same key for lookups.
		Hashtable dicAutoExtract = new Hashtable();

		// IDs in read order, passed as the filter to all three follow-up queries.
		ArrayList listAutoExtractID = new ArrayList();

		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				CAutoExtract2 autoExtract = siteObject.get_factory().CreateAutoExtract2();

				database.get_nt5Read().TblAutoExtractRead(dr, autoExtract);

				// A repeated ID would replace the earlier object in the map while the ID list
				// keeps both entries.
				dicAutoExtract.put(autoExtract.get_iAutoExtractID() + "", autoExtract);

				listAutoExtractID.add(autoExtract.get_iAutoExtractID() + "");
			}
		} finally {
			// Closing in finally releases the command and reader even when reading a row throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// With no templates the three follow-up queries are skipped and an empty list is returned
		// under the same result name.
		if (listAutoExtractID.size() == 0) {
			return new CCommandResultList("AutoExtract2List", listAutoExtract);
		}

		// Condition
		dr = null;
		CQueryHelper qhCondition = database.get_nt5Select().GetQHAutoExtractCondSelect(listAutoExtractID);
		try {
			dr = qhCondition.ExecuteReader(queryConnection);

			while (dr.next()) {
				int iAutoExtractID = CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_TP_ID");

				// Condition rows for templates not in the map are ignored.
				CAutoExtract2 autoExtract = FindAutoExtract(dicAutoExtract, iAutoExtractID);
				if (autoExtract == null) {
					continue;
				}

				CAutoExtract2.CCondition autoExtractCond = siteObject.get_factory().CreateAutoExtract2Condition();

				database.get_nt5Read().TblAutoExtractConditionRead(dr, autoExtractCond);

				// Appending here builds the list that FindAutoExtractCondition scans in the count
				// and type passes.
				autoExtract.get_listCondition().add(autoExtractCond);
			}
		} finally {
			qhCondition.CloseDbObject(qhCondition.get_dbCommand(), dr);
		}

		// Question Count
		dr = null;
		CQueryHelper qhQuestionCount = database.get_nt5Select().GetQHAutoExtractQuestionCount(listAutoExtractID);
		try {
			dr = qhQuestionCount.ExecuteReader(queryConnection);

			while (dr.next()) {
				int iAutoExtractID = CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_TP_ID");

				CAutoExtract2 autoExtract = FindAutoExtract(dicAutoExtract, iAutoExtractID);
				if (autoExtract == null) {
					continue;
				}

				int iAutoExtractConditionID = CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_COND_ID");

				// A count row whose condition was not loaded in the previous pass is dropped.
				CAutoExtract2.CCondition condition = FindAutoExtractCondition(autoExtract, iAutoExtractConditionID);
				if (condition == null) {
					continue;
				}

				int iDifficulty = CDataReaderUtil.GetInt0(dr, "DFCT_ID");
				int iQuestionCount = CDataReaderUtil.GetInt0(dr, "QST_CNT");

				// Both sides are stored as strings, e.g. DFCT_ID 2 with QST_CNT 5 becomes "2" ->
				// "5"; a second row for the same difficulty overwrites the first.
				condition.get_dicDegree().put(iDifficulty + "", iQuestionCount + "");
			}
		} finally {
			qhQuestionCount.CloseDbObject(qhQuestionCount.get_dbCommand(), dr);
		}

		// Question Type
		dr = null;
		CQueryHelper qhQuestionType = database.get_nt5Select().GetQHAutoExtractQuestionType(listAutoExtractID);
		try {
			dr = qhQuestionType.ExecuteReader(queryConnection);

			while (dr.next()) {
				int iAutoExtractID = CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_TP_ID");

				CAutoExtract2 autoExtract = FindAutoExtract(dicAutoExtract, iAutoExtractID);
				if (autoExtract == null) {
					continue;
				}

				int iAutoExtractConditionID = CDataReaderUtil.GetInt0(dr, "AUTO_EXTR_COND_ID");

				CAutoExtract2.CCondition condition = FindAutoExtractCondition(autoExtract, iAutoExtractConditionID);
				if (condition == null) {
					continue;
				}

				// The list is created only when a type row arrives, so a condition with no type
				// rows keeps its earlier list value, which may be null.
				if (condition.get_listQuestionType() == null) {
					condition.set_listQuestionType(new ArrayList());
				}

				String sQuestionType = CDataReaderUtil.GetString(dr, "QST_TP");

				condition.get_listQuestionType().add(sQuestionType);
			}
		} finally {
			qhQuestionType.CloseDbObject(qhQuestionType.get_dbCommand(), dr);
		}

		// Order follows Hashtable iteration, not the order the first query returned.
		listAutoExtract.addAll(dicAutoExtract.values());

		return new CCommandResultList("AutoExtract2List", listAutoExtract);
	}

	/**
	 * Linear scan of the template's conditions; returns the first with a matching ID, or null when
	 * none matches.
	 */
	private CAutoExtract2.CCondition FindAutoExtractCondition(CAutoExtract2 autoExtract, int iAutoExtractConditionID) {
		for (int i = 0; i < autoExtract.get_listCondition().size(); i++) {
			CAutoExtract2.CCondition autoExtractCondition = (CAutoExtract2.CCondition) autoExtract.get_listCondition()
					.get(i);

			if (autoExtractCondition.get_iConditionID() == iAutoExtractConditionID) {
				return autoExtractCondition;
			}
		}

		return null;
	}

	/**
	 * Returns null for an unknown ID so callers can skip the row.
	 */
	private CAutoExtract2 FindAutoExtract(Hashtable dicAutoExtract, int iAutoExtractID) {
		if (!dicAutoExtract.containsKey(iAutoExtractID + "")) {
			return null;
		}

		return (CAutoExtract2) dicAutoExtract.get(iAutoExtractID + "");
	}

	public String CommandType() {
		return "CommandAutoExtract2ListSelect";
	}

	/**
	 * Carries no data; the user comes from the session, so nothing needs writing.
	 */
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	}

	/**
	 * Any two instances of this command count as the same, since it has no parameters.
	 */
	protected boolean DoSame(CCommand other) {
		if (!(other instanceof CCommandAutoExtract2ListSelect)) {
			return false;
		}

		return true;
	}
}
