/*
 * Loads, inserts and updates summary items by adding summary-specific storage on top of the base
 * item operations inherited from COperationItem. Reading a row first fills the base item fields
 * and then the summary fields from the same row. Inserting runs the base insert first, because the
 * item ID it returns keys the NT5_SMRY row and the body blob. Updating runs the base update and
 * then updates only the body blob.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CSummary;
import kr.lanleria.neotest5.database.table.CNT5_SMRY;

public class COperationSummary extends COperationItem
{
	public COperationSummary(CSiteObject siteObject)
	{
		super(siteObject);
	}
	
	/**
	 * Reads one summary by ID and uses only the first row returned. An empty result throws
	 * CNTException("DataBase_CannotReadData") instead of returning null.
	 */
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception 
	{
		CQueryHelper qh = _database.get_nt5Select().GetQHSummarySelect(iItemID);
		ResultSet dr = null;
		
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			
			if (dr.next())
			{
				// The factory builds the summary with the requested ID, and Read then fills its
				// remaining fields from the current row.
				CSummary summary = _siteObject.get_factory().CreateSummary(iItemID);
				Read(dr, summary);
				return summary;
			}
			else
			{
				throw new CNTException("DataBase_CannotReadData");
			}
		}
		finally
		{
			// Runs on both the return path and the throw path, so the command and reader are
			// released either way.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	/**
	 * Appends one summary per result row to the caller's listItem, in the order the query returns
	 * them. Existing entries are kept, and an empty result adds nothing.
	 */
	public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem)  throws Exception 
	{
		CQueryHelper qh = _database.get_nt5Select().GetQHSummaryListSelect(listItemID);
		ResultSet dr = null;
		
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			
			while (dr.next())
			{
				// Each summary takes its ID from the row's ITEM_ID column rather than from
				// listItemID, so IDs with no matching row are simply skipped.
				CSummary summary = _siteObject.get_factory().CreateSummary(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
				Read(dr, summary);
				listItem.add(summary);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		CSummary summary = (CSummary)item;
		if (summary == null)
		{
			throw new CNTException("Item_DiffrentType");
		}

		// The base insert must come first because its returned ID becomes SMRY_ID below and is
		// also this method's result.
		int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);
		
		CNT5_SMRY nt5Smry = new CNT5_SMRY(_database.CreateQueryBuilder());
		
		nt5Smry.set_SMRY_ID(iItemIDNew);
		// The body blob is stored through InsertBlob, and the value it returns is written to
		// BLOB_ID_BODY.
		nt5Smry.set_BLOB_ID_BODY(InsertBlob(queryConnection, summary.get_blobBody(), itemIDChangeSet));
		_database.Insert(queryConnection, nt5Smry);

		return iItemIDNew;
	}


	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception
	{
		CSummary summaryOld = (CSummary)itemOld;
		CSummary summaryNew = (CSummary)itemNew;
	
		if ((summaryOld == null) || (summaryNew == null))
		{
			throw new CNTException("Item_DiffrentType");
		}

		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);
		
		// The old and new body blobs are passed together so UpdateBlob can work from both; no
		// NT5_SMRY column is written here.
		UpdateBlob(queryConnection, summaryOld.get_blobBody(), summaryNew.get_blobBody());
	}

	
	protected void Read(ResultSet dr, CItem item) throws Exception
	{
		CSummary summary = (CSummary)item;
		if (summary == null)
		{
			throw new CNTException("Item_DiffrentType");
		}

		// The order matters: the base columns are read first and the summary table columns second,
		// from the same row.
		super.Read(dr, summary);
		_database.get_nt5Read().TblSummaryRead(dr, summary);
	}

}
