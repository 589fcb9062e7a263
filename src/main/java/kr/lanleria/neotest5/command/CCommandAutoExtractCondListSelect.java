/*
 * Lists the conditions of one auto-extract template in the older CAutoExtract model, each with its
 * per-difficulty question counts. One query reads the condition rows, then one further query per
 * condition reads its counts, so a template with three conditions costs four queries. Each reader
 * is closed in its own finally before the next query opens. The template ID round-trips through
 * the "iAutoExtractTypeID" attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractCondListSelect extends CCommand {
	/**
	 * Template whose conditions are listed, from the constructor or the XML attribute.
	 */
	int _iAutoExtractTypeID;

	public CCommandAutoExtractCondListSelect(String sSessionKey, int iAutoExtractTypeID) {
		super(sSessionKey);

		_iAutoExtractTypeID = iAutoExtractTypeID;
	}

	public CCommandAutoExtractCondListSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
			IQueryConnection queryConnection) throws Exception {
		List listAutoExtractCond = new ArrayList();

		// All condition rows for the template come from this single query.
		CQueryHelper qh = database.get_nt5Select().GetQHAutoExtractCondSelect(_iAutoExtractTypeID);

		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// Built directly rather than through the factory.
				CAutoExtract.CAutoExtractCondition autoExtractCond = new CAutoExtract.CAutoExtractCondition();

				database.get_nt5Read().TblAutoExtractConditionRead(dr, autoExtractCond);

				listAutoExtractCond.add(autoExtractCond);
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// The condition reader is already closed here, so each count query runs on its own.
		for (int i = 0; i < listAutoExtractCond.size(); i++) {
			CAutoExtract.CAutoExtractCondition aec = (CAutoExtract.CAutoExtractCondition) listAutoExtractCond.get(i);

			CQueryHelper qhQuestionCount = database.get_nt5Select().GetQHAutoExtractQuestionCountByCond(
					aec.get_iConditionID());

			ResultSet drQuestionCount = null;
			try {
				drQuestionCount = qhQuestionCount.ExecuteReader(queryConnection);
				while (drQuestionCount.next()) {
					CAutoExtract.CAutoExtractCondition.CDegreeQuestionCount dqc = new CAutoExtract.CAutoExtractCondition.CDegreeQuestionCount();

					database.get_nt5Read().TblAutoExtractQuestionCountByCond(drQuestionCount, dqc);

					// Count rows are appended in query order to that condition's own list.
					aec.get_listDegreeQuestionCount().add(dqc);
				}
			} finally {
				qhQuestionCount.CloseDbObject(qhQuestionCount.get_dbCommand(), drQuestionCount);
			}
		}

		// An empty list is returned when the template has no conditions.
		return new CCommandResultList("AutoExtractConditionList", listAutoExtractCond);
	}

	public String CommandType() {
		return "CommandAutoExtractCondListSelect";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iAutoExtractTypeID", Integer.toString(_iAutoExtractTypeID));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// Reads back the decimal value written by SerializeCommandData.
		_iAutoExtractTypeID = Integer.parseInt(nodeCommand.getAttribute("iAutoExtractTypeID"));
	}

	protected boolean DoSame(CCommand other) {
		// Compares only the template ID; the argument is cast without a type check.
		CCommandAutoExtractCondListSelect ls = (CCommandAutoExtractCondListSelect) other;

		if (_iAutoExtractTypeID == ls._iAutoExtractTypeID) {
			return true;
		}

		return false;
	}
}
