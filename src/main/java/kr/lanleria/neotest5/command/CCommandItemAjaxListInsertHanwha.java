/*
 * Carries the same item Ajax list and XML form as the insert command and reports the same command
 * type name. Its ExecuteCommand writes nothing and returns a plain success result. The list is
 * serialized under ItemAjaxList, one child per CItemAjax, and rebuilt in the same order through
 * the factory. DoSame accepts either this class or the regular insert command and compares the two
 * lists entry by entry.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemAjax;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemAjaxListInsertHanwha extends CCommand
{
  List _listItemAjax;

  @Override
  public String CommandType()
  {
    // Same string that CCommandItemAjaxListInsert returns, so code keyed only on the type name
    // cannot tell the two apart.
    return "CommandItemAjaxListInsert";
  }

  public CCommandItemAjaxListInsertHanwha(String sSessionKey,List listItemAjax)
  {
    super(sSessionKey);
    _listItemAjax = listItemAjax;
  }

  public CCommandItemAjaxListInsertHanwha(CFactory factory,Element xmlElement)
  {
    super(factory, xmlElement);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database,IQueryConnection queryConnection) throws Exception
  {
    // No database work happens; the site, database, connection and the stored list are all left
    // unused.
    return CCommandResult.CreateSuccess();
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

    Element nodeItemAjaxList = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand,"ItemAjaxList");

    // With no ItemAjaxList node the list stays empty instead of null.
    if( nodeItemAjaxList == null )
      return;

    // Each child node is cast to Element, so only element children are expected under
    // ItemAjaxList.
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
      // A CCommandItemAjaxListInsertHanwha or a CCommandItemAjaxListInsert can match; any other
      // type fails the cast and yields false.
      List listOther = other instanceof CCommandItemAjaxListInsertHanwha
        ? ((CCommandItemAjaxListInsertHanwha)other)._listItemAjax
        : ((CCommandItemAjaxListInsert)other)._listItemAjax;

      // Lists of different sizes never match; equal sizes go on to a positional CItemAjax.Same
      // check.
      if( _listItemAjax.size() != listOther.size() )
        return false;

      for(int i = 0; i < _listItemAjax.size();i++)
      {
        if( !((CItemAjax)_listItemAjax.get(i)).Same((CItemAjax)listOther.get(i)) )
          return false;
      }
      return true;
    } catch( RuntimeException re )
    {
      // Covers the failed cast for an unrelated command type as well as other runtime errors
      // during comparison, treating them all as not the same.
      return false;
    }

  }
}
