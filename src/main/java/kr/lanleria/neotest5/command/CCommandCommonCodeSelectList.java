/*
 * Queries common code rows filtered by master code, sub code and name, and returns them as a list
 * named "ListCommonCode". Each row becomes a CCommonCode holding its master code, sub code, name,
 * description and use flag. The three filters are the command's only data; they are carried as
 * attributes and compared field by field.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CCommonCode;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.CNT5Select;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCommonCodeSelectList extends CCommand {
	
	private String _sMasterCode;
	private String _sSubCode;
	private String _sCommonCodeName;
	
	public CCommandCommonCodeSelectList(String masterCode, String subCode, String commonCodeName) {
		// Takes no session key; an empty string is passed to the base instead.
		super("");
		
		_sMasterCode = masterCode;
		_sSubCode = subCode;
		_sCommonCodeName = commonCodeName;
	}
	
	public CCommandCommonCodeSelectList(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);		
	}
	
	public String get_MasterCode(){
		return _sMasterCode;
	}
	
	public String get_SubCode(){
		return _sSubCode;
	}
	
	public String get_CommonCodeName(){
		return _sCommonCodeName;
	}
	
	public String CommandType() {
		return "CommandCommonCodeSelectList";
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
					CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		CNT5Select selectCustom = database.get_nt5Select();
		
		// Filtering by the three values happens inside GetQHCommonCodeList; this method only maps
		// the returned rows.
		CQueryHelper qh = selectCustom.GetQHCommonCodeList(_sMasterCode, _sSubCode, _sCommonCodeName);
		
		List listCommonCode = new ArrayList();
		
		ResultSet dr = null;
		
		try{
			
			dr = qh.ExecuteReader(queryConnection);
			
			while(dr.next()){
				
				CCommonCode commonCode = new CCommonCode();
				
				commonCode.set_MastCD(CDataReaderUtil.GetString(dr, "MAST_CD"));
				commonCode.set_SubCD(CDataReaderUtil.GetString(dr, "SUB_CD"));				
				commonCode.set_Name(CDataReaderUtil.GetString(dr, "COMM_CD_NM"));				
				commonCode.set_Desc(CDataReaderUtil.GetString(dr, "COMM_CD_DSC"));
				// USE_YN is read as text and turned into the flag by CConvert.ConvertYN.
				commonCode.set_UseYn(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "USE_YN")));
				
				listCommonCode.add(commonCode);
			}
			
		}
		finally{
			
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
		return new CCommandResultList("ListCommonCode",listCommonCode);
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		
		nodeCommand.setAttribute("sMasterCode", _sMasterCode);
		nodeCommand.setAttribute("sSubCode", _sSubCode);
		nodeCommand.setAttribute("sCommonCodeName", _sCommonCodeName);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		
		// DOM getAttribute returns an empty string for an absent attribute, so a deserialized
		// filter is never null.
		_sMasterCode = nodeCommand.getAttribute("sMasterCode");
		_sSubCode = nodeCommand.getAttribute("sSubCode");
		_sCommonCodeName = nodeCommand.getAttribute("sCommonCodeName");
	}

	protected boolean DoSame(CCommand other) {
		
		CCommandCommonCodeSelectList cmd = (CCommandCommonCodeSelectList)other;
		
		// Objects.equals lets null fields match each other, so two commands with no name filter
		// compare equal, while null and empty text do not match.
		if(Objects.equals(_sMasterCode, cmd._sMasterCode) && Objects.equals(_sSubCode, cmd._sSubCode)
		   && Objects.equals(_sCommonCodeName, cmd._sCommonCodeName)) return true;	
		
		return false;
	}
}
