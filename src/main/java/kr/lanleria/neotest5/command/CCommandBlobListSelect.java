/*
 * Loads several blobs at once, keyed by ID. The blob types of the requested IDs are read first.
 * The blob operation for each type then selects from the full ID list. File blobs with no download
 * URL get one built from the attach-file path alias. IDs are held as decimal strings and
 * serialized as BlobID child elements.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CAssert;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultBlobListSelect;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlob;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationBlob;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandBlobListSelect extends CCommand
{
    /**
     * Blob IDs stored as Strings. Serialization casts each element to String, and DoSame parses
     * each with Integer.parseInt.
     */
    List _listBlobID;

    public CCommandBlobListSelect(String sSessionKey, List listBlobID)
    {
        super(sSessionKey);
        _listBlobID = listBlobID;
    }

    public CCommandBlobListSelect(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        // An empty ID list returns an empty result without touching the database.
        if (_listBlobID.size() == 0)
        {
            return new CCommandResultBlobListSelect();
        }

        CQueryHelper qhType = database.get_nt5Select().GetQHBlobTypeSelect(_listBlobID);
        List listBlobType = new ArrayList();
        ResultSet dr = null;
        try
        {
            dr = qhType.ExecuteReader(queryConnection);
            while (dr.next() == true)
            {
                listBlobType.add(new StringBuffer(String.valueOf(CBlob.ParseBlobType(CDataReaderUtil.GetString(dr, "BLOB_TP")))).toString());
            }
        }
        finally
        {
            qhType.CloseDbObject(qhType.get_dbCommand(), dr);
        }

        CPathPair pathPair = siteObject.get_siteInfo().GetAliasPath(siteObject.get_siteInfo().get_sPathAliasAttachFile());

        CCommandResultBlobListSelect commandResultBlobListSelect = new CCommandResultBlobListSelect();
        // The operation for each type receives every requested ID, not only the IDs of that type.
        for (int i = 0; i < listBlobType.size(); i++)
        {
            IOperationBlob operationBlob = siteObject.GetOperationBlob((String)listBlobType.get(i));
            List listBlob = operationBlob.BlobListSelect(queryConnection, _listBlobID);
            CBlob blob = null;
            for (int j = 0; j < listBlob.size(); j++)
            {
                blob = (CBlob)listBlob.get(j);
                if ((blob instanceof CBlobFile))
                {
                    CBlobFile blobFile = (CBlobFile)blob;
                    // A stored URL is kept. Only a null or empty one is replaced by the virtual
                    // path from the alias.
                    if ((blobFile.get_sDownloadURL() == null) || (blobFile.get_sDownloadURL().equals("")))
                    {
                        blobFile.SetVirtualPath(pathPair);
                    }
                }

                // Results are keyed by the ID as a string, so a blob returned twice overwrites its
                // earlier entry.
                commandResultBlobListSelect.get_dicBlob().put(new StringBuffer(String.valueOf(blob.get_iBlobID())).toString(), blob);
            }
        }

        return commandResultBlobListSelect;
    }

    public String CommandType()
    {
        return "CommandBlobListSelect";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        for (int i = 0; i < _listBlobID.size(); i++)
        {
            Element xe = xmlDocument.createElement("BlobID");
            xe.setAttribute("iBlobID", (String)_listBlobID.get(i));
            nodeCommand.appendChild(xe);
        }
    }

    /**
     * Reuses the existing list when there is one, clearing it first so repeated deserialization
     * does not append.
     */
    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        if (_listBlobID == null)
        {
            _listBlobID = new ArrayList();
        }
        else
        {
            _listBlobID.clear();
        }
        Element xe = null;
        // Every child node is cast to Element and must be named BlobID, otherwise the cast or the
        // assertion fails.
        for (int i = 0; i < nodeCommand.getChildNodes().getLength(); i++)
        {
            xe = (Element)nodeCommand.getChildNodes().item(i);
            CAssert.AreEqual(xe.getNodeName(), "BlobID");
            int iBlobID = Integer.parseInt(xe.getAttribute("iBlobID"));
            // Round-tripping through parseInt normalizes the text, so an attribute of "007" is
            // stored as "7".
            _listBlobID.add(Integer.toString(iBlobID));
        }
    }

    /**
     * Lists must have the same length and match position by position. They are compared
     * numerically, so "07" equals "7", but the same IDs in a different order are not the same.
     */
    protected boolean DoSame(CCommand other)
    {
        CCommandBlobListSelect cmd = (CCommandBlobListSelect)other;
        if (this._listBlobID.size() != cmd._listBlobID.size())
        {
            return false;
        }
        for (int i = 0; i < this._listBlobID.size(); i++)
        {
            if (Integer.parseInt((String)this._listBlobID.get(i)) != Integer.parseInt((String)cmd._listBlobID.get(i)))
            {
                return false;
            }
        }
        return true;
    }
}
