/*
 * Writes one job item row carrying the item's history ID, replacing any row with the same job and
 * item. The item comes from the constructor, or from the factory when the command is read from
 * XML, and travels as the command node's first child. DoSame compares items with their own Same.
 * The delete and the insert run inside one transaction, so Commit applies both together.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CSupervisionJobItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_JOB_ITEM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandSupervisionJobItemInsert extends CCommand {
	
	CSupervisionJobItem _supervisionJobItem;
	
	public CCommandSupervisionJobItemInsert(String sSessionKey, CSupervisionJobItem supervisionJobItem) {
		super(sSessionKey);
		_supervisionJobItem = supervisionJobItem;
	}
	
	public CCommandSupervisionJobItemInsert(CFactory factory, Element xmlElement) { 
		super(factory, xmlElement);
	}
	
	public String CommandType() { return "CommandSupervisionJobItemInsert"; }
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.appendChild(_supervisionJobItem.Serialize(xmlDocument)); 
	}
	
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		if(_supervisionJobItem == null)
			_supervisionJobItem = factory.CreateSupervisionJobItem();
		_supervisionJobItem.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}
	
	protected boolean DoSame(CCommand other) {	
		CCommandSupervisionJobItemInsert cmd = (CCommandSupervisionJobItemInsert)other;
		// The cast throws ClassCastException if other is a different command type.
		return _supervisionJobItem.Same(cmd._supervisionJobItem);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		queryConnection.BeginTransaction();
		// replace any existing row for this job/item pair
		CNT5_CHK_QST_JOB_ITEM nt5ChkQstJobItem = new CNT5_CHK_QST_JOB_ITEM(database.CreateQueryBuilder());
		// The history ID is not yet set here, so the delete matches on job ID and item ID alone.
		nt5ChkQstJobItem.set_CHK_QST_JOB_ID(_supervisionJobItem.get_iSupervisionJobID());
		nt5ChkQstJobItem.set_ITEM_ID(_supervisionJobItem.get_iItemID());
		database.Delete(queryConnection, nt5ChkQstJobItem);

		// The same row object is reused, so the insert carries the job ID, the item ID and now the
		// history ID.
		nt5ChkQstJobItem.set_CHK_QST_HIST_ID(_supervisionJobItem.get_iSupervisionHistoryID());
		database.Insert(queryConnection, nt5ChkQstJobItem);
		// Commit comes only after both steps, so the delete is never committed without the new
		// row.
		queryConnection.Commit();

		return CCommandResult.CreateSuccess();
	}
	
	
	
}
