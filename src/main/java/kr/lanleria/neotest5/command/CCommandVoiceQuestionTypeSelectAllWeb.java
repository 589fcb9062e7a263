/*
 * Runs the select-all voice question type query and maps each row into its own
 * CVoiceQuestionTypeWeb through the nt5Read reader. It returns the collected objects as a list
 * under the key "dataList". The command has no parameters, so serialization reads and writes
 * nothing and DoSame treats any two instances as equal.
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
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class  CCommandVoiceQuestionTypeSelectAllWeb extends CCommand {

	CVoiceQuestionTypeWeb questionTypeWeb;
	List list;
	
	public CCommandVoiceQuestionTypeSelectAllWeb(String sSessionKey) {
		super(sSessionKey);
	}

	public CCommandVoiceQuestionTypeSelectAllWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHVoiceQuestionTypeSelectAllWeb();
		ResultSet dr = null;

		// A fresh list is made on every execution so that a reused command does not append to an
		// earlier result; no rows gives an empty list.
		list = new ArrayList();
		// 1.쿼리실행
		try {
			
			
			
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				// Each row gets a new object because the list holds references; reusing one
				// instance would leave every entry showing the last row.
				questionTypeWeb = new CVoiceQuestionTypeWeb();
				database.get_nt5Read().TblVoiceQuestionTypeReadWeb(dr, questionTypeWeb);
				list.add(questionTypeWeb);

			}
			
			
			
		} finally {
			// The reader and command are closed in finally, so they are released even when reading
			// a row throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		// 2. 데이터확인 - 결과데이터 리스트으로 반환
		// 3. 결과 데이터를 반환
		return new CCommandResultList("dataList", this.list);
	}

	public String CommandType() {
		return "CommandVoiceQuestionTypeSelectAllWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		
	}

	protected boolean DoSame(CCommand other) {
		return true;
	}
}
