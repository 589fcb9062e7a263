/*
 * Base for blob operations that read, insert, update and soft-delete rows of the NT5 blob table.
 * Subclasses supply the query helpers for single and list selects, and the concrete CBlob type
 * through CreateTempBlob. They may extend Read, BlobInsert, BlobUpdate and BlobDelete to handle
 * their own detail table, calling these versions for the shared columns. Every method works on the
 * IQueryConnection the caller passes in.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_BLOB;

public abstract class COperationBlob implements IOperationBlob {
	/* ************************************************************************************************************************************************
	* Member Variables
	**************************************************************************************************************************************************** */
	protected CSiteObject 	_siteObject = null;
	/**
	 * Taken from the site object once in the constructor; supplies query builders, the sequence
	 * generator, readers and the insert and update calls.
	 */
	protected CDatabase 	_database = null;

	/* *************************************************************************************
	 * Constructor
	 **************************************************************************************** */
	public COperationBlob(CSiteObject siteObject) {
		_siteObject = siteObject;
		_database = siteObject.get_database();
	}

	/* *************************************************************************************
	 * protected method
	 **************************************************************************************** */
	protected abstract CBlob CreateTempBlob(int iBlobID);
	protected abstract CQueryHelper GetQHBlobSelect(int iBlobID);
	protected abstract CQueryHelper GetQHBlobListSelect(List listBlobID);

	/* *************************************************************************************
	 * public method
	 **************************************************************************************** */
	public CBlob BlobSelect(IQueryConnection queryConnection, int iBlobID) throws Exception {
		CQueryHelper qh = GetQHBlobSelect(iBlobID);
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// An empty result raises DataBase_CannotReadData rather than returning null; if
			// several rows match, only the first is read.
			if(!dr.next())
			{
				throw new CNTException("DataBase_CannotReadData");
			}

			// The new object's ID comes from the row's BLOB_ID column, not from the iBlobID
			// argument.
			CBlob blob = CreateTempBlob(CDataReaderUtil.GetInt0(dr, "BLOB_ID"));
			Read(dr, blob);
			return blob;
		}
		finally
		{
			// Runs on success and on every exception, including the no-data one, so the reader and
			// command are closed in all cases.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public List BlobListSelect(IQueryConnection queryConnection, List listBlobID) throws Exception {
		CQueryHelper qh = GetQHBlobListSelect(listBlobID);
		ResultSet dr = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			// Stays empty, not null, when no ID matches; blobs appear in result-set order.
			List listBlob = new ArrayList();
			while(dr.next())
			{
				CBlob blob = CreateTempBlob(CDataReaderUtil.GetInt0(dr, "BLOB_ID"));
				Read(dr, blob);
				listBlob.add(blob);

				// The download URL is set only here, for file blobs; BlobSelect leaves it unset.
				if(blob instanceof CBlobFile)
				{
					CBlobFile blobFile = (CBlobFile)blob;
					blobFile.set_sDownloadURL(CDataReaderUtil.GetString(dr, "DOWN_URL"));
				}
			}
			return listBlob;
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public int BlobUserFileInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception {
		return BlobInsert(queryConnection, blob, itemIDChangeSet);
	}

	public int BlobInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception {
		// The row always gets a fresh ID from the BLOB_ID sequence; the blob's own ID serves only
		// as the old key in the change set.
		int iBlobIDNew = _database.get_nt5Utility().GetNextSequence(queryConnection, "BLOB_ID");

		CNT5_BLOB nt5Blob = new CNT5_BLOB(_database.CreateQueryBuilder());
		nt5Blob.set_BLOB_ID(iBlobIDNew);
		nt5Blob.set_BLOB_TP(CBlob.BlobTypeToString(blob.BlobType()));
		// HASHCD stores blob.hashCode(), whatever CBlob defines that to be; BlobUpdate compares
		// the same value.
		nt5Blob.set_HASHCD(blob.hashCode());
		nt5Blob.set_BLOB_LEN(blob.get_iBlobLength());
		nt5Blob.set_MIMETYPE(blob.get_sMimeType());
		nt5Blob.set_MOD_DTS(blob.get_dUpdated());
		nt5Blob.set_USE_YN(blob.get_sStatus());
		nt5Blob.set_WIDTH(blob.get_iWidth());
		nt5Blob.set_HEIGHT(blob.get_iHeight());
		nt5Blob.set_INFO(blob.get_sInfo());
		_database.Insert(queryConnection, nt5Blob);

		// Maps the old ID to the new ID as decimal strings; for example, a blob read as 12 and
		// inserted as 305 adds "12" -> "305".
		itemIDChangeSet.get_dicBlobID().put(new StringBuffer(String.valueOf(blob.get_iBlobID())).toString(), new StringBuffer(String.valueOf(iBlobIDNew)).toString());

		return iBlobIDNew;
	}

	public void BlobUpdate(IQueryConnection queryConnection, CBlob blobOld, CBlob blobNew) throws Exception {
		// Only BLOB_ID and the columns that differ between the two blobs are set on the row object
		// passed to Update.
		CNT5_BLOB nt5Blob = new CNT5_BLOB(_database.CreateQueryBuilder());
		nt5Blob.set_BLOB_ID(blobNew.get_iBlobID());

		// The blob type column is written when the MIME type changes, using the same test as the
		// MIME column below.
		if(blobOld.get_sMimeType().equals(blobNew.get_sMimeType())==false)
		{
			nt5Blob.set_BLOB_TP(CBlob.BlobTypeToString(blobNew.BlobType()));
		}
		if(blobOld.hashCode() != blobNew.hashCode())
		{
			nt5Blob.set_HASHCD(blobNew.hashCode());
		}
		if(blobOld.get_iBlobLength()!= blobNew.get_iBlobLength())
		{
			nt5Blob.set_BLOB_LEN(blobNew.get_iBlobLength());
		}
		if(blobOld.get_sMimeType().equals(blobNew.get_sMimeType())==false)
		{
			nt5Blob.set_MIMETYPE(blobNew.get_sMimeType());
		}
		// Dates are compared as text formatted to the second, so 10:00:00.100 and 10:00:00.900
		// count as equal and MOD_DTS is left unset.
		if(CConvert.DateToString(blobOld.get_dUpdated(), "yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(blobNew.get_dUpdated(), "yyyy-MM-dd HH:mm:ss"))==false)
		{
			nt5Blob.set_MOD_DTS(blobNew.get_dUpdated());
		}
		if(blobOld.get_sStatus().equals(blobNew.get_sStatus())==false)
		{
			nt5Blob.set_USE_YN(blobNew.get_sStatus());
		}
		if(blobOld.get_iWidth() != blobNew.get_iWidth())
		{
			nt5Blob.set_WIDTH(blobNew.get_iWidth());
		}
		if(blobOld.get_iHeight() != blobNew.get_iHeight())
		{
			nt5Blob.set_HEIGHT(blobNew.get_iHeight());
		}
		if(blobOld.get_sInfo().equals(blobNew.get_sInfo()) == false)
		{
			nt5Blob.set_INFO(blobNew.get_sInfo());
		}
		_database.Update(queryConnection, nt5Blob);
	}

	public void BlobDelete(IQueryConnection queryConnection, int iBlobID) throws Exception {
		CNT5_BLOB nt5Blob =new  CNT5_BLOB(_database.CreateQueryBuilder());
		nt5Blob.set_BLOB_ID(iBlobID);
		// Soft delete: the row stays and only USE_YN becomes "N".
		nt5Blob.set_USE_YN("N");
		_database.Update(queryConnection, nt5Blob);
	}

	protected void Read(ResultSet dr, CBlob blob) throws Exception {
		// Fills the shared blob columns; subclasses override this and read their extra columns
		// after calling it.
		_database.get_nt5Read().TblBlobRead(dr, blob);
	}
}
