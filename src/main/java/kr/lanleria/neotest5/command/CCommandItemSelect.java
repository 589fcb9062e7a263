/*
 * Loads one item in full for a typed item ID. The site object maps the ID's type string to an item
 * operation, which reads the main record. The same operation then reads six related lists by item
 * ID: codes, permissions, keywords, attached files, CLS codes and extended attributes. These lists
 * are set on the item before it is wrapped in an item-select result. The typed ID is the command's
 * only state; it is written as a child element and found again by its node name.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultItemSelect;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemSelect extends CCommand
{
    /**
     * Type and numeric ID of the item to load; null after the XML constructor until
     * DeserializeCommandData runs.
     */
    CItem.CTypedItemID _typedItemID;

    public CCommandItemSelect(String sSessionKey, CItem.CTypedItemID typedItemID)
    {
        super(sSessionKey);
        _typedItemID = typedItemID;
    }

    public CCommandItemSelect(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    //======================================================================
    // Override Methods
    //======================================================================
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)	throws Exception
    {
        // The type string selects the IOperationItem implementation, and the related-list reads
        // below go through this instance.
        IOperationItem operationItem = siteObject.GetOperationItem(_typedItemID.get_sType());
        CItem item = siteObject.GetOperationItem(_typedItemID.get_sType()).ItemSelect(queryConnection, _typedItemID.get_iItemID());
        // Each list is a separate query on the same connection, keyed by the same item ID as the
        // main record.
        item.set_listCodeID(operationItem.ItemCodeSelect(queryConnection, _typedItemID.get_iItemID()));
        item.set_listItemPerm(operationItem.ItemPermSelect(queryConnection, _typedItemID.get_iItemID()));
        item.set_listKeyword(operationItem.ItemKeywordSelect(queryConnection, _typedItemID.get_iItemID()));
        item.set_listAttachedFile(operationItem.ItemAttachedFileSelect(queryConnection, _typedItemID.get_iItemID()));
        item.set_listCLSCode(operationItem.ItemCLSCodeSelect(queryConnection, _typedItemID.get_iItemID()));
        item.set_listItemExtAttr(operationItem.ItemExtAttrSelect(queryConnection, _typedItemID.get_iItemID()));
        return new CCommandResultItemSelect(item);
    }

    public String CommandType()
    {
        return "CommandItemSelect";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.appendChild(_typedItemID.Serialize(xmlDocument));
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        _typedItemID = new CItem.CTypedItemID();
        // Finds the child by the typed ID's own node name, so its position among the command
        // node's children does not matter.
        Element child = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _typedItemID.NodeName());
        _typedItemID.Deserialize(factory, child);
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandItemSelect cmd = (CCommandItemSelect)other;
        // Two select commands match when their typed IDs are the same; the cast requires other to
        // be a CCommandItemSelect.
        return _typedItemID.Same(cmd._typedItemID);
    }
}
