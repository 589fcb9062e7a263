/*
 * Inserts a list of items, possibly of different types, in one transaction and returns a single ID
 * change set that every insert adds to. Each item, in list order, gets the session user as
 * registering and updating user and is inserted by the item operation for its own type. In XML
 * each item is a direct child of the command node. Deserialization clears the list and rebuilds
 * one item per child. Two commands are the same when their lists have equal length and their items
 * are pairwise Same in the same order.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemListInsert extends CCommand
{

    private List _listItem;

    public CCommandItemListInsert(String sSessionKey, List listItem)
    {
        super(sSessionKey);
        _listItem = listItem;
    }

    public CCommandItemListInsert(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database,
                                                            IQueryConnection queryConnection)
        throws Exception
    {
        // One change set collects the ID changes from every item insert and becomes the result.
        CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();

        // All inserts run in this transaction and are committed together after the loop.
        queryConnection.BeginTransaction();
        //--------------------------------

        CItem item   = null;

        for ( int j=0; j< _listItem.size(); j++ )
        {
            item = (CItem)_listItem.get(j);
            item.set_iRegistUserID(GetSessionUserID());
            item.set_iUpdateUserID(GetSessionUserID());

            // The operation is looked up per item because items in the list may differ in type.
            IOperationItem itemOperation = siteObject.GetOperationItem(item.Type());
            itemOperation.ItemInsert(queryConnection, item, itemIDChangeSet);
        }

        //--------------------------------
        queryConnection.Commit();

        return new CCommandResultData(itemIDChangeSet);
    }

    public String CommandType()
    {
        return "CommandItemListInsert";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {

        CItem item   = null;

        for ( int j=0; j< _listItem.size(); j++ )
        {
            item = (CItem)_listItem.get(j);
            nodeCommand.appendChild(item.Serialize(xmlDocument));
        }

    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        if(_listItem == null)
        {
            // A list is created only when none exists; otherwise the existing list is reused.
            _listItem = new ArrayList();
        }
        // Clearing first means a reused command holds only the deserialized items, not earlier
        // ones.
        _listItem.clear();

        for(int i = 0; i < nodeCommand.getChildNodes().getLength(); i++)
        {
            // Every child node is cast to Element, so a whitespace text node between items would
            // make this cast throw ClassCastException.
            Element xmlElement = (Element)nodeCommand.getChildNodes().item(i);
            _listItem.add(factory.CreateItemByXml(xmlElement));
        }

    }

    protected boolean DoSame(CCommand other)
    {
        CCommandItemListInsert cmdList  = (CCommandItemListInsert)other;

        // Lists of different length differ at once; two empty lists count as the same.
        if( _listItem.size() != cmdList._listItem.size() )
        {
            return false ;
        }

        for( int i = 0 ; i < _listItem.size() ; i++ )
        {
            // Items are compared by position, so the same items in a different order make the
            // commands differ.
            if( !((CItem)_listItem.get(i)).Same( (CItem)cmdList._listItem.get(i) ) )
            {
                return false;
            }
        }

        return true;
    }

}
