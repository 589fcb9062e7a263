/*
 * Marks the listed CBT examinees of one exam session as remarked, then recounts the room's cheat,
 * give-up and remark totals. ExecuteCommand first updates each CBT_TERM_EXAMNE row from
 * _listWrongInfo. It takes the reason code and memo either from a "code:memo" memo text or from
 * the separate fields. It then counts the room's rows per master code group and writes three
 * totals to CBT_EXAM_EXAM_ROOM. DeserializeCommandData fills _updateKeyInfo and the list from one
 * key-info node, whose element children are the examinees. The recount runs after the per-examinee
 * updates, so the totals include them.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CBTData.CCBTUpdateKeyInfo;
import kr.lanleria.neotest5.CBTData.CCBTWrongInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCBTWrongInfoListUpdate extends CCommand{
		
	/**
	 * Session keys shared by every examinee update and the recount; its room ID is used only by
	 * the recount and the room update.
	 */
	CCBTUpdateKeyInfo _updateKeyInfo ;
	/**
	 * Raw List of CCBTWrongInfo items; each item is cast when it is read.
	 */
	List _listWrongInfo;
	
	public CCommandCBTWrongInfoListUpdate(String sSessionKey, List listWrongInfo , CCBTUpdateKeyInfo updateKeyInfo) {
		super(sSessionKey);
		this._updateKeyInfo = updateKeyInfo;
		this._listWrongInfo = listWrongInfo;			 
	}

	public CCommandCBTWrongInfoListUpdate(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);		 		 
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception{
		try {
			
			// Each entry issues its own UPDATE through a new helper; an empty list goes straight
			// to the recount.
			for (int i = 0; i < _listWrongInfo.size(); i++) {
				CCBTWrongInfo info = (CCBTWrongInfo) _listWrongInfo.get(i);
				
				StringBuffer sql = new StringBuffer();
				sql.append("\n UPDATE CBT_TERM_EXAMNE SET REMARK_YN = 'Y' , REMARK_RESN_CC = ? , REMARK_MEMO = ?   ");
				sql.append("\n WHERE 1=1    ");
				sql.append("\n AND EXAMNE_NO = ? ");
				sql.append("\n AND LCNS_ID = ?    ");
				sql.append("\n AND EXAM_YR = ?    ");
				sql.append("\n AND EXAM_NOT = ?    ");
				sql.append("\n AND EXAM_DATE = ?    ");
				sql.append("\n AND EXAM_TERM = ? ");
				
				String sCode = "";
				String sMemo = "";
				
				//CODE : Memo 형태로 들어 올 경우
				String sCodeMemo = info.get_ChetMemo();
				
				// A colon at index 0 to 5 marks a code prefix. For "C01:late" the code is "C01"
				// and the memo "late"; "C01:" gives an empty memo and ":late" an empty code. With
				// a colon at index 6 or later, or none at all, ChetReasonCC and the whole memo are
				// used. get_ChetMemo must not return null here, since indexOf is called on it.
				if(sCodeMemo.indexOf(":") != -1 && sCodeMemo.indexOf(":") < 6){
					
					sCode = sCodeMemo.substring(0 , sCodeMemo.indexOf(":"));
					// This keeps the colon itself, which the next lines strip, or turn into an
					// empty memo when the colon is the only character.
					sMemo = sCodeMemo.substring(sCodeMemo.indexOf(":"));
					
					if(sMemo.length() == 1) sMemo = "";
					else sMemo = sMemo.substring(1);  
					
				}else{
					sCode = info.get_ChetReasonCC();
					sMemo = info.get_ChetMemo();
				}
				
				
				CQueryHelper qh = new CQueryHelper();			
				qh.set_sQueryText(sql.toString());
				
				// Bind order matches the placeholders: code, memo, examinee number, then the five
				// session keys.
				qh.get_dicParameters().add(sCode);
				qh.get_dicParameters().add(sMemo);
				qh.get_dicParameters().add(info.get_ExamneNO());
				qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
				qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
				qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
				qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
				qh.get_dicParameters().add(new StringBuffer().append(_updateKeyInfo.get_ExamTermID()).toString());
				
				qh.Execute(queryConnection.getConnection());
			}
			
			//응시자 테이블 수정 후 시험실 테이블의 카운트를 업데이트 한다.
			StringBuffer sql = new StringBuffer();
			// Counts the room's term-examinee rows whose REMARK_RESN_CC matches a common-code
			// SUB_CD, grouped by that code's master code.
			sql.append("\n SELECT CC.MAST_CD , COUNT(*) CNT FROM CBT_TERM_EXAMNE TE ");
			sql.append("\n INNER JOIN CBT_EXAMNE E ON E.EXAMNE_NO = TE.EXAMNE_NO    ");
			sql.append("\n INNER JOIN NT5_COMM_CD CC ON CC.SUB_CD = TE.REMARK_RESN_CC   ");
			sql.append("\n WHERE 1=1    ");
			sql.append("\n AND TE.LCNS_ID = ? ");
			sql.append("\n AND TE.EXAM_YR = ? ");
			sql.append("\n AND TE.EXAM_NOT = ?   ");
			sql.append("\n AND TE.EXAM_DATE = ?  ");
			sql.append("\n AND E.EXAM_ROOM_ID = ? ");
			sql.append("\n AND TE.EXAM_TERM = ?  ");
			sql.append("\n GROUP BY CC.MAST_CD  ");

			CQueryHelper qh = new CQueryHelper();
			qh.set_sQueryText(sql.toString());

			qh.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
			qh.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
			qh.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
			qh.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
			qh.get_dicParameters().add(_updateKeyInfo.get_RoomID());			
			qh.get_dicParameters().add(new StringBuffer().append(_updateKeyInfo.get_ExamTermID()).toString());

			// Each total stays 0 when its group has no rows; groups other than CHEAT, GIVEUP and
			// REMARK are ignored.
			int iChetCnt = 0, iGiveupCnt = 0, iRemarkCnt = 0;

			ResultSet dr = null;

			try {
				dr = qh.ExecuteReader(queryConnection);

				while (dr.next()) {

					int iCnt = CDataReaderUtil.GetInt0(dr, "CNT");
					String sMastCD = CDataReaderUtil.GetString(dr, "MAST_CD");

					if ("CHEAT".equals(sMastCD)) {
						iChetCnt = iCnt;
					} else if ("GIVEUP".equals(sMastCD)) {
						iGiveupCnt = iCnt;
					} else if ("REMARK".equals(sMastCD)) {
						iRemarkCnt = iCnt;
					}
				}
			} finally {
				qh.CloseDbObject(qh.get_dbCommand(), dr);
			}
					
			StringBuffer sqlUpdate = new StringBuffer();
			// Overwrites all three totals at once, so a recount that finds no rows sets them all
			// to 0.
			sqlUpdate.append("\n UPDATE CBT_EXAM_EXAM_ROOM SET CHET_NOP = ? , GIVEUP_NOP = ? , REMARK_NOP = ? ");
			sqlUpdate.append("\n WHERE 1=1    ");
			sqlUpdate.append("\n AND LCNS_ID = ?  ");
			sqlUpdate.append("\n AND EXAM_YR = ?  ");
			sqlUpdate.append("\n AND EXAM_NOT = ? ");
			sqlUpdate.append("\n AND EXAM_DATE = ?    ");
			sqlUpdate.append("\n AND EXAM_ROOM_ID = ? ");
			sqlUpdate.append("\n AND EXAM_TERM = ?    ");
			
			CQueryHelper qhUpdate = new CQueryHelper();			
			qhUpdate.set_sQueryText(sqlUpdate.toString());
			
			// Counts are bound as strings, so 3 becomes "3", like the other parameters.
			qhUpdate.get_dicParameters().add(new StringBuffer().append(iChetCnt).toString());
			qhUpdate.get_dicParameters().add(new StringBuffer().append(iGiveupCnt).toString());
			qhUpdate.get_dicParameters().add(new StringBuffer().append(iRemarkCnt).toString());
			qhUpdate.get_dicParameters().add(_updateKeyInfo.get_LcnsID());
			qhUpdate.get_dicParameters().add(_updateKeyInfo.get_ExamYear());
			qhUpdate.get_dicParameters().add(_updateKeyInfo.get_ExamNOT());
			qhUpdate.get_dicParameters().add(_updateKeyInfo.get_ExamDate());
			qhUpdate.get_dicParameters().add(_updateKeyInfo.get_RoomID());
			qhUpdate.get_dicParameters().add(new StringBuffer().append(_updateKeyInfo.get_ExamTermID()).toString());

			qhUpdate.Execute(queryConnection.getConnection());
			
		} catch (Exception ex) {
			// Prints the trace and rethrows the same exception, so the caller still sees the
			// failure and no success result is returned.
			ex.printStackTrace();
			throw ex;
		}
		
		return CCommandResult.CreateSuccess();
	}

	@Override
	public String CommandType() {
		return "CommandCBTWrongInfoListUpdate";		
	}
	
	@Override
	protected void SerializeCommandData(Document xmlDocument,	Element nodeCommand) {
	}

	@Override
	protected void DeserializeCommandData(CFactory factory,	Element nodeCommand) {
		// Missing objects are created so the reads below have targets.
		if (_updateKeyInfo == null) _updateKeyInfo = new CCBTUpdateKeyInfo();
		if (_listWrongInfo == null) _listWrongInfo = new ArrayList();
		// Clearing first stops a repeated deserialization from adding to earlier entries.
		_listWrongInfo.clear();

		Element nodeKeyInfo = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, _updateKeyInfo.NodeName());
		// Without a key-info node the list stays empty and the keys keep their defaults.
		if (nodeKeyInfo != null) {
			_updateKeyInfo.Deserialize(factory, nodeKeyInfo);
			
			// Each element child of the key-info node is read as one examinee entry.
			for(int i = 0; i < nodeKeyInfo.getChildNodes().getLength(); i++){
				if( !(nodeKeyInfo.getChildNodes().item(i) instanceof Element) ) continue;
				Element xmlElement = (Element)nodeKeyInfo.getChildNodes().item(i);
				CCBTWrongInfo info = new CCBTWrongInfo();
				info.Deserialize(factory, xmlElement);
				_listWrongInfo.add(info);
			}						
		}
		
	}

	@Override
	protected boolean DoSame(CCommand other) {
		return true;
	}
	
		
}
