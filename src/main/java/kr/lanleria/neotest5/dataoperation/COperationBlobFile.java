/*
 * Manages blobs whose content is a binary file on disk. The base blob operation writes the shared
 * blob row and returns its ID; this subclass then places the file in a folder chosen by
 * GetDetailPath and adds a blob-file row holding the physical path, download URL and file name.
 * The file is moved with FileMove, which copies it and then deletes the source, before each row is
 * written. Reads let the base class fill the common fields before the file columns are read.
 * Deletion looks up the stored path and logs it, then defers to the base class.
 */
package kr.lanleria.neotest5.dataoperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CFileUtil;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.table.CNT5_BLOB_FILE;
import kr.lanleria.neotest5.logger.CLoggerDebug;

/**
 * <p>Title: COperationBlobFile </p>
 * <p>Description: 바이너리 파일을 담는 Blob 객체 Operation</p>
 */

public class COperationBlobFile extends COperationBlob {
    public COperationBlobFile(CSiteObject siteObject) {
        super(siteObject);
    }

    /**
     * CreateTempBlob
     * 임시로 Blob 객체를 만든다.
     * @param iBlobID
     * @return
     */
    protected CBlob CreateTempBlob(int iBlobID)
    {
        return _siteObject.get_factory().CreateBlobFile(iBlobID);
    }
    /**
     * GetQHBlobSelect
     * Blob을 읽기 위한 쿼리 헬퍼
     * @param iBlobID
     * @return
     */
    protected CQueryHelper GetQHBlobSelect(int iBlobID)
    {
        return _database.get_nt5Select().GetQHBlobFileSelect(iBlobID);
    }
    /**
     * GetQHBlobListSelect
     * 여러개의 Blob을 읽기 위한 쿼리 헬퍼
     * @param listBlobID
     * @return
     */
    protected CQueryHelper GetQHBlobListSelect(List listBlobID)
    {
        return _database.get_nt5Select().GetQHBlobFileListSelect(listBlobID);
    }
    /**
     * Read
     * Blob 객체로 읽기
     * @param dr
     * @param blob
     */
    protected void Read(ResultSet dr, CBlob blob) throws Exception
    {
        // Class.cast returns null only for a null argument and throws ClassCastException for any
        // other type, so the CNTException here covers a null blob only. The base columns are read
        // before the file-specific ones.
        CBlobFile blobFile = CBlobFile.class.cast(blob);
        if (blobFile == null)
            throw new CNTException("Blob_DiffrentType");
        super.Read(dr, blob);
        _database.get_nt5Read().TblBlobFileRead(dr, blobFile);
    }

    public int BlobInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception {
        // Attachment files are renamed to their blob ID on disk.
        String sPathAlias = _siteObject.get_siteInfo().get_sPathAliasAttachFile();
        return BlobInsert(queryConnection, blob, itemIDChangeSet, sPathAlias, true);
    }

    public int BlobPackageFileInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception {
        // Package files keep their original name on disk, because the last argument is false.
        String sPathAlias = this._siteObject.get_siteInfo().get_sPathAliasPackageFilePath();
        return BlobInsert(queryConnection, blob, itemIDChangeSet, sPathAlias,false);
    }

    public int BlobUserFileInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception {
        String sPathAlias = this._siteObject.get_siteInfo().get_sPathAliasUserFilePath();
        return BlobInsert(queryConnection, blob, itemIDChangeSet, sPathAlias, true);
    }

