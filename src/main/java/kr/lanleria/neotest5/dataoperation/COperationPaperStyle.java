/*
 * Reads and writes paper-style items. The shared item columns go through the inherited
 * COperationItem methods. The form size, margin text and three header and footer blobs go into an
 * NT5_PAP_STYLE row keyed by the item ID. Selects build CPaperStyle objects through the site
 * factory and fill them with Read, which runs the parent reader before the paper-style table
 * reader. Insert and update run the parent step first, and the new item ID that keys the style row
 * comes from the parent insert.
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
import kr.lanleria.neotest5.data.CPaperStyle;
import kr.lanleria.neotest5.database.table.CNT5_PAP_STYLE;

public class COperationPaperStyle extends COperationItem
{
	public COperationPaperStyle(CSiteObject siteObject)
	{
		super(siteObject);
	}

	// ============================================================
	//  GetMethod
	// ============================================================
	public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception
	{
		CQueryHelper qh;
		ResultSet    dr;
		CPaperStyle  paperStyle;

		qh = this._database.get_nt5Select().GetQHPaperStyleSelect(iItemID);
		dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// Only the first row is read; no row at all throws DataBase_CannotReadData.
			if (dr.next())
			{
				paperStyle = this._siteObject.get_factory().CreatePaperStyle(iItemID);
				this.Read(dr, paperStyle);
			}
			else
			{
				throw new CNTException("DataBase_CannotReadData");
			}
		}
		finally
		{
			// Closes the command and reader whether the read succeeds or throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		return paperStyle;
	}

	// ------------------------------------------------------------
	//  ItemListSelect
	// ------------------------------------------------------------
	public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception
	{
		CQueryHelper qh;
		ResultSet    dr;
		CPaperStyle  paperStyle;

		// Appends to the caller's listItem one object per returned row, in query order, with each
		// ID taken from the row's ITEM_ID column; listItem is not cleared first.
		qh = _database.get_nt5Select().GetQHPaperStyleListSelect(listItemID);
		dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			while (dr.next())
			{
				paperStyle = this._siteObject.get_factory().CreatePaperStyle(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
				this.Read(dr, paperStyle);
				listItem.add(paperStyle);
			}
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	// ============================================================
	// Insert
	// ============================================================
	// ------------------------------------------------------------
	// Insert
	// ------------------------------------------------------------
	public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception
	{
		CPaperStyle      paperStyle;
		int              iItemIDNew;
		CNT5_PAP_STYLE   nt5PapStyle;

		paperStyle = (CPaperStyle)item;
		// The cast throws ClassCastException for other item types, so this check only catches a
		// null item.
		if(paperStyle == null)
		{
			throw new CNTException("Item_DiffrentType");
		}

		// Item INSERT
		iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

		// Page Style INSERT
		nt5PapStyle = new CNT5_PAP_STYLE(this._database.CreateQueryBuilder());
		// The ID returned by the parent insert keys the style row.
		nt5PapStyle.set_PAP_STYLE_ID(iItemIDNew);

		nt5PapStyle.set_FRM_WIDTH(paperStyle.get_iFormWidth());
		nt5PapStyle.set_FRM_HEIGHT(paperStyle.get_iFormHeight());
		nt5PapStyle.set_MARG_INFO(paperStyle.get_sMarginInformation());

		// Each blob is inserted through the inherited InsertBlob and its returned ID is stored in
		// its column before the style row itself is inserted.
		nt5PapStyle.set_BLOB_ID_HEAD_PSG_1(this.InsertBlob(queryConnection, paperStyle.get_blobHeader1(), itemIDChangeSet));
		nt5PapStyle.set_BLOB_ID_HEAD_PSG_2(this.InsertBlob(queryConnection, paperStyle.get_blobHeader2(), itemIDChangeSet));
		nt5PapStyle.set_BLOB_ID_FOOT_PSG(this.InsertBlob(queryConnection, paperStyle.get_blobFooter(), itemIDChangeSet));

		_database.Insert(queryConnection, nt5PapStyle);

		return iItemIDNew;
	}

	// ============================================================
	// Update
	// ============================================================
	// ------------------------------------------------------------
	// Update
	// ------------------------------------------------------------
	public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception
	{
		CPaperStyle     paperStyleOld, paperStyleNew;
		CNT5_PAP_STYLE  nt5PapStyle;

		paperStyleOld = (CPaperStyle)itemOld;
		paperStyleNew = (CPaperStyle)itemNew;
		if(paperStyleOld == null || paperStyleNew == null)
		{
			throw new CNTException("Item_DiffrentType");
		}

		// Item UPDATE
		super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

		// Page Style UPDATE
		nt5PapStyle = new CNT5_PAP_STYLE(this._database.CreateQueryBuilder());
		// The row is keyed by the new item's ID, and only fields that differ between old and new
		// are set on it.
		nt5PapStyle.set_PAP_STYLE_ID(paperStyleNew.get_iItemID());

		// 페이지Width
		if(paperStyleOld.get_iFormWidth() != paperStyleNew.get_iFormWidth())
		{
			nt5PapStyle.set_FRM_WIDTH(paperStyleNew.get_iFormWidth());
		}
		// 페이지Height
		if(paperStyleOld.get_iFormHeight() != paperStyleNew.get_iFormHeight())
		{
			nt5PapStyle.set_FRM_HEIGHT(paperStyleNew.get_iFormHeight());
		}

		// The margin strings are compared by reference, so an equal but separate string still
		// counts as changed and is set.
		if(paperStyleOld.get_sMarginInformation() != paperStyleNew.get_sMarginInformation())
		{
    	nt5PapStyle.set_MARG_INFO(paperStyleNew.get_sMarginInformation());
		}

		// The style row is updated before the three blobs are compared and written through the
		// inherited UpdateBlob.
		_database.Update(queryConnection, nt5PapStyle);

		// 머릿글
		UpdateBlob(queryConnection, paperStyleOld.get_blobHeader1(), paperStyleNew.get_blobHeader1());
		// 부제
		UpdateBlob(queryConnection, paperStyleOld.get_blobHeader2(), paperStyleNew.get_blobHeader2());
		// 꼬릿글
		UpdateBlob(queryConnection, paperStyleOld.get_blobFooter(), paperStyleNew.get_blobFooter());
	}

	// ------------------------------------------------------------
	//  Read
	// ------------------------------------------------------------
	protected void Read(ResultSet dr, CItem item) throws Exception
	{
		CPaperStyle paperStyle;

		paperStyle = (CPaperStyle)item;
		// Checks null only; a wrong type already fails at the cast above.
		if (paperStyle == null)
		{
			throw new CNTException("Item_DiffrentType");
		}

		// Parent item columns are read first, then the paper-style table columns.
		super.Read(dr, paperStyle);
		_database.get_nt5Read().TblPaperStyleRead(dr, paperStyle);
	}
}
