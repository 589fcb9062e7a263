/*
 * Finds the IDs of users, groups or both that match a keyword, and returns them as a
 * CCommandResultIntList of decimal strings. The keyword and two flags are the whole command state.
 * They are written to and read from XML attributes, with the flags converted through
 * CConvert.ConvertYN in both directions.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultIntList;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserSearch extends CCommand
{
    /**
     * The two flags choose which kinds of entries the search covers; both false means no search at
     * all.
     */
    String _sKeyword;
    boolean _bSearchUserLogin;
    boolean _bSearchUserGroup;
    
    public CCommandUserSearch(String sSessionKey, String sKeyword, boolean bSearchUserLogin, boolean bSearchUserGroup)
    {
        super(sSessionKey);
        
        _sKeyword = sKeyword;
        _bSearchUserLogin = bSearchUserLogin;
        _bSearchUserGroup = bSearchUserGroup;
    }
    
    public CCommandUserSearch(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        // With neither kind selected, the result is an empty list and no query runs.
        if(!(_bSearchUserLogin || _bSearchUserGroup))
            return new CCommandResultIntList(new ArrayList());

        List listUserID = new ArrayList();
        
        // The keyword and flags are passed unchanged; GetQHUserSearch decides how the keyword is
        // matched.
        CQueryHelper qh = database.get_nt5Select().GetQHUserSearch(_sKeyword, _bSearchUserLogin, _bSearchUserGroup);
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            // Each result row adds its USR_ID in reader order, with no removal of duplicates.
            while(dr.next())
                listUserID.add(CDataReaderUtil.GetInt0(dr, "USR_ID") + "");
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
        
        return new CCommandResultIntList(listUserID);
    }

    public String CommandType()
    {
        return "CommandUserSearch";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        nodeCommand.setAttribute("sKeyword", _sKeyword);
        nodeCommand.setAttribute("bSearchUserLogin", CConvert.ConvertYN(_bSearchUserLogin));
        nodeCommand.setAttribute("bSearchUserGroup", CConvert.ConvertYN(_bSearchUserGroup));
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        // DOM getAttribute returns an empty string, not null, for a missing attribute, so a
        // deserialized command never has a null keyword.
        _sKeyword = nodeCommand.getAttribute("sKeyword");
        _bSearchUserLogin = CConvert.ConvertYN(nodeCommand.getAttribute("bSearchUserLogin"));
        _bSearchUserGroup = CConvert.ConvertYN(nodeCommand.getAttribute("bSearchUserGroup"));
    }

    protected boolean DoSame(CCommand other)
    {
        // Any RuntimeException counts as not the same. A null other throws NullPointerException
        // when its fields are read, and another command class throws ClassCastException; both give
        // false.
        try
        {
            CCommandUserSearch commandOther = (CCommandUserSearch)other;
            // Keywords are compared with equals, and two null keywords count as equal.
            if(   (_sKeyword == null ? commandOther._sKeyword == null : _sKeyword.equals(commandOther._sKeyword))
               && commandOther._bSearchUserLogin == _bSearchUserLogin
               && commandOther._bSearchUserGroup == _bSearchUserGroup)
                return true;
            else
                return false;
        }
        catch(RuntimeException re)
        {
            return false;
        }
    }
}
