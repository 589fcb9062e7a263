/*
 * Adds a new classification code under an optional parent and returns its generated ID.
 * ExecuteCommand takes the next CLS_CD_ID sequence value and writes the NT5_CLS_CD row from the
 * held CCode. It then has the utility fill NT5_CLS_CD_ALL_LGRD from the parent ID and the new ID,
 * and commits both writes in one transaction. The CCode travels as a child element of the command
 * node.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_CD;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//카테고리 노드추가
public class CCommandCodeInsert extends CCommand
{
	public String CommandType()
	{
		return "CommandCodeInsert";
	}

	public CCommandCodeInsert(String sSessionKey, CCode code)
	{
		super(sSessionKey);
		_code = code;
	}

	public CCommandCodeInsert(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// CLS_CD_ID 기본 키 생성된 새 값
		int iCodeIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "CLS_CD_ID");

		queryConnection.BeginTransaction();

		// 1. NT5_CLS_CD에 필드채우기
		CNT5_CLS_CD nt5ClsCd = new CNT5_CLS_CD(database.CreateQueryBuilder());
		nt5ClsCd.set_CLS_CD_ID(iCodeIDNew);
		nt5ClsCd.set_CLS_SCM_ID(_code.get_iCategoryID());
		// Only a positive parent ID sets HGRD_CLS_CD_ID; with 0 the column is left unset, while
		// step 2 still receives the raw parent ID.
		if (_code.get_iParentID() > 0)
			nt5ClsCd.set_HGRD_CLS_CD_ID(_code.get_iParentID());
		nt5ClsCd.set_CLS_GRD(_code.get_iDepth());

		nt5ClsCd.set_CLS_CD_NM(_code.get_sName());

		database.Insert(queryConnection, nt5ClsCd);

		// 2. NT5_CLS_CD_ALL_LGRD에 iCodeIDNew삽입
		database.get_nt5Utility().INSERT_NT5_CLS_CD_ALL_LGRD_WITH_HGRD_CLS_CD_ID_AND_CLS_CD_ID(queryConnection, _code.get_iParentID(), iCodeIDNew);

		queryConnection.Commit();

		// The new ID is returned as its decimal string, e.g. 42 becomes "42".
		return new CCommandResultValue(Integer.toString(iCodeIDNew));
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_code.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		if (_code == null)
		{
			_code = new CCode();
		}
		// Reads the first child of the command node, which must be the element that
		// SerializeCommandData appended.
		_code.Deserialize(factory, (Element) nodeCommand.getFirstChild());
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		CCommandCodeInsert cmd = (CCommandCodeInsert) other;

		return _code.Same(cmd._code);
	}

	/**
	 * The field has no initializer, so a value assigned while the superclass constructor runs is
	 * not reset once that constructor returns.
	 */
	CCode _code;
}
