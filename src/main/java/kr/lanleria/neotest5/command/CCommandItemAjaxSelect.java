/*
 * Fetches stored ajax XML for test items and returns it as a CDATA command result, taking one of
 * two paths. When list mode is off and auto-paging isn't "false", a single row for one item and
 * print type is read and returned as is. Otherwise the AJAX_VAL rows of one item, or of an
 * explicit item list in the order given, are stripped of any XML declaration and concatenated.
 * When a print type is set, that output is wrapped in a fixed LayoutItem page layout. The item
 * list and its order map are filled only by DeserializeCommandData, and SerializeCommandData
 * writes them back out.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultCData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CCommandItemAjaxSelect extends CCommand
{
	int				_iItemID;
	String			_sPrintTypeName;
	String			_sItemAjaxImgTp;
	String			_sAutoPaging;
	String			_sSelectByItemList;
	/**
	 * Item IDs as strings, in request order; built only when deserializing in list mode.
	 */
	List			_listItemID;
	/**
	 * Maps each item ID string to its position in _listItemID, stored as a decimal string, e.g.
	 * "10" -> "1".
	 */
	Hashtable		_htListItemIDOrd;

	/**
	 * Leaves list mode unset (null), so ExecuteCommand picks its path from sAutoPaging alone; the
	 * image type is set to empty so no extra query parameter is bound.
	 */
	public CCommandItemAjaxSelect(String sSessionKey, int iItemID, String sPrintTypeName, String sAutoPaging)
	{
		super(sSessionKey);
		_iItemID = iItemID;
		_sPrintTypeName = sPrintTypeName;
		_sAutoPaging = sAutoPaging;
		_sItemAjaxImgTp = "";
	}

	public CCommandItemAjaxSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CLoggerDebug.debug(new StringBuffer("_sAutoPaging : ").append(_sAutoPaging).append(", _sPrintTypeName : ").append(_sPrintTypeName).append(", _sSelectByItemList : ").append(_sSelectByItemList).toString());
		
  		// A null sAutoPaging also takes this single-row path; only the exact value "false", or
  		// list mode "true", reaches the concatenating branch.
  		if (false == "true".equals(_sSelectByItemList) && false == "false".equals(_sAutoPaging) )
  		{
  			CQueryHelper qh = database.get_nt5Select().GetQHItemAjaxSelect(_iItemID, _sPrintTypeName);

  			ResultSet dr = null;
  						
  			try 
  			{
  				dr =  qh.ExecuteReader(queryConnection);
  				if (dr.next()) 
  				{
  					String sAjaxVal = CDataReaderUtil.GetString( dr, "AJAX_VAL");
  					return new CCommandResultCData(sAjaxVal);
  				}
  				else
  				{
  					throw new CNTException("ItemAjax_NotFound");
  				}
			} 
  			finally 
  			{
  				// Runs on return and on throw, releasing the command and reader in both cases.
  				qh.CloseDbObject(qh.get_dbCommand(), dr);
			}
  		}
  		else
		{
  			StringBuffer prntVal = new StringBuffer();
  			// An empty print type selects question fragments only; any other value selects PAPER,
  			// which adds the layout wrapper around them.
  			String selectTarget = _sPrintTypeName.equals("") ? "QST" : "PAPER";
  		
  			if (selectTarget.equals("PAPER"))
  			{
  				// The header and footer image heights repeat the iHeader1Height, iHeader2Height
  				// and iFooterHeight values opened here; this element stays open until the
  				// fragments are appended.
  				prntVal.append("<LayoutItem Type=\"LayoutPaperPages\" iHeader1Height=\"68\" iHeader2Height=\"22\" iFooterHeight=\"45\">");
	  			prntVal.append("<SizeInfo iColumnCount=\"2\" iSpacingPiece=\"3\" iWidthQuestionNumber=\"26\" iWidthQuestionAnswerNumber=\"22\">");
	  			prntVal.append("    <SizePage w=\"793\" h=\"1122\" />");
	  			prntVal.append("    <PaddingPage l=\"37\" r=\"37\" t=\"37\" b=\"37\" />");
	  			prntVal.append("    <PaddingColumn l=\"18\" r=\"18\" t=\"18\" b=\"18\" />");
	  			prntVal.append("</SizeInfo>");
	  			prntVal.append("<Header1 bVisible=\"Y\"><Image iPage=\"1\" iColumn=\"1\" x=\"0\" y=\"0\" w=\"718\" h=\"68\" sFileName=\"\" /></Header1>");
	  			prntVal.append("<Header2 bVisible=\"Y\"><Image iPage=\"1\" iColumn=\"1\" x=\"0\" y=\"0\" w=\"718\" h=\"22\" sFileName=\"\" /></Header2>");
	  			prntVal.append("<Footer bVisible=\"Y\"><Image iPage=\"1\" iColumn=\"1\" x=\"0\" y=\"1001\" w=\"718\" h=\"45\" sFileName=\"\" /></Footer>");
  			}
	  			
			// Numbered copy of each appended fragment, used only for the debug log before
			// returning.
			StringBuffer test = new StringBuffer();
			CQueryHelper qh = null;
  			ResultSet rs = null;
  			
  			try
  			{
	  			if (false == "true".equals(_sSelectByItemList))
				{
					qh = database.get_nt5Select().GETQHQstAjaxSelect(_iItemID, selectTarget, _sItemAjaxImgTp);
					
					// The image type is added after the parameters the helper already holds, so it
					// follows them in bind order; with an empty type nothing is added.
					if (!_sItemAjaxImgTp.equals(""))
					{	
						qh.get_dicParameters().add(_sItemAjaxImgTp);
					}
					
					rs = qh.ExecuteReader(queryConnection);
					
		  			int idx = 0;
		  			
	  				while (rs.next()) 
		  			{
			  			String ajaxVal = CDataReaderUtil.GetString( rs, "AJAX_VAL");
			  			
			  			// Drops a leading XML declaration so fragments can be joined into one
			  			// string, e.g. "<?xml version=\"1.0\"?><Q/>" becomes "<Q/>"; the search
			  			// starts at index 1 to find the declaration's closing >.
			  			if (ajaxVal.startsWith("<?xml"))
			  			{
			  				ajaxVal = ajaxVal.substring(ajaxVal.indexOf(">",1)+1);
			  			}
			  			prntVal.append(ajaxVal);
			  			test.append(new StringBuffer("\n\t").append(++idx).append(" = ").append(ajaxVal).toString());
		  			}
				}
				else if (_listItemID.size() > 0)
				{
					//입력한 item 순서대로 ajax 값을 셀렉트
					qh = database.get_nt5Select().GETQHQstAjaxSelectByItemList(_listItemID, _sItemAjaxImgTp);
					
					if (!_sItemAjaxImgTp.equals(""))
					{	
						qh.get_dicParameters().add(_sItemAjaxImgTp);
					}
					
					int itemCnt = _listItemID.size();
					// One slot per requested item, so rows can arrive in any database order and
					// still be emitted in request order.
					String [] arrList = new String[itemCnt];
					
					rs = qh.ExecuteReader(queryConnection);
					
					int idx = 0;
		  			while (rs.next()) 
		  			{
			  			String itemID = CDataReaderUtil.GetString( rs, "ITEM_ID");
			  			String ajaxVal = CDataReaderUtil.GetString( rs, "AJAX_VAL");
			  			
			  			// An empty value leaves its slot null, and the output loop skips it.
			  			if (ajaxVal.equals("")) continue;
			  			
			  			if (ajaxVal.startsWith("<?xml"))
			  			{
			  				ajaxVal = ajaxVal.substring(ajaxVal.indexOf(">",1)+1);
			  			}
			  			
			  			//문자열로 저장된 순서 index
			  			int index = Integer.parseInt((String) _htListItemIDOrd.get(itemID));
			  			// Example: for requested items 30, 10, 20 the map holds 10 -> "1", so the
			  			// row for item 10 fills arrList[1]. An ID listed twice keeps only its last
			  			// position, so its earlier slot stays empty.
			  			arrList[index] = ajaxVal;
		  			}
		  			
		  			// Emits the fragments in request order, numbering only the non-empty ones in
		  			// the log.
		  			for (int i = 0; i < itemCnt; i++)
		  			{
		  				if (!CStringUtil.IsNullOrEmpty(arrList[i]))
		  				{
		  					prntVal.append(arrList[i]);
		  					test.append(new StringBuffer("\n\t").append(++idx).append(" = ").append(arrList[i]).toString());
		  				}
		  			}
				}
	  			
	  			// Closes the LayoutItem element that was opened only for PAPER.
	  			if (selectTarget.equals("PAPER"))
	  			{
	  				prntVal.append("</LayoutItem>");
	  			}
	  			
	  			CLoggerDebug.debug(new StringBuffer("\n\nSELECT RESULT").append(test.toString()).append("\n\n").toString());
	  			return new CCommandResultCData(prntVal.toString());
		  			
  			} 
	  		catch (Exception e) 
	  		{
	  			// Logs and rethrows unchanged, so callers still see the original exception.
	  			CLoggerDebug.error(e);
	  			throw e;
			} 
	  		finally 
	  		{
	  			// qh stays null when list mode has an empty item list or when building the query
	  			// throws, leaving nothing to close.
	  			if (qh != null)
	  			{
	  				qh.CloseDbObject(qh.get_dbCommand(), rs);
	  			}
			}
  		}
	}

	@Override
	public String CommandType() 
	{
		return "CommandItemAjaxSelect";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) 
	{
		CXmlElementUtil.SetAttribute(nodeCommand,"iItemID", _iItemID);
		CXmlElementUtil.SetAttribute(nodeCommand,"sPrintTypeName", _sPrintTypeName);
		// A null auto-paging value is written as "no_info", the same default
		// DeserializeCommandData uses, so the round trip keeps the single-row path.
		CXmlElementUtil.SetAttribute(nodeCommand,"sAutoPaging", _sAutoPaging == null ? "no_info" : _sAutoPaging);
		// Anything other than exactly "true" is written as "false".
		CXmlElementUtil.SetAttribute(nodeCommand,"sSelectByItemList", "true".equals(_sSelectByItemList) ? "true" : "false");
		CXmlElementUtil.SetAttribute(nodeCommand,"sItemAjaxImgTp", _sItemAjaxImgTp == null ? "" : _sItemAjaxImgTp);
		
		if ("true".equals(_sSelectByItemList))
		{
			Element nodeItems = xmlDocument.createElement("Items");
			for (int i = 0; i < _listItemID.size(); i++)
			{
				Element nodeItem = xmlDocument.createElement("Item");
				CXmlElementUtil.SetAttribute(nodeItem, "iItemID", (String) _listItemID.get(i));
				nodeItems.appendChild(nodeItem);
			}
			// Placed as the first child because DeserializeCommandData reads the item list from
			// getFirstChild().
			nodeCommand.insertBefore(nodeItems, nodeCommand.getFirstChild());
		}
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) 
	{
		_iItemID = CXmlElementUtil.GetAttribute(nodeCommand, "iItemID",  0);
		_sPrintTypeName = CXmlElementUtil.GetAttribute(nodeCommand, "sPrintTypeName", "");
		_sAutoPaging = CXmlElementUtil.GetAttribute(nodeCommand, "sAutoPaging", "no_info");
		_sSelectByItemList = CXmlElementUtil.GetAttribute(nodeCommand, "sSelectByItemList", "false");
		_sItemAjaxImgTp = CXmlElementUtil.GetAttribute(nodeCommand, "sItemAjaxImgTp", "");
		
		if ("true".equals(_sSelectByItemList))
		{
			_listItemID = new ArrayList();
			_htListItemIDOrd = new Hashtable();
			
			// Relies on the Items element written by SerializeCommandData being the first child;
			// non-Item children and items with an empty iItemID are skipped.
			NodeList nodeItemsID = nodeCommand.getFirstChild().getChildNodes();
			int lenItems = nodeItemsID.getLength();
			
			for (int i = 0; i < lenItems; i++)
			{
				if (nodeItemsID.item(i).getNodeName().equals("Item"))
				{
					String iItemID = CXmlElementUtil.GetAttribute((Element)nodeItemsID.item(i), "iItemID", "");
					
					if (!iItemID.equals(""))
					{
						_listItemID.add(iItemID);
						// The position is the index just added, e.g. the third accepted item gets
						// "2".
						_htListItemIDOrd.put(iItemID, new StringBuffer().append(_listItemID.size()-1).toString() );
					}
				}
			}
		}
	}

	@Override
	protected boolean DoSame(CCommand other) 
	{
		try
		{
			CCommandItemAjaxSelect cmdOther = (CCommandItemAjaxSelect)other;
			  
			// Equality looks only at item ID and print type; paging, list mode, item list and
			// image type are ignored. A command of another class fails the cast and the catch
			// below yields false.
			if (this._iItemID == cmdOther._iItemID
				   && (this._sPrintTypeName == null ? cmdOther._sPrintTypeName == null : this._sPrintTypeName.equals(cmdOther._sPrintTypeName))
				   )
			{
				return true;
			}
			else
			{
				return false;
			}
	    }
	    catch (java.lang.RuntimeException re)
	    {
	    }
	  
	    return false;
	  }
}
