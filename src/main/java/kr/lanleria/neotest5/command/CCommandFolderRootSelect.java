/*
 * Lists the root folders visible to the session user. CheckPermission only demands a logged-in
 * user, meaning a user ID other than 0. ExecuteCommand runs the root-folder query for that user
 * and collects each row as a typed folder ID. It then hands the list to the folder operation for
 * type "F", which builds the returned FolderList. The command has no data of its own, so
 * serialization is empty and any two instances are the same.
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
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderRootSelect extends CCommand {

	public CCommandFolderRootSelect(String sSessionKey)
	{
		super(sSessionKey);
	}

	public CCommandFolderRootSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}


	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		super.CheckPermission(siteObject, database, queryConnection);

		// 세션 ID가 있어야 하고,
		if(0 == GetSessionUserID())
			throw new CNTException("Command_PermissionDenide");
		
		// 항상 가능하다. 추가 권한 체크는 없다.
		
	}
	
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {

		CQueryHelper qh = database.get_nt5Select().GetQHFolderRootSelect(GetSessionUserID());

		// Raw list of CFolder.CTypedFolderID, one per result row, built from the FLD_ID and FLD_TP
		// columns.
		List listTypedFolderID = new ArrayList();
		ResultSet dr = null;
		try {
			dr = qh.ExecuteReader(queryConnection);
			while(dr.next()){
				listTypedFolderID.add(new CFolder.CTypedFolderID(CDataReaderUtil.GetInt0(dr, "FLD_ID"), CDataReaderUtil.GetString(dr, "FLD_TP")));
			}
		}
		finally {
			// Closing in finally releases the command and reader whether the loop finishes or
			// throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		// With no root rows the folder operation is not called at all, and an empty FolderList is
		// returned.
		if(0 == listTypedFolderID.size()){
			return new CCommandResultList("FolderList", new ArrayList());
		}

		// One operation, looked up with type "F", handles the whole list even though each ID
		// carries its own FLD_TP.
		IOperationFolder operationFolder = siteObject.GetOperationFolder("F");

		return new CCommandResultList("FolderList", operationFolder.FolderRootSelectList(queryConnection, listTypedFolderID, this.GetSessionUserID()));
	}

	
	@Override
	public String CommandType() {
		return "CommandFolderRootSelect";
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// no data
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		// no data
	}


	@Override
	protected boolean DoSame(CCommand other) {
		// The command carries no data, so sameness is just the type test.
		if(other instanceof CCommandFolderRootSelect) 
			return true;
		else
			return false;
	}

}
