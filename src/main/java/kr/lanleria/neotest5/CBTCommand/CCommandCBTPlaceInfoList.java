/*
 * Reads every exam room from CBT_EXAM_ROOM and returns the rooms as a "PlaceInfoList" result. Each
 * row becomes one CPlaceInfo holding the room ID, the room name and its vertical and horizontal
 * counts. The command carries no data of its own, so serialization writes nothing, deserialization
 * reads nothing, and any two instances compare as the same.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.CBTData.CPlaceInfo;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCBTPlaceInfoList extends CCommand {

	public CCommandCBTPlaceInfoList(String sSessionKey) {
		super(sSessionKey);
	}

	public CCommandCBTPlaceInfoList(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = new CQueryHelper();
		// The query has no WHERE clause and no parameters, so every room is returned in whatever
		// order the database yields.
		qh.set_sQueryText("SELECT EXAM_ROOM_ID , EXAM_ROOM_NM , VERT_CNT , HORZ_CNT FROM CBT_EXAM_ROOM");

		ResultSet dr = null;
		List listPlaceInfo = new ArrayList();
		try	{
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next())
			{
				String sRoomID = CDataReaderUtil.GetString(dr, "EXAM_ROOM_ID");
				String sRoomNM = CDataReaderUtil.GetString(dr, "EXAM_ROOM_NM");
				int iVertCnt = CDataReaderUtil.GetInt0(dr, "VERT_CNT");
				int iHorzCnt = CDataReaderUtil.GetInt0(dr, "HORZ_CNT");

				CPlaceInfo info = new CPlaceInfo();
				info.set_RoomID(sRoomID);
				info.set_RoomNM(sRoomNM);
				info.set_VertCnt(iVertCnt);
				info.set_HorzCnt(iHorzCnt);
				listPlaceInfo.add(info);
			}
		}
		finally	{
			// Runs in finally so the reader and command are released even when reading a row
			// throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		return new CCommandResultList("PlaceInfoList", listPlaceInfo);
	}

	@Override
	public String CommandType() {
		return ("CommandCBTPlaceInfoList");
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		
	}

	@Override
	protected boolean DoSame(CCommand other) {
		return true;
	}

}
