/*
 * Changes the answer and scoring options for one question of one exam by calling the NP_MARK_CASE
 * utility inside a transaction, then returns a success result. All six values are passed through
 * unchanged. Serializing, deserializing and DoSame throw UnsupportedOperationException, so the
 * command runs only in-process.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandQuestionAnswerChangeScoringWeb
  extends CCommand
{
  int _iExamID;
  int _iQstID;
  String _sType;
  String _sNewAnswer;
  /**
   * The two ignore options are kept as strings and passed to NP_MARK_CASE as they are; nothing
   * here checks their values.
   */
  String _sIgnoreWhiteSpaceYn;
  String _sIgnoreAnswerOrderYn;
  
  public CCommandQuestionAnswerChangeScoringWeb(String sSessionKey, int iExamID, int iQstID, String sType, String sNewAnswer, String sIgnoreWhiteSpaceYn, String sIgnoreAnswerOrderYn)
  {
    super(sSessionKey);
    _iExamID = iExamID;
    _iQstID = iQstID;
    _sType = sType;
    _sNewAnswer = sNewAnswer;
    _sIgnoreWhiteSpaceYn = sIgnoreWhiteSpaceYn;
    _sIgnoreAnswerOrderYn = sIgnoreAnswerOrderYn;
  }
  
  public CCommandQuestionAnswerChangeScoringWeb(CFactory factory, Element xmlElement)
  {
    super(factory, xmlElement);
  }
  
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
    throws Exception
  {
    // The transaction wraps only the NP_MARK_CASE call; if that call throws, Commit is skipped and
    // the exception propagates.
    queryConnection.BeginTransaction();
    database.get_nt5Utility().NP_MARK_CASE(queryConnection, _iExamID, _iQstID, _sType, _sNewAnswer, _sIgnoreWhiteSpaceYn, _sIgnoreAnswerOrderYn);
    
    queryConnection.Commit();
    
    // Success is reported once the commit returns, with no data attached.
    return CCommandResult.CreateSuccess();
  }
  
  public String CommandType()
  {
    return "CommandQuestionAnswerChangeScoringWeb";
  }
  
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
    // Serializing is unsupported, so this command cannot be sent as XML.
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
