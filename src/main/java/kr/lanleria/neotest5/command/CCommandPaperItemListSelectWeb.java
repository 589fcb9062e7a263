/*
 * Lists the items of one paper by paper ID. Each result row becomes a CUserAnswerScoreWeb, and all
 * of them are returned in a list result named ListUserAnswerScoreListResult. The command can only
 * be built and run in-process: serializing, deserializing and DoSame each throw
 * UnsupportedOperationException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CUserAnswerScoreWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandPaperItemListSelectWeb
  extends CCommand
{
  /**
   * The paper whose items are listed; it is passed unchanged to GetQHPaperItemListSelectWeb.
   */
  int _iPaperID;
  
  public CCommandPaperItemListSelectWeb(String sSessionKey, int iPaperID)
  {
    super(sSessionKey);
    _iPaperID = iPaperID;
  }
  
  public CCommandPaperItemListSelectWeb(CFactory factory, Element xmlElement)
  {
    super(factory, xmlElement);
  }
  
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
    throws Exception
  {
	CQueryHelper qh = database.get_nt5Select().GetQHPaperItemListSelectWeb(_iPaperID);
    // Untyped list; when the query returns no rows, an empty list result is returned rather than
    // an error.
    List listUserAnswerScore = new ArrayList();
    ResultSet dr = null;
    try {
      dr = qh.ExecuteReader(queryConnection);
      // Rows are added in the order the query returns them, and each row maps to exactly one
      // object.
      while (dr.next())
      {
          // Only item ID, title, order, item type and folder ID are copied from the row; the
          // object's other fields are left as the constructor sets them.
          CUserAnswerScoreWeb exam = new CUserAnswerScoreWeb();
          exam.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
          exam.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
          exam.set_iOrder(CDataReaderUtil.GetInt0(dr, "ORD"));
          exam.set_sType(CDataReaderUtil.GetString(dr, "ITEM_TP"));
          exam.set_iFldID(CDataReaderUtil.GetInt0(dr, "FLD_ID"));
          
        listUserAnswerScore.add(exam);
      }
      // Returning from inside try still runs finally, and by then every row has already been
      // copied out of the reader.
      return new CCommandResultList("ListUserAnswerScoreListResult", listUserAnswerScore);
    }
    finally
    {
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }
  
  public String CommandType()
  {
    return "CommandPaperItemListSelectWeb";
  }
  
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
    // Serializing is not supported, so this command cannot be sent through the XML command
    // channel.
    throw new UnsupportedOperationException();
  }
  
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
    throw new UnsupportedOperationException();
  }
  
  protected boolean DoSame(CCommand other)
  {
    throw new UnsupportedOperationException();
  }
}
