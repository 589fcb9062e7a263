/*
 * Runs one paged item search described by a CItemWeb and returns one page of CItemWeb rows as a
 * list named ListItem. The request item's paging object supplies the page number and rows per
 * page. After the read, the same paging object receives the total row count reported by the query
 * helper, so the caller's request object changes as a side effect.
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
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CItemWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemListSelectWeb extends CCommand {
	/**
	 * Request item holding both the search criteria and the paging object that ExecuteCommand
	 * writes the total back into.
	 */
	CItemWeb _item;

	public CCommandItemListSelectWeb(String sSessionKey, CItemWeb item) {
		super(sSessionKey);
		_item = item;
	}

	public CCommandItemListSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHItemSelectListWeb(_item);
		List listItem = new ArrayList();
		ResultSet dr = null;
		try {
			int iGotoPage = _item.get_paging().get_iGotoPage();
			int iRowPerPage = _item.get_paging().get_iRowPerPage();
			dr = qh.ExecuteReaderScroll(queryConnection, iGotoPage, iRowPerPage);
			int iRealRowCount = 0;
			// The row cap keeps the result to one page even if the reader has more rows: with
			// iRowPerPage 20, reading stops after the 20th item.
			while (dr.next() && iRealRowCount < iRowPerPage) {
				CItemWeb item = siteObject.get_factory().CreateItemWeb();
				database.get_nt5Read().TblItemReadWeb(dr, item);
				listItem.add(item);
				iRealRowCount++;
			}
			// Taken from the helper after reading, so the paging object holds the full match count
			// rather than this page's size.
			_item.get_paging().set_iTotalRowCount(qh.get_iTotalRowCount());
			return new CCommandResultList("ListItem", listItem);
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {
		return "CommandItemListSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		Element xmlElement = xmlDocument.createElement("listItem");
		nodeCommand.appendChild(xmlElement);
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		throw new UnsupportedOperationException();
	}

	protected boolean DoSame(CCommand other) {
		throw new UnsupportedOperationException();
	}
}
