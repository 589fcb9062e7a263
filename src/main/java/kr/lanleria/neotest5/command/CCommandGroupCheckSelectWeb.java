/*
 * Looks up a single group that matches a condition and an additional string ID, and returns it as
 * a user object. ExecuteCommand builds the query from both values and reads only the first row
 * into a user made by the site's factory. It fails with DataBase_CannotReadData when there is no
 * row. Serialization writes only an empty selectGroup element, neither value is written, and
 * deserializing or comparing this command throws.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandGroupCheckSelectWeb extends CCommand {
	
	CUser _groupCondition;
	String _iSRID;
	
	public CCommandGroupCheckSelectWeb(String sSessionKey,CUser groupCondition,String iSRID)
	{
		super(sSessionKey);
		this._groupCondition = groupCondition;
		this._iSRID = iSRID;
	}

	public CCommandGroupCheckSelectWeb(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
	throws Exception {
		
		// There is no CheckPermission override here, so only the base class checks guard this
		// query.
		CQueryHelper qh = database.get_nt5Select().GetQHGroupCheckSelectWeb(this._groupCondition,this._iSRID);
		
		ResultSet dr = null;
		
		try{
			dr = qh.ExecuteReader(queryConnection);
			// Rows after the first are ignored.
			if(dr.next()){
				CUser code = siteObject.get_factory().CreateUser();
				database.get_nt5Read().TblUserRead(dr,code);
				// Returning inside try still runs the finally block, so the reader is closed
				// before the result leaves.
				return new CCommandResultData(code);
			}else {
				throw new CNTException("DataBase_CannotReadData");
			}
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}


	@Override
	public String CommandType() {
		return "CCommandGroupCheckSelectWeb";
	}


	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("selectGroup");
		nodeCommand.appendChild(xmlElement);
	}


	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		// Any attempt to rebuild this command from XML through this method throws.
		throw new UnsupportedOperationException();
	}


	@Override
	protected boolean DoSame(CCommand other) {
		throw new UnsupportedOperationException();
	}
	
}
