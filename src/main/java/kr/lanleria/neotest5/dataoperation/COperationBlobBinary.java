/*
 * Binary blob operations: the base class handles the shared NT5 blob row, and this class adds the
 * CNT5_BLOB_BIN row that holds the byte array, keyed by the same BLOB_ID. Reads, inserts and
 * updates call the base version first and then the binary step.
 */
package kr.lanleria.neotest5.dataoperation;

import java.sql.ResultSet;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CBlobBinary;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.table.CNT5_BLOB_BIN;

public class COperationBlobBinary extends COperationBlob {
	public COperationBlobBinary(CSiteObject siteObject) {
		super(siteObject);
	}

	protected CBlob CreateTempBlob(int iBlobID) {
		// Creation goes through the site's factory, so the select methods get a CBlobBinary that
		// Read can cast.
		return _siteObject.get_factory().CreateBlobBinary(iBlobID);
	}

	protected CQueryHelper GetQHBlobSelect(int iBlobID) {
		return _database.get_nt5Select().GetQHBlobBinarySelect(iBlobID);
	}

	protected CQueryHelper GetQHBlobListSelect(List listBlobID) {
		return _database.get_nt5Select().GetQHBlobBinaryListSelect(listBlobID);
	}

	protected void Read(ResultSet dr, CBlob blob) throws Exception {
		CBlobBinary blobBinary = (CBlobBinary)blob;
		// The check only catches a null blob; a non-null blob of another class fails earlier, at
		// the cast, with ClassCastException.
		if(blobBinary==null) throw new CNTException("Blob_DiffrentType");

		super.Read(dr, blob);
		ReadBin(dr, blobBinary);
	}

	protected void ReadBin(ResultSet dr, CBlobBinary blobBinary) throws Exception {
		_database.get_nt5Read().TblBlobBinaryRead(dr, blobBinary);
	}

	public int BlobInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception {
		CBlobBinary blobBinary = (CBlobBinary)blob;
		if(blobBinary==null) throw new CNTException("Blob_DiffrentType");

		// The base insert must run first because it allocates the new ID that the binary row uses.
		int iBlobIDNew = super.BlobInsert(queryConnection, blob, itemIDChangeSet);
		BlobInsertBin(queryConnection, iBlobIDNew, blobBinary);

		return iBlobIDNew;
	}
	protected void BlobInsertBin(IQueryConnection queryConnection, int iBlobIDNew, CBlobBinary blobBinary) throws Exception {
		CNT5_BLOB_BIN nt5BlobBin = new CNT5_BLOB_BIN(_database.CreateQueryBuilder());
		nt5BlobBin.set_BLOB_ID(iBlobIDNew);
		nt5BlobBin.set_BIN_VAL(blobBinary.get_baBlob());
		_database.Insert(queryConnection, nt5BlobBin);
	}

	public void BlobUpdate(IQueryConnection queryConnection, CBlob blobOld, CBlob blobNew) throws Exception {
		CBlobBinary blobBinaryNew = (CBlobBinary)blobNew;
		if(blobBinaryNew==null) throw new CNTException("Blob_DiffrentType");

		super.BlobUpdate(queryConnection, blobOld, blobNew);

		// The old blob's type is checked only after the base update has already been issued.
		CBlobBinary blobBinaryOld = (CBlobBinary)blobOld;
		if(blobBinaryOld==null) throw new CNTException("Blob_DiffrentType");
		BlobUpdateBin(queryConnection, blobBinaryNew, blobBinaryOld);
	}
	protected void BlobUpdateBin(IQueryConnection queryConnection, CBlobBinary blobBinaryNew, CBlobBinary blobBinaryOld) throws Exception {
		CNT5_BLOB_BIN nt5BlobBin =new CNT5_BLOB_BIN(_database.CreateQueryBuilder());
		nt5BlobBin.set_BLOB_ID(blobBinaryNew.get_iBlobID());

		// Compares array references, not contents, and both branches write a byte value, so
		// BIN_VAL is always set on the update.
		if(blobBinaryOld.get_baBlob()!= blobBinaryNew.get_baBlob())
		{
			nt5BlobBin.set_BIN_VAL(blobBinaryNew.get_baBlob());
		}
		else
		{
			nt5BlobBin.set_BIN_VAL(blobBinaryOld.get_baBlob());
		}

		_database.Update(queryConnection, nt5BlobBin);
	}

	public void BlobDelete(IQueryConnection queryConnection, int iBlobID) throws Exception {
		CNT5_BLOB_BIN nt5BlobBin =new CNT5_BLOB_BIN(_database.CreateQueryBuilder());
		nt5BlobBin.set_BLOB_ID(iBlobID);
		// Deletion goes through the base soft delete on the blob row.
		super.BlobDelete(queryConnection, iBlobID);
	}
}
