/*
 * Handles the recycle bin for folders: it lists a user's recycled folders and marks them as
 * permanently deleted. Deletion is a soft update of the recycle record with a flag and a
 * timestamp, not a row removal. The list form repeats the single-item form for each element.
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
import kr.lanleria.neotest5.data.CRecycleFolder;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_RCY_FLD;

public class COperationRecycleFolder implements IOperationRecycle {
    protected CSiteObject   _siteObject = null;
    protected CDatabase     _database   = null;

    public COperationRecycleFolder(CSiteObject siteObject) {
        _siteObject= siteObject;
        _database = siteObject.get_database();
    }
    
    // IOperationRecycle Interface 구현
    public void RecycleDelete(IQueryConnection queryConnection, List listRecycled) throws Exception {
        // Each element must be a CRecycleFolder, because the delegated call casts it. An empty
        // list writes nothing.
        for (int i = 0; i < listRecycled.size(); i++) {
            CRecycle recycled = (CRecycle) listRecycled.get(i);
            RecycleDelete(queryConnection, recycled);
        }        
    }
    
    public void RecycleDelete(IQueryConnection queryConnection, CRecycle recycledItem) throws Exception {
        CRecycleFolder rf = (CRecycleFolder)recycledItem;

        CNT5_RCY_FLD nt5RcyFld = new CNT5_RCY_FLD(_database.CreateQueryBuilder());
        // The record is keyed by folder ID and user ID, so only that user's entry for the folder
        // is flagged.
        nt5RcyFld.set_FLD_ID(rf.get_folder().get_iFolderID());
        nt5RcyFld.set_USR_ID(rf.get_iUserID());
        
        // Delete 하지 않고 영구삭제 표시만 한다
        nt5RcyFld.set_ETNL_DEL_YN("Y");
        // The timestamp is the JVM's current time at the moment of this call.
        nt5RcyFld.set_ETNL_DEL_DTS(new Timestamp(System.currentTimeMillis()));

        // DB Update 
        _database.Update(queryConnection, nt5RcyFld);
    }

    public List RecycleSelect(IQueryConnection queryConnection, int iUserID) throws Exception {
        List listRecycleFolder = new ArrayList();

        // Each row carries both the recycle record and the folder columns, which are read into two
        // objects. A fresh list is returned on every call, empty when nothing is recycled.
        CQueryHelper qh = _database.get_nt5Select().GetQHRecycledFolder(iUserID);

        ResultSet dr = null;
        try {
            dr = qh.ExecuteReader(queryConnection);

            while (dr.next()) {
                CRecycleFolder rf = new CRecycleFolder();
                _database.get_nt5Read().TblRecycleFolderRead(dr, rf);

                rf.set_folder(_siteObject.get_factory().CreateFolder());
                _database.get_nt5Read().TblFolderRead(dr, rf.get_folder());
                
                listRecycleFolder.add(rf);
            }
        } finally {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
        
        return listRecycleFolder;
    }

}
