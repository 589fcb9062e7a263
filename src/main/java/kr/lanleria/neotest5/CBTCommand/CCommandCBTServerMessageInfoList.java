/*
 * Fetches the messages sent to one exam room for an exam term. ExecuteCommand joins each recipient
 * row to its message on license, year, ExamNOT, date, term, sender and send time, and filters by
 * the exam info. It returns the sender, send time and text of each message as a "MessageInfoList"
 * result. When _bIsAll is false, only rows whose RECV_DTS is still null are returned. The exam
 * info travels in XML as a child node and the flag as an IsAll attribute.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.CBTData.CCBTMessageInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCBTServerMessageInfoList extends CCommand {

	CCBTExamInfo _examInfo;
	/**
	 * True returns every message for the room; false keeps only rows with no receipt time.
	 */
	boolean _bIsAll;

	public CCommandCBTServerMessageInfoList(String sSessionKey, CCBTExamInfo examInfo, boolean bIsAll) {
		super(sSessionKey);
		_examInfo = examInfo;
		_bIsAll = bIsAll;
	}

	public CCommandCBTServerMessageInfoList(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sql = new StringBuffer();
		// SEND_DTS is parsed and re-rendered as text with milliseconds (ff3), so callers receive
		// the send time as a string down to the millisecond.
		sql.append("\n SELECT MRU.SEND_USER_ID, TO_CHAR(TO_TIMESTAMP(MRU.SEND_DTS, 'yyyy-mm-dd hh24:mi:ss:ff3'), 'yyyy-mm-dd hh24:mi:ss:ff3') AS SEND_DTS, TM.MSG_CONT");
		sql.append("\n FROM CBT_TERM_MSG_RECV_USER MRU   ");
		sql.append("\n  INNER JOIN CBT_TERM_MSG TM ON TM.LCNS_ID = MRU.LCNS_ID AND TM.EXAM_YR = MRU.EXAM_YR AND TM.EXAM_NOT = MRU.EXAM_NOT AND TM.EXAM_DATE = MRU.EXAM_DATE AND TM.EXAM_TERM = MRU.EXAM_TERM AND TM.SEND_USER_ID = MRU.SEND_USER_ID AND TM.SEND_DTS = MRU.SEND_DTS");
		sql.append("\n WHERE MRU.LCNS_ID = ?");
		sql.append("\n AND MRU.EXAM_YR = ?   ");
		sql.append("\n AND MRU.EXAM_NOT = ?  ");
		sql.append("\n AND MRU.EXAM_DATE = ? ");
		sql.append("\n AND MRU.RECV_EXAM_ROOM_ID = ? ");
		sql.append("\n AND MRU.EXAM_TERM = ? ");
		// This extra condition adds no placeholder, so the parameter list below is the same in
		// both modes.
		if (!_bIsAll)
			sql.append("\n  AND MRU.RECV_DTS IS NULL");
		qh.set_sQueryText(sql.toString());

		// Order must match the placeholders: license, year, ExamNOT, date, room, term. Unlike the
		// package query, the date here comes from the exam info rather than the current day.
		qh.get_dicParameters().add(_examInfo.get_LcnsID());
		qh.get_dicParameters().add(_examInfo.get_ExamYear());
		qh.get_dicParameters().add(_examInfo.get_ExamNOT());
		qh.get_dicParameters().add(_examInfo.get_ExamDate());
		qh.get_dicParameters().add(_examInfo.get_RoomID());
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(_examInfo.get_ExamTermID())).toString());

		ResultSet dr = null;
		List listMessageInfo = new ArrayList();
		try	{
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next())
			{
				CCBTMessageInfo info = new CCBTMessageInfo();
				info.set_SendUserID(CDataReaderUtil.GetString(dr, "SEND_USER_ID"));
				info.set_SendDate(CDataReaderUtil.GetString(dr, "SEND_DTS"));
				info.set_Message(CDataReaderUtil.GetString(dr, "MSG_CONT"));
				listMessageInfo.add(info);
			}
		}
		finally	{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		return new CCommandResultList("MessageInfoList", listMessageInfo);
	}

	@Override
	public String CommandType() {
		return ("CommandCBTServerMessageInfoListTeenupCBT");
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_examInfo.Serialize(xmlDocument));
		nodeCommand.setAttribute("IsAll", CConvert.ConvertYN(_bIsAll));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if (_examInfo == null)
			_examInfo = new CCBTExamInfo();

		// If the node is missing, the exam info keeps its previous values, or empty ones when it
		// was just created.
		Element nodeExaminfo = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _examInfo.NodeName());
		if (nodeExaminfo != null)
			_examInfo.Deserialize(factory, nodeExaminfo);

		_bIsAll = CConvert.ConvertYN(nodeCommand.getAttribute("IsAll"));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// The cast requires other to be the same command type, or it throws. Two commands match
		// only when both the flag and the exam info match.
		CCommandCBTServerMessageInfoList cmd = (CCommandCBTServerMessageInfoList) other;
		if (_bIsAll == cmd._bIsAll && _examInfo.Same(cmd._examInfo))
			return true;
		else
			return false;
	}

}
