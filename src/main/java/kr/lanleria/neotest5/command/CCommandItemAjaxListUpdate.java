/*
 * Updates a list of item Ajax entries through the site's item-Ajax operation and returns the IDs
 * it yields as an int-list result. The list is carried as an ItemAjaxList element with one child
 * per CItemAjax, written by Serialize and rebuilt in order through the factory's CreateItemAjax.
 * With no current Ajax path alias configured, ExecuteCommand returns an empty ID list without
 * touching the database. Otherwise it runs the update inside a transaction it opens and commits.
 * Equality compares the lists by position.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultIntList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemAjax;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationItemAjax;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemAjaxListUpdate extends CCommand
{
  /**
   * Raw list cast to CItemAjax on use; DoSame compares it by position, so order is significant.
   */
  List _listItemAjax;

  @Override
  public String CommandType()
  {
    return "CommandItemAjaxListUpdate";
  }

  public CCommandItemAjaxListUpdate(String sSessionKey,List listItemAjax)
  {
    super(sSessionKey);
    _listItemAjax = listItemAjax;
  }

  public CCommandItemAjaxListUpdate(CFactory factory,Element xmlElement)
  {
    super(factory,xmlElement);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database,IQueryConnection queryConnection) throws Exception
  {
    // A null or empty alias gives the same early exit as the insert command: an empty ID list and
    // no transaction.
    if( CStringUtil.IsNullOrEmpty( siteObject.get_siteInfo().get_sPathAliasAjaxCurrent()) )
      return new CCommandResultIntList(new ArrayList());

    // The transaction opens before the update and commits only after it returns; a thrown
    // exception skips Commit and propagates.
    queryConnection.BeginTransaction();

    IOperationItemAjax operationItemAjax = siteObject.GetOperationItemAjax();

    List listItemAjaxID = operationItemAjax.ItemAjaxUpdate(queryConnection,database,_listItemAjax);

    queryConnection.Commit();

    // The operation's ID list is wrapped unchanged; callers see the same order and size it
    // returned.
    return new CCommandResultIntList(listItemAjaxID);
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument,Element nodeCommand)
  {
    Element nodeItemAjaxList = xmlDocument.createElement("ItemAjaxList");
    nodeCommand.appendChild(nodeItemAjaxList);

    for (int i = 0; i < _listItemAjax.size(); i++)
    {
      CItemAjax itemAjax = (CItemAjax)_listItemAjax.get(i);
      nodeItemAjaxList.appendChild(itemAjax.Serialize(xmlDocument));
    }
  }

  @Override
  protected void DeserializeCommandData(CFactory factory,Element nodeCommand)
  {
    _listItemAjax = new ArrayList();

    // A missing ItemAjaxList node leaves an empty list rather than null.
    Element nodeItemAjaxList = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand,"ItemAjaxList");

    if( nodeItemAjaxList == null )
      return;

    // Every child is cast to Element, so non-element children under ItemAjaxList are not expected.
    for(int i = 0; i < nodeItemAjaxList.getChildNodes().getLength();i++)
    {
      Element nodeItemAjax = (Element)nodeItemAjaxList.getChildNodes().item(i);

      _listItemAjax.add(factory.CreateItemAjax(nodeItemAjax));
    }
  }

  @Override
  protected boolean DoSame(CCommand other)
  {
    try
    {
      // Any other command type fails this cast and is caught below as a mismatch.
      CCommandItemAjaxListUpdate cmdOther = (CCommandItemAjaxListUpdate)other;

      if( _listItemAjax.size() != cmdOther._listItemAjax.size() )
        return false;

      // Each pair is checked with CItemAjax.Same; one differing pair at any index returns false.
      for(int i = 0; i < _listItemAjax.size();i++)
      {
        if( !((CItemAjax)_listItemAjax.get(i)).Same((CItemAjax)cmdOther._listItemAjax.get(i)) )
          return false;
      }
      return true;
    } catch( RuntimeException re )
    {
      return false;
    }

  }
}
