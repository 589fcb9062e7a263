/*
 * Saves one exam room's uploaded CBT answers inside a single database transaction, then records
 * room and examinee timestamps, violation records and, if asked, an encrypted XML backup.
 * ExecuteCommand walks each examinee entry. For each one that applied or has a start time, it
 * finds or creates the EXAM_ANS row, then rewrites that row's answer items through handlers chosen
 * by question type. Log times and the violation list go to separate commands built by the site's
 * CBT command factory and run through the site executer. A failed answer update or backup write
 * rolls back and returns a failed result; otherwise the transaction commits at the end.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.common.utility.cipher.CBTEncHelper;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.CBTData.CCBTExamRoomInfo;
import kr.lanleria.neotest5.CBTData.CCBTUpdateKeyInfo;
import kr.lanleria.neotest5.CBTData.CCBTUserAnswer;
import kr.lanleria.neotest5.CBTData.CCBTUserAnswerSet;
import kr.lanleria.neotest5.CBTData.CCBTUserInfo;
import kr.lanleria.neotest5.CBTData.CCBTWrongInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CFileUtil;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_ANS;
import kr.lanleria.neotest5.dataoperation.IOperationUserAnswerData;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Command whose state is the answer set plus a backup flag; both are written to and read from the
 * command's XML element.
 */
public class CCommandCBTUserAnswerSetUpdate extends CCommand {

	/**
	 * Holds the exam info, the room info and the per-examinee list that ExecuteCommand walks.
	 */
	protected CCBTUserAnswerSet _CBTUserAnswerSet;
	/**
	 * Serialized as "Y"/"N"; when true, ExecuteCommand writes an encrypted backup file before
	 * committing.
	 */
	protected boolean _bSaveBackupFile;

	public CCommandCBTUserAnswerSetUpdate(final String sSessionKey, final CCBTUserAnswerSet userAnswerSet, boolean bSaveBackupFile) {
		super(sSessionKey);
		
		_CBTUserAnswerSet = userAnswerSet;
		_bSaveBackupFile = bSaveBackupFile;
	}

	public CCommandCBTUserAnswerSetUpdate(final CFactory factory, final Element xmlElement) {
		super(factory, xmlElement);
	}

	public String CommandType() {
		return "CommandCBTUserAnswerSetUpdate";
	}

