package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CBlobText;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.table.CNT5_BLOB_TXT;

/**
 * <p>Title: COperationBlobText </p>
 * <p>Description: TXT</p>
 */

public class COperationBlobText extends COperationBlob {
    public COperationBlobText(CSiteObject siteObject) {
        super(siteObject);
    }

    /**
     * CreateTempBlob
     * Blob객체를 만들음
     * @param iBlobID
     * @return
     */
    protected CBlob CreateTempBlob(int iBlobID)
    {
        return _siteObject.get_factory().CreateBlobText(iBlobID);
    }
    /**
     * GetQHBlobSelect
     * QueryHelper 리턴
     * @param iBlobID
     * @return
     */
    protected CQueryHelper GetQHBlobSelect(int iBlobID)
    {
        return _database.get_nt5Select().GetQHBlobTextSelect(iBlobID);
    }
    /**
     * GetQHBlobListSelect
     * QueryHelper 리턴
     * @param listBlobID
     * @return
     */
    protected CQueryHelper GetQHBlobListSelect(List listBlobID)
    {
        return _database.get_nt5Select().GetQHBlobTextListSelect(listBlobID);
    }
    /**
     * Read
     * DB에 읽은 정보를 어추트 해준다. READER
     * @param dr
     * @param blob
     * @throws java.lang.Exception
     */
    protected void Read(ResultSet dr, CBlob blob) throws Exception
    {
        //CBlobText타입으로 다운케스팅 처리
        CBlobText blobText = CBlobText.class.cast(blob);
        if (blobText == null)
            throw new CNTException("Blob_DiffrentType");
        //부모 Read 기능 호출
        super.Read(dr, blob);
        _database.get_nt5Read().TblBlobTextRead(dr, blobText);
    }
    /**
     * BlobInsert
     * Text파일을 입력한다 DB에
     * @param queryConnection
     * @param blob
     * @param itemIDChangeSet
     * @return
     * @throws java.lang.Exception
     */
    public int BlobInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception
    {
        CBlobText blobText = CBlobText.class.cast(blob);
        if (blobText == null)
            throw new CNTException("Blob_DiffrentType");
        // DB 입력
        int iBlobIDNew = super.BlobInsert(queryConnection, blob, itemIDChangeSet);

        // DB 입력
        CNT5_BLOB_TXT nt5BlobTxt = new CNT5_BLOB_TXT(_database.CreateQueryBuilder());

        nt5BlobTxt.set_BLOB_ID(iBlobIDNew);
        nt5BlobTxt.set_TXT_VAL(blobText.get_sText());
        _database.Insert(queryConnection, nt5BlobTxt);

        return iBlobIDNew;
    }
    /**
     * BlobUpdate
     * 수정한다.
     * @param queryConnection
     * @param blobOld
     * @param blobNew
     * @throws java.lang.Exception
     */
    public void BlobUpdate(IQueryConnection queryConnection, CBlob blobOld, CBlob blobNew) throws Exception
    {
        CBlobText blobTextNew = CBlobText.class.cast(blobNew);
        if (blobTextNew == null)
            throw new CNTException("Blob_DiffrentType");

        super.BlobUpdate(queryConnection, blobOld, blobNew);

        CBlobText blobTextOld = CBlobText.class.cast(blobOld);
        if (blobTextOld == null)
            throw new CNTException("Blob_DiffrentType");

        // DB 입력
        CNT5_BLOB_TXT nt5BlobTxt = new CNT5_BLOB_TXT(_database.CreateQueryBuilder());

        nt5BlobTxt.set_BLOB_ID(blobTextNew.get_iBlobID());
        if (blobTextOld.get_sText() != blobTextNew.get_sText())
            nt5BlobTxt.set_TXT_VAL(blobTextNew.get_sText());
        _database.Update(queryConnection, nt5BlobTxt);
    }
    /**
     * BlobDelete
     * 삭제한다.
     * @param queryConnection
     * @param iBlobID
     * @throws java.lang.Exception
     */
    public void BlobDelete(IQueryConnection queryConnection, int iBlobID) throws Exception
    {
        CNT5_BLOB_TXT nt5BlobTxt = new CNT5_BLOB_TXT(_database.CreateQueryBuilder());

        nt5BlobTxt.set_BLOB_ID(iBlobID);
        _database.Delete(queryConnection, nt5BlobTxt);
        super.BlobDelete(queryConnection, iBlobID);

    }
}
