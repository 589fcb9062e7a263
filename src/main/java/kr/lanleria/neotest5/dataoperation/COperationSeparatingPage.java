/*
 * Stores separating pages, which are items with a body blob and a form width and height, by
 * extending the inherited item operations with one extra table row. Insert and update run the
 * inherited item step first, then write the page row keyed by the item ID. The body blob goes
 * through InsertBlob or UpdateBlob. The select methods read one or many rows and fill each page
 * through Read, which sets the base item fields before the page fields.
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
import kr.lanleria.neotest5.data.CSeparatingPage;
import kr.lanleria.neotest5.database.table.CNT5_SEP_PSG;

public class COperationSeparatingPage extends COperationItem {
    
    public COperationSeparatingPage(CSiteObject siteObject) {
        super(siteObject);
    }
    
    //-------------------------------------------------------------------
    // COperationItem override
    //-------------------------------------------------------------------
    // 공통 Select
    public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception {
        CQueryHelper qh = _database.get_nt5Select().GetQHSeparatingPageSelect(iItemID);

        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader(queryConnection);

            // An ID with no row throws CNTException "DataBase_CannotReadData", and the finally
            // block still closes the reader and the command.
            if(dr.next() == false) throw new CNTException("DataBase_CannotReadData");

            CSeparatingPage separatingPage = _siteObject.get_factory().CreateSeparatingPage(iItemID);
            Read(dr, separatingPage);
            return separatingPage;

        } finally {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }   
    }

    public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception {
        // One query fetches all requested IDs, and each returned row is appended to listItem.
        // Missing IDs add nothing, and each page's ID comes from the row's ITEM_ID column.
        CQueryHelper qh = _database.get_nt5Select().GetQHSeparatingPageListSelect(listItemID);

        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader(queryConnection);

            while(dr.next()) {
                CSeparatingPage separatingPage = _siteObject.get_factory().CreateSeparatingPage(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
                Read(dr, separatingPage);
                
                listItem.add(separatingPage);
            }

        } finally {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }        
    }

    // 공통 Insert
    public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception {
        CSeparatingPage separatingPage = (CSeparatingPage)item;
        // A cast of null yields null, so this check rejects a null item. An item of another class
        // fails earlier, at the cast, with ClassCastException.
        if(separatingPage == null)  throw new CNTException("Item_DiffrentType");

        // The new ID from the base insert becomes SEP_PSG_ID, which links the page row to its item
        // row.
        int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

        // Insert CNT5_SEP_PSG
        CNT5_SEP_PSG nt5SepPsg = new CNT5_SEP_PSG(_database.CreateQueryBuilder());
        nt5SepPsg.set_SEP_PSG_ID(iItemIDNew);
        // The body blob is stored first, and the blob ID it returns is saved in BLOB_ID_BODY.
        nt5SepPsg.set_BLOB_ID_BODY( InsertBlob(queryConnection, separatingPage.get_blobBody(), itemIDChangeSet) );
        nt5SepPsg.set_FRM_WIDTH(separatingPage.get_iFormWidth());
        nt5SepPsg.set_FRM_HEIGHT(separatingPage.get_iFormHeight());
        
        _database.Insert(queryConnection, nt5SepPsg);

        return iItemIDNew;
    }
    
    // 공통 Update
    public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception {
        CSeparatingPage separatingPageOld = (CSeparatingPage)itemOld;
        CSeparatingPage separatingPageNew = (CSeparatingPage)itemNew;
        if(separatingPageOld == null || separatingPageNew == null)  throw new CNTException("Item_DiffrentType");
        // Base fields are updated before the page row. The page row's width and height are
        // assigned only when they differ from the old values.
        super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

        // Update
        CNT5_SEP_PSG nt5SepPsg = new CNT5_SEP_PSG(_database.CreateQueryBuilder());
        nt5SepPsg.set_SEP_PSG_ID(separatingPageNew.get_iItemID());
        if(separatingPageOld.get_iFormWidth() != separatingPageNew.get_iFormWidth())
            nt5SepPsg.set_FRM_WIDTH(separatingPageNew.get_iFormWidth());
        if(separatingPageOld.get_iFormHeight() != separatingPageNew.get_iFormHeight())
            nt5SepPsg.set_FRM_HEIGHT(separatingPageNew.get_iFormHeight());
        // After the row update, the old and new body blobs are passed to UpdateBlob; the blob ID
        // is not set on the row here.
        _database.Update(queryConnection, nt5SepPsg);
        
        // Update BlobData
        UpdateBlob(queryConnection, separatingPageOld.get_blobBody(), separatingPageNew.get_blobBody());
    }

    protected void Read(ResultSet dr, CItem item) throws Exception {
        CSeparatingPage separatingPage = (CSeparatingPage)item;
        // As in ItemInsert, a null item is rejected here, while an item of another type fails at
        // the cast.
        if(separatingPage == null)  throw new CNTException("Item_DiffrentType");
        super.Read(dr, separatingPage);

        // Page fields are read from the same row after the base fields, so the query behind dr
        // must return both sets of columns.
        _database.get_nt5Read().TblSeparatingPageRead(dr, separatingPage);
    }    
}
