/*
 * Marks one server message as received for an exam room. ExecuteCommand takes a prepared update
 * from the database's NT5 utility, keyed by the exam info, the sender ID and the send time, runs
 * it and reports plain success. DeserializeCommandData reads the exam info from a child node and
 * the two keys from the SendUserID and SendDate attributes.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.util.Objects;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCBTServerMessageInfoListResult  extends CCommand  {

	CCBTExamInfo _examInfo;
	String _sSendUserID;
	String _sSendDate;

	public CCommandCBTServerMessageInfoListResult(String sSessionKey, CCBTExamInfo examInfo, String sSendUserID, String sSendDate) {
		super(sSessionKey);
		_examInfo = examInfo;
		_sSendUserID = sSendUserID;
		_sSendDate = sSendDate;
	}

	public CCommandCBTServerMessageInfoListResult(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		// The utility builds the query text and parameters; this command only executes the update
		// and closes it.
		CQueryHelper qh = database.get_nt5Utility().UPDATE_CBT_TERM_MSG_RECV_USER_SET_RECV_DTS(_examInfo, _sSendUserID, _sSendDate);

		try	{
			// The outcome of Execute is not inspected, so success is reported whether or not any
			// row matched, unless Execute throws.
			qh.Execute(queryConnection);
		}
		finally	{
			// Only the command object is closed, because an update opens no reader.
			qh.CloseDbObject(qh.get_dbCommand());
		}

		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return ("CommandCBTServerMessageInfoListResultTeenupCBT");
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if (_examInfo == null)
			_examInfo = new CCBTExamInfo();

		Element nodeExaminfo = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _examInfo.NodeName());
		if (nodeExaminfo != null)
			_examInfo.Deserialize(factory, nodeExaminfo);

		_sSendUserID = nodeCommand.getAttribute("SendUserID");
		_sSendDate = nodeCommand.getAttribute("SendDate");
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandCBTServerMessageInfoListResult cmd = (CCommandCBTServerMessageInfoListResult) other;
		// Objects.equals tolerates null keys. The exam info comparison calls Same on this
		// command's own exam info, so that exam info must be non-null.
		if (Objects.equals(_sSendUserID, cmd._sSendUserID) && Objects.equals(_sSendDate, cmd._sSendDate) && _examInfo.Same(cmd._examInfo))
			return true;
		else
			return false;
	}

}
