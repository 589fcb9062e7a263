/*
 * Loads the direct children of one folder. ExecuteCommand runs the folder-children query for
 * _iFolderID, builds a CFolder for each row, and returns them as a CCommandResultList named
 * FolderChildrenSelect. The folder ID is the command's only state; it travels as the iFolderID XML
 * attribute and is what DoSame compares.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *  폴더의 자식 가져오기
 */

public class CCommandFolderChildrenSelect  extends CCommand
{
	/** 폴더의 ID */
	int _iFolderID;

	/************************************************************************/
	/* 생성자                                                                */
	/************************************************************************/

	public CCommandFolderChildrenSelect(String sSessionKey, int iFolderID)
	{
		super(sSessionKey);

		_iFolderID = iFolderID;
	}

	/************************************************************************/
	/* 서버에서 실행하는 경우                                                */
	/************************************************************************/

	/** 역직렬화시 사용 */
	public CCommandFolderChildrenSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	/** 명령 실행 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHFolderChildrenSelect(_iFolderID);

		ResultSet dr = null;
		try
		{
			// An empty result set is not an error; it yields an empty list.
			dr = qh.ExecuteReader(queryConnection);
			List listFolderChildren = new ArrayList();
			while (dr.next())
			{
				CFolder folder = siteObject.get_factory().CreateFolder();
				folder.set_iFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
				folder.set_sName(CDataReaderUtil.GetString(dr, "FLD_NM"));
				// Only the exact string Y marks a folder public; N, any other value, or null
				// leaves it non-public.
				folder.set_bPublic("Y".equals(CDataReaderUtil.GetString(dr, "PBLC_YN")));
				// The parent ID is not read from the row; every child gets the ID that was
				// queried.
				folder.set_iParentID(_iFolderID);
				folder.set_bDeleted(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "DEL_YN")));
				listFolderChildren.add(folder);

			}
			return new CCommandResultList("FolderChildrenSelect", listFolderChildren);
		}
		finally
		{
			// Closes the command and reader on both the return path and the exception path.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/** 명령 타입 */
	public String CommandType() { return "CommandFolderChildrenSelect"; }

	/** 명령의 파라미터들(해당되는것)을 xml로 직렬화 */
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.setAttribute("iFolderID", new StringBuffer().append(_iFolderID).toString());
	}

	/** xml로부터 파라미터들(해당되는것)을 역직렬화 */
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A missing or non-numeric attribute makes Integer.parseInt throw NumberFormatException.
		_iFolderID = Integer.parseInt(nodeCommand.getAttribute("iFolderID"));
	}

	/** 같은 명령인지 확인 */
	protected boolean DoSame(CCommand other)
	{
		// The cast assumes other is of this class.
		CCommandFolderChildrenSelect cmd = (CCommandFolderChildrenSelect)other;
		if(_iFolderID==cmd._iFolderID) return true;

		return false;
	}
}