	/**
	 * Every database write for the answers runs on queryConnection, so the transaction begun below
	 * covers all of them.
	 */
	protected CCommandResult ExecuteCommand(final CSiteObject siteObject, final CDatabase database, final IQueryConnection queryConnection) throws Exception {
		
		// "hh" is the 12-hour clock; this format is used only for the timing prints.
		SimpleDateFormat dtf = new SimpleDateFormat("hhmmss.SSS");	
		Date dt = new Date();
		System.out.println("!!!!=========== ExecuteCommand start : " + dtf.format(dt));
		
		// Each return below either rolls back or commits this transaction.
		queryConnection.BeginTransaction();
		List<CCBTWrongInfo> listWrongInfo = new ArrayList<CCBTWrongInfo>();
		// One key object is shared by every log and violation update; the examinee number is
		// overwritten on each pass, so the room-level logs after the loop still carry the last
		// examinee number set inside it.
		CCBTUpdateKeyInfo keyInfo = new CCBTUpdateKeyInfo();		
		CCBTExamInfo examInfo  = _CBTUserAnswerSet.get_userAnswerSetInfo().get_examInfo();
		CCBTExamRoomInfo roomInfo = _CBTUserAnswerSet.get_examRoomInfo();		
		keyInfo.set_LcnsID(examInfo.get_LcnsID());
		keyInfo.set_ExamYear(examInfo.get_ExamYear());
		keyInfo.set_ExamNOT(examInfo.get_ExamNOT());
		keyInfo.set_RoomID(examInfo.get_RoomID());
		keyInfo.set_ExamDate(examInfo.get_ExamDate());
		keyInfo.set_ExamTermID(examInfo.get_ExamTermID());
		keyInfo.set_SupvId(roomInfo.get_LoginID());
		
		dt = new Date();
		System.out.println("!!!!=========== ExecuteCommand for being : " + dtf.format(dt));
		
		// Null entries are skipped without touching the key info.
		for(int i=0; i < _CBTUserAnswerSet.get_listCBTUserInfoSet().size(); ++i){
			
			CCBTUserAnswer cbtUserAnswer = (CCBTUserAnswer)_CBTUserAnswerSet.get_listCBTUserInfoSet().get(i) ;
			
			if(cbtUserAnswer != null){
				
				CCBTUserInfo userInfo = cbtUserAnswer.get_userInfo();
				
				keyInfo.set_ExamneNO(userInfo.get_ExamneNO());	
				
				// Answer rows are written only for examinees who applied or have a non-empty start
				// time. A null answer hits the continue, which also skips this examinee's log and
				// violation steps.
				if(userInfo.get_Apply() || !"".equals(userInfo.get_StartHMS())){
					
					CUserAnswer userAnswer = cbtUserAnswer.get_userAnswer();
					
					if(userAnswer == null)
						continue;
	
					// Must run before UserAnswerUpdate, which reads the answer ID this call sets
					// on userAnswer.
					CreateNewUserAnswerID(siteObject,database,queryConnection,userAnswer);
					
					CCommandResult result = UserAnswerUpdate(siteObject,database,queryConnection,userAnswer);
					
					if (!result.IsSuccess()) {
						
						queryConnection.Rollback();											
						
						return CCommandResult.CreateFailed("UNKNOWN");
					}
				}
				
				// 시험신청자 개별 로그 정보 수집 - 시작 시간, 종료 시간
				logUpdate(siteObject, keyInfo, "LT_EXAMNE_START", userInfo.get_StartHMS());
				// logUpdate sends nothing for an empty time, so an examinee who has not finished
				// sends only the times that are set.
				logUpdate(siteObject, keyInfo, "LT_EXAMNE_END", userInfo.get_EndHMS());
				
				// 위규자 정보 목록화 시키기.
				if(userInfo.get_Wrong()){

					// Violations are gathered here and sent in one batch after the loop rather
					// than one by one.
					CCBTWrongInfo wrongInfo = new CCBTWrongInfo();
					wrongInfo.set_ExamneNO(userInfo.get_ExamneNO());
					wrongInfo.set_ChetReasonCC(userInfo.get_WrongCC());
					wrongInfo.set_ChetMemo(userInfo.get_WrongMemo());
					listWrongInfo.add(wrongInfo);
					
				}
			}
		}
		
		// 시험실 로그 정보 수집.
		logUpdate(siteObject, keyInfo, "LT_MANAGER_LOG_IN", roomInfo.get_LoginHMS());
		// Same skip rule as above: each room event with an empty time is left out.
		logUpdate(siteObject, keyInfo, "LT_EXAM_DOWNLOAD", roomInfo.get_PapDownloadHMS());
		logUpdate(siteObject, keyInfo, "LT_EXAM_READY_SEND", roomInfo.get_ReadySendHMS());
		logUpdate(siteObject, keyInfo, "LT_EXAM_START", roomInfo.get_ExamStartHMS());
		logUpdate(siteObject, keyInfo, "LT_ANSWER_UPLOAD", roomInfo.get_AnswerUploadHMS());
		logUpdate(siteObject, keyInfo, "LT_EXAM_END", roomInfo.get_ExamEndHMS());
		logUpdate(siteObject, keyInfo, "LT_MANAGER_LOG_OUT", roomInfo.get_LogoutHMS());
		
		// The batch command is built only when at least one examinee was flagged.
		if(listWrongInfo.size() > 0){
			wrongUpdate(siteObject, listWrongInfo, keyInfo);
		}
		
		if(_bSaveBackupFile){
			
			dt = new Date();
			System.out.println("!!!!=========== ExecuteCommand SaveFile start : " + dtf.format(dt));
			
			try {
						// 시험 수집정보 백업.
						Document xmlDocument = CXmlJavaUtil.createNewDocument();
						// The whole answer set becomes the root element, so the backup carries the
						// same XML that SerializeCommandData embeds.
						Element nodeExamPackgae = _CBTUserAnswerSet.Serialize(xmlDocument);
						xmlDocument.appendChild(nodeExamPackgae);
						// Encrypted before writing; an encryption, path or write error lands in
						// the catch below and rolls back the answer updates.
						String sEncData = Encoding(CXmlJavaUtil.getXmlString(xmlDocument));
						String sFileName = GetUserAnswerFileName(siteObject);
						CXmlJavaUtil.writeFile(sFileName, sEncData, false);
						System.out.println("======save file = " + sFileName);
						
			} catch(Exception e) {
						CLoggerDebug.error(e);					
						e.printStackTrace();
						queryConnection.Rollback();											
						System.out.println("======save file fail ");
						return CCommandResult.CreateFailed("UNKNOWN");
			}
					
			// After a backup, LT_EXAM_END is sent again with the server's current time, following
			// the room's own end time sent above.
			logUpdate(siteObject, keyInfo, "LT_EXAM_END", get_SystmeHMS());	
			
			dt = new Date();
			System.out.println("!!!!=========== ExecuteCommand SaveFile end : " + dtf.format(dt));
		}
			
		// Commits only after the answers, logs, violations and optional backup have all been
		// processed.
		queryConnection.Commit();
		
		dt = new Date();		
		System.out.println("!!!!=========== ExecuteCommand end : " + dtf.format(dt));

		return CCommandResult.CreateSuccess();
	}
	
