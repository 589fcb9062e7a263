/*
 * Declares recycle operations: delete one CRecycle or a list of them, and list the entries for a
 * user ID.
 */
package kr.lanleria.neotest5.dataoperation;

import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.data.CRecycle;

public interface IOperationRecycle {
	// Recycle Delete
	public void RecycleDelete(IQueryConnection queryConnection,List listRecycle) throws Exception;
	
	// Recycle Delete
	public void RecycleDelete(IQueryConnection queryConnection,CRecycle recycle) throws Exception;
	
	// Recycle List Select
	public List RecycleSelect(IQueryConnection queryConnection,int iUserID) throws Exception;
}
