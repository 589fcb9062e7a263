/*
 * Deletes a classification scheme and everything tied to it in one transaction. The scheme ID
 * passes to a utility delete, then to CLS_CD and CLS_GRD deletes, and the CLS_SCM row is removed
 * last. The scheme ID is serialized as the iCategoryID attribute.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_CD;
import kr.lanleria.neotest5.database.table.CNT5_CLS_GRD;
import kr.lanleria.neotest5.database.table.CNT5_CLS_SCM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCategoryDelete extends CCommand{
	int _iCategoryID;

	public CCommandCategoryDelete(String sSessionKey,int iCategoryID){
		super(sSessionKey);
		this._iCategoryID=iCategoryID;
	}
	public CCommandCategoryDelete(CFactory factory,Element xmlElement){
		super(factory,xmlElement);
	}
	/**
	 * Rows that carry the scheme ID go first. The CLS_SCM row itself is deleted only after its
	 * code and grade rows are gone.
	 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database,IQueryConnection queryConnection) throws Exception {
		queryConnection.BeginTransaction();
        
    	database.get_nt5Utility().DELETE_NT5_CLS_CD_ALL_LGRD_BY_CLS_SCM_ID(queryConnection,this._iCategoryID);
        // CLS_CD
        CNT5_CLS_CD nt5ClsCd=new CNT5_CLS_CD(database.CreateQueryBuilder());
        // Only CLS_SCM_ID is set on each table object handed to Delete.
        nt5ClsCd.set_CLS_SCM_ID(this._iCategoryID);
        database.Delete(queryConnection,nt5ClsCd);
        // CLS_GRD
        CNT5_CLS_GRD nt5ClsGrd=new CNT5_CLS_GRD(database.CreateQueryBuilder());
        nt5ClsGrd.set_CLS_SCM_ID(this._iCategoryID);
        database.Delete(queryConnection,nt5ClsGrd);
        // CLS_SCM
        CNT5_CLS_SCM nt5ClsScm=new CNT5_CLS_SCM(database.CreateQueryBuilder());
        nt5ClsScm.set_CLS_SCM_ID(this._iCategoryID);
        database.Delete(queryConnection,nt5ClsScm);
        		
		queryConnection.Commit();
		return CCommandResult.CreateSuccess();
	}
	public String CommandType(){
		return "CommandCategoryDelete";
	}
	protected void SerializeCommandData(Document xmlDocument,Element nodeCommand){
		nodeCommand.setAttribute("iCategoryID",new StringBuffer(String.valueOf(this._iCategoryID)).toString());
	}
	protected void DeserializeCommandData(CFactory factory,Element nodeCommand){
		this._iCategoryID=Integer.parseInt(nodeCommand.getAttribute("iCategoryID"));
	}
	/**
	 * Casts without a type check. Two deletes are the same when their category IDs are equal.
	 */
	protected boolean DoSame(CCommand other){
		CCommandCategoryDelete cmd=(CCommandCategoryDelete)other;
		if(this._iCategoryID==cmd._iCategoryID){
			return true;
		}
		return false;
	}
}