	/**
	 * Writes the flag as "Y" or "N" and adds the answer set as a child element only when one is
	 * set.
	 */
	protected void SerializeCommandData(final Document xmlDocument, final Element nodeCommand) {
		
		nodeCommand.setAttribute("SaveBackupFile", _bSaveBackupFile ? "Y" : "N");
		
		if (_CBTUserAnswerSet != null)
			nodeCommand.appendChild(_CBTUserAnswerSet.Serialize(xmlDocument));
	}

	/**
	 * Creates an empty answer set if none exists, so Deserialize always has a target.
	 */
	protected void DeserializeCommandData(final CFactory factory, final Element nodeCommand) {
		if (_CBTUserAnswerSet == null)
			_CBTUserAnswerSet = new CCBTUserAnswerSet();
		
		// Defaults to true; only the exact value "N" turns the backup off. A missing attribute
		// reads as "" from getAttribute, so the backup stays on.
		_bSaveBackupFile = true; 
		if(nodeCommand.getAttribute("SaveBackupFile").equals("N") ){
			_bSaveBackupFile = false;
		}
		
		// The child is found by the answer set's own node name; if it is absent, the set stays
		// empty.
		Element node = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, _CBTUserAnswerSet.NodeName());
		if (node != null)
			_CBTUserAnswerSet.Deserialize(factory, node);
	}
	
	protected boolean DoSame(final CCommand other) {
		return true;
	}
	
	/**
	 * Logs the encryption error and rethrows it, so the caller's catch still rolls back.
	 */
	protected String Encoding(String xml) throws Exception{

		String sEncData = "";
		try{
			sEncData = CBTEncHelper.EncData(xml);
		} catch(Exception e) {
			CLoggerDebug.error(e);					
			throw e;
		} 
		
		return sEncData;
	}
	
	/**
	 * Builds base/year/[month/][day/]examDate/roomID/ under the user-file alias path, creates that
	 * folder and returns a file path in it.
	 */
	protected String GetUserAnswerFileName(CSiteObject siteObject) {
		
		String subFolderPath = "";
		String sPathAlias = siteObject.get_siteInfo().get_sPathAliasUserFilePath();
		CPathPair pathPairBase = siteObject.get_siteInfo().GetAliasPath(sPathAlias);
		String sPathAliasType = siteObject.get_siteInfo().get_sPathAliasType();
		
		// A null type is treated like "", which falls into the year-plus-month layout.
		if(sPathAliasType == null) sPathAliasType = "";
		
		Calendar cal= Calendar.getInstance();	
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence +1; month and day are zero-padded below, so month 3
		// becomes "03".
		int month = cal.get(Calendar.MONTH)+1;
		int date = cal.get(Calendar.DATE);	
		
		subFolderPath = String.valueOf(year) + "/";		
		
		// Type "Y" adds only the year folder; "YMD" adds month and day; any other value, including
		// empty, adds year and month.
		if(!sPathAliasType.equals("Y")){			
			subFolderPath += (month < 10 ? "0" + month : month) + "/";			
		}
		if(sPathAliasType.equals("YMD")){			
			subFolderPath += (date < 10 ? "0" + date : date) + "/";	
		}
						
		CCBTExamInfo examInfo  = _CBTUserAnswerSet.get_userAnswerSetInfo().get_examInfo();
		
		subFolderPath += examInfo.get_ExamDate() + "/";
		subFolderPath = subFolderPath + examInfo.get_RoomID() + "/";

		
		// 폴더가 없으면 만들어준다.
		CPathPair pathPair = new CPathPair(pathPairBase.PathPhysical, pathPairBase.PathVirtual);
		
		// A trailing backslash turns every backslash into "/", so "C:\data\" becomes "C:/data/";
		// with no separator at the end, "/" is appended.
		if (!pathPair.PathPhysical.endsWith("/")) {
			
			if (pathPair.PathPhysical.endsWith("\\")) {
				pathPair.PathPhysical = pathPair.PathPhysical.replaceAll("\\\\", "/");
			}
			else{
				pathPair.PathPhysical += "/";
			}
		}
		
		if (!pathPair.PathVirtual.endsWith("/")) {
			pathPair.PathVirtual += "/";
		}
				
		pathPair.PathPhysical += subFolderPath;
		pathPair.PathVirtual += subFolderPath;
		
		// The folder name includes the exam date and room ID from the uploaded data. If the result
		// resolves outside the base, the throw reaches ExecuteCommand's catch, which rolls back
		// and fails.
		if (!isInsideFolder(pathPairBase.PathPhysical, pathPair.PathPhysical))
			throw new IllegalArgumentException("Invalid user answer folder: " + subFolderPath);
		
		CFileUtil.CreateDirectory(pathPair.PathPhysical);
		
		CCBTExamInfo info  = _CBTUserAnswerSet.get_userAnswerSetInfo().get_examInfo();
		String sFileName = "CBTUserAnswerSet_" + info.get_keyjoinName();
		// The chosen name is appended to the folder and checked again, because it includes the
		// exam's joined key name.
		String sFullPath = pathPair.PathPhysical + CFileUtil.GetNotExistFileName(pathPair.PathPhysical, sFileName);
		
		if (!isInsideFolder(pathPair.PathPhysical, sFullPath))
			throw new IllegalArgumentException("Invalid user answer file name: " + sFileName);
		
		return sFullPath;
	}
	
	/**
	 * Compares canonical paths, so ".." segments are resolved before the check. Adding the
	 * separator stops base "/a/ans" from matching "/a/ans2". An IOException counts as outside.
	 */
	private static boolean isInsideFolder(String sBase, String sPath) {
		try {
			String base = new File(sBase).getCanonicalPath();
			String path = new File(sPath).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return path.equals(base) || path.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Looks up the existing answer ID for this exam and examinee. If the ID is zero or less, it
	 * takes the next value of the EXAM_ANS_ID sequence and inserts a new row. In both paths the
	 * examinee name is set to a single space.
	 */
	protected void CreateNewUserAnswerID(CSiteObject siteObject, final CDatabase database, IQueryConnection queryConnection, final CUserAnswer _userAnswer) throws Exception {
		int iUserAnswerID = database.get_nt5Utility().SELECT_EXAM_ANS_ID_FROM_EXAM_ANS(queryConnection, _userAnswer.get_iExamID(), _userAnswer.get_sExaminee());
		
		_userAnswer.set_iUserAnswerID(iUserAnswerID);
		_userAnswer.set_sExamineeName(" ");
		
		if (iUserAnswerID <= 0) {
			iUserAnswerID = database.get_nt5Utility().GetNextSequence(queryConnection, "EXAM_ANS_ID");
			_userAnswer.set_iUserAnswerID(iUserAnswerID);
			_userAnswer.set_sExamineeName(" ");
			
			CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS(database.CreateQueryBuilder());
			
			nt5ExamAns.set_EXAM_ANS_ID(_userAnswer.get_iUserAnswerID());
			nt5ExamAns.set_EXAM_ID(_userAnswer.get_iExamID());
			nt5ExamAns.set_EXAMNE_NM(_userAnswer.get_sExamineeName());
			nt5ExamAns.set_EXAMNE(_userAnswer.get_sExaminee());
			nt5ExamAns.set_APY_EXAM_ST_DTS(_userAnswer.get_dStart());
			nt5ExamAns.set_APY_EXAM_STAT(_userAnswer.get_sStatus());
			nt5ExamAns.set_LFT_TIME_TP(_userAnswer.get_eLeftTimeType());
			nt5ExamAns.set_LFT_SEC(_userAnswer.get_iLeftTimeSecond());
			nt5ExamAns.set_SFF_INFO(_userAnswer.get_sShuffleInfo());
			nt5ExamAns.set_ExamneIp(_userAnswer.get_sExamneIp());
			
			// Overrides the status copied from the answer just above, so a newly created row
			// always starts as "F".
			nt5ExamAns.set_APY_EXAM_STAT("F");

			// An insert count below one throws. This exception is outside ExecuteCommand's try
			// block.
			int updateCnt = database.Insert(queryConnection, nt5ExamAns);
			if (updateCnt < 1)
				throw new Exception("CreateNewUserAnswerID UserAnswrID 생성오류!!");
		}
	}
	
	/**
	 * Stores the remaining seconds, clears the multiple-choice, essay, short-answer, hotspot and
	 * drag-and-drop item rows, then writes each answer through its type handler. The returned
	 * result carries the ID changes the handlers record.
	 */
	protected CCommandResult UserAnswerUpdate(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer _userAnswer ) throws Exception {
		
		int iUserAnswerID = _userAnswer.get_iUserAnswerID();
		
		CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS(database.CreateQueryBuilder());
		nt5ExamAns.set_EXAM_ANS_ID(iUserAnswerID);
		nt5ExamAns.set_LFT_SEC(_userAnswer.get_iLeftTimeSecond());
		database.Update(queryConnection, nt5ExamAns);
		
		//NT5_USR_ANS_ITM_MCHO 테이블 데이터 제거.
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_MCHO(queryConnection, iUserAnswerID);
		
		//NT5_USR_ANS_ITM_ESAY 테이블 데이터 제거.
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_ESAY(queryConnection, iUserAnswerID);
		
		//NT5_USR_ANS_ITM_SHRT_ANS 테이블 데이터 제거.
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_SHRT_ANS(queryConnection, iUserAnswerID);
		
		//NT5_USR_ANS_ITM_HOTSPOT 테이블 데이터 제거.
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_HOTSPOT(queryConnection, iUserAnswerID);		
		
		//NT5_USR_ANS_ITM_DND 테이블 데이터 제거.
		database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_DND(queryConnection, iUserAnswerID);
		
		
		// IDs are kept as strings, so every lookup below uses ""+id to match.
		LinkedHashSet setUserAnswerDataEssayID = new LinkedHashSet();		
		
		CQueryHelper qh = database.get_nt5Utility().SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_ESAY(iUserAnswerID);
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next()) {
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				setUserAnswerDataEssayID.add(""+iQuestionID);
			}
		} finally {
			// Closes the command and reader even if reading fails; dr is reused for the speech
			// query.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		LinkedHashSet setUserAnswerDataSpeechID = new LinkedHashSet();		
		
		CQueryHelper qhQuestionSpeech = database.get_nt5Utility().SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_SPCH(iUserAnswerID);
		try {
			dr = qhQuestionSpeech.ExecuteReader(queryConnection);
			while (dr.next()) {
				setUserAnswerDataSpeechID.add(""+CDataReaderUtil.GetInt0(dr, "QST_ID"));
			}
		} finally {
			qhQuestionSpeech.CloseDbObject(qhQuestionSpeech.get_dbCommand(), dr);
		}
		
		// Handlers come from the site object by type code; a type not listed below is skipped
		// silently.
		IOperationUserAnswerData operationDataQM = siteObject.GetOperationUserAnswer("QM");
		IOperationUserAnswerData operationDataQS = siteObject.GetOperationUserAnswer("QS");			
		IOperationUserAnswerData operationDataQE = siteObject.GetOperationUserAnswer("QE");			
		IOperationUserAnswerData operationDataQP = siteObject.GetOperationUserAnswer("QP");
		IOperationUserAnswerData operationDataQH = siteObject.GetOperationUserAnswer("QH");
		IOperationUserAnswerData operationDataQD = siteObject.GetOperationUserAnswer("QD");
				
		CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();

		Hashtable dicUserAnswerData = _userAnswer.get_dicUserAnswerData();
		@SuppressWarnings("unchecked")
		Enumeration enumKeyValue = dicUserAnswerData.keys();
		while (enumKeyValue.hasMoreElements()) {
			Object key = enumKeyValue.nextElement();
			CQuestion.CUserAnswerData userAnswerData = (CQuestion.CUserAnswerData)dicUserAnswerData.get(key);
			// The map keys are question IDs; a key that is not numeric throws
			// NumberFormatException.
			int iQuestionID = Integer.parseInt("" + key);
			String sType = userAnswerData.get_typedItemID().get_sType();
			if ("QM".equals(sType))
				operationDataQM.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			else if ("QS".equals(sType))
				operationDataQS.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			else if ("QE".equals(sType)) {
				// An existing essay row is updated and then removed from the set, so the set ends
				// up holding only essay rows missing from this answer.
				if (setUserAnswerDataEssayID.contains(""+iQuestionID)) {												
					operationDataQE.UserAnswerDataUpdate(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
					setUserAnswerDataEssayID.remove(""+iQuestionID);
				}
				else
					operationDataQE.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			}
			else if ("QP".equals(sType)) {
				// Speech rows are updated or inserted, but they are not removed from their set and
				// nothing deletes them afterward.
				if (setUserAnswerDataSpeechID.contains(""+iQuestionID))
					operationDataQP.UserAnswerDataUpdate(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
				else
					operationDataQP.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			}
			else if ("QH".equals(sType))
				operationDataQH.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
			else if ("QD".equals(sType))
				operationDataQD.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
		}
		
		// 답안에 없는 서술형 문항 데이터 제거.
    	@SuppressWarnings("rawtypes")
		Iterator enumKeys = setUserAnswerDataEssayID.iterator();
		// Deletes the essay rows left in the set, that is, questions with no essay answer in this
		// upload.
		while (enumKeys.hasNext()) {
			int iQuestionID = Integer.parseInt("" + enumKeys.next());			
			operationDataQE.UserAnswerDataDelete(queryConnection, iUserAnswerID, iQuestionID);
		}

		return new CCommandResultData(itemIDChangeSet);
	}
	
	/**
	 * A non-empty time is sent as a separate log-time command through the site executer, and that
	 * command's result is returned. The calls in ExecuteCommand ignore it. A null time throws
	 * NullPointerException at equals.
	 */
	protected CCommandResult logUpdate(CSiteObject siteObject, CCBTUpdateKeyInfo updateKeyInfo, final String sLogType, final String sHMS ) throws Exception {
		
		if(!sHMS.equals("")){
			final CCommand cmd = ((CCommandFactoryCBT)siteObject.get_commandFactory()).CreateCBTLogTimeUpdate(_sSessionKey, updateKeyInfo, sLogType, sHMS);
			return siteObject.get_commandExecuter().Execute(cmd);
		}else{			
			return CCommandResult.CreateSuccess();
		}
	}
	
	/**
	 * Sends all collected violations, with the shared key info, as one command.
	 */
	protected CCommandResult wrongUpdate(CSiteObject siteObject, List listWrongInfo, CCBTUpdateKeyInfo updateKeyInfo) throws Exception {
		
		final CCommand cmd = ((CCommandFactoryCBT)siteObject.get_commandFactory()).CreateCBTWrongInfoListUpdate(_sSessionKey, listWrongInfo, updateKeyInfo);
		return siteObject.get_commandExecuter().Execute(cmd);
		
	}
	
	/**
	 * Uses "HH", so the time is on the 24-hour clock and has no milliseconds, unlike the timing
	 * format in ExecuteCommand.
	 */
	protected String  get_SystmeHMS(){		
		SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");				
		Date dt = new Date();
		return sdf.format(dt);
		
	}
	
}
