/*
 * Moves a classification code under a new parent in one transaction. ExecuteCommand passes the
 * code ID and the new parent ID to five utility calls in a fixed order. The calls compute the
 * grade difference, re-point the parent, shift the grade by that difference, remove the
 * NT5_CLS_CD_ALL_LGRD rows tied to the old parent and insert rows for the new one. Both IDs travel
 * as XML attributes.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//코드 이동함
public class CCommandCodeMove extends CCommand
{

	public String CommandType()
	{
		return "CommandCodeMove";
	}

	public CCommandCodeMove(String sSessionKey, int iCodeID, int iParentIDNew)
	{
		super(sSessionKey);
		_iCodeID = iCodeID;
		_iParentIDNew = iParentIDNew;
	}

	public CCommandCodeMove(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{

		queryConnection.BeginTransaction();

		// 1. iCodeID가 이동할때 바뀌는 그레드 차이를 구함
		int iDepthDiff = database.get_nt5Utility().SELECT_GRD_DIFF_FROM_NT5_CLS_CD(queryConnection, _iCodeID, _iParentIDNew);

		// 2. NT5_CLS_CD의 iCodeID에
		// _iParentIDNew값을 새로운 부모 값으로 함
		database.get_nt5Utility().UPDATE_NT5_CLS_CD_SET_NEW_PARENT(queryConnection, _iCodeID, _iParentIDNew);

		// 3. NT5_CLS_CD에 iCodeID의 그레드값
		// iDepthDiff만큼 더해준다.
		database.get_nt5Utility().UPDATE_NT5_CLS_CD_SET_CLS_GRD_WITH_CLS_CD_ID(queryConnection, _iCodeID, iDepthDiff);

		// 4. NT5_CLS_CD_ALL_LGRD에서 이전 부모와 관련된 것들 삭제
		database.get_nt5Utility().DELETE_NT5_CLS_CD_ALL_LGRD_ALL_RELATED_OLD_PARENT(queryConnection, _iCodeID);

		// 5. NT5_CLS_CD_ALL_LGRD에 새로운 부모와 관련된 것들 삽입
		database.get_nt5Utility().INSERT_NT5_CLS_CD_ALL_LGRD_ALL_RELATED_NEW_PARENT(queryConnection, _iCodeID, _iParentIDNew);

		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.setAttribute("iCodeID", new StringBuffer(String.valueOf(_iCodeID)).toString());
		nodeCommand.setAttribute("iParentIDNew", new StringBuffer(String.valueOf(_iParentIDNew)).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// Both attributes must hold decimal integers, or parseInt throws NumberFormatException.
		_iCodeID = Integer.parseInt(nodeCommand.getAttribute("iCodeID"));
		_iParentIDNew = Integer.parseInt(nodeCommand.getAttribute("iParentIDNew"));
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		CCommandCodeMove cmd = (CCommandCodeMove) other;

		// Two moves are the same only when both the code and the target parent match.
		if (_iCodeID == cmd._iCodeID && _iParentIDNew == cmd._iParentIDNew)
			return true;

		return false;
	}

	int _iCodeID;
	int _iParentIDNew;
}
