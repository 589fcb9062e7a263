/*
 * Deletes one automatic-extraction type by ID together with its dependent rows. Inside a single
 * transaction, the utility helper removes the difficulty question counts, question types and
 * conditions tied to the type ID. Then the CNT5_AUTO_EXTR_TP row itself is deleted and the
 * transaction is committed. The ID travels as the iAutoExtractID attribute of the command node and
 * is echoed back as the string result.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_TP;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtract2Delete extends CCommand
{
	/**
	 * ID of the type to delete. It becomes 0 when the XML attribute is absent.
	 */
	int _iAutoExtractID;

	
	public CCommandAutoExtract2Delete(String sSessionKey, int iAutoExtractID)
	{
		super(sSessionKey);		
		
		_iAutoExtractID = iAutoExtractID;
	}

	public CCommandAutoExtract2Delete(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		queryConnection.BeginTransaction();
		
		//하위 조건 데이터를 먼저 삭제한 뒤 자동추출 유형을 삭제
		
		database.get_nt5Utility().DELETE_NT5_DFCTBY_QSR_CNT_WHERE_AUTO_EXTR_TP_ID(queryConnection, _iAutoExtractID);
		// All three dependent deletes take the same type ID and run on the same connection, so
		// they commit or fail with the parent delete.
		database.get_nt5Utility().DELETE_NT5_AUTO_EXTR_QST_TP_WHERE_AUTO_EXTR_TP_ID(queryConnection, _iAutoExtractID);
		database.get_nt5Utility().DELETE_NT5_AUTO_EXTR_COND_WHERE_AUTO_EXTR_TP_ID(queryConnection, _iAutoExtractID);
		
		CNT5_AUTO_EXTR_TP nt5AutoExtractType = new CNT5_AUTO_EXTR_TP(database.CreateQueryBuilder());		
		// Only the ID field is set on the row object before Delete is called.
		nt5AutoExtractType.set_AUTO_EXTR_TP_ID(_iAutoExtractID);
		database.Delete(queryConnection, nt5AutoExtractType);
		
		queryConnection.Commit();
		
		// The result is the requested ID as a decimal string.
		return new CCommandResultValue(Integer.toString(_iAutoExtractID));
	}

	public String CommandType()
	{
		return "CommandAutoExtract2Delete";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		CXmlElementUtil.SetAttribute(nodeCommand, "iAutoExtractID", _iAutoExtractID);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		_iAutoExtractID = CXmlElementUtil.GetAttribute(nodeCommand, "iAutoExtractID", 0);
	}
	
	protected boolean DoSame(CCommand other)
	{
		// The instanceof check makes any other command type compare unequal; for this type, only
		// the IDs are compared.
		if((other instanceof CCommandAutoExtract2Delete) == false)
			return false;
			
		CCommandAutoExtract2Delete cmdOther = (CCommandAutoExtract2Delete)other;
		
		if(cmdOther != null && _iAutoExtractID == cmdOther._iAutoExtractID)
		{
			return true;
		}

		return false;
	}
}
