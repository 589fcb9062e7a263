/*
 * Abstract base for storing and loading items: it writes an item's main CNT5_ITEM row plus its
 * child rows (classification codes, permissions, search keywords, attached files, extended
 * attributes) and reads those lists back for export. ItemInsert takes a fresh ID from the
 * "ITEM_ID" sequence and records the old-to-new ID pair in a CItemIDChangeSet. ItemUpdate rewrites
 * the main row and replaces every child table by delete-then-insert. Blob work goes to a per-type
 * IOperationBlob taken from the site object, and blob ID remaps flow back through the same change
 * set. Subclasses supply ItemSelect and ItemListSelect, which ItemExport calls before filling the
 * lists; every call runs on the caller's query connection.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.common.CConstant;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_FLD_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_ITEM;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_ATCHFILE;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_CLS_CD;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_EXT_ATTR;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_PERM;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_SRCH_WRD;
import kr.lanleria.neotest5.database.table.CNT5_RCY_FLD_ITEM;

public abstract class COperationItem implements IOperationItem{
    /**
     * Site configuration used to look up a blob operation for each blob type and, in
     * FolderItemRestore, the database utility.
     */
    protected CSiteObject _siteObject = null;
    /**
     * Database handle taken from the site object once, in the constructor; every query builder,
     * insert, update and delete here goes through it.
     */
    protected CDatabase _database = null;
    public COperationItem(CSiteObject siteObject){
        _siteObject = siteObject;
        _database = siteObject.get_database();
    }
    
    /**
     * Fills the given item from the current row of dr by handing both to the database reader's
     * TblItemRead; dr must already be positioned on a row.
     */
    protected void Read(ResultSet dr, CItem item) throws Exception{
        _database.get_nt5Read().TblItemRead(dr, item);
    }
    
    public abstract CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception;
    public abstract void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception;
    
    /**
     * Writes the item under a newly allocated ID, not under item.get_iItemID(); the item's own ID
     * is used only as the key of the change-set entry added at the end. Child rows follow the main
     * row, each tagged with the new ID, and the new ID is returned.
     */
    public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception{
        int iItemIDNew = _database.get_nt5Utility().GetNextSequence(queryConnection, "ITEM_ID");
        CNT5_ITEM nt5item = new CNT5_ITEM(_database.CreateQueryBuilder());    
        nt5item.set_ITEM_ID(iItemIDNew);
        nt5item.set_ITEM_TP(item.Type());
        // HASHCD stores whatever CItem.hashCode() returns at insert time.
        nt5item.set_HASHCD(item.hashCode());
        nt5item.set_REG_DTS(item.get_dRegistered());
        nt5item.set_MOD_DTS(item.get_dUpdated());
        nt5item.set_GIVE_QST_DTS(item.get_dAuthored());
        // Both dates are cut to "yyyy-MM-dd", so only the calendar day is compared: an expiry on
        // the same day as CConstant.dDateTimeMax, at any time of day, leaves EXP_DTS unset, and
        // any other day is stored.
        if(!CConvert.DateToString(CConstant.dDateTimeMax, "yyyy-MM-dd").
                equals(CConvert.DateToString(item.get_dExpired(), "yyyy-MM-dd")))
            nt5item.set_EXP_DTS(item.get_dExpired());
        nt5item.set_ORG(item.get_sSource());
        nt5item.set_INFO(item.get_sInfo());
        nt5item.set_AUTHOR_NM(item.get_sAuthor());
        nt5item.set_TITL(item.get_sTitle());
        nt5item.set_ITEM_TOT_LEN(item.get_iTotalLength());
        nt5item.set_LNK_ITEM_LEN(item.get_iLinkedItemLength());
        nt5item.set_AUTH_FNSH_YN(CConvert.ConvertYN(item.is_bAuthoringFinished()));
        nt5item.set_DEL_YN(CConvert.ConvertYN(item.is_bDeleted()));
        nt5item.set_CHK_QST_STAT(item.get_sSupervisionStatus());
        nt5item.set_REG_USR_ID(item.get_iRegistUserID());
        nt5item.set_MOD_USR_ID(item.get_iUpdateUserID());
        _database.Insert(queryConnection, nt5item);

        for(int i=0; i<item.get_listCodeID().size(); i++){
            // Codes are held as strings and parsed here; a non-numeric entry throws
            // NumberFormatException after the main row has already been inserted.
            int iCodeID = Integer.parseInt((String)item.get_listCodeID().get(i));
            CNT5_ITEM_CLS_CD nt5ItemClsCd = new CNT5_ITEM_CLS_CD(_database.CreateQueryBuilder());
            nt5ItemClsCd.set_ITEM_ID(iItemIDNew);
            nt5ItemClsCd.set_CLS_CD_ID(iCodeID);
            _database.Insert(queryConnection, nt5ItemClsCd);
        }

        for(int i=0; i<item.get_listItemPerm().size(); i++){
            CItem.CItemPerm itemPerm = (CItem.CItemPerm)item.get_listItemPerm().get(i);
            CNT5_ITEM_PERM nt5ItemPerm = new CNT5_ITEM_PERM(_database.CreateQueryBuilder());
            nt5ItemPerm.set_ITEM_ID(iItemIDNew);
            nt5ItemPerm.set_USR_ID(itemPerm.get_iUserID());
            nt5ItemPerm.set_PERM_CD(itemPerm.get_sPermCode());
            nt5ItemPerm.set_ALW_YN(CConvert.ConvertYN(itemPerm.is_bAllow()));
            _database.Insert(queryConnection, nt5ItemPerm);
        }

        // ORD is 1-based and follows list order, so keywords ["a", "b"] are stored with ORD 1 and
        // 2.
        int iSeq = 0;
        String sKeyword = null;
        for(int i=0; i<item.get_listKeyword().size(); i++){
            sKeyword = (String)item.get_listKeyword().get(i);
            CNT5_ITEM_SRCH_WRD nt5ItemSrchWrd = new CNT5_ITEM_SRCH_WRD(_database.CreateQueryBuilder());
            nt5ItemSrchWrd.set_ITEM_ID(iItemIDNew);
            nt5ItemSrchWrd.set_ORD(++iSeq);
            nt5ItemSrchWrd.set_SRCH_WRD(sKeyword);
            _database.Insert(queryConnection, nt5ItemSrchWrd);
        }

        // The counter is reset so attached-file ORD values also start at 1 rather than continuing
        // after the keywords.
        iSeq = 0;
        CItem.CAttachedFile attachedFile = null;
        for(int i=0; i<item.get_listAttachedFile().size(); i++){
            attachedFile = (CItem.CAttachedFile)item.get_listAttachedFile().get(i);
            // The blob is inserted first so its blob operation can record an old-to-new blob ID in
            // the change set. The lookup below then uses the mapped ID if one exists, else the
            // blob's own ID. Keys and values are decimal strings, so a blob with ID -3 mapped to
            // "57" gets BLOB_ID 57.
            InsertBlob(queryConnection, attachedFile.get_blobAttachedFile(), itemIDChangeSet);
            CNT5_ITEM_ATCHFILE nt5AttFile = new CNT5_ITEM_ATCHFILE(_database.CreateQueryBuilder());
            nt5AttFile.set_ITEM_ID(iItemIDNew);
            nt5AttFile.set_ORD(++iSeq);
            if(itemIDChangeSet.get_dicBlobID().containsKey(new StringBuffer(String.valueOf(attachedFile.get_blobAttachedFile().get_iBlobID())).toString()))
                nt5AttFile.set_BLOB_ID(Integer.parseInt(new StringBuffer().append(itemIDChangeSet.get_dicBlobID().get(new StringBuffer(String.valueOf(attachedFile.get_blobAttachedFile().get_iBlobID())).toString())).toString()));
            else
                nt5AttFile.set_BLOB_ID(attachedFile.get_blobAttachedFile().get_iBlobID());
            _database.Insert(queryConnection, nt5AttFile);
        }

        for(int i=0; i<item.get_listItemExtAttr().size(); i++){
            CItem.CItemExtAttr itemExtAttr = (CItem.CItemExtAttr)item.get_listItemExtAttr().get(i);
            CNT5_ITEM_EXT_ATTR nt5ItemExtAttr = new CNT5_ITEM_EXT_ATTR(_database.CreateQueryBuilder());
            nt5ItemExtAttr.set_ITEM_ID(iItemIDNew);
            nt5ItemExtAttr.set_ATTR_NM(itemExtAttr.get_AttrNM());
            nt5ItemExtAttr.set_ATTR_VAL(itemExtAttr.get_AttrVal());
            _database.Insert(queryConnection, nt5ItemExtAttr);
        }

        // The mapping is added only after every child row is written, so an exception anywhere
        // above leaves no entry for this item; an item with ID -1 inserted as 1024 adds "-1" ->
        // "1024".
        itemIDChangeSet.get_dicItemID().put(new StringBuffer(String.valueOf(item.get_iItemID())).toString(), new StringBuffer(String.valueOf(iItemIDNew)).toString());
        return iItemIDNew;
    }
    
    /**
     * Updates the row for itemNew's ID; the registration date and registering user are not set
     * here. itemOld is consulted only to find attached blobs that itemNew no longer references.
     * Each child table is cleared for the item and rebuilt from itemNew's lists.
     */
    public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception{
        CNT5_ITEM nt5item = new CNT5_ITEM(_database.CreateQueryBuilder());    
        nt5item.set_ITEM_ID(itemNew.get_iItemID());
        nt5item.set_ITEM_TP(itemNew.Type());
        nt5item.set_HASHCD(itemNew.hashCode());
        nt5item.set_MOD_DTS(itemNew.get_dUpdated());
        nt5item.set_GIVE_QST_DTS(itemNew.get_dAuthored());
        // Same day-level test as ItemInsert, but here the expiry column is set explicitly to null,
        // so an expiry stored earlier is cleared rather than left as it was.
        if(CConvert.DateToString(CConstant.dDateTimeMax, "yyyy-MM-dd").
                equals(CConvert.DateToString(itemNew.get_dExpired(), "yyyy-MM-dd")))
            nt5item.SetCustomField("EXP_DTS", null);
        else
            nt5item.set_EXP_DTS(itemNew.get_dExpired());
        nt5item.set_ORG(itemNew.get_sSource());
        nt5item.set_INFO(itemNew.get_sInfo());
        nt5item.set_AUTHOR_NM(itemNew.get_sAuthor());
        nt5item.set_TITL(itemNew.get_sTitle());
        nt5item.set_AUTH_FNSH_YN(CConvert.ConvertYN(itemNew.is_bAuthoringFinished()));
        nt5item.set_ITEM_TOT_LEN(itemNew.get_iTotalLength());
        nt5item.set_LNK_ITEM_LEN(itemNew.get_iLinkedItemLength());
        nt5item.set_DEL_YN(CConvert.ConvertYN(itemNew.is_bDeleted()));
        nt5item.set_CHK_QST_STAT(itemNew.get_sSupervisionStatus());
        nt5item.set_MOD_USR_ID(itemNew.get_iUpdateUserID());
        _database.Update(queryConnection, nt5item);

        // Every classification-code row of the item is removed first, so the inserts below leave
        // exactly itemNew's codes, whatever itemOld held.
        CNT5_ITEM_CLS_CD nt5ItemClsCdOld = new CNT5_ITEM_CLS_CD(_database.CreateQueryBuilder());
        nt5ItemClsCdOld.set_ITEM_ID(itemNew.get_iItemID());
        _database.Delete(queryConnection, nt5ItemClsCdOld);
        
        for(int i=0; i<itemNew.get_listCodeID().size(); i++){
            int iCodeID = Integer.parseInt((String)itemNew.get_listCodeID().get(i));
            CNT5_ITEM_CLS_CD nt5ItemClsCd = new CNT5_ITEM_CLS_CD(_database.CreateQueryBuilder());
            nt5ItemClsCd.set_ITEM_ID(itemNew.get_iItemID());
            nt5ItemClsCd.set_CLS_CD_ID(iCodeID);
            _database.Insert(queryConnection, nt5ItemClsCd);
        }

        CNT5_ITEM_PERM nt5ItemPermOld = new CNT5_ITEM_PERM(_database.CreateQueryBuilder());
        nt5ItemPermOld.set_ITEM_ID(itemNew.get_iItemID());
        _database.Delete(queryConnection, nt5ItemPermOld);
        
        for(int i=0; i<itemNew.get_listItemPerm().size(); i++){
            CItem.CItemPerm itemPerm = (CItem.CItemPerm)itemNew.get_listItemPerm().get(i);
            CNT5_ITEM_PERM nt5ItemPerm = new CNT5_ITEM_PERM(_database.CreateQueryBuilder());
            nt5ItemPerm.set_ITEM_ID(itemNew.get_iItemID());
            nt5ItemPerm.set_USR_ID(itemPerm.get_iUserID());
            nt5ItemPerm.set_PERM_CD(itemPerm.get_sPermCode());
            nt5ItemPerm.set_ALW_YN(CConvert.ConvertYN(itemPerm.is_bAllow()));
            _database.Insert(queryConnection, nt5ItemPerm);
        }

        // Keywords are rebuilt the same way, renumbered from ORD 1.
        CNT5_ITEM_SRCH_WRD nt5ItemSrchWrdOld = new CNT5_ITEM_SRCH_WRD(_database.CreateQueryBuilder());
        nt5ItemSrchWrdOld.set_ITEM_ID(itemNew.get_iItemID());
        _database.Delete(queryConnection, nt5ItemSrchWrdOld);
        int iSeq = 0;
        String sKeyword = null;
        for(int i=0; i<itemNew.get_listKeyword().size(); i++){
            sKeyword = (String)itemNew.get_listKeyword().get(i);
            CNT5_ITEM_SRCH_WRD nt5ItemSrchWrd = new CNT5_ITEM_SRCH_WRD(_database.CreateQueryBuilder());
            nt5ItemSrchWrd.set_ITEM_ID(itemNew.get_iItemID());
            nt5ItemSrchWrd.set_ORD(++iSeq);
            nt5ItemSrchWrd.set_SRCH_WRD(sKeyword);
            _database.Insert(queryConnection, nt5ItemSrchWrd);
        }

        CItem.CAttachedFile attachedFileOld = null;
        CItem.CAttachedFile attachedFileNew = null;
        // An old attachment whose blob ID matches no new attachment's blob ID has its blob deleted
        // through its type's blob operation. With old IDs [4, 9] and new IDs [9, -2], only blob 4
        // is deleted.
        for(int i=0; i<itemOld.get_listAttachedFile().size(); i++){
            attachedFileOld = (CItem.CAttachedFile)itemOld.get_listAttachedFile().get(i);
            boolean bDeleted = true;
            for(int j=0; j<itemNew.get_listAttachedFile().size(); j++){
                attachedFileNew = (CItem.CAttachedFile)itemNew.get_listAttachedFile().get(j);
                if(attachedFileOld.get_iBlobID() == attachedFileNew.get_iBlobID()){
                    bDeleted = false;
                    break;
                }
            }
            if(bDeleted)
                DeleteBlob(queryConnection, attachedFileOld.get_blobAttachedFile());
        }
        
        // All attachment rows are removed only after the blob pass above, then rebuilt from
        // itemNew in order.
        CNT5_ITEM_ATCHFILE nt5AttFileDelete = new CNT5_ITEM_ATCHFILE(_database.CreateQueryBuilder());
        nt5AttFileDelete.set_ITEM_ID(itemNew.get_iItemID());
        _database.Delete(queryConnection, nt5AttFileDelete);
        
        iSeq = 0;
        CItem.CAttachedFile attFile = null;
        for(int i=0; i<itemNew.get_listAttachedFile().size(); i++){
            attFile = (CItem.CAttachedFile)itemNew.get_listAttachedFile().get(i);
            // A negative blob ID is treated as not yet stored, so only those blobs are inserted;
            // attachments with zero or positive IDs point at their existing blob.
            if(attFile.get_blobAttachedFile().get_iBlobID() < 0)
                InsertBlob(queryConnection, attFile.get_blobAttachedFile(), itemIDChangeSet);    
            CNT5_ITEM_ATCHFILE nt5AttFile = new CNT5_ITEM_ATCHFILE(_database.CreateQueryBuilder());
            nt5AttFile.set_ITEM_ID(itemNew.get_iItemID());
            nt5AttFile.set_ORD(++iSeq);
            // A blob inserted just above, or remapped earlier in the same change set, is stored
            // under its new ID; otherwise its own ID is written unchanged.
            if(itemIDChangeSet.get_dicBlobID().containsKey(new StringBuffer(String.valueOf(attFile.get_blobAttachedFile().get_iBlobID())).toString())){
                String temp = (String)itemIDChangeSet.get_dicBlobID().get(new StringBuffer(String.valueOf(attFile.get_blobAttachedFile().get_iBlobID())).toString());
                nt5AttFile.set_BLOB_ID(Integer.parseInt(temp));
            }else{
                nt5AttFile.set_BLOB_ID(attFile.get_blobAttachedFile().get_iBlobID());
            }
            _database.Insert(queryConnection, nt5AttFile);
        }

        // Extended attributes are replaced in full: delete all for the item, then insert itemNew's
        // name/value pairs.
        CNT5_ITEM_EXT_ATTR nt5ItemExtAttrOld = new CNT5_ITEM_EXT_ATTR(_database.CreateQueryBuilder());
        nt5ItemExtAttrOld.set_ITEM_ID(itemNew.get_iItemID());
        _database.Delete(queryConnection, nt5ItemExtAttrOld);
        for(int i=0; i<itemNew.get_listItemExtAttr().size(); i++){
            CItem.CItemExtAttr itemExtAttr = (CItem.CItemExtAttr)itemNew.get_listItemExtAttr().get(i);
            CNT5_ITEM_EXT_ATTR nt5ItemExtAttr = new CNT5_ITEM_EXT_ATTR(_database.CreateQueryBuilder());
            nt5ItemExtAttr.set_ITEM_ID(itemNew.get_iItemID());
            nt5ItemExtAttr.set_ATTR_NM(itemExtAttr.get_AttrNM());
            nt5ItemExtAttr.set_ATTR_VAL(itemExtAttr.get_AttrVal());
            _database.Insert(queryConnection, nt5ItemExtAttr);
        }
    }
    
    /**
     * A soft delete: only DEL_YN becomes "Y"; child rows and blobs stay, so ItemRestore can undo
     * it.
     */
    public void ItemDelete(IQueryConnection queryConnection, int iItemID) throws Exception{
        CNT5_ITEM nt5Item = new CNT5_ITEM(_database.CreateQueryBuilder());
        nt5Item.set_ITEM_ID(iItemID);
        nt5Item.set_DEL_YN("Y");
        _database.Update(queryConnection, nt5Item);
    }
    
    public void FolderItemRestore(IQueryConnection queryConnection, int iUserID, int iFolderID, int iItemID) throws Exception{
        // An item that the utility reports as permanently deleted from this folder is left
        // untouched and the method returns.
        if(_siteObject.get_database().get_nt5Utility().IS_ETERNAL_DELETED_FOLDER_ITEM(queryConnection, iFolderID, iItemID))
            return;
            
        // Removes the CNT5_RCY_FLD_ITEM row matching this user, folder and item, then sets the
        // folder-item row's DEL_YN back to "N".
        CNT5_RCY_FLD_ITEM nt5RcyFldItem = new CNT5_RCY_FLD_ITEM(_database.CreateQueryBuilder());
        nt5RcyFldItem.set_ITEM_ID(iItemID);
        nt5RcyFldItem.set_USR_ID(iUserID);
        nt5RcyFldItem.set_FLD_ID(iFolderID);
        _database.Delete(queryConnection, nt5RcyFldItem);
        
        CNT5_FLD_ITEM nt5fldItem = new CNT5_FLD_ITEM(_database.CreateQueryBuilder());
        nt5fldItem.set_ITEM_ID(iItemID);
        nt5fldItem.set_FLD_ID(iFolderID);
        nt5fldItem.set_DEL_YN("N");
        _database.Update(queryConnection, nt5fldItem);
        
        // The item row itself is restored only when IS_LINKED_FOLDER_ITEM returns false for this
        // folder and item.
        if(!_siteObject.get_database().get_nt5Utility().IS_LINKED_FOLDER_ITEM(queryConnection, iFolderID, iItemID))
            ItemRestore(queryConnection, iItemID);
    }
    
    /**
     * Sets DEL_YN to "N", the reverse of ItemDelete; child rows are not touched.
     */
    public void ItemRestore(IQueryConnection queryConnection, int iItemID) throws Exception{
        CNT5_ITEM nt5Item = new CNT5_ITEM(_database.CreateQueryBuilder());
        nt5Item.set_ITEM_ID(iItemID);
        nt5Item.set_DEL_YN("N");
        _database.Update(queryConnection, nt5Item);
    }
    
    /**
     * Loads the item through the subclass's ItemSelect, then overwrites each child list with a
     * fresh query so the result carries full code paths, permissions, keywords, attachments and
     * attributes.
     */
    public CItem ItemExport(IQueryConnection queryConnection, int iItemID, List listItem) throws Exception{
        CItem item = ItemSelect(queryConnection, iItemID);
        item.set_listCodeFullString(ItemCodFullStringSelect(queryConnection, iItemID));
        item.set_listCLSCode(ItemCLSCodeSelect(queryConnection, iItemID));
        item.set_listItemPerm(ItemPermSelect(queryConnection, iItemID));
        item.set_listKeyword(ItemKeywordSelect(queryConnection, iItemID));
        item.set_listAttachedFile(ItemAttachedFileSelect(queryConnection, iItemID));
        item.set_listItemExtAttr(ItemExtAttrSelect(queryConnection, iItemID));

        // URLs are appended to the existing list rather than set, so the list must start empty;
        // otherwise entries would be duplicated, and the assertion stops that case.
        CAssert.IsTrue(item.get_listUrl().size() == 0);
        item.get_listUrl().addAll(ItemUrlSelect(queryConnection, iItemID));

        // Blob contents are fetched only for attachments whose blob is still empty, and only when
        // at least one such ID exists.
        List listEmptyBlobID = item.ListEmptyBlobID();
        if(listEmptyBlobID.size() > 0){
            Hashtable dicBlob = SelectBlobList(queryConnection, item.ListEmptyBlobID());
            item.SetBlob(dicBlob);
        }
            
        return item;
    }
    
    /**
     * Builds one CItem.CUrl from each result row; the reader and command are closed in finally
     * even when reading throws.
     */
    private List ItemUrlSelect(IQueryConnection queryConnection, int iItemID) throws SQLException{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemUrl(iItemID);
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);
            List listUrl = new ArrayList();
            
            while(dr.next())
                listUrl.add(new CItem.CUrl(dr));
            return listUrl;
        }finally{
            qh.CloseDbObject(qh.get_dbCommand(), dr);       
        }
    }
    
    /**
     * Joins CLS_CD_NM values into one "|"-terminated string per run of equal LEAF_CLS_CD_ID, so
     * rows must arrive grouped by leaf. Rows (5,"A"), (5,"B"), (7,"C") give ["A|B|", "C|"]; no
     * rows give an empty list.
     */
    protected List ItemCodFullStringSelect(IQueryConnection queryConnection, int iItemID) throws Exception{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemCodeFullStringSelect(iItemID);
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);
            int iLastLeafCodeID = -1;
            List listItemCode = new ArrayList();
            StringBuffer sb = new StringBuffer();
            while(dr.next()){
                int iLeafCodeID = CDataReaderUtil.GetInt0(dr, "LEAF_CLS_CD_ID");
                // -1 means no row has been read yet, so the first row never closes a group.
                if(-1 != iLastLeafCodeID && iLastLeafCodeID != iLeafCodeID){
                    listItemCode.add(sb.toString());
                    // capacity() is at least length(), and StringBuffer.delete clamps its end to
                    // the length, so this empties the buffer.
                    sb.delete(0, sb.capacity());
                }
                sb.append(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
                sb.append("|");
                iLastLeafCodeID = iLeafCodeID;
            }
            // The last group has no following row to close it, so it is added here.
            if(sb.length() != 0){
                listItemCode.add(sb.toString());
                sb.delete(0, sb.capacity());
            }
            return listItemCode;
        }
        finally{
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }    
    
    /**
     * Groups runs of rows by the pair (CLS_SCM_ID, LEAF_CLS_CD_ID), joining each run's CLS_CD_NM
     * values with a trailing "|". Rows (1,10,"A"), (1,10,"B"), (1,11,"C"), (2,11,"D") give
     * (1,"A|B|"), (1,"C|"), (2,"D|"); each entry keeps only the scheme ID.
     */
    public List ItemCLSCodeSelect(IQueryConnection queryConnection, int iItemID) throws Exception{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemCLSCodeSelect(iItemID);
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);
            int iLastSCMCodeID = -1;
            int iLastCLSRootID = -1;
            List listCLSCode = new ArrayList();
            StringBuffer sb = new StringBuffer();
            while(dr.next()){
                int iSCMCodeID = CDataReaderUtil.GetInt0(dr, "CLS_SCM_ID");
                int iCLSRootID = CDataReaderUtil.GetInt0(dr, "LEAF_CLS_CD_ID");
                if(-1 != iLastSCMCodeID && (iLastSCMCodeID != iSCMCodeID || iLastCLSRootID != iCLSRootID)){
                    listCLSCode.add(new CItem.CItemCLSCode(iLastSCMCodeID, sb.toString()));
                    sb.delete(0, sb.capacity());
                }
                sb.append(CDataReaderUtil.GetString(dr, "CLS_CD_NM"));
                sb.append("|");
                iLastSCMCodeID = iSCMCodeID;
                iLastCLSRootID = iCLSRootID;
            }
            if(sb.length() != 0){
                listCLSCode.add(new CItem.CItemCLSCode(iLastSCMCodeID, sb.toString()));
                sb.delete(0, sb.capacity());
            }
            return listCLSCode;
        }
        finally{
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    /**
     * Returns CLS_CD_ID values as decimal strings, the form ItemInsert and ItemUpdate parse back
     * with Integer.parseInt.
     */
    public List ItemCodeSelect(IQueryConnection queryConnection, int iItemID) throws Exception{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemCodeSelect(iItemID);
        List listItemCode = new ArrayList();
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);            
            while(dr.next())
                listItemCode.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"))).toString());
            return listItemCode;
        }
        finally{
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    
    /**
     * Keywords are returned in result order; insert and update number them by this list order.
     */
    public List ItemKeywordSelect(IQueryConnection queryConnection, int iItemID) throws Exception{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemKeyword(iItemID);
        List listKeyword = new ArrayList();
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);            
            while(dr.next())
                listKeyword.add(CDataReaderUtil.GetString(dr, "SRCH_WRD"));
            return listKeyword;
        }finally{
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    
    /**
     * Each row becomes a new CItem.CItemPerm filled by the database reader's TblItemPermRead.
     */
    public List ItemPermSelect(IQueryConnection queryConnection, int iItemID) throws Exception{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemPerm(iItemID);
        List listItemPerm = new ArrayList();
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);            
            while(dr.next()){
                CItem.CItemPerm itemPerm = new CItem.CItemPerm();
                _database.get_nt5Read().TblItemPermRead(dr, itemPerm);
                listItemPerm.add(itemPerm);
            }
            return listItemPerm;
        }finally{
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    
    /**
     * Only the blob ID of each attachment is filled; blob content is loaded later by ItemExport
     * through SelectBlobList and SetBlob.
     */
    public List ItemAttachedFileSelect(IQueryConnection queryConnection, int iItemID) throws Exception{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemAttachedFile(iItemID);
        List listAttachedFile = new ArrayList();
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);            
            while(dr.next()){
                CItem.CAttachedFile attachedFile = new CItem.CAttachedFile();
                attachedFile.set_iBlobID(CDataReaderUtil.GetInt0(dr, "BLOB_ID"));
                listAttachedFile.add(attachedFile);
            }
            return listAttachedFile;
        }finally{
            qh.CloseDbObject(dr);
        }
    }
    
    /**
     * Each row becomes a new CItem.CItemExtAttr filled by the database reader's
     * TblItemExtAttrRead.
     */
    public List ItemExtAttrSelect(IQueryConnection queryConnection, int iItemID) throws Exception{
        CQueryHelper qh = _database.get_nt5Select().GetQHItemExtAttrSelect(iItemID);
        List listItemExtAttr = new ArrayList();
        ResultSet dr = null;
        
        try{
            dr = qh.ExecuteReader(queryConnection);            
            while(dr.next()){
                CItem.CItemExtAttr itemExtAttr = new CItem.CItemExtAttr();
                _database.get_nt5Read().TblItemExtAttrRead(dr, itemExtAttr);
                listItemExtAttr.add(itemExtAttr);
            }
            return listItemExtAttr;
        }finally{
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    
    /**
     * Returns blobs keyed by their ID as a decimal string. An empty ID list returns an empty table
     * without querying.
     */
    protected Hashtable SelectBlobList(IQueryConnection queryConnection, List listBlobID) throws Exception{
        if(listBlobID.size() == 0)
            return new Hashtable();
            
        // The first query reads the BLOB_TP of the requested blobs; its reader is closed before
        // any blob operation runs.
        CQueryHelper qhType = _database.get_nt5Select().GetQHBlobTypeSelect(listBlobID);
        ArrayList listBlobType = new ArrayList();        
        ResultSet dr = null;
        
        try{
            dr = qhType.ExecuteReader(queryConnection);
            while(dr.next())
                listBlobType.add(CDataReaderUtil.GetString(dr, "BLOB_TP"));                
        }finally{
            qhType.CloseDbObject(qhType.get_dbCommand(), dr);
        }
        Hashtable dicBlob = new Hashtable();
        // For each type row, that type's blob operation is asked for the whole ID list, and its
        // results are merged; a blob returned twice overwrites its earlier entry under the same
        // key.
        for(int i=0; i<listBlobType.size(); i++){
            String eBlobType = CBlob.ParseBlobType((String)listBlobType.get(i));
            IOperationBlob operationBlob = _siteObject.GetOperationBlob(eBlobType);
            List listBlob = operationBlob.BlobListSelect(queryConnection, listBlobID);
            for(int j=0; j<listBlob.size(); j++){
                CBlob blob = (CBlob)listBlob.get(j);
                dicBlob.put(new StringBuffer(String.valueOf(blob.get_iBlobID())).toString(), blob);
            }
        }
        return dicBlob;
    }
    
    /**
     * The blob operation is chosen by blob.BlobType(). Callers in this class ignore the returned
     * value and read the new ID from the change set instead.
     */
    protected int InsertBlob(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception{
        IOperationBlob operationBlob = _siteObject.GetOperationBlob(blob.BlobType());
        return operationBlob.BlobInsert(queryConnection, blob, itemIDChangeSet);
    }
    
    /**
     * Dispatches like InsertBlob but calls the operation's BlobUserFileInsert.
     */
    protected int InsertUserFileBlob(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception{
        IOperationBlob operationBlob = _siteObject.GetOperationBlob(blob.BlobType());
        return operationBlob.BlobUserFileInsert(queryConnection, blob, itemIDChangeSet);
    }
    
    /**
     * The operation is chosen from the new blob's type, and both old and new blobs are passed to
     * it.
     */
    protected void UpdateBlob(IQueryConnection queryConnection, CBlob blobOld, CBlob blobNew) throws Exception{
        IOperationBlob operationBlob = _siteObject.GetOperationBlob(blobNew.BlobType());
        operationBlob.BlobUpdate(queryConnection, blobOld, blobNew);
    }
    
    /**
     * Only the blob ID is passed to the type's BlobDelete; the blob object itself is used just to
     * pick the operation.
     */
    protected void DeleteBlob(IQueryConnection queryConnection, CBlob blob) throws Exception{
        IOperationBlob operationBlob = _siteObject.GetOperationBlob(blob.BlobType());
        operationBlob.BlobDelete(queryConnection, blob.get_iBlobID());
    }
    
}
