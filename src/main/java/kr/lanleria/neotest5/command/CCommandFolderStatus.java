/*
 * Returns status statistics for one folder. CheckPermission requires read permission on the folder
 * ID. ExecuteCommand builds the statistics query for that folder, reads every row into a new
 * CFolder.CFolderStatus through the table reader, and returns them all as FolderStatusList. The
 * folder ID is the only state and is carried as an iFolderID attribute.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// 폴더 상태 가져오기
public class CCommandFolderStatus extends CCommand {

	// 멤버 변수
	int _iFolderID;

	public CCommandFolderStatus(String sSessionKey, int iFolderID)
	{
		super(sSessionKey);
		_iFolderID = iFolderID;
	}

	public CCommandFolderStatus(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	
	
	@Override
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);
		
		// 폴더 읽기 권한
		if(!database.get_nt5Utility().CHECK_FOLDER_PERM(queryConnection, "FP0005", this.GetSessionUserID(), this._iFolderID))
			throw new CNTException("Command_PermissionDenide");
	}
	
	
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception {

		// 임시 버퍼
		List listFolderStatus = new ArrayList();
		
		// 쿼리 만들고,
		CQueryHelper qh = database.get_nt5Utility().SELECT_STATISTICS_FROM_NT5_FOLDER(queryConnection, this._iFolderID);
		
		// 쿼리 실행
		ResultSet dr = null;

		try {
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next()){
				// Each row gets a fresh status object, so each list entry holds its own row's
				// values; zero rows give an empty list, not an error.
				CFolder.CFolderStatus folderStatus = new CFolder.CFolderStatus();
				
				database.get_nt5Read().TblFolderStatus(dr, folderStatus);
				
				listFolderStatus.add(folderStatus);
			}
		} finally {
			// This runs even when reading a row throws, so the reader and command are released.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		// 결과 돌려주고,
		return new CCommandResultList("FolderStatusList", listFolderStatus);
	}

	@Override
	public String CommandType() {
		return "CommandFolderStatus";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// The StringBuffer only turns the int into its decimal text, for example 42 becomes "42".
		nodeCommand.setAttribute("iFolderID", new StringBuffer(String.valueOf(this._iFolderID)).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// parseInt throws NumberFormatException when the attribute is absent or is not a whole
		// number.
		this._iFolderID = Integer.parseInt(nodeCommand.getAttribute("iFolderID"));
	}

	protected boolean DoSame(CCommand other) {
		CCommandFolderStatus fs = (CCommandFolderStatus)other;
		// Two status commands match when their folder IDs and node names match; the cast requires
		// the other command to be a CCommandFolderStatus.
		if(fs._iFolderID == this._iFolderID && fs.NodeName() == this.NodeName())
			return true;
		else
			return false;
	}
}
