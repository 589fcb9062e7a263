/*
 * Fetches statistics code rows for a category, code and depth, and returns them as CCodeStatWeb
 * objects in a result list named "list". The three ints are set by the session-key constructor or
 * parsed from XML attributes. ExecuteCommand passes them to the query, reads each row through
 * TblStatCodeReadWeb and appends it to the arrayList field, and that same list is handed back in
 * the result.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CCodeStatWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandStatCodeSelectAllWeb extends CCommand {
    int _iCategoryID;
    int _iCode;
    int _iDepth;
    /**
     * This holds the row currently being filled; it is set back to null after each append.
     */
    CCodeStatWeb stat=null;
    /**
     * It is created with the instance; ExecuteCommand appends rows to it and returns this same
     * list object inside the result.
     */
    ArrayList arrayList = new ArrayList();

    public CCommandStatCodeSelectAllWeb(String sSessionKey, int iCategoryID,
                                        int iCode, int iDepth) {
        super(sSessionKey);

        this._iCategoryID = iCategoryID;
        this._iCode = iCode;
        this._iDepth = iDepth;
    }

    public CCommandStatCodeSelectAllWeb(CFactory p_factory, Element xmlElement) {
        super(p_factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject,
                                            CDatabase p_db, IQueryConnection p_queryConnection)
            throws Exception {
        ResultSet dr = null;

        CQueryHelper qh = p_db.get_nt5Select().GetQHStatCodeSelectAllWeb(
                _iCategoryID, _iCode, _iDepth);

        try {
            dr = qh.ExecuteReader(p_queryConnection);
            while (dr.next()) {
				// A fresh CCodeStatWeb is made for each row, so each list entry is a distinct
				// object.
				stat=	new CCodeStatWeb();
				p_db.get_nt5Read().TblStatCodeReadWeb(dr,stat);
				arrayList.add(stat);
				stat=null;

            }

            // The result name is lowercase "list", unlike the menu command's "List", so readers of
            // the result must use this exact name.
            return new CCommandResultList("list",
                    arrayList);
        } finally {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    @Override
    public String CommandType() {
        return "CommandStatCodeSelectAllWeb";
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument,
                                        Element nodeCommand) {
        // The listGroup child is empty; the parameters are carried as attributes on nodeCommand.
        Element xmlElement = xmlDocument.createElement("listGroup");
        nodeCommand.appendChild(xmlElement);
        nodeCommand.setAttribute("iCategoryID", Integer.toString(_iCategoryID));
        nodeCommand.setAttribute("iCode", Integer.toString(_iCode));
        nodeCommand.setAttribute("iDepth", Integer.toString(_iDepth));
    }

    @Override
    protected void DeserializeCommandData(CFactory p_factory,
                                          Element nodeCommand) {
        Element xmlElement = (Element) nodeCommand.getFirstChild();
        // A missing attribute reads as an empty string, so parseInt throws NumberFormatException,
        // as it does for non-numeric text.
        _iCategoryID = Integer.parseInt(nodeCommand.getAttribute("iCategoryID"));
        _iCode = Integer.parseInt(nodeCommand.getAttribute("iCode"));
        _iDepth = Integer.parseInt(nodeCommand.getAttribute("iDepth"));
    }

    @Override
    protected boolean DoSame(CCommand p_other) {
        // Only the type is checked, through the cast, which throws for other command types; the
        // three parameters are not compared.
        CCommandStatCodeSelectAllWeb ls = (CCommandStatCodeSelectAllWeb) p_other;

        return true;
    }

}
