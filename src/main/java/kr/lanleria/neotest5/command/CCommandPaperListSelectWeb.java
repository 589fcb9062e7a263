/*
 * Lists papers by passing a folder ID, a paper ID and an order string to the paper list query.
 * TblPaperReadWeb reads each row into a CPaperWeb, and the collected papers are returned as the
 * list result ListPaper. Serializing writes only an empty listPaper element, while deserializing
 * and DoSame throw UnsupportedOperationException, so none of the three parameters survives an XML
 * round trip.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CPaperWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandPaperListSelectWeb
  extends CCommand
{
  /**
   * All three fields go unchanged to GetQHPaperSelectListWeb; how each one shapes the query is
   * decided there.
   */
  int _iFolderID;
  int _iPapID;
  /**
   * The order string is supplied by the caller and is not checked here.
   */
  String _sOrder;
  
  public CCommandPaperListSelectWeb(String sSessionKey, int folderID, int iPapID, String sOrder)
  {
    super(sSessionKey);
    _iFolderID = folderID;
    _iPapID = iPapID;
    _sOrder = sOrder;
  }
  
  public CCommandPaperListSelectWeb(CFactory factory, Element xmlElement)
  {
    super(factory, xmlElement);
  }
  
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
    throws Exception
  {                                                                                  
    CQueryHelper qh = database.get_nt5Select().GetQHPaperSelectListWeb(_iFolderID, _iPapID, _sOrder);
    List listPaper = new ArrayList();
    ResultSet dr = null;
    try {
      dr = qh.ExecuteReader(queryConnection);

      // Each row produces a new CPaperWeb; with no rows, the result is an empty list named
      // ListPaper.
      while (dr.next())
      {
        CPaperWeb paper = new CPaperWeb();

        database.get_nt5Read().TblPaperReadWeb(dr, paper);
        listPaper.add(paper);
      }
      CCommandResult result = new CCommandResultList("ListPaper", listPaper);
      return result;
    } finally          {
      // Closes the command and reader after the list is complete, and also when a read throws
      // partway through.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }
  
  public String CommandType()
  {
    return "CommandPaperListSelectWeb";
  }
  
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
    // Only an empty element is appended; folder ID, paper ID and order are not written.
    Element xmlElement = xmlDocument.createElement("listPaper");
    nodeCommand.appendChild(xmlElement);
  }
  
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
    // Deserializing is unsupported, so an instance built from XML throws during construction if
    // the base constructor calls this method.
    throw new UnsupportedOperationException();
  }
  
  protected boolean DoSame(CCommand other)
  {
    throw new UnsupportedOperationException();
  }
}
