/*
 * Records the time of one exam-day event by writing a caller-supplied time string into one column,
 * chosen by the log type. The command is either built with a session key, key info, log type and
 * time, or filled from XML by DeserializeCommandData. ExecuteCommand compares the log type with
 * fixed codes to pick an UPDATE, then binds the time followed by the key fields in the order of
 * the placeholders. For examinee start and end it runs two statements on the same connection:
 * first the examinee row, then a recount that stores the room's total in the exam room row. An
 * unrecognised log type runs nothing and still reports success.
 */
package kr.lanleria.neotest5.CBTCommand;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CBTData.CCBTUpdateKeyInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * CCommandCBTLogTimeUpdate
 * CBT 각 시점별 로그 처리
 */
public class CCommandCBTLogTimeUpdate extends CCommand {

	/**
	 * Log type code that selects the table and column to update; it is compared with equals, so it
	 * must be non-null before ExecuteCommand runs or a NullPointerException is thrown.
	 */
	String _sLogType;
	/**
	 * Time value written as-is into whichever *_HMS column the log type selects; it is not
	 * formatted or checked here.
	 */
	String _sHMS;
	/**
	 * Carried through XML as the SendFail attribute with value "Y" or "N"; the constructor with
	 * arguments leaves it at false.
	 */
	boolean _bSendFail;
	/**
	 * Supplies the key values (license, year, round, room, date, term, examinee number) bound into
	 * the WHERE clauses; it must be non-null for every recognised log type and for serialization.
	 */
	CCBTUpdateKeyInfo _updateKeyInfo;
	
	/**
	 * CCommandCBTLogTimeUpdate
	 * 
	 * @param sSessionKey
	 * @param updateKeyInfo
	 * @param sLogType
	 * @param sHMS
	 */
	public CCommandCBTLogTimeUpdate(String sSessionKey, CCBTUpdateKeyInfo updateKeyInfo, String sLogType, String sHMS) {
		super(sSessionKey);
		_sHMS = sHMS;
		_sLogType = sLogType;
		_updateKeyInfo = updateKeyInfo;
	}

