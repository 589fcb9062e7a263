/*
 * Lists the examinees of one CBT exam session, picked by license, year, exam number, date and
 * term. ExecuteCommand runs a joined query over the term-examinee and examinee tables. It turns
 * each row into a CCBTUserInfo and returns them all as a list result named "UserInfoList". The
 * session key is carried in _examInfo, which the serialize methods write to and read from a child
 * XML node. A command rebuilt from XML therefore gets its query keys from that node.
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
import kr.lanleria.neotest5.CBTData.CCBTUserInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCBTUserInfoList extends CCommand {

	/**
	 * Set directly by the session-key constructor; otherwise DeserializeCommandData creates it
	 * when it is still null.
	 */
	CCBTExamInfo _examInfo;
	
	
	public CCommandCBTUserInfoList(String sSessionKey, CCBTExamInfo examInfo) {
		super(sSessionKey);
		this._examInfo = examInfo;		 
	}

	public CCommandCBTUserInfoList(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);		 		 
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception{		
		CQueryHelper qh = new CQueryHelper();
		
		StringBuffer sql = new StringBuffer();
		// The scalar subquery reads SUB_CD for master code MOCK_ID and repeats it on every row; it
		// must yield at most one row or the query fails.
		sql.append("\n SELECT (SELECT SUB_CD FROM NT5_COMM_CD WHERE MAST_CD = 'MOCK_ID') MOCK_ID ");
		sql.append("\n , EN.EXAM_ROOM_ID , EN.EXAMNE_NO , EN.PHT_PATH , EN.SEAT_NO ");
		sql.append("\n , TE.PKG_ID , TE.EXAM_ST_HMS , TE.ANS_SUBM_HMS , TE.CHET_YN , TE.CHET_RESN_CC ,TE.CHET_MEMO ,TE.SCOR , TE.APY_EXAM_YN FROM CBT_TERM_EXAMNE TE    ");
		sql.append("\n INNER JOIN CBT_EXAMNE EN ON TE.EXAMNE_NO = EN.EXAMNE_NO  ");
		sql.append("\n WHERE 1=1    ");
		sql.append("\n AND TE.LCNS_ID = ?   ");
		sql.append("\n AND TE.EXAM_YR = ?   ");
		sql.append("\n AND TE.EXAM_NOT = ?  ");
		sql.append("\n AND TE.EXAM_DATE = ? ");		
		sql.append("\n AND TE.EXAM_TERM = ? ");
		
		qh.set_sQueryText(sql.toString());
		
		// Parameters are added in the order of the placeholders: license, year, exam number, date,
		// then term.
		qh.get_dicParameters().add(_examInfo.get_LcnsID());
		qh.get_dicParameters().add(_examInfo.get_ExamYear());
		qh.get_dicParameters().add(_examInfo.get_ExamNOT());
		qh.get_dicParameters().add(_examInfo.get_ExamDate());
		// The term ID is turned into a string by appending it to an empty buffer, so a term of 2
		// is bound as "2".
		qh.get_dicParameters().add(new StringBuffer().append(_examInfo.get_ExamTermID()).toString());		
		
		ResultSet dr = null;
		
		List listUserInfo = new ArrayList();
		
		try {			
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()){
		        String sRoomID = CDataReaderUtil.GetString(dr, "EXAM_ROOM_ID");
		        String sExamneNO = CDataReaderUtil.GetString(dr, "EXAMNE_NO");
		        String sPhotoURL = CDataReaderUtil.GetString(dr, "PHT_PATH");
		        int iSeatNum = CDataReaderUtil.GetInt0(dr, "SEAT_NO");
		        int iPackageID = CDataReaderUtil.GetInt0(dr, "PKG_ID");
		        // APY_EXAM_YN and CHET_YN are Y/N flags, turned into booleans by
		        // CConvert.ConvertYN.
		        boolean bApply = CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "APY_EXAM_YN"));
		        String sStartHMS = CDataReaderUtil.GetString(dr, "EXAM_ST_HMS");
		        String sEndHMS = CDataReaderUtil.GetString(dr, "ANS_SUBM_HMS");
		        boolean bWrong = CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "CHET_YN"));
		        String sWrongMemo = CDataReaderUtil.GetString(dr, "CHET_MEMO");
		        		   
		        CCBTUserInfo info = new CCBTUserInfo();
		        
		        info.set_RoomID(sRoomID);
		        info.set_ExamneNO(sExamneNO);
		        info.set_PhothURL(sPhotoURL);
		        info.set_SeatNum(iSeatNum);
		        info.set_PackageID(iPackageID);
		        info.set_Apply(bApply);
		        info.set_StartHMS(sStartHMS);
		        info.set_EndHMS(sEndHMS);
		        info.set_Wrong(bWrong);
		        info.set_WrongMemo(sWrongMemo);
		        
		        // The mock-test package ID comes from the subquery column, so every examinee in
		        // the result gets the same value; the pre-test flag always starts false.
		        int MOCK_ID = CDataReaderUtil.GetInt0(dr, "MOCK_ID");
		        		        
		        info.set_PreTestPackageID(MOCK_ID);
		        info.set_PreTestApply(false); //프리테스트 응시 여부 기본값		             
				listUserInfo.add(info);
			}
		}
		finally{
			// Runs whether reading succeeds or throws, closing both the reader and the helper's
			// command.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
	
		return new CCommandResultList("UserInfoList", listUserInfo);
	}

	@Override
	public String CommandType() {
		return "CommandCBTUserInfoList";		
	}
	
	@Override
	 protected void SerializeCommandData(Document xmlDocument,	Element nodeCommand) {
		 nodeCommand.appendChild(_examInfo.Serialize(xmlDocument));	 
	}

	@Override
	protected void DeserializeCommandData(CFactory factory,	Element nodeCommand) {
		// If the exam-info node is absent, _examInfo stays a fresh default object and no error is
		// raised.
		if (_examInfo == null) _examInfo = new CCBTExamInfo();
		Element nodeExaminfo = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, _examInfo.NodeName());
		if (nodeExaminfo != null) {
			_examInfo.Deserialize(factory, nodeExaminfo);
		}		
	}

	@Override
	protected boolean DoSame(CCommand other) {
		return true;
	}
	
		
}
