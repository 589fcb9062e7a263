/*
 * Rebuilds the NT5_FLD_ALL_LGRD table from the folder tree in one transaction. It empties the
 * table, then for each global root folder inserts a row pairing the root with itself, and walks
 * its descendants depth-first, inserting a row for each parent-child pair found. Folder IDs come
 * from two helper queries and are held as strings before being parsed back to int. The command
 * takes no parameters and needs user permission UP0002.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *  NT5_FLD_ALL_LGRD 테이블 계산해서 넣기
 */

public class CCommandFolderAllChildRebuild extends CCommand{
	/** 폴더의 아이디 */
	int _iFolderID;

	/************************************************************************/
	/* 생성자                                                                */
	/************************************************************************/

	public CCommandFolderAllChildRebuild(String sSessionKey)
	{
		super(sSessionKey);
	}

	/************************************************************************/
	/* 서버에서 실행하는 경우                                                */
	/************************************************************************/

	/** 역직렬화시 사용 */
	public CCommandFolderAllChildRebuild(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	/** 명령 처리 전에 권한 체크 */
	protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		super.CheckPermission(siteObject, database, queryConnection);

		// Runs after the base checks; the session user must hold user permission UP0002, or
		// CNTException Command_PermissionDenide is thrown before any data changes.
		if (!database.get_nt5Utility().CHECK_USER_PERM(queryConnection, "UP0002", GetSessionUserID()))
			throw new CNTException("Command_PermissionDenide");
	}

	/** 명령 실행 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{

		// The delete and every insert share this transaction, so nothing is committed until the
		// whole tree has been walked.
		queryConnection.BeginTransaction();

		CQueryHelper qh = new CQueryHelper();
		/** 전체 폴더 레이블 삭제 */
		qh.set_sQueryText("DELETE FROM NT5_FLD_ALL_LGRD");
		// Every row is removed first, so rows for folders no longer present don't survive the
		// rebuild.
		qh.Execute(queryConnection);

		/** 공용루트 폴더 아이디 목록 */
		List listFolderChildrenID = GetGlobalRootFolderList(database, queryConnection);
		// For a root R, the first insert passes R as both arguments, for example (7, 7); its
		// children are then handled with 7 as the parent.
		for (int i = 0; i < listFolderChildrenID.size(); i++) {
			int iFolderID =  Integer.parseInt(listFolderChildrenID.get(i).toString());
			/** 처리 */
			  database.get_nt5Utility().INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID(queryConnection, iFolderID, iFolderID);

	         /** 자식들 */
			  UpdateAllChildRecursive(database, queryConnection, iFolderID);
		}

		queryConnection.Commit();

		return CCommandResult.CreateSuccess();

	}
    /** 자식들 레이블 만들어 주기 */
    private void UpdateAllChildRecursive(CDatabase database, IQueryConnection queryConnection, int iParentID) throws Exception {
    	/** 자식 폴더 아이디 목록 */
    	List listFolderChildrenID =GetFolderChildrenIDList(database, queryConnection, iParentID);
    	// Depth-first: each child is inserted with its direct parent's ID and recursed into before
    	// the next sibling, so recursion depth equals the depth of the subtree; a leaf returns
    	// with no inserts.
    	for (int i = 0; i < listFolderChildrenID.size(); i++) {
    		int iFolderID = Integer.parseInt(listFolderChildrenID.get(i).toString());
    		/** 처리 */
    		database.get_nt5Utility().INSERT_NT5_FLD_ALL_LGRD_WITH_HGRD_FLD_AND_FLD_ID(queryConnection, iParentID, iFolderID);
            /** 자식들 */
    		UpdateAllChildRecursive(database, queryConnection, iFolderID);
    	}
    }

    /** 글로벌 루트 폴더 목록 */
	private static List GetGlobalRootFolderList(CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		List listFolderChildrenID = new ArrayList();

		// The query comes from the database's select helper; only its FLD_ID column is read.
		CQueryHelper qh = database.get_nt5Select().GetQHFolderGlobalRootSelect();
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next())
			{
				// Each ID is read with CDataReaderUtil.GetInt0 and stored as its decimal string,
				// which callers parse back with Integer.parseInt.
				listFolderChildrenID.add(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "FLD_ID")).toString());
			}
		}
		finally
		{
			// Closes the command and reader even when reading fails; the list is returned only on
			// success.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		return listFolderChildrenID;
	}
	/** 폴더의 자식 목록 */
	private static List GetFolderChildrenIDList(CDatabase database, IQueryConnection queryConnection, int iFolderID) throws Exception
	{
		List listFolderChildrenID = new ArrayList();

		CQueryHelper qh = database.get_nt5Select().GetQHFolderChildrenSelect(iFolderID);

		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next())
			{
				listFolderChildrenID.add(new StringBuffer().append(CDataReaderUtil.GetInt0(dr, "FLD_ID")).toString());
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		return listFolderChildrenID;
	}

	/** 명령 타입 */
	public String CommandType() { return "CommandFolderAllChildRebuild"; }

	/** 명령의 파라미터들(해당되는것)을 xml로 직렬화 */
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
	}

	/** xml로부터 파라미터들(해당되는것)을 역직렬화 */
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
	}

	/** 같은 명령인지 확인 */
	protected boolean DoSame(CCommand other)
	{
		// Any other instance of this class counts as the same command, since there are no
		// parameters to compare; the cast throws for another type.
		CCommandFolderAllChildRebuild cmd = (CCommandFolderAllChildRebuild)other;
		if(cmd!=null) return true;

		return false;
	}
}
