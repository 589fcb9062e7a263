/*
 * Deletes one common-code row matched on master and sub code and, when the code's flag is
 * "default", also deletes the rows whose master code equals that sub code, all in one transaction
 * that is committed before success is returned. DoSame returns true for any other command, and
 * both XML methods neither write nor read data, so the XML constructor leaves _code unset.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_COMM_CD;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 사용자 코드 삭제 명령부분
 * 해당 사용자 코드를 데이터베이스에서 삭제한다.
 */
public class CCommandUserCodeDeleteWeb extends CCommand
{
	CUserCodeWeb _code;
	
	public CCommandUserCodeDeleteWeb(String sSessionKey, CUserCodeWeb code)
    { 
		super(sSessionKey);
        _code = code;    	
    }
    
    public CCommandUserCodeDeleteWeb(CFactory factory, Element xmlElement)
    { super(factory, xmlElement);
    }
    
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{		
		// The transaction spans both deletes, so the main and the "default" deletes commit
		// together.
		queryConnection.BeginTransaction();
		
		CNT5_COMM_CD nt5CommCd = new CNT5_COMM_CD(database.CreateQueryBuilder());
		
		nt5CommCd.set_MAST_CD(_code.get_sMasterCode());
		nt5CommCd.set_SUB_CD(_code.get_sSubCode());
		
		database.Delete(queryConnection, nt5CommCd);	
		
		// 기본 값 삭제인 경우만
		if(_code.get_sFlag() != null && _code.get_sFlag().equals("default")){
			// A fresh row object with only MAST_CD set: deleting master "A" / sub "B" also removes
			// every row whose master code is "B".
			CNT5_COMM_CD nt5CommCdDetail = new CNT5_COMM_CD(database.CreateQueryBuilder());
			nt5CommCdDetail.set_MAST_CD(_code.get_sSubCode());
			database.Delete(queryConnection, nt5CommCdDetail);
		}
		
		queryConnection.Commit();				
		return CCommandResult.CreateSuccess();		
	}
	


	public String CommandType()
    { return "CommandUserCodeDeleteWeb";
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
