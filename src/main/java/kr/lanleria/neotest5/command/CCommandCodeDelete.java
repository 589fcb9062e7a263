/*
 * Deletes one classification code and the rows that refer to it, all inside one transaction on the
 * given connection. ExecuteCommand runs four deletes keyed by _iCodeID. Each delete uses a fresh
 * table object whose single set column acts as the match. The commit runs only after all four
 * deletes return. The code ID travels as the "iCodeID" attribute, so SerializeCommandData and
 * DeserializeCommandData must use the same name.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_CD;
import kr.lanleria.neotest5.database.table.CNT5_CLS_CD_ALL_LGRD;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_CLS_CD;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//코드삭제
public class CCommandCodeDelete extends CCommand {

	@Override
	public String CommandType() {
		return "CommandCodeDelete";
	}

	public CCommandCodeDelete(String sSessionKey, int iCodeID) {
		super(sSessionKey);
		_iCodeID = iCodeID;
	}

	public CCommandCodeDelete(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		// If any Delete throws, the exception leaves the method before Commit is reached.
		queryConnection.BeginTransaction();

		// 1.NT5_ITEM_CLS_CD의 요소 삭제
		CNT5_ITEM_CLS_CD nt5ItemClsCd = new CNT5_ITEM_CLS_CD(database.CreateQueryBuilder());
		nt5ItemClsCd.set_CLS_CD_ID(_iCodeID);
		database.Delete(queryConnection, nt5ItemClsCd);

		// 2.자기자신도 삭제
		CNT5_CLS_CD_ALL_LGRD nt5ClsCdAllLgrdDelete = new CNT5_CLS_CD_ALL_LGRD(database.CreateQueryBuilder());
		nt5ClsCdAllLgrdDelete.set_CLS_CD_ID(_iCodeID);
		database.Delete(queryConnection, nt5ClsCdAllLgrdDelete);

		// 3.자식의 코드와 코드가 연결된 것들 모두 삭제
		CNT5_CLS_CD_ALL_LGRD nt5ClsCdAllLgrdDelete2 = new CNT5_CLS_CD_ALL_LGRD(database.CreateQueryBuilder());
		// This step matches LGRD_CLS_CD_ID instead of CLS_CD_ID, so rows that hold the code in
		// that other column are removed as well.
		nt5ClsCdAllLgrdDelete2.set_LGRD_CLS_CD_ID(_iCodeID);
		database.Delete(queryConnection, nt5ClsCdAllLgrdDelete2);

		// 4.자기 자신 삭제
		CNT5_CLS_CD nt5ClsCd = new CNT5_CLS_CD(database.CreateQueryBuilder());
		nt5ClsCd.set_CLS_CD_ID(_iCodeID);
		database.Delete(queryConnection, nt5ClsCd);

		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {

		nodeCommand.setAttribute("iCodeID", new StringBuffer(String.valueOf(_iCodeID)).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {

		// parseInt throws NumberFormatException when the attribute is not a decimal integer.
		_iCodeID = Integer.parseInt(nodeCommand.getAttribute("iCodeID"));
	}

	@Override
	protected boolean DoSame(CCommand other) {

		// The cast assumes other is also a CCommandCodeDelete; two deletes are the same exactly
		// when their code IDs match.
		CCommandCodeDelete cmd = (CCommandCodeDelete) other;

		if (_iCodeID == cmd._iCodeID) {
			return true;
		}

		return false;
	}

	int _iCodeID;
}
