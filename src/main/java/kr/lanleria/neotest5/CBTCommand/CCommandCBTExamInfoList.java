/*
 * Lists today's unfinished CBT exam sessions for one exam room, optionally narrowed to one exam
 * term. The command is built either from a session key, room and term, or from an XML element
 * through the factory; SerializeCommandData and DeserializeCommandData carry RoomID and ExamTerm
 * as attributes. ExecuteCommand runs one joined query, maps each row to a CCBTExamInfo and returns
 * the list as a CCommandResultList named "ExamInfoList".
 */
package kr.lanleria.neotest5.CBTCommand;

import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCBTExamInfoList extends CCommand{
    
	String				_sRoomID;
	/**
	 * A value of 0 or less means no term filter, so every matching term is listed.
	 */
	int					_iExamTerm;
	
	public CCommandCBTExamInfoList(String sSessionKey, String sRoomID, int iExamTerm){
		super(sSessionKey);
		
		_sRoomID = sRoomID;
		_iExamTerm = iExamTerm;
	}
	
	/**
	 * This constructor sets neither field itself.
	 */
	public CCommandCBTExamInfoList(CFactory factory, Element xmlElement){
		super(factory, xmlElement);
	}
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, 
			CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper	qh = new CQueryHelper();
		StringBuffer 	sql = new StringBuffer();

		
		// Joins the exam-room record up through license, room, place, branch office and regional
		// office, plus the exam term row matched on all five key columns to get the area and start
		// password.
		sql.append("\n SELECT EER.EXAM_ROOM_ID ,EER.LCNS_ID ,EER.EXAM_YR ,EER.EXAM_NOT ,EER.EXAM_DATE,EER.EXAM_TERM ")
		.append("\n   , CL.LCNS_NM    ")
		.append("\n   , ER.EXAM_ROOM_NM  ")
		.append("\n   , EP.EXAM_PLAC_ID , EP.EXAM_PLAC_NM  ")
		.append("\n   , BO.BRNC_OFCE_ID , BO.BRNC_OFCE_NM  ")
		.append("\n   , RO.REGN_OFCE_ID , RO.REGN_OFCE_NM  ")
		.append("\n   ,  ET.EXAM_AREA   , ET.EXAM_ST_PWD")
		.append("\n FROM CBT_EXAM_EXAM_ROOM EER  ")
		.append("\n INNER JOIN CBT_LCNS CL ON EER.LCNS_ID = CL.LCNS_ID   ")
		.append("\n INNER JOIN CBT_EXAM_ROOM ER ON ER.EXAM_ROOM_ID = EER.EXAM_ROOM_ID    ")
		.append("\n INNER JOIN CBT_EXAM_PLAC EP ON EP.EXAM_PLAC_ID = ER.EXAM_PLAC_ID ")
		.append("\n INNER JOIN CBT_BRNC_OFCE BO ON BO.BRNC_OFCE_ID = EP.BRNC_OFCE_ID ")
		.append("\n INNER JOIN CBT_REGN_OFCE RO ON RO.REGN_OFCE_ID = BO.REGN_OFCE_ID ")
		.append("\n INNER JOIN CBT_EXAM_TERM ET ON  ")
		.append("\n (  ")
		.append("\n      ET.LCNS_ID = EER.LCNS_ID AND ET.EXAM_YR = EER.EXAM_YR AND ET.EXAM_NOT = EER.EXAM_NOT AND ET.EXAM_DATE = EER.EXAM_DATE AND ET.EXAM_TERM = EER.EXAM_TERM  ")
		.append("\n )  ")
		.append("\n WHERE 1=1    ")
		.append("\n AND EER.EXAM_END_HMS IS NULL ")
		.append("\n AND EER.EXAM_ROOM_ID = ? ")
		.append("\n AND EER.EXAM_DATE = ?    ");
		
		if(_iExamTerm > 0) sql.append("\n AND EER.EXAM_TERM = ?    ");
		
		sql.append("\n ORDER BY EER.EXAM_TERM    ");
		qh.set_sQueryText(sql.toString());
		// Parameters are bound in placeholder order: room ID, then today's date, then the optional
		// term.
		qh.get_dicParameters().add(_sRoomID);
		// Date is the server's current day as an eight-digit yyyyMMdd string, compared directly
		// with EXAM_DATE.
		qh.get_dicParameters().add(get_date());
		
		if(_iExamTerm > 0)qh.get_dicParameters().add(new StringBuffer(String.valueOf(_iExamTerm)).toString());
		
		ResultSet dr = null;
		List listExamInfo = new ArrayList();
		try {
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next()){
				String sRoomID = CDataReaderUtil.GetString(dr, "EXAM_ROOM_ID");
				String sLcnsID = CDataReaderUtil.GetString(dr, "LCNS_ID");
				String sExamYear = CDataReaderUtil.GetString(dr, "EXAM_YR");
				String sExamNOT = CDataReaderUtil.GetString(dr, "EXAM_NOT");
				String sExamDate = CDataReaderUtil.GetString(dr, "EXAM_DATE");
				String sLcnsNM = CDataReaderUtil.GetString(dr, "LCNS_NM");
				int iExamTerm = CDataReaderUtil.GetInt0(dr, "EXAM_TERM");
				String sRoomNM = CDataReaderUtil.GetString(dr, "EXAM_ROOM_NM");
				String sPLACID = CDataReaderUtil.GetString(dr, "EXAM_PLAC_ID");
				String sPLACNM = CDataReaderUtil.GetString(dr, "EXAM_PLAC_NM");
				String sBRNCID = CDataReaderUtil.GetString(dr, "BRNC_OFCE_ID");
				String sBRNCNM = CDataReaderUtil.GetString(dr, "BRNC_OFCE_NM");
				String sOFCEID = CDataReaderUtil.GetString(dr, "REGN_OFCE_ID");
				String sOFCENM = CDataReaderUtil.GetString(dr, "REGN_OFCE_NM");
				String sExamArea = CDataReaderUtil.GetString(dr, "EXAM_AREA");
				String sStartPWD = CDataReaderUtil.GetString(dr, "EXAM_ST_PWD");
			
				
				// One info object per row, in EXAM_TERM order from the query.
				CCBTExamInfo info = new CCBTExamInfo();
				info.set_RoomID(sRoomID);
				info.set_LcnsID(sLcnsID);
				info.set_ExamYear(sExamYear);
				info.set_ExamNOT(sExamNOT);
				info.set_ExamDate(sExamDate);
				info.set_LcnsNM(sLcnsNM);
				info.set_ExamTermID(iExamTerm);
				info.set_RoomNM(sRoomNM);
				info.set_PLACID(sPLACID);
				info.set_PLACNM(sPLACNM);
				info.set_BRNCID(sBRNCID);
				info.set_BRNCNM(sBRNCNM);
				info.set_OFCEID(sOFCEID);
				info.set_OFCENM(sOFCENM);
				info.set_ExamArea(sExamArea);
				info.set_StartPWD(sStartPWD);
				
				
				listExamInfo.add(info);
			}
		} finally {
			// Runs even when reading or mapping throws, so the command and reader are always
			// released.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		// With no matching rows the result holds an empty list rather than null.
		return new CCommandResultList("ExamInfoList", listExamInfo);
	}
	
	private String get_date() {
		// SimpleDateFormat uses the JVM default time zone, so "today" follows the server clock.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date dt = new Date();
		
		return format.format(dt);
	}
	
	@Override
	public String CommandType() {
		return "CommandCBTExamInfoList";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("RoomID",_sRoomID);
		// Written as a decimal string so DeserializeCommandData can parse it back.
		nodeCommand.setAttribute("ExamTerm",new StringBuffer(String.valueOf(_iExamTerm)).toString());
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_sRoomID = nodeCommand.getAttribute("RoomID");
		try {
		// A missing or non-numeric attribute makes parseInt throw, and the term falls back to 0,
		// meaning no term filter.
		_iExamTerm = Integer.parseInt(nodeCommand.getAttribute("ExamTerm"));
		}catch(Exception e) {
			_iExamTerm = 0;
		}
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// Reports any other command as the same, whatever its room or term.
		return true;
	}
	
	
	
}
