/*
 * Reads one classification grade for the web. It looks up the row for a category ID and grade,
 * fills a factory-made CCategory from it, and returns that as CCommandResultData.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCategoryGrdSelectWeb extends CCommand{
	int _iCategoryID;
	int _iCategoryGRD;

	public CCommandCategoryGrdSelectWeb(String sSessionKey,int categoryID,int categoryGRD){
		super(sSessionKey);
		this._iCategoryID=categoryID;
		this._iCategoryGRD=categoryGRD;
	}
	public CCommandCategoryGrdSelectWeb(CFactory factory,Element xmlElement){
		super(factory,xmlElement);
	}
	/**
	 * Only the first row is read. When there is none, a CNTException with key
	 * DataBase_CannotReadData is thrown. The finally block closes the reader on both the return
	 * path and the throw path.
	 */
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database,IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh=database.get_nt5Select().GetQHCategoryGrdSelectWeb(this._iCategoryID,this._iCategoryGRD);
		ResultSet dr=null;
		try{
			dr=qh.ExecuteReader(queryConnection);
			if(dr.next()==false){
				throw new CNTException("DataBase_CannotReadData");
			}
			CCategory cls=siteObject.get_factory().CreateCategory();
			database.get_nt5Read().TblCategoryGrdReadWeb(dr,cls);
			return new CCommandResultData(cls);
		}
		finally{
			qh.CloseDbObject(qh.get_dbCommand(),dr);
		}
	}
	public String CommandType(){
		return "CommandCategoryGrdSelectWeb";
	}
	/**
	 * Neither the category ID nor the grade is written to or read from XML.
	 */
	protected void SerializeCommandData(Document xmlDocument,Element nodeCommand) {
		return;
		}
		protected void DeserializeCommandData(CFactory factory,Element nodeCommand) {
		return;
		}
	/**
	 * Unlike the other commands here, DoSame checks the type first and returns false for any other
	 * command class. Otherwise both the category ID and the grade must match.
	 */
	protected boolean DoSame(CCommand other){
		if(!(other instanceof CCommandCategoryGrdSelectWeb)){
			return false;
		}
		CCommandCategoryGrdSelectWeb cmd=(CCommandCategoryGrdSelectWeb)other;
		return this._iCategoryID==cmd._iCategoryID&&this._iCategoryGRD==cmd._iCategoryGRD;
	}
}
