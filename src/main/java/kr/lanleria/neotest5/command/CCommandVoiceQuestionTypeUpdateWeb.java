/*
 * Renames a voice question type. Inside one transaction it writes the name and a fresh
 * modification time to the NO_VOC_TP row for the type's ID. The type object travels as a child XML
 * element produced by its own Serialize, is rebuilt by its Deserialize, and DoSame delegates to
 * its Same.
 */
package kr.lanleria.neotest5.command;

import java.sql.Timestamp;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_NO_VOC_TP;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class  CCommandVoiceQuestionTypeUpdateWeb extends CCommand {

	CVoiceQuestionTypeWeb _questionTypeWeb;
	
	
	public CCommandVoiceQuestionTypeUpdateWeb(String sSessionKey, CVoiceQuestionTypeWeb voiceQuestionTypeWeb) {
		super(sSessionKey);
		_questionTypeWeb = voiceQuestionTypeWeb;
		
	}
	

	public CCommandVoiceQuestionTypeUpdateWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		queryConnection.BeginTransaction();

		// Only the ID, name and modification time are set on the table object, so the update
		// carries just these columns.
		CNT5_NO_VOC_TP tableVoiceTP = new CNT5_NO_VOC_TP(database.CreateQueryBuilder());
		// The modification time is the server clock at execution, not a value sent by the caller.
		tableVoiceTP.set_MOD_DTS(new Timestamp(System.currentTimeMillis()));
		tableVoiceTP.set_NO_VOC_TP_ID(_questionTypeWeb.get_iVoiceID());
		tableVoiceTP.set_NO_VOC_TP_NM(_questionTypeWeb.get_sName());
		
		database.Update(queryConnection, tableVoiceTP);
		
		queryConnection.Commit();
		return CCommandResultNoResult.CreateSuccess();
	}

	public String CommandType() {
		// Unlike the other commands shown, this type string begins with a lowercase letter, so
		// code matching on it must use it exactly.
		return "commandVoiceQuestionTypeUpdateWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_questionTypeWeb.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// An existing type object is reused and overwritten; one is created only when none was
		// set.
		if (_questionTypeWeb == null)
			_questionTypeWeb = new CVoiceQuestionTypeWeb();

		// The cast requires the first child node to be the serialized element; a text node there,
		// such as whitespace, makes the cast fail.
		_questionTypeWeb.Deserialize(factory, (Element) nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other) {

		CCommandVoiceQuestionTypeUpdateWeb cmd = (CCommandVoiceQuestionTypeUpdateWeb) other;

		return _questionTypeWeb.Same(cmd._questionTypeWeb);
	}
}
