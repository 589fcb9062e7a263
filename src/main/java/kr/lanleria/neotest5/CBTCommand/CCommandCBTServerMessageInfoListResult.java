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

/**
 * Marks one message as received by one exam room by stamping RECV_DTS.
 */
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
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sql = new StringBuffer();
		// RECV_DTS takes the database server time as 14 digits in YYYYMMDDHH24MISS form.
		sql.append("\n UPDATE CBT_TERM_MSG_RECV_USER SET RECV_DTS = TO_CHAR(SYSDATE, 'YYYYMMDDHH24MISS')"); 
		sql.append("\n WHERE LCNS_ID = ?");
		sql.append("\n AND EXAM_YR = ?   ");
		sql.append("\n AND EXAM_NOT = ?  ");
		sql.append("\n AND EXAM_DATE = ? ");
		sql.append("\n AND RECV_EXAM_ROOM_ID = ? ");
		sql.append("\n AND EXAM_TERM = ? ");
		sql.append("\n AND SEND_USER_ID = ?");
		sql.append("\n AND SEND_DTS = ?   ");

		qh.set_sQueryText(sql.toString());

		// Eight parameters are bound in placeholder order. The last two identify the message and
		// must equal the sender ID and SEND_DTS as the list command returned them.
		qh.get_dicParameters().add(_examInfo.get_LcnsID());
		qh.get_dicParameters().add(_examInfo.get_ExamYear());
		qh.get_dicParameters().add(_examInfo.get_ExamNOT());
		qh.get_dicParameters().add(_examInfo.get_ExamDate());
		qh.get_dicParameters().add(_examInfo.get_RoomID());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(_examInfo.get_ExamTermID())).toString());
		qh.get_dicParameters().add(_sSendUserID);
		qh.get_dicParameters().add(_sSendDate);

		try	{
			// The number of updated rows is not checked, so keys that match nothing still report
			// success.
			qh.Execute(queryConnection);
		}
		finally	{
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

		// getAttribute returns an empty string when the attribute is absent, so a missing value
		// matches no stored row.
		_sSendUserID = nodeCommand.getAttribute("SendUserID");
		_sSendDate = nodeCommand.getAttribute("SendDate");
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// other must be this same command type, or the cast throws.
		CCommandCBTServerMessageInfoListResult cmd = (CCommandCBTServerMessageInfoListResult) other;
		if (Objects.equals(_sSendUserID, cmd._sSendUserID) && Objects.equals(_sSendDate, cmd._sSendDate) && _examInfo.Same(cmd._examInfo))
			return true;
		else
			return false;
	}

}
