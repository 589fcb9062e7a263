/*
 * Rewrites the stored download URL of file blobs from their physical path. First every BLOB_ID and
 * FILE_PHY_PATH pair is read into a map. Then, inside one transaction, each blob whose path lies
 * under the physical root of the attach-file alias gets DOWN_URL set to that path's virtual form.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_BLOB_FILE;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Rebuilds DOWN_URL of the file blobs stored under the attach-file path alias from their
 * FILE_PHY_PATH; it has no data to serialize.
 */
public class CCommandBlobFileDownloadURLRebuild extends CCommand
{
    public CCommandBlobFileDownloadURLRebuild(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    /**
     * The reader is drained into dicPath and closed in the finally block before the transaction
     * starts, so no update runs while the reader is open.
     */
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        CPathPair pathPair = siteObject.get_siteInfo().GetAliasPath(siteObject.get_siteInfo().get_sPathAliasAttachFile());
        // A LinkedHashMap keeps the rows in the order the query returned them, so updates run in
        // that order.
        Map dicPath = new LinkedHashMap();
        CQueryHelper qh = database.get_nt5Select().GetQHBlobFilePathSelect();
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            while (dr.next())
                dicPath.put(new Integer(CDataReaderUtil.GetInt0(dr, "BLOB_ID")), CDataReaderUtil.GetString(dr, "FILE_PHY_PATH"));
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }

        queryConnection.BeginTransaction();
        Iterator iterBlob = dicPath.keySet().iterator();
        while (iterBlob.hasNext())
        {
            Integer iBlobID = (Integer)iterBlob.next();
            String sFilePath = (String)dicPath.get(iBlobID);
            // Null paths and paths outside the alias's physical root are skipped and keep their
            // current DOWN_URL.
            if (sFilePath == null || !sFilePath.startsWith(pathPair.PathPhysical))
                continue;
            CNT5_BLOB_FILE nt5BlobFile = new CNT5_BLOB_FILE(database.CreateQueryBuilder());
            nt5BlobFile.set_BLOB_ID(iBlobID.intValue());
            // Only BLOB_ID and DOWN_URL are set on the table object passed to Update.
            nt5BlobFile.set_DOWN_URL(pathPair.ToVirtualPath(sFilePath));
            database.Update(queryConnection, nt5BlobFile);
        }
        queryConnection.Commit();
        return CCommandResult.CreateSuccess();
    }

    public String CommandType()
    {
        return "CommandBlobFileDownloadURLRebuild";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        return;
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        return;
    }

    /**
     * Always returns false, so no two rebuild commands ever count as the same.
     */
    protected boolean DoSame(CCommand other)
    {
        return false;
    }
}