    /**
     * BlobInsert
     * 첨부파일 삽입
     * @param queryConnection
     * @param blob
     * @param itemIDChangeSet
     * @return
     * @throws Exception
     */
    private int BlobInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet,String sPathAlias, boolean boolChangeFileName) throws Exception
    {
        // Same cast rule as in Read: only a null blob reaches the CNTException.
        CBlobFile blobFile = CBlobFile.class.cast(blob);
        if (blobFile == null)
            throw new CNTException("Blob_DiffrentType");
        // DB 입력 - 새로운 BLOB ID를 얻어옴
        int iBlobIDNew = super.BlobInsert(queryConnection, blob, itemIDChangeSet);

        // FS 입력
        //첨부파일이 저장되는 위치로 저장
        CPathPair pathPairBase = _siteObject.get_siteInfo().GetAliasPath(sPathAlias);
        // The base insert must run first, because the new blob ID selects the subfolder in
        // GetDetailPath and may become the stored file name.
        CPathPair pathPair = GetDetailPath(pathPairBase, iBlobIDNew);

        // 파일명이 겹치는게 없는지 확인하고 겹치는 것이 없다면 생성
        //파일 이름 중복 검사
        String sNotExistFileName = CFileUtil.GetNotExistFileName(pathPair.PathPhysical, blobFile.get_sFileName());
        //디렉토리가 없다면 생성
        CFileUtil.CreateDirectory(pathPair.PathPhysical);

        // With renaming on, only the extension after the last dot is kept. For example,
        // "report.pdf" with ID 123 becomes "123.pdf", and "README" becomes "123".
        if (boolChangeFileName)
        {
            //저장되는 파일 이름
            //해당 첨부파일이 가진 BID번호를 이용해 이름을 변경한다,
            int iExtIndex = sNotExistFileName.lastIndexOf(".");
            sNotExistFileName = iBlobIDNew + (iExtIndex < 0 ? "" : sNotExistFileName.substring(iExtIndex));
        }

        //실제 저장될 파일경로
        String sFilePath =  pathPair.PathPhysical + sNotExistFileName;

        //첨부파일 이동
        FileMove(blobFile.get_sFilePath(), sFilePath);

        // The blob object is updated in place, so the caller sees the new physical path and URL
        // after the insert.
        blobFile.set_sFilePath(sFilePath);
        blobFile.set_sDownloadURL(pathPair.PathVirtual+sNotExistFileName);
        // DB 입력
        CNT5_BLOB_FILE nt5BlobFile = new CNT5_BLOB_FILE(_database.CreateQueryBuilder());

        nt5BlobFile.set_BLOB_ID(iBlobIDNew);
        nt5BlobFile.set_DOWN_URL(blobFile.get_sDownloadURL());
        // FILE_NM keeps the name the user gave, even when the file on disk was renamed to the ID.
        nt5BlobFile.set_FILE_NM(blobFile.get_sFileName());
        nt5BlobFile.set_FILE_PHY_PATH(blobFile.get_sFilePath());
        _database.Insert(queryConnection, nt5BlobFile);

        // 리턴
        return iBlobIDNew;
    }

    /**
     * BlobUpdate
     * 첨부를 수정하는 작업을 한다.
     * @param queryConnection
     * @param blobOld
     * @param blobNew
     * @throws Exception
     */
    public void BlobUpdate(IQueryConnection queryConnection, CBlob blobOld, CBlob blobNew) throws Exception
    {
        CBlobFile blobFileNew = CBlobFile.class.cast(blobNew);
        if (blobFileNew == null)
            throw new CNTException("Blob_DiffrentType");

        super.BlobUpdate(queryConnection, blobOld, blobNew);

        CBlobFile blobFileOld = CBlobFile.class.cast(blobOld);
        if (blobFileOld == null)
            throw new CNTException("Blob_DiffrentType");

        // Updates always use the attachment alias, whatever alias the blob was first inserted
        // under.
        CPathPair pathPairBase = _siteObject.get_siteInfo().GetAliasPath(_siteObject.get_siteInfo().get_sPathAliasAttachFile());
        CPathPair pathPair = GetDetailPath(pathPairBase, blobNew.get_iBlobID());

        // 파일명이 겹치는게 없는지 확인하고 겹치는 것이 없다면 생성
        String sNotExistFileName = CFileUtil.GetNotExistFileName(pathPair.PathPhysical, blobFileNew.get_sFileName());
        CFileUtil.CreateDirectory(pathPair.PathPhysical);
        // The new file is first moved into the folder for the existing blob ID, under a name
        // checked against that folder.
        FileMove(blobFileNew.get_sFilePath(), pathPair.PathPhysical + sNotExistFileName);

        blobFileNew.set_sFilePath(pathPair.PathPhysical + sNotExistFileName);
        blobFileNew.set_sDownloadURL(pathPair.PathVirtual +sNotExistFileName);
        // A changed file takes the old file's place, and the row keeps pointing at it.
        if(!CConvert.DateToString(blobFileOld.get_dUpdated(), "yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(blobFileNew.get_dUpdated(), "yyyy-MM-dd HH:mm:ss"))){
            // Dates are compared as text to the second. When they differ and the moved file
            // exists, a second FileMove overwrites the old physical file, and the path and URL
            // fall back to the old ones.
            if(new File(blobFileNew.get_sFilePath()).exists()){
                FileMove(blobFileNew.get_sFilePath(),blobFileOld.get_sFilePath());
                blobFileNew.set_sFilePath(blobFileOld.get_sFilePath());
                blobFileNew.set_sDownloadURL(blobFileOld.get_sDownloadURL());
            }
        }

        // DB 입력
        CNT5_BLOB_FILE nt5BlobFile = new CNT5_BLOB_FILE(_database.CreateQueryBuilder());

        nt5BlobFile.set_BLOB_ID(blobFileNew.get_iBlobID());
        nt5BlobFile.set_DOWN_URL(blobFileNew.get_sDownloadURL());
        // FILE_NM is set only when the name changed. The URL and physical path are always set.
        if (!blobFileOld.get_sFileName().equals(blobFileNew.get_sFileName()))
            nt5BlobFile.set_FILE_NM(blobFileNew.get_sFileName());
        nt5BlobFile.set_FILE_PHY_PATH(blobFileNew.get_sFilePath());
        _database.Update(queryConnection, nt5BlobFile);
    }

    /**
     * GetDetailPath
     * 시스템 구성에 따라 첨부파일들이 저장되는 위치가 다양하게 됨
     * @param pathPairBase
     * @param iBlobFileCount
     * @return
     */
    protected CPathPair GetDetailPath(CPathPair pathPairBase, int iBlobFileCount) {

        String subFolderPath = "";

        // ID puts files directly in the base folder. RANDOM adds two random two-digit folders, for
        // example 7 and 42 give "07/42/". Y adds a year folder only, and YMD adds year, month and
        // day folders. Any other value, including null or empty, adds year and month.
        String sPathAliasType = this._siteObject.get_siteInfo().get_sPathAliasType();
        if (sPathAliasType == null)
            sPathAliasType = "";

        //ID 방식이면 하위 폴더를 만들지 않는다.
        if(!sPathAliasType.equals("ID")){
            //랜덤하게 생성되는 경우
            if(sPathAliasType.equals("RANDOM")){
                //무작위로 숫자를 생성. 0 ~ 99
                int d1 = new Random().nextInt(100);
                int d2 = new Random().nextInt(100);

                //10 미만이면 앞에 0을 붙인다
                subFolderPath = ((d1 < 10 ? "0" + d1 :""+d1 )+"/")+(d2 < 10 ? "0" + d2 :""+d2 )+"/";
            }
            else{
                Calendar cal = Calendar.getInstance();

                int year = cal.get(Calendar.YEAR);				//현재 년도 추출
                int month = cal.get(Calendar.MONTH) + 1;		//현재 월 추출
                int date = cal.get(Calendar.DATE);              //현재 일자 추출

                //년도 폴더
                subFolderPath = year + "/";

                //월 폴더
                if (!sPathAliasType.equals("Y")) {
                    // Month and day are zero-padded, so March gives "03/" and the 5th gives "05/".
                    subFolderPath += (month < 10 ? "0" + month :""+month )+"/";
                }
                //일자까지 폴더
                if(sPathAliasType.equals("YMD")){
                    subFolderPath += (date < 10 ? "0" + date :""+date )+"/";
                }
            }
        }

        CPathPair pathPair = new CPathPair(pathPairBase.PathPhysical, pathPairBase.PathVirtual);
        // A trailing backslash makes every backslash in the physical path become a slash, so
        // "C:\files\" becomes "C:/files/". A path ending in neither character gets a slash
        // appended.
        if (!pathPair.PathPhysical.endsWith("/")) {
            if (pathPair.PathPhysical.endsWith("\\"))
                pathPair.PathPhysical = pathPair.PathPhysical.replaceAll("\\\\", "/");
            else
                pathPair.PathPhysical = pathPair.PathPhysical + "/";
        }

        if(!pathPair.PathVirtual.endsWith("/")){
            pathPair.PathVirtual += "/";
        }

        // Both paths share the same subfolder, so the physical file and its download URL stay in
        // step.
        pathPair.PathPhysical = pathPair.PathPhysical + subFolderPath;
        pathPair.PathVirtual = pathPair.PathVirtual + subFolderPath;

        return pathPair;
    }

    public void BlobDelete(IQueryConnection queryConnection, int iBlobID) throws Exception
    {
        // 첨부된 파일의 정보를 얻음
        CNT5_BLOB_FILE nt5BlobFile = new CNT5_BLOB_FILE(_database.CreateQueryBuilder());

        nt5BlobFile.set_BLOB_ID(iBlobID);
        // Setting FILE_PHY_PATH to an empty value marks it as the column to read back.
        nt5BlobFile.set_FILE_PHY_PATH(""); // 읽어 올 필드

        ResultSet dr= null;
        try
        {
            dr = _database.SelectReader(queryConnection, nt5BlobFile);

            // A blob with no file row raises CNTException, and the base delete is not reached.
            if (dr.next())
            {
                String sAttachFilePathPhysical;
                sAttachFilePathPhysical = CDataReaderUtil.GetString(dr, "FILE_PHY_PATH");
                CLoggerDebug.log("sAttachFilePathPhysical:::" + sAttachFilePathPhysical);
            }
            else
            {
                throw new CNTException("DataBase_CannotReadData");
            }
        }
        finally
        {
            try
            {
                // If SelectReader threw, dr is still null here, and the resulting exception is
                // only logged.
                dr.close();
            }
            catch(Exception e)
            {
                CLoggerDebug.error(e.toString());
            }
        }

        // The base delete runs only after the file row was found.
        super.BlobDelete(queryConnection, iBlobID);
    }

    /**
     * FileMove
     * 파일복사 옮기고 삭제한다.
     * @param sourceFilePath
     * @param destFilePath
     */
    private void FileMove(String sourceFilePath, String destFilePath) throws Exception{

        InputStream source = new FileInputStream(sourceFilePath);
        try
        {
            OutputStream  dest = new FileOutputStream(destFilePath);
            try
            {
                // Data is copied in 5 MB chunks. The loop ends when read returns 0 or -1.
                byte[] buf = new byte[5*1024*1024];
                int len;
                while ((len = source.read(buf)) > 0)
                {
                    dest.write(buf, 0, len);
                }
                buf = null;
            }
            finally
            {
                // Both streams are closed in finally blocks even when the copy fails. In that case
                // the exception propagates and the source file is not deleted.
                dest.close();
            }
        }
        finally
        {
            source.close();
        }
        //원본파일 삭제한다.
        new File(sourceFilePath).delete();
    }
}