	/**
	 * Sets no fields itself; DeserializeCommandData is the method in this class that fills them
	 * from an element.
	 */
	public CCommandCBTLogTimeUpdate(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	/**
	 * Builds at most one pending query in qh and runs it at the end when bExecute stays true. The
	 * examinee branches run their first statement immediately and leave only the recount in qh for
	 * that final Execute.
	 */
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception{
		 // Only the final else clears this, so every matched branch leaves a query for the closing
		 // Execute.
		 boolean bExecute = true;
		 CQueryHelper qh = new CQueryHelper();
		 StringBuffer sql = new StringBuffer();


	     /**
	      * 감독관로그인, 감독관 로그아웃  --> CBT_EXAM_ROOM_SUPV
	      */
		// 감독관 로그인
	     if(_sLogType.equals("LT_MANAGER_LOG_IN")){
	    	 // Supervisor login sets SUPV_LOG_IN_HMS on the supervisor row matched by six key
	    	 // columns; WHERE 1=1 lets every condition start with AND.
	    	 sql.append("\n UPDATE  CBT_EXAM_ROOM_SUPV SET SUPV_LOG_IN_HMS = ?   ");
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     
	         // Parameters are positional: the time first, then the keys in the same order as the
	         // AND clauses. Appending "" turns the term ID into a string, so a term ID of 3 binds
	         // as "3".
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	     }
	     
	     else if(_sLogType.equals("LT_MANAGER_LOG_OUT")){
	    	 // Same shape as the login branch; only the column differs, so the seven binds stay in
	    	 // the same order.
	    	 sql.append("\n UPDATE  CBT_EXAM_ROOM_SUPV SET SUPV_LOG_OUT_HMS = ?   ");
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	     }
	     
	     
	      /**
	       * 시험시작, 시험종료, 답안지다운, 답안지업로드  --> CBT_EXAM_EXAM_ROOM
	       */
		// 시험시작
	     else if(_sLogType.equals("LT_EXAM_START")){
	    	 // Room-level event on CBT_EXAM_EXAM_ROOM, using the same six key columns and seven
	    	 // positional binds as the supervisor branches.
	    	 sql.append("\n UPDATE  CBT_EXAM_EXAM_ROOM SET EXAM_ST_HMS = ?   ");
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID()+"");
	     }
	     
	     // 시험종료
	     else if(_sLogType.equals("LT_EXAM_END")){
	    	 // Exam end uses the same key and bind order as exam start and writes EXAM_END_HMS.
	    	 sql.append("\n UPDATE  CBT_EXAM_EXAM_ROOM SET EXAM_END_HMS = ?   ");
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	     }
	     
	     // 답안지다운(수신완료 시점)
	     else if(_sLogType.equals("LT_EXAM_DOWNLOAD")){
	    	 // Stores the paper download time in PAP_DOWN_HMS, with the same seven binds.
	    	 sql.append("\n UPDATE  CBT_EXAM_EXAM_ROOM SET PAP_DOWN_HMS = ?   ");
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	     }
	     
	     // 답안지업로드
	     else if(_sLogType.equals("LT_ANSWER_UPLOAD")){
	    	 // Stores the answer upload time in ANS_UPLD_HMS, with the same seven binds.
	    	 sql.append("\n UPDATE  CBT_EXAM_EXAM_ROOM SET ANS_UPLD_HMS = ?   ");
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	     }
	     
	     /**
	      * 응시자시험시작, 응시자시험종료  --> CBT_TERM_EXAMNE & CBT_EXAM_EXAM_ROOM(응시집계)
	      */
		 // 응시자 시험시작
	     else if(_sLogType.equals("LT_EXAMNE_START")){
	    	 // CBT_TERM_EXAMNE
	    	 sql.append("\n UPDATE CBT_TERM_EXAMNE SET APY_EXAM_YN = 'Y', EXAM_ST_HMS = ? ");
		     // Examinee rows are keyed by examinee number instead of room, so the bind order here
		     // is time, license, year, round, date, term, examinee number.
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     sql.append("\n AND EXAMNE_NO = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamneNO());
	         
	         // Runs now because qh and sql are replaced below for the room recount; the recount
	         // must come after so that its COUNT sees this examinee's new EXAM_ST_HMS.
	         qh.Execute(queryConnection);
	         
	         // CBT_EXAM_EXAM_ROOM (응시집계)
	         qh = new CQueryHelper();
	    	 // A fresh buffer is needed because sql still holds the examinee UPDATE text.
	    	 sql = new StringBuffer();
	    	 sql.append("\n ");
	    	 // COUNT(EXAM_ST_HMS) counts only non-null start times of examinees linked to this
	    	 // room through CBT_EXAMNE, so the stored value is a full recount rather than an
	    	 // increment, and repeating the event leaves it unchanged. For example, three
	    	 // examinees in the room with two start times set gives 2.
	    	 sql.append("\n UPDATE  CBT_EXAM_EXAM_ROOM SET EXAM_APY_EXAM_NOP = (  ");
	    	 sql.append("\n          SELECT  COUNT(EXAM_ST_HMS)  ");
	    	 sql.append("\n          FROM    CBT_TERM_EXAMNE TE INNER JOIN CBT_EXAMNE E ON TE.EXAMNE_NO = E.EXAMNE_NO    ");
	    	 sql.append("\n          WHERE TE.LCNS_ID=? AND TE.EXAM_YR=? AND TE.EXAM_NOT=? AND E.EXAM_ROOM_ID=? AND TE.EXAM_DATE=? AND TE.EXAM_TERM=?)   ");
	    	 sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?  ");
		     sql.append("\n AND EXAM_YR = ?  ");
		     sql.append("\n AND EXAM_NOT = ? ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ?    ");
		     
	    	 qh.set_sQueryText(sql.toString());
	    	    	 
	    	 // Twelve binds: the first six fill the subquery placeholders and the next six fill
	    	 // the outer WHERE, both in license, year, round, room, date, term order.
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID()+"");
	    	 
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID()+"");
	     }
	     
