/*
 * Lists the exam sets linked to an item. ExecuteCommand builds a fixed SQL join, binds the item ID
 * as its only parameter, and turns the rows into a CDataTable returned in a CCommandResultData.
 * The item ID is the only state and travels as the ItemID XML attribute; CommandType reports
 * CommandExamYear, the name the factory in this package maps back to this class.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CDataTable;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.util.CDataTableHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *  아이템과 연결된 시험지 목록 가져오기
 */
public class CCommandExamYearHanwha extends CCommand
{
	/**
	 * Item ID bound to PI.LGRD_ITEM_ID; it is also the only field DoSame compares.
	 */
	int _iItemID;

	/************************************************************************/
	/* 생성자                                                                */
	/************************************************************************/

	public CCommandExamYearHanwha(String sSessionKey, int iItem_id)
	{
		super(sSessionKey);

		_iItemID = iItem_id;
	}

	/************************************************************************/
	/* 서버에서 실행하는 경우                                                */
	/************************************************************************/

	public CCommandExamYearHanwha(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{

		CQueryHelper qh = new CQueryHelper ();

		StringBuffer sql = new StringBuffer ();
		// Each row has two columns: the exam set's title, read from NT5_ITEM through the set ID,
		// and the author name from the exam's own item row.
		sql.append("\n SELECT ESI_ITEM.TITL 시험지명 , I.AUTHOR_NM 저작자    FROM NT5_EXAM_SET ES  ");
		sql.append("\n INNER JOIN NT5_ITEM ESI_ITEM ON ESI_ITEM.ITEM_ID = ES.EXAM_SET_ID ");
		sql.append("\n INNER JOIN NT5_EXAM_SET_ITEM ESI ON ESI.EXAM_SET_ID = ES.EXAM_SET_ID ");
		sql.append("\n INNER JOIN NT5_EXAM E ON E.EXAM_ID = ESI.EXAM_ID ");
		sql.append("\n INNER JOIN NT5_ITEM I ON E.EXAM_ID = I.ITEM_ID   ");
		sql.append("\n INNER JOIN NT5_PAP_ITEM PI ON PI.PAP_ID = E.LGRD_ITEM_ID ");
		// The always-true 1=1 lets every real condition below start with AND; only exam item rows
		// with DEL_YN = 'N' are kept.
		sql.append("\n WHERE 1=1    ");
		sql.append("\n AND I.DEL_YN = 'N'   ");
		sql.append("\n AND PI.LGRD_ITEM_ID = ?  ");
		sql.append("\n ORDER BY ESI_ITEM.TITL DESC    ");
		qh.set_sQueryText(sql.toString());
		// Bound to the single ? placeholder as a string, for example item 42 becomes "42".
		qh.get_dicParameters().add(new StringBuffer().append(_iItemID).toString());

		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			CDataTableHelper helper = new CDataTableHelper();

			CDataTable table = helper.dataBinding(dr);
			table.set_DisplayColumn(1);


			return new CCommandResultData(table);
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/** 명령 타입 */
	public String CommandType() { return "CommandExamYear"; }

	/** 명령의 파라미터들(해당되는것)을 xml로 직렬화 */
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.setAttribute("ItemID", new StringBuffer().append(_iItemID).toString());
	}

	/** xml로부터 파라미터들(해당되는것)을 역직렬화 */
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A missing or non-numeric ItemID attribute makes Integer.parseInt throw
		// NumberFormatException.
		_iItemID = Integer.parseInt(nodeCommand.getAttribute("ItemID"));
	}

	/** 같은 명령인지 확인 */
	protected boolean DoSame(CCommand other)
	{
		// The cast assumes other is of this class; any other type throws ClassCastException.
		CCommandExamYearHanwha cmd = (CCommandExamYearHanwha)other;
		if(_iItemID==cmd._iItemID)
			return true;

		return false;
	}
}
