/*
 * Loads full user and group objects for a list of IDs in three steps on one connection. The base
 * query builds one object per row, keyed by USR_ID in a Hashtable, and sorts the IDs into a
 * login-user list and a group list. The permission query then appends CUserPerm entries to objects
 * already in the table. Finally the "U" and "UG" operations add their type-specific data through
 * UserListSelectExtention on the same table, whose values form the result.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CUser;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationUser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserListSelect extends CCommand
{
    /**
     * Each entry's string form is the decimal ID. DeserializeCommandData stores strings,
     * SerializeCommandData casts each entry to String, and DoSame parses each one.
     */
    List _listUserID;

    public CCommandUserListSelect(String sSessionKey, List listUserID)
    {
        super(sSessionKey);
        
        _listUserID = listUserID;
    }
    
    public CCommandUserListSelect(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }

    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {
        // An empty list returns an empty "ListUser" result without running any query.
        if(_listUserID.size() == 0)
            return new CCommandResultList("ListUser", new ArrayList());
        
        CQueryHelper qh = database.get_nt5Select().GetQHUserListSelect(_listUserID);
        List listUserLoginID = new ArrayList();
        List listUserGroupID = new ArrayList();
        Hashtable dicUser = new Hashtable();
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            while(dr.next())
            {
                String sUserType = CDataReaderUtil.GetString(dr, "USR_TP");
                CUser user = CreateUser(siteObject.get_factory(), sUserType);
                // Rows whose USR_TP is neither "U" nor "UG" get no object and are skipped, so
                // their IDs never enter dicUser.
                if(user == null)
                    continue;
                
                IOperationUser operationUser = siteObject.GetOperationUser(sUserType);
                // The reader is still on the current row, so the type's operation fills the new
                // object from this row's columns.
                operationUser.UserRead(dr, user);
                
                // Despite its name, this holds the row's USR_ID whatever its type. Its string form
                // is the table key that the permission loop looks up.
                int iUserGroupID = CDataReaderUtil.GetInt0(dr, "USR_ID");
                dicUser.put(iUserGroupID + "", user);
                
                if("U".equals(sUserType))
                    listUserLoginID.add(user.get_iUserID() + "");
                else if("UG".equals(sUserType))
                    listUserGroupID.add(user.get_iUserID() + "");
            }
        }
        finally
        {
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
        
        // dr is reused for the second reader after the first reader was closed in the finally
        // above.
        CQueryHelper qhPerm = database.get_nt5Select().GetQHUserPerm(_listUserID);
        try
        {
            dr = qhPerm.ExecuteReader(queryConnection);
            while(dr.next())
            {
                int iUserGroupID = CDataReaderUtil.GetInt0(dr, "USR_ID");
                // Permission rows for IDs that were skipped above, or that the first query did not
                // return, are ignored.
                if(!dicUser.containsKey(iUserGroupID + ""))
                    continue;
                
                CUser user = (CUser)dicUser.get(iUserGroupID + "");
                
                CUser.CUserPerm userPerm = new CUser.CUserPerm();
                
                userPerm.set_sPermCode(CDataReaderUtil.GetString(dr, "PERM_CD"));
                userPerm.set_bAllow(CConvert.ConvertYN(CDataReaderUtil.GetString(dr, "ALW_YN")));
                
                user.get_listUserPerm().add(userPerm);
            }
        }
        finally
        {
            qhPerm.CloseDbObject(dr);
        }
        
        // Each extension call runs only when its list has entries. It receives the whole table so
        // it can find the objects by ID.
        if(listUserLoginID.size() > 0)
        {
            IOperationUser operationUser = siteObject.GetOperationUser("U");
            operationUser.UserListSelectExtention(queryConnection, dicUser, listUserLoginID);
        }
        
        if(listUserGroupID.size() > 0)
        {
            IOperationUser operationUser = siteObject.GetOperationUser("UG");
            operationUser.UserListSelectExtention(queryConnection, dicUser, listUserGroupID);
        }
        
        // Values come out in Hashtable order, not in the order of _listUserID.
        return new CCommandResultList("ListUser", new ArrayList(dicUser.values()));
    }
    
    /**
     * Returns null for any other type, which ExecuteCommand treats as a signal to skip the row.
     */
    private CUser CreateUser(CFactory factory, String sUserType) {
        if("U".equals(sUserType))
            return factory.CreateUser();
        else if("UG".equals(sUserType))
            return factory.CreateGroup();
        else
            return null;
    }

    public String CommandType()
    {
        return "CommandUserListSelect";
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        // The list is replaced even when no ListUserID node exists, leaving an empty list that
        // ExecuteCommand answers without a query.
        _listUserID = new ArrayList();
        Element nodeListUserID = (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, "ListUserID");
        
        if(nodeListUserID == null)
            return;
        for(int i = 0; i < nodeListUserID.getChildNodes().getLength(); i++)
        {
            Element nodeUserID = (Element)nodeListUserID.getChildNodes().item(i);
            _listUserID.add(nodeUserID.getAttribute("iUserID"));
        }
    }

    protected boolean DoSame(CCommand other)
    {
        CCommandUserListSelect commandOther = (CCommandUserListSelect)other;
        
        if(commandOther == null)
            return false;
        
        if(_listUserID.size() != commandOther._listUserID.size())
            return false;
        
        // The comparison is positional, so the same IDs in a different order make the commands
        // differ. Parsing each entry lets a String and an Integer with the same value compare
        // equal.
        for(int i = 0; i < _listUserID.size(); i++)
        {
            if(Integer.parseInt(_listUserID.get(i) + "") != Integer.parseInt(commandOther._listUserID.get(i) + ""))
                return false;
        }
        
        return true;
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
        Element nodeListUserID = xmlDocument.createElement("ListUserID");
        
        for(int i = 0; i < _listUserID.size(); i++) 
        {
            Element nodeUserID = xmlDocument.createElement("UserID");
            nodeUserID.setAttribute("iUserID", (String)_listUserID.get(i));
            
            nodeListUserID.appendChild(nodeUserID);
        }
        
        nodeCommand.appendChild(nodeListUserID);
    }
}
