/*
 * Handles the recycle bin for items placed in folders: it lists a user's recycled folder items and
 * marks them as permanently deleted. Records are keyed by user ID, folder ID and child item ID.
 * Deletion updates a flag and a timestamp rather than removing the row. The list form inlines the
 * same update as the single form instead of delegating to it.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CRecycle;
import kr.lanleria.neotest5.data.CRecycleFolderItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_RCY_FLD_ITEM;

public class COperationRecycleFolderItem implements IOperationRecycle {
    protected CSiteObject   _siteObject = null;
    protected CDatabase     _database   = null;

    public COperationRecycleFolderItem(CSiteObject siteObject) {
        _siteObject= siteObject;
        _database = siteObject.get_database();
    }

    // IOperationRecycle Interface 구현
    public void RecycleDelete(IQueryConnection queryConnection, List listRecycled) throws Exception {
        // Each element must be a CRecycleFolderItem. A wrong type stops the loop with
        // ClassCastException, after the updates for earlier elements have already been issued on
        // the connection. Each iteration takes its own timestamp, so items in one call can differ
        // by milliseconds.
        for (int i = 0; i < listRecycled.size(); i++) {
            CRecycle recycled = (CRecycle) listRecycled.get(i);
            CRecycleFolderItem rfi = (CRecycleFolderItem)recycled;

            CNT5_RCY_FLD_ITEM nt5RcyFldItem = new CNT5_RCY_FLD_ITEM(_database.CreateQueryBuilder());
            nt5RcyFldItem.set_USR_ID(rfi.get_iUserID());
            // The item key is the child's ID from the folder item, and the folder key comes from
            // the folder item's parent folder.
            nt5RcyFldItem.set_ITEM_ID(rfi.get_folderItem().get_typedItemIDChild().get_iItemID());
            nt5RcyFldItem.set_FLD_ID(rfi.get_folderItem().get_folder().get_iFolderID());
            
            // Delete 하지 않고 영구삭제 표시만 한다
            nt5RcyFldItem.set_ETNL_DEL_YN("Y");
            nt5RcyFldItem.set_ETNL_DEL_DTS(new Timestamp(System.currentTimeMillis()));

            _database.Update(queryConnection, nt5RcyFldItem);
        }
    }
    
    public void RecycleDelete(IQueryConnection queryConnection, CRecycle recycledItem) throws Exception {
        CRecycleFolderItem rfi = (CRecycleFolderItem)recycledItem;

        CNT5_RCY_FLD_ITEM nt5RcyFldItem = new CNT5_RCY_FLD_ITEM(_database.CreateQueryBuilder());
        nt5RcyFldItem.set_USR_ID(rfi.get_iUserID());
        nt5RcyFldItem.set_FLD_ID(rfi.get_folderItem().get_folder().get_iFolderID());
        // This uses the same key and the same flag as the list form, so both paths mark the
        // identical record.
        nt5RcyFldItem.set_ITEM_ID(rfi.get_folderItem().get_typedItemIDChild().get_iItemID());
        
        // Delete 하지 않고 영구삭제 표시만 한다
        nt5RcyFldItem.set_ETNL_DEL_YN("Y");
        nt5RcyFldItem.set_ETNL_DEL_DTS(new Timestamp(System.currentTimeMillis()));

        // DB Update 
        _database.Update(queryConnection, nt5RcyFldItem);
    }
    
    public List RecycleSelect(IQueryConnection queryConnection, int iUserID) throws Exception {
        List listRecycleFolder = new ArrayList();

        // Each row is read into the recycle record and into a folder item made by the factory. The
        // returned list is new on every call and empty when nothing is recycled.
        CQueryHelper qh = _database.get_nt5Select().GetQHRecycledFolderItem(iUserID);

        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader(queryConnection);

            while (dr.next()) {
                CRecycleFolderItem rfi = new CRecycleFolderItem();
                _database.get_nt5Read().TblRecycleFolderItemRead(dr, rfi);

                rfi.set_folderItem(_siteObject.get_factory().CreateFolderItem());
                _database.get_nt5Read().TblFolderItemRead(dr, rfi.get_folderItem());

                listRecycleFolder.add(rfi);
            }
        } finally {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
        
        return listRecycleFolder;
    }
}
