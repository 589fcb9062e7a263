/*
 * Adds or removes a single basic-folder row for a user. When the flag is "delete", a delete runs
 * with the user and folder IDs set; otherwise a positive folder ID is inserted with ORD 1; with
 * any other folder ID nothing is written and success is still returned. SerializeCommandData and
 * DeserializeCommandData carry the user and folder IDs as attributes, and CommandType returns the
 * same name as CCommandUserBasicFolderUpdate.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_BAS_USR_FLD;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserBasicFolderUpdateWeb extends CCommand
{
    int  _iUserID;
    int  _iFldID;
    String _sFlag;

    public CCommandUserBasicFolderUpdateWeb(String sSessionKey, int iUserID, int iFldID, String sFlag)
    {
        super(sSessionKey);

        _iUserID = iUserID;
        _iFldID = iFldID;
        _sFlag = sFlag;
    }

    public CCommandUserBasicFolderUpdateWeb(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        CNT5_BAS_USR_FLD nt5BasUsrFld = new CNT5_BAS_USR_FLD(database.CreateQueryBuilder());

        int iSeq = 0;
        
        // The flag is dereferenced, so it must be non-null here; the match is case-sensitive, so
        // "Delete" takes the insert branch.
        if(_sFlag.equals("delete")){
	        nt5BasUsrFld.set_USR_ID(_iUserID);
	        nt5BasUsrFld.set_FLD_ID(_iFldID);
	        database.Delete(queryConnection, nt5BasUsrFld);
        } else if(_iFldID > 0) {
            nt5BasUsrFld.set_USR_ID(_iUserID);
	        nt5BasUsrFld.set_FLD_ID(_iFldID);
	        // iSeq is a local that starts at 0, so every row inserted by this command gets ORD 1,
	        // whatever rows the user already has.
	        iSeq++;
	        nt5BasUsrFld.set_ORD(iSeq);
	        
	        nt5BasUsrFld.set_FLD_ID(_iFldID);
	        database.Insert(queryConnection, nt5BasUsrFld);
        }

        return CCommandResult.CreateSuccess();
    }

    protected boolean DoSame(CCommand other)
    {
        // Against a full-list update command only the user IDs are compared, so any two commands
        // for user 3 count as the same.
        if (other instanceof CCommandUserBasicFolderUpdate)
            return _iUserID == ((CCommandUserBasicFolderUpdate)other)._iUserID;
        CCommandUserBasicFolderUpdateWeb basicFolder = (CCommandUserBasicFolderUpdateWeb)other;

        if (_iUserID == basicFolder._iUserID && _iFldID == basicFolder._iFldID
            && (_sFlag == null ? basicFolder._sFlag == null : _sFlag.equals(basicFolder._sFlag))) return true;

        return false;
    }

    public String CommandType()
    {
        return "CommandUserBasicFolderUpdate";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.setAttribute("iUserID", new StringBuffer(String.valueOf(_iUserID)).toString());
        // Only the two IDs are written; DeserializeCommandData reads back exactly these attribute
        // names.
        nodeCommand.setAttribute("iFldID", new StringBuffer(String.valueOf(_iFldID)).toString());
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        // A missing attribute reads as an empty string in DOM, which makes parseInt throw
        // NumberFormatException.
        _iUserID = Integer.parseInt(nodeCommand.getAttribute("iUserID"));
        _iFldID = Integer.parseInt(nodeCommand.getAttribute("iFldID"));
    }
}
