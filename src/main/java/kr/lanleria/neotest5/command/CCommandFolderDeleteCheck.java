/*
 * Checks whether any of the given folders, through the folders linked to them in NT5_FLD_ALL_LGRD,
 * still hold a non-deleted item that a non-deleted exam uses, either directly or as an entry of a
 * paper referenced by that exam. ExecuteCommand answers "NODELETE" when at least one such row
 * exists and plain success otherwise. The folder id list comes from the constructor or from a
 * ListTypedFolderID XML element. CreateParamStringWithQHBinding turns that list into IN-clause
 * placeholders and binds their values on the same query helper, in the same order.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderDeleteCheck extends CCommand {
  /**
   * Holds CFolder.CTypedFolderID objects; both SerializeCommandData and
   * CreateParamStringWithQHBinding cast each element to that type.
   */
  List _listTypedFolderID;
  public CCommandFolderDeleteCheck(String sSessionKey, List listTypedFolderID) {
    super(sSessionKey);
    _listTypedFolderID = listTypedFolderID;
  }

  public CCommandFolderDeleteCheck(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  protected void CheckPermission(CSiteObject siteObject, CDatabase database,
      IQueryConnection queryConnection) throws Exception {
    super.CheckPermission(siteObject, database, queryConnection);
  }

  protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database, IQueryConnection queryConnection) throws Exception {
    StringBuffer sBuffer = new StringBuffer();
    CQueryHelper qh = new CQueryHelper();
    // Starts from each requested folder, expands it to its linked folders, and joins to the items
    // filed in those folders.
    sBuffer.append("SELECT DISTINCT FAL.FLD_ID FROM NT5_FLD_ALL_LGRD FAL ");
    sBuffer.append(" INNER JOIN NT5_FLD_ITEM FI ON (FAL.LGRD_FLD_ID = FI.FLD_ID) ");
    sBuffer.append(" INNER JOIN NT5_ITEM I ON (FI.ITEM_ID = I.ITEM_ID ) ");
    // The derived set EI lists item ids referenced by live exams: the exam's own LGRD_ITEM_ID,
    // plus every LGRD_ITEM_ID of NT5_PAP_ITEM rows whose PAP_ID is an exam's LGRD_ITEM_ID.
    sBuffer.append(" INNER JOIN ( ");
    sBuffer.append("    SELECT LGRD_ITEM_ID LGRD FROM NT5_EXAM E ");
    sBuffer.append("    INNER JOIN NT5_ITEM I ON E.EXAM_ID = I.ITEM_ID ");
    sBuffer.append("    WHERE I.DEL_YN = 'N' ");
    sBuffer.append("    UNION ");
    sBuffer.append("    SELECT PAI.LGRD_ITEM_ID LGRD FROM NT5_PAP_ITEM PAI ");
    sBuffer.append("    INNER JOIN NT5_EXAM E ON PAI.PAP_ID = E.LGRD_ITEM_ID ");
    sBuffer.append("    INNER JOIN NT5_ITEM I ON E.EXAM_ID = I.ITEM_ID ");
    sBuffer.append("    WHERE I.DEL_YN = 'N' ");
    sBuffer.append(" ) EI ON EI.LGRD = I.ITEM_ID ");

    sBuffer.append(" WHERE FAL.FLD_ID IN ( ");
    // Appends "?, ?, ..." and at the same time adds the matching parameter values to qh, so the
    // placeholder order and the parameter order stay aligned.
    sBuffer.append(  CreateParamStringWithQHBinding(qh,_listTypedFolderID) );
    sBuffer.append(" ) ");
    sBuffer.append(" AND I.DEL_YN = 'N' ");
    qh.set_sQueryText(sBuffer.toString());

    ResultSet dr = null;
    try{
      dr = qh.ExecuteReader(queryConnection);
      // Only existence matters, so the first row decides the answer and no further rows are read.
      if ( dr.next()){
        return new  CCommandResultValue("NODELETE");
      }
    }finally{
      // Runs on the early return and on exceptions too, so the command and reader are closed on
      // every path.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }

    return CCommandResult.CreateSuccess();
  }

  public String CommandType() {
    return "CommandFolderDeleteCheck";
  }

  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    Element xmlListTypedFolderID = xmlDocument.createElement("ListTypedFolderID");
    for(int i =0; i < _listTypedFolderID.size(); i++) {
      CFolder.CTypedFolderID typedFolderID = (CFolder.CTypedFolderID)_listTypedFolderID.get(i);
      xmlListTypedFolderID.appendChild(typedFolderID.Serialize(xmlDocument));
    }
    nodeCommand.appendChild(xmlListTypedFolderID);
  }

  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    // The list is reset before parsing; if the element is absent it stays empty, and a later
    // ExecuteCommand then throws in CreateParamStringWithQHBinding.
    _listTypedFolderID = new ArrayList();
    Element xmlListTypedFolderID = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "ListTypedFolderID");
    if ( xmlListTypedFolderID == null )
      return;
    Element xmlTypedFolderID = null;
    // Treats every child node as an Element holding one serialized typed folder id, in the order
    // written by SerializeCommandData.
    for(int i = 0; i < xmlListTypedFolderID.getChildNodes().getLength(); i++) {
      xmlTypedFolderID  = (Element)xmlListTypedFolderID.getChildNodes().item(i);
      CFolder.CTypedFolderID typedFolderID = new CFolder.CTypedFolderID();
      typedFolderID.Deserialize(factory, xmlTypedFolderID);
      _listTypedFolderID.add(typedFolderID);
    }
  }

  /**
   * Always reports equality regardless of the other command's folder list.
   */
  protected boolean DoSame(CCommand other) {
    //database가 같기때문에 같다고 보내도 상관없다.
    return true;
  }

  /**
   * Throws CNTException on an empty list, because "IN ( )" would be invalid SQL. For folder ids 5,
   * 8 and 9 it returns "?, ?, ?" and adds the strings "5", "8" and "9" as parameters.
   */
  protected String CreateParamStringWithQHBinding(CQueryHelper qh, List listTypedFolderID) throws CNTException{
    if ( listTypedFolderID.size() == 0 )
    {
      throw new CNTException();
    }

    StringBuffer sb = new StringBuffer();

    String iID = null;
    for(int i = 0; i < listTypedFolderID.size(); i++)
    {
      iID = new StringBuffer(String.valueOf( ((CFolder.CTypedFolderID)listTypedFolderID.get(i)).get_iFolderID() )).toString();
      sb.append("?, ");
      qh.get_dicParameters().add(iID);
    }

    // Drops the trailing ", " left by the last iteration; the empty-list check above guarantees
    // there is at least one to remove.
    sb.delete(sb.length() - 2, sb.length());
    return sb.toString();
  }
}
