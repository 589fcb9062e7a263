/*
 * Lists site menu entries as CFolder objects for a site, group and menu id. The three ints come
 * from the session-key constructor or from attributes read by DeserializeCommandData.
 * ExecuteCommand passes them to the select query, reads each row into a new CFolder through
 * TblSiteMenuReadWeb, and returns them in a result list named "List". Serialize and Deserialize
 * use the same attribute names, so the ids round-trip through XML.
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
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 Site List
 */
public class CCommandSiteMenuListSelectWeb extends CCommand {
    /**
     * These three are passed to the query.
     */
    int _iSiteID;
    int _iGroupID;
    int _iMenuIDNew;

    /**
     * Builds the command from a session key and the three query parameters.
     */
    public CCommandSiteMenuListSelectWeb(String sSessionKey, int siteID,
                                         int groupID,
                                         int menuIDNew) {
        super(sSessionKey);

        this._iSiteID = siteID;
        this._iGroupID = groupID;
        this._iMenuIDNew = menuIDNew;
    }

    /**
     * This body assigns no ids; they keep their default of zero unless DeserializeCommandData sets
     * them.
     */
    public CCommandSiteMenuListSelectWeb(CFactory p_factory, Element xmlElement) {
        super(p_factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject,
                                            CDatabase p_db, IQueryConnection p_queryConnection)
            throws Exception {
        ResultSet dr = null;

        CQueryHelper qh =
                p_db.get_nt5Select().GetQHSiteMenuListSelectWeb(
                        _iSiteID, _iGroupID,
                        _iMenuIDNew);

        List list = new ArrayList();
        CCommandResult result;

        try {

            dr = qh.ExecuteReader(p_queryConnection);
            while (dr.next()) {
                // Each row gets a new CFolder, so every list entry is a separate object.
                CFolder folder = new CFolder();
                p_db.get_nt5Read().TblSiteMenuReadWeb(dr, folder);

                list.add(folder);

            }

            // An empty result set still produces a list result, just with no entries.
            result = new CCommandResultList("List",
                    list);

            return (result);
        } finally {
            // This runs after the result is built and before it reaches the caller, on both the
            // normal and the exception path.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }

    @Override
    public String CommandType() {
        return "CCommandSiteMenuListSelectWeb";
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument,
                                        Element nodeCommand) {
        // The list child element stays empty; the ids travel as attributes on the command node
        // itself.
        Element xmlElement = xmlDocument.createElement("list");
        nodeCommand.appendChild(xmlElement);
        nodeCommand.setAttribute("iSiteID", Integer.toString(_iSiteID));
        nodeCommand.setAttribute("iGroupID", Integer.toString(_iGroupID));
        nodeCommand.setAttribute("iMenuIDNew", Integer.toString(_iMenuIDNew));
    }

    @Override
    protected void DeserializeCommandData(CFactory p_factory,
                                          Element nodeCommand) {
        Element xmlElement = (Element) nodeCommand.getFirstChild();
        // getAttribute returns an empty string for a missing attribute, and Integer.parseInt then
        // throws NumberFormatException, as it does for non-numeric text.
        _iSiteID = Integer.parseInt(nodeCommand.getAttribute("iSiteID"));
        _iGroupID = Integer.parseInt(nodeCommand.getAttribute("iGroupID"));
        _iMenuIDNew = Integer.parseInt(nodeCommand.getAttribute("iMenuIDNew"));
    }

    @Override
    protected boolean DoSame(CCommand p_other) {
        // The cast throws ClassCastException for another command type; the ids are not compared,
        // so any two instances of this type count as the same.
        CCommandSiteMenuListSelectWeb ls =
                (CCommandSiteMenuListSelectWeb) p_other;

        return true;
    }

}
