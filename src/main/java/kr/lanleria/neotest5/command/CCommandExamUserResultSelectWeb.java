/*
 * Fetches one examinee result row for web use. The query is built from the _result object given to
 * the constructor, the first row is read into a new result object from the site factory, and that
 * object is returned wrapped in a CCommandResultData. The command writes no parameters to its XML,
 * and DoSame treats every other instance as the same command.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CExamUserResultWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *  웹용 수험자 결과 가져오기
 */

public class CCommandExamUserResultSelectWeb extends CCommand
{
	/** 결과 */
	CExamUserResultWeb _result;

	/************************************************************************/
	/* 생성자                                                                */
	/************************************************************************/

	public CCommandExamUserResultSelectWeb(String sSessionKey, CExamUserResultWeb reseult)
	{
		super(sSessionKey);

		// Used only as the search key for the query in ExecuteCommand; the returned data goes into
		// a separate object, not into this one.
		_result = reseult;
	}

	/************************************************************************/
	/* 서버에서 실행하는 경우                                                */
	/************************************************************************/

	/** 역직렬화시 사용 */
	public CCommandExamUserResultSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	/** 명령 실행 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHExamUserResultSelectWeb(_result );

		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// Only the first row is read; an empty result set raises CNTException with code
			// DataBase_CannotReadData instead of returning an empty object.
			if (!dr.next())
				throw new CNTException("DataBase_CannotReadData");

			CExamUserResultWeb result = siteObject.get_factory().CreateExamUserResultWeb();
			database.get_nt5Read().TblExamUserResultReadWeb( dr, result);

			return new CCommandResultData(result);
		}
		finally
		{
			// Runs on success and on the exception path, closing the command and the reader; dr
			// may still be null here if ExecuteReader threw.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/** 명령 타입 */
	public String CommandType() { return "CommandExamUserResultSelectWeb"; }

	/** 명령의 파라미터들(해당되는것)을 xml로 직렬화 */
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
	}

	/** xml로부터 파라미터들(해당되는것)을 역직렬화 */
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
	}

	/** 같은 명령인지 확인 */
	protected boolean DoSame(CCommand other)
	{
		return true;
	}
}
