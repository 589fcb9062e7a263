/*
 * Checks, before a delete, whether any of the given items is still used by an exam whose own item
 * row is not marked deleted. The typed item IDs are bound as query parameters. They are matched
 * against source IDs taken directly from exams and also through the papers those exams use. The
 * result is the value NODELETE if at least one such item is found, and success otherwise; nothing
 * is written. The ID list travels as a ListTypedItemID XML element.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.sql.SQLException;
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
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationFolder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandFolderItemListDeleteCheck extends CCommand {
  List _listTypedItemID;

  public CCommandFolderItemListDeleteCheck(String sSessionKey, List listTypedItemID) {
    super(sSessionKey);
    _listTypedItemID = listTypedItemID;
  }

  public CCommandFolderItemListDeleteCheck(CFactory factory, Element xmlElement) {
    super(factory, xmlElement);
  }

  @Override
  protected void CheckPermission(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    // Only the base permission check applies; no folder or item permission is tested here.
    super.CheckPermission(siteObject, database, queryConnection);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
    StringBuffer sBuffer = new StringBuffer();
    CQueryHelper qh = new CQueryHelper();

    // items still used as question source by a live exam, directly or through a paper
    sBuffer.append("SELECT DISTINCT I.ITEM_ID FROM NT5_ITEM I ");
    // The derived table EI lists each live exam's LGRD_ITEM_ID. It also lists the LGRD_ITEM_ID of
    // every paper item whose PAP_ID equals a live exam's LGRD_ITEM_ID. UNION drops duplicates
    // between the two.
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
    sBuffer.append(" WHERE I.ITEM_ID IN ( ");
    // Placeholders and their values are added together, so the order of IDs in the list sets the
    // binding order.
    sBuffer.append(CreateParamStringWithQHBinding(qh, _listTypedItemID));
    sBuffer.append(" ) ");
    sBuffer.append(" AND I.DEL_YN = 'N' ");

    qh.set_sQueryText(sBuffer.toString());
    ResultSet dr = null;
    try {
      dr = qh.ExecuteReader(queryConnection);
      // One matching row is enough, and the rest of the result is not read.
      if (dr.next()) {
        return new CCommandResultValue("NODELETE");
      }
    } finally {
      // The command and reader are closed both on the early return and on the normal path.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }

    return CCommandResult.CreateSuccess();
  }

  @Override
  protected String GetPathString(IQueryConnection queryConnection, int iFolderID, IOperationFolder operationFolder) throws SQLException {
    return operationFolder.GetPathString(queryConnection, GetSessionUserID(), iFolderID);
  }

  @Override
  public String CommandType() {
    return "CommandFolderItemListDeleteCheck";
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
    // An empty list writes no ListTypedItemID element. Deserializing that gives an empty list, and
    // running that command then throws from the parameter builder.
    if (_listTypedItemID.size() == 0) {
      return;
    }

    Element xmlListTypedItemID = xmlDocument.createElement("ListTypedItemID");
    CItem.CTypedItemID typedItemID = null;
    for (int i = 0; i < _listTypedItemID.size(); i++) {
      typedItemID = (CItem.CTypedItemID) _listTypedItemID.get(i);
      xmlListTypedItemID.appendChild(typedItemID.Serialize(xmlDocument));
    }
    nodeCommand.appendChild(xmlListTypedItemID);
  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
    if (_listTypedItemID == null) {
      _listTypedItemID = new ArrayList();
    } else {
      _listTypedItemID.clear();
    }

    Element xmlListTypedItemID = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "ListTypedItemID");
    if (xmlListTypedItemID == null) {
      return;
    }

    Element xmlTypedItemID = null;
    for (int i = 0; i < xmlListTypedItemID.getChildNodes().getLength(); i++) {
      xmlTypedItemID = (Element) xmlListTypedItemID.getChildNodes().item(i);
      CItem.CTypedItemID typedItemID = new CItem.CTypedItemID();
      typedItemID.Deserialize(factory, xmlTypedItemID);
      _listTypedItemID.add(typedItemID);
    }
  }

  @Override
  protected boolean DoSame(CCommand other) {
    // Any two check commands compare as the same, whatever their ID lists hold.
    return true;
  }

  /**
   * Writes one placeholder per item and adds the item ID, as a decimal string, to the helper's
   * parameter list. For IDs 4, 9 and 12 it returns "?, ?, ?" and adds "4", "9" and "12". An empty
   * list throws CNTException, so the check fails instead of building an empty IN clause.
   */
  protected String CreateParamStringWithQHBinding(CQueryHelper qh, List listTypedItemID) throws CNTException {
    if (listTypedItemID.size() == 0) {
      throw new CNTException();
    }

    StringBuffer sb = new StringBuffer();
    String iID = null;
    for (int i = 0; i < listTypedItemID.size(); i++) {
      iID = new StringBuffer(String.valueOf(((CItem.CTypedItemID) listTypedItemID.get(i)).get_iItemID())).toString();
      sb.append("?, ");
      qh.get_dicParameters().add(iID);
    }
    // drop the trailing ", "
    sb.delete(sb.length() - 2, sb.length());
    return sb.toString();
  }
}
