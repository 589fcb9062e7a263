/*
 * Replaces a user's ordered list of basic folders. ExecuteCommand runs a delete on the
 * basic-folder row with only the user ID set, then reuses that row object to insert one row per
 * list entry, numbering ORD from 1 in list order. The command round-trips through XML:
 * SerializeCommandData writes the user ID as an attribute plus a ListUserBasicFolderID element
 * holding one UserFolder per folder ID, and DeserializeCommandData reads them back into a list of
 * strings. DoSame compares the user ID and then the lists position by position.
 */
package kr.lanleria.neotest5.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_BAS_USR_FLD;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserBasicFolderUpdate extends CCommand
{
    int  _iUserID;
    int  _iFldID;

    /**
     * Folder IDs in display order; ExecuteCommand parses each entry's toString(), so both Strings
     * and Integers work, but deserialization always fills it with Strings.
     */
    List _listUserBasicFolder;

    public CCommandUserBasicFolderUpdate(String sSessionKey, int iUserID, List listUserBasicFolder)
    {
        super(sSessionKey);

        _iUserID = iUserID;
        _listUserBasicFolder = listUserBasicFolder;
    }

    public CCommandUserBasicFolderUpdate(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        // USR_ID is set once and stays on this object through the delete and every insert; only
        // ORD and FLD_ID change inside the loop.
        CNT5_BAS_USR_FLD nt5BasUsrFld = new CNT5_BAS_USR_FLD(database.CreateQueryBuilder());
        nt5BasUsrFld.set_USR_ID(_iUserID);

        database.Delete(queryConnection, nt5BasUsrFld);

        int iSeq = 0;

        for (int i = 0; i < _listUserBasicFolder.size(); i++)
        {
            // Incremented before use, so ORD starts at 1: the list ["12","7"] inserts (ORD 1,
            // FLD_ID 12) then (ORD 2, FLD_ID 7).
            iSeq++;
            nt5BasUsrFld.set_ORD(iSeq);
            // A non-numeric entry throws NumberFormatException here, after the delete and any
            // earlier inserts have already run.
            nt5BasUsrFld.set_FLD_ID(Integer.parseInt(_listUserBasicFolder.get(i).toString()));          
            database.Insert(queryConnection, nt5BasUsrFld);
        }

        return CCommandResult.CreateSuccess();
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandUserBasicFolderUpdate basicFolder = (CCommandUserBasicFolderUpdate)other;

        if (_iUserID != basicFolder._iUserID) return false;
        if (_listUserBasicFolder.size() != basicFolder._listUserBasicFolder.size()) return false;

        for (int i = 0; i < _listUserBasicFolder.size(); i++)
        {
            // Objects.equals treats the String "5" and the Integer 5 as different, so a
            // deserialized command can differ from one built with Integer entries.
            if (!Objects.equals(_listUserBasicFolder.get(i), basicFolder._listUserBasicFolder.get(i))) return false;
        }

        return true;
    }

    public String CommandType()
    {
        return "CommandUserBasicFolderUpdate";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.setAttribute("iUserID", new StringBuffer(String.valueOf(_iUserID)).toString());

        // An empty list writes no ListUserBasicFolderID element; DeserializeCommandData then finds
        // none and returns with an empty list.
        if (_listUserBasicFolder.size() == 0) return;

        Element child = xmlDocument.createElement("ListUserBasicFolderID");

        for (int i = 0; i < _listUserBasicFolder.size(); i++)
        {
            Element grandChild = xmlDocument.createElement("UserFolder");
            grandChild.setAttribute("iUserFolderID", _listUserBasicFolder.get(i).toString());
            child.appendChild(grandChild);
        }

        nodeCommand.appendChild(child);
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        // The list is created or cleared first, so deserializing twice into one instance does not
        // duplicate entries.
        if (_listUserBasicFolder == null)
            _listUserBasicFolder = new ArrayList();
        else
            _listUserBasicFolder.clear();

        _iUserID = Integer.parseInt(nodeCommand.getAttribute("iUserID"));
        Element child = (Element)nodeCommand.getElementsByTagName("ListUserBasicFolderID").item(0);
        
        if(child==null) return;
        
        // Folder IDs are read from the command element's first child node, so
        // ListUserBasicFolderID is expected to be that first child, and each of its child nodes is
        // cast to Element.
        Element xmlElement = (Element)nodeCommand.getFirstChild();
        
        int i = 0;
        int iUserFolderID ;
        Element grandChild = null;

        for (i = 0; i < xmlElement.getChildNodes().getLength(); i++)
        {
            grandChild = (Element)(xmlElement.getChildNodes().item(i));
            iUserFolderID = Integer.parseInt(grandChild.getAttribute("iUserFolderID"));
            // Parsing then re-formatting normalizes the ID, e.g. "07" becomes "7".
            _listUserBasicFolder.add(Integer.toString(iUserFolderID));
        }
    }
}
