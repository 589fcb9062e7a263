/*
 * Builds the list of exam packages for one CBT exam room and term. ExecuteCommand queries the term
 * packages matching the exam info's room, license, year, ExamNOT and term for today's date, and
 * adds one entry per row with its exam minutes and question count. It then appends a single
 * mock-exam package entry and returns everything as a "PackageInfoList" result. The exam info
 * comes from the first constructor or from DeserializeCommandData, and it must be set before
 * ExecuteCommand runs.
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
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.CBTData.CCBTPackageInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCBTPackageInfoList extends CCommand {

	/**
	 * Filter values for the package query. After the XML constructor it is null until
	 * DeserializeCommandData creates one.
	 */
	CCBTExamInfo _examInfo;

	public CCommandCBTPackageInfoList(String sSessionKey, CCBTExamInfo examInfo) {
		super(sSessionKey);
		_examInfo = examInfo;
	}

	public CCommandCBTPackageInfoList(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = new CQueryHelper();

		StringBuffer sql = new StringBuffer();
		sql.append("\n SELECT TP.PKG_ID , TP.PKG_PATH , E.EXAM_MI ");
		// QSTCNT counts the paper items of the exam's LGRD_ITEM_ID that join to a row in NT5_QST,
		// so items with no matching question row are not counted.
		sql.append("\n   ,( SELECT COUNT(*) FROM NT5_PAP_ITEM PPI INNER JOIN NT5_QST Q ON PPI.LGRD_ITEM_ID = Q.QST_ID WHERE PPI.PAP_ID = E.LGRD_ITEM_ID  ) QSTCNT ");
		sql.append("\n FROM CBT_TERM_PKG TP INNER JOIN NT5_EXAM E ON TP.PKG_ID = E.EXAM_ID  ");
		// WHERE 1=1 lets each condition below begin with AND.
		sql.append("\n WHERE 1=1    ");
		sql.append("\n AND TP.EXAM_ROOM_ID = ?  ");
		sql.append("\n AND TP.LCNS_ID = ?   ");
		sql.append("\n AND TP.EXAM_YR = ?   ");
		sql.append("\n AND TP.EXAM_NOT = ?  ");
		sql.append("\n AND TP.EXAM_DATE = ?  ");
		sql.append("\n AND TP.EXAM_TERM = ? ");
		qh.set_sQueryText(sql.toString());

		// Parameters are bound by position, so this order must match the six placeholders: room,
		// license, year, ExamNOT, date, term.
		qh.get_dicParameters().add(_examInfo.get_RoomID());
		qh.get_dicParameters().add(_examInfo.get_LcnsID());
		qh.get_dicParameters().add(_examInfo.get_ExamYear());
		qh.get_dicParameters().add(_examInfo.get_ExamNOT());
		// The date filter is today's local date from get_date, not a date from the exam info, so
		// only packages whose EXAM_DATE equals the current day are found.
		qh.get_dicParameters().add(get_date());
		// The numeric term ID is bound as its decimal text; for example, term 3 binds "3".
		qh.get_dicParameters().add(new StringBuffer(String.valueOf(_examInfo.get_ExamTermID())).toString());

		ResultSet dr = null;
		List listPackageInfo = new ArrayList();
		try	{
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next())
			{
				int iPackageID = CDataReaderUtil.GetInt0(dr, "PKG_ID");
				int iExamTime = CDataReaderUtil.GetInt0(dr, "EXAM_MI");
				int iQstCnt = CDataReaderUtil.GetInt0(dr, "QSTCNT");
				String sPacakgeURL = CDataReaderUtil.GetString(dr, "PKG_PATH");

				CCBTPackageInfo info = new CCBTPackageInfo();
				info.set_PackageID(iPackageID);
				info.set_ExamTime(iExamTime);
				info.set_QstCnt(iQstCnt);
				info.set_PacakgeURL(sPacakgeURL);
				listPackageInfo.add(info);
			}
			
			// 모의고사 패키지 추가
			int mockId = 0;
			// These defaults stay if the mock query returns no row or throws, and the appended
			// entry then has package ID 0 and an empty URL.
			String packageUrl = "";
			CQueryHelper qhMock = new CQueryHelper();
			ResultSet drMock = null;
			try {
				StringBuffer sqlMock = new StringBuffer();
				sqlMock.append("\n SELECT   E.EXAM_ID, BF.DOWN_URL  ");
				sqlMock.append("\n FROM NT5_EXAM E ");
				// Only exams whose ID, cast to text, appears as an active SUB_CD under master code
				// MOCK_ID qualify, and only the first returned row is used.
				sqlMock.append("\n      INNER JOIN NT5_COMM_CD CC ON CC.MAST_CD = 'MOCK_ID' AND CAST(E.EXAM_ID AS VARCHAR(10)) = CC.SUB_CD AND CC.USE_YN = 'Y'    ");
				sqlMock.append("\n      INNER JOIN NT5_BLOB_FILE BF ON E.BLOB_ID_PKG = BF.BLOB_ID  ");
				
				qhMock.set_sQueryText(sqlMock.toString());
				drMock = qhMock.ExecuteReader(queryConnection);
				if (drMock.next()) {
					mockId = CDataReaderUtil.GetInt0(drMock, "EXAM_ID");
					packageUrl = CDataReaderUtil.GetString(drMock, "DOWN_URL");
				}
				
			} catch (Exception e) {
				// A failure in the mock lookup is logged and swallowed, so the regular package
				// list is still returned.
				CLoggerDebug.error(e);
			}
			finally {
				qhMock.CloseDbObject(qhMock.get_dbCommand(), drMock);
			}
			
			// The mock entry sets only the ID and URL; exam time and question count are not
			// assigned.
			CCBTPackageInfo preInfo = new CCBTPackageInfo();
			preInfo.set_PackageID(mockId);
			preInfo.set_PacakgeURL(packageUrl);
			listPackageInfo.add(preInfo);
		}
		finally	{
			// Runs in finally so the main reader and command are released even when the row loop
			// or the mock step throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		return new CCommandResultList("PackageInfoList", listPackageInfo);
	}

	/**
	 * Formats the current system date as eight digits: year, month, day.
	 */
	private String get_date() {
		SimpleDateFormat format = new SimpleDateFormat ( "yyyyMMdd");
		Date dt = new Date();
		return format.format(dt);
	}

	@Override
	public String CommandType() {
		return ("CommandCBTPackageInfoList");
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// Writes the exam info as a child node, which DeserializeCommandData later finds by the
		// same NodeName.
		nodeCommand.appendChild(_examInfo.Serialize(xmlDocument));
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if (_examInfo == null)
			_examInfo = new CCBTExamInfo();

		// If no node with that name exists, the exam info keeps its current values, which are
		// empty ones when it was just created.
		Element nodeExaminfo = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _examInfo.NodeName());
		if (nodeExaminfo != null)
			_examInfo.Deserialize(factory, nodeExaminfo);
	}

	@Override
	protected boolean DoSame(CCommand other) {
		// Returns true whatever the other command holds, so any two package-list commands count as
		// the same.
		return true;
	}

}
