/*
 * Lists the codes that match a category, code and depth filter built by the select helper.
 * ExecuteCommand runs that query once and reads each row into a new CCode through the read helper.
 * It appends each CCode to arrayList and returns that list under the name "list". The three filter
 * values travel as XML attributes and together decide whether two commands are the same.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCode;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCodeSelectAllWeb extends CCommand {

	public String CommandType() {
		return "CommandCodeSelectAllWeb";
	}

	public CCommandCodeSelectAllWeb(String sSessionKey, int iCategoryID, int iCode, int iDepth) {
		super(sSessionKey);
		_iCategoryID = iCategoryID;
		_iCode = iCode;
		_iDepth = iDepth;
	}

	public CCommandCodeSelectAllWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Select().GetQHCodeSelectAllWeb(_iCategoryID, _iCode, _iDepth);

		ResultSet dr = null;
		try {
			// execute the query
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next()) {
				// Uses new CCode() directly, not the site factory that the other select commands
				// use.
				code = new CCode();

				// read the code
				database.get_nt5Read().TblCodeRead(dr, code);

				arrayList.add(code);
				// Clearing the field after each add leaves code null once the loop ends.
				code = null;
			}

			// The return happens inside try, so the finally block closes the reader before the
			// list reaches the caller.
			return new CCommandResultList("list", arrayList);
		} finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
		nodeCommand.setAttribute("iCategoryID", new StringBuffer(String.valueOf(_iCategoryID)).toString());
		nodeCommand.setAttribute("iCode", new StringBuffer(String.valueOf(_iCode)).toString());
		nodeCommand.setAttribute("iDepth", new StringBuffer(String.valueOf(_iDepth)).toString());
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		_iCategoryID = Integer.parseInt(nodeCommand.getAttribute("iCategoryID"));
		_iCode = Integer.parseInt(nodeCommand.getAttribute("iCode"));
		_iDepth = Integer.parseInt(nodeCommand.getAttribute("iDepth"));
	}

	@Override
	protected boolean DoSame(CCommand other) {
		CCommandCodeSelectAllWeb cmd = (CCommandCodeSelectAllWeb) other;

		if ((_iCategoryID == cmd._iCategoryID) && (_iCode == cmd._iCode) && (_iDepth == cmd._iDepth))
			return true;

		return false;
	}

	int _iCategoryID, _iCode, _iDepth;
	CCode code = null;
	/**
	 * The list is created once with the instance and is not cleared in ExecuteCommand, so a second
	 * run on the same object appends to the rows it already holds.
	 */
	ArrayList arrayList = new ArrayList();
}
