/*
 * Loads the active item Ajax image types. ExecuteCommand builds a fixed query over
 * NT5_ITEM_AJAX_IMG limited to rows whose USE_YN is 'Y'. It maps each row's type, description,
 * width and flag into a CItemAjaxImg and returns them as the ListItemAjaxImg list result. The
 * command carries no data, so serialization and deserialization do nothing and DoSame always
 * returns true.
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
import kr.lanleria.neotest5.data.CItemAjaxImg;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemAjaxImgSelect extends CCommand
{
  @Override
  public String CommandType()
  {
    return "CommandItemAjaxImgSelect";
  }

  public CCommandItemAjaxImgSelect(String sSessionKey)
  {
    super(sSessionKey);
  }

  public CCommandItemAjaxImgSelect(CFactory factory, Element xmlElement)
  {
    super(factory,xmlElement);
  }

  @Override
  protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
  {
    CQueryHelper qh = new CQueryHelper();

    StringBuffer sql = new StringBuffer();

    // The leading newlines and padding only format the SQL text; the WHERE clause means every row
    // read has USE_YN 'Y'.
    sql.append("\n SELECT ITEM_AJAX_IMG_TP,ITEM_AJAX_IMG_TP_DSC,WIDTH,USE_YN    ");
    sql.append("\n   FROM NT5_ITEM_AJAX_IMG ");
    sql.append("\n   WHERE USE_YN = 'Y' ");

    qh.set_sQueryText(sql.toString());

    ResultSet dr = null;

    List listItemAjaxImg = new ArrayList();

    try
    {
      dr = qh.ExecuteReader(queryConnection);

      while (dr.next())
      {
        String sItemAjaxImgTP = CDataReaderUtil.GetString(dr,"ITEM_AJAX_IMG_TP");
        String sItemAjaxImgTPDsc = CDataReaderUtil.GetString(dr,"ITEM_AJAX_IMG_TP_DSC");
        int iWidth = CDataReaderUtil.GetInt0(dr,"WIDTH");
        // The flag is turned into a boolean by comparing with 'Y'; given the filter above, it
        // comes out true for each row returned.
        boolean bUseYN = CDataReaderUtil.GetString(dr,"USE_YN").equals("Y");

        CItemAjaxImg itemAjxaImg = new CItemAjaxImg();
        itemAjxaImg.set_ItemAjaxImgTP(sItemAjaxImgTP);
        itemAjxaImg.set_ItemAjaxImgTPDsc(sItemAjaxImgTPDsc);
        itemAjxaImg.set_Width(iWidth);
        itemAjxaImg.set_UseYN(bUseYN);

        listItemAjaxImg.add(itemAjxaImg);
      }

    // An empty table or no active rows gives an empty list, still wrapped under the
    // ListItemAjaxImg name.
    return new CCommandResultList("ListItemAjaxImg",listItemAjaxImg);

    } finally
    {
      // Closes the query command and reader whether the loop finished or threw; dr is still null
      // if ExecuteReader failed.
      qh.CloseDbObject(qh.get_dbCommand(), dr);
    }
  }

  @Override
  protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
  {
  }

  @Override
  protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
  {
  }

  @Override
  protected boolean DoSame(CCommand other)
  {
    // There is no command data to compare, so a match is reported without looking at other.
    return true;
  }
}
