/*
 * Runs a paged user search from the criteria in a CUserLoginWeb and returns the page as a
 * "ListUserResult" list. Each row is read into a CUserLogin by both the user-table and the
 * login-table readers. The total row count is written back into the paging object of the same
 * criteria, so callers read it there after execution. The XML form holds only an empty listUser
 * element, and deserialization and comparison throw UnsupportedOperationException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUserLogin;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CUserLoginWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 사용자 목록 조회
 *
 */
public class CCommandUserListSelectWeb extends CCommand {
	CUserLoginWeb _searchInfo;
	
	public CCommandUserListSelectWeb(String sSessionKey, CUserLoginWeb searchInfo) {
		super(sSessionKey);
		
		_searchInfo = searchInfo;
	}
	
	public CCommandUserListSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
			throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHUserListSelectWeb(_searchInfo);
		List listUser = new ArrayList();
		ResultSet dr = null;
		try {
			int iGotoPage = _searchInfo.get_paging().get_iGotoPage();
			int iRowPerPage = _searchInfo.get_paging().get_iRowPerPage();

			// The scroll reader is opened for page iGotoPage with iRowPerPage rows per page.
			dr = qh.ExecuteReaderScroll(queryConnection, iGotoPage, iRowPerPage);
			
			int iRealRowCount = 0;
			// dr.next() is checked first; the counter then caps the list at iRowPerPage objects
			// even if the reader yields more rows.
			while(dr.next() && iRealRowCount < iRowPerPage) {
				// The cast requires the factory's CreateUser() to return a CUserLogin.
				CUserLogin user = (CUserLogin)siteObject.get_factory().CreateUser();
				database.get_nt5Read().TblUserRead(dr, user);
				database.get_nt5Read().TblUserLoginRead(dr, user);
				listUser.add(user);
				
				iRealRowCount++;
			}

			// This runs before the return on every successful read, so the total is set even for
			// an empty page.
			_searchInfo.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
			
			return new CCommandResultList("ListUserResult", listUser);
		}
		finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
		
	}

	@Override
	public String CommandType() {
		return "CommandUserListSelectWeb";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("listUser");

		nodeCommand.appendChild(xmlElement);
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		throw new UnsupportedOperationException();
	}

	@Override
	protected boolean DoSame(CCommand other) {
		throw new UnsupportedOperationException();
	}

}
