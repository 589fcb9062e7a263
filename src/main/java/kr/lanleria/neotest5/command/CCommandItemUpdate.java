/*
 * Updates an item inside one transaction. It first loads the stored version of the item with its
 * code IDs, keywords, attached-file blob IDs and extended attributes, then fills in its related
 * blobs. The old and new versions go to the type's item operation, which records ID changes into a
 * change set. An entry mapping the old item ID to the new one is added, and the change set is
 * returned after commit. The new item and its blobs travel in XML as separate Item and BlobList
 * nodes, and the blobs are reattached to the item on deserialization.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CGenericUtil;
import kr.lanleria.neotest5.common.CXmlSerializeUtil;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.util.CSerializeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemUpdate extends CCommand
{
    /**
     * New version of the item; its type and item ID decide which stored item is loaded as the old
     * version.
     */
    CItem _item;

    public CCommandItemUpdate(String sSessionKey, CItem item)
    {
        super(sSessionKey);
        _item = item;
    }
    
    
    public CCommandItemUpdate(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }


    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)	          throws Exception
    {
        //Run in transaction
        queryConnection.BeginTransaction();

        // The result wraps an empty CItemIDChangeSet; ItemUpdate fills it and the old-to-new entry
        // is added to it, both reaching it through Data() casts.
        CCommandResultData commandResultData = new CCommandResultData(new CItemIDChangeSet());

        //* Get old item.
        CItem itemOld = siteObject.GetOperationItem(_item.Type()).ItemSelect(queryConnection, _item.TypedItemID().get_iItemID());
        
        // These four lists come from this class's own queries below, read on the transaction's
        // connection before the update runs.
        itemOld.set_listCodeID(ItemCodeSelect(queryConnection, database, _item.TypedItemID().get_iItemID()));
        itemOld.set_listKeyword(ItemKeywordSelect(queryConnection, database, _item.TypedItemID().get_iItemID()));
        itemOld.set_listAttachedFile(ItemAttachedFileSelect(queryConnection, database, _item.TypedItemID().get_iItemID()));
        itemOld.set_listItemExtAttr(ItemExtAttrSelect(queryConnection, database, _item.TypedItemID().get_iItemID()));

        // Fills the old item's related blobs from the site's item pool, using the site object's
        // session key rather than the command's.
        siteObject.get_itemPool().LoadRelatedBlob(siteObject.GetSessionKey(), itemOld);

         //* Update Item
        _item.set_iUpdateUserID( GetSessionUserID());

        // The old item's type picks the operation; it receives both versions, the change set to
        // record into, and the session user as updater.
        siteObject.GetOperationItem(itemOld.Type()).ItemUpdate(queryConnection, itemOld, _item, ((CItemIDChangeSet)commandResultData.Data()), GetSessionUserID());

        ((CItemIDChangeSet)commandResultData.Data()).get_dicItemID().put( new StringBuffer().append(itemOld.get_iItemID()).toString(),new StringBuffer().append(_item.get_iItemID()).toString());

        CLoggerDebug.debug("ITEM UPDATE COMMIT !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        // Reached only if every step above succeeded; an exception skips this Commit, and this
        // method issues no rollback itself.
        queryConnection.Commit();

        // Data holds the change set, including the old-to-new ID entry as decimal strings, e.g.
        // old ID 15 and new ID 42 give "15" -> "42".
        return commandResultData;
    }

    
    /**
     * Returns one string per row from CLS_CD_ID, e.g. a value of 7 is added as "7"; no rows give
     * an empty list.
     */
    protected List ItemCodeSelect(IQueryConnection queryConnection, CDatabase database, int iItemID) throws  Exception
    {

        CQueryHelper qh = database.get_nt5Select().GetQHItemCodeSelect(iItemID);
        List listCodeID = new ArrayList();
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            while (dr.next())
            {
                listCodeID.add( new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "CLS_CD_ID"))).toString());
            }
            
            return listCodeID;
        }
        finally
        {
            // Closes the reader and command whether the loop finished or threw; the other three
            // readers follow the same pattern.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    /**
     * Collects the SRCH_WRD value of each keyword row, in the order the query returns them.
     */
    protected List ItemKeywordSelect(IQueryConnection queryConnection, CDatabase database, int iItemID) throws  Exception
    {
        CQueryHelper qh = database.get_nt5Select().GetQHItemKeyword(iItemID);
        List listKeyword = new ArrayList();
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            while (dr.next())
            {
                listKeyword.add(CDataReaderUtil.GetString(dr,"SRCH_WRD" ));
            }
            
            return listKeyword;
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    /**
     * Builds one attached-file object per row with only its blob ID set from BLOB_ID; the other
     * file fields are left untouched.
     */
    protected List ItemAttachedFileSelect(IQueryConnection queryConnection, CDatabase database, int iItemID) throws  Exception
    {
        CQueryHelper qh = database.get_nt5Select().GetQHItemAttachedFile(iItemID);
        List listAttachedFile = new ArrayList();

        ResultSet dr = null;
        try
        {
        	CItem.CAttachedFile attachedFile;

            dr = qh.ExecuteReader(queryConnection);
            while (dr.next())
            {
                attachedFile = new CItem.CAttachedFile();
                attachedFile.set_iBlobID(CDataReaderUtil.GetInt0(dr,"BLOB_ID" ));
                listAttachedFile.add(attachedFile);
            }
            
            return listAttachedFile;
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }
    
    
    /**
     * Reads each row's ATTR_NM and ATTR_VAL into a new extended-attribute object.
     */
    protected List ItemExtAttrSelect(IQueryConnection queryConnection, CDatabase database, int iItemID) throws  Exception
    {
        CQueryHelper qh = database.get_nt5Select().GetQHItemExtAttrSelect(iItemID);
        List listExtAttr = new ArrayList();

        ResultSet dr = null;
        try
        {
        	CItem.CItemExtAttr itemExtAttr ;

            dr = qh.ExecuteReader(queryConnection);
            while (dr.next())
            {
            	itemExtAttr = new CItem.CItemExtAttr();
            	itemExtAttr.set_AttrNM(CDataReaderUtil.GetString(dr,"ATTR_NM" ));
            	itemExtAttr.set_AttrVal(CDataReaderUtil.GetString(dr,"ATTR_VAL" ));
            	listExtAttr.add(itemExtAttr);
            }
            
            return listExtAttr;
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }    
    public String CommandType()
    {
        return "CommandItemUpdate";
    }

    /**
     * Writes the blob list before the item; DeserializeCommandData finds each node by name, so
     * this order is not relied on when reading.
     */
    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        //* Serialize Blob List
        nodeCommand.appendChild(CXmlSerializeUtil.SerializeList(xmlDocument, "BlobList", _item.ListBlob()));

        //* Serialize Item
        nodeCommand.appendChild(_item.Serialize(xmlDocument));
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        // The item is rebuilt first because the blobs are attached to it afterwards.
        _item = factory.CreateItemByXml((Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "Item"));

        //* Deserialize Blob List
        List listBlob = CSerializeUtil.DeserializeListBlob(factory, (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "BlobList"));
 
        // SetBlob takes a Dictionary, so the deserialized blob list is converted before it is
        // handed over.
        Dictionary dicBlob =  CGenericUtil.ToDictionary(listBlob);
        _item.SetBlob(dicBlob);
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandItemUpdate cmd = (CCommandItemUpdate)other;
        // Two update commands match when their items are the same; the cast requires other to be a
        // CCommandItemUpdate.
        return _item.Same(cmd._item);
    }
}
