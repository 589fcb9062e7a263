/*
 * Loads one voice question type by ID, reads the first matching row into a CVoiceQuestionTypeWeb
 * and returns it as result data. Only the ID is carried through XML, as the attribute iVoiceID,
 * and it alone decides DoSame.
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
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandVoiceQuestionTypeSelectWeb extends CCommand {

	CVoiceQuestionTypeWeb questionTypeWeb;
	int _iVoiceID;

	public CCommandVoiceQuestionTypeSelectWeb(String sSessionKey, int iVoiceID) {

		super(sSessionKey);
		_iVoiceID = iVoiceID;
	}

	public CCommandVoiceQuestionTypeSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		// The query helper is built with the ID already bound, so ExecuteReader needs only the
		// connection.
		CQueryHelper qh = database.get_nt5Select().GetQHVoiceQuestionTypeSelectWeb(_iVoiceID);
		ResultSet dr = null;
		try
		{
			//1.쿼리실행
			dr = qh.ExecuteReader(queryConnection);

			// 2. 데이터확인
			if (dr.next() == false)
				throw new CNTException("DataBase_CannotReadData");

			// 3. 데이터읽기
			questionTypeWeb = new CVoiceQuestionTypeWeb();
			// Only the first row is read; any further rows for the same ID are ignored.
			database.get_nt5Read().TblVoiceQuestionTypeReadWeb(dr, questionTypeWeb);			
		} 
		finally {
			// Closing happens in finally, so the CNTException for a missing row still releases the
			// reader and command.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		// Reached only after a row was read, so the returned data is never null from this path.
		return new CCommandResultData(questionTypeWeb);
	}

	

	public String CommandType() {
		return "CommandVoiceQuestionTypeSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iVoiceID", new StringBuffer(String.valueOf(_iVoiceID)).toString());

	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_iVoiceID = Integer.parseInt(nodeCommand.getAttribute("iVoiceID"));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// Two commands match when they ask for the same ID, for example both for ID 7; the session
		// key plays no part here.
		if (_iVoiceID == ((CCommandVoiceQuestionTypeSelectWeb) other)._iVoiceID)
			return true;

		return false;
	}
}
