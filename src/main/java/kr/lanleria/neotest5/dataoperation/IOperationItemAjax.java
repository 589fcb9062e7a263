/*
 * Declares batch insert and update of item lists, each given a connection and a CDatabase and
 * returning a list.
 */
package kr.lanleria.neotest5.dataoperation;

import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.database.CDatabase;

public interface IOperationItemAjax {
	// Item Ajax Insert
	public List ItemAjaxInsert(IQueryConnection queryConnection,CDatabase database, List listItem) throws Exception;
	
	// Item Ajax Update
	public List ItemAjaxUpdate(IQueryConnection queryConnection,CDatabase database, List listItem) throws Exception;

}
