/*
 * Gets one attribute-style value for an item by running a nested item Ajax select command and
 * cutting a quoted string out of its CDATA text. The nested command is built from the site's
 * session key plus this command's item ID, print type name and auto-paging value, and it runs
 * through the site's command executer. All three fields round-trip as XML attributes, but DoSame
 * compares only the item ID and the print type name.
 */
package kr.lanleria.neotest5.command;

import java.util.Objects;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultCData;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandPaperPrintTypeAjaxSelect extends CCommand
{
	int _iItemID; 
	String _sPrintTypeName;
	String _sAutoPaging;
 public CCommandPaperPrintTypeAjaxSelect(String sSessionKey, int iItemID, String sPrintTypeName, String sAutoPaging
		 )
 {
  super(sSessionKey);
  _iItemID = iItemID;
  _sPrintTypeName = sPrintTypeName;
  _sAutoPaging = sAutoPaging;
 }

 public CCommandPaperPrintTypeAjaxSelect(CFactory factory, Element xmlElement)
 {
  super(factory, xmlElement);
 }
 
 protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)                                                    
   throws Exception
      {
	 String sAjaxVal = "";
	 // The nested command goes through siteObject's executer; the database and queryConnection
	 // passed to this method are not used.
	 CCommandItemAjaxSelect command = siteObject.get_commandFactory().CreateItemAjaxSelect(siteObject.GetSessionKey(), _iItemID, _sPrintTypeName, _sAutoPaging);
	  // The cast throws ClassCastException if the executer returns any result type other than
	  // CCommandResultCData.
	  CCommandResultCData commandResult = (CCommandResultCData)siteObject.get_commandExecuter().Execute(command);
	  int index = commandResult.get_sCData().indexOf("<LayoutItem");
	     // Text before the first "<LayoutItem" is dropped; for example "<a/><LayoutItem x="1">"
	     // gives index 4 and keeps "<LayoutItem x="1">". When the tag is absent (-1) or at
	     // position 0, the whole text is kept.
	     sAjaxVal = ((index > 0) ? commandResult.get_sCData().substring(index) : commandResult.get_sCData());	 
	  // value between the first pair of double quotes (char 34)
	  int firstIndex = sAjaxVal.indexOf(34);	 
      // The second quote is searched for in the text after the first one, then shifted back into
      // full-string positions. For "<LayoutItem a="v1">", firstIndex is 14, the tail "v1">" has
      // its quote at 2, and secondIndex is 2+15=17.
      int secondIndex = sAjaxVal.substring(firstIndex+1).indexOf(34)+firstIndex+1;    	  
      
	 // The result is the text between the two quotes, "v1" in the example above. With fewer than
	 // two quotes, the indexes come out reversed or negative, and substring throws
	 // StringIndexOutOfBoundsException.
	 return new CCommandResultValue(sAjaxVal.substring(firstIndex+1,secondIndex));
 }
 
 public String CommandType()                                                       
   {
     return "CommandPaperPrintTypeAjaxSelect";
   }
 
 protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)          
   {
     // The item ID, print type name and auto-paging value are written as attributes.
     CXmlElementUtil.SetAttribute(nodeCommand, "iItemID", _iItemID);                       
     CXmlElementUtil.SetAttribute(nodeCommand, "sPrintTypeName", _sPrintTypeName);     
     CXmlElementUtil.SetAttribute(nodeCommand, "sAutoPaging", _sAutoPaging);
     
   }
 
 protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
   {
     // Missing attributes fall back to 0, an empty string and "no_info" respectively.
     _iItemID = CXmlElementUtil.GetAttribute(nodeCommand, "iItemID", 0);                
     _sPrintTypeName = CXmlElementUtil.GetAttribute(nodeCommand, "sPrintTypeName", "");
     _sAutoPaging = CXmlElementUtil.GetAttribute(nodeCommand, "sAutoPaging", "no_info");
     	   
   }
 
 protected boolean DoSame(CCommand other)
  {
    try {
      CCommandPaperPrintTypeAjaxSelect cmdOther = (CCommandPaperPrintTypeAjaxSelect)other;
      // Objects.equals treats two null names as equal, and auto-paging is not compared, so
      // commands that differ only in that value count as the same.
      if (_iItemID != cmdOther._iItemID || !Objects.equals(_sPrintTypeName, cmdOther._sPrintTypeName)) {
   	    return false;
      }                                                                          
   } catch (RuntimeException re) {
     return false;
   }
   
    return true;
  }
}
