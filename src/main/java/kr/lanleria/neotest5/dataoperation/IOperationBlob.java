/*
 * Declares blob storage operations that work on a connection the caller supplies: select, insert,
 * update, delete and list select by ID, plus a separate insert for user files.
 */
package kr.lanleria.neotest5.dataoperation;

import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CItemIDChangeSet;

/**
 * Both insert methods return an int and take a CItemIDChangeSet; BlobUpdate is given the current
 * blob and the new one.
 */
public interface IOperationBlob {
	// Select
	public CBlob BlobSelect(IQueryConnection queryConnection, int iBlobID) throws Exception;
	
	// Insert
	public int BlobInsert(IQueryConnection queryConnection, CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception;

	// Update
	public void BlobUpdate(IQueryConnection queryConnection,CBlob blob, CBlob blobNew) throws Exception;

	// Delete
	public void BlobDelete(IQueryConnection queryConnection,int iBlobID) throws Exception;
	
	// List Select
	public List BlobListSelect(IQueryConnection queryConnection, List listBlobID) throws Exception;
	
	// User File Insert
	public int BlobUserFileInsert(IQueryConnection queryConnection,CBlob blob, CItemIDChangeSet itemIDChangeSet) throws Exception ;
}
