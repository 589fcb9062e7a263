/*
 * Reads one voice question type record by voice ID and returns it as a data result. The voice ID
 * is the only state that survives XML: SerializeCommandData writes it as the iVoiceID attribute,
 * DeserializeCommandData parses it back, and DoSame compares on it alone. The object that is read
 * is also left in the questionTypeWeb field after execution.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CVoiceQuestionTypeWeb;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandNoVoiceTypeSelectWeb
  extends CCommand
{
  /**
   * Holds the record from the most recent ExecuteCommand; it stays null until a run succeeds.
   */
  CVoiceQuestionTypeWeb questionTypeWeb;
  int _iVoiceID;
  
  public CCommandNoVoiceTypeSelectWeb(String sSessionKey, int iVoiceID)
  {
    super(sSessionKey);
    _iVoiceID = iVoiceID;
  }
  
  public CCommandNoVoiceTypeSelectWeb(CFactory factory, Element xmlElement)
  {
    super(factory, xmlElement);
  }
  
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
    throws Exception
  {
	CQueryHelper qh = database.get_nt5Select().GetQHNoVoiceTypeSelectWeb(_iVoiceID);
    ResultSet dr = null;
    try {

      dr = qh.ExecuteReader(queryConnection);

      // An empty result throws CNTException before questionTypeWeb is created or assigned.
      if (!dr.next()) {
        throw new CNTException("DataBase_CannotReadData");
      }      
      questionTypeWeb = new CVoiceQuestionTypeWeb();
      database.get_nt5Read().TblVoiceQuestionTypeReadWeb(dr, questionTypeWeb);               

    } finally {
        qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
    // The return sits after the finally block, so the reader is already closed here;
    // questionTypeWeb cannot be null because an empty result threw above.
    return new CCommandResultData(questionTypeWeb);
  }
  
  public String CommandType()
  {
    return "CommandNoVoiceTypeSelectWeb";
  }
  
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
    nodeCommand.setAttribute("iVoiceID", (new StringBuffer(String.valueOf(_iVoiceID))).toString());
  }
  
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
    // getAttribute returns an empty string when iVoiceID is absent, so a missing or non-numeric
    // attribute makes parseInt throw NumberFormatException.
    _iVoiceID = Integer.parseInt(nodeCommand.getAttribute("iVoiceID"));
  }
  
  protected boolean DoSame(CCommand other)
  {
	 
    // The cast throws ClassCastException when other is a different command type.
    if (_iVoiceID == ((CCommandNoVoiceTypeSelectWeb)other)._iVoiceID) {
      return true;
    }
    return false;
  }
}