	     // 응시자 시험종료
	     else if(_sLogType.equals("LT_EXAMNE_END")){
	    	 // CBT_TERM_EXAMNE
	    	 sql.append("\n UPDATE CBT_TERM_EXAMNE SET ANS_SUBM_HMS = ? ");
		     // Examinee end stores ANS_SUBM_HMS only; APY_EXAM_YN is set only by the start branch.
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     sql.append("\n AND EXAMNE_NO = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamneNO());
	         
	         // Must run before the recount below, which counts submission times including this
	         // one.
	         qh.Execute(queryConnection);
	         
	         // CBT_EXAM_EXAM_ROOM (응시집계)
	         qh = new CQueryHelper();
	    	 sql = new StringBuffer();
	    	 sql.append("\n ");
	    	 // EXAM_FNSH_NOP is recounted from the non-null ANS_SUBM_HMS values of the room's
	    	 // examinees, joined and bound exactly as in the start recount.
	    	 sql.append("\n UPDATE  CBT_EXAM_EXAM_ROOM SET EXAM_FNSH_NOP = (  ");
	    	 sql.append("\n          SELECT  COUNT(ANS_SUBM_HMS)  ");
	    	 sql.append("\n          FROM    CBT_TERM_EXAMNE TE INNER JOIN CBT_EXAMNE E ON TE.EXAMNE_NO = E.EXAMNE_NO    ");
	    	 sql.append("\n          WHERE TE.LCNS_ID=? AND TE.EXAM_YR=? AND TE.EXAM_NOT=? AND E.EXAM_ROOM_ID=? AND TE.EXAM_DATE=? AND TE.EXAM_TERM=?)   ");
	    	 sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?  ");
		     sql.append("\n AND EXAM_YR = ?  ");
		     sql.append("\n AND EXAM_NOT = ? ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ?    ");
		     
	    	 qh.set_sQueryText(sql.toString());
	    	    	 
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID()+"");
	    	 
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	    	 qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID()+"");
	     }
	     
	     /**
	      * 준비완료신호전송  --> CBT_EXAM_EXAM_ROOM : 준비완료 시점
	      */
	     // 준비완료신호전송
	     else if(_sLogType.equals("LT_EXAM_READY_SEND")){
	    	 // Ready signal writes READY_STAT_HMS on the exam room row, with the same seven binds
	    	 // as the other room events.
	    	 sql.append("\n UPDATE  CBT_EXAM_EXAM_ROOM SET READY_STAT_HMS = ?   ");
		     sql.append("\n WHERE 1=1    ");
		     sql.append("\n AND LCNS_ID = ?    ");
		     sql.append("\n AND EXAM_YR = ?    ");
		     sql.append("\n AND EXAM_NOT = ?    ");
		     sql.append("\n AND EXAM_ROOM_ID = ? ");
		     sql.append("\n AND EXAM_DATE = ?    ");
		     sql.append("\n AND EXAM_TERM = ? ");
		     
	         qh.set_sQueryText(sql.toString());
	         qh.get_dicParameters().add(get_HMS());
	         qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
	         qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
	         qh.get_dicParameters().add(_updateKeyInfo.get_ExamTermID() + "");
	     }
	     
	     // ANYTHING ELSE
	     else{
	    	 // Reached for any code not listed above, including a case difference or an empty
	    	 // type.
	    	 bExecute = false;
	     }
	     
	     // Runs the single statement of a room or supervisor branch, or the recount left by an
	     // examinee branch.
	     if(bExecute){
	    	 qh.Execute(queryConnection);
	     }
	     
		// Success is returned whatever Execute does without throwing; its result is not inspected,
		// so zero matched rows still count as success.
		return CCommandResult.CreateSuccess();
	}
	
	/**
	 * get_HMS
	 */
	private String get_HMS(){
		// Returns the stored time unchanged; every branch binds it as the first parameter.
		return _sHMS;
	}

	@Override
	public String CommandType() {
		return	"CommandCBTLogTimeUpdate";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		 // Writes the three scalar fields as attributes and the key info as a child element;
		 // _updateKeyInfo must be non-null here.
		 nodeCommand.setAttribute("LogType", _sLogType);
		 nodeCommand.setAttribute("HMS", _sHMS);
		 nodeCommand.setAttribute("SendFail", _bSendFail ? "Y" : "N");
		 
		 nodeCommand.appendChild(_updateKeyInfo.Serialize(xmlDocument));

	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// A new key info object is created even when no matching child exists, so it is never null
		// after this method. Missing attributes come back from DOM getAttribute as empty strings,
		// so an absent LogType matches no branch and nothing is executed.
		_updateKeyInfo = new CCBTUpdateKeyInfo();		
		_sLogType =  nodeCommand.getAttribute("LogType");
		_sHMS = nodeCommand.getAttribute("HMS");
		_bSendFail = nodeCommand.getAttribute("SendFail").equals("Y");
		 
		// Looks up the child element named by the key info's own NodeName; the key info stays
		// empty if it is not found.
		Element nodeUpdateKeyinfo = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, _updateKeyInfo.NodeName());
        if (nodeUpdateKeyinfo != null) {
            _updateKeyInfo.Deserialize(factory, nodeUpdateKeyinfo);
        }
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// Treats any other command as the same without comparing fields.
		return true;
	}
	
}
