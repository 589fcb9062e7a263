/*
 * Inserts one common-code row whose master code, sub code, name, description and use flag are
 * copied from the web code object, inside a transaction that commits before the master code is
 * returned as the result value. DoSame returns true for any other command, and the XML methods
 * write and read nothing, so only the session-key constructor sets _code.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_COMM_CD;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 사용자 코드 입력 명령부분
 * 해당 사용자 코드값을 데이터베이스에 삽입시킨다.
 */
public class CCommandUserCodeInsertWeb extends CCommand
{
	CUserCodeWeb _code;
	
	public CCommandUserCodeInsertWeb(String sSessionKey, CUserCodeWeb code)
    { 
		super(sSessionKey);
        _code = code;    	
    }
    
    public CCommandUserCodeInsertWeb(CFactory factory, Element xmlElement)
    { super(factory, xmlElement);
    }
    
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		queryConnection.BeginTransaction();
		CNT5_COMM_CD nt5CommCode = new CNT5_COMM_CD(database.CreateQueryBuilder());
		
		nt5CommCode.set_MAST_CD(_code.get_sMasterCode());
		nt5CommCode.set_SUB_CD(_code.get_sSubCode());
		nt5CommCode.set_COMM_CD_NM(_code.get_sName());
		nt5CommCode.set_COMM_CD_DSC(_code.get_sDesc());
		nt5CommCode.set_USE_YN(_code.get_sUseYN());		
		// Key clashes are not checked here; whatever the insert throws propagates before Commit is
		// reached.
		database.Insert(queryConnection, nt5CommCode);
		
		queryConnection.Commit();   		
		// The result carries the master code, not the sub code: inserting "A" / "B" returns "A".
		return new CCommandResultValue(_code.get_sMasterCode());		
	}
	
	public String CommandType()
    { return "CommandUserCodeInsert";
    }
    
	protected boolean DoSame(CCommand other)
    {		                       
		return true;		
    }
		
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {        
    }   
	
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {           
    }  
}
