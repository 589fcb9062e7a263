/*
 * Loads the marking summary for one exam through a prepared select and returns it as a single data
 * result. ExecuteCommand takes the first row, fills the common exam columns with TblExamRead, then
 * adds the marking-specific columns from that same row into a CMarkingWeb. The reader and command
 * are closed in finally whether reading succeeds or throws. The XML side carries no exam ID:
 * serializing writes only an empty listExamScore element, and DoSame returns true for any other
 * instance of this class.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CMarkingWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandMarkingSelectWeb extends CCommand
{
  /**
   * The exam whose marking summary is read; in the code here only the session-key constructor
   * assigns it.
   */
  int _iExamID;
  
  public CCommandMarkingSelectWeb(String sSessionKey, int iExamID)
  {
    super(sSessionKey);
    _iExamID = iExamID;
  }
  
  public CCommandMarkingSelectWeb(CFactory factory, Element xmlElement)
  {
    super(factory, xmlElement);
  }
  
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
    throws Exception
  {
    CQueryHelper qh = database.get_nt5Select().GetQHMarkingSelectWeb(_iExamID);
    // The reader starts as null so the finally block can still hand it to CloseDbObject when
    // ExecuteReader throws before assigning it.
    ResultSet dr = null;
    try
    {
      dr = qh.ExecuteReader(queryConnection);
      // Only the first row is used; an empty result raises CNTException with the
      // DataBase_CannotReadData key, and no object is built.
      if (!dr.next()) {
        throw new CNTException("DataBase_CannotReadData");
      }
      CMarkingWeb markingExam = new CMarkingWeb();
      // TblExamRead fills the shared exam fields first, and the lines below then set item ID,
      // title, author, folder name and the three counts from the same row.
      database.get_nt5Read().TblExamRead(dr, markingExam);
      markingExam.set_iItemID(CDataReaderUtil.GetInt0(dr, "ITEM_ID"));
      markingExam.set_sTitle(CDataReaderUtil.GetString(dr, "TITL"));
      markingExam.set_sAuthor(CDataReaderUtil.GetString(dr, "AUTHOR_NM"));
      markingExam.set_sFolderName(CDataReaderUtil.GetString(dr, "FLD_NM"));
      markingExam.set_iApplyCount(CDataReaderUtil.GetInt0(dr, "APLY_CNT"));
      markingExam.set_iMarkingCount(CDataReaderUtil.GetInt0(dr, "MRK_CNT"));
      markingExam.set_iEssayCount(CDataReaderUtil.GetInt0(dr, "ESAY_CNT"));
      
      return new CCommandResultData(markingExam);
    }
    finally
    {
      // This runs on both the return path and the exception path, after the CMarkingWeb has
      // already copied its values out of the reader.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }
  
  public String CommandType()
  {
    return "CommandMarkingSelectWeb";
  }
  
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
	 // Only an empty child element is written, so an exam ID set by the session-key constructor is
	 // not part of the serialized form.
	 Element xmlElement = xmlDocument.createElement("listExamScore");
	 nodeCommand.appendChild(xmlElement);
  }
  
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
    Element xmlElement = (Element)nodeCommand.getFirstChild();
    
  }
  
  protected boolean DoSame(CCommand other)
  {
	    // The cast throws ClassCastException for a different command type; any instance of this
	    // class counts as the same, whatever its exam ID.
	    CCommandMarkingSelectWeb ls = (CCommandMarkingSelectWeb)other;
	    
	    return true;
  }
}
