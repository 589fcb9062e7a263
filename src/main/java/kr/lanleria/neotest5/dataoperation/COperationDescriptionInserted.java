/*
 * Loads and stores description-inserted items, whose own table row links an item ID to one body
 * blob. Each operation defers to the item base class for the shared item columns before handling
 * the description part. Inserts take the item ID from the base insert, then insert the body blob
 * and store its ID in the description row. Updates change the base item and the body blob but
 * leave the description row unchanged. Reads fill base fields first, then description fields.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CDescriptionInserted;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.table.CNT5_INSDSC;

/**
 * <p>Title: COperationDescriptionInserted </p>
 * <p>Description: 기술정보(Description Inserted) (단독 객체)</p>
 */

public class COperationDescriptionInserted extends COperationItem {
    public COperationDescriptionInserted(CSiteObject siteObject) {
        super(siteObject);
    }
    /**
     * ItemSelect
     * 읽어오는 기능
     * @param queryConnection
     * @param iItemID
     * @return
     * @throws java.lang.Exception
     */
    public CItem ItemSelect(IQueryConnection queryConnection, int iItemID) throws Exception
    {
        // A single-item read expects exactly one matching row.
        CQueryHelper qh = _database.get_nt5Select().GetQHDescriptionInsertedSelect(iItemID);

        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            // When no row matches, CNTException is thrown instead of returning null.
            if (dr.next())
            {
                CDescriptionInserted descriptionInserted = _siteObject.get_factory().CreateDescriptionInserted(iItemID);
                Read(dr, descriptionInserted);
                return descriptionInserted;
            }
            else
            {
                throw new CNTException("DataBase_CannotReadData");
            }
        }
        finally
        {
            // The command and reader are closed even when reading or building the object fails.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    /**
     * ItemListSelect
     * 리스트 어더로 읽어오는 기능
     * @param queryConnection
     * @param listItemID
     * @param listItem
     * @throws java.lang.Exception
     */
    public void ItemListSelect(IQueryConnection queryConnection, List listItemID, List listItem) throws Exception
    {
        // One query fetches all requested IDs.
        CQueryHelper qh = _database.get_nt5Select().GetQHDescriptionInsertedListSelect(listItemID);

        ResultSet dr = null;
        try
        {
            // Rows are appended to listItem in the order the query returns them. IDs with no row
            // add nothing, and no error is raised for them.
            dr = qh.ExecuteReader(queryConnection);
            // 데이터 읽기
            while (dr.next())
            {

                //factory에서 생성
                CDescriptionInserted descriptionInserted = _siteObject.get_factory().CreateDescriptionInserted(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));

                Read(dr, descriptionInserted);
                listItem.add(descriptionInserted);
            }
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    /**
     * ItemInsert
     * 아이템을 삽입한다..
     * @param queryConnection
     * @param item
     * @param itemIDChangeSet
     * @return
     * @throws java.lang.Exception
     */
    public int ItemInsert(IQueryConnection queryConnection, CItem item, CItemIDChangeSet itemIDChangeSet) throws Exception
    {
        // Class.cast throws ClassCastException for a wrong type, so this check only turns a null
        // item into CNTException.
        CDescriptionInserted descriptionInserted = CDescriptionInserted.class.cast(item);
        if (descriptionInserted == null)
            throw new CNTException("Item_DiffrentType");

        // 부모의 Insert를 호출한다.
        int iItemIDNew = super.ItemInsert(queryConnection, item, itemIDChangeSet);

        CNT5_INSDSC nt5InsDsc = new CNT5_INSDSC(_database.CreateQueryBuilder());
        // 삽입
        nt5InsDsc.set_INSDSC_ID(iItemIDNew);
        // InsertBlob stores the body and returns the blob ID that this row points to. It shares
        // itemIDChangeSet with the item insert.
        nt5InsDsc.set_BLOB_ID_BODY(InsertBlob(queryConnection, descriptionInserted.get_blobBody(), itemIDChangeSet));
        _database.Insert(queryConnection, nt5InsDsc);

        return iItemIDNew;
    }
    /**
     * ItemUpdate
     * @param queryConnection
     * @param itemOld
     * @param itemNew
     * @param itemIDChangeSet
     * @throws java.lang.Exception
     */
    public void ItemUpdate(IQueryConnection queryConnection, CItem itemOld, CItem itemNew, CItemIDChangeSet itemIDChangeSet, int iUserID) throws Exception
    {
        CDescriptionInserted descriptionInsertedOld = CDescriptionInserted.class.cast(itemOld);
        CDescriptionInserted descriptionInsertedNew = CDescriptionInserted.class.cast(itemNew);
        // Both items are checked before the base update runs, so a null item changes nothing.
        if (descriptionInsertedOld == null || descriptionInsertedNew == null)
            throw new CNTException("Item_DiffrentType");


        // Only the body blob is updated after the base item, because the description row holds
        // nothing else.
        super.ItemUpdate(queryConnection, itemOld, itemNew, itemIDChangeSet, iUserID);

        // Blob 갱신
        UpdateBlob(queryConnection, descriptionInsertedOld.get_blobBody(), descriptionInsertedNew.get_blobBody());
    }
    /**
     * Read
     * DB리딩
     * @param dr
     * @param item
     */
    protected void Read(ResultSet dr, CItem item) throws Exception
    {
        CDescriptionInserted descriptionInserted = CDescriptionInserted.class.cast(item);
        if (descriptionInserted == null)
            throw new CNTException("Item_DiffrentType");
        // The base item columns are read before the description table columns from the same row.
        super.Read(dr, descriptionInserted);

        _database.get_nt5Read().TblDescriptionInsertedRead(dr, descriptionInserted);
    }

}
